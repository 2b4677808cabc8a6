/*
 * Draws text in a shared digit typeface with a vertical white-to-transparent fill. Each
 * constructor ends in the three-argument one, which applies the typeface. Every draw puts a cached
 * gradient shader on the text paint before the normal text drawing runs.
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

class GradientTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two shorter constructors delegate here, so every instance gets the shared typeface
     * exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //设置数字字体
        typeface = PuHuiNumTypeface
    }

    /**
     * Built on the first draw from the height at that moment, then reused for later draws.
     */
    var gradient: LinearGradient? = null
    override fun onDraw(canvas: Canvas) {
        val paint = paint
        val width = width.toFloat()
        val height = height.toFloat()
        // With null positions the three colors are spaced evenly. At height 100, text is opaque
        // white from 0 to 50 and fades to transparent by 100.
        if (gradient == null) {
            gradient = LinearGradient(
                0f,
                0f,
                0f,
                height,
                intArrayOf(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#00FFFFFF")
                ),
                null,
                Shader.TileMode.CLAMP
            )
        }
        // The shader must be set before super.onDraw so the glyphs are painted with the gradient.
        paint.shader = gradient
        super.onDraw(canvas)
    }

    companion object {

        /**
         * Loaded once from the application's assets when the companion initializes, and shared by
         * all instances.
         */
        @JvmStatic
        var PuHuiNumTypeface: Typeface =
            Typeface.createFromAsset(
                AppEntry.getDispatcher().application.assets,
                "Alibaba-PuHuiTi-Num.otf"
            )
    }
}
