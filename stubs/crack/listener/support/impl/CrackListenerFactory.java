package crack.listener.support.impl;

import android.app.Activity;

import com.ixlalia.crackdef.GameCrackColor;
import com.ixlalia.crackdef.GameCrackListener;

/**
 * Stand-in for the outside anti-tamper library: runs the task it is handed at once and supplies
 * the play field's numbers (ball radius 24, ring gap 10, 4 rings, ring row at 80, slot gap 10, so
 * that the ring row sits under the four ball columns of the 320-wide design screen).
 */
public final class CrackListenerFactory {

	public static GameCrackListener create(Activity activity) {
		return new GameCrackListener() {
			@Override
			public void doGameCrack(Object context, Runnable task) {
				task.run();
			}

			@Override
			public GameCrackColor getGameCrackColor(Object context) {
				return new GameCrackColor(24, 10, 4, 80, 10);
			}
		};
	}
}
