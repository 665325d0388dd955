/*
 * Encrypts and decrypts preference text with AES in CBC mode under a key hashed from a seed text.
 * encrypt draws a new random IV on each call and stores it in front of the cipher text, and
 * decrypt splits it back off, so both must use the same layout and the same key. Failures in
 * encrypt and decrypt go to the caller; only key building wraps its checked exception.
 */
package com.weldatra.advodroid.util.preferences;

import android.util.Base64;

import com.weldatra.advodroid.WeldaTraApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of preference values. The stored text is Base64 of the random IV followed by the
 * cipher text.
 */
public class EncryptPreference {

    /**
     * CBC needs a 16-byte IV, and PKCS5 padding pads the plain text to a multiple of 16 bytes.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * IV length and AES block size, in bytes; decrypt depends on this same offset.
     */
    private static final int IV_LENGTH = 16;

    /**
     * The key is derived from the installation's unique id, so it stays the same across launches.
     */
    public static SecretKeySpec getSecretKeySpec() {
        return getSecretKeySpec(WeldaTraApplication.mUniqueId);
    }

    /**
     * A given seed always gives the same key, so a value encrypted under one seed decrypts only
     * under that same seed.
     */
    public static SecretKeySpec getSecretKeySpec(String seed) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
            // Keeps the first 16 of the 32 SHA-256 bytes, which makes a 128-bit AES key.
            return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(SecretKeySpec key, String value) throws Exception {
        // A new IV per call makes two encryptions of the same text differ.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Example: "secret" is 6 bytes and pads to 16, so the output is 16 + 16 = 32 bytes, which
        // is 44 Base64 characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(SecretKeySpec key, String value) throws Exception {
        // A decoded input under 16 bytes has no full IV, and the IvParameterSpec constructor
        // throws.
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
        // With the wrong key, doFinal usually throws on the padding check rather than returning
        // text.
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
