/*
 * A Kotlin object whose @JvmStatic functions Java calls as static methods; most are aliases over a
 * few cores. The count formatter splits a number into display text and unit, truncating to one
 * decimal through oneDecimal, the double formatter rounds to two places, and the parse functions
 * trim their input and fall back to the given default on null or unparsable text.
 */
package unnamed

import java.text.DecimalFormat
import java.math.RoundingMode

/**
 * Counts shown with 万 / 亿 units, prices without trailing zeros, and lenient number parsing
 * that falls back to a default.
 */
object FansCountFormatter {

    private fun oneDecimal(value: Double): String {
        val format = DecimalFormat("0.#")
        // DOWN truncates, so 12,999 becomes 1.2999 and shows "1.2", not "1.3"; 99,999,999 shows
        // "9999.9" with 万 instead of rounding up into 亿.
        format.roundingMode = RoundingMode.DOWN
        return format.format(value)
    }

    /** Number text and unit: below 10,000 the count itself, then 万, then 亿, each before [unit]. */
    @JvmStatic
    fun format(count: Long, unit: String): Pair<String, String> = when {
        // Negative counts are below 10,000 as well, so they are shown unchanged.
        count < 10000L -> Pair(count.toString(), unit)
        // Example: 15,600 divides to 1.56, which shows as "1.5" with 万 placed before the unit.
        count < 100000000L -> Pair(oneDecimal(count / 10000.0), "万$unit")
        else -> Pair(oneDecimal(count / 100000000.0), "亿$unit")
    }

    @JvmStatic
    fun format(count: Int, unit: String): Pair<String, String> = format(count.toLong(), unit)

    @JvmStatic
    fun format(count: Long): Pair<String, String> = format(count, "")

    /**
     * Joins text and unit into one string, so 23,456 gives "2.3万".
     */
    @JvmStatic
    fun format(count: Int): String = format(count.toLong(), "").let { it.first + it.second }

    /** Up to two decimals, without trailing zeros: 25.0 gives "25", 12.34 gives "12.34". */
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("0.##").format(value)

    @JvmStatic
    fun formatWithUnit(count: Long, unit: String): Pair<String, String> = format(count, unit)

    @JvmStatic
    fun formatCount(count: Int, unit: String): Pair<String, String> = format(count.toLong(), unit)

    @JvmStatic
    fun formatPrice(price: Double): String = format(price)

    @JvmStatic
    fun getFormatPriceText(price: Double): String = format(price)

    @JvmStatic
    fun isNumber(text: String?): Boolean = text != null && text.toDoubleOrNull() != null

    /**
     * Trimmed first, so " 42 " gives 42, while "4.2", an empty string or a value past the Int
     * range give the default.
     */
    @JvmStatic
    fun parseInt(text: String?, default: Int): Int = text?.trim()?.toIntOrNull() ?: default

    @JvmStatic
    fun parse(text: String?, default: Int): Int = parseInt(text, default)

    @JvmStatic
    fun toIntOrDefault(text: String?, default: Int): Int = parseInt(text, default)

    @JvmStatic
    fun parseLong(text: String?, default: Long): Long = text?.trim()?.toLongOrNull() ?: default

    @JvmStatic
    fun parseLongOrDefault(text: String?, default: Long): Long = parseLong(text, default)

    @JvmStatic
    fun toLongOrDefault(text: String?, default: Long): Long = parseLong(text, default)

    @JvmStatic
    fun parseFloat(text: String?, default: Float): Float = text?.trim()?.toFloatOrNull() ?: default

    @JvmStatic
    fun parseDouble(text: String?, default: Double): Double = text?.trim()?.toDoubleOrNull() ?: default

    @JvmStatic
    fun parseNumber(text: String?, default: Double): Double = parseDouble(text, default)

    /**
     * The default is used only when value is null, never for an empty or zero value.
     */
    @JvmStatic
    fun <T> valueOrDefault(value: T?, default: T): T = value ?: default
}
