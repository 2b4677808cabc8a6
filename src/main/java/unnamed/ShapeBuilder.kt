/*
 * Every chained call changes one GradientDrawable owned by the builder and returns the builder, so
 * calls can be chained in any order. The many alias methods all lead to a few private steps: fill,
 * applyRadii, stroke, grad and into. Gradient colours and their range are stored apart, and
 * applyColors joins them, so grad and gradientRange work in either order. Padding, margin and text
 * colour are only recorded here and reach a view through into, which every view-taking method
 * calls.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Builds a [GradientDrawable] (fill colour, corners, stroke, gradient, size) and sets it as the
 * background of a view. Sizes are in pixels; corner lists are top-left, top-right, bottom-right,
 * bottom-left (one value means all four, eight values are used as they are).
 */
open class ShapeBuilder {
    /**
     * build and into hand out this same instance, so changing the builder after into also changes
     * a background already set on a view.
     */
    private val drawable = GradientDrawable()
    private var textColor: Int? = null
    private var padding: IntArray? = null
    private var margin: IntArray? = null
    /**
     * The last gradient colours. They are kept so a later gradientRange can apply them again with
     * offsets; null means a solid fill.
     */
    private var colors: IntArray? = null
    /**
     * The start and end of the gradient from gradientRange. They are used only on Android Q and
     * later.
     */
    private var offsets: FloatArray? = null
    private var strokeColor: Int = 0 // transparent until stroke() gives a colour

    fun solidColor(color: Int): ShapeBuilder = fill(color)
    fun solid(color: Int): ShapeBuilder = fill(color)
    fun setSolidColor(color: Int): ShapeBuilder = fill(color)
    fun setColor(color: Int): ShapeBuilder = fill(color)
    fun color(color: Int): ShapeBuilder = fill(color)
    fun fillColor(color: Int): ShapeBuilder = fill(color)
    fun setFill(color: Int): ShapeBuilder = fill(color)

    /**
     * Clearing colors stops a later gradientRange call from bringing back an earlier gradient over
     * this solid colour.
     */
    private fun fill(color: Int): ShapeBuilder {
        colors = null
        drawable.setColor(color)
        return this
    }

    fun textColor(color: Int): ShapeBuilder {
        textColor = color
        return this
    }

    fun cornerRadius(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun setCornerRadius(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun radius(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun setRadius(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun corner(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun corners(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun setCorners(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun cornerRadii(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun setCornerRadii(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun radii(vararg r: Number): ShapeBuilder = applyRadii(r)
    fun setRadii(vararg r: Number): ShapeBuilder = applyRadii(r)

    /**
     * No values leaves the corners as they were. One value sets a single radius for all four
     * corners. Eight or more values are taken as x and y pairs per corner, and anything past the
     * eighth is ignored.
     */
    private fun applyRadii(r: Array<out Number>): ShapeBuilder {
        when {
            r.isEmpty() -> Unit
            r.size == 1 -> drawable.cornerRadius = r[0].toFloat()
            r.size >= 8 -> drawable.cornerRadii = FloatArray(8) { r[it].toFloat() }
            else -> {
                // With two to seven values, corner i takes value i, or the last value if there are
                // fewer than four, and uses it for both axes. Values after the fourth are ignored.
                // For example, (4, 8) gives 4 at top-left and 8 at the other three corners.
                val c = FloatArray(8)
                for (i in 0 until 4) {
                    val v = r[minOf(i, r.size - 1)].toFloat()
                    c[i * 2] = v
                    c[i * 2 + 1] = v
                }
                drawable.cornerRadii = c
            }
        }
        return this
    }

    fun stroke(width: Number, color: Int): ShapeBuilder {
        // The colour is kept so a later setStrokeWidth can change only the width.
        strokeColor = color
        drawable.setStroke(width.toInt(), color)
        return this
    }

    fun setStroke(width: Number, color: Int): ShapeBuilder = stroke(width, color)

    /**
     * Before any stroke call, strokeColor is still 0, so this width is drawn in colour 0.
     */
    fun setStrokeWidth(width: Number): ShapeBuilder {
        drawable.setStroke(width.toInt(), strokeColor)
        return this
    }

    fun gradient(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun gradient(first: Int, vararg c: Int): ShapeBuilder = grad(null, intArrayOf(first, *c))
    fun setGradient(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun setGradient(first: Int, vararg c: Int): ShapeBuilder = grad(null, intArrayOf(first, *c))
    fun gradientColors(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun gradientColors(first: Int, vararg c: Int): ShapeBuilder = grad(null, intArrayOf(first, *c))
    fun gradientColors(c: IntArray?): ShapeBuilder = if (c == null) this else grad(null, c)
    fun setGradientColors(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun gradientColor(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun linearGradient(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun twoColorGradient(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun threeColorGradient(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun setThreeColorGradient(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun setGradientOutline(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)
    fun gradientStroke(orientation: GradientDrawable.Orientation?, vararg c: Int): ShapeBuilder = grad(orientation, c)

    /**
     * A null orientation leaves the drawable's current orientation in place.
     */
    private fun grad(orientation: GradientDrawable.Orientation?, c: IntArray): ShapeBuilder {
        if (orientation != null) drawable.orientation = orientation
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // A single colour is drawn as a plain fill.
        colors = if (c.size == 1) intArrayOf(c[0], c[0]) else c.copyOf()
        // Applying now picks up offsets from an earlier gradientRange call.
        applyColors()
        return this
    }

    /**
     * If no gradient has been set yet, only the offsets are stored, and they take effect on the
     * next grad.
     */
    fun gradientRange(start: Number, end: Number): ShapeBuilder {
        offsets = floatArrayOf(start.toFloat(), end.toFloat())
        applyColors()
        return this
    }

    private fun applyColors() {
        val c = colors ?: return
        val o = offsets
        // The position overload of setColors needs Q. On older versions the offsets are ignored
        // and the colours spread over the whole shape.
        if (o != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The range spreads the colours evenly between its two ends.
            val pos = FloatArray(c.size) { i -> if (c.size == 1) o[0] else o[0] + (o[1] - o[0]) * i / (c.size - 1) }
            // With the range 0.2 to 0.8 and three colours, the positions are 0.2, 0.5 and 0.8.
            drawable.setColors(c, pos)
        } else {
            drawable.colors = c
        }
    }

    fun shape(shape: Int): ShapeBuilder {
        drawable.shape = shape
        return this
    }

    fun setShape(shape: Int): ShapeBuilder = shape(shape)

    fun size(width: Number, height: Number): ShapeBuilder {
        drawable.setSize(width.toInt(), height.toInt())
        return this
    }

    fun dimensions(width: Number, height: Number): ShapeBuilder = size(width, height)

    /**
     * Keeps the width from an earlier size call and changes only the height.
     */
    fun height(height: Number): ShapeBuilder {
        drawable.setSize(drawable.intrinsicWidth, height.toInt())
        return this
    }

    /**
     * Only recorded here; into applies it to the view.
     */
    fun padding(left: Number, top: Number, right: Number, bottom: Number): ShapeBuilder {
        padding = intArrayOf(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        return this
    }

    fun setPadding(left: Number, top: Number, right: Number, bottom: Number): ShapeBuilder = padding(left, top, right, bottom)

    /**
     * Applied by into only when the view's layout params are MarginLayoutParams; otherwise it is
     * dropped.
     */
    fun margin(left: Number, top: Number, right: Number, bottom: Number): ShapeBuilder {
        margin = intArrayOf(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        return this
    }

    /** The drawable as built so far. */
    fun build(): GradientDrawable = drawable

    /** Sets the drawable as the background of [view] (with the padding, margin and text colour). */
    fun build(view: View?): GradientDrawable = into(view)
    fun applyTo(view: View?): GradientDrawable = into(view)
    fun apply(view: View?): GradientDrawable = into(view)
    fun background(view: View?): GradientDrawable = into(view)

    /** A gradient at [angle] degrees (a multiple of 45, 0 = left to right, 90 = bottom to top). */
    fun background(angle: Int, vararg c: Int): ShapeBuilder {
        // This brings negative angles into 0 to 359. For example, -90 becomes 270, which is
        // TOP_BOTTOM. Any angle that is not a multiple of 45, such as 30, falls back to
        // LEFT_RIGHT.
        val o = when (((angle % 360) + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        return grad(o, c)
    }
    fun attachTo(view: View?): GradientDrawable = into(view)
    fun bindTo(view: View?): GradientDrawable = into(view)

    /**
     * A null view changes nothing but still returns the drawable. Otherwise the background is set
     * first, then the recorded padding, margin and text colour.
     */
    fun into(view: View?): GradientDrawable {
        if (view == null) return drawable
        view.background = drawable
        padding?.let { view.setPadding(it[0], it[1], it[2], it[3]) }
        margin?.let {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.setMargins(it[0], it[1], it[2], it[3])
                // Setting the params again makes the view request a new layout, so the changed
                // margins take effect.
                view.layoutParams = lp
            }
        }
        // The text colour reaches only TextView and its subclasses; other views ignore it.
        textColor?.let { if (view is TextView) view.setTextColor(it) }
        return drawable
    }

    /**
     * Every factory returns a new, independent builder, getInstance included, so no state is
     * shared between callers.
     */
    companion object {
        @JvmStatic fun create(): ShapeBuilder = ShapeBuilder()
        @JvmStatic fun builder(): ShapeBuilder = ShapeBuilder()
        @JvmStatic fun obtain(): ShapeBuilder = ShapeBuilder()
        @JvmStatic fun newBuilder(): ShapeBuilder = ShapeBuilder()
        @JvmStatic fun newInstance(): ShapeBuilder = ShapeBuilder()
        @JvmStatic fun getInstance(): ShapeBuilder = ShapeBuilder()
    }
}
