package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.t;

public class TextureButton extends Widget {

	protected boolean pressed = false;
	public boolean disabled = false;
	protected t normalTexture, pressedTexture;
	public ClickListener listener;

	public TextureButton(t normalTexture, t pressedTexture) {
		this.normalTexture = normalTexture;
		this.pressedTexture = pressedTexture;
	}

	public final void reset() {
		pressed = false;
	}

	public final void draw(h batch) {
		if (!disabled) {
			if (pressed) {
				batch.a(pressedTexture, x, y, width, height);
			} else {
				batch.a(normalTexture, x, y, width, height);
			}
		}
	}

	public final void press() {
		pressed = true;
	}
}
