/*
 * Indexes class files found in directories and jars, then loads or instantiates them by fully
 * qualified or simple name. Static state holds the URL list, a map from qualified to simple name,
 * and the current URLClassLoader. The static block seeds the list with the classpath root and
 * scans it. Each add call appends URLs and reruns loader, which rescans all URLs and replaces the
 * class loader.
 */
package com.prinotro.utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 用于动态视图、
 * 栏目模型等类物理文件的装载加载与实例化，兼容jar与物理路径
 */
public class DefaultLoaderClass {

	/**
	 * Maps each fully qualified class name to its simple name; rescans overwrite existing keys.
	 */
	private static Map<String, String> map = new HashMap<String, String>();
	private static URLClassLoader urlClassLoader;
	private static List<URL> list = new ArrayList<URL>();

	static {
		URL url = DefaultLoaderClass.class.getResource("/");
		list.add(url);
		loader();
	}

	/**
	 * 加载
	 * 
	 * @param paths
	 */
	public static void add(String paths) {
		String[] arrPaths = { paths };
		add(arrPaths);
	}

	/**
	 * 批量加载
	 * 
	 * @param paths
	 */
	public static void add(String[] paths) {
		for (String s : paths) {
			File file = new File(s);
			try {
				// A path that cannot become a URL is printed and skipped, and the remaining paths
				// are still added.
				URL url = file.toURI().toURL();
				list.add(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		loader();
	}

	/**
	 * 装载
	 */
	private static void loader() {
		// A file URL is read as a jar and a directory is walked; anything else is only passed to
		// the class loader.
		for (URL url : list) {
			String path;
			try {
				path = url.toURI().getPath();
				File file = new File(path);
				if (file.isFile()) {
					findClassFromJar(path, map);
				} else if (file.isDirectory()) {
					findClassFromDirectory(path, map);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		URL[] arr = new URL[list.size()];
		list.toArray(arr);
		// The loader's parent is the calling thread's context class loader.
		urlClassLoader = new URLClassLoader(arr, Thread.currentThread()
				.getContextClassLoader());
	}

	/**
	 * 根据名称查找
	 * 
	 * @param name
	 * @return
	 */
	public static String findByName(String name) {
		// A linear search by simple name. When several classes share that name, the one HashMap
		// iteration reaches first is returned. Each value is printed along the way.
		String temp = null;
		for (Map.Entry<String, String> entry : map.entrySet()) {
			System.out.println(entry.getValue());
			if (entry.getValue().equals(name)) {
				temp = entry.getKey();
				break;
			}
		}
		return temp;
	}

	/**
	 * 实例化类
	 * 
	 * @param name
	 * @return
	 */
	public static Class instanceClass(String name) {
		Class aClass = null;
		String className = null;
		// A dot marks a fully qualified name, which must already be a key in the map; other text
		// is resolved as a simple name. An unknown name returns null without loading anything.
		if (name.indexOf(".") > -1) {
			className = map.containsKey(name) ? name : null;
		} else {
			className = DefaultLoaderClass.findByName(name);
		}
		if (className == null) {
			return null;
		}
		try {
			aClass = urlClassLoader.loadClass(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return aClass;
	}

	/**
	 * 实例化对象
	 * 
	 * @param name
	 * @return
	 */
	public static Object instanceObject(String name) {
		Class aClass = DefaultLoaderClass.instanceClass(name);
		if (aClass != null) {
			try {
				// Needs an accessible no-argument constructor; a failure is printed and returns
				// null.
				return aClass.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static List<String> classList() {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(entry.getKey());
		}
		return list;
	}

	/**
	 * 从jar中找出class文件
	 * 
	 * @param path
	 * @param map
	 */
	public static void findClassFromJar(String path, Map<String, String> map) {
		if (map == null)
			return;
		File file = new File(path);
		JarFile jarFile = null;
		try {
			jarFile = new JarFile(file);
			Enumeration<JarEntry> enumeration = jarFile.entries();
			while (enumeration.hasMoreElements()) {
				JarEntry jarEntry = enumeration.nextElement();
				String name = jarEntry.getName();
				if (isClass(name)) {
					// Jar entries use "/" as separator, so "a/b/C.class" becomes key "a.b.C" with
					// value "C".
					name = name.replaceAll("/", ".");
					name = name.replaceAll("\\.class$", "");
					map.put(name, className(name));
				}
			}
			jarFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从指定路径中找出class文件
	 * 
	 * @param path
	 * @param map
	 */
	public static void findClassFromDirectory(String path,
			Map<String, String> map) {
		if (map == null)
			return;
		List<String> list = new ArrayList<String>();
		// tempPath is removed as plain text. Either separator becomes "#" and a leading one is
		// dropped: "/D:/x/" becomes "D:#x#", and "D:\x\a\B.class" (or "/x/a/B.class" for "/x/")
		// becomes "a#B.class", then "a.B".
		String tempPath = path.replaceAll("/", "#").substring(1);
		// Collects the absolute paths of every .class file beneath path.
		exeFindFiles(list, path);
		for (String s : list) {
			String temp = s.replaceAll("[\\\\/]", "#").replaceFirst("^#", "");
			String classPath = temp.replace(tempPath, "");
			classPath = classPath.replaceAll("#", ".");
			classPath = classPath.replaceAll("\\.class$", "");
			map.put(classPath, className(classPath));
		}
	}

	/**
	 * 递归查找路径下所有class文件
	 * 
	 * @param list
	 * @param path
	 */
	public static void exeFindFiles(List<String> list, String path) {
		// A path that is not a directory adds nothing; subdirectories are walked depth first.
		if (list == null)
			return;
		File file = new File(path);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				String filePath = f.getAbsolutePath();
				if (f.isFile()) {
					if (isClass(filePath))
						list.add(filePath);
				} else if (f.isDirectory()) {
					exeFindFiles(list, filePath);
				}
			}
		}
	}

	/*
	 * 从全类名提取简单类名
	 */
	public static String className(String name) {
		// Takes the text after the last dot, so "a.b.C" gives "C"; a name without dots comes back
		// whole.
		String[] arr = name.split("\\.");
		int length = arr.length;
		if (length > 0) {
			return arr[arr.length - 1];
		}
		return null;
	}

	/**
	 * 判断是否是一个类文件
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isClass(String value) {
		if (value == null || value.length() < 6)
			return false;
		// Only the exact lower-case ".class" ending matches, so "A.CLASS" is rejected.
		String ext = value.substring(value.length() - 6);
		if (".class".equals(ext)) {
			return true;
		}
		return false;
	}

	/*
	 * 首位大写
	 */
	public static String formatClassName(String name) {
		// "foo" gives "Foo"; null or empty input gives null.
		if (name != null && name.length() > 0) {
			return name.substring(0, 1).toUpperCase() + name.substring(1);
		}
		return null;
	}
}
