/*
 * Holds five public fields filled once by the constructor, in order a to e; nothing here checks or
 * derives them.
 */
package com.ixlalia.crackdef;

/**
 * The play field's numbers, as RotatingRing reads them.
 */
public final class GameCrackColor {
	/** Ball radius. */
	public int a;
	/** Ring gap. */
	public int b;
	/** Ring count. */
	public int c;
	/** Height of the ring row. */
	public int d;
	/** Gap between ring slots. */
	public float e;

	/**
	 * Arguments map to fields by position, so swapping two ints still compiles but changes the
	 * play field.
	 */
	public GameCrackColor(int a, int b, int c, int d, float e) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
	}
}
