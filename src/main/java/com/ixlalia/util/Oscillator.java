package com.ixlalia.util;

/**
 * Held by the title layer; the pulse it draws is computed there.
 */
public final class Oscillator {
}
