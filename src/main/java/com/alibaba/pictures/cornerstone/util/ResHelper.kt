/*
 * Looks up every resource through Cornerstone.application, so results follow the application's
 * configuration, not an activity's theme. The three colour parsers differ only in how they fail:
 * parseColor lets the exception through, while the other two fall back to a given colour or to 0.
 */
package com.alibaba.pictures.cornerstone.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.alibaba.pictures.cornerstone.Cornerstone

/** Reads the app's resources through the application context. */
object ResHelper {

    @JvmStatic
    fun getColor(colorId: Int): Int = ContextCompat.getColor(Cornerstone.application, colorId)

    @JvmStatic
    fun getString(stringId: Int): String = Cornerstone.application.getString(stringId)

    @JvmStatic
    fun getStringById(stringId: Int): String = getString(stringId)

    /**
     * The args fill the string's format placeholders, and a mismatch with the format throws from
     * the platform.
     */
    @JvmStatic
    fun getFormattedString(stringId: Int, vararg args: Any?): String = Cornerstone.application.getString(stringId, *args)

    @JvmStatic
    fun getDrawable(drawableId: Int): Drawable? = ContextCompat.getDrawable(Cornerstone.application, drawableId)

    @JvmStatic
    fun getDimension(dimenId: Int): Float = Cornerstone.application.resources.getDimension(dimenId)

    /** Parses "#RRGGBB"/"#AARRGGBB"; throws IllegalArgumentException on a bad value. */
    @JvmStatic
    fun parseColor(color: String?): Int = Color.parseColor(color)

    /**
     * Any Exception is caught, so malformed text such as "red!" gives defaultColor.
     */
    @JvmStatic
    fun parseColorOrDefault(color: String?, defaultColor: Int): Int = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        defaultColor
    }

    /**
     * 0 is fully transparent black, so a bad value draws nothing instead of failing.
     */
    @JvmStatic
    fun parseColorOrZero(color: String?): Int = parseColorOrDefault(color, 0)
}
