/*
 * Static entry points that start a payment through one of three channels and send the result to an
 * OpenSdkInterfaces listener, plus setters for the server URLs and the mpay package used by the
 * rest of the SDK. payByAlipay runs the blocking Alipay call on a new thread and reports through
 * AliPayMessageHandler. payByWechat sends a WeChat PayReq and registers a receiver for the result
 * broadcast. payByMpay opens a deep link, binds a cashier service or shows an H5 popup, depending
 * on whether the mpay app is installed and on its version. The setters write shared static fields,
 * so a payment uses whatever values were set before it started.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.base.activity.NewH5PopupWindow;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;
import com.pelsaro.pay.sdk.server.WeChatPayResultReceiver;
import com.pelsaro.pay.sdk.util.MyHttpClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import unnamed.LogUtil2;
import unnamed.MacauPayConnection;
import unnamed.PackageUtils;
import unnamed.PayConstants;
import unnamed.PayResultHandler;

public class OpenSdk {

    /**
     * Shared filter for the result broadcast after a deep-link payment; PayResultReceiver checks
     * the same action string.
     */
    public static IntentFilter payResultFilter = new IntentFilter("com.macaupass.rechargeEasy.pay.result");

    /**
     * 調用支付寶充值
     */
    public static void payByAlipay(Activity activity, String payInfo, final OpenSdkInterfaces listener) {
        LogUtil2.log(payInfo);
        // The Handler takes the calling thread's looper, so this must be called on a thread with a
        // Looper, normally the main thread; the worker thread's result arrives there.
        Handler alipayHandler = new Handler(new AliPayMessageHandler(activity, listener));
        AliPayRunnable alipayRunnable = new AliPayRunnable(activity, payInfo, alipayHandler);
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    /**
     * 調用MPay充值
     */
    public static void payByMpay(final Activity activity, final String payInfo, final OpenSdkInterfaces listener) {
        // Three paths: app missing goes to the H5 popup, version code 86 or higher uses the deep
        // link, and lower versions bind the cashier service.
        if (PackageUtils.isAppInstalled(activity, PayConstants.mpayPackage)) {
            String MPay = PayConstants.mpayPackage;
            int appVersion = 0;
            try {
                // If the lookup fails, appVersion stays 0 and the service-binding path is taken.
                appVersion = activity.getPackageManager().getPackageInfo(MPay, 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appVersion >= 86) {
                Uri uri = Uri.parse("mpay://mpayclient/?startPay");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("payInfo", payInfo);
                intent.putExtra("isSDK", true);
                // A negative request code means onActivityResult is not called, so the result
                // arrives only through the broadcast receiver registered next.
                activity.startActivityForResult(intent, -1);

                // 註冊廣播接收器,用于接收MPay返回的充值結果
                PayResultReceiver broadcastReceiver = new PayResultReceiver(listener, activity);
                // API 33 added the export flag; RECEIVER_EXPORTED lets a broadcast sent by another
                // app reach this receiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    LogUtil2.log("BroadcastReceiver--VERSION--MPayPay-->33+");
                    activity.registerReceiver(broadcastReceiver, payResultFilter, Context.RECEIVER_EXPORTED);
                } else {
                    LogUtil2.log("BroadcastReceiver--VERSION--MPayPay-->33-");
                    activity.registerReceiver(broadcastReceiver, payResultFilter);
                }
            } else {
                // payByWechat also locks OpenSdk.class, so this setup and WeChat's never run at
                // the same time.
                synchronized (OpenSdk.class) {
                    if (PackageUtils.isAppInstalled(activity, PayConstants.mpayPackage)) {
                        MacauPayConnection conn = new MacauPayConnection(activity, payInfo);
                        // conn.handler is set before bindService, so it already exists when the
                        // connection gets its callbacks.
                        conn.handler = new Handler(new PayResultHandler(activity, conn, listener));
                        Intent service = new Intent();
                        service.setAction("android.openapi.macaupay.cashier.service");
                        service.setPackage(PayConstants.mpayPackage);
                        service.setComponent(new ComponentName(PayConstants.mpayPackage, "com.macaupass.rechargeEasy.cashier.service.CashierPayService"));
                        // BIND_AUTO_CREATE starts the service if it is not running; a false return
                        // leads to the H5 popup instead.
                        boolean isBindService = activity.bindService(service, conn, Context.BIND_AUTO_CREATE);
                        if (!isBindService) {
                            activity.unbindService(conn);
                            showH5Popup(activity, payInfo, listener);
                        }
                    } else {
                        showH5Popup(activity, payInfo, listener);
                    }
                }
            }
        } else {
            // An exception from creating or showing the popup is only printed, and the listener
            // gets no callback.
            try {
                showH5Popup(activity, payInfo, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 調用微信支付
     */
    public static void payByWechat(Activity activity, String payInfo, OpenSdkInterfaces listener) {
        synchronized (OpenSdk.class) {
            try {
                // payInfo must be a JSON object with appid, partnerid, prepayid, noncestr,
                // timestamp and sign; a missing key throws, is only printed, and no request or
                // receiver is set up.
                JSONObject jsonObject = new JSONObject(payInfo);
                // The app id is kept in the shared PayConstants field and also used to create the
                // API below.
                PayConstants.wechatAppId = jsonObject.getString("appid");
                IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, PayConstants.wechatAppId);
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                // packageValue is a fixed string, not read from payInfo.
                request.packageValue = "Sign=WXPay";
                request.sign = jsonObject.getString("sign");
                request.extData = PayConstants.wechatExtData;
                msgApi.sendReq(request);// 調用微信支付
                LogUtil2.log("action===" + PayConstants.wechatAction);

                // 註冊廣播接收器,用于接收微信返回的充值結果
                if (Build.VERSION.SDK_INT >= 33) {
                    LogUtil2.log("BroadcastReceiver--VERSION--weChatPay-->33+");
                    activity.registerReceiver(new WeChatPayResultReceiver(activity, listener), new IntentFilter(PayConstants.wechatAction), Context.RECEIVER_EXPORTED);
                } else {
                    LogUtil2.log("BroadcastReceiver--VERSION--weChatPay-->33-");
                    activity.registerReceiver(new WeChatPayResultReceiver(activity, listener), new IntentFilter(PayConstants.wechatAction));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 設置伺服器環境
     *
     * @param index 需要設置的環境索引號（0：正式環境；1：SIT測試環境；2：UAT測試環境）
     *              如：OpenSdk.setServerEnvironment(0);
     */
    public static void setServerEnvironment(int index) {
        OkHttpClient okHttpClient = MyHttpClient.httpClient;
        // Indexes other than 0, 1 and 2 leave both URLs unchanged, whereas setMpayPackage falls
        // back to index 0's value.
        if (index == 0) {
            MyHttpClient.paymentBaseUrl = "https://pay.wallet.example/payment/";// 正式。請勿修改
            MyHttpClient.openApiGatewayUrl = "https://openapi.wallet-open.example/masl/umpg/gateway";
        } else if (index == 1) {
            MyHttpClient.paymentBaseUrl = "http://203.0.113.10:40001/payment/";// SIT測試。請勿修改
            MyHttpClient.openApiGatewayUrl = "https://sitopenapi.wallet-open.example/masl/umpg/gateway/";// SIT測試。請勿修改
        } else if (index == 2) {
            MyHttpClient.paymentBaseUrl = "https://uatpay.wallet.example/payment/";// UAT測試。請勿修改
            MyHttpClient.openApiGatewayUrl = "https://uatopenapi.wallet-open.example/masl/umpg/gateway";// UAT測試。請勿修改
        }
    }

    /**
     * 設置MPay的程式套件名
     *
     * @param index 需要設置的環境索引号（0：正式環境；1：SIT測試環境；2：UAT測試環境；其他：正式環境）
     *              如：OpenSdk.setMpayPackage(0);
     */
    public static void setMpayPackage(int index) {
        // Writes the package that payByMpay uses for its install checks, version lookup and
        // service component.
        if (index == 0) {
            PayConstants.mpayPackage = "com.macaupass.rechargeEasy";// 正式。请勿修改
        } else if (index == 1) {
            PayConstants.mpayPackage = "com.macaupass.rechargeEasy.sit";// SIT測試。请勿修改
        } else if (index == 2) {
            PayConstants.mpayPackage = "com.macaupass.rechargeEasy.uat";// UAT測試。请勿修改
        } else {
            PayConstants.mpayPackage = "com.macaupass.rechargeEasy";// 其他。请勿修改
        }
    }

    /**
     * showAtLocation needs the decor view's window token, so the activity's window must already be
     * attached.
     */
    public static void showH5Popup(final Activity activity, String payInfo, final OpenSdkInterfaces listener) {
        PopupWindow h5Popup = new NewH5PopupWindow(activity, payInfo, listener);
        h5Popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Setting the listener after showAtLocation still covers any later dismissal.
        h5Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 設置背景透明度為100%
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                activity.getWindow().setAttributes(attributes);
            }
        });
    }

    // 廣播接收器類別,用于接收MPay返回的充值結果
    public static class PayResultReceiver extends BroadcastReceiver {

        /**
         * The listener and activity are kept so onReceive can post to the main looper and
         * unregister this receiver.
         */
        public OpenSdkInterfaces listener;
        public Activity activity;

        public PayResultReceiver(OpenSdkInterfaces openSDKInterface, Activity activity) {
            this.listener = openSDKInterface;
            this.activity = activity;
        }

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // A receiver registered without a scheduler already runs on the main thread, so this
            // post delays the listener call until after the unregister below.
            new Handler(activity.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // The action is compared case-insensitively with the filter's action; any
                    // other intent is ignored, but the receiver is still unregistered.
                    if (intent.getAction().equalsIgnoreCase("com.macaupass.rechargeEasy.pay.result")) {
                        PayResult result = new PayResult();
                        try {
                            // Missing extras give a null status and text instead of an exception;
                            // the listener is called either way.
                            result.setResultStatus(intent.getStringExtra("code"));
                            result.setResult(intent.getStringExtra("result"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listener.MPayInterfaces(result);
                    }
                }
            });
            // 動態廣播接收器,用完即可註銷
            activity.unregisterReceiver(this);
        }
    }

}
