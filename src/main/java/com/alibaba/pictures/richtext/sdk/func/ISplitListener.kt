package com.alibaba.pictures.richtext.sdk.func

import com.alibaba.pictures.richtext.sdk.bean.SplitImgTextResult

/** Receives each split chunk of the rich text, with the number of chunks in all. */
interface ISplitListener {
    fun dispatch(total: Int, result: SplitImgTextResult)
}
