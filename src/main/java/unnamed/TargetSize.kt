/*
 * Parses size strings into a closed set of size kinds and converts them to layout dimensions or
 * pixel values. parseSize picks the kind from the suffix: px values become device pixels at parse
 * time, pt values stay raw and are scaled only when converted, percentages are stored as
 * fractions, and anything else is tried as a bare number and then as input to a converter found
 * through GXRegisterCenter. The conversion helpers read the system display metrics, so results
 * follow the device density and screen size.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import com.alibaba.gaiax.GXRegisterCenter
import com.alibaba.gaiax.GXTemplateEngine
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

sealed class TargetSize {

    companion object {
        /**
         * Checks run in order, so "auto" and blank input are reached only when no suffix matched;
         * text before a suffix that is not a number, such as "abcpx", makes toFloat throw
         * NumberFormatException.
         */
        fun parseSize(targetSize: String): TargetSize {
            val targetName = targetSize.trim()
            return when {
                targetName.endsWith("px") -> {
                    // The number is converted as dp, so "10px" on a density-2 screen stores 20f.
                    PxSize(targetName, targetName.substring(0, targetName.length - 2).toFloat().toPx())
                }
                targetName.endsWith("pt") -> {
                    PtSize(
                        targetName,
                        targetName.substring(0, targetName.length - 2).toFloat()
                    )
                }
                targetName.endsWith("%") -> {
                    // The fraction is stored, so "50%" gives 0.5f.
                    PercentSize(
                        targetName,
                        targetName.substring(0, targetName.length - 1).toFloat() / 100
                    )
                }
                targetName == "auto" -> {
                    AutoSize
                }
                targetName.isEmpty() || targetName.isBlank() -> {
                    UndefinedSize
                }
                else -> {
                    // A bare number is also converted as dp, so "16" and "16px" give the same
                    // pixel value.
                    val firstNum = targetName.toFloatOrNull()
                    if (firstNum != null) {
                        PxSize(
                            targetName, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                firstNum,
                                Resources.getSystem().displayMetrics
                            ).roundToInt().toFloat()
                        )
                    } else {
                        // If the lookup chain on GXRegisterCenter yields an object whose create
                        // returns a value, that value becomes the pixel size; a null at any step
                        // gives UndefinedSize.
                        val size = GXRegisterCenter.o.p().n()?.create(targetName)
                        if (size != null) {
                            PxSize(targetName, size.toFloat())
                        } else {
                            UndefinedSize
                        }
                    }
                }
            }
        }

        /**
         * Converts a dp value to pixels with the system display metrics and rounds to a whole
         * number; for example 1.5f at density 3 is 4.5, which rounds to 5f.
         */
        fun Float.toPx(): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this,
                Resources.getSystem().displayMetrics
            ).roundToInt().toFloat()
        }

        /**
         * Scales by the ratio of the screen's shorter side to 375 dp in pixels, never by less than
         * 1, then rounds. On a 1080x2340 screen at density 3, 375 dp is 1125 px, so the rate is
         * 0.96, raised to 1, and 10f becomes 30f. A non-null convert result from the
         * GXRegisterCenter lookup replaces the rate before that floor applies.
         */
        fun Float.toScaledPx(): Float {
            val htmlScreenWidth = ScreenUtils.getScreenWidthPx(GXTemplateEngine.d.j().f()).toFloat()
            val htmlScreenHeight = ScreenUtils.getScreenHeightPx(GXTemplateEngine.d.j().f()).toFloat()
            val htmlRate =
                min(htmlScreenWidth, htmlScreenHeight) / 375f.toPx()
            return (max(
                (GXRegisterCenter.o.p().n()?.convert(htmlRate)?.toFloat()
                    ?: htmlRate), 1f
            ) *
                this.toPx()).roundToInt().toFloat()
        }
    }

    /**
     * Px, percent and pt sizes report the exact trimmed text they were parsed from.
     */
    fun describe(): String {
        return when (this) {
            is PxSize -> {
                targetName
            }
            is PercentSize -> {
                targetName
            }
            is PtSize -> {
                targetName
            }
            is AutoSize -> {
                "Auto"
            }
            is UndefinedSize -> {
                "Undefined"
            }
        }
    }

    fun toDimension(): Dimension {
        return when (this) {
            is PxSize -> {
                Dimension.Px(this.targetValue)
            }
            is PercentSize -> {
                Dimension.Percent(this.targetValue)
            }
            is PtSize -> {
                // Pt sizes are scaled at conversion time, so their pixel value follows the current
                // screen size.
                Dimension.Px(this.targetValue.toScaledPx())
            }
            is AutoSize -> {
                Dimension.Auto
            }
            is UndefinedSize -> {
                Dimension.Undefined
            }
        }
    }

    /**
     * A percent size returns its fraction, not pixels, such as 0.5f for "50%"; auto and undefined
     * give 0f.
     */
    fun getPxValue(): Float {
        return when (this) {
            is PxSize -> {
                this.targetValue
            }
            is PercentSize -> {
                this.targetValue
            }
            is PtSize -> {
                this.targetValue.toScaledPx()
            }
            else -> {
                0f
            }
        }
    }

    /**
     * Same mapping as getPxValue truncated toward zero, so "50%" gives 0 and "150%" gives 1.
     */
    fun toIntPx(): Int {
        return when (this) {
            is PxSize -> {
                this.targetValue
            }
            is PercentSize -> {
                this.targetValue
            }
            is PtSize -> {
                this.targetValue.toScaledPx()
            }
            else -> {
                return 0
            }
        }.toInt()
    }

    object AutoSize : TargetSize()
    object UndefinedSize : TargetSize()

    /**
     * The toString overrides here and below replace the class name with a two-letter tag.
     */
    data class PxSize(val targetName: String, val targetValue: Float) : TargetSize() {
        override fun toString(): String = "PX(targetName=$targetName, targetValue=$targetValue)"
    }

    data class PercentSize(val targetName: String, val targetValue: Float) : TargetSize() {
        override fun toString(): String = "PE(targetName=$targetName, targetValue=$targetValue)"
    }

    data class PtSize(val targetName: String, val targetValue: Float) : TargetSize() {
        override fun toString(): String = "PT(targetName=$targetName, targetValue=$targetValue)"
    }
}
