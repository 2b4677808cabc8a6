/*
 * Lets a web page start a payment through the tradePay bridge action. handleEvent routes that
 * action to startPay, which reads orderStr from the event parameters. startPay then either answers
 * at once with error 2 or passes the order to a PayTask bound to the page's activity. The PayTask
 * listener answers through the same bridge context whether payment succeeds or fails, so each
 * accepted call gets one reply.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

public class MoviePayPlugin extends H5SimplePlugin {
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("tradePay");
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext context) {
        boolean handled = false;
        String action = event.getAction();
        if ("tradePay".equals(action)) {
            handled = true;
            startPay(event, context);
        }
        return handled;
    }

    private void startPay(H5Event event, final H5BridgeContext context) {
        JSONObject params = event.getParam();
        String orderStr = H5Utils.getString(params, "orderStr");

        // A null or empty orderStr, or an event with no activity to build the PayTask on, is
        // rejected before any payment starts. The page still gets a reply: error 2 with a message.
        if (TextUtils.isEmpty(orderStr) || event.getActivity() == null) {
            JSONObject result = new JSONObject();
            result.put("error", 2);// 参数错误
            result.put("errorMessage", "orderStr is invalid!");
            context.sendBridgeResult(result);
            return;
        }

        // Success and failure are treated alike: only resultCode reaches the page, and memo and
        // data are dropped.
        PayTask payTask = new PayTask(event.getActivity(), new PayTask.OnPayListener() {
            @Override
            public void onPaySuccess(Context payContext, String resultCode, String memo, String data) {
                sendPayResult(context, resultCode);
            }

            @Override
            public void onPayFailed(Context payContext, String resultCode, String memo, String data) {
                sendPayResult(context, resultCode);
            }
        });
        payTask.pay(orderStr, "movieapp://app.example/profile");
    }

    private void sendPayResult(H5BridgeContext context, String resultCode) {
        JSONObject result = new JSONObject();
        result.put("resultCode", resultCode);
        if (context != null) {
            context.sendBridgeResult(result);
        }
    }
}
