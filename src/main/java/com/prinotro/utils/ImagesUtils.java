/*
 * Reads, draws on and writes raster images using AWT, ImageIO and the com.sun JPEG codec. Both
 * createMark variants load a file through ImageIcon and paint it onto an opaque RGB buffer. They
 * then overlay a half-transparent mark and overwrite the same file as JPEG. The creatTempImage
 * methods and their Text and Pic helpers build and decorate a BufferedImage strip, which can be
 * passed as the mark to the second createMark. imagesSize writes a scaled copy, saveSubImage
 * writes a cropped region, and randomImage draws short strings onto a fixed 52x24 picture.
 */
package com.prinotro.utils;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImagesUtils {

	public ImagesUtils() {
	}

	public static boolean createMark(String filePath, String imageMark,
			String textMark) {
		// ImageIcon waits for the image to finish loading, so the sizes read below are known
		// without an ImageObserver.
		ImageIcon imgIcon = new ImageIcon(filePath);
		Image theImg = imgIcon.getImage();
		ImageIcon waterIcon = new ImageIcon(imageMark);
		Image waterImg = waterIcon.getImage();
		int width = theImg.getWidth(null);
		int height = theImg.getHeight(null);
		int w = waterImg.getWidth(null);
		int h = waterImg.getHeight(null);
		// TYPE_INT_RGB flattens any transparency in the source.
		BufferedImage bimage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bimage.createGraphics();
		g.setColor(Color.red);
		g.setBackground(Color.white);
		g.drawImage(theImg, 0, 0, null);
		// Because the destination is opaque, SRC_ATOP blends the mark at 50%.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.5F));
		// Insets the mark's lower-right corner by 5 pixels. For example, an 800x600 image with a
		// 100x40 mark draws the mark at (695, 555).
		g.drawImage(waterImg, width - w - 5, height - h - 5, null);
		// The text is drawn in the red set above, with its baseline 5 pixels above the bottom
		// edge. It starts 20 pixels left of the right edge and is still at 50% alpha because the
		// composite stays set.
		g.drawString(textMark, width - 20, height - 5);
		g.dispose();
		// Opening the stream truncates the source file before encoding. Any exception, including
		// one from the encoder, makes the method return false.
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bimage);
			param.setQuality(80F, true);
			encoder.encode(bimage, param);
			return true;
		} catch (Exception exception) {
			return false;
		}
	}

	public static boolean imagesSize(String filePath, float size) {
		File file = new File(filePath);
		String filename = file.getName();
		// Takes the text after the last dot. A name without a dot gives the whole name.
		String ext = filename.substring(filename.lastIndexOf(".") + 1,
				filename.length());
		try {
			String getpath = file.getCanonicalPath();
			// The quoted pattern is anchored with $, so only the trailing extension changes:
			// "pic.jpg" becomes "pic_min.jpg".
			String newName = filename.replaceFirst(Pattern.quote("." + ext) + "$", "_min." + ext);
			// The output goes to "min//" in the source's folder, so /a/pic.jpg is saved as
			// /a/min//pic_min.jpg.
			String savList = new File(getpath).getParent() + "/min//";
			File savDir = new File(savList);
			if (!savDir.exists()) {
				// mkdir creates just this one folder, and its result is not checked.
				savDir.mkdir();
			}
			String savfile = savList + newName;
			Image src = ImageIO.read(file);
			int old_w = src.getWidth(null);
			int old_h = src.getHeight(null);
			int new_w = 0;
			int new_h = 0;
			float ratio;
			// The ratio comes from the longer side, so that side becomes size and the aspect is
			// kept. For example, 800x600 with size 200 gives ratio 4 and an output of 200x150.
			if (old_w > old_h) {
				ratio = old_w / size;
			} else {
				ratio = old_h / size;
			}
			new_w = Math.round(old_w / ratio);
			new_h = Math.round(old_h / ratio);
			BufferedImage tag = new BufferedImage(new_w, new_h,
					BufferedImage.TYPE_INT_RGB);
			tag.getGraphics().drawImage(src, 0, 0, new_w, new_h, null);
			try (FileOutputStream newimage = new FileOutputStream(savfile)) {
				JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(newimage);
				// This overload encodes with the codec's default parameters, unlike createMark.
				encoder.encode(tag);
			}
			return true;
		} catch (Exception e1) {
			// Failures are printed and reported as false, and the caller gets no exception.
			System.out.println(e1);
			return false;
		}
	}

	/**
	 * 截取小图片的方法
	 * 
	 * @param x
	 *            原图片中的x坐标
	 * @param y
	 *            原图片中的y坐标
	 * @param w
	 *            需要截取成图片的宽度
	 * @param h
	 *            需要截取成图片的高度

	 */
	public static void saveSubImage(String image, int x, int y, int w, int h,
			String smallImage){
		try{
			File file = new File(image);
			BufferedImage srcImage = ImageIO.read(file);
			//构造Image对象
			
			File subImageFile = new File(smallImage);
			// The region must lie fully inside the source. Negative x or y, or a region reaching
			// past the right or bottom edge, is rejected.
			Rectangle subImageBounds = new Rectangle(x, y, w, h);
			//如果截取区域超出原图范围则直接返回
			if(subImageBounds.x < 0 
					|| subImageBounds.y < 0
					|| (subImageBounds.width + subImageBounds.x ) > srcImage.getWidth() 
					|| (subImageBounds.height + subImageBounds.y ) > srcImage.getHeight()){
				System.out.println( "Bad   subimage   bounds");
				return ;
			}
			//构造子图片文件
			BufferedImage subImage = srcImage.getSubimage(subImageBounds.x,subImageBounds.y,subImageBounds.width, subImageBounds.height);
			String fileName = subImageFile.getName();
			// The output format comes from the target name, so "crop.png" is written as png.
			String formatName = fileName.substring(fileName.lastIndexOf('.')+1);			
			ImageIO.write(subImage, formatName, subImageFile);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 创建一个与原图一样宽,高为20 的图片
	 * @param path 原图的路径
	 * @param r   
	 * @param g
	 * @param b
	 * @return BufferedImage
	 */
	public static BufferedImage creatTempImage(String path,int r, int g, int b){
		File file = new File(path);
		BufferedImage image = null;
		try {
			BufferedImage srcImage = ImageIO.read(file);
			int width = srcImage.getWidth();
			// The strip is as wide as the source image and always 20 pixels high. If the read
			// fails, null is returned.
			int height = 20;
			image = creatTempImage(width,height,r,g,b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
	/**
	 * 创建一个宽为width,高为height,填充颜色数值为(r,g,b)的图片
	 * @param width
	 * @param height
	 * @param r
	 * @param g
	 * @param b
	 * @return BufferedImage
	 */
	public static BufferedImage creatTempImage(int width,int height,int r, int g, int b){
		// The buffer is ARGB, but the fill below covers every pixel with an opaque colour. The
		// Color constructor rejects components outside 0–255.
		BufferedImage image = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(new Color(r, g, b));
		graphics.fillRect(0, 0, width, height);
		return image;
	}
	/**
	 * 在BufferedImage上创建内容为text的字样。位置是北 x=2   y = 12!!!!
	 * @param bufferedImage
	 * @param text
	 * @return BufferedImage
	 */
	public static BufferedImage creatTempImageText(BufferedImage bufferedImage, String text){
		Graphics graphics = bufferedImage.getGraphics();
		graphics.setColor(Color.red);
		graphics.setFont(new Font("Times New Roman",Font.ITALIC,14));
		graphics.drawString(text,2,12);
		return bufferedImage;
	}
	/**
	 * 在BufferedImage上绘制path指向的图片，再以半透明在 x=2   y = 12 处绘制一次
	 * @param bufferedImage
	 * @param path
	 * @return BufferedImage
	 */
	public static BufferedImage creatTempImagePic(BufferedImage bufferedImage, String path){
		File file = new File(path);
		try {
			BufferedImage srcImage = ImageIO.read(file);
			Graphics2D graphics = bufferedImage.createGraphics();
			// The picture is drawn twice: once fully at the origin, then again offset by (2, 12)
			// at 50% alpha. A failed read returns the input unchanged.
			graphics.drawImage(srcImage,0,0,null);
			graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.5f));
			graphics.drawImage(srcImage,2,12,null);
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return bufferedImage;
	}

	/**
	 * 根据bufferedImage在图片路径上 左下角添加 此图片成为水印，或者型集等效果
	 * @param filePath
	 * @param waterImg
	 * @return boolean
	 */
	public static boolean createMark(String filePath, BufferedImage waterImg) {
		ImageIcon imgIcon = new ImageIcon(filePath);
		Image theImg = imgIcon.getImage();
		int width = theImg.getWidth(null);
		int height = theImg.getHeight(null);
		// Only the mark's height is needed, because the mark is placed against the left edge.
		int h = waterImg.getHeight(null);
		BufferedImage bimage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bimage.createGraphics();
		g.setColor(Color.red);
		g.setBackground(Color.white);
		g.drawImage(theImg, 0, 0, null);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.5F));
		// Aligns the mark's bottom with the image's bottom. For example, a 600-high image with a
		// 20-high strip puts the strip at y=580.
		g.drawImage(waterImg, 0, height - h, null);
		g.dispose();
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bimage);
			param.setQuality(80F, true);
			encoder.encode(bimage, param);
			return true;
		} catch (Exception exception) {
			return false;
		}
	}
	/**
	 * 生成一个矩形演示 文字防止机器 登陆方式
	 * 
	 * @param text
	 * @return BufferedImage
	 */
	public static BufferedImage randomImage(String[] text){
		BufferedImage bufferedImage = new BufferedImage(52,24,BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = bufferedImage.createGraphics();
		graphics.setColor(Color.white);
		graphics.setBackground(Color.white);
		graphics.fillRect(0,0,52,24);
		graphics.setColor(Color.red);
		graphics.setFont(new Font("times new roman",Font.ITALIC,20));
		// Each string starts 10 pixels right of the previous one on baseline 20. With four
		// strings, the last starts at x=31.
		for(int i=0; i<text.length; i++){
			graphics.drawString(text[i],1+10*i,20);
		}
		return bufferedImage;
	}
}
