/*
 * Orders RankItems by descending score, with equal scores comparing as 0; compare never uses the
 * stored activity.
 */
package com.ixlalia.rank;

import com.ixlalia.data.api.RankItem;

import java.util.Comparator;

final class RankComparator implements Comparator<RankItem> {

	final RankActivity activity;

	RankComparator(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(RankItem left, RankItem right) {
		return left.score > right.score ? -1
				: (left.score == right.score ? 0 : 1);
	}
}
