/*
 * A button that passes every non-null text it is given through UrlUtil.decode, tagged with the
 * class's simple name, and shows the decoded result.
 */
package com.weldatra.advodroid.customviews.autodecode

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.weldatra.advodroid.util.network.UrlUtil

class AutoDecodeButton: AppCompatButton {
    constructor(context: Context) : super(context)

    /**
     * A null text never reaches super.setText, so the button keeps whatever text it already
     * showed.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        text?.let {
            val editedString = UrlUtil.decode(it.toString(), AutoDecodeButton::class.java.simpleName)
            super.setText(editedString, type)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {}

}
