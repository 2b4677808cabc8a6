/*
 * Exposes the synchronous SDK calls to JavaScript in a Chromium content view, each method
 * forwarding unchanged to one MFACSDK. getRegistrationID and NotifyResultAsync are not exposed and
 * no evaluator is set, so no JavaScript callback runs through this class.
 */
package com.garletra.android.framework.agent;

import android.content.Context;

import org.chromium.content.browser.JavascriptInterface;

public class MFACSDKChromium {

    private MFACSDK mfacsdk;

    public MFACSDKChromium(Context context, RequestParams rp)
    {
        // Creating the wrapper starts the SDK's init thread, so isReady stays false until the
        // connection message arrives.
        mfacsdk = new MFACSDK(context, rp);
    }
    @JavascriptInterface
    public String process(String aRequest, String aRequestParams, String aKcpbData, String options )
    {
        return mfacsdk.process( aRequest, aRequestParams, aKcpbData, options );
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
}
