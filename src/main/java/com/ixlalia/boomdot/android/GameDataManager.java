/*
 * Static holder for the loaded UserRecord and one-shot flags, plus the byte transforms used for
 * assets. init loads the record, installs PlatformBridge as GameHolder.listener and copies the
 * score into Settings.height, so it must run before the bridge's getScore or onNewHighScore.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.boomdot.GameHolder;
import com.ixlalia.boomdot.Settings;
import com.ixlalia.util.ByteUtils;
import com.ixlalia.util.HexXorCodec;
import com.ixlalia.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.UnsupportedEncodingException;

public final class GameDataManager {
	
	public static void init() {
		// Loaded before the bridge is installed, because PlatformBridge.getScore reads
		// user.bestScore.
		user = UserRecord.load();
		GameHolder.listener = new PlatformBridge();
		Settings.height = GameHolder.getScore();
	}
	
	static boolean signatureChecked = false;
	public static UserRecord user;
	static boolean rankInitialized = false;

	/**
	 * Treats the bytes as UTF-8 text, runs HexXorCodec.decode with the fixed key and turns the
	 * resulting string back into bytes; null input returns null.
	 */
	public static byte[] encrypt(byte[] inData) {
		if(inData == null) return null;
		String temp;
		try {
			temp = new String(inData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			temp =  new String(inData);
			e.printStackTrace();
		}
		String hexString = HexXorCodec.decode(temp, "YOUR_ASSET_KEY");
		byte[] keyData = ByteUtils.fromString(hexString);
		return keyData;
	}
	
	/**
	 * Expects a big-endian 4-byte length, then that many header bytes that are decoded with the
	 * key, then plain UTF-8 text up to the end; both parts are joined and turned into bytes. For
	 * example a prefix 00 00 00 10 means a 16-byte header. Any exception, such as one from a
	 * negative length, returns the input unchanged.
	 */
	static byte[] decrypt(byte[] inData) {
		if(inData == null) return null;
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(inData);
			DataInputStream dis = new DataInputStream(bis);
			int encryptedLength = dis.readInt();
			byte[] encryptedBuffer = new byte[encryptedLength];
			dis.read(encryptedBuffer, 0, encryptedBuffer.length);
			StringBuilder sb = new StringBuilder();
			String encryptedHash = new String(encryptedBuffer, "UTF-8");
			String data = HexXorCodec.decode(encryptedHash, "YOUR_ASSET_KEY");
			sb.append(data);
			// The bytes after the header are appended as read, without decoding.
			byte[] encryptedData = IoUtils.readBytes(dis);
			if (encryptedData != null && encryptedData.length > 0) {
				String resultString = new String(encryptedData, "UTF-8");
				sb.append(resultString);
			}
			inData = ByteUtils.fromString(sb.toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return inData;
	}
}
