/*
 * Shared base for layers: each keeps the SpriteBatch it was built with, must implement
 * render(delta), and may override the empty dispose and reset hooks.
 */
package com.ixlalia.boomdot.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 显示层基类，管理一组游戏元素的渲染与生命周期。
 */
public abstract class BaseLayer {
	protected SpriteBatch batch;

	public BaseLayer(SpriteBatch batch) {
		this.batch = batch;
	}

	public abstract void render(float delta);

	public void dispose() {
	}

	public void reset() {
	}
}
