/*
 * Shows text in a bundled heavy typeface and shades it vertically from opaque white to transparent
 * white. The typeface is loaded once from the application assets into a shared static field, and
 * each instance applies it at construction.
 */
package com.alibaba.pictures.kit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppEntry

/**
 * 使用普惠体的TextView，文字自上而下渐变为透明
 */
class GradientPuHuiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Built on the first draw using the height at that moment and never rebuilt, so a later change
     * in height keeps the old fade.
     */
    var gradient: LinearGradient? = null

    init {
        typeface = getPuHuiNumTypeface()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        val w = width
        val h = height.toFloat()
        if (gradient == null) {
            // The positions array is null, so the three colours are spread evenly: white to the
            // middle, then fading to transparent at the bottom.
            gradient = LinearGradient(0f, 0f, 0f, h, intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#00FFFFFF")), null, Shader.TileMode.CLAMP)
        }
        paint.shader = gradient
        super.onDraw(canvas)
    }

    companion object {
        /**
         * Loaded when the companion is first used; replacing it through the setter affects only
         * views constructed afterwards.
         */
        private var PuHuiNumTypeface: Typeface = Typeface.createFromAsset(AppEntry.getDispatcher().application.assets, "Alibaba-PuHuiTi-Heavy.otf")

        @JvmStatic
        fun getPuHuiNumTypeface(): Typeface {
            return PuHuiNumTypeface
        }

        @JvmStatic
        fun setPuHuiNumTypeface(PuHuiNumTypeface: Typeface) {
            Companion.PuHuiNumTypeface = PuHuiNumTypeface
        }
    }
}
