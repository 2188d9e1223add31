/*
 * Empty interface with no methods; RankConfig holds a static instance of it.
 */
package com.ixlalia.rank;

public interface RankCallback {
	
}
