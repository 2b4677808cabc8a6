/*
 * Keeps one shared registry of lifecycle listeners, held by weak references and keyed by each
 * listener's hash code. Listeners override only the pause, resume or intercept hooks they need;
 * the base hooks do nothing and never intercept.
 */
package com.alibaba.yymidservice.popup.popupcenter

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class PicActivityLifeNotify {

  /**
   * Insertion-ordered, so iteration follows registration order; a weak entry may later yield null
   * once its listener is collected.
   */
  private val listeners: MutableMap<Int, WeakReference<PicActivityLifecycleListener>> = LinkedHashMap()


  companion object {
    private var instance: PicActivityLifeNotify? = null

    // Synchronized so concurrent first calls create only one instance.
    @get:Synchronized
    val INSTANCE: PicActivityLifeNotify
      get() {
        if (instance == null) {
          instance = PicActivityLifeNotify()
        }
        return instance!!
      }
  }

  fun addListener(listener: PicActivityLifecycleListener?) {
    // Re-adding the same listener overwrites its entry rather than adding a duplicate.
    listeners[listener.hashCode()] = WeakReference(listener)
  }

  /**
   * Returns the live backing map, so callers see later additions and removals.
   */
  fun getListeners(): Map<Int, WeakReference<PicActivityLifecycleListener>> {
    return listeners
  }

  fun removeListener(listener: PicActivityLifecycleListener?) {
    listener?.let {
      listeners.remove(listener.hashCode())
    }
  }

  abstract class PicActivityLifecycleListener{
    open fun onActivityPaused(activity: Activity) {

    }

    open fun onActivityResumed(activity: Activity){

    }

    open fun shouldIntercept(topActivity: Activity) :Boolean{
      return false
    }
  }
}
