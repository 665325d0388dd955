/*
 * Describes one picked media item and carries it between screens as a Parcelable. The public
 * constructor derives the content uri from the media store id and mime type, while withUri and the
 * parcel creator go through the private constructor to keep a given uri. writeToParcel and
 * createFromParcel must write and read the fields in the same order, so a field added to one needs
 * the same place in the other.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity;

import java.util.ArrayList;

/**
 * One picked media item: its media store id and content uri, size, and the sticker entities drawn
 * on it (drawn into the uploaded image).
 */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;
    public int width;
    public int height;
    /**
     * Filled after construction, as when the preview screen applies its edits; a new item starts
     * with an empty list.
     */
    public ArrayList<MotionEntity> entities = new ArrayList<>();

    public Item(long id, String mimeType, long size, long duration) {
        // A mime type starting with video picks the video collection, and anything else, null
        // included, picks the images one; for example id 42 with video/mp4 gives the video
        // external content uri with 42 appended.
        this(id, mimeType, size, duration, ContentUris.withAppendedId(mimeType != null && mimeType.startsWith("video")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
    }

    private Item(long id, String mimeType, long size, long duration, Uri uri) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.uri = uri;
    }

    /**
     * A copy of the item that points at another file (e.g. the image with its stickers drawn in).
     */
    public static Item withUri(Item item, Uri uri) {
        Item copy = new Item(item.id, item.mimeType, item.size, item.duration, uri);
        copy.width = item.width;
        copy.height = item.height;
        // The copy shares the same entities list, so entities added to either item show up in
        // both.
        copy.entities = item.entities;
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeParcelable(uri, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeList(entities);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            Item item = new Item(source.readLong(), source.readString(), source.readLong(), source.readLong(),
                    source.readParcelable(Uri.class.getClassLoader()));
            item.width = source.readInt();
            item.height = source.readInt();
            source.readList(item.entities, MotionEntity.class.getClassLoader());
            return item;
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
