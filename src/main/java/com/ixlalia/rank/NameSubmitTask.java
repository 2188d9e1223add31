/*
 * Background job that submits the validated nickname through RankApi.fetch using the dialog's
 * mode. Back in onResult it restores the OK button and hides the spinner. A failed reply shows its
 * message as a toast and in the error label, success closes the dialog and hands the data to
 * refreshData, and null reports a network error.
 */
package com.ixlalia.rank;

import android.view.View;

import com.ixlalia.data.api.DataInfo;
import com.ixlalia.data.api.RankApi;
import com.ixlalia.util.BackgroundJob;
import com.ixlalia.util.ToastUtils;

final class NameSubmitTask extends BackgroundJob {

	final NameDialog dialog;
	final String nickname;

	NameSubmitTask(NameDialog dialog,String nickname) {
		this.dialog = dialog;
		this.nickname=nickname;
	}

	@Override
	public Object compute() {
		return RankApi.fetch(null, dialog.dialogMode, true, nickname);
	}

	@Override
	public void onResult(Object obj) {
		DataInfo data = (DataInfo) obj;
		dialog.okButton.setVisibility(View.VISIBLE);
		dialog.owner.hideLoading();
		if (data != null) {
			if (!data.success) {// 提交昵称失败
				ToastUtils.show2(dialog.owner, data.message);
				dialog.errorText.setVisibility(View.VISIBLE);
				dialog.errorText.setText("错误:" + data.message);
			} else {
				dialog.hide();
				dialog.owner.refreshData(data);
			}
		} else {
			ToastUtils.show2(dialog.owner, "网络异常");
		}
	}

}
