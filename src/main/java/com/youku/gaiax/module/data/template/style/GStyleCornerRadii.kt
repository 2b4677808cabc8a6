/*
 * Wraps a BorderRadius read from a CSS JSON object by CssConvert.cornerRadii and exposes it
 * through getValue as an eight-float radii array. When no radii are found, create returns
 * Undefined and getValue returns null.
 */
package com.youku.gaiax.module.data.template.style

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.module.data.convert.CssConvert
import com.youku.gaiax.module.data.style.BorderRadius

/**
 * 圆角
 */
sealed class GStyleCornerRadii {
    object Undefined : GStyleCornerRadii()

    data class Value(var cornerRadii: BorderRadius) : GStyleCornerRadii() {
        fun toFloatArray(): FloatArray {
            val borderRadii = cornerRadii
            val tl = borderRadii.topLeft.valueFloat
            val tr = borderRadii.topRight.valueFloat
            val bl = borderRadii.bottomLeft.valueFloat
            val br = borderRadii.bottomRight.valueFloat
            // x/y pairs in the order: top-left, top-right, bottom-right, bottom-left
            return floatArrayOf(
                tl, tl,
                tr, tr,
                br, br,
                bl, bl
            )
        }
    }

    fun doCopy(): GStyleCornerRadii {
        return when (this) {
            is Undefined -> {
                this
            }
            is Value -> {
                // The copy holds the same BorderRadius reference, but reassigning cornerRadii on
                // one wrapper does not change the other.
                Value(this.cornerRadii)
            }
        }
    }

    fun getValue(): FloatArray? {
        return when (this) {
            is Undefined -> {
                null
            }
            is Value -> {
                // A new array is built on every call, so callers may modify the returned array
                // without touching the stored radii.
                this.toFloatArray()
            }
        }
    }

    companion object {
        fun create(css: JSONObject): GStyleCornerRadii {
            return CssConvert.cornerRadii(css)?.let {
                Value(it)
            } ?: Undefined
        }
    }
}
