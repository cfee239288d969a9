/*
 * Runs ImagesUtils against real image files in a new temporary directory. Before each test, a
 * 200×100 solid blue JPEG and a 40×20 white PNG mark are written there; the mark comes from
 * creatTempImage, so the watermark tests also depend on that method. The tests check that
 * watermarking rewrites the JPEG in place, that imagesSize writes a scaled copy under a min
 * subfolder, that cropping and the temp-image builders produce the expected sizes and pixels, and
 * that repeated calls leave the number of open file descriptors unchanged.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;

public class ImagesUtilsTest {

	private File dir;
	private File photo;
	private File mark;

	/**
	 * ImageIO.write returns false when no writer exists for the format, so the assertion fails
	 * here instead of leaving a missing file for a later read to trip over.
	 */
	private static File write(BufferedImage image, File file, String format) throws Exception {
		assertTrue(ImageIO.write(image, format, file));
		return file;
	}

	@Before
	public void images() throws Exception {
		dir = Files.createTempDirectory("images").toFile();
		BufferedImage photoImage = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = photoImage.getGraphics();
		g.setColor(Color.blue);
		g.fillRect(0, 0, 200, 100);
		photo = write(photoImage, new File(dir, "photo.jpg"), "jpg");
		mark = write(ImagesUtils.creatTempImage(40, 20, 255, 255, 255), new File(dir, "mark.png"), "png");
	}

	@Test
	public void createMarkRewritesTheJpeg() throws Exception {
		long before = photo.lastModified();
		File other = new File(dir, "other.jpg");
		Files.copy(photo.toPath(), other.toPath());
		assertTrue(ImagesUtils.createMark(photo.getPath(), mark.getPath(), "x"));
		BufferedImage out = ImageIO.read(photo);
		assertEquals(200, out.getWidth());
		// 白色水印以50%叠在右下角(距边5px)，左上角仍为蓝色
		Color marked = new Color(out.getRGB(175, 85));
		assertTrue(marked.getRed() > 100 && marked.getBlue() > 200);
		assertTrue(new Color(out.getRGB(10, 10)).getRed() < 40);
		// Uses >= because the file system's timestamp resolution can leave the time unchanged
		// after a quick rewrite.
		assertTrue(photo.lastModified() >= before);
		// 另一份同图打上不同文字，结果不同
		assertTrue(ImagesUtils.createMark(other.getPath(), mark.getPath(), "WW"));
		assertFalse(Arrays.equals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(other.toPath())));

		// Uses the overload that takes the mark as a BufferedImage; this red mark is as wide as
		// the photo, so a pixel near the bottom centre has to pick up its red.
		assertTrue(ImagesUtils.createMark(photo.getPath(), ImagesUtils.creatTempImage(200, 20, 255, 0, 0)));
		Color bottom = new Color(ImageIO.read(photo).getRGB(100, 95));
		assertTrue(bottom.getRed() > 100);
	}

	@Test
	public void imagesSizeWritesTheSmallCopy() throws Exception {
		// Scaling the 200×100 photo to width 50 keeps the aspect ratio, so the copy is 50×25,
		// written as min/photo_min.jpg beside the source.
		assertTrue(ImagesUtils.imagesSize(photo.getPath(), 50));
		BufferedImage small = ImageIO.read(new File(dir, "min/photo_min.jpg"));
		assertEquals(50, small.getWidth());
		assertEquals(25, small.getHeight());
		// A source that does not exist gives false rather than an exception.
		assertFalse(ImagesUtils.imagesSize(new File(dir, "none.jpg").getPath(), 50));
		// 文件名含括号时写到 min 目录，原图不被覆盖
		File copy = new File(dir, "photo(1).jpg");
		Files.copy(photo.toPath(), copy.toPath());
		assertTrue(ImagesUtils.imagesSize(copy.getPath(), 50));
		assertEquals(50, ImageIO.read(new File(dir, "min/photo(1)_min.jpg")).getWidth());
		assertEquals(200, ImageIO.read(copy).getWidth());
	}

	/**
	 * Counts the entries in the Linux procfs descriptor list; on systems without /proc, list()
	 * returns null and this throws.
	 */
	private static int openFiles() {
		return new File("/proc/self/fd").list().length;
	}

	@Test
	public void readsAndWritesCloseTheirFiles() throws Exception {
		String cut = new File(dir, "cut.png").getPath();
		int open = 0;
		// The baseline is taken at the start of round 1, after one full round, so descriptors
		// opened once and kept (class loading, ImageIO plugin setup) are not counted; the five
		// remaining rounds must leave the count exactly equal.
		for (int round = 0; round < 6; round++) {
			if (round == 1) {
				open = openFiles();
			}
			ImagesUtils.imagesSize(photo.getPath(), 50);
			ImagesUtils.saveSubImage(photo.getPath(), 0, 0, 10, 10, cut);
			ImagesUtils.creatTempImage(photo.getPath(), 0, 0, 0);
			ImagesUtils.creatTempImagePic(ImagesUtils.creatTempImage(50, 50, 255, 255, 255), photo.getPath());
		}
		assertEquals(open, openFiles());
	}

	@Test
	public void subImageAndTempImages() throws Exception {
		File cut = new File(dir, "cut.png");
		ImagesUtils.saveSubImage(photo.getPath(), 10, 10, 30, 20, cut.getPath());
		BufferedImage sub = ImageIO.read(cut);
		assertEquals(30, sub.getWidth());
		assertEquals(20, sub.getHeight());
		File outside = new File(dir, "outside.png");
		// The region 190..219 runs past the 200-pixel width, so no file is written and no
		// exception reaches the test.
		ImagesUtils.saveSubImage(photo.getPath(), 190, 10, 30, 20, outside.getPath());
		assertFalse(outside.exists());

		BufferedImage strip = ImagesUtils.creatTempImage(photo.getPath(), 0, 255, 0);
		assertEquals(200, strip.getWidth());
		assertEquals(20, strip.getHeight());
		assertEquals(Color.green.getRGB(), strip.getRGB(199, 19));
		// creatTempImageText draws on the image it is given and returns it; the loop then looks in
		// the left 40×20 area for a pure red pixel, which the drawn text must supply.
		assertSame(strip, ImagesUtils.creatTempImageText(strip, "ABC"));
		boolean red = false;
		for (int x = 0; x < 40 && !red; x++) {
			for (int y = 0; y < 20 && !red; y++) {
				red = strip.getRGB(x, y) == Color.red.getRGB();
			}
		}
		assertTrue(red);
		BufferedImage pic = ImagesUtils.creatTempImagePic(ImagesUtils.creatTempImage(50, 50, 255, 255, 255), photo.getPath());
		// creatTempImagePic draws the photo over the white image, so the corner is no longer
		// white.
		assertNotEquals(Color.white.getRGB(), pic.getRGB(1, 1));

		// Three characters give a 52×24 image whose top-right pixel is still white background.
		BufferedImage code = ImagesUtils.randomImage(new String[] { "1", "2", "3" });
		assertEquals(52, code.getWidth());
		assertEquals(24, code.getHeight());
		assertEquals(Color.white.getRGB(), code.getRGB(51, 0));
	}
}
