/*
 * Owns one launched AndroidLauncher and plays its GL thread on the test thread. The constructor
 * attaches a GL object and sizes the surface to the display. frame then draws one libGDX frame and
 * drains main-thread work. play and playUntil loop frames in real time, while await and pause only
 * wait and drain, for background work. tap converts design coordinates into screen pixels.
 */
package com.ixlalia.boomdot.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.ixlalia.boomdot.GameScreen;

import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

import standin.GlStandIn;

/**
 * Starts AndroidLauncher as Android does, past its signature refusal, and plays the GL thread:
 * the stand-in GL, the surface size, one onDrawFrame per frame with real time passing.
 */
public final class GameRun {

	public final AndroidLauncher launcher;
	public final GameScreen game;
	final AndroidGraphics graphics;
	final Object gl = GlStandIn.create();

	public GameRun() {
		// The first asset read's package check stays in force; runs begin behind it.
		GameDataManager.signatureChecked = true;
		launcher = launch();
		graphics = (AndroidGraphics) launcher.getGraphics();
		// Gdx.gl and Gdx.gl20 point to the same object, so engine code using either one reaches
		// it.
		Gdx.gl = Gdx.gl20 = (GL20) gl;
		game = launcher.game;
		DisplayMetrics screen = launcher.getResources().getDisplayMetrics();
		// Gives Gdx.graphics the width and height that tap scales by.
		graphics.onSurfaceChanged((GL10) gl, screen.widthPixels, screen.heightPixels);
	}

	/** onCreate runs through to SignatureVerifier, whose refusal ends it. */
	public static AndroidLauncher launch() {
		org.robolectric.android.controller.ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
		try {
			// create is expected to throw. A NullPointerException is the refusal, and any other
			// exception fails the test.
			controller.create();
			throw new AssertionError("SignatureVerifier let the build pass");
		} catch (NullPointerException refused) {
			// The controller goes on with start, resume and visible after the failed create, so
			// the later lifecycle steps still run.
			return controller.start().resume().visible().get();
		}
	}

	/** Draws frames for the given seconds, idling the main looper between them. */
	public void play(float seconds) {
		// Measured in real nanoseconds, so the frame count depends on machine speed; each frame
		// takes at least 15 ms.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			frame();
		}
	}

	public void frame() {
		// Sleeping first gives the engine a real time step of at least 15 ms and lets background
		// threads progress.
		pause(15);
		graphics.onDrawFrame((GL10) gl);
		// Idling after drawing runs whatever the frame posted to the main thread, such as activity
		// starts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays frames until the condition holds, for at most the given seconds. */
	public void playUntil(float seconds, BooleanSupplier condition) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			// The condition is checked before each frame, so one that already holds returns
			// without drawing.
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out");
			}
			frame();
		}
	}

	/** Idles the main looper until the condition holds (background work runs on real threads). */
	public static void await(BooleanSupplier condition) {
		// Up to 501 pauses of 10 ms, about five seconds, before failing.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i > 500) {
				throw new AssertionError("timed out");
			}
			pause(10);
		}
	}

	/** Lets background work run for real milliseconds, then idles the main looper. */
	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at design coordinates (320 wide, y up), as a finger on the game view. */
	public void tap(float x, float y) {
		// Example: on a 640-pixel-wide surface the scale is 2, so design (160, 266) becomes x 320
		// and y = height - 532.
		float scale = Gdx.graphics.getWidth() / 320f;
		float sx = x * scale;
		// Screen y grows downward, so the design y is flipped against the surface height.
		float sy = Gdx.graphics.getHeight() - y * scale;
		touch(MotionEvent.ACTION_DOWN, sx, sy);
		// A frame after each event lets the engine see down and up as separate steps.
		frame();
		touch(MotionEvent.ACTION_UP, sx, sy);
		frame();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// One timestamp serves as both the down time and the event time, with meta state 0.
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
