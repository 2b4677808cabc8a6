/*
 * Wraps a ViewDataBackListener so that, on the local path, each update reaches the delegate on the
 * main thread. setListener swaps the delegate. updateSublist calls the delegate directly on the
 * main thread and posts a runnable through a main-looper Handler from any other thread.
 * updateSublistDirect calls the delegate on the caller's thread with no switch.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import com.alibaba.pictures.richtext.sdk.datacreator.ViewDataBackListener
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ThreadSafeDataListener<T> : ViewDataBackListener<T> {

    /**
     * Volatile, so a listener set on one thread is seen by updates on another.
     */
    @Volatile
    private var listener: ViewDataBackListener<T>? = null

    fun setListener(listener: ViewDataBackListener<T>?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, listener))
        else this.listener = listener
    }

    override fun updateSublist(dataList: T, changeView: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, dataList, changeView))
            return
        } else {
            // Read once into a local, so a concurrent setListener cannot change or null it between
            // the check and the call.
            val listener: ViewDataBackListener<T>? = this.listener
            // Updates arriving before a listener is set, or after it is cleared, are dropped.
            if (listener == null) return
            // The current delegate is captured at posting time. It receives the update later, in
            // post order.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) Handler(Looper.getMainLooper()).post(SublistUpdateRunnable(listener!!, dataList, changeView))
            else listener!!.updateSublist(dataList, changeView)
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        fun updateSublistDirect(listener: ViewDataBackListener<Any?>?, data: Any?, changeView: Boolean) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(listener, data, changeView))
            } else {
                // The listener must be non-null, or !! throws.
                listener!!.updateSublist(data, changeView)
            }
        }
    }
}
