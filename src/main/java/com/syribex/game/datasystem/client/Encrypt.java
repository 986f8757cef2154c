package com.syribex.game.datasystem.client;

import java.nio.charset.StandardCharsets;

/**
 * The text transform shared with the server: the UTF-8 bytes are XORed with a fixed key from a
 * given key position and written as hex. It keeps no state, so the push service uses it too.
 */
public class Encrypt {

	private static final byte[] KEY = { 0x53, 0x1f, 0x6a, 0x27, 0x3c, 0x45, 0x71, 0x0e, 0x29, 0x5d, 0x12, 0x66 };
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public static String encrypt(String plain) {
		return encrypt(plain, 0);
	}

	/**
	 * key is the length of the request text sent with it, so the same field encrypts
	 * differently for each request.
	 */
	public static String encrypt(String plain, int key) {
		byte[] data = plain.getBytes(StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			int b = (data[i] ^ KEY[(int) ((i + (long) key) % KEY.length)]) & 0xff;
			sb.append(HEX[b >> 4]).append(HEX[b & 15]);
		}
		return sb.toString();
	}

	/**
	 * Text that is already JSON is returned as it is.
	 */
	public static String decrypt(String cipher) {
		return decrypt(cipher, 0);
	}

	public static String decrypt(String cipher, int key) {
		if (cipher == null || cipher.trim().startsWith("{")) {
			return cipher;
		}
		int len = cipher.length() / 2;
		byte[] data = new byte[len];
		for (int i = 0; i < len; i++) {
			int b = Character.digit(cipher.charAt(2 * i), 16) << 4 | Character.digit(cipher.charAt(2 * i + 1), 16);
			data[i] = (byte) (b ^ KEY[(int) ((i + (long) key) % KEY.length)]);
		}
		return new String(data, StandardCharsets.UTF_8);
	}
}
