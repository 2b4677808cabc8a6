/*
 * Maps the CSS "display" string to an integer code wrapped in Value, or to Undefined when the key
 * is absent or not recognised. getValue returns null for Undefined.
 */
package com.youku.gaiax.module.data.template.style

import com.alibaba.fastjson.JSONObject

/**
 * display
 */
sealed class GStyleDisplay {
    object Undefined : GStyleDisplay()

    data class Value(val display: Int) : GStyleDisplay()

    fun doCopy(): GStyleDisplay {
        return when (this) {
            is Undefined -> {
                this
            }
            is Value -> {
                Value(this.display)
            }
        }
    }

    fun getValue(): Int? {
        return when (this) {
            is Undefined -> {
                null
            }
            is Value -> {
                this.display
            }
        }
    }

    companion object {
        fun create(css: JSONObject): GStyleDisplay {
            return css.getString("display")?.let {
                // Only "flex" (code 0) and "none" (code 8) are recognised, and matching is exact
                // and case-sensitive. Any other string, such as "block", makes the let return
                // null, which falls back to Undefined.
                when (it) {
                    "flex" -> {
                        val value = 0
                        Value(value)
                    }
                    "none" -> {
                        val value = 8
                        Value(value)
                    }
                    else -> null
                }
            } ?: Undefined
        }
    }
}
