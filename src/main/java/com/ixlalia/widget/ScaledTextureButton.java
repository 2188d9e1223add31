package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.t;

/**
 * 按钮：有两种状态(normal/pressed)，支持缩放
 */
public final class ScaledTextureButton extends TextureButton {

	public ScaledTextureButton(t normalTexture, t pressedTexture) {
		super(normalTexture, pressedTexture);
	}

	/**
	 * 绘制自身
	 * @param batch 渲染引擎
	 * @param scale 缩放比例，1为无缩放，越小缩放比例越大
	 * @param alpha 透明度，1为不透明
	 */
	public final void drawScaled(h batch, float scale, float alpha) {

		t tex = this.pressed ? this.pressedTexture : this.normalTexture;
		int texWidth = tex.a();
		int texHeight = tex.c();
		float drawScale = this.width * scale / texWidth;
		float deltaX = (1.0f - scale) * this.width * 0.5f;
		float deltaY = (1.0f - scale) * this.width * 0.5f;

		com.badlogic.gdx.graphics.b color = batch.a();
		float originAlpha = color.w;
		color.w *= alpha;
		batch.a(color);
		batch.a(tex,
				this.x + deltaX,
				this.y + deltaY,
				texWidth, texHeight,
				drawScale, drawScale,
				texWidth, texHeight);
		color.w = originAlpha;
		batch.a(color);
	}



}
