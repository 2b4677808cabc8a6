package com.taobao.movie.android.commonutil.kotlin

import android.view.View

/** Null-safe checks callable from Kotlin and Java alike. */
object BooleanUtils {

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** The view exists and is laid out with parameters. */
    @JvmStatic
    fun isValid(view: View?): Boolean = view?.layoutParams != null
}
