/*
 * Holds the camera TouchInputProcessor unprojects touches through; set before input.
 */
package com.ixlalia.input;

import com.badlogic.gdx.graphics.Camera;

public final class CameraHolder {
	public static Camera camera;
}
