/*
 * Runs the game as a libGDX application: create sets up the camera, input and first layer, and
 * render clears the background and draws the current layer each frame inside one SpriteBatch pass.
 * switchScreen keeps the outgoing layer so render can fade it out while the new one fades in over
 * 0.3 seconds. The SpriteBatch and the title texture are made in RestartTask.run, which create
 * hands to the crack listener, so render and the transition layer depend on that task having run.
 * Clicks reach screen changes through ScreenEventHandler.
 */
package com.ixlalia.boomdot;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixlalia.anim.EaseFunction;
import com.ixlalia.crackdef.GameCrackListener;
import com.ixlalia.boomdot.scene.BaseLayer;
import com.ixlalia.boomdot.scene.GameLayer;
import com.ixlalia.boomdot.scene.HighScoreLayer;
import com.ixlalia.boomdot.scene.ResultPanel;
import com.ixlalia.boomdot.scene.TransitionLayer;
import com.ixlalia.input.ButtonManager;
import com.ixlalia.input.CameraHolder;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.widget.ClickListener;

public final class GameScreen extends ApplicationAdapter
{
	/**
	 * Shared click handler that routes widget clicks by their layer value.
	 */
	public ClickListener eventHandler = new ScreenEventHandler(this);
	OrthographicCamera camera;

	BaseLayer currentScreen;
	/**
	 * The outgoing layer, drawn only while transitioning is true.
	 */
	BaseLayer previousScreen;

	public SpriteBatch spriteBatch;

	TransitionLayer transitionScreen;
	public HighScoreLayer restartScreen;
	public ResultPanel menuScreen;
	public GameLayer gameOverScreen;

	public GameCrackListener crackListener;
	public Object context;
	
	
	EaseFunction easing = new EaseFunction();
	public boolean transitioning = false;
	/**
	 * Picks the clear color in render: a light blue tint when true, white when false.
	 */
	public boolean backgroundLight = true;
	/**
	 * Seconds since the last switchScreen; render ends the fade once this passes 0.3.
	 */
	float transitionTime = 0.0F;

	public GameScreen(Object paramObject) {
		this.context = paramObject;
	}

	/**
	 * Every layer change, including the first one in create, passes through here, so ButtonManager
	 * is cleared on each switch before reset and dispose are called on the new layer.
	 */
	private void setScreen(BaseLayer screen) {
		ButtonManager.clear();
		this.currentScreen = screen;
		this.currentScreen.reset();
		this.currentScreen.dispose();
	}

	// Sets up the camera, input and the first screen.
	@Override
	public final void create() {
		// GameHolder.listener must be set before create, since the next line calls the crack
		// listener without a null check.
		this.crackListener = GameHolder.listener != null ? GameHolder.listener.getCrackListener() : null;
		// RestartTask.run loads titleV and builds the SpriteBatch; the transition layer setup
		// below reads both.
		this.crackListener.doGameCrack(this.context, new RestartTask(this));
		this.camera = new OrthographicCamera();
		float width = DesignScreen.width;
		float height = DesignScreen.height;
		// Passing false keeps y pointing up, and the view spans the design width and height.
		this.camera.setToOrtho(false, width, height);
		CameraHolder.camera = this.camera;
		ButtonManager.register();
		this.transitionScreen = new TransitionLayer(this, this.spriteBatch);
		TransitionLayer localTransitionScreen = this.transitionScreen;
		localTransitionScreen.texture = GameImages.titleV;
		localTransitionScreen.sceneHeight = ((int) DesignScreen.scale(80.0F, localTransitionScreen.texture.getWidth(), localTransitionScreen.texture.getHeight()));
		localTransitionScreen.elapsed = 0.0F;
		setScreen(this.transitionScreen);
	}

	/**
	 * Starts a fade: the current layer becomes previousScreen and the timer restarts from zero.
	 */
	public final void switchScreen(BaseLayer paramPlatformScene) {
		this.transitionTime = 0.0F;
		this.transitioning = true;
		this.previousScreen = this.currentScreen;
		setScreen(paramPlatformScene);
	}

	// Draws the current screen, cross-fading from the previous one while a transition runs.
	@Override
	public final void render() {
		// The same delta time drives the fade timer and each layer's render.
		float f = Gdx.graphics.getDeltaTime();
		if (this.backgroundLight) {
			Gdx.gl.glClearColor(0.89F, 0.96F, 0.99F, 1.0F);
		} else {
			Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		this.spriteBatch.begin();

		this.spriteBatch.setProjectionMatrix(this.camera.combined);

		// Example: at transitionTime 0.15 alpha is easing.apply(0.5); the old layer draws at 1
		// minus alpha and the new one at alpha. Once the time passes 0.3, alpha is 1 and the fade
		// ends.
		if (this.transitioning) {
			this.transitionTime += f;
			float alpha;
			if (this.transitionTime > 0.3F) {
				this.transitioning = false;
				alpha = 1.0F;
			} else {
				alpha = this.easing.apply(this.transitionTime / 0.3F);
			}
			
			// The batch color's alpha is changed in place and restored afterwards, so later draws
			// are not left faded.
			Color color = this.spriteBatch.getColor();
			float oldAlpha = color.a;
			float fadeOut = 1.0F - alpha;
			color.a = fadeOut;
			this.spriteBatch.setColor(color);
			this.previousScreen.render(f);
			
			float fadeIn = alpha;
			color.a = fadeIn;
			this.spriteBatch.setColor(color);
			this.currentScreen.render(f);
			
			color.a = oldAlpha;
			this.spriteBatch.setColor(color);
		} else{
			this.currentScreen.render(f);
		
		}
		
		this.spriteBatch.end();
	}

	@Override
	public final void dispose() {
		
		GameImages.disposeAll();
	}

	/**
	 * Starts a switch to restartScreen and returns true only when the game-over layer is current;
	 * otherwise it changes nothing.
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
