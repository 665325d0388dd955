/*
 * A text view that passes every non-null text it is given through UrlUtil.decode, tagged with the
 * class's simple name, before it is displayed.
 */
package com.weldatra.advodroid.customviews.autodecode

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.weldatra.advodroid.util.network.UrlUtil

class AutoDecodeTextView: AppCompatTextView {
    constructor(context: Context) : super(context)

    /**
     * Null text is dropped without calling super, so the view keeps its current text rather than
     * clearing it.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        text?.let {
            val editedString = UrlUtil.decode(it.toString(), AutoDecodeTextView::class.java.simpleName)
            super.setText(editedString, type)
        }
    }

    constructor(context: Context, attrs: AttributeSet?)  : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

}
