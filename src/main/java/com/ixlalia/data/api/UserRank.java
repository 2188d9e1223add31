package com.ixlalia.data.api;

/**
 * The player's line in the ranking header: score holds the place on the board (negative when the
 * player is not on it), rank holds the nickname.
 */
public final class UserRank {
	public int score;
	public String rank;
}
