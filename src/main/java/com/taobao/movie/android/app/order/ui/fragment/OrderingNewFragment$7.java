/*
 * Payment listener for opening or renewing a card. On failure it refreshes member card info with
 * false. On success it shows a progress message and posts a delayed refresh with true. Both
 * callbacks clear the fragment's isPaying flag.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.app.pay.PayTask;
import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;

class OrderingNewFragment$7 implements PayTask.OnPayListener {
    // 0 when opening a card, otherwise renewing it
    final int cardType;
    final OrderingNewFragment fragment;

    OrderingNewFragment$7(OrderingNewFragment orderingnewfragment, int i) {
        fragment = orderingnewfragment;
        cardType = i;
    }

    @Override
    public void onPayFailed(Context context, String result, String detail, String extra) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (fragment.isAdded()) {
            ((OrderingNewPresenter)fragment.presenter).refreshMCardInfo(false);
        }
        // Cleared outside the isAdded check, so the flag is reset even for a detached fragment.
        fragment.isPaying = false;
    }

    @Override
    public void onPaySuccess(Context context, String result, String detail, String extra) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // When added, a refresh task is posted on the main looper to run 1500 ms later, and it
        // hides the dialog shown here.
        if (fragment.isAdded()) {
            // cardType only chooses the progress message. The delayed refresh is the same for both
            // cases.
            if (cardType == 0) {
                fragment.showProgressDialog("\u8bf7\u6c42\u5f00\u5361\u7ed3\u679c...");
            } else {
                fragment.showProgressDialog("\u8bf7\u6c42\u7eed\u5361\u7ed3\u679c...");
            }
            (new Handler(Looper.getMainLooper())).postDelayed(new OrderingNewFragment$7$1(this), 1500L);
        }
        fragment.isPaying = false;
    }
}
