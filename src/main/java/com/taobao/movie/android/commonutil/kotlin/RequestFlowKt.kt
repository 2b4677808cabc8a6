@file:JvmName("RequestFlowKt")

package com.taobao.movie.android.commonutil.kotlin

import com.alibaba.pictures.request.BaseRequest
import kotlinx.coroutines.flow.Flow

/*
 * Names under which callers turn a request into a one-shot flow; each is [asFlow]: the data of a
 * successful response is emitted once, anything else is thrown as DoloresResponseException.
 */

fun <T> BaseRequest<T>.requestFlow(): Flow<T> = asFlow()

fun <T> BaseRequest<T>.toFlow(): Flow<T> = asFlow()

/** The owner is accepted for callers; the flow runs in whatever scope collects it. */
fun <T> BaseRequest<T>.asRequestFlow(owner: Any?): Flow<T> = asFlow()

@JvmName("requestFlowOf")
fun <T> requestFlow(request: BaseRequest<T>): Flow<T> = request.asFlow()

fun <T> flowRequest(request: BaseRequest<T>): Flow<T> = request.asFlow()

fun <T> chain(request: BaseRequest<T>): Flow<T> = request.asFlow()
