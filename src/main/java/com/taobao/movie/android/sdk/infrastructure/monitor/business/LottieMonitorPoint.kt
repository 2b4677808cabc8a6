/*
 * Defines the lottie monitor point, whose release also reports a LottiePlayMonitorPoint with the
 * same scene and message under code 3999.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

/**
 * lottie的埋点
 *
 */
class LottieMonitorPoint : BaseTppAppMonitorPoint() {
    override fun getPointName(): String {
        return "lottie"
    }

    override open fun release() {
        super.release()

        val bizCode = bizCode?.toInt()
        val point = LottiePlayMonitorPoint()
        point.bizScene = bizScene
        point.bizMsg = bizMsg
        point.bizCode = LOTTIE_PLAY_SUCCESS_CODE

        // Codes 4021, 4022 and 4031 mark the play point unexpected and 14 marks it expected. A
        // null or other code sets nothing before release.
        when (bizCode) {
            4021, 4022, 4031 -> point.setResultExpected(false)
            14 -> point.setResultExpected(true)
        }

        point.release()
    }

    companion object {
        /**
         * 播放成功的业务码
         */
        const val LOTTIE_PLAY_SUCCESS_CODE = "3999"
    }
}
