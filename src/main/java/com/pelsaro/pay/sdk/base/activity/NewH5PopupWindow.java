package com.pelsaro.pay.sdk.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;
import com.pelsaro.pay.sdk.util.MyHttpClient;

import java.nio.charset.StandardCharsets;

/**
 * The wallet's H5 cashier in a full-screen popup, for phones without the wallet app: the pay
 * info is posted to the cashier page in the system WebView. Closing the popup before the page
 * reports anything answers "cancelled" (status 6001) to the listener.
 */
public class NewH5PopupWindow extends PopupWindow {
    public static final String STATUS_CANCELLED = "6001";

    private final OpenSdkInterfaces listener;
    private final WebView webView;
    private boolean answered;

    @SuppressLint("SetJavaScriptEnabled")
    public NewH5PopupWindow(Activity activity, String payInfo, OpenSdkInterfaces listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listener = listener;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setFocusable(true);
        webView.postUrl(MyHttpClient.paymentBaseUrl, (payInfo == null ? "" : payInfo).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        webView.destroy();
        if (!answered) {
            answered = true;
            PayResult result = new PayResult();
            result.setResultStatus(STATUS_CANCELLED);
            listener.OpenSDKInterfaces(result);
        }
    }
}
