package com.alibaba.pictures.richtext.sdk.func

import com.alibaba.pictures.richtext.sdk.bean.ClickImgInfo
import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData

/** What the page hosting rich text does for it: report errors, open images and links, restyle items. */
interface Action4RichText {
    fun alarm(errType: ErrType, failInfo: FailInfo)
    fun openImgBrowserPage(clickImgInfo: ClickImgInfo)
    fun openImgHrefPage(href: String)
    fun modifyItemsShape(linkedList: ArrayList<ViewData<*>>)
}
