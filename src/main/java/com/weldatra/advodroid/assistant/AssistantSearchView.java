package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The assistant's command entry: typed text is completed from the commands.
 */
public class AssistantSearchView extends AppCompatAutoCompleteTextView {
    public AssistantSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
