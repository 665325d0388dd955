/*
 * An input field whose XML hint is decoded with UrlUtil.decode once the superclass has built the
 * view. Only the hint from the layout attributes is decoded.
 */
package com.weldatra.advodroid.customviews.autodecode

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.network.UrlUtil

class AutoDecodeTextInputEditText: TextInputEditText {

    /**
     * A null context throws here; the other auto-decode views take no null context.
     */
    constructor(context: Context?) : super(context!!)

    /**
     * Reads android:hint through the class's own styleable and replaces the hint that the
     * superclass already set with the decoded form. With no attributes nothing is read.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.AutoDecodeTextInputEditText)
            val hintText: String? = typedArray.getString(R.styleable.AutoDecodeTextInputEditText_android_hint)
            // A missing hint leaves the superclass hint as it was.
            hintText?.let { editedHint ->
                val editedString = UrlUtil.decode(editedHint, AutoDecodeTextInputEditText::class.java.simpleName)
                hint = editedString
            }
            // Recycled on every path where attributes were obtained, whether or not a hint was
            // found.
            typedArray.recycle()
        }
    }

    /**
     * Runs after super, so the decoded hint overwrites the raw one set while inflating.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

}
