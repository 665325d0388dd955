package com.weldatra.advodroid.util.network;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;

/**
 * One Gson instance for all JSON reading and writing in the app.
 */
public class JsonUtil {

    /**
     * Gson is thread-safe once built, so one shared instance serves every thread.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static JsonArray toJsonArray(Object object) {
        // Throws IllegalStateException when the object does not serialize to a JSON array, for
        // example a plain object or null.
        return GSON.toJsonTree(object).getAsJsonArray();
    }

    /**
     * A null text gives null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Returns the default when the text does not parse or parses to null.
     */
    public static <T> T fromJsonOrDefault(String json, Type type, T defaultValue) {
        try {
            T value = GSON.fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
