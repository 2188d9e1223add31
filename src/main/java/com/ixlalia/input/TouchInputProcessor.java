/*
 * Turns libGDX touches into button clicks. touchDown unprojects the screen point through
 * CameraHolder.camera, presses the first registered button containing it and records it as
 * ButtonManager.activeButton. touchUp fires that button's listener only if the release lands
 * inside it, then un-presses and clears it. Both return true only when a button is involved.
 */
package com.ixlalia.input;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector3;
import com.ixlalia.widget.TextureButton;

public final class TouchInputProcessor extends InputAdapter {

	static String TAG = "BaseInputProcetor";
	/**
	 * A reused scratch vector; unproject overwrites its x and y in place.
	 */
	static Vector3 touchPoint = new Vector3();

	@Override
	public boolean touchUp(int x, int y, int pointer, int mouseButton) {

		if (ButtonManager.activeButton != null) {
			touchPoint.x = x;
			touchPoint.y = y;
			CameraHolder.camera.unproject(touchPoint);
			if (ButtonManager.activeButton.contains(touchPoint.x, touchPoint.y)) {
				TextureButton button = ButtonManager.activeButton;
				if (button.listener != null) {
					button.listener.onClick(button);
				}
			}
			ButtonManager.activeButton.reset();
			ButtonManager.activeButton = null;
			return true;
		}
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int mouseButton) {

		// A new touch-down cancels any earlier press without firing a click; pointer is never
		// compared.
		if (ButtonManager.activeButton != null) {
			ButtonManager.activeButton.reset();
			ButtonManager.activeButton = null;
		}
		String downMessage = "touchDown:" + x + "," + y + ";" + pointer;
		touchPoint.x = x;
		touchPoint.y = y;
		CameraHolder.camera.unproject(touchPoint);

		String unprojectMessage = "touchDown-unproject:" + touchPoint.x + "," + touchPoint.y + ";" + pointer;
		float touchX = touchPoint.x;
		float touchY = touchPoint.y;

		// The first match in list order wins, so overlapping buttons go to the one added earlier.
		for (TextureButton btn : ButtonManager.buttons) {
			if (btn.contains(touchX, touchY)) {
				btn.press();
				ButtonManager.activeButton = btn;
				String buttonMessage = "touchDown-touchButton:" + touchPoint.x + "," + touchPoint.y + ";" + pointer;
				break;
			}
		}
		return ButtonManager.activeButton != null;
	}

}
