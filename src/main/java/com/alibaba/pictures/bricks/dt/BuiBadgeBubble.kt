/*
 * Badge bubble that inflates its layout into itself and picks the background and text colour by
 * whether isPioneerOpen returns true. setText sizes the label before showing the string, so the
 * width reflects the new text measured with the label's current paint.
 */
package com.alibaba.pictures.bricks.dt

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import unnamed.ColorResolver
import unnamed.DensityUtil5

class BuiBadgeBubble @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val labelView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.bui_badge_bubble_left, this, true)
        labelView = findViewById(R.id.tv_title)
        val rlLabel = findViewById<FrameLayout>(R.id.bricks_ball_rl_label)
        if (isPioneerOpen()) {
            rlLabel.background = ColorResolver.getDrawable(R.drawable.pioneer_search_ball_tips_bg)
            labelView.setTextColor(Color.parseColor("#181818"))
        } else {
            rlLabel.background = ColorResolver.getDrawable(R.drawable.bricks_home_ball_tips_bg)
            labelView.setTextColor(Color.WHITE)
        }
    }

    val tvLabel: TextView
        get() = labelView

    fun setText(text: String) {
        setParamWidth(labelView.paint.measureText(text))
        labelView.setText(text)
    }

    private fun setParamWidth(textWidth: Float) {
        // The width is the text width plus 11dp, capped at 52dp. At density 2, a 60px string gives
        // 82px, while a 100px string gives 122px, which is capped to 104px.
        val rightPadding = textWidth.toInt() + DensityUtil5.dpToPxInt(context, 11)
        val padding52px = DensityUtil5.dpToPxInt(context, 52)
        labelView.layoutParams.width = rightPadding.coerceAtMost(padding52px)
    }
}
