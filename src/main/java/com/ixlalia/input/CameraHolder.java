package com.ixlalia.input;

public final class CameraHolder {
	public static com.badlogic.gdx.graphics.Camera camera;
}
