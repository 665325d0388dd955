/*
 * Maps the answer's data array onto a sticker list, which is null when the key is absent; nothing
 * here checks it.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel;

import java.util.List;

/**
 * A page of the program's stickers.
 */
public class StickersResponse {
    @SerializedName("data")
    private List<StickerModel> stickersList;

    public List<StickerModel> getStickersList() {
        return stickersList;
    }
}
