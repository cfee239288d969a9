/*
 * Loads SMS templates once, when the class is first used, from an XML file whose path is built
 * from Utils.getClassPath() and the SMS_TEMPLATE_PATH setting. Each /templates/template element
 * fills two maps keyed by its code attribute: one holds the trimmed text and the other the name.
 * If loading fails, the error is printed and both maps stay empty.
 */
package com.prinotro.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 读短信模板xml, 获取调用短信模板Map集合
 * @ClassName: SmsTemplateUtils
 */
public class SmsTemplateUtils {
	private static Map<String, String> map = new LinkedHashMap<String, String>();
	private static Map<String, String> codeNameMap = new LinkedHashMap<String, String>();
	static{
		forInstance();
	}
	@SuppressWarnings({ "unchecked", "static-access" })
	private static void forInstance() {
		try {
			SAXReader xmlReader = new SAXReader();
			// 禁止加载外部实体
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = xmlReader.read(Utils.getClassPath() + ConfigUtils.getValue("SMS_TEMPLATE_PATH"));
			List<Element> list = document.selectNodes("/templates/template");
			for (Element element : list) {
				// A repeated code overwrites the earlier text and name but keeps its first
				// insertion position.
				map.put(element.attributeValue("code"), element.getTextTrim());
				codeNameMap.put(element.attributeValue("code"), element.attributeValue("name"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * getSmsTemplateMap_短信模板Map getTemplateText_获取单个短信模板
	 */
	public static Map<String, String> getSmsTemplateMap() {
		return codeNameMap;
	}
	public static String getTemplateText(String code) {
		// Returns "" when the template map is empty, and null for an unknown code in a loaded map.
		if(Utils.isNotEmpty(map)){
			return map.get(code);
		}else{
			return "";
		}
	}
}
