/*
 * Immutable pair of a type label and a value for one positional HQL parameter; the constructor
 * sets both, and there are no setters.
 */
package com.prinotro.utils.hibernate;

/**
 * HQL位置参数，type为"Date"时按时间戳绑定
 * @ClassName: HibernatePara
 */
public class HibernatePara {

	private String type;
	private Object value;

	public HibernatePara(String type, Object value) {
		this.type = type;
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
