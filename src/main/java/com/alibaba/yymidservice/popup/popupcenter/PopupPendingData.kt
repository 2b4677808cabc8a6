/*
 * Lets a coroutine wait for a value that is delivered once on the main thread. await returns at
 * once if setData already ran, and otherwise suspends and stores its continuation for setData to
 * resume.
 */
package com.alibaba.yymidservice.popup.popupcenter

import androidx.annotation.MainThread
import com.alibaba.yymidservice.util.YYLogUtil
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PopupPendingData<T> {
  private var continuation: CancellableContinuation<T?>? =null
  // Stored in place of a null value so that a set null is told apart from no data yet
  private val placeholder = PlaceHolderData.INSTANCE
  /**
   * Null here means no value has been set yet.
   */
  private var data: Any? = null

  @Suppress("UNCHECKED_CAST")
  suspend fun await(): T? {
    data?.let {
      YYLogUtil.INSTANCE.logDebug("PopupManager", "PopupPendingData await\u53ef\u4ee5\u6267\u884c \u6b64\u65f6data=$data")
      // For example, after setData(null) the placeholder is stored, so await returns null without
      // suspending.
      return if (it === placeholder) null else data as T?
    }
    return suspendCancellableCoroutine<T?> {
      println("PendingData await2")
      YYLogUtil.INSTANCE.logDebug("PopupManager", "PopupPendingData await\u8fd8\u6ca1\u6709\u8d4b\u503c\u6570\u636e")
      continuation = it
    }
  }

  @MainThread
  fun setData(data: T) {
    // Only the first setData takes effect; later calls return without logging or resuming.
    if (this.data == null) {
      this.data = if (data == null) {
        placeholder
      } else {
        data
      }
    } else {
      return
    }
    YYLogUtil.INSTANCE.logDebug("PopupManager", "PopupPendingData data=$data")
    // Resumes with the caller's argument rather than the placeholder, so a set null reaches the
    // waiter as null.
    continuation?.resume(data)
    // Cleared so the same continuation is never resumed twice.
    continuation=null
  }


}
