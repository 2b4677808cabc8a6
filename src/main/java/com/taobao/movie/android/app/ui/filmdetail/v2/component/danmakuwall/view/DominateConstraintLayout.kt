package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Measures its width without a bound, keeping only the given size as a hint.
 */
class DominateConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only the width loses its EXACTLY or AT_MOST mode, so children can measure past the given
     * size. The height spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.UNSPECIFIED
            ), heightMeasureSpec
        )
    }
}
