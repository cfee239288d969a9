/*
 * Hashes a string to its MD5 digest written in hex.
 */
package com.prinotro.utils;

import java.security.MessageDigest;

/**
 * MD5摘要
 * @ClassName: Md5
 */
public class Md5 {

	/**
	 * 文本(UTF-8)的MD5，32位小写十六进制
	 */
	public static String Md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0..255 so that %02x always gives two digits:
				// the byte -1 becomes "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
