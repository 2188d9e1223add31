/*
 * Title layer: draws a centred banner, a pulsing start button and an icon button, then the best
 * score read from the shared GameModel after refresh. A phase that bounces between 0 and 1 drives
 * both the size and the alpha of the start button.
 */
package com.ixlalia.boomdot.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.ixlalia.boomdot.GameImages;
import com.ixlalia.boomdot.GameScreen;
import com.ixlalia.boomdot.scene.model.GameModel;
import com.ixlalia.input.ButtonManager;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.util.Oscillator;
import com.ixlalia.widget.ScaledTextureButton;
import com.ixlalia.widget.TextureButton;

/**
 * 标题页层，显示标题纹理、脉动的大按钮、小按钮及最高分。
 */
public final class HighScoreLayer extends BaseLayer {
	GameModel model;
	/** 标题纹理。 */
	public Texture bannerTexture;
	/** 标题纹理高度。 */
	public int bannerHeight;
	/** 按脉动相位缩放并改变透明度的大按钮。 */
	public ScaledTextureButton bannerButton;
	public TextureButton homeIcon;
	public GameScreen parent;
	Oscillator oscillator = new Oscillator();
	float pulsePhase = 0.0f;
	int pulseDirection = 1;

	public HighScoreLayer(GameScreen parent, SpriteBatch batch, GameModel model) {
		super(batch);
		this.model = model;
		this.parent = parent;
	}

	@Override
	public final void dispose() {
		ButtonManager.add(bannerButton);
		ButtonManager.add(homeIcon);
	}

	@Override
	public final void render(float delta) {
		float xOffset = (DesignScreen.width - 260) >> 1;
		batch.draw(bannerTexture, xOffset, 350, 260, bannerHeight);
		// Frames of 0.2 s or longer leave the phase unchanged; otherwise it moves 0.4 per second,
		// so one sweep takes 2.5 s, and it can pass 0 or 1 by one step before turning back.
		if (delta < 0.2f) {
			pulsePhase += 0.4f * delta * pulseDirection;
		}
		if (pulsePhase > 1.0f) {
			pulseDirection = -1;
		} else if (pulsePhase < 0.0f) {
			pulseDirection = 1;
		}
		float phase = 0.7f + 0.3f * pulsePhase;
		Oscillator sine = oscillator;
		// scale runs from cos(1.7π)/2 + 0.5 ≈ 0.79 at phase 0 up to 1.0 at phase 1, while alpha
		// runs from 0.2 to 1.0.
		float scale = (float) (Math.cos((phase + 1.0f) * 3.141592653589793) / 2.0) + 0.5f;
		float alpha = 0.2f + 0.8f * pulsePhase;
		bannerButton.drawScaled(batch, scale, alpha);
		homeIcon.draw(batch);

		GameModel m = model;
		m.refresh();
		float textAlpha = batch.getColor().a;
		GameImages.setScale(18);
		m.font.setColor(0.58f, 0.56f, 0.58f, textAlpha);
		float x = DesignScreen.getXOffset(m.highScoreLabelX);
		m.font.draw(batch, "最高分", x, 206);
		x = DesignScreen.getXOffset(m.highScoreX);
		m.font.draw(batch, String.valueOf(m.highScore), x, 184);
	}

	@Override
	public final void reset() {
		super.reset();
		pulsePhase = 0.0f;
	}
}
