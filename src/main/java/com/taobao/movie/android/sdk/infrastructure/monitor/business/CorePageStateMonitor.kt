/*
 * Reports a page_business monitor point for a page's normal, empty or error state. The static
 * reportPageState logs its arguments, fills a fresh point with defaults for null fields, derives a
 * business code from the state, and releases the point.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint
import unnamed.Logger

/**
 * 核心页状态埋点
 * 监控核心页的正常、空以及错误状态
 */
class CorePageStateMonitor : BaseTppAppMonitorPoint() {
    override fun getPointName(): String {
        return "page_business"
    }

    /**
     * 页面spm编码，不以a2115o开头时补上"a2115o."前缀
     */
    override var pageSpm: String? = null
        set(value) {
            // A value without the prefix gets it prepended and null stays null, so
            // reportPageState's "unknown" default is stored with the prefix too.
            field = value?.let {
                if (it.startsWith("a2115o")) it else "a2115o.$it"
            }
        }

    companion object {
        const val PageState_Normal = 0 //正常
        const val PageState_Empty = 1 //空
        const val PageState_ERROR = 2 //错误

        /**
         * 上报页面的状态
         * @param pageState 页面的状态
         * @param pageSpm 页面的SPM编码
         * @param bizScene 页面的业务场景
         * @param bizCode 业务的错误码
         * @param bizMsg 业务的错误消息
         */
        open fun reportPageState(
            pageState: Int?,
            bizScene: String?,
            pageSpm: String?,
            pageName: String?,
            bizCode: String?,
            bizMsg: String?
        ) {
            Logger.log(
                "CorePageStateMonitor",
                "pageState=" + pageState + ":bizScene=" + bizScene + ":pageSpm=" + pageSpm + ":pageName=" + pageName + ":bizCode=" + bizCode + ":bizMsg=" + bizMsg
            )
            val point = CorePageStateMonitor()
            point.bizMsg = bizMsg ?: ""
            point.pageName = pageName ?: "unknown"
            point.pageSpm = pageSpm ?: "unknown"
            point.bizScene = bizScene ?: "unknown"

            // A non-empty bizCode is kept. Otherwise state 0 gives SUCCESS and state 1 gives
            // SUCCESS_EMPTY. Any other state, null included, gives "unknown" for a null code and
            // an empty string for an empty one.
            point.bizCode =
                if (bizCode.isNullOrEmpty()) if (pageState == PageState_Normal) "SUCCESS" else if (pageState == PageState_Empty) "SUCCESS_EMPTY" else bizCode ?: "unknown"
                else bizCode
            // Only state 2 counts as unexpected, so a null or unlisted state is reported as
            // expected.
            point.setResultExpected(pageState != PageState_ERROR)
            point.release()
        }
    }
}
