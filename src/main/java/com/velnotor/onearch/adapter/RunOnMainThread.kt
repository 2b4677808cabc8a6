package com.velnotor.onearch.adapter

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Transient private var surgeonFlag: ISurgeon? = null

/**
 * Suspends the caller for delayTime, then runs block with this scope as its receiver; returns
 * after block finishes.
 */
suspend fun CoroutineScope.runOnMainThread(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    // Hot-patch hook: a registered patch replaces this function
    if (InstrumentAPI.support(surgeonFlag, "1")) {
        surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, delayTime, block))
        return
    }

    delay(delayTime)
    // Skip the block if the scope was cancelled during the delay
    if (coroutineContext.isActive) { block() }
}
