package com.weldatra.advodroid.dataprovider;

import android.net.Uri;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import java.io.IOException;

/**
 * Stores models in one text column as JSON; null is stored as NULL and read back as null.
 */
public class RoomTypeConverter {
    // A picked image keeps its android.net.Uri, which Gson can write but not rebuild: it is stored as
    // its string form.
    public final Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(Uri.class, new TypeAdapter<Uri>() {
        @Override
        public void write(JsonWriter out, Uri value) throws IOException {
            // A null Uri is written as JSON null, which read turns back into null.
            out.value(value == null ? null : value.toString());
        }

        @Override
        public Uri read(JsonReader in) throws IOException {
            // nextString throws on a JSON null token, so null has to be consumed first.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return Uri.parse(in.nextString());
        }
    }).create();

    public String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    public <T> T fromJson(String value, Class<T> type) {
        // Text that is not valid JSON for the type makes Gson throw instead of returning null.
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
