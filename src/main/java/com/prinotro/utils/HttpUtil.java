/*
 * Holds static helpers for literal string replacement, for building an XML document of numbered
 * result values, and for HTTP calls over URLConnection. The http_get overloads funnel into the
 * stream-writing version, which sends an optional body and header pairs. The other overloads wrap
 * its output as a file, a byte array or a decoded string. Failures become false, null or -1 rather
 * than exceptions.
 */
package com.prinotro.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtil {

	/**
	 * Replaces every literal occurrence of strFrom without using regular expressions. For example,
	 * replace("1+2+3", "+", ",") gives "1,2,3". Null input gives null, and no match returns the
	 * source as is.
	 */
	public static String replace(String strSource, String strFrom, String strTo) {
		if (strSource == null) {
			return null;
		}
		int i = 0;
		if ((i = strSource.indexOf(strFrom, i)) >= 0) {
			char[] cSrc = strSource.toCharArray();
			char[] cTo = strTo.toCharArray();
			int len = strFrom.length();
			StringBuffer buf = new StringBuffer(cSrc.length);
			buf.append(cSrc, 0, i).append(cTo);
			i += len;
			int j = i;
			while ((i = strSource.indexOf(strFrom, i)) > 0) {
				buf.append(cSrc, j, i - j).append(cTo);
				i += len;
				j = i;
			}
			buf.append(cSrc, j, cSrc.length - j);
			return buf.toString();
		}
		return strSource;
	}
	
	/**
	 * Converts '+' to ',' before splitting, so "01,02+03" yields num1=01, num2=02, num3=03. Values
	 * are inserted without XML escaping.
	 */
	public static String getXml(String expect, String lottery_number) {
		String str = "";
		lottery_number = replace(lottery_number, "+", ",");
		
		str += "<?xml version='1.0' encoding='UTF-8'?>" + "\n";
		str += "<root>" + "\n";

		str += "<open_expect>" + expect + "</open_expect>" + "\n";
		str += "<open_number>" + "\n";
		String[] ss = lottery_number.split(",");
		for (int i = 0; i < ss.length; i++) {
			str += "\t<num" + (i + 1) + ">" + ss[i] + "</num" + (i + 1) + ">"
					+ "\n";
		}

		str += "</open_number>" + "\n";

		str += "</root>";
		return str;
	}

	/**
	 * hd is a flat array of name/value pairs, and an unpaired last element is ignored. The stream
	 * out is written but not closed; the caller owns it.
	 */
	public static boolean http_get(String url, byte[] content, OutputStream out,
			String[] hd) {
		try {
			URLConnection uc = new URL(url).openConnection();
			uc.setConnectTimeout(60 * 1000);
			uc.setReadTimeout(600 * 1000);
			if (hd != null) {
				for (int i = 0; i < hd.length - 1; i = i + 2) {
					uc.addRequestProperty(hd[i], hd[i + 1]);
				}
			}
			// setDoOutput must precede connect; on HttpURLConnection it also switches the request
			// to POST.
			if (content != null)
				uc.setDoOutput(true);
			uc.connect();
			if (content != null) {
				OutputStream uos = uc.getOutputStream();
				uos.write(content);
				uos.flush();
				uos.close();
			}
			int cl = uc.getContentLength();

			InputStream is = uc.getInputStream();
			byte[] bb = new byte[1024];
			int n = 0;
			int nn = 0;
			try {
				while ((n = is.read(bb)) >= 0) {
					nn += n;
					out.write(bb, 0, n);
				}
			} finally {
				is.close();
			}
			// A length of -1 (unknown) skips the check. Otherwise a short or long read returns
			// false even though the bytes were written.
			if (cl > 0 && cl != nn) {
				return false;
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean http_get(String url, byte[] content, File fn) {
		return http_get(url, content, fn, null);
	}

	/**
	 * The file is created or truncated before the request, so it can be left partial or empty when
	 * false is returned.
	 */
	public static boolean http_get(String url, byte[] content, File fn,
			String[] hd) {
		try {
			OutputStream out = new FileOutputStream(fn);
			boolean rr = http_get(url, content, out, hd);
			out.close();
			return rr;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Buffers the whole response in memory and returns null on failure.
	 */
	public static byte[] http_get(String url, byte[] content, String[] hd) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (http_get(url, content, out, hd))
			return out.toByteArray();
		return null;
	}

	/**
	 * enc encodes the request body and decodes the response, and an unsupported enc yields null.
	 */
	public static String http_get(String url, String content, String enc,
			String[] hd) {
		try {
			byte[] rbytes = http_get(url, content != null ? content
					.getBytes(enc) : null, hd);
			if (rbytes == null)
				return null;
			return new String(rbytes, enc);
		} catch (Exception e) {
			return null;
		}
	}

	public static String http_get(String url, String content, String enc) {
		return http_get(url, content, enc, null);
	}

	public static String http_get(String url, String content) {
		return http_get(url, content, "utf-8");
	}

	public static String http_get(String url) {
		return http_get(url, null, "utf-8");
	}

	/**
	 * Opens a connection only to read the declared length and then disconnects it. Returns -1 on
	 * error or when the length is unknown.
	 */
	public static int getContentLength(String url) {
		try {
			URLConnection uc = new URL(url).openConnection();
			uc.connect();
			int length = uc.getContentLength();
			if (uc instanceof HttpURLConnection) {
				((HttpURLConnection) uc).disconnect();
			}
			return length;
		} catch (Exception e) {
			return -1;
		}
	}
	
	/**
	 * Fetches a sample page and prints it decoded as GBK.
	 */
	public static void main(String[] args) throws Exception {

		String r = http_get("http://www.baidu.com/", null, "gbk");
		System.out.println(r);
	}

}
