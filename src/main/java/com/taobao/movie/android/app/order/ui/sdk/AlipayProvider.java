/*
 * Runs an Alipay payment for an order, then closes the calling screen and may open a
 * purchase-result page. payWithAlipay takes the order id from params and the item id from the
 * buildOrderParams map in the launching Intent's extras. It writes the order id back into that
 * map, builds the result URL from config, and passes the signed string to PayTask. Both PayTask
 * callbacks feed onPayResult, so the context must be an Activity.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.tao.purchase.definition.AlipayBinder;
import com.taobao.tao.purchase.definition.AlipayInvoker;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;

@Implementation(singleton = true)
public class AlipayProvider implements AlipayBinder, AlipayInvoker {

    private final static String PAY_RESULT_SUCCESS = "9000";
    private final static String PAY_RESULT_CANCEL = "6001";

    @Override
    public void payWithAlipay(final Context context, JSONObject params) {
        String bizOrderId = null;
        String itemId = null;
        // Any exception in this block is only logged, and itemId (and bizOrderId if the first read
        // fails) stays null. buildBuyResultUrl then returns null, and no result page is opened
        // later.
        try {
            bizOrderId = params.getString("bizOrderId");
            Intent intent = ((Activity) context).getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                HashMap<String, String> buildParams = (HashMap<String, String>) bundle.getSerializable("buildOrderParams");
                itemId = buildParams.get("itemId");
                buildParams.put("orderId", bizOrderId);
            }
        } catch (Exception e) {
            LogUtil.error("invoke", e);
        }
        String signStr = params.getString("signStr");
        final String buyResultUrl = buildBuyResultUrl(bizOrderId, itemId);

        // The success and failure callbacks both pass their code to onPayResult with the same
        // precomputed URL. That URL, which may be null, is also handed to pay().
        new PayTask((Activity) context, new PayTask.OnPayListener() {
            @Override
            public void onPaySuccess(Context context, String resultStatus, String price, String data) {
                onPayResult(context, resultStatus, buyResultUrl);
            }

            @Override
            public void onPayFailed(Context context, String errorCode, String orderId, String errorInfo) {
                onPayResult(context, errorCode, buyResultUrl);
            }
        }).pay(signStr, buyResultUrl);
    }

    /**
     * Navigation happens only when the code equals PAY_RESULT_SUCCESS and a URL exists;
     * PAY_RESULT_CANCEL and any other code skip it. An Activity context is finished in every case.
     * The navigation is posted to the main looper 100 ms later, so it runs after finish() has been
     * requested.
     */
    final void onPayResult(final Context context, String errorCode, final String buyResultUrl) {
        if (PAY_RESULT_CANCEL.equals(errorCode)) {
        } else if (PAY_RESULT_SUCCESS.equals(errorCode) && buyResultUrl != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            final String url = buyResultUrl.toString();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MovieNavigator.navigate(context, url, false);
                }
            }, 100L);
        }

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Returns null if the tbBuyResultURL config, orderId or itemId is empty. Otherwise it appends
     * the two values unencoded, using & when the config already holds a ? and ? if not. For
     * example, config "r?a=1" with order 12 and item 34 gives "r?a=1&orderid=12&itemid=34".
     */
    private String buildBuyResultUrl(String orderId, String itemId) {
        String buyResultUrl = null;
        String url = ConfigUtil.getConfigOrDefault("tbBuyResultURL", "");
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(itemId)) {
            StringBuilder finalUrl = new StringBuilder(url);
            if (url.contains("?")) {
                finalUrl.append("&orderid=" + orderId + "&itemid=" + itemId);
            } else {
                finalUrl.append("?orderid=" + orderId + "&itemid=" + itemId);
            }
            buyResultUrl = finalUrl.toString();
        }
        return buyResultUrl;
    }
}
