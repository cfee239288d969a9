/*
 * Stand-in for Sun's com.sun.image.codec.jpeg codec, removed from the JDK in Java 7 and not to be had.
 * Holds the quality that JPEGImageEncoder writes with.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	private float quality = 0.75F;

	/**
	 * Quality from 0 to 1; a value above 1 is read as a percentage (ImagesUtils passes 80F).
	 */
	public void setQuality(float quality, boolean forceBaseline) {
		// forceBaseline is ignored here, unlike in the Sun codec.
		this.quality = quality > 1 ? quality / 100F : quality;
	}

	float getQuality() {
		return quality;
	}
}
