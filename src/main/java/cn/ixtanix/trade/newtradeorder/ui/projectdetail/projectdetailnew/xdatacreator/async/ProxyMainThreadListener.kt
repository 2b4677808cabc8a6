/*
 * Wraps a ViewDataBackListener so that updateSublist runs on the main thread, calling through
 * directly when already there and posting otherwise. Calls made while no listener is set are
 * dropped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async

import android.os.Handler
import android.os.Looper

class ProxyMainThreadListener<T> : ViewDataBackListener<T> {

    private var listener: ViewDataBackListener<T>? = null

    fun setListener(listener: ViewDataBackListener<T>?) {
        this.listener = listener
    }

    override fun updateSublist(data: T, isBottom: Boolean) {
        listener?.let {
            //始终在主线程回调
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                it.updateSublist(data, isBottom)
            } else {
                Handler(Looper.getMainLooper()).post { it.updateSublist(data, isBottom) }
            }
        }
    }

}
