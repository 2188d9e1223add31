package com.ixlalia.boomdot;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.graphics.glutils.m;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.Matrix4;
import com.ixlalia.crackdef.GameCrackListener;
import com.ixlalia.boomdot.scene.BaseLayer;
import com.ixlalia.boomdot.scene.GameLayer;
import com.ixlalia.boomdot.scene.HighScoreLayer;
import com.ixlalia.boomdot.scene.ResultPanel;
import com.ixlalia.boomdot.scene.TransitionLayer;
import com.ixlalia.input.ButtonManager;
import com.ixlalia.input.CameraHolder;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.util.EaseFunction;
import com.ixlalia.widget.ClickListener;

public final class GameScreen extends c_2
{
	public ClickListener eventHandler = new ScreenEventHandler(this);
	n camera;

	BaseLayer currentScreen;
	BaseLayer previousScreen;

	public com.badlogic.gdx.graphics.g2d.h spriteBatch;

	TransitionLayer transitionScreen;
	public HighScoreLayer restartScreen;
	public ResultPanel menuScreen;
	public GameLayer gameOverScreen;

	public GameCrackListener crackListener;
	public Object context;
	com.badlogic.gdx.math.g shapeTimer;
	
	com.badlogic.gdx.graphics.g modelBatch;
	
	EaseFunction easing = new EaseFunction();
	boolean transitioning = false;
	public boolean backgroundLight = true;
	float transitionTime = 0.0F;

	public GameScreen(Object paramObject) {
		this.context = paramObject;
	}

	/**
	 * ButtonManager is cleared before the new screen becomes current. reset() runs before
	 * dispose().
	 */
	private void setScreen(BaseLayer screen) {
		ButtonManager.clear();
		this.currentScreen = screen;
		this.currentScreen.reset();
		this.currentScreen.dispose();
	}

	// Sets up the camera, input and the first screen.
	@Override
	public final void a() {
		// GameHolder.listener and its crack listener must both be non-null, or the next line
		// throws NullPointerException.
		this.crackListener = GameHolder.listener != null ? GameHolder.listener.getCrackListener() : null;
		this.crackListener.doGameCrack(this.context, new RestartTask(this));
		this.camera = new n();
		float width = DesignScreen.width;
		float height = DesignScreen.height;
		this.camera.c.a(0.0F, 1.0F, 0.0F);
		this.camera.b.a(0.0F, 0.0F, -1.0F);
		this.camera.a.a(this.camera.m * width / 2.0F,
						this.camera.m * height / 2.0F, 0.0F);
		this.camera.j = width;
		this.camera.k = height;
		this.camera.d.a(this.camera.m * -this.camera.j / 2.0F,
						this.camera.m * (this.camera.j / 2.0F),
						this.camera.m * -(this.camera.k / 2.0F),
						this.camera.m * this.camera.k / 2.0F, this.camera.h_2,
						this.camera.i);
		
		this.camera.e.a(this.camera.a,
						this.camera.n.a(this.camera.a).b(this.camera.b),
						this.camera.c);
		
		// The inverse is taken on a copy, so camera.f keeps the product that b() passes to the
		// sprite batch.
		this.camera.f.a(this.camera.d);
		Matrix4.mul(this.camera.f.a, this.camera.e.a);
		this.camera.g.a(this.camera.f);
		Matrix4.inv(this.camera.g.a);
		this.camera.l.a(this.camera.g);
		
		CameraHolder.camera = this.camera;
		this.shapeTimer = new com.badlogic.gdx.math.g();
		ButtonManager.register();
		this.modelBatch = new com.badlogic.gdx.graphics.g();
		// spriteBatch and GameImages.titleV are set only by RestartTask.run(). Both must exist by
		// this point.
		this.transitionScreen = new TransitionLayer(this, this.spriteBatch);
		TransitionLayer localTransitionScreen = this.transitionScreen;
		localTransitionScreen.texture = GameImages.titleV;
		// Scales 80 by the titleV dimensions.
		localTransitionScreen.sceneHeight = ((int) DesignScreen.scale(80.0F, localTransitionScreen.texture.a(), localTransitionScreen.texture.c()));
		localTransitionScreen.elapsed = 0.0F;
		setScreen(this.transitionScreen);
	}

	public final void switchScreen(BaseLayer paramPlatformScene) {
		this.transitionTime = 0.0F;
		this.transitioning = true;
		this.previousScreen = this.currentScreen;
		setScreen(paramPlatformScene);
	}

	// Draws the current screen, cross-fading from the previous one while a transition runs.
	@Override
	public final void b() {
		float f = com.badlogic.gdx.h.b.c();
		if (this.backgroundLight) {
			com.badlogic.gdx.h.g.glClearColor(0.89F, 0.96F, 0.99F, 1.0F);
		} else {
			com.badlogic.gdx.h.g.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		}
		// 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
		com.badlogic.gdx.h.g.glClear(16384);

		com.badlogic.gdx.graphics.g2d.h localC2D = this.spriteBatch;
		
		
		// Must not already be inside begin. A second begin throws.
		if (localC2D.f) {
			throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		}

		localC2D.l = 0;
		com.badlogic.gdx.h.g.glDepthMask(false);
		
		if (localC2D.j != null)
			localC2D.j.d();
		else {
			localC2D.i.d();
		}
		localC2D.d();
		
		localC2D.f = true;

		com.badlogic.gdx.graphics.g2d.h localC2D1 = this.spriteBatch;
		Matrix4 localMatrix4 = this.camera.f;
		// f is true at this point, so the matrix change is bracketed by c() and d().
		if (localC2D1.f) {
			localC2D1.c();
		}
		localC2D1.g.a(localMatrix4);
		if (localC2D1.f) {
			localC2D1.d();
		}

		if (this.transitioning) {
			this.transitionTime += f;
			float alpha;
			// Ends once the accumulated f passes 0.3. For example, at 0.15 the easing gets 0.5.
			if (this.transitionTime > 0.3F) {
				this.transitioning = false;
				alpha = 1.0F;
			} else {
				alpha = this.easing.a(this.transitionTime / 0.3F);
			}
			
			com.badlogic.gdx.graphics.b color = this.spriteBatch.a();
			float oldAlpha = color.w;
			// The previous screen fades out as the current one fades in, and their alphas sum to
			// 1.
			float fadeOut = 1.0F - alpha;
			color.w = fadeOut;
			this.spriteBatch.a(color);
			this.previousScreen.render(f);
			
			float fadeIn = alpha;
			color.w = fadeIn;
			this.spriteBatch.a(color);
			this.currentScreen.render(f);
			
			// Restores the alpha so later draws are not tinted.
			color.w = oldAlpha;
			this.spriteBatch.a(color);
		} else{
			this.currentScreen.render(f);
		
		}
		
		com.badlogic.gdx.graphics.g2d.h localC2D2 = this.spriteBatch;
		if (localC2D2.f) {
			if (localC2D2.b_3 > 0)
				localC2D2.c();
			localC2D2.c = null;
			localC2D2.f = false;
			com.badlogic.gdx.graphics.h localh = com.badlogic.gdx.h.g;
			localh.glDepthMask(true);

			// 3042 is GL_BLEND. It is disabled only when h_2 is false.
			if (!localC2D2.h_2) {
				localh.glDisable(3042);
			}

			if (localC2D2.j != null) {
				m.e();
			} else {
				m.e();
			}
		} else{
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		}
	}

	@Override
	public final void c() {
		
		GameImages.disposeAll();
	}

	/**
	 * Has a side effect: when the game-over screen is current, it also switches to restartScreen.
	 */
	public final boolean isGameOverShown() {
		if (this.gameOverScreen == this.currentScreen) {
			restart();
			return true;
		}
		return false;
	}

	public final void restart() {
		switchScreen(this.restartScreen);
	}
}
