/*
 * Every method is a one-line delegation. The resource and color methods go to ResourceUtils, and
 * the two-argument getDrawable goes to ContextCompat with the caller's context. Each remaining
 * name calls one of these. The @JvmStatic marks let Java call the methods straight on the class,
 * and the @JvmField aliases give Java an instance to call through as well.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Colors, drawables, strings and dimensions of the app's resources, read through the application
 * context (see ResourceUtils). instance, palette, shared and Companion all name this object.
 * Color text that does not parse gives 0 (transparent) or the given default.
 */
object ColorResolver {

    /**
     * Each of these fields holds the object itself, so ColorResolver.palette.getColor(id) in Java
     * runs the same code as ColorResolver.getColor(id).
     */
    @JvmField val instance: ColorResolver = this
    @JvmField val palette: ColorResolver = this
    @JvmField val shared: ColorResolver = this
    @JvmField val Companion: ColorResolver = this

    /**
     * Java sees this as getINSTANCEValue(), which returns the same object as the fields above.
     */
    val INSTANCE: ColorResolver
        @JvmName("getINSTANCEValue") get() = this

    @JvmStatic fun getColor(colorId: Int): Int = ResourceUtils.getColor(colorId)
    @JvmStatic fun color(colorId: Int): Int = getColor(colorId)
    @JvmStatic fun resolve(colorId: Int): Int = getColor(colorId)
    @JvmStatic fun resolveColor(colorId: Int): Int = getColor(colorId)
    @JvmStatic fun colorResOf(colorId: Int): Int = getColor(colorId)
    @JvmStatic fun colorRes(colorId: Int): Int = getColor(colorId)

    /** The color with alpha (0..1) applied. */
    @JvmStatic fun withAlpha(colorId: Int, alpha: Float): Int = ResourceUtils.getColorWithAlpha(colorId, alpha)
    @JvmStatic fun colorAlpha(colorId: Int, alpha: Float): Int = withAlpha(colorId, alpha)

    @JvmStatic fun parseColor(hexColor: String?): Int = ResourceUtils.parseColor(hexColor)
    @JvmStatic fun parseColor(hexColor: String?, defaultColor: Int): Int = ResourceUtils.parseColorOrDefault(hexColor, defaultColor)
    @JvmStatic fun parseColorOrDefault(hexColor: String?, defaultColor: Int): Int = parseColor(hexColor, defaultColor)
    /**
     * This resolveColor takes text and a default, while resolveColor(Int) reads a color resource;
     * the argument types decide which one runs.
     */
    @JvmStatic fun resolveColor(hexColor: String?, defaultColor: Int): Int = parseColor(hexColor, defaultColor)
    @JvmStatic fun parseColorHex(hexColor: String?): Int = parseColor(hexColor)
    @JvmStatic fun colorOf(hexColor: String?): Int = parseColor(hexColor)
    @JvmStatic fun colorFromHex(hexColor: String?): Int = parseColor(hexColor)

    @JvmStatic fun getDrawable(resId: Int): Drawable? = ResourceUtils.getDrawable(resId)
    /**
     * This overload reads through the caller's context rather than the application one, so the
     * drawable follows that context's theme.
     */
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
    @JvmStatic fun resolveDrawable(context: Context, resId: Int): Drawable? = getDrawable(context, resId)
    @JvmStatic fun drawable(resId: Int): Drawable? = getDrawable(resId)
    @JvmStatic fun e(resId: Int): Drawable? = getDrawable(resId)

    @JvmStatic fun getString(resId: Int): String = ResourceUtils.getString4(resId)
    @JvmStatic fun resolveText(resId: Int): String = getString(resId)
    @JvmStatic fun resolveString(resId: Int): String = getString(resId)
    @JvmStatic fun f(resId: Int): String = getString(resId)

    /** The dimension in pixels. */
    @JvmStatic fun getDimension(resId: Int): Float = ResourceUtils.getDimension2(resId)
    @JvmStatic fun resolveFontSize(resId: Int): Float = getDimension(resId)
}
