package com.app.pay;

import android.util.Base64;

import com.app.util.Logger;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs Alipay order text with RSA (SHA1withRSA, the order's sign_type "RSA").
 */
public class OrderSigner {

	private static final String ALGORITHM = "RSA";
	private static final String SIGN_ALGORITHM = "SHA1withRSA";

	/**
	 * @param content the order text
	 * @param privateKey the PKCS#8 private key, Base64
	 * @return the signature, Base64 on one line; null when the key is missing or unusable
	 */
	public static String sign(String content, String privateKey) {
		if (content == null || privateKey == null || privateKey.length() == 0) {
			return null;
		}
		try {
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance(ALGORITHM).generatePrivate(spec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHM);
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			Logger.error("OrderSigner", "sign failed: " + e);
			return null;
		}
	}
}
