/*
 * Loading layer: fades a texture in, and once 1.2 s have passed and AfterTransitionCallback has
 * set started, it loads textures and, on the first pass only, builds the game, title and result
 * layers on the parent GameScreen before calling restart. The title and result layers share one
 * GameModel. The game layer's two zones send taps to ControlListener. reset re-arms the wait.
 */
package com.ixlalia.boomdot.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.ixlalia.boomdot.Action;
import com.ixlalia.boomdot.GameHolder;
import com.ixlalia.boomdot.GameImages;
import com.ixlalia.boomdot.GameScreen;
import com.ixlalia.boomdot.game.BackgroundColor;
import com.ixlalia.boomdot.game.RotatingRing;
import com.ixlalia.boomdot.scene.model.GameModel;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.widget.ScaledTextureButton;
import com.ixlalia.widget.TextureButton;

/**
 * 过渡页层，淡入显示过渡纹理，就绪后创建各游戏层并开始游戏。
 */
public final class TransitionLayer extends BaseLayer {
	GameScreen parent;
	/** 过渡页纹理。 */
	public Texture texture;
	/** 纹理高度（设计像素）。 */
	public float sceneHeight;
	/** 流逝时间。 */
	public float elapsed;
	boolean started = false;

	public TransitionLayer(GameScreen parent, SpriteBatch batch) {
		super(batch);
		this.parent = parent;
	}

	@Override
	public final void render(float delta) {
		float y = DesignScreen.getYOffset(sceneHeight);
		float x = DesignScreen.getXOffset(80);
		Color color = batch.getColor();
		float alpha = color.a;
		elapsed += delta;
		// During the first 0.12 s the batch alpha is scaled by elapsed / 0.12, so 0.06 s gives
		// half the stored alpha; it is restored after the draw so later draws keep their alpha.
		if (elapsed < 0.12f) {
			color.a = (elapsed / 0.12f) * color.a;
			batch.setColor(color);
		}
		batch.draw(texture, x, y, 80, sceneHeight);
		if (elapsed < 0.12f) {
			color.a = alpha;
			batch.setColor(color);
		} else if (elapsed > 1.2f && started) {
			GameImages.loadTextures();
			GameScreen gameScreen = parent;
			// A null gameOverScreen marks the first pass; later passes go straight to restart.
			if (gameScreen.gameOverScreen == null) {
				GameModel model = new GameModel();
				gameScreen.gameOverScreen = new GameLayer(gameScreen, gameScreen.spriteBatch);
				GameLayer gl = gameScreen.gameOverScreen;
				gl.hudText = new BackgroundColor();
				gl.model = new RotatingRing(gl.parent, gl.hudText);
				gl.touchListener = new ControlListener(gl);
				// Two textureless zones split the screen: with width 480 each is 240 wide and the
				// right one starts at x 240; layers 1 and 2 are the values ControlListener
				// switches on.
				gl.leftZone = new TextureButton(null, null);
				gl.leftZone.disabled = true;
				gl.leftZone.layer = 1;
				gl.leftZone.listener = gl.touchListener;
				gl.leftZone.width = DesignScreen.width >> 1;
				gl.leftZone.height = DesignScreen.height;
				gl.rightZone = new TextureButton(null, null);
				gl.rightZone.disabled = true;
				gl.rightZone.layer = 2;
				gl.rightZone.listener = gl.touchListener;
				gl.rightZone.width = DesignScreen.width >> 1;
				gl.rightZone.x = DesignScreen.width >> 1;
				gl.rightZone.height = DesignScreen.height;
				gameScreen.restartScreen = new HighScoreLayer(
					gameScreen, gameScreen.spriteBatch, model
				);
				HighScoreLayer hs = gameScreen.restartScreen;
				hs.bannerTexture = GameImages.title;
				hs.bannerButton = new ScaledTextureButton(GameImages.bigStart, GameImages.bigStart);
				hs.bannerButton.setSize(72, 72);
				// Centred 72-pixel button: a width of 480 gives x 204.
				hs.bannerButton.x = (DesignScreen.width - 72) >> 1;
				hs.bannerButton.y = 230;
				hs.bannerButton.layer = 1;
				hs.bannerButton.listener = hs.parent.eventHandler;
				// Banner height comes from DesignScreen.scale with the drawn width 260 and the
				// texture's own size; the result board and badge use the same call with 200 and
				// 120.
				hs.bannerHeight = (int) DesignScreen.scale(
					260, hs.bannerTexture.getWidth(), hs.bannerTexture.getHeight()
				);
				hs.homeIcon = new TextureButton(GameImages.rank, GameImages.rankPressed);
				hs.homeIcon.x = DesignScreen.getXOffset(42);
				hs.homeIcon.y = 92;
				hs.homeIcon.setSize(42, 42);
				hs.homeIcon.listener = hs.parent.eventHandler;
				hs.homeIcon.layer = 2;
				gameScreen.menuScreen = new ResultPanel(gameScreen, gameScreen.spriteBatch, model);
				ResultPanel rp = gameScreen.menuScreen;
				rp.boardTexture = GameImages.gameOver;
				rp.boardHeight = (int) DesignScreen.scale(
					200, rp.boardTexture.getWidth(), rp.boardTexture.getHeight()
				);
				rp.badgeTexture = GameImages.title;
				rp.badgeHeight = (int) DesignScreen.scale(
					120, rp.badgeTexture.getWidth(), rp.badgeTexture.getHeight()
				);
				rp.replayButton = new TextureButton(GameImages.rank, GameImages.rankPressed);
				rp.shareButton = new TextureButton(GameImages.smallStart, GameImages.smallStartPressed);
				rp.homeButton = new TextureButton(GameImages.share, GameImages.sharePressed);
				rp.shareButton.layer = 1;
				rp.shareButton.listener = rp.parent.eventHandler;
				rp.replayButton.layer = 2;
				rp.replayButton.listener = rp.parent.eventHandler;
				rp.homeButton.layer = 3;
				rp.homeButton.listener = rp.parent.eventHandler;
				rp.replayButton.setSize(42, 42);
				rp.shareButton.setSize(42, 42);
				rp.homeButton.setSize(42, 42);
				rp.replayButton.y = 92;
				rp.shareButton.y = 92;
				rp.homeButton.y = 92;
				// The buttons sit 67.2 apart: replay to the left of mid, share at mid, home to the
				// right.
				float mid = DesignScreen.getXOffset(42);
				rp.replayButton.x = mid - 67.200005f;
				rp.shareButton.x = mid;
				rp.homeButton.x = mid + 67.200005f;
				gameScreen.transitioning = false;
			}
			// Runs on every frame that gets this far, whether or not the layers were built on this
			// pass.
			parent.restart();
		}
	}

	@Override
	public final void reset() {
		super.reset();
		elapsed = 0.0f;
		started = false;
		// started stays false until cb runs. Without a listener cb runs at once; otherwise setAction
		// is handed it.
		Action cb = new AfterTransitionCallback(this);
		if (GameHolder.listener == null) {
			cb.run();
		} else {
			GameHolder.listener.setAction(cb);
		}
	}
}
