// Stand-in for com.even.mricheditor.RichEditorView (the "mricheditor" rich-text editor library,
// which no registry serves). Only the members the app calls. The real view edits HTML in a
// WebView; this one keeps the HTML as the text of an EditText and reports each change.
package com.even.mricheditor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class RichEditorView extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnPageLoadedListener {
        void onPageLoaded();
    }

    public interface OnFocusChangeListener {
        void onFocusChange(View view, boolean isFocused);
    }

    public RichEditorView(Context context) {
        super(context);
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHint(String hint) {
        super.setHint(hint);
    }

    public void setText(String html) {
        super.setText(html);
    }

    public String getHtml() {
        return getText().toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChange(s.toString());
            }
        });
    }

    public void setFocusChangeListener(OnFocusChangeListener listener) {
        setOnFocusChangeListener(listener::onFocusChange);
    }

    /**
     * There is no page to load here, so the listener runs at once.
     */
    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        listener.onPageLoaded();
    }
}
