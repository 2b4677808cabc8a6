/*
 * Relays updateSublist to a delegate on the Android main thread. Main-thread calls go straight
 * through, others are posted via a main-looper Handler, and with no delegate the update is
 * dropped.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.ViewDataBackListener

class MainThreadListener<T> : ViewDataBackListener<T> {
    private var delegate: ViewDataBackListener<T>? = null

    fun setDelegate(delegate: ViewDataBackListener<T>?) {
        this.delegate = delegate
    }

    override fun updateSublist(o: T, noMoreData: Boolean) {
        // The delegate is captured here, so a posted update still reaches it after setDelegate
        // replaces it.
        delegate?.apply {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                updateSublist(o, noMoreData)
            } else {
                // 非主线程时切回主线程回调
                Handler(Looper.getMainLooper()).post {
                    updateSublist(o, noMoreData)
                }
            }
        }
    }
}
