/*
 * OkHttp callback that reads a payment-order response and either starts the matching wallet
 * channel or reports an error to the listener. Every outcome is posted to a Handler on the
 * activity's main looper, because OkHttp calls onResponse and onFailure on its own threads. A body
 * whose data.result_code is 0000 and is_success is T chooses a channel from data.pay_channel_type
 * and passes data.pay_info to the matching OpenSdk.payBy method. One PayResult object is shared by
 * all paths and refilled before each listener call.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.LogUtil2;

public final class NetworkPayCallback implements Callback {
    public final Activity activity;
    public final OpenSdkInterfaces listener;
    public final PayResult result;
    public Handler handler;

    public NetworkPayCallback(Activity activity, OpenSdkInterfaces listener) {
        this.activity = activity;
        this.listener = listener;
        this.handler = new Handler(activity.getMainLooper()); // 在构造函数中初始化
        this.result = new PayResult();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Status 6002 with this network text is also sent for non-200 HTTP codes, so
                // listeners cannot tell the two cases apart by status.
                result.setResultStatus("6002");
                result.setResult("網絡異常，請檢查網絡");
                listener.OpenSDKInterfaces(result);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // Only HTTP 200 reads the body; any other code closes the response and reports the
            // same status as onFailure.
            if (response.code() == 200) {
                // string reads the whole body; a null body or malformed JSON throws into the outer
                // catch and is reported as status 5000.
                String jsonStr = response.body().string();
                LogUtil2.printLog(4, LogUtil2.tag, "返回的内容----" + jsonStr, 2);
                JSONObject json = new JSONObject(jsonStr);
                // A missing data object or any missing field among result_code, result_msg and
                // is_success throws JSONException, also ending in status 5000.
                String resultCode = json.getJSONObject("data").getString("result_code");
                String resultMsg = json.getJSONObject("data").getString("result_msg");
                String isSuccess = json.getString("is_success");
                // Both checks must pass: result_code 0000 with is_success F goes to the else
                // branch, and the listener gets status 0000 with result_msg.
                if (resultCode.equals("0000") && isSuccess.equals("T")) {
                    // The payBy calls run on the main thread because they start activities,
                    // register receivers and show a popup.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // These lookups run inside the posted runnable, so a missing field
                                // is caught by the inner catch rather than the outer one.
                                String payChannelType = json.getJSONObject("data").getString("pay_channel_type");
                                String payInfo = json.getJSONObject("data").getString("pay_info");
                                // Matching is exact and case-sensitive; any other value, such as
                                // MPAY, is reported as status 5001.
                                if (payChannelType.equals("mpay")) {
                                    OpenSdk.payByMpay(activity, payInfo, listener);
                                } else if (payChannelType.equals("alipay")) {
                                    OpenSdk.payByAlipay(activity, payInfo, listener);
                                } else if (payChannelType.equals("wechat")) {
                                    OpenSdk.payByWechat(activity, payInfo, listener);
                                } else {
                                    // The code is already on the main thread, so this report runs
                                    // after the current runnable returns.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            result.setResultStatus("5001");
                                            result.setResult("付款方式錯誤");
                                            listener.OpenSDKInterfaces(result);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        result.setResultStatus("5000");
                                        result.setResult("支付異常");
                                        listener.OpenSDKInterfaces(result);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The server's own code and message are passed through unchanged.
                            result.setResultStatus(resultCode);
                            result.setResult(resultMsg);
                            listener.OpenSDKInterfaces(result);
                        }
                    });
                }
            } else {
                // The body is never read on this path, so the response is closed here to release
                // the connection.
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.setResultStatus("6002");
                        result.setResult("網絡異常，請檢查網絡");
                        listener.OpenSDKInterfaces(result);
                    }
                });
            }
        } catch (Exception e) {
            // Body-read and JSON errors end here, so onResponse never lets them escape despite
            // declaring IOException.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    result.setResultStatus("5000");
                    result.setResult("支付異常");
                    listener.OpenSDKInterfaces(result);
                }
            });
        }
    }
}
