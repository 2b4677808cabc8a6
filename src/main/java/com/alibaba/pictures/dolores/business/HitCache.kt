/*
 * Carries a business response; cacheHit stays null, apart from true or false, until someone sets
 * it.
 */
package com.alibaba.pictures.dolores.business

/**
 * 标识是否命中缓存事件
 */
class HitCache<BizResponse>(event: BizResponse?) : CallBackEvent<BizResponse?, BizResponse?>(event) {
    var cacheHit: Boolean? = null
}
