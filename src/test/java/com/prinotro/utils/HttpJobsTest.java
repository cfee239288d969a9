/*
 * Starts one local HTTP server for the whole class and drives the HTTP helpers, BuilderXml
 * sending, the SMS templates and request-parameter extraction against it. The server listens on
 * the port named by APP_REQUEST in config.properties, so requests built from that setting reach
 * it. Each test sets reply before a call and reads posted after it.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prinotro.exception.PrinotroException;
import com.prinotro.utils.xml.parse.ByteCodeUtil;
import com.prinotro.xmlObject.BuilderXml;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * 本机HTTP服务：/fail 返回500，/app/interface 返回 reply 并记下请求体 posted，其余回显 "方法 路径?查询 请求体"
 */
public class HttpJobsTest {

	private static HttpServer server;
	private static String base;
	/**
	 * These are volatile because the handler runs on the server's own thread, not on the test
	 * thread.
	 */
	private static volatile String reply;
	private static volatile String posted;

	@BeforeClass
	public static void start() throws Exception {
		URL app = new URL(ConfigUtils.getValue("APP_REQUEST"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", app.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) {
				try {
					InputStream in = ex.getRequestBody();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// Reads the body to its end before replying.
					for (int b; (b = in.read()) >= 0;) {
						body.write(b);
					}
					String path = ex.getRequestURI().toString();
					// Decoding the body lets the tests compare form data such as c=中 as plain
					// text.
					posted = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
					String text = path.endsWith("/app/interface") ? reply
							: ex.getRequestMethod() + " " + path + " " + posted;
					byte[] out = text.getBytes("UTF-8");
					// The content length is the UTF-8 byte count, not the character count.
					ex.sendResponseHeaders(path.endsWith("/fail") ? 500 : 200, out.length);
					OutputStream os = ex.getResponseBody();
					os.write(out);
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		server.start();
		base = "http://127.0.0.1:" + app.getPort();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void httpClientUtils() throws Exception {
		Map<String, String> para = new LinkedHashMap<String, String>();
		para.put("a", "1");
		para.put("b", "");
		para.put("c", "中");
		HttpClientUtils client = new HttpClientUtils(base + "/post", "utf-8", para);
		// The empty b is left out of the form body, and 中 survives the round trip of encoding and
		// decoding.
		assertEquals("POST /post a=1&c=中", client.httpClientRequest());
		Map<String, String> d = client.httpClientRequestD();
		// The D variant reports the status and the body in a map instead of throwing.
		assertEquals("200", d.get("status"));
		assertEquals("POST /post a=1&c=中", d.get("value"));
		assertEquals("POST /post <x>1</x>", client.httpClientRequestXml("<x>1</x>"));

		client.setUrl(base + "/fail");
		try {
			// A 500 reply makes httpClientRequest throw PrinotroException with code 0005.
			client.httpClientRequest();
			fail();
		} catch (PrinotroException e) {
			assertEquals("0005", e.getMessage());
		}
		assertEquals("500", client.httpClientRequestD().get("status"));

		client = new HttpClientUtils(base + "/get?q=2");
		// The trailing space comes from the echo of an empty body.
		assertEquals("GET /get?q=2 ", client.httpClientGet());
		File file = File.createTempFile("download", ".txt");
		assertTrue(client.httpDownloadFile(file));
		assertEquals("GET /get?q=2 ", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		client.setUrl(base + "/fail");
		// A 500 reply gives false.
		assertFalse(client.httpDownloadFile(file));
		file.delete();
	}

	@Test
	public void httpUtil() {
		assertEquals("GET /h ", HttpUtil.http_get(base + "/h"));
		// The one-argument form sends GET, and passing a body switches it to POST.
		assertEquals("POST /h body", HttpUtil.http_get(base + "/h", "body"));
		assertNull(HttpUtil.http_get(base + "/fail"));
		// This is the length of the echoed "GET /len " text, 9 bytes.
		assertEquals("GET /len ".length(), HttpUtil.getContentLength(base + "/len"));
		// The pattern "+" is replaced literally, not as a regular expression.
		assertEquals("a-b-c", HttpUtil.replace("a+b+c", "+", "-"));
		// The numbers are split on both , and +, and each becomes a numbered element indented with
		// a tab.
		assertEquals("<?xml version='1.0' encoding='UTF-8'?>\n<root>\n<open_expect>2012001</open_expect>\n<open_number>\n"
				+ "\t<num1>01</num1>\n\t<num2>02</num2>\n\t<num3>03</num3>\n</open_number>\n</root>", HttpUtil.getXml("2012001", "01,02+03"));
	}

	@Test
	public void builderXmlSends() {
		reply = "<reply><code>0000</code></reply>";
		// The reply is parsed and printed back unchanged, and the message goes out as the form
		// field msg.
		assertEquals(reply, BuilderXml.sendXml(ByteCodeUtil.xmlToObject("<message/>")).toXml());
		assertEquals("msg=<message/>", posted);
		reply = "not xml";
		// A reply that is not XML gives null.
		assertNull(BuilderXml.sendXml(ByteCodeUtil.xmlToObject("<message/>")));
		// Data center requests are expected to reach this same server under /datacenter/ as a POST
		// with an empty body.
		assertEquals("POST /datacenter/issue?code=001 ", BuilderXml.sendDataCenterHttpQuest("issue?code=001"));
	}

	@Test
	public void smsTemplates() {
		assertEquals("注册验证码", SmsTemplateUtils.getSmsTemplateMap().get("register"));
		// There are exactly three templates, keyed by name.
		assertEquals(3, SmsTemplateUtils.getSmsTemplateMap().size());
		assertEquals("您的注册验证码为${code}，10分钟内有效。", SmsTemplateUtils.getTemplateText("register"));
		assertNull(SmsTemplateUtils.getTemplateText("unknown"));
	}

	@Test
	public void requestParameters() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("a", new String[] { "1", "2" });
		request.addParameter("b", "");
		Map<String, String> values = LocalUtils.extractParameter(request);
		// Only the first value of a repeated parameter is kept, and an empty value stays as ""
		// rather than being dropped.
		assertEquals(2, values.size());
		assertEquals("1", values.get("a"));
		assertEquals("", values.get("b"));
	}
}
