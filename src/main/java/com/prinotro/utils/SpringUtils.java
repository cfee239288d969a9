/*
 * Keeps the Spring context in a static field so static code can fetch beans by name; the container
 * sets the field when it creates this bean.
 */
package com.prinotro.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring上下文，供静态工具类取bean；在applicationContext.xml中声明为bean
 * @ClassName: SpringUtils
 */
public class SpringUtils implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext context) {
		applicationContext = context;
	}

	public static Object getBean(String name) {
		// Until a context has set the field, this call throws NullPointerException.
		return applicationContext.getBean(name);
	}
}
