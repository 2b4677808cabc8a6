/*
 * Callback receiving the starting DoloresRequest, which implementations must handle being null.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.request.DoloresRequest

interface StartAction<BizResponse> {
    /**
     * 请求开始回调
     */
    fun onRequestStart(request: DoloresRequest<BizResponse>?)
}
