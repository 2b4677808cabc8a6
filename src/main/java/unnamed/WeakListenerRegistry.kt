/*
 * Shared registry, reached through getInstance, that keys listeners by hashCode and holds them
 * only through weak references. Listener subclasses may override the activity stop and pause
 * callbacks and shouldIntercept, which defaults to false.
 */
package unnamed

import android.app.Activity

import java.lang.ref.WeakReference

class WeakListenerRegistry {
    private val listeners = mutableMapOf<Int, WeakReference<Listener>>()

    companion object {
        private var instance: WeakListenerRegistry? = null

        @Synchronized
        fun getInstance(): WeakListenerRegistry {
            if (instance == null) {
                instance = WeakListenerRegistry()
            }
            return instance!!
        }
    }

    fun addListener(listener: Listener?) {
        // A second listener with an equal hashCode replaces the first, and a null listener throws.
        listeners[listener!!.hashCode()] = WeakReference(listener)
    }

    fun getListeners(): Map<Int, WeakReference<Listener>> {
        return listeners;
    }

    fun removeListener(listener: Listener?) {
        listener?.let { listeners.remove(it.hashCode()) }
    }

    abstract class Listener {
        /**
         * 是否拦截/忽略
         */
        open fun shouldIntercept(activity: Activity): Boolean = false

        open fun onActivityStop(activity: Activity) {}
        open fun onActivityPause(activity: Activity) {}
    }
}
