package com.ixlalia.input;

import com.badlogic.gdx.math.g;
import com.badlogic.gdx.o;
import com.ixlalia.widget.TextureButton;

public final class TouchInputProcessor implements o {

	static String TAG = "BaseInputProcetor";
	static g touchPoint = new g();

	@Override
	public boolean a(int x, int y) {

		if (ButtonManager.activeButton != null) {
			touchPoint.a = x;
			touchPoint.b = y;
			CameraHolder.camera.a(touchPoint);
			if (ButtonManager.activeButton.contains(touchPoint.a, touchPoint.b)) {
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
	public boolean a(int x, int y, int pointer) {

		if (ButtonManager.activeButton != null) {
			ButtonManager.activeButton.reset();
			ButtonManager.activeButton = null;
		}
		String downMessage = "touchDown:" + x + "," + y + ";" + pointer;
		touchPoint.a = x;
		touchPoint.b = y;
		CameraHolder.camera.a(touchPoint);

		String unprojectMessage = "touchDown-unproject:" + touchPoint.a + "," + touchPoint.b + ";" + pointer;
		float touchX = touchPoint.a;
		float touchY = touchPoint.b;

		for (TextureButton btn : ButtonManager.buttons) {
			if (btn.contains(touchX, touchY)) {
				btn.press();
				ButtonManager.activeButton = btn;
				String buttonMessage = "touchDown-touchButton:" + touchPoint.a + "," + touchPoint.b + ";" + pointer;
				break;
			}
		}
		return ButtonManager.activeButton != null;
	}

}
