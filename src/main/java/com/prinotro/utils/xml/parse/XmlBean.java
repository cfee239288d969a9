/*
 * Wraps one dom4j element so callers can print it as text or add other trees into it.
 */
package com.prinotro.utils.xml.parse;

import org.dom4j.Element;

/**
 * xml节点树
 * @ClassName: XmlBean
 */
public class XmlBean {

	private Element element;

	public XmlBean(Element element) {
		this.element = element;
	}

	/**
	 * 节点树输出为xml文本
	 */
	public String toXml() {
		return element.asXML();
	}

	/**
	 * 把另一棵节点树追加为子节点
	 */
	public void add(XmlBean child) {
		// A copy is added because a dom4j element can have only one parent; the child tree itself
		// is left unchanged.
		element.add(child.element.createCopy());
	}
}
