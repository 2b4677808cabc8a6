/*
 * Payment listener for the order itself. Success and failure both pass the payment result string
 * to the presenter's handleAlipayResult. Each callback clears isPaying whether or not the fragment
 * is still added.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Context;

import com.alipay.android.app.pay.PayTask;
import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;

class OrderingNewFragment$9 implements PayTask.OnPayListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$9(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onPayFailed(Context context, String result, String detail, String extra) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Failure is handled by the same presenter call as success, so only the result string
        // separates the two outcomes.
        if (fragment.isAdded()) {
            ((OrderingNewPresenter)fragment.presenter).handleAlipayResult(result);
        }
        // Reset outside the isAdded check, so a detached fragment is not left marked as paying.
        fragment.isPaying = false;
    }

    @Override
    public void onPaySuccess(Context context, String result, String detail, String extra) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (fragment.isAdded()) {
            ((OrderingNewPresenter)fragment.presenter).handleAlipayResult(result);
        }
        fragment.isPaying = false;
    }
}
