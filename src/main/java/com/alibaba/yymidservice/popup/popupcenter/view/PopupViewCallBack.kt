package com.alibaba.yymidservice.popup.popupcenter.view

import com.alibaba.yymidservice.popup.request.bean.PopupDetailBean

/**
 * A custom popup view, given the popup it shows.
 */
interface PopupViewCallBack {

    fun bindData(showItem: PopupDetailBean)
}
