/*
 * Forwards updates to the delegate on the main thread. Calls made on the main thread pass straight
 * through, and others are posted to a main-looper Handler. With no delegate set, updates are
 * dropped.
 */
package com.alibaba.pictures.richtext.sdk.datacreator

import android.os.Handler
import android.os.Looper

/**
 * Description：切回UI线程的代理 views回调
 */
class ProxyMainThreadListener<T> : ViewDataBackListener<T> {

    var delegate: ViewDataBackListener<T>? = null

    override fun updateSublist(t: T, finish: Boolean) {
        delegate?.apply {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                this.updateSublist(t, finish)
            } else {
                Handler(Looper.getMainLooper()).post(
                    Runnable {
                        this.updateSublist(t, finish)
                    }
                )
            }
        }
    }
}
