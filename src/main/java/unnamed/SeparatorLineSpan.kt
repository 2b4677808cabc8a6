/*
 * A line background span that draws only a horizontal separator across each line it covers,
 * changing the Paint for that one draw.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * Draw Only Separator Lines
 */
class SeparatorLineSpan : LineBackgroundSpan {

    companion object {
        private var surgeonFlag: ISurgeon? = null

        /**
         * Computed once, when the companion is initialised, from HtmlSpanLoader's separator width
         * divided by four.
         */
        private val separatorStrokeWidth: Float =
                (HtmlSpanLoader.instance.separatorWidth / 4).toFloat()
    }

    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, canvas, paint, left, right, top, baseline, bottom, text, start, end, lnum))
            return
        }

        // Store current environment
        val prevStyle = paint.style
        val prevColor = paint.color
        val prevStrokeWidth = paint.strokeWidth

        // Draw Separator
        paint.style = Paint.Style.FILL
        // The Paint passed in is shared with the layout's other drawing. That is why style, stroke
        // width and color are saved above and put back after the line is drawn.
        paint.strokeWidth = separatorStrokeWidth
        paint.color = 0xFFE7E7E7.toInt()

        // Vertical middle of the line, moved up by 2.5 pixels: top 0 and bottom 45 give (0 + 45 -
        // 5) / 2 = 20.0.
        val shiftY: Float = (top + bottom - 5) / 2f

        canvas.drawLine(left.toFloat(), shiftY, right.toFloat(), shiftY, paint)

        // Restore previous environment
        paint.strokeWidth = prevStrokeWidth
        paint.style = prevStyle
        paint.color = prevColor
    }
}
