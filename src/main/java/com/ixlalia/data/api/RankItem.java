/*
 * A plain row of name and score with no checks; DataInfo fills it and writes it.
 */
package com.ixlalia.data.api;

import java.io.Serializable;

/**
 * One row of the ranking board.
 */
public final class RankItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public int score;
}
