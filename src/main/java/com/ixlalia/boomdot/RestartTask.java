/*
 * When run, loads the title font and texture and creates the screen's SpriteBatch; create passes
 * it to the crack listener.
 */
package com.ixlalia.boomdot;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

final class RestartTask
	implements Runnable
{
	final GameScreen screen;

	RestartTask(GameScreen paramGameScreen)
	{
		this.screen = paramGameScreen;
	}

	@Override
	public final void run() {
		GameImages.loadTitleFont();
		this.screen.spriteBatch = new SpriteBatch();
	}
}
