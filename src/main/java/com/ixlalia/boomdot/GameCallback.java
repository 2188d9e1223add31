/*
 * Lists the hooks the game calls on its host: lifecycle notices, the current score, raw asset
 * bytes by path, an Action to store and a crack listener.
 */
package com.ixlalia.boomdot;

import com.ixlalia.crackdef.GameCrackListener;

public abstract interface GameCallback
{
	public abstract void onStart();

	public abstract void onNewHighScore();

	public abstract void onResume();

	public abstract void onGameOver();

	public abstract void setAction(Action action);

	public abstract int getScore();

	public abstract byte[] readAsset(String path);

	public abstract GameCrackListener getCrackListener();
}
