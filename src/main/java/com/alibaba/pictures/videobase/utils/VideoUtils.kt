/*
 * Finds the AppCompatActivity behind a possibly wrapped Context and uses it to show the action bar
 * and leave fullscreen. Each function first checks its id against surgeonFlag through
 * InstrumentAPI and, if supported, dispatches instead of running its body.
 */
package com.alibaba.pictures.videobase.utils

import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

// Unwraps theme wrappers until an AppCompatActivity is reached
fun findAppCompatActivity(context: Context): AppCompatActivity? {
    return if (InstrumentAPI.support(surgeonFlag, "1")) {
        surgeonFlag!!.`surgeon$dispatch`("1",
            arrayOf<Any>(context)) as AppCompatActivity?
    } else if (context is AppCompatActivity) {
        context
    } else if (context is ContextThemeWrapper) {
        // Peels one wrapper layer per recursive call; any other context type yields null.
        findAppCompatActivity(context.baseContext)
    } else {
        null
    }
}

fun showActionBar(context: Context) {
    if (InstrumentAPI.support(surgeonFlag, "3")) {
        surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(context))
    } else {
        // Without an activity there is no window or action bar, so nothing changes.
        val activity = findAppCompatActivity(context) ?: return
        activity.supportActionBar?.show()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

private var surgeonFlag: ISurgeon? = null
