/*
 * Builds md5-signed messages and sends HTTP requests. returnXml and returnUnionXml find the member
 * for the header's sid, sign the wrapped body with that member's private key, write the digest
 * into the header and join header and body under a message element. sendXml posts such a message
 * and parses the reply. sendDataCenterHttpQuest returns the raw reply text.
 */
package com.prinotro.xmlObject;

import com.prinotro.bean.user.Member;
import com.prinotro.service.IMemberService;
import com.prinotro.utils.ConfigUtils;
import com.prinotro.utils.HttpClientUtils;
import com.prinotro.utils.Md5;
import com.prinotro.utils.SpringUtils;
import com.prinotro.utils.Utils;
import com.prinotro.utils.xml.parse.ByteCodeUtil;
import com.prinotro.utils.xml.parse.XmlBean;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 描述：构建xml或获取xml
 */
public class BuilderXml {

	private static Logger logger = Logger.getLogger(BuilderXml.class);

	/**
	 * 
	 * @描述：返回带md5摘要的客户端xml
	 *
	 */
	public static XmlBean returnXml(Header header, String body) {
		IMemberService memberService = (IMemberService) SpringUtils.getBean("memberServiceImpl");
		String sid = header.getSid();
		Member member = memberService.getMemberBySid(sid);
		// An unknown sid stops with IllegalArgumentException, so no message is built without a
		// private key to sign it.
		if (member == null) {
			throw new IllegalArgumentException("SID:" + sid + "找不到对应的记录");
		}
		body = "<body><request>" + body + "</request></body>";
		String tempBody = body;
		XmlBean bodyBean = ByteCodeUtil.xmlToObject(body);
		// The digest covers the body as re-serialized by XmlBean, while the message carries
		// tempBody, the string as first wrapped.
		body = bodyBean.toXml();
		String digest = Md5.Md5(sid + member.getPrivateKey() + body);
		// This changes the caller's header, and it must come before header.toXml() below so the
		// digest fields appear in the message.
		header.setDigestType("md5");
		header.setDigest(digest);
		String xml = "<message></message>";
		XmlBean bean = ByteCodeUtil.xmlToObject(xml);
		bean.add(ByteCodeUtil.xmlToObject(header.toXml()));
		bean.add(ByteCodeUtil.xmlToObject(tempBody));
		return bean;
	}

	/**
	 * 
	 * @描述：发送网络请求xml
	 *
	 */
	public static XmlBean sendXml(XmlBean xmlBean) {
		// The target is the APP_REQUEST setting with interface appended, and the whole message
		// goes in the single msg parameter.
		HttpClientUtils httpClientUtils = new HttpClientUtils(ConfigUtils.getValue("APP_REQUEST") + "interface");
		httpClientUtils.setEncoding("utf-8");
		Map<String, String> para = new HashMap<String, String>();
		para.put("msg", xmlBean.toXml());
		httpClientUtils.setPara(para);
		String reStr = httpClientUtils.httpClientRequest();
		// An empty reply and a reply that fails to parse both give null, so callers must check the
		// result.
		if (Utils.isNotEmpty(reStr)) {
			try {
				return ByteCodeUtil.xmlToObject(reStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 
	 * @描述：发送数据中心交互
	 *
	 */
	public static String sendDataCenterHttpQuest(String path) {
		// The address is the DATACENTER_API setting followed by the given path, unchanged.
		HttpClientUtils httpClientUtils = new HttpClientUtils(ConfigUtils.getValue("DATACENTER_API") + path);
		logger.info("send url:" + ConfigUtils.getValue("DATACENTER_API") + path);
		httpClientUtils.setEncoding("utf-8");
		Map<String, String> para = new HashMap<String, String>();
		// An empty parameter map is sent, so any request data has to be carried in the path.
		httpClientUtils.setPara(para);
		String reStr = httpClientUtils.httpClientRequest();
		logger.info("return:" + reStr);
		if (Utils.isNotEmpty(reStr)) {
			return reStr;
		}
		return null;
	}

	/**
	 * 
	 * @描述：返回带md5摘要的xml，body内不含request节点
	 * 
	 */
	public static XmlBean returnUnionXml(Header header, String body) {
		IMemberService memberService = (IMemberService) SpringUtils.getBean("memberServiceImpl");
		String sid = header.getSid();
		Member member = memberService.getMemberBySid(sid);
		if (member == null) {
			throw new IllegalArgumentException("SID:" + sid + "找不到对应的记录");
		}
		// Unlike returnXml, the body is not wrapped in a request element, but signing and assembly
		// are otherwise the same.
		body = "<body>" + body + "</body>";
		String tempBody = body;
		XmlBean bodyBean = ByteCodeUtil.xmlToObject(body);
		body = bodyBean.toXml();
		String digest = Md5.Md5(sid + member.getPrivateKey() + body);
		header.setDigestType("md5");
		header.setDigest(digest);
		String xml = "<message></message>";
		XmlBean bean = ByteCodeUtil.xmlToObject(xml);
		bean.add(ByteCodeUtil.xmlToObject(header.toXml()));
		bean.add(ByteCodeUtil.xmlToObject(tempBody));
		return bean;
	}
}
