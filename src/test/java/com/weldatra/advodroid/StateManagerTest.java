package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.util.preferences.EncryptPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {

    /** Each program keeps its state in its own file; the session id is stored encrypted and read back. */
    @Test
    public void programStateIsKeptPerProgramWithSecretsEncrypted() {
        Context app = RuntimeEnvironment.getApplication();
        // State is kept per saved program id, so the id is saved before the setters write.
        AppStateManger.saveProgramId("42");
        StateManager.setProgramName(app, "Program 42");
        StateManager.setSessionId(app, "session-42");

        AppStateManger.saveProgramId("7");
        // Program 7 has its own file, so it reads the defaults: an empty name and no session.
        assertEquals("", StateManager.getProgramName(app));
        assertNull(StateManager.getSessionId());

        AppStateManger.saveProgramId("42");
        assertEquals("Program 42", StateManager.getProgramName(app));
        assertEquals("session-42", StateManager.getSessionId());
        // The file is named SCSTATE plus the program id. The name is stored readable, while the
        // stored session id must not contain the plain value.
        SharedPreferences file = app.getSharedPreferences("SCSTATE42", Context.MODE_PRIVATE);
        assertEquals("Program 42", file.getString("program_name", null));
        assertFalse(file.getString("session_id", "").contains("session-42"));
    }

    /** Encryption uses a fresh IV each time; only the same key reads the value back. */
    @Test
    public void encryptedValueNeedsTheSameKey() throws Exception {
        SecretKeySpec key = EncryptPreference.getSecretKeySpec("install-a");
        String first = EncryptPreference.encrypt(key, "secret");
        // Two encryptions of the same text differ because each uses a fresh IV.
        assertFalse(first.equals(EncryptPreference.encrypt(key, "secret")));
        assertEquals("secret", EncryptPreference.decrypt(key, first));
        // A wrong key either throws or decrypts to other text; the test passes either way.
        try {
            assertFalse("secret".equals(EncryptPreference.decrypt(EncryptPreference.getSecretKeySpec("install-b"), first)));
        } catch (Exception expected) {
            // a wrong key usually fails the padding check
        }
    }

    /** A stored value that does not decrypt is read as stored; the default is never decrypted. */
    @Test
    public void plainStoredValueIsReadAsIs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("plain", Context.MODE_PRIVATE);
        SecretKeySpec key = EncryptPreference.getSecretKeySpec("install-a");
        prefs.edit().putString("session_id", "not-encrypted").commit();
        // A value that does not decrypt comes back as stored. A missing key gives the default
        // exactly as passed in.
        assertEquals("not-encrypted", StateManagerUtils.decryptPreference("session_id", prefs, null, key));
        assertEquals("email", StateManagerUtils.decryptPreference("session_type", prefs, "email", key));
    }
}
