/*
 * A TextureButton that draws its current-state texture shrunk by a scale factor around its center
 * and faded by an alpha factor.
 */
package com.ixlalia.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;

/**
 * 按钮：有两种状态(normal/pressed)，支持缩放
 */
public final class ScaledTextureButton extends TextureButton {

	public ScaledTextureButton(Texture normalTexture, Texture pressedTexture) {
		super(normalTexture, pressedTexture);
	}

	/**
	 * 绘制自身
	 * @param batch 渲染引擎
	 * @param scale 缩放比例，1为无缩放，越小缩放比例越大
	 * @param alpha 透明度，1为不透明
	 */
	public final void drawScaled(SpriteBatch batch, float scale, float alpha) {

		Texture tex = this.pressed ? this.pressedTexture : this.normalTexture;
		int texWidth = tex.getWidth();
		int texHeight = tex.getHeight();
		// Example: width 100, a texture 50 wide and scale 0.5 give a drawScale of 1.0, so 50 units
		// are drawn and deltaX of 25 centers them; scale 1 fills the full width.
		float drawScale = this.width * scale / texWidth;
		float deltaX = (1.0f - scale) * this.width * 0.5f;
		float deltaY = (1.0f - scale) * this.height * 0.5f;

		Color color = batch.getColor();
		float originAlpha = color.a;
		// Multiplies the batch's existing alpha, e.g. 0.8 * 0.5 = 0.4; the original alpha is
		// restored after drawing so later draws are not faded.
		color.a *= alpha;
		batch.setColor(color);
		batch.draw(tex,
				this.x + deltaX,
				this.y + deltaY,
				0, 0,
				texWidth, texHeight,
				drawScale, drawScale,
				0, 0, 0,
				texWidth, texHeight, false, false);
		color.a = originAlpha;
		batch.setColor(color);
	}



}
