package com.weldatra.advodroid.customviews.autodecode;

import android.widget.TextView;

import com.weldatra.advodroid.util.network.UrlUtil;

/**
 * Binding adapters of the auto-decode views: a bound hint goes through UrlUtil.decode as the
 * views' own hint attribute does.
 */
public class AutoDecodeBinders {

    public static void setHint(TextView view, String hint) {
        // A null hint clears the hint without going through the decoder.
        view.setHint(hint == null ? null : UrlUtil.decode(hint, AutoDecodeBinders.class.getSimpleName()));
    }
}
