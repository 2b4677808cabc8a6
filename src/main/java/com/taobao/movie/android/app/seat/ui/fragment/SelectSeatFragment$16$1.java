/*
 * Receives the result of closing an unpaid order from the leave dialog. While the fragment is
 * still active it sends the order refresh broadcast; the Boolean result does not change what
 * happens.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.common.broadcast.OrderLoginSuccessBroadcast;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

class SelectSeatFragment$16$1 extends MtopResultSimpleListener {
    final SelectSeatFragment$16 this$1;

    SelectSeatFragment$16$1(SelectSeatFragment$16 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(Object result) {
        handleCloseOrderResult((Boolean) result);
    }

    public void handleCloseOrderResult(Boolean b) {
        if (UiUtils.isFragmentActive(this.this$1.this$0)) {
            OrderLoginSuccessBroadcast.sendRefreshBroadcast();
        }
    }
}
