/*
 * Lets an implementation intercept a kernel's request in async or sync form, returning a result or
 * null.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.DoloresKernel

interface IDoloresRequestRouter {
    fun <BizResponse> onAsyncRequestIntercept(doloresKernel: DoloresKernel<BizResponse>?, syncTime: Boolean): AsyncResult<BizResponse>?
    fun <BizResponse> onSyncRequestIntercept(doloresKernel: DoloresKernel<BizResponse>?, syncTime: Boolean): Result<BizResponse>?
}
