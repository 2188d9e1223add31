/*
 * Runs one round each frame: after a 0.36 s delay it spawns a ball, drops it, judges the landing
 * against the ring below, eases ring turns requested by ControlListener, draws eight rings, and
 * then draws the HUD. Settings.width holds the score and Settings.height the best score; a colour
 * mismatch ends the round by switching to menuScreen.
 */
package com.ixlalia.boomdot.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixlalia.boomdot.GameHolder;
import com.ixlalia.boomdot.GameImages;
import com.ixlalia.boomdot.GameScreen;
import com.ixlalia.boomdot.Settings;
import com.ixlalia.boomdot.game.BackgroundColor;
import com.ixlalia.boomdot.game.RotatingRing;
import com.ixlalia.input.ButtonManager;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.widget.ClickListener;
import com.ixlalia.widget.TextureButton;

/**
 * 游戏主层，渲染旋转环游戏画面与 HUD，处理游戏状态更新。
 */
public final class GameLayer extends BaseLayer {
	public GameScreen parent;
	/** 游戏核心模型。 */
	public RotatingRing model;
	/** 提供绘制得分 HUD 的字体。 */
	public BackgroundColor hudText;
	/** 左半屏点击区域。 */
	public TextureButton leftZone;
	/** 右半屏点击区域。 */
	public TextureButton rightZone;
	/** 触控事件监听器。 */
	public ClickListener touchListener;
	/**
	 * elapsed counts time until the 0.36 s start delay passes; delayStarted then stops the count
	 * until reset.
	 */
	float elapsed = 0.0f;
	boolean delayStarted = false;

	public GameLayer(GameScreen parent, SpriteBatch batch) {
		super(batch);
		this.parent = parent;
	}

	@Override
	public final void dispose() {
		ButtonManager.add(leftZone);
		ButtonManager.add(rightZone);
	}

	@Override
	public final void render(float delta) {
		if (!delayStarted) {
			elapsed += delta;
			if (elapsed >= 0.36f) {
				RotatingRing ring = model;
				ring.fallSpeed = 1.6f;
				ring.paused = true;
				Settings.width = 0;
				ring.spawnBall();
				delayStarted = true;
			}
		}
		RotatingRing ring = model;
		if (ring.currentBall != null) {
			ring.pendingRotate = false;
			if (ring.paused) {
				// dropTimer falls by maxRadius per fallSpeed seconds; for example, maxRadius 200,
				// fallSpeed 1.6 and delta 0.016 lower it by 2 this frame.
				ring.dropTimer -= ring.maxRadius * delta / ring.fallSpeed;
				if (ring.dropTimer < -ring.minRadius) {
					// 球到达环时只判定一次颜色是否匹配
					if (!ring.landed) {
						ring.landed = true;
						if (ring.currentBall.layer != ring.visibleRings[ring.selectedIndex + 1].layer) {
							GameScreen screen = ring.game;
							if (GameHolder.listener != null) {
								GameHolder.listener.onGameOver();
							}
							// The best score is raised only when the round strictly beat it, and
							// onGameOver has already fired by then.
							if (Settings.width > Settings.height) {
								Settings.height = Settings.width;
								if (GameHolder.listener != null) {
									GameHolder.listener.onNewHighScore();
								}
							}
							screen.switchScreen(screen.menuScreen);
							Gdx.app.log("FPSLogger2",
									"gameOver: " + ring.currentBall.layer + ";" + ring.visibleRings[ring.selectedIndex + 1].layer + ";"
									+ ring.visibleRings[ring.selectedIndex].layer + ";" + ring.selectedIndex);
						} else {
							Settings.width++;
							// 得分后逐步加快下落速度
							if (ring.fallSpeed > 0.4f) {
								// From the starting 1.6, the step is 0.02 down to 1.2, then 0.015
								// down to 0.8, then 0.01; shrinking stops once fallSpeed is 0.4 or
								// less.
								if (ring.fallSpeed > 1.2f) {
									ring.fallSpeed -= 0.02f;
								} else if (ring.fallSpeed > 0.8f) {
									ring.fallSpeed -= 0.015f;
								} else {
									ring.fallSpeed -= 0.01f;
								}
							}
						}
					}
					// Past the ring the ball fades: an overshoot of 5 gives ballAlpha (20 - 5) /
					// 20 = 0.75; at 20 it is clamped, dropTimer goes back to -maxRadius and
					// needsSpawn is set.
					float overshoot = -ring.minRadius - ring.dropTimer;
					if (overshoot > 20.0f) {
						ring.dropTimer = -ring.maxRadius;
						ring.needsSpawn = true;
						overshoot = 20.0f;
					}
					ring.ballAlpha = (20.0f - overshoot) / 20.0f;
				}
			}
			if (ring.activeDirection != 0) {
				ring.moveTimer += delta;
				// progress is clamped at 1, where pendingRotate is set; because it was cleared at
				// the top of this block, it is true only on frames where a turn has reached its
				// end.
				float progress = ring.moveTimer / RotatingRing.rotateDuration;
				float step = 68.0f + ring.scaleFactor;
				int direction = ring.activeDirection;
				if (progress >= 1.0f) {
					ring.pendingRotate = true;
					progress = 1.0f;
				}
				// Direction 1 gives step * (1 - tintHelper(progress)) and direction 2 gives the
				// same value negated; with scaleFactor 0, step is 68.
				if (direction == 2) {
					ring.spinOffset = (ring.tintHelper.apply(progress) - 1.0f) * step;
				} else {
					ring.spinOffset = (1.0f - ring.tintHelper.apply(progress)) * step;
				}
			}
			if (ring.paused) {
				ring.currentBall.drawProgress(batch, ring.dropTimer, ring.ballAlpha);
			}
		}
		// Eight rings are drawn 68 + scaleFactor apart, starting one spacing left of startX and
		// shifted by spinOffset, so slot i + 1 sits under ball column i when scaleFactor equals
		// startX. visibleRings needs at least 8 entries.
		float x = model.startX - 68 - model.scaleFactor + model.spinOffset;
		for (int i = 0; i < 8; i++) {
			model.visibleRings[i].x = x;
			model.visibleRings[i].draw(batch);
			x = x + 68 + model.scaleFactor;
		}
		model.update();

		// Best score sits at x 20 and the current score 120 from the right edge, each value 36
		// below its label; both take the batch's current alpha.
		int top = DesignScreen.height - 40;
		int right = DesignScreen.width - 120;
		int valueY = top - 36;
		GameImages.setScale(25);
		float alpha = batch.getColor().a;
		hudText.font.setColor(0.64f, 0.52f, 0.52f, alpha);
		hudText.font.draw(batch, "最高分", 20, top);
		hudText.font.draw(batch, String.valueOf(Settings.height), 20, valueY);
		hudText.font.setColor(0.26f, 0.76f, 0.45f, alpha);
		hudText.font.draw(batch, "得分", right, top);
		hudText.font.draw(batch, String.valueOf(Settings.width), right, valueY);
	}

	@Override
	public final void reset() {
		// Clears the score and re-arms the 0.36 s delay; with paused false, the drop step and the
		// ball draw are skipped until the delay spawns a ball again.
		Settings.width = 0;
		model.paused = false;
		elapsed = 0.0f;
		delayStarted = false;
	}
}
