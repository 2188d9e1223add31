/*
 * Holds the shared colorFont; constructing one sets that shared font's colour to opaque red for
 * every user of the font.
 */
package com.ixlalia.boomdot.game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.ixlalia.boomdot.GameImages;

public final class BackgroundColor {	
	public BitmapFont font;

	public BackgroundColor() {
		font = GameImages.colorFont;
		font.setColor(1, 0, 0, 1);
	}
}
