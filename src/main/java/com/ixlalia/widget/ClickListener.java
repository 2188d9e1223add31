/*
 * A callback fired by TouchInputProcessor when a pressed button is released inside it.
 */
package com.ixlalia.widget;

public interface ClickListener {

	void onClick(Widget widget);
}
