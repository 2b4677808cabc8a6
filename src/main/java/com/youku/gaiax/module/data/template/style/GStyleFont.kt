/*
 * Holds a font size as a SizeValue, read either from the CSS "font-size" key or from a raw string.
 * getValue turns it into a Float, or null for Undefined.
 */
package com.youku.gaiax.module.data.template.style

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.module.data.value.SizeValue
import com.youku.gaiax.module.data.value.convertToSizeValue

sealed class GStyleFont {
    object Undefined : GStyleFont()

    data class Value(val sizeValue: SizeValue) : GStyleFont() {
        /**
         * True only for the DesignTokenPX kind of SizeValue, which lets callers tell token sizes
         * apart from other sizes.
         */
        fun isDesignToken(): Boolean {
            return this.sizeValue is SizeValue.DesignTokenPX
        }
    }

    fun doCopy(): GStyleFont {
        return when (this) {
            is Undefined -> {
                this
            }
            is Value -> {
                Value(this.sizeValue)
            }
        }
    }

    fun getValue(): Float? {
        return when (this) {
            is Undefined -> {
                null
            }
            is Value -> {
                this.sizeValue.valueFloat
            }
        }
    }

    companion object {
        fun create(css: JSONObject): GStyleFont {
            return fontSize(css)?.let {
                Value(it)
            } ?: Undefined
        }

        /**
         * Unlike the JSON overload, this always returns a Value and never Undefined, whatever
         * string it is given.
         */
        fun create(font: String): GStyleFont {
            return convertToSizeValue(font).let {
                Value(it)
            }
        }

        private fun fontSize(css: JSONObject): SizeValue? {
            // Returns null only when "font-size" is absent, and create maps that case to
            // Undefined.
            return css.getString("font-size")?.run {
                convertToSizeValue(this)
            }
        }
    }
}
