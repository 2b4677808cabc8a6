@file:JvmName("FlowRequestKt")

package com.taobao.movie.android.commonutil.kotlin

import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.pictures.request.BaseRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.ApiResult
import unnamed.DispatcherHolder
import unnamed.DoloresRequestBuilder

/*
异步执行，不需要传递线程
成功 isSuccess=true response!=null data!=null 时发射 data，否则抛出 DoloresResponseException
*/
fun <T> BaseRequest<T>.asFlow(): Flow<T> = flow {
  // Blocking call. flowOn below moves it to the IO dispatcher, so callers can collect from any
  // thread.
  val result = DoloresRequestBuilder.of(this@asFlow).executeSync()
  // Emits exactly one value. A null isSuccess counts as failure, and null data also throws.
  emit((result.takeIf { it.isSuccess == true }?.response
    ?: throw failure(result.response)).data
    ?: throw failure(result.response))
}.flowOn(DispatcherHolder.getIoDispatcher())

/** The failure of a request as the exception the flow throws, carrying the reply's message and business return code. */
private fun failure(result: ApiResult<*>?): DoloresResponseException =
  DoloresResponseException(DoloresResponse<Any?>().also {
    it.message = result?.message
    result?.code?.let { code -> it.bizReturnCode = code.toInt(); it.bizReturnMessage = result.message }
  })
