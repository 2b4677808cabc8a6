@file:JvmName("DensityConversionsKt")

package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

import kotlin.math.roundToInt

/**
 * Converts [sp] to [Int] pixels. The result is rounded to the nearest integer number.
 */
@Stable
fun Density.roundToPx(sp: TextUnit): Int = sp.toPx().roundToInt()

/**
 * Converts [dp] to [Int] pixels; an infinite pixel value becomes [Int.MAX_VALUE].
 */
@Stable
fun Density.roundToPx(dp: Dp): Int {
    val px = dp.toPx()
    // Both positive and negative infinity return Int.MAX_VALUE. NaN still throws in roundToInt.
    return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
}

/**
 * Converts [sp] to [Dp] units.
 */
@Stable
fun Density.toDp(sp: TextUnit): Dp {
    // Em or Unspecified units throw IllegalStateException here.
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    // Density is not involved. With fontScale 1.5, 10.sp gives 15.dp.
    return Dp(fontScale * sp.value)
}

/**
 * Converts the pixel value [px] to [Dp] unit.
 */
@Stable
fun Density.toDp(px: Float): Dp {
    return Dp(px / density)
}

/**
 * Converts the pixel value [px] to [Dp] unit.
 */
@Stable
fun Density.toDp(px: Int): Dp {
    // Int divided by the Float density stays Float, so 3 px at density 2.0 gives 1.5.dp with no
    // truncation.
    return Dp(px / density)
}

/**
 * Converts the pixel [size] to a [DpSize].
 */
@Stable
fun Density.toDpSize(size: Size): DpSize =
    if (size != Size.Unspecified) DpSize(size.width.toDp(), size.height.toDp()) else DpSize.Unspecified

/**
 * Converts [sp] to [Float] pixels.
 */
@Stable
fun Density.toPx(sp: TextUnit): Float {
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    // Density 2.0, fontScale 1.5 and 10.sp give 2.0 * 15 = 30 px.
    return density * (fontScale * sp.value)
}

/**
 * Converts [dp] to pixels.
 */
@Stable
fun Density.toPx(dp: Dp): Float = density * dp.value

/**
 * Converts [rect] to a [Rect] in pixels
 */
@Stable
fun Density.toPxRect(rect: DpRect): Rect =
    Rect(rect.left.toPx(), rect.top.toPx(), rect.right.toPx(), rect.bottom.toPx())

/**
 * Converts [dpSize] to a [Size] in pixels
 */
@Stable
fun Density.toSize(dpSize: DpSize): Size =
    if (dpSize != DpSize.Unspecified) Size(dpSize.width.toPx(), dpSize.height.toPx()) else Size.Unspecified

/**
 * Converts [dp] to [TextUnit] unit.
 */
@Stable
fun Density.toSp(dp: Dp): TextUnit = (dp.value / fontScale).sp

/**
 * Converts the pixel value [px] to [Sp].
 */
@Stable
fun Density.toSp(px: Float): TextUnit = (px / (density * fontScale)).sp

/**
 * Converts the pixel value [px] to [Sp].
 */
@Stable
fun Density.toSp(px: Int): TextUnit = (px / (density * fontScale)).sp

/**
 * These take Density as a plain argument and give the same results as the receiver extensions
 * above.
 */
fun roundToPxCompat(density: Density, sp: TextUnit): Int = density.roundToPx(sp)

fun roundToPxCompat(density: Density, dp: Dp): Int = density.roundToPx(dp)

fun toDpCompat(density: Density, sp: TextUnit): Dp = density.toDp(sp)

fun toDpCompat(density: Density, px: Float): Dp = density.toDp(px)

fun toDpCompat(density: Density, px: Int): Dp = density.toDp(px)

fun toDpSizeCompat(density: Density, size: Size): DpSize = density.toDpSize(size)

fun toPxCompat(density: Density, sp: TextUnit): Float = density.toPx(sp)

fun toPxCompat(density: Density, dp: Dp): Float = density.toPx(dp)

fun toPxRectCompat(density: Density, rect: DpRect): Rect = density.toPxRect(rect)

fun toSizeCompat(density: Density, dpSize: DpSize): Size = density.toSize(dpSize)

fun toSpCompat(density: Density, dp: Dp): TextUnit = density.toSp(dp)

fun toSpCompat(density: Density, px: Float): TextUnit = density.toSp(px)

fun toSpCompat(density: Density, px: Int): TextUnit = density.toSp(px)
