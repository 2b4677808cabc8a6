/*
 * Handles the result of cancelling an unpaid order. A true result reloads the marketing tools and
 * the seat map. While the fragment is active, the cancelled toast and the refresh broadcast are
 * sent whether the result is true or false.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.common.broadcast.OrderLoginSuccessBroadcast;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.appinfo.util.ToastUtil;

class SelectSeatFragment$12 extends MtopResultSimpleListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$12(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        handleCancelResult((Boolean) result);
    }

    public void handleCancelResult(Boolean b) {
        if (UiUtils.isFragmentActive(this.this$0)) {
            if (b) {
                this.this$0.queryMarketingTools();
                this.this$0.refreshSeat();
            }
            ToastUtil.showToast("已成功取消订单");
            OrderLoginSuccessBroadcast.sendRefreshBroadcast();
        }
    }
}
