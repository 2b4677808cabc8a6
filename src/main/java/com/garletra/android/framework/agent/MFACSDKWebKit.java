/*
 * Exposes the SDK to JavaScript in an Android WebView: each method annotated with
 * JavascriptInterface forwards to one MFACSDK, including getRegistrationID and NotifyResultAsync
 * for asynchronous results. setJSEvaulator carries no annotation, so only the host app can supply
 * the evaluator that NotifyResultAsync's callbacks need.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.webkit.JavascriptInterface;

//用于webview支持的sdk
public class MFACSDKWebKit {
    private MFACSDK mfacsdk;
    public void setJSEvaulator(IJSEvaluator jse)
    {
        // A null evaluator is ignored, so once one is set it cannot be cleared through this
        // method.
        if(null != jse)
        {
            mfacsdk.setJSEvaluator(jse);
        }
    }
    public MFACSDKWebKit(Context context, RequestParams rp)
    {
        mfacsdk = new MFACSDK(context, rp);
    }
    @JavascriptInterface
    public String process(String aRequest, String aRequestParams, String aKcpbData, String options )
    {
        return mfacsdk.process( aRequest, aRequestParams, aKcpbData, options);
    }

    @JavascriptInterface
    public String getLastError()
    {
        return mfacsdk.getLastError();
    }

    @JavascriptInterface
    public boolean getNoMatch()
    {
        return mfacsdk.getNoMatch();
    }
    @JavascriptInterface
    public boolean isReady()
    {
        return mfacsdk.isReady();
    }
    @JavascriptInterface
    public boolean isReged(String authenticatorAAID)
    {
         return mfacsdk.isReged(authenticatorAAID);
    }
    @JavascriptInterface
    public final String getVerRangeStart()
    {
        return mfacsdk.getVerRangeStart();
    }

    @JavascriptInterface
    public final String getVerRangeHigh()
    {
        return mfacsdk.getVerRangeHigh();
    }

    @JavascriptInterface
    public final String getRegistrationID()
    {
        return mfacsdk.getRegistrationID();
    }

    @JavascriptInterface
    public void NotifyResultAsync(String aResult, String callBack)
    {
        // Without a prior setJSEvaulator call the service is still notified but no callback runs.
        mfacsdk.NotifyResultAsync( aResult, callBack);
    }
}
