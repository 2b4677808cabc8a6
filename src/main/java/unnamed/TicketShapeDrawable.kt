/*
 * Draws a ticket shape: a rounded rectangle with half-circle notches cut into both sides at one
 * height, filled with a vertical gradient. It can also stroke the outline and draw a dashed line
 * between the notches. buildShape sets the path and the notch position and has to run first, since
 * setDashPaint works out its inset from the notch radius stored there.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.graphics.drawable.shapes.Shape

public class TicketShapeDrawable public constructor(private final val width: Float, private final val height: Float)  : ShapeDrawable() {
    private final var outlinePath: Path? = null

    private final var outlinePaint: Paint? = null

    private final var dashPaint: Paint? = null

    /**
     * Y of both notch centres; it is height / 2 until buildShape sets it to height * notchRatio.
     */
    private final var notchCenterY: Float

    private final var dashLength: Float

    private final var notchRadius: Float = 0.0f

    init {
        this.notchCenterY = this.height / 2.0f
        this.dashLength = 2.0f
    }

    public fun buildShape(startColor: Int, endColor: Int, cornerRadius: Float, notchRatio: Float, notchRadius: Float) {
        this.notchRadius = notchRadius
        // The gradient spans y 0 to 82 in shape units whatever the height, and CLAMP keeps
        // endColor below y 82.
        this.getPaint().setShader(LinearGradient(0.0f, 0.0f, 0.0f, 82.0f, startColor, endColor, Shader.TileMode.CLAMP))
        this.getPaint().setStyle(Paint.Style.FILL)
        val w: Float = this.width
        val h: Float = this.height
        // For example, height 100 and notchRatio 0.4 centre both notches at y 40.
        this.notchCenterY = this.height * notchRatio
        val path: Path = Path()
        path.moveTo(0.0f + cornerRadius, 0.0f)
        path.lineTo(w - cornerRadius, 0.0f)
        var d: Float = 2 * cornerRadius
        path.arcTo(RectF(w - d, 0.0f, w, d), 270.0f, 90.0f)
        path.lineTo(w, this.notchCenterY - notchRadius)
        var center: Float = this.notchCenterY
        // Right-side notch: half circle cut inward around notchCenterY.
        path.arcTo(RectF(w - notchRadius, center - notchRadius, w + notchRadius, center + notchRadius), 270.0f, -180.0f)
        path.lineTo(w, h - cornerRadius)
        var top: Float = h - d
        path.arcTo(RectF(w - d, top, w, h), 0.0f, 90.0f)
        path.lineTo(cornerRadius, h)
        path.arcTo(RectF(0.0f, top, d, h), 90.0f, 90.0f)
        path.lineTo(0.0f, this.notchCenterY + notchRadius)
        center = this.notchCenterY
        // The left notch mirrors the right one: the circle centred on x 0 is swept from its bottom
        // through its right side, which lies inside the ticket.
        path.arcTo(RectF(0.0f - notchRadius, center - notchRadius, 0.0f + notchRadius, center + notchRadius), 90.0f, -180.0f)
        path.lineTo(0.0f, cornerRadius)
        d = 2 * cornerRadius + 0.0f
        path.arcTo(RectF(0.0f, 0.0f, d, d), 180.0f, 90.0f)
        path.close()
        path.setFillType(Path.FillType.EVEN_ODD)
        this.outlinePath = path
        // Passing width and height as the PathShape's standard size makes it scale the path to the
        // drawable's actual bounds.
        this.setShape(PathShape(this.outlinePath!!, this.width, this.height))
    }

    public fun setDashPaint(color: Int, width: Float) {
        val paint: Paint = Paint()
        paint.setStyle(Paint.Style.STROKE)
        paint.setColor(color)
        paint.setStrokeWidth(width)
        // Inset of the dashed line from each notch, at least 2.
        this.dashLength = (((this.width - this.notchRadius * 2.0f * 1.0f - 2.0f) % 10.0f) / 2.0f)
        // For example, width 300 and notch radius 10 give (300 - 20 - 2) % 10 = 8, halved to 4,
        // minus 1 for 3; any result under 2 is raised to 2.
        this.dashLength -= 1.0f
        if (this.dashLength < 2.0f) {
            this.dashLength = 2.0f
        }
        // Dashes are 2 long with gaps of 8, the same period of 10 as the modulo above.
        paint.setPathEffect(DashPathEffect(floatArrayOf(2.0f, 8.0f), 0.0f))
        this.dashPaint = paint
    }

    public fun setOutlinePaint(color: Int, strokeWidth: Float) {
        val paint: Paint = Paint()
        paint.setStyle(Paint.Style.STROKE)
        paint.setColor(color)
        paint.setStrokeWidth(strokeWidth)
        this.outlinePaint = paint
    }

    protected override fun onDraw(shape: Shape?, canvas: Canvas?, paint: Paint?) {
        super.onDraw(shape, canvas, paint)
        if (this.outlinePaint != null && this.outlinePath != null && shape != null) {
            shape.draw(canvas, this.outlinePaint!!)
        }
        if (this.dashPaint != null) {
            // The factors map construction-time coordinates to the shape's resized size; for
            // example, width 300 drawn at 600 gives factorX 2.
            val factorX: Float = if (shape != null) shape.getWidth() / this.width else 1.0f
            val factorY: Float = if (shape != null) shape.getHeight() / this.height else 1.0f
            if (canvas != null) {
                // The line runs horizontally through the notch centres, from notchRadius +
                // dashLength to width - notchRadius - dashLength.
                canvas.drawLine((this.notchRadius + this.dashLength) * factorX, this.notchCenterY * factorY, (this.width - this.notchRadius - this.dashLength) * factorX, this.notchCenterY * factorY, this.dashPaint!!)
            }
        }
    }
}
