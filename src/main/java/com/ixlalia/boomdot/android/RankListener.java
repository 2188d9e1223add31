/*
 * Empty RankCallback implementation; RankRunnable installs a single instance as
 * RankConfig.sharedCallback.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.rank.RankCallback;

final class RankListener implements RankCallback {
}
