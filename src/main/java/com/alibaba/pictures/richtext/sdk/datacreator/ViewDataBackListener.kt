package com.alibaba.pictures.richtext.sdk.datacreator

/** Receives the rich text's item lists; finish tells whether this is the last update. */
interface ViewDataBackListener<in T> {
    fun updateSublist(t: T, finish: Boolean)
}
