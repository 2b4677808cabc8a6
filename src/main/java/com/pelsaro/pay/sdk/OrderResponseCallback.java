/*
 * Handles the OkHttp reply to an order request and turns it into either a payment launch or an
 * error PayResult. OkHttp calls onFailure and onResponse on its own thread, so every outcome is
 * posted to mainHandler, and OpenSdk and the OpenSdkInterfaces callback then run on the activity's
 * main thread. A successful body carries data.pay_channel_type and data.pay_info, which choose one
 * of OpenSdk.payByMpay, payByAlipay or payByWechat. Every other outcome fills the one shared
 * result object with a status and a message and sends it to OpenSDKInterfaces.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;
import com.pelsaro.pay.sdk.util.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class OrderResponseCallback implements Callback{
    public final OpenSdkInterfaces callback;
    public final Activity activity;
    public Handler mainHandler;
    /**
     * One PayResult is reused by every error path of this instance, so each path sets both status
     * and message before reporting it.
     */
    public final PayResult result;
    public OrderResponseCallback(Activity activity, OpenSdkInterfaces masloidcclientcallback) {
        this.activity = activity;
        this.callback = masloidcclientcallback;
        this.mainHandler = new Handler(activity.getMainLooper());
        result = new PayResult();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Connection-level failures, such as timeouts, report status "6002" with a network-error
        // message.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                result.setResultStatus("6002");
                result.setResult("網絡異常，請檢查網絡");
                callback.OpenSDKInterfaces(result);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.code() == 200) {
                // body().string() consumes the body once; all parsing below works from
                // responseBody instead of reading the body again.
                String responseBody = response.body().string();
                String content = "返回的内容----" + responseBody;
                String tag = Logger.tag;
                int methodCount = Logger.settings.methodCount;
                // If this throws, the outer catch reports status "5000", so a methodCount outside
                // 0 to 5 turns every 200 response into a payment error.
                if (methodCount < 0 || methodCount > 5) {
                    throw new IllegalStateException("methodCount must be > 0 and < 5");
                }
                Logger.log(4, tag, content, methodCount);
                final JSONObject json = new JSONObject(responseBody);
                // A missing data, result_code, result_msg or is_success makes getJSONObject or
                // getString throw JSONException, which the outer catch reports as "5000".
                final String resultCode = json.getJSONObject("data").getString("result_code");
                final String resultMsg = json.getJSONObject("data").getString("result_msg");
                final String isSuccess = json.getString("is_success");
                // Both conditions must hold to go on: result_code "0000" and is_success "T". For
                // example, code "0000" with is_success "F" reports status "0000" and result_msg as
                // an error.
                if (!resultCode.equals("0000") || !isSuccess.equals("T")) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            result.setResultStatus(resultCode);
                            result.setResult(resultMsg);
                            callback.OpenSDKInterfaces(result);
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // pay_channel_type and pay_info are read here, later, on the main thread,
                        // so their JSONException is caught by this inner try; the catch in
                        // onResponse has already returned by then.
                        try {
                            String chaneelType = json.getJSONObject("data").getString("pay_channel_type");
                            String payInfo = json.getJSONObject("data").getString("pay_info");
                            if (chaneelType.equals("mpay")) {
                                OpenSdk.payByMpay(activity, payInfo, callback);
                            } else if (chaneelType.equals("alipay")) {
                                OpenSdk.payByAlipay(activity, payInfo, callback);
                            } else if (chaneelType.equals("wechat")) {
                                OpenSdk.payByWechat(activity, payInfo, callback);
                            } else {
                                // Unknown channel types report status "5001" with a
                                // wrong-payment-method message.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        result.setResultStatus("5001");
                                        result.setResult("付款方式錯誤");
                                        callback.OpenSDKInterfaces(result);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    result.setResultStatus("5000");
                                    result.setResult("支付異常");
                                    callback.OpenSDKInterfaces(result);
                                }
                            });
                        }
                    }
                });
                return;
            }
            // Only non-200 codes reach this point; the response is closed and reported like a
            // network failure, with status "6002".
            response.close();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    result.setResultStatus("6002");
                    result.setResult("網絡異常，請檢查網絡");
                    callback.OpenSDKInterfaces(result);
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    result.setResultStatus("5000");
                    result.setResult("支付異常");
                    callback.OpenSDKInterfaces(result);
                }
            });
        }
    }
}
