/*
 * Static holder for a shared RankCallback and an int, with no methods.
 */
package com.ixlalia.rank;

public final class RankConfig {
	public static RankCallback sharedCallback;
	public static int sharedValue;
}
