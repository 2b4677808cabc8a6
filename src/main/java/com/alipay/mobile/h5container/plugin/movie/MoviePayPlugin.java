/*
 * Starts a payment for tradePay requests from a page and relays the outcome when a paymentDone
 * intent arrives. tradePay launches an activity for the payment action inside the app's own
 * package, passing orderStr as order_info. The launch comes from the page's fragment if it has
 * one, otherwise from its Activity, and the request is kept in lastPendingPaymentIntent.
 * interceptIntent sends the paymentDone params to that stored request and then clears it.
 */
package com.alipay.mobile.h5container.plugin.movie;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.core.H5PageImpl;
import com.alipay.mobile.h5container.util.H5Utils;

import unnamed.AppContextHolder;

/**
 * wallet Pay plugin
 */
public class MoviePayPlugin implements H5Plugin {
    public static final String TAG = "WalletPayPlugin";
    public static final String TRADE_PAY = "tradePay";
    public static final String SPECIAL_CASH_PAY = "specialCashPay";
    /**
     * Only one pending request is held; a second tradePay before paymentDone replaces it, and the
     * earlier request then receives no result through this path.
     */
    private H5Intent lastPendingPaymentIntent;

    public MoviePayPlugin() {
    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction(TRADE_PAY);
        filter.addAction("paymentDone");
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        // paymentDone is always consumed, even with nothing pending; clearing the field means a
        // later paymentDone cannot answer the same request twice.
        if (TextUtils.equals("paymentDone", intent.getAction())) {
            if (lastPendingPaymentIntent != null) {
                lastPendingPaymentIntent.sendBack(intent.getParam());
                lastPendingPaymentIntent = null;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        String acTion = intent.getAction();
        if (TRADE_PAY.equals(acTion)) {
            tradePay(intent);
            return true;
        }
        return false;
    }

    private void tradePay(H5Intent h5Intent) {
        // An empty or missing orderStr is answered at once with error 2, and no activity is
        // started.
        String orderStr = H5Utils.getString(h5Intent.getParam(), "orderStr");
        if (TextUtils.isEmpty(orderStr)) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", 2);
            jsonObject.put("errorMessage", "orderStr is invalid!");

            h5Intent.sendBack(jsonObject);
        } else {

            Intent intent = new Intent();
            intent.setAction("com.alipay.mobilepay.android");
            String packageName = AppContextHolder.getInstance().getContext().getPackageName();
            // Setting the package limits resolution to activities of this app for that action.
            intent.setPackage(packageName);
            intent.putExtra("order_info", orderStr);

            if (h5Intent.getTarget() != null) {
                try {
                    H5PageImpl h5page = (H5PageImpl) h5Intent.getTarget();

                    // Launching from the fragment delivers the result to the fragment rather than
                    // the Activity; request code 1 is used either way.
                    if (h5page.getFragment() == null) {

                        ((Activity) h5page.getContext().getContext()).startActivityForResult(intent, 1);
                    } else {
                        h5page.getFragment().startActivityForResult(intent, 1);
                    }

                    // Stored only after a successful launch. A failed cast is answered with an
                    // error; with a null target no reply is sent.
                    lastPendingPaymentIntent = h5Intent;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    h5Intent.sendError(H5Intent.Error.UNKNOWN_ERROR);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    h5Intent.sendError(H5Intent.Error.UNKNOWN_ERROR);
                }
            }
        }
    }

    @Override
    public void onRelease() {
    }
}
