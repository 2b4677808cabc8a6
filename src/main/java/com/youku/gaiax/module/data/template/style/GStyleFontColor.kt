/*
 * Wraps a text color as a ColorValue taken from a CSS JSON object or a raw string. Both create
 * paths turn ColorValue.UNDEFINED into Undefined, so create never returns a Value holding it.
 */
package com.youku.gaiax.module.data.template.style

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.module.data.convert.CssConvert
import com.youku.gaiax.module.data.value.ColorValue

sealed class GStyleFontColor {
    object Undefined : GStyleFontColor()

    data class Value(val fontColor: ColorValue) : GStyleFontColor()

    fun doCopy(): GStyleFontColor {
        return when (this) {
            is Undefined -> {
                this
            }
            is Value -> {
                Value(this.fontColor)
            }
        }
    }

    /**
     * Returns Int.MAX_VALUE for Undefined, so callers must treat that number as "no color" rather
     * than as a real color integer.
     */
    fun getValue(): Int {
        return when (this) {
            is Undefined -> {
                Int.MAX_VALUE
            }
            is Value -> {
                this.fontColor.value
            }
        }
    }

    companion object {
        fun create(css: JSONObject): GStyleFontColor {
            return CssConvert.fontColor(css)?.let {
                // Checked alongside the null case, so both a missing color and a result equal to
                // ColorValue.UNDEFINED end as Undefined.
                if (it == ColorValue.UNDEFINED) {
                    Undefined
                } else {
                    Value(it)
                }
            } ?: Undefined
        }

        fun create(color: String): GStyleFontColor {
            val colorValue = CssConvert.convertToColorValue(color)
            return if (colorValue == ColorValue.UNDEFINED) {
                Undefined
            } else {
                Value(colorValue)
            }
        }
    }
}
