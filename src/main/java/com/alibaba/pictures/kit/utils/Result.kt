/*
 * Turns a plain flow into a stream of Result states that consumers can render directly.
 */
package com.alibaba.pictures.kit.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

sealed interface Result<out T> {
    data class Success<T>(val data: T): Result<T>
    object Loading: Result<Nothing>
    data class Error(val exception: Throwable): Result<Nothing>
}

/**
 * Loading is emitted before upstream starts. An upstream exception becomes a single Error
 * emission, and then the flow completes.
 */
fun <T> Flow<T>.asResult(): Flow<Result<T>> =
    map<T, Result<T>> { Result.Success(it) }
        .onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it)) }
