/*
 * Routes widget clicks by the widget's layer value: 1 switches to the game-over layer, and 2 and 3
 * send onGameOver and onResume to the host callback if one is set. Any other value does nothing.
 */
package com.ixlalia.boomdot;

import com.ixlalia.widget.ClickListener;
import com.ixlalia.widget.Widget;

final class ScreenEventHandler
	implements ClickListener
{
	final GameScreen screen;

	ScreenEventHandler(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(Widget paramClipPolygonButton) {
		switch (paramClipPolygonButton.layer)
		{
		case 1:
			this.screen.switchScreen(this.screen.gameOverScreen);
			break;
		case 2:
			if (GameHolder.listener != null)
				GameHolder.listener.onGameOver();
			break;
		case 3:
			if (GameHolder.listener != null)
				GameHolder.listener.onResume();
			break;
		}
	}
}
