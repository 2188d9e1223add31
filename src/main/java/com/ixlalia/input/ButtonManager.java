/*
 * Keeps the static list of touchable buttons and the one currently pressed, both shared with
 * TouchInputProcessor; register() installs that processor with libGDX.
 */
package com.ixlalia.input;

import com.badlogic.gdx.Gdx;
import com.ixlalia.widget.TextureButton;

import java.util.ArrayList;

public final class ButtonManager {
	static ArrayList<TextureButton> buttons = new ArrayList<TextureButton>();

	static TextureButton activeButton;

	public static void clear() {
		buttons.clear();
	}
	
	public static void add(TextureButton btn) {
		buttons.add(btn);
	}

	public static void register() {
		Gdx.input.setInputProcessor(new TouchInputProcessor());
	}
}
