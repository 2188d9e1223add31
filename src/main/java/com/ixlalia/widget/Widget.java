/*
 * A positioned rectangle that widgets build on, hit-tested by contains().
 */
package com.ixlalia.widget;

public abstract class Widget {
	public float x;
	public float y;

	public int width, height;
	public int layer;
	
	public Widget(){
		this.x=0.f;
		this.y=0.f;
	}

	public final void setSize(int w, int h) {
		this.width = w;
		this.height = h;
	}

	public final boolean contains(float x, float y) {
		final float fx = this.x;
		final float fy = this.y;

		// Bounds are half-open: with x 10 and width 20, x 10 hits but 30 misses, so adjacent
		// widgets never both match.
		return fx <= x && x < fx + width && fy <= y && y < fy + height;
	}

}
