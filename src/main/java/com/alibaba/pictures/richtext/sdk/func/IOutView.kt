package com.alibaba.pictures.richtext.sdk.func

import android.app.Activity
import com.alibaba.pictures.richtext.sdk.bean.ExecuteType

/** The page hosting rich text: gets the view holders' actions and updated item lists. */
interface IOutView {

    fun getOutActivity(): Activity

    fun execute4RichText(type: ExecuteType, e: Event?, callBack: CallBack?)

    fun updateSublist(any: Any?, updateEnd: Boolean)

    /** An action that only needs recording (expand, fold). */
    fun logEvent(type: ExecuteType) = execute4RichText(type, null, null)

    /** An action carrying an event (a click on an image or link). */
    fun sendEvent(type: ExecuteType, e: Event?) = execute4RichText(type, e, null)
}
