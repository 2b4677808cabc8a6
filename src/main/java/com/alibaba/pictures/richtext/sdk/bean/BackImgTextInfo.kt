package com.alibaba.pictures.richtext.sdk.bean

import android.app.Activity
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataText

/** The rich text's view data: what shows at first (topList) and what the expand button adds. */
class BackImgTextInfo(
    val topList: MutableList<ViewData<*>>?,
    val expandList: MutableList<ViewData<*>>?,
) {
    companion object {
        @JvmStatic
        fun empty() = BackImgTextInfo(null, null)

        /** No rich text: the "暂无" placeholder line when the input asks for one, else nothing. */
        @JvmStatic
        fun empty(activity: Activity, input: RichInput): BackImgTextInfo =
            if (input.showEmptyHolderWhenNoneRichText) BackImgTextInfo(mutableListOf(ViewDataText(ImgTextBean.makePlaceHolder("暂无"))), null) else empty()
    }
}
