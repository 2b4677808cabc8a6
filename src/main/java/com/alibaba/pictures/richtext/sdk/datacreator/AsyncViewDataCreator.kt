package com.alibaba.pictures.richtext.sdk.datacreator

import com.alibaba.pictures.richtext.sdk.bean.RichInput

/** Builds the item lists of a rich-text input off the main thread and hands them to the listener. */
interface AsyncViewDataCreator<T> {
    fun process(input: RichInput, listener: ViewDataBackListener<T>)
    fun release()
}
