/*
 * Encrypts string preference values with the application's secret key on write and decrypts them
 * on read, using EncryptPreference. getEncryptedPreference and putEncryptedPreference fetch the
 * key from the application instance. They then delegate to decryptPreference and
 * encryptPreference, which take the key as an argument.
 */
package com.weldatra.advodroid.statemanagers;

import android.content.SharedPreferences;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.preferences.EncryptPreference;

import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class StateManagerUtils {


    public static String getEncryptedPreference(final String key, final SharedPreferences sharedPreferences, final String defValue) {
        SecretKeySpec secretKeySpec = WeldaTraApplication.getInstance().getSecretKey();
        return decryptPreference(key, sharedPreferences, defValue, secretKeySpec);
    }


    /**
     * Decryption runs only when the stored value differs from the default. For a missing key with
     * default "", the result is "" and decrypt is never called. A stored value that happens to
     * equal the default is also returned without decrypting.
     */
    public static String decryptPreference(final String key, final SharedPreferences sharedPreferences, final String defValue, final SecretKeySpec secretKeySpec) {
        String result = sharedPreferences.getString(key, defValue);
        boolean valuesAreSame = StringUtils.equals(result, defValue);
        if (!valuesAreSame) {
            // we attempt to decrypt only if something other
            // than the default value is stored; if decrypting
            // fails, the stored value is returned as it is

            try {
                result = EncryptPreference.decrypt(secretKeySpec, sharedPreferences.getString(key, null));
            } catch (Exception e) {
            }
        }
        return result;
    }



    public static void putEncryptedPreference(final String key, final String value, final SharedPreferences sharedPreferences) {
        SecretKeySpec secretKeySpec = WeldaTraApplication.getInstance().getSecretKey();
        encryptPreference(key, value, sharedPreferences, secretKeySpec);
    }


    /**
     * If encryption throws, the value passed in is stored as it is. decryptPreference later
     * returns such a value unchanged when decrypting it fails.
     */
    public static void encryptPreference(final String key, final String value, final SharedPreferences sharedPreferences, final SecretKeySpec secretKeySpec) {
        final SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();
        String encryptedValue = value;
        try {
            encryptedValue = EncryptPreference.encrypt(secretKeySpec, value);
        } catch (Exception e) {
        }
        preferenceEditor.putString(key, encryptedValue);
        // apply persists asynchronously, and later reads on the same instance see the new value at
        // once.
        preferenceEditor.apply();
    }

}
