/*
 * Keeps the host callback in one static field; getScore returns 0 when none is set.
 */
package com.ixlalia.boomdot;

public final class GameHolder
{
	public static GameCallback listener;

	public static int getScore() {
		if (listener != null) {
			return listener.getScore();
		}
		return 0;
	}
}
