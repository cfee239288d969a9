/*
 * Wraps java.util.Base64 for text-to-bytes and bytes-to-text use.
 */
package com.prinotro.utils;

import java.io.IOException;

/**
 * BASE64编码与解码
 * @ClassName: Base64
 */
public class Base64 {

	/**
	 * 字节数组转BASE64文本
	 */
	public static String encryptBASE64(byte[] bytes) {
		// The basic encoder puts no line breaks in its output.
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * BASE64文本(可含换行)转字节数组
	 */
	public static byte[] decryptBASE64(String text) throws IOException {
		try {
			// The MIME decoder skips line breaks; bad input is thrown again as an IOException.
			return java.util.Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
