/*
 * Shows text in a numeric face read from the app's assets. The face is loaded once, on first use
 * of the class, so AppEntry's application must already be set by then; every instance applies it
 * in init.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppEntry

open class PuHuiTiNumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        @JvmStatic
        var PuHuiNumTypeface: Typeface = Typeface.createFromAsset(
            AppEntry.dispatcher.application.assets,
            "Alibaba-PuHuiTi-Num.otf"
        )
    }

    init {
        typeface = PuHuiNumTypeface
    }
}
