package com.ixlalia.boomdot.game;

import com.ixlalia.boomdot.GameImages;

public final class BackgroundColor {	
	public com.badlogic.gdx.graphics.g2d.b color;

	/**
	 * The field holds the GameImages.colorFont object itself, not a copy.
	 */
	public BackgroundColor() {
		color = GameImages.colorFont;
		color.a(1, 0, 0, 1);
	}
}
