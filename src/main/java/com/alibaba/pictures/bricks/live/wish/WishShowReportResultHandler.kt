/*
 * A stateless singleton that can be passed wherever a function from PopReportResult to Unit is
 * expected; invoke calls getResult and returns Unit.
 */
package com.alibaba.pictures.bricks.live.wish

import com.alibaba.pictures.bricks.live.wish.bean.PopReportResult

/**
 * reportWishShow 上报结果的回调
 */
object WishShowReportResultHandler : ((PopReportResult) -> Unit) {
    override fun invoke(result: PopReportResult) {
        result.getResult()
    }
}
