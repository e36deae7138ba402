package com.garnodex.util;

import java.security.MessageDigest;

/**
 * Digests for the gateway's signValue.
 */
public class EncryptUtil {

	/** SHA-256 of the UTF-8 text, as 64 lower-case hex digits; "" when the text is null. */
	public String getSHA256Encrypt(String text) {
		if (text == null) {
			return "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
