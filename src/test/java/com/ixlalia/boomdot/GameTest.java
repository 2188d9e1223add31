/*
 * Drives the whole game through GameRun, rendering real frames with real elapsed time and tapping
 * in design coordinates, then inspects public fields of GameScreen and RotatingRing. The helpers
 * build on each other: toTitle waits for the title, startRound taps its play button, and nextBall
 * waits for a falling ball. turnsToMatch and fallUntilJudged script a round so that it does not
 * depend on timing. The title is game.restartScreen, the round gameOverScreen and the result panel
 * menuScreen, as the assertions show.
 */
package com.ixlalia.boomdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixlalia.boomdot.android.GameDataManager;
import com.ixlalia.boomdot.android.GameRun;
import com.ixlalia.boomdot.game.RotatingRing;
import com.ixlalia.boomdot.scene.GameLayer;
import com.ixlalia.rank.RankActivity;
import com.ixlalia.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game as the launcher runs it: splash, title, a round, the result panel and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	GameRun run;
	GameScreen game;

	@Before
	public void launch() {
		run = new GameRun();
		game = run.game;
	}

	void toTitle() {
		// restartScreen is null until created, hence the null check. Four seconds of frames cover
		// the splash, which stays more than 1.2 s.
		run.playUntil(4, () -> game.restartScreen != null && game.currentScreen == game.restartScreen);
	}

	void startRound() {
		toTitle();
		// (160, 266) in design units, with y up, hits the title's start button.
		run.tap(160, 266);
		// The round starts on the same tap, without waiting.
		assertSame(game.gameOverScreen, game.currentScreen);
	}

	/** Plays until a new ball is falling. */
	RotatingRing nextBall() {
		RotatingRing ring = game.gameOverScreen.model;
		// Polled once per frame; fails after three seconds of real play if no ball reaches this
		// state.
		run.playUntil(3, () -> ring.paused && !ring.landed && ring.dropTimer > -50);
		return ring;
	}

	/** Left turns that bring the ball's colour under its column. */
	static int turnsToMatch(RotatingRing ring) {
		int turns = 0;
		// Zero turns means the slot right after selectedIndex already holds the ball's layer.
		// Example: when that layer sits at selectedIndex + 3, the loop stops at 2.
		while (ring.visibleRings[ring.selectedIndex + 1 + turns].layer != ring.currentBall.layer) {
			turns++;
		}
		return turns;
	}

	String startedActivity() {
		Intent next = shadowOf(run.launcher).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void splashShowsUntilImagesLoadThenTitle() {
		assertSame(game.transitionScreen, game.currentScreen);
		toTitle();
		// An elapsed time above 1.2 s shows the splash was held at least that long.
		assertTrue(game.transitionScreen.elapsed > 1.2f);
		assertNotNull(GameImages.title);
		assertNotNull(game.menuScreen);
	}

	@Test
	public void titleStartsRoundAndOpensRanking() {
		toTitle();
		// (160, 113) on the title opens the ranking, and the title stays current.
		run.tap(160, 113);
		// startedActivity consumes the intent, so each later check sees only newer launches.
		assertEquals(RankActivity.class.getName(), startedActivity());
		assertSame(game.restartScreen, game.currentScreen);
		run.tap(160, 266);
		assertSame(game.gameOverScreen, game.currentScreen);
	}

	@Test
	public void roundScoresMatchingBallsThenEndsOnMiss() {
		startRound();
		for (int score = 1; score <= 3; score++) {
			RotatingRing ring = nextBall();
			int turns = turnsToMatch(ring);
			// When three left turns would be needed, one tap at x = 240 is used instead, and the
			// guard turns < 3 skips the left-tap loop below.
			if (turns == 3) {
				run.tap(240, 200);
			}
			for (int i = 0; i < turns && turns < 3; i++) {
				run.tap(80, 200);
				// 0.2 s between taps lets each turn finish before the next one.
				run.play(0.2f);
			}
			final int expected = score;
			// Waiting for exactly this score confirms that each matched ball counted once.
			run.playUntil(3, () -> Settings.width == expected);
		}
		RotatingRing ring = nextBall();
		// With zero turns the ball already matches, so one left tap makes it miss; otherwise it
		// misses without any tap.
		if (turnsToMatch(ring) == 0) {
			run.tap(80, 200);
		}
		run.playUntil(3, () -> game.currentScreen == game.menuScreen);
		assertEquals(3, Settings.width);
		// The best follows the score, and the user record holds it too.
		assertEquals(3, Settings.height);
		assertEquals(3, GameDataManager.user.bestScore);
		// The round's end launches the ranking without a tap.
		assertEquals(RankActivity.class.getName(), startedActivity());
	}

	@Test
	public void resultPanelSharesRanksAndReplays() {
		startRound();
		RotatingRing ring = nextBall();
		// Same as the miss above, but tapping right: a ball that would match is turned away, so
		// the round scores 0.
		if (turnsToMatch(ring) == 0) {
			run.tap(240, 200);
		}
		run.playUntil(3, () -> game.currentScreen == game.menuScreen);
		// Drains the ranking launch made at the round's end, so the next check sees the share
		// chooser.
		startedActivity();
		run.play(0.4f);
		// (227, 113) on the panel is share; the chooser wraps a send intent whose text carries the
		// score 0.
		run.tap(227, 113);
		Intent chooser = shadowOf(run.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("得分为：0,"));
		// (93, 113) opens the ranking, and (160, 113) below starts a new round.
		run.tap(93, 113);
		assertEquals(RankActivity.class.getName(), startedActivity());
		run.tap(160, 113);
		assertSame(game.gameOverScreen, game.currentScreen);
	}

	@Test
	public void backLeavesRoundForTitleThenLeavesApp() {
		startRound();
		// The first back goes from the round to the title and leaves the activity running.
		run.launcher.onBackPressed();
		assertSame(game.restartScreen, game.currentScreen);
		assertFalse(run.launcher.isFinishing());
		// On the title, back finishes the activity.
		run.launcher.onBackPressed();
		assertTrue(run.launcher.isFinishing());
	}

	/** Renders the round layer directly, with the given frame time, until the ball is judged. */
	void fallUntilJudged(RotatingRing ring) {
		GameLayer layer = game.gameOverScreen;
		SpriteBatch batch = game.spriteBatch;
		// begin and end are needed because the layer draws into the shared batch outside a normal
		// frame.
		batch.begin();
		while (!ring.landed) {
			// The fixed 0.05 s step makes the fall independent of real time, so tests can set
			// fallSpeed and get exact results.
			layer.render(0.05f);
		}
		batch.end();
	}

	@Test
	public void ballIsJudgedAgainstTheRingDrawnUnderIt() {
		startRound();
		RotatingRing ring = nextBall();
		for (int i = 0; i < 4; i++) {
			// spawnBall replaces the waiting ball, and rotateRing(true) shifts visibleRings at
			// once, which the loop relies on to finish.
			ring.spawnBall();
			while (turnsToMatch(ring) > 0) {
				ring.rotateRing(true);
			}
			int score = Settings.width;
			fallUntilJudged(ring);
			// A matched ball adds exactly one point.
			assertEquals(score + 1, Settings.width);
			// Slot k + 1 of the row is drawn under ball column k (slot 7 is the last one placed).
			for (int column = 0; column < 4; column++) {
				// Column k's centre is startX plus k strides of (68 + startX), plus half of the
				// 68-wide ball.
				float centre = ring.startX + (68 + ring.startX) * column + 34;
				// Slots are 68 wide with a gap of scaleFactor; counting back (6 - column) strides
				// from slot 7 gives the left edge of slot column + 1.
				float slotX = ring.visibleRings[7].x - (6 - column) * (68 + RotatingRing.scaleFactor);
				assertTrue(slotX <= centre && centre < slotX + 68);
			}
		}
	}

	@Test
	public void eachScoreSpeedsTheFallByStepsDownToTheFloor() {
		startRound();
		RotatingRing ring = nextBall();
		// Each pair holds the speed before a scored ball and after it: 1.6 × 0.9875 = 1.58, 1.2
		// gives 1.185 and 0.8 gives 0.79, while 0.4 stays at the floor.
		float[][] steps = { { 1.6f, 1.58f }, { 1.2f, 1.185f }, { 0.8f, 0.79f }, { 0.4f, 0.4f } };
		for (float[] step : steps) {
			ring.spawnBall();
			while (turnsToMatch(ring) > 0) {
				ring.rotateRing(true);
			}
			ring.fallSpeed = step[0];
			fallUntilJudged(ring);
			assertEquals(step[1], ring.fallSpeed, 1e-4);
		}
	}

	@Test
	public void tapDuringATurnIsQueuedAndRunsAfterIt() {
		startRound();
		RotatingRing ring = nextBall();
		// clone copies the array of references, so before keeps the order the row had ahead of the
		// taps.
		ImageButton[] before = ring.visibleRings.clone();
		run.tap(80, 200);
		// The second tap arrives during the first turn and is queued as direction 1 instead of
		// applied.
		run.tap(80, 200);
		assertEquals(1, ring.queuedDirection);
		// The first tap has already shifted the row by one.
		assertSame(before[1], ring.visibleRings[0]);
		// After half a second both turns are done and nothing is queued or running; the row has
		// moved two slots.
		run.play(0.5f);
		assertEquals(0, ring.queuedDirection);
		assertEquals(0, ring.activeDirection);
		assertSame(before[2], ring.visibleRings[0]);
	}
}
