package com.weldatra.advodroid.dataprovider;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

/**
 * Stores models in one text column as JSON; null is stored as NULL and read back as null.
 */
public class RoomTypeConverter {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    public <T> T fromJson(String value, Class<T> type) {
        return value == null ? null : gson.fromJson(value, type);
    }

    @TypeConverter
    public String fromApiButtonModel(ApiButtonModel value) {
        return toJson(value);
    }

    @TypeConverter
    public ApiButtonModel toApiButtonModel(String value) {
        return fromJson(value, ApiButtonModel.class);
    }

    @TypeConverter
    public String fromAssistantMessageApiModel(AssistantMessageApiModel value) {
        return toJson(value);
    }

    @TypeConverter
    public AssistantMessageApiModel toAssistantMessageApiModel(String value) {
        return fromJson(value, AssistantMessageApiModel.class);
    }
}
