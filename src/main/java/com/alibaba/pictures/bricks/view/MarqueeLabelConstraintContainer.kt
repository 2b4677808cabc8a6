/*
 * After each layout, hides the last child when too little width remains for it to the right of the
 * second-to-last child. The minimum width comes from the cm_minLastViewWidth attribute and
 * defaults to 16 dp.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.util.DisplayUtil

class MarqueeLabelConstraintContainer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var minLastViewWidthPx = 0

    init {
        val defaultValue = DisplayUtil.dp2px(context, 16f)
        val a =
            context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.ConstraintMarqueeLayout, 0, 0
            )
        try {
            minLastViewWidthPx = a.getDimensionPixelSize(
                R.styleable.ConstraintMarqueeLayout_cm_minLastViewWidth,
                defaultValue.toInt()
            )
        } finally {
            // The TypedArray is recycled even if reading the attribute throws.
            a.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount < 2) {
            return
        }
        val lastView = getChildAt(childCount - 1)
        val secondLastView = getChildAt(childCount - 2)

        val layoutWidth = measuredWidth - paddingRight
        val lp = lastView.layoutParams as? MarginLayoutParams
        val marginStart = lp?.marginStart ?: 0
        // The remaining space runs from the second-to-last child's right edge plus the last
        // child's start margin to the content's right edge. For example, width 300, padding 10,
        // right edge 270 and margin 8 leave 12, which is below a minimum of 48 px, so the child
        // becomes GONE.
        val restWidth = (layoutWidth - (secondLastView.right + marginStart))

        val willShow = if (restWidth < minLastViewWidthPx) GONE else VISIBLE
        // A last child that is already GONE is left alone, and visibility is written only when the
        // value changes.
        if (lastView.visibility != GONE && lastView.visibility != willShow) {
            lastView.visibility = willShow
        }
    }
}
