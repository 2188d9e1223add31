/*
 * Turns taps on the two half-screen zones into ring turns: widget layer 1 calls rotateRing(true),
 * layer 2 calls rotateRing(false), and any other layer is ignored.
 */
package com.ixlalia.boomdot.scene;

import com.ixlalia.boomdot.game.RotatingRing;
import com.ixlalia.widget.ClickListener;
import com.ixlalia.widget.Widget;

public final class ControlListener implements ClickListener {
	final GameLayer owner;

	public ControlListener(GameLayer owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(Widget widget) {
		// 旋转进行中时只记录下一次方向
		switch (widget.layer) {
			case 1: {
				RotatingRing ring = owner.model;
				// While a turn is running, only queuedDirection is set, and it overwrites any
				// earlier queued tap.
				if (ring.activeDirection != 0) {
					ring.queuedDirection = 1;
				} else {
					ring.activeDirection = 1;
					// GameLayer.render measures the new turn's easing from this timer.
					ring.moveTimer = 0.0f;
					ring.rotateRing(true);
				}
				break;
			}
			case 2: {
				RotatingRing ring = owner.model;
				if (ring.activeDirection != 0) {
					ring.queuedDirection = 2;
				} else {
					ring.activeDirection = 2;
					ring.moveTimer = 0.0f;
					ring.rotateRing(false);
				}
				break;
			}
		}
	}
}
