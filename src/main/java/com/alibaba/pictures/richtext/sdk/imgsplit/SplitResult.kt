/*
 * Holds the outcome of a split: a success flag, the ImgFile list, and whether the result came from
 * cache.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import com.alibaba.pictures.richtext.sdk.bean.ImgFile

class SplitResult(private val success: Boolean, val list: ArrayList<ImgFile>, private val fromCache: Boolean = false) {

    fun getSuccess(): Boolean {
        return success
    }

    fun isFromCache(): Boolean {
        return fromCache
    }

}
