package com.alibaba.pictures.bricks.util.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

/** Short toasts of the bricks pages; shown on the main thread, empty messages are skipped. */
object BricksToastUtil {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(msg: String?) {
        showToast(msg)
    }

    @JvmStatic
    fun showToast(msg: String?) {
        showToast(AppInfoProxy.getApplication(), null, msg)
    }

    /** A title, when given, is put before the message. */
    @JvmStatic
    fun showToast(context: Context?, title: String?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) {
            return
        }
        val text = if (title.isNullOrEmpty()) msg else "$title $msg"
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
