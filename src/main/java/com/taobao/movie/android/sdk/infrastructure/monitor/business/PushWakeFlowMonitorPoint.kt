/*
 * Defines the PushWakeFlow monitor point. It carries the jump URL as extra data and, on release,
 * also reports a PushWakeFailMonitorPoint with code 3999 whose outcome follows this point's own
 * code.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

/**
 * 推送唤端流程的埋点
 * 分了如下阶段
 * 1、parse body： 解析消息体阶段
 * 2、create： 消息回调
 * 3、msg： 收到消息
 */
class PushWakeFlowMonitorPoint : BaseTppAppMonitorPoint() {
    open var jumpUrl = ""
    /**
     * Writes jumpUrl, an empty string unless set, under jump_url, and skips a null map.
     */
    override fun fillExtraData(map: HashMap<String, String>?) {
        map?.put("jump_url", jumpUrl)
    }

    override fun getPointName(): String {
        return "PushWakeFlow"
    }

    init {
        bizScene = "PushWakeFlow"
    }

    override open fun release() {
        super.release()

        val bizCode = bizCode
        val point = PushWakeFailMonitorPoint()
        point.bizScene = bizScene
        point.bizMsg = bizMsg
        point.bizCode = CODE_JUMP_FAIL

        // Codes 14 and 15 mark the fail point unexpected and 16 marks it expected. The stage codes
        // 10, 11 and 12 set nothing.
        when (bizCode) {
            CODE_ON_FAIL, CODE_PARSE_ERROR -> point.setResultExpected(false)
            CODE_JUMP_SUCCESS -> point.setResultExpected(true)
        }

        point.release()
    }

    companion object {
        const val CODE_ON_CREATE = "10" //消息回调

        const val CODE_PARSE_BODY = "12" //解析消息体

        const val CODE_ON_FAIL = "14"

        const val CODE_PARSE_ERROR = "15"

        const val CODE_JUMP_FAIL = "3999"

        const val CODE_ON_MESSAGE = "11"

        const val CODE_JUMP_SUCCESS = "16"

        const val JUMP_URL = "jump_url"
    }
}
