/*
 * Handles a failed show report by logging its error message at error level under the
 * LiveWishService tag, and does nothing else.
 */
package com.alibaba.pictures.bricks.live.wish

import android.util.Log
import com.alibaba.pictures.bricks.live.wish.bean.PopReportResult
import unnamed.ApiResult2

object ReportWishShowFailHandler : (ApiResult2<PopReportResult>) -> Unit {
    override fun invoke(apiResult: ApiResult2<PopReportResult>) {
        apiResult.apply {
            Log.e("LiveWishService", "reportWishShow doOnKTFail: ${this.errorMessage()}")
        }
    }

}
