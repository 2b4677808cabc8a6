/*
 * Shows a popup dialog for a PopupResponseBean and returns the load state the dialog reports. Any
 * other data type, or a null state from the dialog, ends with LoadState.Empty instead.
 */
package com.alibaba.yymidservice.popup.popupcenter.view

import android.app.Activity
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.LoadState

public class MiddlePriortyDefaultHandle constructor(private var context: Activity) :
    PopupViewHandle() {
    override suspend fun <T, K> popHandle(data: T?, config: K?): LoadState {
        if (data is PopupResponseBean) {
            val dialog = PopupDialog.getDialog()
            // A null result is not returned here; it falls through to the Empty branch below.
            val loadState = dialog.showPopup(this.context, data)
            if (loadState != null) {
                return loadState;
            }
        }
        // No dialog result: finish with the empty state
        return suspendCancellableCoroutine { continuation: CancellableContinuation<LoadState> ->
            continuation.resume(LoadState.Empty)
        }
    }


}
