package com.ixlalia.boomdot.scene;

import com.badlogic.gdx.graphics.g2d.h;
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
	float elapsed = 0.0f;
	boolean delayStarted = false;

	public GameLayer(GameScreen parent, h batch) {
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
		// The first ball drops 0.36 s after reset. This also sets fallSpeed to 1.6 and the count
		// to 0. delayStarted keeps this one-shot until the next reset.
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
		if (ring.ball != null) {
			ring.rotationDone = false;
			if (ring.paused) {
				// The ball covers dropDistance in fallSpeed seconds; at 1.6 it takes 1.6 s.
				ring.ballY -= ring.dropDistance * delta / ring.fallSpeed;
				if (ring.ballY < -ring.hitDistance) {
					// 球到达环时只判定一次颜色是否匹配
					if (!ring.hitChecked) {
						ring.hitChecked = true;
						// The match is against visibleRings[ringIndex + 1], so the array needs at
						// least ringIndex + 2 entries.
						if (ring.ball.color != ring.visibleRings[ring.ringIndex + 1].color) {
							GameScreen screen = ring.screen;
							if (GameHolder.listener != null) {
								GameHolder.listener.onGameOver();
							}
							// The best count changes only on a miss, and only when the count
							// exceeds it. onNewHighScore follows onGameOver.
							if (Settings.width > Settings.height) {
								Settings.height = Settings.width;
								if (GameHolder.listener != null) {
									GameHolder.listener.onNewHighScore();
								}
							}
							screen.showLayer(screen.menuScreen);
							com.badlogic.gdx.h.a.a("FPSLogger2",
									"gameOver: " + ring.ball.color + ";" + ring.visibleRings[ring.ringIndex + 1].color + ";"
									+ ring.visibleRings[ring.ringIndex].color + ";" + ring.ringIndex);
						} else {
							Settings.width++;
							// 得分后逐步加快下落速度
							if (ring.fallSpeed > 0.4f) {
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
					// The overshoot past the hit point is capped at 20, and ballScale shrinks
					// linearly over it (overshoot 5 gives 0.75). At 20 the ball is parked at
					// -dropDistance and marked done.
					float overshoot = -ring.hitDistance - ring.ballY;
					if (overshoot > 20.0f) {
						ring.ballY = -ring.dropDistance;
						ring.ballDone = true;
						overshoot = 20.0f;
					}
					ring.ballScale = (20.0f - overshoot) / 20.0f;
				}
			}
			// progress runs 0 to 1 over rotateDuration and is clamped. spinOffset eases from -step
			// (direction 2) or +step to 0. step matches the ring spacing below.
			if (ring.activeDirection != 0) {
				ring.moveTimer += delta;
				float progress = ring.moveTimer / RotatingRing.rotateDuration;
				float step = 68.0f + ring.scaleFactor;
				int direction = ring.activeDirection;
				if (progress >= 1.0f) {
					ring.rotationDone = true;
					progress = 1.0f;
				}
				if (direction == 2) {
					ring.spinOffset = (ring.easing.apply(progress) - 1.0f) * step;
				} else {
					ring.spinOffset = (1.0f - ring.easing.apply(progress)) * step;
				}
			}
			if (ring.paused) {
				ring.ball.draw(batch, ring.ballY, ring.ballScale);
			}
		}
		// Eight rings are drawn 68 + scaleFactor apart, starting one spacing below -maxRadius and
		// shifted by spinOffset. visibleRings needs at least 8 entries.
		float y = -68 - model.maxRadius + model.spinOffset;
		for (int i = 0; i < 8; i++) {
			model.visibleRings[i].offset = y;
			model.visibleRings[i].draw(batch);
			y = y + 68 + model.scaleFactor;
		}
		model.update();

		// Best is drawn at x 20 and the count at width - 120, 40 below the top. Values sit 36
		// under their labels.
		int top = DesignScreen.height - 40;
		int right = DesignScreen.width - 120;
		int valueY = top - 36;
		GameImages.setScale(25);
		float alpha = batch.a().w;
		hudText.font.setColor(0.64f, 0.52f, 0.52f, alpha);
		hudText.font.drawText(batch, "最高分", 20, top);
		hudText.font.drawText(batch, String.valueOf(Settings.height), 20, valueY);
		hudText.font.setColor(0.26f, 0.76f, 0.45f, alpha);
		hudText.font.drawText(batch, "得分", right, top);
		hudText.font.drawText(batch, String.valueOf(Settings.width), right, valueY);
	}

	@Override
	public final void reset() {
		Settings.width = 0;
		// With paused false the ball neither falls nor is drawn until the 0.36 s delay sets it
		// again.
		model.paused = false;
		elapsed = 0.0f;
		delayStarted = false;
	}
}
