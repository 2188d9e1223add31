/*
 * BackgroundJob that loads the app status in compute and stores it in ShareApplication.appStatus
 * in onResult; a null result leaves the previous value in place. AndroidLauncher starts it from
 * onCreate.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.app.ShareApplication;
import com.ixlalia.data.AppStatus;
import com.ixlalia.data.AppStatusLoader;
import com.ixlalia.util.BackgroundJob;

final class UserInfoTask extends BackgroundJob
{
	final AndroidLauncher launcher;

	UserInfoTask(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final Object compute() {
		return AppStatusLoader.load();
	}

	@Override
	public final void onResult(Object data) {
		AppStatus info = (AppStatus) data;
		if(info != null) {
			ShareApplication.appStatus = info;
		}
	}
}
