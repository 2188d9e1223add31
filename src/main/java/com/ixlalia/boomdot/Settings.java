/*
 * Stores a width and height as public static ints for shared access.
 */
package com.ixlalia.boomdot;

public final class Settings
{
    public static int width;
    public static int height;
}
