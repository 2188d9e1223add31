/*
 * Tracks a design coordinate space 320 units wide whose height follows the screen's aspect ratio,
 * plus helpers to center and rescale sizes within it.
 */
package com.ixlalia.input;

public final class DesignScreen {

	public static int width = 320;
	public static int height = 480;

	public static int halfWidth = width >> 1;
	public static int halfHeight = height >> 1;

	public static float getXOffset(float width) {
		return (DesignScreen.width - width) * 0.5f;
	}

	public static float getYOffset(float height) {
		return (DesignScreen.height - height) * 0.5f;
	}

	/**
	 * 将原来尺寸为max大小的资源，转成dstMax对应的资源
	 * @param resValue 资源的尺寸
	 */
	public static float scale(float resValue, int max, int dstMax) {
		return resValue * dstMax / max;
	}

	/**
	 * Integer math truncates: resize(720, 1280) gives height 320*1280/720 = 568 and halfHeight
	 * 284.
	 */
	public static void resize(int w, int h) {
		width = 320;
		height = 320 * h / w;
		halfWidth = width >> 1;
		halfHeight = height >> 1;
	}

}
