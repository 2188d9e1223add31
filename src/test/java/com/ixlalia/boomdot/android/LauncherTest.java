package com.ixlalia.boomdot.android;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launch() {
		GameRun run = new GameRun();
		run.play(2);
		assertNotNull(run.launcher.game.restartScreen);
	}
}
