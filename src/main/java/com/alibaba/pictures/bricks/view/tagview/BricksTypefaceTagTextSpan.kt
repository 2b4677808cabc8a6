/*
 * Applies a given typeface to both drawing and measuring of the spanned text, so measured widths
 * match the drawn font; a null typeface leaves the paint unchanged.
 */
package com.alibaba.pictures.bricks.view.tagview

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BricksTypefaceTagTextSpan(private var typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint?) {
        if (typeface != null && paint != null) {
            paint.typeface = typeface
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (typeface != null) {
            paint.typeface = typeface
        }
    }
}
