/*
 * Defines a single no-argument callback, the type that GameCallback.setAction takes.
 */
package com.ixlalia.boomdot;

public abstract interface Action
{
	public abstract void run();
}
