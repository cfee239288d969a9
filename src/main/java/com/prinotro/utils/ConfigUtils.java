/*
 * Loads config.properties from the classpath root once, when the class loads, and serves its keys
 * for the life of the JVM.
 */
package com.prinotro.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取classpath下的config.properties
 * @ClassName: ConfigUtils
 */
public class ConfigUtils {

	private static Properties properties = new Properties();

	static {
		InputStream in = ConfigUtils.class.getResourceAsStream("/config.properties");
		try {
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// A read error is only printed and leaves the properties empty, so getValue then
			// returns null for every key.
			e.printStackTrace();
		}
	}

	/**
	 * 取配置项，不存在时返回null
	 */
	public static String getValue(String key) {
		return properties.getProperty(key);
	}
}
