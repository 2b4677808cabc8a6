/*
 * Carries one of four fixed page or dialog contexts as its type.
 */
package com.taobao.movie.android.app.ui.schedule.event

class OneKeyReceive88VipEvent(val type: ReceiveBizType) {

    enum class ReceiveBizType{
        CINEMAS_PAGE,//影院页面
        CINEMAS_PAGE_DIALOG,//影院页面弹窗
        SCHEDULE_PAGE_DIALOG,//排期页弹窗
        ORDER_PAGE_DIALOG,//下单页弹窗
    }
}
