/*
 * Stateless easing map; t = 0.25 gives (1 - cos 45°) / 2, about 0.146.
 */
package com.ixlalia.anim;

/**
 * Eases 0..1 in and out along half a cosine wave: 0 gives 0, 0.5 gives 0.5 and 1 gives 1.
 */
public final class EaseFunction {

	public float apply(float t) {
		return (float) (1.0 - Math.cos(t * Math.PI)) / 2.0f;
	}
}
