/*
 * Runs RankActivity end to end against a local game server that is restarted for every test. seed
 * posts other players' scores the same way the app does, and open builds a fully set-up activity.
 * Fetches run in the background and their results arrive through the main looper, so checks wait
 * with await instead of asserting at once. Toasts are read through ShadowToast and the network
 * state is switched through the ConnectivityManager shadow.
 */
package com.ixlalia.rank;

import static com.ixlalia.boomdot.android.GameRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.app.EncryptedDataStore;
import com.ixlalia.boomdot.android.GameDataManager;
import com.ixlalia.boomdot.android.GameRun;
import com.ixlalia.boomdot.android.UserRecord;
import com.ixlalia.data.api.DataInfo;
import com.ixlalia.data.api.RankApi;
import com.ixlalia.getcolor.R;
import com.ixlalia.request.RequestSender;
import com.ixlalia.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

/**
 * The ranking screen and the nickname dialog against the game's server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

	GameServer server;

	@Before
	public void startServer() throws Exception {
		server = new GameServer(8599);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Another player's device sends its best score and nickname. */
	static void seed(String uid, String name, int score) {
		// The body is built by hand, so names must not contain quotes; type=103 is the same update
		// RankApi sends, so the server treats it as another device.
		RequestSender.send(Constants.SERVER_URL + "?type=103", "{\"uid\":\"" + uid + "\",\"name\":\"" + name + "\",\"score\":" + score + "}");
	}

	static RankActivity open() {
		// setup runs the whole lifecycle up to a visible, resumed activity.
		return Robolectric.buildActivity(RankActivity.class).setup().get();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static void submit(RankActivity rank, String name) {
		((TextView) rank.findViewById(R.id.dialog_name)).setText(name);
		rank.findViewById(R.id.dialog_ok).performClick();
	}

	@Test
	public void rankingShowsTheSortedBoardWithThePlayersPlace() {
		seed("a", "Ann", 30);
		seed("b", "Bob", 10);
		seed("c", "Cat", 20);
		// Registers Me with 15 through the app's own API, which also stores the nickname in the
		// user record.
		RankApi.fetch(null, 15, true, "Me");
		// The local best is then raised to 25; the screen must show and place Me at 25, not at the
		// 15 the server holds.
		GameDataManager.user.bestScore = 25;
		RankActivity rank = open();
		// Waits for the spinner to hide and for four rows, with Me's row at 25.
		await(() -> rank.loadingView.getVisibility() == View.GONE && rank.rankList.size() == 4 && rank.rankList.get(1).score == 25);
		// The hidden spinner has dropped its animation.
		assertNull(rank.loadingView.getAnimation());
		assertEquals("积分:25", rank.scoreText.getText().toString());
		// Place 2 follows from Ann 30 > Me 25 > Cat 20 > Bob 10.
		assertEquals("名次:2", rank.rankText.getText().toString());
		assertEquals("昵称:Me", rank.nameText.getText().toString());
		// The top three get the No. prefix, the others the bare number.
		String[] places = { "No.1", "No.2", "No.3", "4" };
		String[] names = { "Ann", "Me", "Cat", "Bob" };
		// Row backgrounds alternate between white and the item colour.
		int[] rowColours = { R.color.rank_white, R.color.rank_item_bg, R.color.rank_white, R.color.rank_item_bg };
		for (int i = 0; i < 4; i++) {
			View row = rank.adapter.getView(i, null, rank.listView);
			assertEquals(places[i], text(row, R.id.rank));
			assertEquals(names[i], text(row, R.id.name));
			// Only the top three get the focus colour for the score.
			int textColour = rank.getColor(i < 3 ? R.color.rank_text_focus : R.color.rank_row_text);
			assertEquals(textColour, ((TextView) row.findViewById(R.id.score)).getCurrentTextColor());
			assertEquals(rank.getColor(rowColours[i]), ((ColorDrawable) row.getBackground()).getColor());
		}
		// The back action finishes the screen.
		rank.findViewById(R.id.action_back).performClick();
		assertTrue(rank.isFinishing());
	}

	@Test
	public void cachedBoardIsAskedAgainOnlyWhenStale() throws Exception {
		seed("a", "Ann", 30);
		GameDataManager.user.bestScore = 15;
		// The fetch caches a fresh board as wtrank, with Ann at 30.
		RankApi.fetch(null, 15, true, "Me");
		// The server now holds 40 for Ann, but the cache is less than ten minutes old.
		seed("a", "Ann", 40);
		RankActivity fresh = open();
		await(() -> fresh.rankList.size() == 2);
		// 300 ms more shows that no second fetch replaced the cached board and the spinner did not
		// come back.
		GameRun.pause(300);
		assertEquals(30, fresh.rankList.get(0).score);
		assertEquals(View.GONE, fresh.loadingView.getVisibility());

		DataInfo stale = EncryptedDataStore.restoreData("wtrank", DataInfo.class);
		// Sets the stored time to 1 ms, far past FRESH_MILLIS, by going through JSON, since time
		// is not reachable from this package.
		stale.readJson(stale.toJson().put("time", 1).toString());
		EncryptedDataStore.saveData("wtrank", stale);
		RankActivity refreshed = open();
		// A stale cache is fetched again and shows Ann's new 40.
		await(() -> refreshed.rankList.size() == 2 && refreshed.rankList.get(0).score == 40);
	}

	@Test
	public void firstVisitAsksForANicknameUntilOneIsTaken() {
		seed("a", "Ann", 30);
		// No nickname is stored yet, so the server answers 404 and the dialog opens.
		GameDataManager.user.bestScore = 12;
		RankActivity rank = open();
		View dialog = rank.findViewById(R.id.dialog_panel);
		await(() -> dialog.getVisibility() == View.VISIBLE);
		assertEquals(12, rank.nameDialog.dialogMode);

		// A name that is blank after trimming is refused with a toast.
		submit(rank, "   ");
		assertEquals(rank.getString(R.string.rank_name_empty), ShadowToast.getTextOfLatestToast());
		// Eleven characters exceed the ten allowed.
		submit(rank, "ABCDEFGHIJK");
		assertEquals(rank.getString(R.string.rank_name_length_10), ShadowToast.getTextOfLatestToast());
		// A name with a forbidden character is refused, and the toast names the character.
		submit(rank, "我爱你");
		assertEquals("昵称不能包含“爱”", ShadowToast.getTextOfLatestToast());
		// Ann is taken on the server, so the error shows inside the dialog, which stays open.
		submit(rank, "Ann");
		await(() -> rank.nameDialog.errorText.getVisibility() == View.VISIBLE);
		assertEquals("错误:昵称“Ann”已被使用", rank.nameDialog.errorText.getText().toString());
		assertEquals(View.VISIBLE, dialog.getVisibility());

		// Surrounding spaces are trimmed, so the accepted name is Me.
		submit(rank, " Me ");
		// The dialog closes and the board now lists Me after Ann.
		await(() -> dialog.getVisibility() == View.GONE && rank.rankList.size() == 2);
		assertEquals("Me", rank.rankList.get(1).name);
		// OK is visible again for the next use.
		assertEquals(View.VISIBLE, rank.nameDialog.okButton.getVisibility());
		// The nickname was saved in the stored record.
		assertEquals("Me", UserRecord.load().name);
	}

	@Test
	public void failuresOtherThanAMissingNicknameOnlySaySo() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be restored afterwards.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// A null active network reads as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		RankActivity offline = open();
		// 100 ms lets the offline toast post, and the spinner must already be hidden.
		GameRun.pause(100);
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, offline.loadingView.getVisibility());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// With the server down the fetch gets no answer, which gives only a network-error toast
		// and no nickname dialog.
		server.stop();
		RankActivity failed = open();
		await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, failed.findViewById(R.id.dialog_panel).getVisibility());
	}
}
