/*
 * Interceptor hooks tied to a kernel's request: one configures the request, two return Boolean
 * decisions (before the request is sent and on the raw remote response), and one receives the
 * processed ApiResult.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.DoloresKernel
import com.alibaba.pictures.dolores.request.DoloresRequest
import unnamed.ApiResult

interface IRequestInterceptor {
    fun <T> onRequestConfig(kernel: DoloresKernel<T>, doloresRequest: DoloresRequest<T>?)
    fun <T> onPreRequest(kernel: DoloresKernel<T>, doloresRequest: DoloresRequest<T>?): Boolean
    fun <T> onPreProcessData(kernel: DoloresKernel<T>, remoteResponse: Any?): Boolean
    fun <T> onAfterProcessData(kernel: DoloresKernel<T>, doloresResponse: ApiResult<T>?)
}
