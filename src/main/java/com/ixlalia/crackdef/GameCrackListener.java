/*
 * Two callbacks, each given an opaque context object: one gates a task, the other supplies the
 * field numbers.
 */
package com.ixlalia.crackdef;

/**
 * The anti-tamper library's hooks into the game.
 */
public interface GameCrackListener {

	/**
	 * Runs the task once the check allows it; GameScreen.create() needs it run before it goes on.
	 */
	void doGameCrack(Object context, Runnable task);

	GameCrackColor getGameCrackColor(Object context);
}
