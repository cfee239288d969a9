/*
 * Performs HTTP requests with Commons HttpClient 3, keeping the target URL, charset, form
 * parameters, timeouts, client and cookies as instance state. Every request method first calls
 * init, which builds the client once. The connection timeout and cookies are applied at that
 * moment, so later changes to them do not reach an existing client. POST bodies are either the
 * non-empty form parameters or a raw XML string, and GET can download into a file. Response bodies
 * are decoded with the configured encoding and their lines joined without separators. Error
 * handling differs by method: one throws PrinotroException("0005"), others return null, and one
 * reports status codes in a map.
 */
package com.prinotro.utils;

import com.prinotro.exception.PrinotroException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.log4j.Logger;

public class HttpClientUtils {
	
	private String url;//请求地址 
	
	private String encoding = "utf-8";//编码类型 
	
	private Map<String, String> para;//发送参数 
	
	/**
	 * Applied only as the connection-manager connect timeout, inside init when the client is first
	 * built.
	 */
	private int outTime = 120*1000;//连接超时，单位毫秒 

	/**
	 * Set per request as the socket read timeout.
	 */
	private int reqTime = 100*1000;//请求超时，单位毫秒
	
	/**
	 * Created lazily by init, or injected through setHttpClient.
	 */
	private HttpClient httpClient;
	
	/**
	 * Added to the client state only when init builds the client. httpClientGet overwrites this
	 * field after a 200 response.
	 */
	private Cookie cookie[];
	
	private Logger logger = Logger.getLogger(getClass());
	
	public HttpClientUtils() {
		super();
	}
	
	public HttpClientUtils(String url) {
		super();
		this.url = url;
	}

	public HttpClientUtils(String url, String encoding) {
		super();
		this.url = url;
		this.encoding = encoding;
	}

	public HttpClientUtils(String url, String encoding, Map<String, String> para) {
		super();
		this.url = url;
		this.encoding = encoding;
		this.para = para;
	}

	/**
	 * Does nothing once a client exists, so outTime or cookie changes made after the first request
	 * are not applied.
	 */
	private void init(){
		if (httpClient == null) {
			httpClient = new HttpClient();
			httpClient.getHttpConnectionManager().getParams()
					.setConnectionTimeout(outTime);
			httpClient.getState().addCookies(cookie);
		}
	}
	
	/**
	 * 执行HttpClient请求
	 * @return
	 */
	public String httpClientRequest(){
		// Returns null without sending anything when para is null.
		init();
		String value = null;
		if(para == null ) {
			return value;
		}
		PostMethod postMethod = new PostMethod(url);
		postMethod.getParams().setParameter("http.socket.timeout", reqTime);
		//post参数放入请求中
		int len = para.size();
		// The array is sized for every entry, but only values accepted by Utils.isNotEmpty are
		// filled. Arrays.copyOf then trims it to i, so {a:"1", b:""} sends one pair.
		NameValuePair[] nameValuePairs = new NameValuePair[len];
		int i = 0;
		for (String key : para.keySet()) {
			if(Utils.isNotEmpty(para.get(key))){
				nameValuePairs[i] = new NameValuePair(key, para.get(key).toString());
				i++;
			}
		}
		//只提交已填充的参数
		postMethod.setRequestBody(Arrays.copyOf(nameValuePairs, i));
		// Sets the charset used to encode the form body.
		postMethod.getParams().setParameter("http.protocol.content-charset",
				encoding);
		try {
			httpClient.executeMethod(postMethod);
			int state = postMethod.getStatusCode();
			if (state == HttpStatus.SC_OK) {
				value = readInputStream(postMethod.getResponseBodyAsStream());
			} else {
				logger.error("向(" + this.getUrl() + ")发请求返回state="
						+ state);
				// This exception is caught by the generic catch below, which rethrows a new
				// PrinotroException built from its message. Other exceptions are logged and null
				// is returned.
				throw new PrinotroException("0005");
			}
		} catch(ConnectException connectException){
			logger.error("connectException url:"+ url+"|error:"+connectException.getMessage());
			throw new PrinotroException("0005");
		} catch (Exception e) {
			if(e instanceof PrinotroException){
				throw new PrinotroException(e.getMessage());
			}
			logger.error("发送(" + para + ")失败，原因(" +e.getMessage()+ ")");
		} finally {
			// Runs even while a PrinotroException propagates, returning the connection to the
			// manager.
			postMethod.releaseConnection();
		}
		return value;
	}
	
	/**
	 * 以XML报文发送post请求
	 * @param xml
	 * @return
	 */
	public String httpClientRequestXml(String xml) {
		// Unlike the other request methods, no socket read timeout is set here. A non-200 status
		// or an I/O error yields null; only ConnectException becomes PrinotroException("0005").
		logger.info("post:" + url);
		init();
		String value = null;
		PostMethod postMethod = new PostMethod(url);
		try {
			// Sends xml as the body with content type text/xml, using encoding as its charset.
			RequestEntity entity = new StringRequestEntity(xml, "text/xml",
					encoding);
			postMethod.setRequestEntity(entity);

			httpClient.executeMethod(postMethod);
			int state = postMethod.getStatusCode();
			if (state == HttpStatus.SC_OK) {
				value = readInputStream(postMethod.getResponseBodyAsStream());
			} else {
				logger.error("向(" + this.getUrl()
						+ ")发请求返回state=" + state);
			}
		} catch(ConnectException connectException){
			throw new PrinotroException("0005");
		} catch (Exception e) {
			logger.error("发送(" + xml + ")失败，原因(" +e.getMessage()+ ")");
		} finally {
			postMethod.releaseConnection();
		}
		return value;
	}
	
	/**
	 * 发送post请求，返回状态标识(status)及响应内容(value)
	 * @return
	 */
	public Map<String, String> httpClientRequestD(){
	    // "status" holds "998" when para is null and nothing is sent, the HTTP code once a
	    // response arrives, or "999" on IOException. "value" is present only after a 200 response
	    // whose body was read.
	    Map<String, String> map=new HashMap<String, String>();

		map.put("status", "998");
		logger.info("post:" + url);
		init();
		String value = null;
		if(para == null ) {
			return map;
		}
		PostMethod postMethod = new PostMethod(url);
		postMethod.getParams().setParameter("http.socket.timeout", reqTime);
		//post参数放入请求中
		int len = para.size();
		NameValuePair[] nameValuePairs = new NameValuePair[len];
		int i = 0;
		for (String key : para.keySet()) {
			if(Utils.isNotEmpty(para.get(key))){
				nameValuePairs[i] = new NameValuePair(key, para.get(key).toString());
				i++;
			}
		}
		//只提交已填充的参数
		postMethod.setRequestBody(Arrays.copyOf(nameValuePairs, i));
		postMethod.getParams().setParameter("http.protocol.content-charset",
				encoding);
		
		try {
			httpClient.executeMethod(postMethod);
			int state = postMethod.getStatusCode();
			map.put("status", state+"");
			if (state == HttpStatus.SC_OK) {
				try {
					value = readInputStream(postMethod.getResponseBodyAsStream());
					map.put("value", value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				logger.error("向(" + this.getUrl() + ")发请求返回state="
						+ state);
			} 
		} catch (IOException e) {
			map.put("status", "999");
			e.printStackTrace();
		}
		postMethod.releaseConnection();
		return map;
	}
	
	/**
	 * 执行get请求
	 * @return
	 */
	public String httpClientGet() {
		// Returns the body on 200 and null on any other status or exception.
		logger.info("get:" + url);
		init();
		HttpMethod httpMethod = new GetMethod(this.url);
		httpMethod.getParams().setParameter("http.socket.timeout", reqTime);
		String value = null;
		try {
			httpClient.executeMethod(httpMethod);
			int state = httpMethod.getStatusCode();
			if(state == HttpStatus.SC_OK){
				// Captures the client's cookies after a successful GET so they can be read back or
				// reused by another instance through setCookie.
				cookie = httpClient.getState().getCookies();
				value = readInputStream(httpMethod.getResponseBodyAsStream()); 
			}
			else {
				logger.error("向(" + this.getUrl() + ")发请求返回state="
						+ state);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		httpMethod.releaseConnection();
		return value;
	}
	
	/**
	 * Streams a 200 response into file in 1024-byte chunks and returns true. It returns false on
	 * any other status or exception, and the file is opened only on 200.
	 */
	public boolean httpDownloadFile(File file) {
		boolean ret = true;
		init();
		//每次读取的长度
		int tl = 0;
		//定义客户机的当前下载长度
		int nl = 0;
		byte[] b = new byte[1024];
		InputStream is = null;
		OutputStream os = null;
		HttpMethod httpMethod = new GetMethod(this.url);
		httpMethod.getParams().setParameter("http.socket.timeout", reqTime);
		try {
			httpClient.executeMethod(httpMethod);
			int state = httpMethod.getStatusCode();
			logger.info("~~~~~~~~~return:"+state);
			if(state == HttpStatus.SC_OK){
				is = httpMethod.getResponseBodyAsStream();
				os = new FileOutputStream(file);
				// The loop ends when read returns -1 at end of stream.
				while( (tl = is.read(b,0,1024)) >0 ){
					os.write(b,0,tl);
					nl += tl;
				}
			}else{
				ret = false;
			}
		} catch (Exception e) {
		  e.printStackTrace();
		  ret = false;
		}finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(os!=null){
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		httpMethod.releaseConnection();
		return ret;
	}
	
	/**
	 * readLine strips line terminators, so "a\r\nb" becomes "ab". The reader is not closed here;
	 * each caller releases the connection afterwards.
	 */
	private String readInputStream(InputStream inputStream)throws Exception{
		String reTemp = "";
		String temp = null;
		boolean stop = true;
		BufferedReader buffer = new BufferedReader(new InputStreamReader(
				inputStream, encoding));
		while (stop) {
			temp = buffer.readLine();
			if (temp == null)
				stop = false;
			else {
				reTemp += temp;
			}
		}

		return reTemp;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	

	public Map<String, String> getPara() {
		return para;
	}

	public void setPara(Map<String, String> para) {
		this.para = para;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public int getOutTime() {
		return outTime;
	}

	public void setOutTime(int outTime) {
		this.outTime = outTime;
	}

	public int getReqTime() {
		return reqTime;
	}

	public void setReqTime(int reqTime) {
		this.reqTime = reqTime;
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * An injected client skips init's timeout and cookie setup, because init only configures a
	 * client it creates itself.
	 */
	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	public Cookie[] getCookie() {
		return cookie;
	}

	/**
	 * Takes effect only if set before the first request builds the client.
	 */
	public void setCookie(Cookie[] cookie) {
		this.cookie = cookie;
	}
	
}
