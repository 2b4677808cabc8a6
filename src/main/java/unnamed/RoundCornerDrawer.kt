/*
 * Rounds the corners of a view's drawing and can add a rounded border. A caller wraps its content
 * in drawLayer and calls draw inside that callback after the content, so the corner erasing
 * touches only the offscreen layer; canDraw tells whether there is anything to draw. setRadii or
 * setRadius set the corner shape and setStroke the border; each setter drops its cached Path and
 * marks it dirty, and the next draw rebuilds it from that call's width and height.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

class RoundCornerDrawer {
    private var strokeColor: Int? = null
    private var strokeWidth: Float? = null
    private var strokeRadii: FloatArray? = null
    private var radii: FloatArray? = null

    private var fillPaint: Paint? = null
    private var fillPath: Path? = null
    private var fillDirty = false
    private var strokePaint: Paint? = null
    private var strokePath: Path? = null
    private var strokeDirty = false

    fun drawLayer(canvas: Canvas?, width: Float, height: Float, callback: () -> Unit) {
        canvas?.saveLayer(0f, 0f, width, height, null)
        callback()
        canvas?.restore()
    }

    fun canDraw(canvas: Canvas?, width: Float, height: Float): Boolean {
        if (canvas == null) return false
        if (!(width > 0f && height > 0f)) return false
        // True when corner radii are set, or when all three stroke values are set; a zero or
        // negative size is rejected first.
        return radii != null || (strokeRadii != null && strokeColor != null && strokeWidth != null)
    }

    fun draw(canvas: Canvas?, width: Float, height: Float) {
        if (canvas != null) {
            radii?.let { r ->
                // DST_OUT erases the area between the bounds and the rounded rect, cutting the corners
                if (fillPaint == null) fillPaint = Paint().apply {
                    isAntiAlias = true
                    this.style = Paint.Style.FILL
                    this.color = 0xffff0000.toInt()
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                }
                if (fillPath == null) fillPath = Path()
                if (fillDirty) {
                    val rect = RectF(0f, 0f, width, height)
                    // A clockwise rect plus a counter-clockwise rounded rect cancel under the
                    // default winding fill, leaving only the four corner regions to erase.
                    fillPath?.addRect(rect, Path.Direction.CW)
                    fillPath?.addRoundRect(rect, r, Path.Direction.CCW)
                    fillDirty = false
                }
                canvas.drawPath(fillPath!!, fillPaint!!)
            }

            val color = strokeColor
            val lineWidth = strokeWidth
            val r = strokeRadii
            if (color != null && lineWidth != null && r != null) {
                if (strokePaint == null) strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                }
                if (strokePath == null) strokePath = Path()
                strokePaint?.strokeWidth = lineWidth
                strokePaint?.color = color
                if (strokeDirty) {
                    val rect = RectF(lineWidth / 2, lineWidth / 2, width - lineWidth / 2, height - lineWidth / 2)
                    strokePath?.addRoundRect(rect, r, Path.Direction.CW)
                    strokeDirty = false
                }
                canvas.drawPath(strokePath!!, strokePaint!!)
            }
        }
    }

    fun setStroke(strokeColor: Int, strokeWidth: Float, strokeRadii: FloatArray) {
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        this.strokeRadii = strokeRadii
        strokePath = null
        strokeDirty = true
    }

    fun setRadius(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) {
        // The array goes straight to Path.addRoundRect, which reads its pairs as top-left,
        // top-right, bottom-right, bottom-left, with equal x and y radius per corner;
        // setRadius(8f, 8f, 0f, 0f) rounds only the top.
        setRadii(floatArrayOf(
            topStart, topStart,
            topEnd, topEnd,
            bottomEnd, bottomEnd,
            bottomStart, bottomStart
        ))
    }

    fun setRadii(radii: FloatArray) {
        this.radii = radii
        fillPath = null
        fillDirty = true
    }
}
