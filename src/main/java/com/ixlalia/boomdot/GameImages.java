/*
 * Loads and owns the game's textures and color font as static fields. Textures come from internal
 * files when useDesktopLoader is set. Otherwise they come from encoded bytes that loadAssetBytes
 * first fetches through the host callback, so on that path loadAssetBytes must run before
 * loadTextures. Each byte array is dropped right after its texture is built. The loaded flags make
 * each loader run only once until disposeAll clears them. setScale needs loadTitleFont to have run
 * first, since colorFont is only set there.
 */
package com.ixlalia.boomdot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.io.IOException;

public final class GameImages
{
	/**
	 * Chooses the texture source in createTexture and makes loadAssetBytes return at once when
	 * true, so it must be set before the loaders run.
	 */
	public static boolean useDesktopLoader = false;
	/**
	 * Once-only guards for the three loaders; disposeAll resets all three to false.
	 */
	private static boolean fontLoaded = false;
	private static boolean texturesLoaded = false;
	private static boolean assetBytesLoaded = false;

	// Loads from a file handle when useDesktopLoader is set, otherwise decodes the preloaded bytes.
	private static final Texture createTexture(String path, byte[] bytes)
	{
		// Stays null when decoding throws IOException, so any texture field can be null. In byte
		// mode, bytes must be non-null, or bytes.length throws.
		Texture localObject;
		if (useDesktopLoader) {
			localObject = new Texture(Gdx.files.internal(path));
		} else {
			try
			{
				// Decodes the whole array, from offset 0 to bytes.length, into a pixmap that the
				// Texture is then built from.
				Pixmap pixmap = new Pixmap(new Gdx2DPixmap(bytes, 0, bytes.length, 0));
				localObject = new Texture(pixmap);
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
	 * Loads the font and titleV from internal files on either loader path, unlike the textures
	 * built in loadTextures, and does so only once.
	 */
	public static void loadTitleFont() {
		if (!fontLoaded) {
			fontLoaded = true;
			colorFont = new BitmapFont(Gdx.files.internal("font/colorfont.fnt"));
			// Linear filtering on the font's page texture keeps glyphs smooth when setScale
			// enlarges or shrinks them.
			colorFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			titleV = new Texture(Gdx.files.internal("img/titlev.png"));
			setLinearFilter(new Texture[] { titleV });
		}
	}
	
	/**
	 * Null entries are skipped, which matters because createTexture returns null when decoding
	 * fails.
	 */
	private static void setLinearFilter(Texture... textures)
	{
		for (Texture texture : textures) {
			if (texture != null) {
				texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
		}
	}
	
	/**
	 * Returns null when no host callback is registered; in byte mode that null later reaches
	 * createTexture.
	 */
	private static final byte[] readAsset(String paramString) {
		if (GameHolder.listener != null) {
			return GameHolder.listener.readAsset(paramString);
		}
		return null;
	}
	
	/**
	 * Builds every texture except titleV, which loadTitleFont owns.
	 */
	public static void loadTextures()
	{
		// The flag is set before any texture is built, so a second call returns at once even if
		// the first one threw partway.
		if (!texturesLoaded) {
			texturesLoaded = true;
		} else {
			return;
		}
		
		reddot = createTexture("img/reddot.png", redDotFileBytes);
		// Each byte field is cleared right after its texture is built, so the encoded data is not
		// kept alongside the texture.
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
		// Only the title, game-over, start, rank, share and score background textures get linear
		// filtering; the dots, squares and circles keep the filter Texture has by default.
		setLinearFilter(new Texture[] { title, gameOver, bigStart, scoreBackground });
		setLinearFilter(new Texture[] { rank, rankPressed, smallStart, smallStartPressed, share, sharePressed });
	}
	
	/**
	 * Fetches the encoded image bytes through the host callback for loadTextures to decode later;
	 * it does nothing in desktop mode or after the first call.
	 */
	public static void loadAssetBytes()
	{
		if (!assetBytesLoaded && !useDesktopLoader) {
			assetBytesLoaded = true;
		} else {
			return;
		}
		// Each path here matches the path loadTextures passes to createTexture together with the
		// same byte field.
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
		// When this runs before loadTextures these texture fields are still null, and
		// setLinearFilter skips them.
		setLinearFilter(new Texture[] { title, gameOver, bigStart, scoreBackground });
		setLinearFilter(new Texture[] { rank, rankPressed, smallStart, smallStartPressed, share, sharePressed });
	}
	
	/**
	 * Divides the given size by 96 to get the font scale, so setScale(48) gives 0.5 and
	 * setScale(96) gives 1; the font data is only rescaled when either axis differs from that
	 * value.
	 */
	public static final void setScale(float scale) {
		scale /= 96.0F;
		BitmapFontData data = colorFont.getData();
		if ((data.scaleX != scale) || (data.scaleY != scale)) {
			data.setScale(scale);
		}
	}
	
	/**
	 * Disposes the font and every texture, then clears the loaded flags so the loaders can run
	 * again; every field must be non-null here because none is checked, and the disposed objects
	 * stay in the fields.
	 */
	public static final void disposeAll() {
		colorFont.dispose();
		reddot.dispose();
		redRestart.dispose();
		redRestartPressed.dispose();
		squareBlue.dispose();
		squareGreen.dispose();
		squareRed.dispose();
		squareYellow.dispose();
		circleBlue.dispose();
		circleGreen.dispose();
		circleRed.dispose();
		circleYellow.dispose();
		title.dispose();
		titleV.dispose();
		gameOver.dispose();
		bigStart.dispose();
		rank.dispose();
		rankPressed.dispose();
		share.dispose();
		sharePressed.dispose();
		smallStart.dispose();
		smallStartPressed.dispose();
		scoreBackground.dispose();
		fontLoaded = false;
		texturesLoaded = false;
		assetBytesLoaded = false;
	}
	
	/**
	 * Encoded image bytes for byte mode, filled by loadAssetBytes and set back to null by
	 * loadTextures once decoded.
	 */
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

	/**
	 * Read directly by drawing code; each is null until loaded, or stays null after a failed
	 * decode.
	 */
	public static Texture reddot;
	public static Texture redRestart;
	public static Texture redRestartPressed;
	public static Texture squareBlue;
	public static Texture squareGreen;
	public static Texture squareRed;
	public static Texture squareYellow;
	public static Texture circleBlue;
	public static Texture circleGreen;
	public static Texture circleRed;
	public static Texture circleYellow;
	public static Texture title;
	public static Texture titleV;
	public static Texture gameOver;
	public static Texture bigStart;
	public static Texture rank;
	public static Texture rankPressed;
	public static Texture share;
	public static Texture sharePressed;
	public static Texture smallStart;
	public static Texture smallStartPressed;
	public static Texture scoreBackground;

	/**
	 * Set only by loadTitleFont; setScale and disposeAll dereference it.
	 */
	public static BitmapFont colorFont;
}
