package com.alibaba.yymidservice.popup.popupcenter.view

/**
 * One step of the popup flow of a page. popHandle gets the previous step's data and result and
 * answers its own result (a LoadState or a PopupControlResult), after its popup, if any, is done.
 */
abstract class PopupViewHandle {

    /** Where an intercepting step runs in the flow. */
    enum class InterceptType {
        /** Before the popups of the server are shown: it decides whether they are requested. */
        PREAPPEAR
    }

    abstract suspend fun <T, K> popHandle(data: T?, config: K?): Any?
}
