package com.ixlalia.boomdot;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.o;
import com.badlogic.gdx.graphics.t;
import com.badlogic.gdx.graphics.v;

import java.io.IOException;

/**
 * Static image and font cache. Each of the three flags makes its load step run once, until
 * disposeAll() clears them.
 */
public final class GameImages
{
	public static boolean useDesktopLoader = false;
	private static boolean fontLoaded = false;
	private static boolean texturesLoaded = false;
	private static boolean assetBytesLoaded = false;

	// Loads from a file handle when useDesktopLoader is set, otherwise decodes the preloaded bytes.
	private static final t createTexture(String paramString, byte[] path)
	{
		// Stays null when decoding throws IOException, so any texture field can be null. In byte
		// mode, path must be non-null, or path.length throws.
		t localObject;
		if (useDesktopLoader) {
			localObject = new t(com.badlogic.gdx.h.e.b(paramString));
		} else {
			try
			{
				o pixmap = new o(new Gdx2DPixmap(path, path.length));
				localObject = new t(pixmap);
			}
			catch (IOException localIOException)
			{
				localIOException.printStackTrace();
				localObject = null;
			}
		}
		return localObject;
	}
	
	/**
	 * Always loads from file handles, whatever useDesktopLoader says. The flag is set before
	 * loading, so a load that fails is not retried.
	 */
	public static void loadTitleFont() {
		if (!fontLoaded) {
			fontLoaded = true;
			colorFont = new b(com.badlogic.gdx.h.e.b("font/colorfont.fnt"));
			colorFont.b.c().f.b(v.Linear, v.Linear);
			titleV = new t(com.badlogic.gdx.h.e.b("img/titlev.png"));
			titleV.d().f();
			setLinearFilter(new t[] { titleV });
		}
	}
	
	private static void setLinearFilter(t... textures)
	{
		for (t texture : textures) {
			if (texture != null) {
				texture.b(v.Linear, v.Linear);
			}
		}
	}
	
	/**
	 * Returns null when no listener is set. createTexture then fails on that null in byte mode.
	 */
	private static final byte[] readAsset(String paramString) {
		if (GameHolder.listener != null) {
			return GameHolder.listener.readAsset(paramString);
		}
		return null;
	}
	
	/**
	 * Needs loadAssetBytes() first unless useDesktopLoader is set.
	 */
	public static void loadTextures()
	{
		if (!texturesLoaded) {
			texturesLoaded = true;
		} else {
			return;
		}
		
		// Each byte array is set to null right after decoding, so the memory can be freed.
		// Building these again from bytes means running loadAssetBytes() again, and its flag
		// blocks that until disposeAll().
		reddot = createTexture("img/reddot.png", redDotFileBytes);
		redDotFileBytes = null;
		redRestart = createTexture("img/redrestart.png", redRestartBytes);
		redRestartBytes = null;
		redRestartPressed = createTexture("img/redrestartp.png", reddotBytes);
		reddotBytes = null;
		squareBlue = createTexture("img/squareblue.png", squareBlueBytes);
		squareBlueBytes = null;
		squareGreen = createTexture("img/squaregreen.png", squareGreenBytes);
		squareGreenBytes = null;
		squareRed = createTexture("img/squarered.png", squareRedBytes);
		squareRedBytes = null;
		squareYellow = createTexture("img/squareyellow.png", squareYellowBytes);
		squareYellowBytes = null;
		circleBlue = createTexture("img/circleblue.png", circleBlueBytes);
		circleBlueBytes = null;
		circleGreen = createTexture("img/circlegreen.png", circleGreenBytes);
		circleGreenBytes = null;
		circleRed = createTexture("img/circlered.png", circleRedBytes);
		circleRedBytes = null;
		circleYellow = createTexture("img/circleyellow.png", circleYellowBytes);
		circleYellowBytes = null;
		title = createTexture("img/title.png", titleBytes);
		titleBytes = null;
		gameOver = createTexture("img/gameover.png", gameOverBytes);
		gameOverBytes = null;
		bigStart = createTexture("img/bigstart.png", bigStartBytes);
		bigStartBytes = null;
		rank = createTexture("img/rank.png", rankBytes);
		rankBytes = null;
		rankPressed = createTexture("img/rankped.png", rankPressedBytes);
		rankPressedBytes = null;
		share = createTexture("img/share.png", shareBytes);
		shareBytes = null;
		sharePressed = createTexture("img/shareped.png", sharePressedBytes);
		sharePressedBytes = null;
		smallStart = createTexture("img/smallstart.png", smallStartBytes);
		smallStartBytes = null;
		smallStartPressed = createTexture("img/smallstartped.png", smallStartPressedBytes);
		smallStartPressedBytes = null;
		scoreBackground = createTexture("img/scorebg.png", scoreBackgroundBytes);
		scoreBackgroundBytes = null;
		setLinearFilter(new t[] { title, gameOver, bigStart, scoreBackground });
		setLinearFilter(new t[] { rank, rankPressed, smallStart, smallStartPressed, share, sharePressed });
	}
	
	public static void loadAssetBytes()
	{
		// In desktop mode nothing is read, and the flag stays false.
		if (!assetBytesLoaded && !useDesktopLoader) {
			assetBytesLoaded = true;
		} else {
			return;
		}
		redDotFileBytes = readAsset("img/reddot.png");
		redRestartBytes = readAsset("img/redrestart.png");
		reddotBytes = readAsset("img/redrestartp.png");
		squareBlueBytes = readAsset("img/squareblue.png");
		squareGreenBytes = readAsset("img/squaregreen.png");
		squareRedBytes = readAsset("img/squarered.png");
		squareYellowBytes = readAsset("img/squareyellow.png");
		circleBlueBytes = readAsset("img/circleblue.png");
		circleGreenBytes = readAsset("img/circlegreen.png");
		circleRedBytes = readAsset("img/circlered.png");
		circleYellowBytes = readAsset("img/circleyellow.png");
		titleBytes = readAsset("img/title.png");
		gameOverBytes = readAsset("img/gameover.png");
		bigStartBytes = readAsset("img/bigstart.png");
		rankBytes = readAsset("img/rank.png");
		rankPressedBytes = readAsset("img/rankped.png");
		shareBytes = readAsset("img/share.png");
		sharePressedBytes = readAsset("img/shareped.png");
		smallStartBytes = readAsset("img/smallstart.png");
		smallStartPressedBytes = readAsset("img/smallstartped.png");
		scoreBackgroundBytes = readAsset("img/scorebg.png");
		// If loadTextures() has not run yet, these fields are all null and setLinearFilter skips
		// them.
		setLinearFilter(new t[] { title, gameOver, bigStart, scoreBackground });
		setLinearFilter(new t[] { rank, rankPressed, smallStart, smallStartPressed, share, sharePressed });
	}
	
	/**
	 * The scale is relative to 96. For example, 192 gives 2.0 and 48 gives 0.5.
	 */
	public static final void setScale(float scale) {
		scale /= 96.0F;
		c localc = colorFont.a;
		// Does nothing when both values already equal the new scale.
		if ((localc.m != scale) || (localc.n != scale)) {
			c localc1 = colorFont.a;
			if (scale == 0.0F) {
				throw new IllegalArgumentException("scaleX cannot be 0.");
			}
			if (scale == 0.0F) {
				throw new IllegalArgumentException("scaleY cannot be 0.");
			}
			// Factors are taken against the current values, so going from 0.5 to 1.0 multiplies by
			// 2.
			float f1 = scale / localc1.m;
			float f2 = scale / localc1.n;
			localc1.h *= f2;
			localc1.q = (localc1.q * f1);
			localc1.r *= f2;
			localc1.i *= f2;
			localc1.j *= f2;
			localc1.k *= f2;
			localc1.l *= f2;
			localc1.d *= f2;
			localc1.g *= f2;
			localc1.f *= f2;
			localc1.e *= f2;
			localc1.m = scale;
			localc1.n = scale;
		}
	}
	
	/**
	 * Every field here must be non-null, or this throws NullPointerException. That includes
	 * titleV, which only loadTitleFont() sets.
	 */
	public static final void disposeAll() {
		colorFont.b();
		reddot.b();
		redRestart.b();
		redRestartPressed.b();
		squareBlue.b();
		squareGreen.b();
		squareRed.b();
		squareYellow.b();
		circleBlue.b();
		circleGreen.b();
		circleRed.b();
		circleYellow.b();
		title.b();
		titleV.b();
		gameOver.b();
		bigStart.b();
		rank.b();
		rankPressed.b();
		share.b();
		sharePressed.b();
		smallStart.b();
		smallStartPressed.b();
		scoreBackground.b();
		// Clearing the flags allows a reload. The byte arrays were already dropped, so byte mode
		// needs loadAssetBytes() before loadTextures().
		fontLoaded = false;
		texturesLoaded = false;
		assetBytesLoaded = false;
	}
	
	private static byte[] redDotFileBytes;
	private static byte[] redRestartBytes;
	private static byte[] reddotBytes;
	private static byte[] squareBlueBytes;
	private static byte[] squareGreenBytes;
	private static byte[] squareRedBytes;
	private static byte[] squareYellowBytes;
	private static byte[] circleBlueBytes;
	private static byte[] circleGreenBytes;
	private static byte[] circleRedBytes;
	private static byte[] circleYellowBytes;
	private static byte[] titleBytes;
	private static byte[] gameOverBytes;
	private static byte[] bigStartBytes;
	private static byte[] rankBytes;
	private static byte[] rankPressedBytes;
	private static byte[] shareBytes;
	private static byte[] sharePressedBytes;
	private static byte[] smallStartBytes;
	private static byte[] smallStartPressedBytes;
	private static byte[] scoreBackgroundBytes;

	public static t reddot;
	public static t redRestart;
	public static t redRestartPressed;
	public static t squareBlue;
	public static t squareGreen;
	public static t squareRed;
	public static t squareYellow;
	public static t circleBlue;
	public static t circleGreen;
	public static t circleRed;
	public static t circleYellow;
	public static t title;
	public static t titleV;
	public static t gameOver;
	public static t bigStart;
	public static t rank;
	public static t rankPressed;
	public static t share;
	public static t sharePressed;
	public static t smallStart;
	public static t smallStartPressed;
	public static t scoreBackground;

	public static b colorFont;
}
