/*
 * Inflates layouts on one shared background thread and delivers them on the thread that built the
 * inflater. inflate2 fills a pooled InflateRequest and queues it. InflateThread takes it, inflates
 * with the owner's PrefixedLayoutInflater, calls onFastInflateFinished there, then posts the
 * request to the owner's handler. The handler inflates again if the view is still null, calls
 * onInflateFinished and returns the request to the pool.
 */
package com.taobao.movie.android.sdk.infrastructure.asyncview

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.core.util.Pools
import java.util.concurrent.ArrayBlockingQueue
import android.os.Looper

class AsyncLayoutInflaterV2(context: Context) {

    lateinit var mInflater: LayoutInflater

    val handler: Handler

    lateinit var mInflateThread: InflateThread

    init {
        mInflater = PrefixedLayoutInflater(context)
        // Runs on the UI thread; inflates here if the background inflation failed
        handler = Handler(Handler.Callback { msg ->
            val request = msg.obj as InflateRequest
            if (request.view == null) {
                request.view = mInflater.inflate(
                    request.resId, request.parent, false
                )
            }
            request.listener?.onInflateFinished(
                request.view, request.resId, request.parent
            )
            // Clears the request for reuse, so it must come after the listener call that reads its
            // fields.
            mInflateThread.releaseRequest(request)
            true
        })
        // The first call runs the companion init, starting the single thread that every instance
        // shares.
        mInflateThread = InflateThread.getInstance()
    }

    @UiThread
    fun inflate2(
        @LayoutRes resId: Int,
        parent: ViewGroup?,
        callback: OnInflateFinishedListener
    ) {
        val request = mInflateThread.obtainRequest()
        request.owner = this
        request.resId = resId
        request.parent = parent
        request.listener = callback
        // put blocks the calling thread while 64 requests are waiting, and an interrupt there
        // becomes a RuntimeException.
        mInflateThread.enqueue(request)
    }

    interface OnInflateFinishedListener {
        fun onInflateFinished(
            view: View?,
            @LayoutRes resid: Int,
            parent: ViewGroup?
        )

        /**
         * Runs on the inflate thread, before onInflateFinished, and view is null if background
         * inflation threw.
         */
        fun onFastInflateFinished(
            view: View?,
            @LayoutRes resid: Int,
            parent: ViewGroup?
        )
    }

    class InflateRequest {
        var owner: AsyncLayoutInflaterV2? = null
        var resId: Int = -1
        var parent: ViewGroup? = null
        var view: View? = null
        var listener: OnInflateFinishedListener? = null
    }

    class PrefixedLayoutInflater(context: Context?) :
        LayoutInflater(context) {

        @Throws(ClassNotFoundException::class)
        override fun onCreateView(name: String, attrs: AttributeSet): View {
            // Each prefix is tried in order, and ClassNotFoundException moves on to the next; if
            // none matches, the base class resolves the name.
            for (prefix in prefixes) {
                try {
                    val view = createView(name, prefix, attrs)
                    if (view != null) {
                        return view
                    }
                } catch (ignored: ClassNotFoundException) {
                }
            }
            return super.onCreateView(name, attrs)
        }

        /**
         * Keeps the prefix lookup in inflaters cloned for other contexts.
         */
        override fun cloneInContext(newContext: Context): LayoutInflater {
            return PrefixedLayoutInflater(newContext)
        }

        companion object {
            private val prefixes = arrayOf(
                "android.widget.",
                "android.webkit.",
                "android.app."
            )
        }
    }

    class InflateThread : Thread() {
        private val mQueue: ArrayBlockingQueue<InflateRequest> = ArrayBlockingQueue(64)
        /**
         * Keeps at most 64 spare requests; any released beyond that are not kept.
         */
        private val mRequestPool: Pools.SynchronizedPool<InflateRequest> = Pools.SynchronizedPool(64)

        private fun runInner() {
            val request: InflateRequest
            try {
                // Blocks until a request arrives; after an interrupt, run simply calls this again.
                request = mQueue.take()
            } catch (ex: InterruptedException) {
                // Odd, just continue
                return
            }
            try {
                // Not attached to parent; parent only supplies layout params. A failure leaves
                // view null, so the handler inflates it again.
                request.view = request.owner?.mInflater?.inflate(
                    request.resId, request.parent, false
                )
            } catch (ex: RuntimeException) {
                // Probably a Looper failure, retry on the UI thread
            }
            request.listener?.onFastInflateFinished(
                request.view, request.resId, request.parent
            )

            // owner is still set here because the request is released only after the handler has
            // run.
            Message.obtain(request.owner?.handler, 0, request)
                .sendToTarget()
        }

        companion object {
            private val instance: InflateThread =
                InflateThread()

            fun getInstance(): InflateThread {
                return instance
            }

            init {
                instance.start()
            }
        }

        fun enqueue(request: InflateRequest) {
            try {
                mQueue.put(request)
            } catch (e: InterruptedException) {
                throw RuntimeException("Failed to enqueue async inflate request", e)
            }
        }

        fun obtainRequest(): InflateRequest {
            var obj = mRequestPool.acquire()
            if (obj == null) {
                obj = InflateRequest()
            }
            return obj
        }

        fun releaseRequest(request: InflateRequest) {
            request.listener = null
            request.owner = null
            request.parent = null
            request.resId = 0
            request.view = null
            mRequestPool.release(request)
        }

        override fun run() {
            // Gives this thread a Looper so that views creating a Handler while being inflated can
            // do so; the loop itself is never started.
            Looper.prepare()
            while (true) {
                runInner()
            }
        }

    }
}
