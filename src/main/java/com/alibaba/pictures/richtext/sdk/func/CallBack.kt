package com.alibaba.pictures.richtext.sdk.func

/** Answers a rich-text action with its result. */
interface CallBack {
    fun callback(obj: Any)
}
