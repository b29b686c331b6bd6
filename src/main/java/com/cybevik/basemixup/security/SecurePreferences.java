package com.cybevik.basemixup.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences kept in one private file with every name and value encrypted. A name is stored
 * as its HMAC-SHA256, so the same key always maps to the same entry and contains/remove work; a
 * value is stored as AES/CBC with a fresh random IV in front of it. Both keys come from the SHA-256
 * of the package name and a random salt made once and kept in the same file. getAll and the change
 * listeners pass straight through to the file, so they see the stored (encrypted) names.
 */
public class SecurePreferences implements SharedPreferences {
	private static final String FILE_NAME = "secure_preferences";
	private static final String SALT_NAME = "salt";
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final SecureRandom RANDOM = new SecureRandom();

	private final SharedPreferences preferences;
	private final String salt;
	private final SecretKeySpec cipherKey;
	private final SecretKeySpec macKey;

	public SecurePreferences(Context context) {
		preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		synchronized (SecurePreferences.class) {
			String storedSalt = preferences.getString(SALT_NAME, null);
			if (storedSalt == null) {
				storedSalt = Base64.encodeToString(randomBytes(16), Base64.NO_WRAP);
				preferences.edit().putString(SALT_NAME, storedSalt).commit();
			}
			salt = storedSalt;
		}
		try {
			byte[] secret = MessageDigest.getInstance("SHA-256")
					.digest((context.getPackageName() + ":" + salt).getBytes(UTF8));
			cipherKey = new SecretKeySpec(secret, 0, 16, "AES");
			macKey = new SecretKeySpec(secret, 16, 16, "HmacSHA256");
		} catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
	}

	private static byte[] randomBytes(int count) {
		byte[] bytes = new byte[count];
		RANDOM.nextBytes(bytes);
		return bytes;
	}

	/** The stored name of a key: always the same for the same key. */
	protected String name(String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(macKey);
			return Base64.encodeToString(mac.doFinal(String.valueOf(key).getBytes(UTF8)), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
	}

	protected String encrypt(String value) {
		if (value == null) return null;
		try {
			byte[] iv = randomBytes(16);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, cipherKey, new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(value.getBytes(UTF8));
			byte[] stored = Arrays.copyOf(iv, iv.length + body.length);
			System.arraycopy(body, 0, stored, iv.length, body.length);
			return Base64.encodeToString(stored, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
	}

	/** Gives null for a value that is missing or cannot be decrypted. */
	protected String decrypt(String stored) {
		if (stored == null) return null;
		try {
			byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, cipherKey, new IvParameterSpec(bytes, 0, 16));
			return new String(cipher.doFinal(bytes, 16, bytes.length - 16), UTF8);
		} catch (GeneralSecurityException | RuntimeException e) {
			return null;
		}
	}

	private String read(String key) {
		return decrypt(preferences.getString(name(key), null));
	}

	@Override public boolean contains(String key) { return preferences.contains(name(key)); }

	@Override public String getString(String key, String defValue) {
		String value = read(key);
		return value != null ? value : defValue;
	}

	// A missing or unreadable number gives the default.
	@Override public int getInt(String key, int defValue) {
		try { return Integer.parseInt(read(key)); } catch (NumberFormatException e) { return defValue; }
	}

	@Override public long getLong(String key, long defValue) {
		try { return Long.parseLong(read(key)); } catch (NumberFormatException e) { return defValue; }
	}

	@Override public float getFloat(String key, float defValue) {
		try { return Float.parseFloat(read(key)); } catch (NumberFormatException | NullPointerException e) { return defValue; }
	}

	@Override public boolean getBoolean(String key, boolean defValue) {
		String value = read(key);
		return value != null ? Boolean.parseBoolean(value) : defValue;
	}

	@Override public Set<String> getStringSet(String key, Set<String> defValues) {
		Set<String> stored = preferences.getStringSet(name(key), null);
		if (stored == null) return defValues;
		Set<String> values = new HashSet<String>();
		for (String value : stored) values.add(decrypt(value));
		return values;
	}

	@Override public Map<String, ?> getAll() { return preferences.getAll(); }

	@Override public SharedPreferences.Editor edit() { return new SecureEditor(preferences.edit()); }

	@Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/** Encrypts each name and value on its way to the underlying editor. */
	public class SecureEditor implements SharedPreferences.Editor {
		private final SharedPreferences.Editor editor;

		SecureEditor(SharedPreferences.Editor editor) { this.editor = editor; }

		@Override public SecureEditor putString(String key, String value) { editor.putString(name(key), encrypt(value)); return this; }
		@Override public SecureEditor putInt(String key, int value) { return putString(key, String.valueOf(value)); }
		@Override public SecureEditor putLong(String key, long value) { return putString(key, String.valueOf(value)); }
		@Override public SecureEditor putFloat(String key, float value) { return putString(key, String.valueOf(value)); }
		@Override public SecureEditor putBoolean(String key, boolean value) { return putString(key, String.valueOf(value)); }

		@Override public SecureEditor putStringSet(String key, Set<String> values) {
			Set<String> stored = null;
			if (values != null) {
				stored = new HashSet<String>();
				for (String value : values) stored.add(encrypt(value));
			}
			editor.putStringSet(name(key), stored);
			return this;
		}

		@Override public SecureEditor remove(String key) { editor.remove(name(key)); return this; }

		/** Clears every entry but puts the salt back, so what this instance writes stays readable. */
		@Override public SecureEditor clear() {
			editor.clear();
			editor.putString(SALT_NAME, salt);
			return this;
		}

		@Override public boolean commit() { return editor.commit(); }
		@Override public void apply() { editor.apply(); }
	}
}
