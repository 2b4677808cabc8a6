package com.galvemex.android.h5container.interface_

/**
 * H5 事件分发管理器
 */
interface IH5EventDispatcher {

    /**
     * 窗口内事件广播
     */
    fun fireEvent(type: String?, data: String?)

    /**
     * 窗口间事件广播
     */
    fun fireGlobalEvent(eventName: String?, data: String?)

}
