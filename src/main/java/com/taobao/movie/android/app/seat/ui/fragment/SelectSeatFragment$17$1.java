/*
 * A request callback whose success result is a Boolean: it sends the order login-success broadcast
 * only while the enclosing fragment is still added and its activity exists and is not finishing.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.common.broadcast.OrderLoginSuccessBroadcast;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

class SelectSeatFragment$17$1 extends MtopResultSimpleListener {
    final SelectSeatFragment$17 closeDialogListener;

    SelectSeatFragment$17$1(SelectSeatFragment$17 closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

    @Override
    public void onSuccess(Object data) {

            // The cast throws ClassCastException if data is not a Boolean.
            this.onCloseOrderResult((Boolean)data);
    }

    /**
     * The result value is never checked, so true and false both lead to the broadcast.
     */
    public void onCloseOrderResult(Boolean result) {

            // getActivity() is null-checked before isFinishing() is called on it.
            if (this.closeDialogListener.this$0.isAdded() && this.closeDialogListener.this$0.getActivity() != null && !this.closeDialogListener.this$0.getActivity().isFinishing()) {
            OrderLoginSuccessBroadcast.send();
        }

    }
}
