/*
 * Loads the ranking saved under "wtrank" from EncryptedDataStore on a background thread, then
 * decides on the UI thread whether to refetch. Cached data is shown at once through refreshData.
 * When it is stale, its recorded best score differs from the current one, or nothing was cached,
 * RankRefreshTask starts if the network is available; otherwise a toast is shown.
 */
package com.ixlalia.rank;

import com.ixlalia.app.EncryptedDataStore;
import com.ixlalia.data.api.DataInfo;
import com.ixlalia.util.BackgroundJob;
import com.ixlalia.util.DeviceUtils;
import com.ixlalia.util.Logger;
import com.ixlalia.util.TaskRunner;
import com.ixlalia.util.ToastUtils;

final class RankLoadTask extends BackgroundJob {

	final RankActivity activity;

	RankLoadTask(RankActivity activity) {
		this.activity=activity;
	}

	@Override
	public Object compute() {
		return EncryptedDataStore.restoreData("wtrank", DataInfo.class);
	}

	@Override
	public void onResult(Object obj) {
		DataInfo dataInfo = (DataInfo) obj;
		if (dataInfo != null) {
			// Stored before RankRefreshTask starts, because that task passes activity.dataInfo to
			// RankApi.fetch.
			activity.dataInfo = dataInfo;
			Logger.debug("restoreDataInfo", dataInfo.isStale() + ":"+ activity.userInfo.bestScore);
			// 数据过时或分数有变更时重新联网获取
			if (dataInfo.isStale()|| activity.userInfo.bestScore != dataInfo.myRecord.bestScore) {
				if (DeviceUtils.isNetworkAvailable(activity)) {
					activity.showLoading();
					TaskRunner.execute(new RankRefreshTask(activity));
				} else {
					ToastUtils.show2(activity, "当前网络不可用");
				}
			}
			activity.refreshData(dataInfo);// 刷新UI
		} else {
			if (DeviceUtils.isNetworkAvailable(activity)) {
				activity.showLoading();
				TaskRunner.execute(new RankRefreshTask(activity));
			} else {
				ToastUtils.show2(activity, "当前网络不可用");
			}
		}
	}
}
