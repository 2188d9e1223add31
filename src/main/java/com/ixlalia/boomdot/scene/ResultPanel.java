/*
 * Result layer: draws the board, the title badge and the ball texture, then the score and best
 * score from the shared GameModel, and finally the three 42-pixel buttons whose positions and
 * listeners TransitionLayer sets.
 */
package com.ixlalia.boomdot.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.ixlalia.boomdot.GameImages;
import com.ixlalia.boomdot.GameScreen;
import com.ixlalia.boomdot.scene.model.GameModel;
import com.ixlalia.input.ButtonManager;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.widget.TextureButton;

/**
 * 结算页面板层，显示游戏结果（得分、最高分）及三个操作按钮。
 */
public final class ResultPanel extends BaseLayer {
	GameModel model;
	public TextureButton replayButton;
	public TextureButton shareButton;
	public TextureButton homeButton;
	/** 结算面板背景纹理。 */ public Texture boardTexture;
	/** 面板背景高度。 */ public int boardHeight;
	/** 标题纹理。 */ public Texture badgeTexture;
	/** 标题高度。 */ public int badgeHeight;
	public GameScreen parent;

	public ResultPanel(GameScreen parent, SpriteBatch batch, GameModel model) {
		super(batch);
		this.model = model;
		this.parent = parent;
	}

	@Override
	public final void dispose() {
		ButtonManager.add(replayButton);
		ButtonManager.add(homeButton);
		ButtonManager.add(shareButton);
	}

	@Override
	public final void render(float delta) {
		// Each draw passes its own drawn width to DesignScreen.getXOffset, so width and offset
		// stay paired: 200 for the board, 120 for the badge, 86 for the ball.
		float xOffset = DesignScreen.getXOffset(200);
		batch.draw(boardTexture, xOffset, 330, 200, boardHeight);
		xOffset = DesignScreen.getXOffset(120);
		batch.draw(badgeTexture, xOffset, 410, 120, badgeHeight);

		GameModel gameModel = model;
		// refresh is called before any model field is read in this frame.
		gameModel.refresh();
		float ballX = DesignScreen.getXOffset(86);
		batch.draw(gameModel.ballTexture, ballX, 220, 86, 86);

		float alpha = batch.getColor().a;
		// Score is drawn at text scale 24 in yellow and best score at 18 in grey, both with the
		// batch's current alpha.
		GameImages.setScale(24);
		gameModel.font.setColor(0.94f, 0.88f, 0.25f, alpha);
		float x = DesignScreen.getXOffset(gameModel.scoreLabelX);
		gameModel.font.draw(batch, "得分", x, 292);
		x = DesignScreen.getXOffset(gameModel.scoreX);
		gameModel.font.draw(batch, String.valueOf(gameModel.score), x, 259);

		GameImages.setScale(18);
		gameModel.font.setColor(0.58f, 0.56f, 0.58f, alpha);
		x = DesignScreen.getXOffset(gameModel.highScoreLabelX);
		gameModel.font.draw(batch, "最高分", x, 212);
		x = DesignScreen.getXOffset(gameModel.highScoreX);
		gameModel.font.draw(batch, String.valueOf(gameModel.highScore), x, 190);

		// replayButton shows the rank images, shareButton the small start images and homeButton
		// the share images, as TransitionLayer assigns them.
		replayButton.draw(batch);
		shareButton.draw(batch);
		homeButton.draw(batch);
	}
}
