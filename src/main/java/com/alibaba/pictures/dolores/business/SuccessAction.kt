/*
 * Receives the business response as is; the type parameter decides whether null is allowed.
 */
package com.alibaba.pictures.dolores.business

interface SuccessAction<BizResponse> {
    /**
     * 正常请求回调
     */
    fun onSuccess(bizResponse: BizResponse)
}
