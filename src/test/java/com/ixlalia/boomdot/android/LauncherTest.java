/*
 * Checks the Android side around the game against a local game server, built fresh before each
 * test and stopped after it. The tests launch the activity through GameRun.launch, then watch
 * results that arrive later on background threads with await. They also advance the main looper's
 * clock with idleFor to test timed banner refreshes without real waiting. Preferences written by
 * the app, such as vsr_c_update and game_user, are read back through PrefsHelper.
 */
package com.ixlalia.boomdot.android;

import static com.ixlalia.boomdot.android.GameRun.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import com.ixlalia.app.PrefsHelper;
import com.ixlalia.app.ShareApplication;
import com.ixlalia.boomdot.GameHolder;
import com.ixlalia.boomdot.Settings;
import com.ixlalia.data.DateUtils;
import com.ixlalia.getcolor.R;
import com.ixlalia.rank.RankActivity;
import com.ixlalia.util.IoUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.GameServer;

/**
 * The Android shell: launch, best score, ads, the daily report and asset reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	GameServer server;

	@Before
	public void startServer() throws Exception {
		// A new instance per test, so its recorded reports start empty.
		server = new GameServer(8599);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void launchLaysOutGameWithBannerAndLoadsAppStatus() throws Exception {
		AndroidLauncher launcher = GameRun.launch();
		RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) launcher.adBanner.getLayoutParams();
		assertSame(launcher.adBanner.getParent(), ((com.badlogic.gdx.backends.android.AndroidGraphics) launcher.getGraphics()).getView().getParent());
		// Banner height is 56 dp times the display density, for example 112 px at density 2.
		assertEquals(Math.round(56 * launcher.getResources().getDisplayMetrics().density), banner.height);
		// Pinned to the bottom of the same layout that holds the game view.
		assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// appStatus is filled after launch by background work, so the test waits for it.
		await(() -> ShareApplication.appStatus != null);
		// The message comes from the server's reply.
		assertEquals("0 players", ShareApplication.appStatus.message);
		// Once the collector takes the launcher, getInstance has none to give.
		java.lang.reflect.Field instanceRef = AndroidLauncher.class.getDeclaredField("instanceRef");
		instanceRef.setAccessible(true);
		((java.lang.ref.WeakReference<?>) instanceRef.get(null)).clear();
		assertEquals(null, AndroidLauncher.getInstance());
	}

	@Test
	public void dailyReportGoesOnceADayAfterAnAnswer() throws Exception {
		// With the server down the report gets no answer, so nothing may be stored.
		server.stop();
		GameRun.launch();
		// A fixed wait, since nothing signals that a write did not happen.
		GameRun.pause(500);
		assertEquals(null, PrefsHelper.getString2("vsr_c_update"));
		server = new GameServer(8599);
		// With the server up again, a second launch must send the report and store today.
		GameRun.launch();
		String today = DateUtils.formatNow("yyyyMMdd");
		await(() -> today.equals(PrefsHelper.getString2("vsr_c_update")));
		// Exactly one report reached the server.
		assertEquals(1, server.reports.size());
		assertEquals(today, server.reports.get(0).getString("date"));
		// A third launch on the same day finds today stored and sends nothing.
		GameRun.launch();
		GameRun.pause(500);
		assertEquals(1, server.reports.size());
	}

	@Test
	public void bestScoreIsSavedOnChangeAndSeedsTheNextStart() {
		assertEquals(0, Settings.height);
		Settings.height = 7;
		// onNewHighScore saves the best, and init reads it back into Settings.height.
		GameHolder.listener.onNewHighScore();
		GameDataManager.init();
		assertEquals(7, Settings.height);
		// Saved text that cannot be read as a record.
		PrefsHelper.putString("game_user", "not a record");
		// The record already holds 7, so setBestScore(7) changes nothing and writes nothing,
		// leaving the unreadable text in place.
		GameDataManager.user.setBestScore(7);
		assertEquals("not a record", PrefsHelper.getString2("game_user"));
		// init cannot read the record and falls back to a best of 0.
		GameDataManager.init();
		assertEquals(0, Settings.height);
	}

	@Test
	public void bannersShowAndRefreshOnlyWhileResumed() {
		AndroidLauncher launcher = GameRun.launch();
		// No banner right after launch; one appears within six seconds of looper time.
		assertEquals(0, launcher.adBanner.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(1, launcher.adBanner.getChildCount());

		ActivityController<RankActivity> rank = Robolectric.buildActivity(RankActivity.class).setup();
		RelativeLayout container = rank.get().findViewById(R.id.feiwo_banner_ll);
		Object shown = container.getChildAt(0);
		// While the activity is paused, 60 s of looper time must not swap the banner.
		rank.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertSame(shown, container.getChildAt(0));
		rank.resume();
		// After resume, 30 s is enough for a refresh to replace it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertNotSame(shown, container.getChildAt(0));
	}

	@Test
	public void assetsAreReadThroughTheHostBehindItsPackageCheck() throws Exception {
		// Turns the check back on so that the first read goes through it.
		GameDataManager.signatureChecked = false;
		try {
			// The check refuses here, and the refusal surfaces as a NullPointerException.
			GameHolder.listener.readAsset("img/title.png");
			fail("the package check let another package read");
		} catch (NullPointerException refused) {
		}
		// The next read must return exactly the asset's bytes, compared with a direct read through
		// AssetManager.
		byte[] file = IoUtils.readBytes(ShareApplication.getInstance().getAssets().open("img/title.png"));
		assertArrayEquals(file, GameHolder.listener.readAsset("img/title.png"));
	}
}
