// Stand-in for com.daasuu:BubbleLayout (not served by any registry): the speech-bubble container
// the message card layout declares; laid out as a plain FrameLayout.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no bubble outline, so the bubble's colour fills the whole layout. */
    public void setBubbleColor(int color) {
        setBackgroundColor(color);
    }
}
