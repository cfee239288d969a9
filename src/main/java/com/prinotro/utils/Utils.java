/*
 * Static helpers with no state apart from one shared Random, which the two random methods use.
 */
package com.prinotro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * 通用静态工具：判空、日期格式化、随机数、补零
 * @ClassName: Utils
 */
public class Utils {

	private static Random random = new Random();

	/**
	 * 字符串非null且去空格后非空
	 */
	public static boolean isNotEmpty(String str) {
		// A string of only whitespace counts as empty.
		return str != null && str.trim().length() > 0;
	}

	/**
	 * Map非null且非空
	 */
	public static boolean isNotEmpty(Map<?, ?> map) {
		return map != null && !map.isEmpty();
	}

	/**
	 * 当前时间按fmt格式化
	 */
	public static String today(String fmt) {
		return formatDate2Str(new Date(), fmt);
	}

	/**
	 * n位随机数字串
	 */
	public static String random(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			// Each digit is drawn on its own, so leading zeros are kept; an n of 0 or less gives
			// an empty string.
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	/**
	 * 0到n之间的随机整数，含0与n
	 */
	public static int intRandom(int n) {
		// nextInt excludes its bound, hence n + 1, so intRandom(6) gives 0 to 6; an n below 0
		// makes the bound 0 or less, and nextInt then throws IllegalArgumentException.
		return random.nextInt(n + 1);
	}

	/**
	 * 数字左补零到len位，如 fullByZero(1, 2) 得 "01"
	 */
	public static String fullByZero(int num, int len) {
		// The width is a minimum, so fullByZero(123, 2) stays "123".
		return String.format("%0" + len + "d", num);
	}

	/**
	 * 字符串转整数，null或非数字时返回默认值
	 */
	public static Integer formatInt(String str, Integer def) {
		try {
			// The text is trimmed first, so " 12 " gives 12; null and text that is not a number
			// both fall back to def.
			return Integer.valueOf(str.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * 字符串为空时返回默认值
	 */
	public static String formatStr(String str, String def) {
		return isNotEmpty(str) ? str : def;
	}

	/**
	 * 按 yyyy-MM-dd HH:mm:ss 解析日期
	 */
	public static Date formatDate(String str) {
		return formatDate(str, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 按fmt解析日期，解析失败返回null
	 */
	public static Date formatDate(String str, String fmt) {
		try {
			// A new SimpleDateFormat is made on each call, so the stateful formatter is never
			// shared; text that does not parse gives null.
			return new SimpleDateFormat(fmt).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 日期按fmt格式化
	 */
	public static String formatDate2Str(Date date, String fmt) {
		return new SimpleDateFormat(fmt).format(date);
	}

	/**
	 * 项目类与资源所在目录，以"/"结尾
	 */
	public static String getClassPath() {
		// URL.getPath does not decode percent escapes, so a space in the folder name comes back as
		// %20.
		return Utils.class.getProtectionDomain().getCodeSource().getLocation().getPath();
	}
}
