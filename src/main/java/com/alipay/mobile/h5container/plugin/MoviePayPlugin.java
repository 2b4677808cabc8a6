/*
 * Connects an H5 page's tradePay request to a native payment activity and routes the later
 * paymentDone result back to that page. getFilter registers both actions, handleIntent sends
 * tradePay to tradePay(), and tradePay checks orderStr before launching an intent from the page's
 * Activity with startActivityForResult. interceptIntent then returns the paymentDone parameters to
 * the stored request and clears it. Only one request is held at a time, so a second launch before
 * an answer replaces the first.
 */
package com.alipay.mobile.h5container.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.core.H5PageImpl;
import com.alipay.mobile.h5container.util.H5Utils;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

/**
 * AlipayWallet支付
 *
 */
public class MoviePayPlugin implements H5Plugin {
    public final static String TAG = "WalletPayPlugin";

    public final static String TRADE_PAY = "tradePay";

    public final static String SPECIAL_CASH_PAY = "specialCashPay";

    /**
     * The tradePay request waiting for paymentDone. It is set only after a launch succeeds and
     * cleared once answered.
     */
    private H5Intent lastPendingPaymentIntent;

    @Override
    public void onRelease() {
        H5DownloadPlugin.State.set(H5DownloadPlugin.State.isSet() ? 1 : 0);
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        H5DownloadPlugin.State.set(H5DownloadPlugin.State.isSet() ? 1 : 0);
        boolean result = false;
        // Returns true for paymentDone whether or not a request was pending.
        if (TextUtils.equals("paymentDone", intent.getAction())) {
            if (lastPendingPaymentIntent != null) {
                lastPendingPaymentIntent.sendBack(intent.getParam());

                // Clearing it stops a repeated paymentDone from answering the same request twice.
                lastPendingPaymentIntent = null;
            }

            result = true;
        }

        return result;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        H5DownloadPlugin.State.set(H5DownloadPlugin.State.isSet() ? 1 : 0);
        boolean result = false;
        // Only tradePay is handled here, because paymentDone is taken in interceptIntent.
        if (TRADE_PAY.equals(intent.getAction())) {
            tradePay(intent);
            result = true;
        }
        return result;
    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        H5DownloadPlugin.State.set(H5DownloadPlugin.State.isSet() ? 1 : 0);
        filter.addAction(TRADE_PAY);
        filter.addAction("paymentDone");
    }

    /**
     * pay
     *
     * @param h5Intent
     */
    private void tradePay(H5Intent h5Intent) {
        H5DownloadPlugin.State.set(H5DownloadPlugin.State.isSet() ? 1 : 0);
        String orderStr = H5Utils.getString(h5Intent.getParam(), "orderStr");
        // A null or empty orderStr is answered at once with error 2, and no activity is started.
        if (TextUtils.isEmpty(orderStr)) {
            JSONObject result = new JSONObject();
            result.put("error", Integer.valueOf(2));
            result.put("errorMessage", "orderStr is invalid!");

            h5Intent.sendBack(result);
        } else {
            Intent intent = new Intent();
            intent.setAction("com.alipay.mobilepay.android");
            intent.setPackage(MovieApplication.loadPackageProperties().getPackageName());
            intent.putExtra("order_info", orderStr);
            // With no target nothing is sent back; a context that is not an Activity is answered
            // with an error. Either way nothing is left pending.
            if (h5Intent.getTarget() != null) {
                try {
                    ((Activity) ((H5PageImpl) h5Intent.getTarget()).getContext().getContext()).startActivityForResult(intent, 1);
                    // Stored only after the launch call returns, so a throwing launch leaves
                    // nothing pending.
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
}
