package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view drawn with a fake-bold paint, for fonts that have no bold face. */
class FakeBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paint.isFakeBoldText = true
    }
}
