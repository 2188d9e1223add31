/*
 * Static scale factor starting at 1.0; because the field is static, every ScaleHolder instance
 * shares the same value.
 */
package com.ixlalia.boomdot.game;

public final class ScaleHolder
{
	// 缩放比例
    public static float scale = 1.0F;
}
