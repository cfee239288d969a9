/*
 * Stand-in for Sun's com.sun.image.codec.jpeg codec, removed from the JDK in Java 7 and not to be had.
 * Only what ImagesUtils calls; the JPEG itself is written by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}
