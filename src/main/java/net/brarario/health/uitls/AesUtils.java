/*
 * Encrypts and decrypts strings with AES and exchanges the ciphertext as uppercase hex. encryptHex
 * and decryptHex convert between hex and bytes and call encrypt or decrypt. Both of those seed a
 * SHA1PRNG through createSeededRandom and let a KeyGenerator draw a 128-bit key from it, so
 * decryption works only when both sides repeat these steps with the same seed. sha256Hex is a
 * separate one-way digest that produces lowercase hex.
 */
package net.brarario.health.uitls;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("DefaultLocale")
public class AesUtils {

	/**
	 * Any caught crypto or encoding exception is printed and null is returned; a null plain or
	 * seed throws instead, because NullPointerException is not among the caught types.
	 */
	private static byte[] encrypt(String plain, String seed) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom secureRandom = createSeededRandom(seed
					.getBytes("utf-8"));
			// The key comes only from the seeded generator's output, so decrypt rebuilds the same
			// 16 key bytes from the same seed.
			kgen.init(128, secureRandom);
			byte[] enCodeFormat = kgen.generateKey().getEncoded();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");

			Cipher cipher = Cipher.getInstance("AES");
			byte[] plainByte = plain.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] result = cipher.doFinal(plainByte);
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 用种子初始化 SHA1PRNG，由它派生出 AES 密钥
	private static SecureRandom createSeededRandom(byte[] seed)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		SecureRandom secureRandom;
		if (android.os.Build.VERSION.SDK_INT >= 17) {
			try {
				secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
			} catch (NoSuchProviderException e) {
				// Without the "Crypto" provider, SUN's SHA1PRNG is the one still fixed by the seed.
				secureRandom = SecureRandom.getInstance("SHA1PRNG", "SUN");
			}
		} else {
			secureRandom = SecureRandom.getInstance("SHA1PRNG");
		}
		// The generator is seeded before any bytes are drawn, so its output depends on the seed.
		secureRandom.setSeed(seed);
		return secureRandom;
	}

	private static byte[] decrypt(byte[] cipherByte, String seed) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom secureRandom = createSeededRandom(seed
					.getBytes("utf-8"));
			kgen.init(128, secureRandom);
			byte[] enCodeFormat = kgen.generateKey().getEncoded();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] result = cipher.doFinal(cipherByte);
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encryptHex(String seed, String plain) {
		byte[] result = encrypt(plain, seed);
		if (result == null)
			return null;
		// Each byte becomes two uppercase hex digits: 0x0A gives "a", which is padded to "0A", so
		// the string is twice the ciphertext length.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < result.length; i++) {
			String hex = Integer.toHexString(result[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static String decryptHex(String seed, String hex)
			throws UnsupportedEncodingException {
		// A null seed, a null hex or an empty hex string all return null without decrypting.
		if (seed == null || hex == null)
			return null;
		byte[] result = null;
		if (hex.length() > 0) {
			result = new byte[hex.length() / 2];
			for (int i = 0; i < hex.length() / 2; i++) {
				// Pairs are read one digit at a time, so "3F" gives 3*16+15 = 63; an odd final
				// character is ignored, and a non-hex character throws NumberFormatException.
				int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
				int low = Integer
						.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
				result[i] = (byte) (high * 16 + low);
			}
		}
		byte[] decResult = result == null ? null : decrypt(result, seed);
		String ret = null;
		if (decResult != null) {
			ret = new String(decResult, "utf-8");
		}
		return ret;
	}

	public static final String sha256Hex(String src) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-256");
			// getBytes here uses the platform default charset; a null src is caught by the general
			// handler, so the method returns "" rather than throwing.
			md.update(src.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		byte[] bs = md.digest();
		StringBuffer sb = new StringBuffer();
		// Output is lowercase hex with leading zeros, so a 32-byte SHA-256 digest always yields 64
		// characters.
		for (int i = 0; i < bs.length; i++) {
			String hex = Integer.toHexString(bs[i] & 0xFF);
			if (hex.length() == 1)
				sb.append("0");
			sb.append(hex);
		}
		return sb.toString();
	}
}
