/*
 * Both send overloads funnel into one blocking HttpURLConnection call, and target can first swap
 * the address's origin so every request reaches a local server instead. Every failure comes back
 * as null rather than as an exception, including timeouts, non-200 statuses and malformed
 * addresses.
 */
package com.ixlalia.request;

import com.ixlalia.util.IoUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP requests to the game's server. The system property game.server (for example
 * http://127.0.0.1:8599) replaces the scheme, host and port of every address it is handed.
 */
public final class RequestSender {

	static String target(String url) {
		String server = System.getProperty("game.server");
		if (server == null) {
			return url;
		}
		// The search for '/' starts two characters after "//" so it skips the scheme's slashes.
		// Example: with http and a one-letter host, "//" is at 5, the search starts at 7 and finds
		// the path's '/' at 8. The path and query are kept unchanged after the server prefix.
		return server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
	}

	/**
	 * GET; the answer's text, or null on failure.
	 */
	public static String send(String url) {
		return send(url, null);
	}

	/**
	 * POST of the body as UTF-8 JSON (GET when body is null); the answer's text, or null on
	 * failure.
	 */
	public static String send(String url, String body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
			// The ten-second limits on connecting and on reading keep a dead server from holding
			// the calling thread without end.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (body != null) {
				// With output enabled, HttpURLConnection sends the request as a POST.
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// getResponseCode sends the request if it has not gone yet; any status but 200 counts
			// as no answer.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return new String(IoUtils.readBytes(conn.getInputStream()), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
