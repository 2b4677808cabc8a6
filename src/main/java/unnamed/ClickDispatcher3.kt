/*
 * Wraps a click listener in a ClickForwarder and installs it as the view's touch listener, keeping
 * the wrapper so dispatchClick can fire the click without a touch event. Each method first asks
 * InstrumentAPI whether its key is supported for surgeonFlag; if so, it forwards this and the
 * arguments to that ISurgeon and skips the local body.
 */
package unnamed

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ClickDispatcher3 {
    private var clickListener: SafeTouchListener? = null

    fun setClickListener(view: View, listener: View.OnClickListener?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag?.`surgeon$dispatch`("3", arrayOf<Any?>(this, view, listener))
            return
        }
        if (listener == null) {
            // The touch listener is cleared only when this dispatcher has stored one, so a null
            // call made while nothing is stored leaves the view's current touch listener in place.
            if (clickListener != null) {
                view.setOnTouchListener(null)
            }
            clickListener = null
        } else {
            clickListener = ClickForwarder(listener)
            view.setOnTouchListener(clickListener)
        }

    }
    fun dispatchClick(view: View): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag?.`surgeon$dispatch`("4", arrayOf<Any?>(this, view)) as Boolean
        } else {
            var consume = false
            // The result is true only when a forwarder is stored; with none, nothing runs and the
            // result is false.
            clickListener?.run {
                onClick(view)
                consume = true
            }
            consume
        }
    }
    class ClickForwarder(val listener: View.OnClickListener) :
        SafeTouchListener() {
        override fun onClick(view: View?) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag?.`surgeon$dispatch`("1", arrayOf<Any?>(this, view))

            } else {
                listener.onClick(view)
            }
        }
        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

     companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
