package com.weldatra.advodroid.login;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps the last program data loaded for each program id, encrypted in the app-wide preferences.
 */
public class ProgramsCacheUtil {
    /**
     * One preference per program. The key is this prefix plus the program id, e.g.
     * "cached_program_42" for id 42.
     */
    private static final String PROGRAM_KEY_PREFIX = "cached_program_";

    /** The cached program, or null when none is stored for the id. */
    public static Program getProgram(String programId) {
        String json = StateManagerUtils.getEncryptedPreference(PROGRAM_KEY_PREFIX + programId, AppStateManger.getAppPreferences(), "");
        // An empty stored value is treated as no cached program.
        return StringUtils.isEmpty(json) ? null : JsonUtil.getGson().fromJson(json, Program.class);
    }

    public static void saveProgram(Program program) {
        // Overwrites any earlier entry for the same id.
        StateManagerUtils.putEncryptedPreference(PROGRAM_KEY_PREFIX + program.getId(), JsonUtil.toJson(program), AppStateManger.getAppPreferences());
    }
}
