/*
 * A LinearLayout with only the XML-inflation constructor, which takes the context and the layout
 * attributes.
 */
package com.weldatra.advodroid.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of chips.
 */
public class ChipGroup extends LinearLayout {
    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
