package com.alibaba.pictures.richtext.sdk.bean

/**
 * The pieces one rich-text image was split into (at [index] in the text), or why it failed.
 */
class SplitImgTextResult(
    val index: Int,
    val success: Boolean,
) {
    val imgTextList = ArrayList<ImgTextBean>()
    var errCode: String? = null
    var errMsg: String? = null

    /** The pieces came from the disk cache rather than a fresh split. */
    var useDiskCache: Boolean = false

    val isSuccess: Boolean
        get() = success

    fun add(bean: ImgTextBean) {
        imgTextList.add(bean)
    }

    fun addAll(list: List<ImgTextBean>?) {
        if (!list.isNullOrEmpty()) {
            imgTextList.addAll(list)
        }
    }
}
