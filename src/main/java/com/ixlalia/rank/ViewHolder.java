/*
 * Per-row holder for the rank, score and name TextViews that RankAdapter.getView fills.
 */
package com.ixlalia.rank;

import android.widget.TextView;

/**
 * 具体每行的view中的widget元素（本例为TextView）组件的管理类
 */
final class ViewHolder {
    TextView rankView;
    TextView scoreView;
    TextView nameView;
}
