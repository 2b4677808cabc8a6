/*
 * Handles a page's tradePay call by starting a payment activity with the order string, and later
 * relays the "paymentDone" event back to the page that asked. handleIntent runs tradePay, which
 * stores the calling intent only after an activity launch succeeds. interceptIntent answers that
 * stored intent with the paymentDone params and clears it, so each result answers one request.
 * Only one pending payment is held at a time, and a newer tradePay replaces an older one.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.core.H5PageImpl;
import com.alipay.mobile.h5containerold.util.H5Utils;

import unnamed.AppRuntime;

/**
 * 唤起支付宝进行交易支付
 * 
 */
public class MoviePayPlugin implements H5Plugin {

    /**
     * TAG
     */
    public static final String TAG = "WalletPayPlugin";

    /**
     * 支付
     */
    public static final String      TRADE_PAY           = "tradePay";

    public static final String      SPECIAL_CASH_PAY    = "specialCashPay";

    /**
     * Holds the tradePay request that is waiting for its "paymentDone" reply. It is null when
     * nothing is pending.
     */
    private H5Intent                lastPendingPaymentIntent;

    @Override
    public void getFilter(H5IntentFilter h5IntentFilter) {
        h5IntentFilter.addAction(TRADE_PAY);
        h5IntentFilter.addAction("paymentDone");
    }

    @Override
    public boolean interceptIntent(H5Intent action) {
        boolean result = false;
        // paymentDone is reported as handled even when nothing is pending. A pending request is
        // answered once and then dropped, so a repeated paymentDone sends nothing.
        if (TextUtils.equals("paymentDone", action.getAction())) {
            if (lastPendingPaymentIntent != null) {
                lastPendingPaymentIntent.sendBack(action.getParam());
                lastPendingPaymentIntent = null;
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean handleIntent(H5Intent h5Intent) {
        boolean result = false;
        if (TRADE_PAY.equals(h5Intent.getAction())) {
            tradePay(h5Intent);
            result = true;
        }
        return result;
    }

    private void tradePay(H5Intent action) {
        // A missing or empty orderStr returns error 2 to the page and launches nothing.
        String orderStr = H5Utils.getString(action.getParam(), "orderStr");

        if (TextUtils.isEmpty(orderStr)) {
            JSONObject result = new JSONObject();
            result.put("error", 2);
            result.put("errorMessage", "orderStr is invalid!");
            action.sendBack(result);
        } else {
            Intent intent = new Intent();
            intent.setAction("com.alipay.mobilepay.android");

            // Limits the payment intent to this app's own package.
            intent.setPackage(AppRuntime.getInstance().getContext().getPackageName());

            intent.putExtra("order_info", orderStr);
            // A launch happens only when the intent has a target page. It starts from the page's
            // fragment when there is one, otherwise from the page context cast to an Activity,
            // using request code 1 in both cases.
            if (action.getTarget() != null) {
                try {
                    H5PageImpl h5Page = (H5PageImpl) action.getTarget();
                    if (h5Page.getFragment() == null) {
                        ((Activity) h5Page.getContext().getContext()).startActivityForResult(intent, 1);
                    } else {
                        h5Page.getFragment().startActivityForResult(intent, 1);
                    }
                    // This is set after the start call, so a failed cast or a null lookup leaves
                    // no pending request.
                    lastPendingPaymentIntent = action;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    action.sendError(H5Intent.Error.UNKNOWN_ERROR);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    action.sendError(H5Intent.Error.UNKNOWN_ERROR);
                }
            }
        }
    }

    @Override
    public void onRelease() {
    }

}
