/*
 * A stateless singleton that can be passed wherever a function from
 * DoloresResponse<PopReportResult> to Unit is expected; invoke reads the response's data and
 * returns Unit.
 */
package com.alibaba.pictures.bricks.live.wish

import com.alibaba.pictures.bricks.live.wish.bean.PopReportResult
import com.alibaba.pictures.dolores.response.DoloresResponse

/**
 * reportWishShow 上报响应的回调
 */
object WishShowReportResponseHandler : ((DoloresResponse<PopReportResult>) -> Unit) {

    override fun invoke(response: DoloresResponse<PopReportResult>) {
        response.data
    }
}
