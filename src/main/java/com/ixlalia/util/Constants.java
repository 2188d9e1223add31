/*
 * Holds the base server URL string used for requests.
 */
package com.ixlalia.util;

public final class Constants {
	public static final String SERVER_URL = "http://203.0.113.10:8599/actg2/";
}
