/*
 * Shows a marquee label by inflating a layout that holds a scrolling text view. The init block
 * sets that view's speed, start delay, loop gap and cycle pause once, and each text is padded with
 * a fixed-width gap at both ends.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.pictures.databinding.BricksMarqueeLabelTextViewBinding
import unnamed.FixedWidthSpan
import unnamed.ScreenUtil2

class MarqueeLabelTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BricksMarqueeLabelTextViewBinding.inflate(
        LayoutInflater.from(context), this
    )
    private val gapPx = ScreenUtil2.dp2px(context, 3f)

    init {
        val marqueeTextView = binding.marqueeTextView
        marqueeTextView.speed = ScreenUtil2.dp2px(context, 25f).toFloat()
        marqueeTextView.initialDelay = 1000
        marqueeTextView.gap = ScreenUtil2.dp2px(context, 15f).toFloat()
        marqueeTextView.cyclePause = 500
    }

    fun setText(text: String) {
        // Adds one space at each end and covers each space with its own FixedWidthSpan of gapPx.
        // For example, "Hi" becomes " Hi " with spans over [0,1) and [3,4), and empty text still
        // yields two separate one-character spans.
        val sb = SpannableStringBuilder()
        sb.append(" ")
        sb.append(text)
        sb.append(" ")
        sb.setSpan(
            FixedWidthSpan(gapPx),
            0, 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            FixedWidthSpan(gapPx),
            sb.length - 1,
            sb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.marqueeTextView.text = sb
    }
}
