package com.alibaba.yymidservice.popup.popupcenter.view

/**
 * One step of the popup flow of a page. popHandle gets the previous step's data and result and
 * answers its own result (a LoadState or a PopupControlResult), after its popup, if any, is done.
 */
abstract class PopupViewHandle {

    /** Where an intercepting step runs in the flow. */
    enum class InterceptType {
        /** Before the popups of the server are shown: it decides whether they are requested. */
        PREAPPEAR
    }

    /** Tells its listener, if any, that the step was triggered, with the data given. */
    class TriggerNotify {
        var listener: ((Any?) -> Unit)? = null

        fun trigger(data: Any?) {
            listener?.invoke(data)
        }

        fun b(data: Any?) = trigger(data)
    }

    /** Hands a step's result to its listener, if any. */
    class ResultNotifier {
        var listener: ((Any?) -> Unit)? = null

        /** The last result notified (null before any). */
        var lastResult: Any? = null
            private set

        fun notifyResult(result: Any?) {
            lastResult = result
            listener?.invoke(result)
        }

        fun b(result: Any?) = notifyResult(result)
    }

    private val topTriggerNotify = TriggerNotify()

    val resultNotifier = ResultNotifier()

    /** Set by notifyViewCompleted: whether the step's view finished with something shown. */
    var isViewCompleted: Boolean = false
        private set

    /** Listener for notifyViewCompleted, if any. */
    var viewCompletedListener: ((Boolean) -> Unit)? = null

    fun getTopTriggerNotify(): TriggerNotify = topTriggerNotify

    fun notifyViewCompleted(completed: Boolean) {
        isViewCompleted = completed
        viewCompletedListener?.invoke(completed)
    }

    fun b(): ResultNotifier = resultNotifier

    fun c(completed: Boolean) = notifyViewCompleted(completed)

    abstract suspend fun <T, K> popHandle(data: T?, config: K?): Any?
}
