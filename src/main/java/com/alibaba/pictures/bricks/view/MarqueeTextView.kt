/*
 * Runs the platform marquee without real focus. It sets single-line, endlessly repeating marquee
 * ellipsizing and always reports itself focused. It passes on only focus gains, so losing focus or
 * window focus does not stop the scroll.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * passing the focus check, causing the native marquee effect automatically to execute;
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setHorizontallyScrolling(true)
        marqueeRepeatLimit = -1
        isSingleLine = true
    }

    /**
     * Focus losses are dropped so TextView never sees focus leave.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if(focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if(hasWindowFocus){
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    override fun isFocused(): Boolean {
        return true
    }
}
