/*
 * A two-state button: TouchInputProcessor calls press() on touch-down and reset() on release, and
 * draw() picks the texture for the current state.
 */
package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;

public class TextureButton extends Widget {

	protected boolean pressed = false;
	public boolean disabled = false;
	protected Texture normalTexture, pressedTexture;
	public ClickListener listener;

	public TextureButton(Texture normalTexture, Texture pressedTexture) {
		this.normalTexture = normalTexture;
		this.pressedTexture = pressedTexture;
	}

	public final void reset() {
		pressed = false;
	}

	public final void draw(SpriteBatch batch) {
		// disabled only hides the button, because touch handling never reads it.
		if (!disabled) {
			if (pressed) {
				batch.draw(pressedTexture, x, y, width, height);
			} else {
				batch.draw(normalTexture, x, y, width, height);
			}
		}
	}

	public final void press() {
		pressed = true;
	}
}
