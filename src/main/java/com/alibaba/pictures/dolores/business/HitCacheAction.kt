package com.alibaba.pictures.dolores.business

/**
 * isHit is non-null, unlike HitCache.cacheHit, so a null must be resolved first.
 */
interface HitCacheAction<BizResponse> {
    /**
     * 是否命中缓存回调
     * @param isHit 是否命中缓存
     */
    fun onHitCache(isHit: Boolean, bizResponse: BizResponse?)
}
