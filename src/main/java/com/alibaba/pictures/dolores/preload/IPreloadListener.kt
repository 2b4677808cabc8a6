/*
 * A listener is told how a preload for BizResponse ended: finished, served from cache, or failed.
 */
package com.alibaba.pictures.dolores.preload

import unnamed.ApiResult

interface IPreloadListener<BizResponse> {
    /**
     * 预加载请求结束
     */
    fun onPreloadOver(
        doloresResponse: ApiResult<BizResponse>?,
        isRealRequestStart: Boolean
    )

    /**
     * 命中缓存
     */
    fun onHitCache(bizResponseType: BizResponse?)

    /**
     * 预加载失败
     */
    fun onFail()
}
