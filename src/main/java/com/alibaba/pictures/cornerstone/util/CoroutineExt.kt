/*
 * Launches coroutines in the owner's lifecycleScope, so each job is cancelled when that lifecycle
 * is destroyed. Every helper waits delayTime, then runs block only if the job is still active, and
 * returns the Job so callers can cancel it early.
 */
package com.alibaba.pictures.cornerstone.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@JvmOverloads
fun LifecycleOwner.runOnBackgroundThread(
    delayTime: Long = 0,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(coroutineDispatcher) {
        // A delayTime of zero or less returns at once; cancellation during the wait ends the
        // coroutine before block starts.
        delay(delayTime)
        if (coroutineContext.isActive) {
            block()
        }
    }
}

@JvmOverloads
fun LifecycleOwner.runOnMainThread(
    delayTime: Long,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch {
        delay(delayTime)
        if (coroutineContext.isActive) {
            block()
        }
    }
}

/**
 * Like runOnMainThread, but on the immediate main dispatcher: on the main thread with no delay,
 * block starts before this call returns.
 */
@JvmOverloads
fun LifecycleOwner.runOnMainThreadImmediately(
    delayTime: Long,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(Dispatchers.Main.immediate) {
        delay(delayTime)
        if (coroutineContext.isActive) {
            block()
        }
    }
}
