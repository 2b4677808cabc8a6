/*
 * Handles a successful show report by logging its result at error level under the LiveWishService
 * tag.
 */
package com.alibaba.pictures.bricks.live.wish

import android.util.Log
import com.alibaba.pictures.bricks.live.wish.bean.PopReportResult

object ReportWishShowSuccessHandler : (PopReportResult) -> Unit {
    override fun invoke(reportResult: PopReportResult) {
        Log.e("LiveWishService", "reportWishShow doOnKTSuccess : ${reportResult.result}")
    }

}
