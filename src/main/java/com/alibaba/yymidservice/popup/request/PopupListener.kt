package com.alibaba.yymidservice.popup.request

import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean

/**
 * The answer to a popup request.
 */
interface PopupListener {

    fun onSuccess(t: PopupResponseBean)

    fun onFail(code: String?, msg: String?)
}
