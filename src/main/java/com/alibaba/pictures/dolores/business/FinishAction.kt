/*
 * Listener with one no-argument callback; implementations receive no request or response data.
 */
package com.alibaba.pictures.dolores.business

interface FinishAction {
    /**
     * 完成回调，无论失败还是成功均成功回调
     */
    fun onFinish()
}
