/*
 * Filled by DataInfo.getUserRank, which uses -1 for a player not on the board.
 */
package com.ixlalia.data.api;

/**
 * The player's line in the ranking header: rank is the place on the board (negative when the
 * player is not on it), name the nickname.
 */
public final class UserRank {
	public int rank;
	public String name;
}
