/*
 * Parses XML text with dom4j and wraps its root element in an XmlBean.
 */
package com.prinotro.utils.xml.parse;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

/**
 * xml文本与XmlBean互转
 * @ClassName: ByteCodeUtil
 */
public class ByteCodeUtil {

	/**
	 * 解析xml文本为节点树，格式错误时抛出IllegalArgumentException
	 */
	public static XmlBean xmlToObject(String xml) {
		try {
			return new XmlBean(DocumentHelper.parseText(xml).getRootElement());
		} catch (DocumentException e) {
			// The checked DocumentException becomes an unchecked one, so callers need no throws
			// clause.
			throw new IllegalArgumentException(e);
		}
	}
}
