/*
 * Copies every request parameter into a new map, one string per name.
 */
package com.prinotro.utils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 *  request参数提取
 * @ClassName: LocalUtils
 */
public class LocalUtils {
	/**
	 * 取request参数值
	 * @param request
	 * @return
	 */
	public static Map<String, String> extractParameter(HttpServletRequest request) {
		Enumeration<String> keys = request.getParameterNames();
		Map<String, String> values = new HashMap<String, String>();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			// getParameter yields the first value of a repeated name. Each value passes through
			// Utils.formatStr with "" as its second argument.
			String value = Utils.formatStr(request.getParameter(key), "");
			values.put(key, value);
		}
		return values;
	}
}
