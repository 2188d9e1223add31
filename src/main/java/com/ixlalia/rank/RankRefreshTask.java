/*
 * Fetches the ranking from the server using the current dataInfo and best score, then hides the
 * spinner and shows the result through refreshData. A failed reply with code 404 opens the
 * nickname panel with the best score as its mode, other failures show the server message, and a
 * null reply gives a network-error toast.
 */
package com.ixlalia.rank;

import com.ixlalia.data.api.DataInfo;
import com.ixlalia.data.api.RankApi;
import com.ixlalia.util.BackgroundJob;
import com.ixlalia.util.ToastUtils;

final class RankRefreshTask extends BackgroundJob {

	final RankActivity activity;

	RankRefreshTask(RankActivity activity) {
		this.activity=activity;// 构造器
	}

	@Override
	public Object compute() {
		DataInfo dataInfo = RankApi.fetch(activity.dataInfo, activity.userInfo.bestScore, false, null);
		return dataInfo;
	}

	@Override
	public void onResult(Object obj) {
		DataInfo dataInfo = (DataInfo) obj;
		activity.hideLoading();
		if (dataInfo != null) {
			activity.refreshData(dataInfo);
			if (dataInfo.success == false) {
				switch (dataInfo.code) {
				case 404:
					activity.nameDialog.show3(activity.userInfo.bestScore);
					break;
				default:
					ToastUtils.show2(activity, dataInfo.message);
					break;
				}
			}
		} else {
			ToastUtils.show2(activity, "网络异常");
		}
	}
}
