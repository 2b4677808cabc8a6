/*
 * Posts work to the main-thread Handler; both overloads queue it instead of running it
 * immediately.
 */
package com.youku.gaiax.module.utils

import android.os.Handler
import android.os.Looper

object UiExecutor {
    val ui = Handler(Looper.getMainLooper())

    fun action(runnable: Runnable) {
        ui.post(runnable)
    }

    fun action(function: () -> Unit) {
        action(Runnable { function() })
    }
}
