/*
 * Places a trailing view right after the last line of a text when it fits, instead of on its own
 * row. onMeasure and onLayout apply the same test: exactly two children, a TextView first, and a
 * second child that is not GONE. The last line plus both children's horizontal margins, the
 * divider and the tail width must also fit the available width. Otherwise both methods fall back
 * to ordinary vertical LinearLayout handling. onLayout reads the line layout that the TextView
 * built while being measured.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 文本中，有一行带尾巴的文本
 */
class TextTailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        const val MAX_CHILD_COUNT = 2
    }

    /**
     * Extra gap in pixels between the end of the last line and the tail, read from
     * tail_divider_width; it is 0 when unset.
     */
    private var dividerWidth = 0

    init {
        orientation = LinearLayout.VERTICAL

        val a = context.obtainStyledAttributes(attrs, R.styleable.TextTailLayout)
        dividerWidth = a.getDimensionPixelSize(R.styleable.TextTailLayout_tail_divider_width, 0)
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount != MAX_CHILD_COUNT
            || getChildAt(0) !is TextView
            || getChildAt(1).visibility == View.GONE
        ) {
            // 不满足带尾巴的布局条件，按照正常方式布局
            super.onLayout(changed, left, top, right, bottom)
            return
        }

        val parentWidth = right - left
        val textView = getChildAt(0) as TextView
        val lineCount = textView.lineCount
        if (lineCount <= 0) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        val textWidth = textView.measuredWidth
        // Only the last line's width decides where the tail starts.
        val lineWidth = textView.layout.getLineWidth(lineCount - 1).roundToInt()
        val textHeight = textView.measuredHeight
        val textLP = textView.layoutParams as MarginLayoutParams

        val tailView = getChildAt(1)
        val tailWidth = tailView.measuredWidth
        val tailHeight = tailView.measuredHeight
        val tailLP = tailView.layoutParams as MarginLayoutParams

        val contentWidth = textLP.leftMargin + lineWidth + textLP.rightMargin + dividerWidth +
                tailLP.leftMargin + tailWidth + tailLP.rightMargin
        var childLeft: Int
        val childTop = textLP.topMargin
        if (contentWidth > parentWidth) {
            // 文本加尾巴一行放不下，直接按照正常方式布局
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        childLeft = textLP.leftMargin
        textView.layout(
            childLeft,
            childTop,
            childLeft + textWidth,
            childTop + textHeight
        )
        childLeft = textLP.leftMargin + lineWidth + textLP.rightMargin + tailLP.leftMargin + dividerWidth
        // Centres the tail within the average line height. For example, text 90px tall with 3
        // lines gives 30px lines; a 20px tail gives ypad 5, so with the text at top 0 the tail
        // spans 65..85, inside the last line at 60..90.
        val ypad = (textHeight / textView.lineCount - tailHeight) / 2
        // textView.bottom is the value set by the layout call above, so the text must be laid out
        // first.
        val tailTop = textView.bottom - tailHeight - ypad
        tailView.layout(
            childLeft,
            tailTop,
            childLeft + tailWidth,
            tailTop + tailHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount != MAX_CHILD_COUNT
            || getChildAt(0) !is TextView
            || getChildAt(1).visibility == View.GONE
        ) {
            // 不满足带尾巴的布局条件，按照正常方式测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val textView = getChildAt(0) as TextView
        // The TextView has to be measured before its lineCount and layout are read; until then
        // lineCount can be 0 and the fallback path is taken.
        measureChild(textView, widthMeasureSpec, heightMeasureSpec)
        val tailView = getChildAt(1)
        measureChild(tailView, widthMeasureSpec, heightMeasureSpec)

        val lineCount = textView.lineCount
        if (lineCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val parentAvailableWidth = MeasureSpec.getSize(widthMeasureSpec)
        val lineWidth = textView.layout.getLineWidth(lineCount - 1).roundToInt()
        // 文本需要的宽高含margin
        val textRequireWidth: Int
        val textRequireHeight: Int
        val lineRequireWidth: Int
        run {
            // Takes the widest of all lines, so the view is never narrower than the text even when
            // the tail line is short.
            var longestLine = 0
            for (i in 0 until lineCount) {
                longestLine = max(longestLine, textView.layout.getLineWidth(i).roundToInt())
            }
            val textHeight = textView.measuredHeight
            val textLP = textView.layoutParams as MarginLayoutParams
            val tailWidth = tailView.measuredWidth
            val tailLP = tailView.layoutParams as MarginLayoutParams
            lineRequireWidth = textLP.leftMargin + lineWidth + textLP.rightMargin + dividerWidth +
                    tailLP.leftMargin + tailWidth + tailLP.rightMargin

            textRequireWidth = textLP.leftMargin + longestLine + textLP.rightMargin
            textRequireHeight = textHeight + textLP.topMargin + textLP.bottomMargin

            if (lineRequireWidth > parentAvailableWidth) {
                // 文本加尾巴一行放不下，直接按照正常方式布局
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
        }
        setMeasuredDimension(
            max(textRequireWidth, lineRequireWidth),
            textRequireHeight
        )
    }
}
