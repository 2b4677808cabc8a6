package com.alibaba.pictures.richtext.tool

import android.util.Log

/** Debug log of the rich-text image pipeline (parse, download, split). */
object ImgLogger {

    private const val TAG = "RichTextImg"

    @JvmStatic
    val instance: ImgLogger
        get() = this

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }
}
