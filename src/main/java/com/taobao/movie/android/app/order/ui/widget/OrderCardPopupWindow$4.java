/*
 * Handles the result of a payment-solution network request for an OrderCardPopupWindow and drives
 * the ordering fragment's UI through the request's lifecycle. onPreExecute shows a progress
 * dialog, and onFail or onSuccess dismisses it. Each of these first checks that the fragment from
 * getOrderingNewFragment is still alive. On success, a result with a card item is stored on the
 * popup, passed to the CAC payment request's parameters and used to refresh the shown items. On
 * failure, the error type and code choose a toast or an alert, and the static dispatch methods
 * give outside code access to the private click handlers.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import unnamed.OnFailDialogClickListener;

public class OrderCardPopupWindow$4 extends MtopResultSimpleListener<PaymentSolutionCacVO> {
    /**
     * When AndroidInstantRuntime.support accepts a method's id, the call and its arguments go to
     * ipc$dispatch and the local body is skipped; each callback and click handler starts with this
     * guard.
     */
    private static transient IpChange $ipChange;
    /**
     * Owning popup; all access to the fragment and the request goes through static accessors on
     * it.
     */
    final OrderCardPopupWindow this$0;

    OrderCardPopupWindow$4(OrderCardPopupWindow orderCardPopupWindow) {
        super();
        this.this$0 = orderCardPopupWindow;
    }

    @Override
    public void onPreExecute() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "701204715")) {
            ipChange.ipc$dispatch("701204715", new Object[]{this});
            return;
        }
        // The liveness check keeps a progress dialog from being opened on a fragment that is no
        // longer usable.
        if (UiUtils.isBaseFragmentAlive(OrderCardPopupWindow.getOrderingNewFragment(this.this$0))) {
            OrderCardPopupWindow.getOrderingNewFragment(this.this$0).showProgressDialog("");
        }
    }

    @Override
    public void onFail(int aErrorType, int code, final String msg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-826634167")) {
            ipChange.ipc$dispatch("-826634167", new Object[]{this, Integer.valueOf(aErrorType), Integer.valueOf(code), msg});
            return;
        }
        if (UiUtils.isBaseFragmentAlive(OrderCardPopupWindow.getOrderingNewFragment(this.this$0))) {
            OrderCardPopupWindow.getOrderingNewFragment(this.this$0).dismissProgressDialog();
            // An error type of 2 wins over any code and ends in the network-error toast. For
            // example, type 2 with code 55046 never logs or alerts.
            if (2 == aErrorType) {
                OrderCardPopupWindow.getOrderingNewFragment(this.this$0).toastResourceId(R.string.movie_network_error);
                return;
            }
            // These two codes show the server's own message and attach a click listener built from
            // this listener and 0.
            if (200006 == code || 200005 == code) {
                OrderCardPopupWindow.getOrderingNewFragment(this.this$0).alert("", msg, "我知道了", new OnFailDialogClickListener(this, 0));
                return;
            }
            if (55046 == code) {
                // Records the tracking event before showing the fixed "too frequent" alert, which
                // has no click listener.
                OrderCardPopupWindow.getOrderingNewFragment(this.this$0).onOrderUTButtonClick("PaySolutionFastFailed");
                OrderCardPopupWindow.getOrderingNewFragment(this.this$0).alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                return;
            }
            // When code is 65536 but the message is empty, this branch is skipped. Since 65536 is
            // not 56301, the call then ends in the generic retry toast.
            if (65536 == code && !TextUtils.isEmpty(msg)) {
                OrderCardPopupWindow.getOrderingNewFragment(this.this$0).alert("", msg, "我知道了", null);
                return;
            }
            // Every code not matched above, other than 56301, gets the generic toast. Only 56301
            // reaches the final alert, whose listener is built with 1.
            if (56301 != code) {
                OrderCardPopupWindow.getOrderingNewFragment(this.this$0).toast("系统开小差了，请重试");
                return;
            }
            OrderCardPopupWindow.getOrderingNewFragment(this.this$0).alert("", msg, "我知道了", new OnFailDialogClickListener(this, 1), null, null);
        }
    }

    /**
     * Click handler reached through dispatchServiceErrorAlertClick. It ignores dialog and which,
     * and leaves the page through backPressed only if the fragment is still alive.
     */
    private void onServiceErrorAlertClick(DialogInterface dialog, int which) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1992784155")) {
            ipChange.ipc$dispatch("-1992784155", new Object[]{this, dialog, Integer.valueOf(which)});
        } else if (UiUtils.isBaseFragmentAlive(OrderCardPopupWindow.getOrderingNewFragment(this.this$0))) {
            OrderCardPopupWindow.getOrderingNewFragment(this.this$0).backPressed();
        }
    }

    /**
     * Reached through dispatchBizErrorAlertClick and behaves the same way: it navigates back when
     * the fragment is alive.
     */
    private void onBizErrorAlertClick(DialogInterface dialog, int which) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-359980156")) {
            ipChange.ipc$dispatch("-359980156", new Object[]{this, dialog, Integer.valueOf(which)});
        } else if (UiUtils.isBaseFragmentAlive(OrderCardPopupWindow.getOrderingNewFragment(this.this$0))) {
            OrderCardPopupWindow.getOrderingNewFragment(this.this$0).backPressed();
        }
    }

    @Override
    public void onSuccess(@Nullable PaymentSolutionCacVO data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "959984996")) {
            ipChange.ipc$dispatch("959984996", new Object[]{this, data});
            return;
        }
        if (UiUtils.isBaseFragmentAlive(OrderCardPopupWindow.getOrderingNewFragment(this.this$0))) {
            OrderCardPopupWindow.getOrderingNewFragment(this.this$0).dismissProgressDialog();
            // Null data, or data without cardItem, leaves the popup unchanged, but the progress
            // dialog is already dismissed.
            if (data != null && data.cardItem != null) {
                // Stores the result first, then updates the request parameters and the card items
                // from the same object.
                OrderCardPopupWindow.setPaymentSolutionCacVO(this.this$0, data);
                OrderCardPopupWindow.getCacPaymentRequestMo(this.this$0).updateParam(data);
                this.this$0.updateItem(data.cardItem, data.mCardItem);
            }
        }
    }

    /**
     * Static bridge so code outside this class can invoke the private handler for a given listener
     * instance.
     */
    public static void dispatchBizErrorAlertClick(OrderCardPopupWindow$4 listener, DialogInterface dialog, int which) {
        listener.onBizErrorAlertClick(dialog, which);
    }

    public static void dispatchServiceErrorAlertClick(OrderCardPopupWindow$4 listener, DialogInterface dialog, int which) {
        listener.onServiceErrorAlertClick(dialog, which);
    }
}
