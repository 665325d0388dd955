package com.weldatra.advodroid.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.Single;

/**
 * Builds the current program's background: its blurred wallpaper, else its wallpaper, else its
 * primary colour.
 */
public class ProgramDrawableFactory {

    public Single<Drawable> createBackground(Context context) {
        return Single.fromCallable(() -> {
            String programId = AppStateManger.getProgramId();
            Drawable background = AssetManager.getBackgroundDrawable(context, programId);
            if (background == null) {
                background = AssetManager.getProgramDrawable(context, programId);
            }
            return background != null ? background : new ColorDrawable(AssetManager.getPrimaryColor(context));
        });
    }
}
