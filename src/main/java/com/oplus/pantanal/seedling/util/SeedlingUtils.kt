/*
 * Holds a process-wide debug flag taken from the app's debuggable flag, plus a lazily created
 * two-thread pool for running tasks.
 */
@file:JvmName("SeedlingUtils")

package com.oplus.pantanal.seedling.util

import android.content.Context
import android.content.pm.ApplicationInfo

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val DEFAULT_VALUE = 0

/**
 * is debug or not
 */
private var sIsDebug: Boolean = false

/**
 * init debug flag
 */
fun initDebugFlag(context: Context) {
    // The result is true only when applicationInfo exists and FLAG_DEBUGGABLE is set.
    sIsDebug = context.applicationInfo != null
            && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    Logger.i("Utils", "Utils sIsDebug sync ret: $sIsDebug")
}

private val sExecutor: ExecutorService by lazy {
    // The pool is built on the first execute2 call.
    Executors.newFixedThreadPool(2, NamedThreadFactory("SeedlingSupportFixedExecutor"))
}

fun execute2(task: Runnable) {
    sExecutor.execute(task)
}

/**
 * is debug or not
 */
fun isDebug(): Boolean {
    return sIsDebug
}
