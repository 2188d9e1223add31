/*
 * refresh takes a snapshot: it copies the current score and best from the static Settings fields
 * and the shared font and ball texture from GameImages, then measures label widths. The tests
 * confirm that Settings.width holds the running score and Settings.height the best. Widths depend
 * on the scale set just before each measurement, so the order of setScale and measure calls
 * matters.
 */
package com.ixlalia.boomdot.scene.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.ixlalia.boomdot.GameImages;
import com.ixlalia.boomdot.Settings;

/**
 * Scores and label widths shared by the title layer and the result panel.
 */
public final class GameModel {
	public BitmapFont font;
	public int score;
	public int highScore;
	/** Widths of the labels and values, for DesignScreen.getXOffset to centre them. */
	public float scoreLabelX, scoreX, highScoreLabelX, highScoreX;
	public Texture ballTexture;
	/**
	 * Reused for every measurement; its width holds only the text set last.
	 */
	GlyphLayout layout = new GlyphLayout();

	/**
	 * Reads the score and the best from Settings and measures each label at the scale its layer
	 * draws it: the score at 24, the best at 18.
	 */
	public void refresh() {
		font = GameImages.colorFont;
		ballTexture = GameImages.reddot;
		score = Settings.width;
		highScore = Settings.height;
		// Each group of labels must be measured after its own setScale call; moving a measure line
		// above it would give widths at the wrong scale.
		GameImages.setScale(24);
		scoreLabelX = measure("得分");
		scoreX = measure(String.valueOf(score));
		GameImages.setScale(18);
		highScoreLabelX = measure("最高分");
		highScoreX = measure(String.valueOf(highScore));
	}

	private float measure(String text) {
		layout.setText(font, text);
		return layout.width;
	}
}
