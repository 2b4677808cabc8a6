package com.alibaba.pictures.richtext.sdk.bean

import com.alibaba.pictures.richtext.sdk.viewdata.ViewData

/** The rich text's view data: what shows at first (topList) and what the expand button adds. */
class BackImgTextInfo(
    val topList: MutableList<ViewData<*>>?,
    val expandList: MutableList<ViewData<*>>?,
) {
    companion object {
        @JvmStatic
        fun empty() = BackImgTextInfo(null, null)
    }
}
