package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The assistant's command entry: the commands matching the typed text are suggested.
 */
public class AssistantSearchView extends AppCompatAutoCompleteTextView {
    /**
     * Only the two-argument constructor exists, so the view is built from a layout, not with a
     * bare context.
     */
    public AssistantSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A picked command keeps the typed text, which is the command's query. */
    @Override
    protected void replaceText(CharSequence text) {
    }
}
