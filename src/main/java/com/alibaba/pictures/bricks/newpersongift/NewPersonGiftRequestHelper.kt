/*
 * Sends a report for one bizId/dataId pair asynchronously and resends it after failures.
 * retryCount is shared by all attempts of a run and is reset only when report starts one. The
 * reporting flag then keeps the instance from starting another run.
 */
package com.alibaba.pictures.bricks.newpersongift

import unnamed.DoloresRequestBuilder

/**
 * @title: 请求帮助类
 */
class NewPersonGiftRequestHelper {
    private var retryCount = 0
    private var reporting = false

    private fun reportTask(bizId: String, dataId: String) {
        val request = NewPersonGiftRequest().apply {
            this.bizId = bizId
            this.dataId = dataId
        }
        DoloresRequestBuilder.Companion.create(request).executeAsync()
                .doOnKTSuccess {
                }.doOnKTFail {
                    // retry on failure, at most 3 attempts in total
                    retryCount += 1
                    // Each failure adds one, so the first send and at most two resends are made
                    // before giving up.
                    if (retryCount < 3) {
                        reportTask(bizId, dataId)
                    }
                }
    }

    fun report(bizId: String?, dataId: String?) {
        // A null or empty id means there is nothing to report, and no request is sent.
        if (bizId.isNullOrEmpty() || dataId.isNullOrEmpty()) {
            return
        }
        if (reporting) {
            return
        }
        retryCount = 0
        reportTask(bizId, dataId)
        // The flag is set after the first asynchronous send and not cleared here, so later calls
        // on this instance return at the check above.
        reporting = true
    }

}
