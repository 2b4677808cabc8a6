/*
 * Parses the CSS "box-shadow" string of a JSON style into either Undefined or a Value holding four
 * sizes and a color. doCopy duplicates the result.
 */
package com.youku.gaiax.module.data.template.style

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.module.data.convert.CssConvert
import com.youku.gaiax.module.data.value.ColorValue
import com.youku.gaiax.module.data.value.SizeValue

/**
 * 阴影
 */
sealed class GStyleBoxShadow {
    object Undefined : GStyleBoxShadow()

    data class Value(
        val xOffset: SizeValue,
        val yOffset: SizeValue,
        val blurOffset: SizeValue,
        val spreadOffset: SizeValue,
        val color: ColorValue
    ) : GStyleBoxShadow()

    fun doCopy(): GStyleBoxShadow {
        return when (this) {
            is Undefined -> {
                this
            }
            is Value -> {
                // Builds a new Value from the same field references, so the copy is a separate
                // wrapper that shares its SizeValue and ColorValue objects.
                Value(this.xOffset, this.yOffset, this.blurOffset, this.spreadOffset, this.color)
            }
        }
    }

    companion object {
        fun create(css: JSONObject): GStyleBoxShadow {
            return css.getString("box-shadow")?.run {
                // Splitting on a single space means doubled spaces produce empty tokens, which
                // changes the token count.
                val split = split(" ")
                // Only exactly five tokens, in the order x, y, blur, spread, color, produce a
                // Value. For example, "1px 2px 3px 4px red" fills all five, while four tokens or
                // an extra sixth fall back to Undefined.
                if (split.size == 5) {
                    val x = split[0]
                    val y = split[1]
                    val blur = split[2]
                    val spread = split[3]
                    val color = split[4]

                    Value(
                        CssConvert.convertToSizeValue(x),
                        CssConvert.convertToSizeValue(y),
                        CssConvert.convertToSizeValue(blur),
                        CssConvert.convertToSizeValue(spread),
                        CssConvert.convertToColorValue(color)
                    )
                } else {
                    Undefined
                }
            } ?: Undefined
        }
    }
}
