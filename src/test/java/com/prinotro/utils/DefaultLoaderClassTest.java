/*
 * Registers two class roots with DefaultLoaderClass, a build folder and a jar, and checks lookup
 * by simple and by full name, instantiation, and the class list.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinotro.utils.hibernate.PageBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class DefaultLoaderClassTest {

	@Test
	public void classesFromAFolderAndAJar() throws Exception {
		// Going through toURI and then File decodes percent escapes, so paths that contain spaces
		// come through as plain text.
		File classes = new File(PageBean.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		DefaultLoaderClass.add(classes.getPath());
		assertEquals("com.prinotro.utils.hibernate.PageBean", DefaultLoaderClass.findByName("PageBean"));
		assertEquals(PageBean.class.getName(), DefaultLoaderClass.instanceClass("PageBean").getName());
		assertTrue(DefaultLoaderClass.instanceObject("com.prinotro.utils.hibernate.PageBean") instanceof PageBean);
		assertTrue(DefaultLoaderClass.classList().contains("com.prinotro.utils.DefaultLoaderClassTest"));

		// The JUnit jar is found from the code source of its Test class.
		File jar = new File(Test.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		DefaultLoaderClass.add(jar.getPath());
		assertEquals("org.junit.runner.JUnitCore", DefaultLoaderClass.instanceClass("org.junit.runner.JUnitCore").getName());

		// 目录名含括号
		File folder = new File(Files.createTempDirectory("classes").toFile(), "a (1)");
		File y = new File(folder, "x/Y.class");
		// Y.class is empty and cannot be loaded, so the expected name x.Y must come from the file
		// path alone.
		assertTrue(y.getParentFile().mkdirs() && y.createNewFile());
		DefaultLoaderClass.add(folder.getPath());
		assertTrue(DefaultLoaderClass.classList().contains("x.Y"));
	}
}
