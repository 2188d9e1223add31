package com.ixlalia.boomdot;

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
		this.screen.spriteBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
	}
}
