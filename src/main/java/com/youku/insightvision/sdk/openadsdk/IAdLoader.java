package com.youku.insightvision.sdk.openadsdk;

import com.youku.oneadsdkbase.INativeAdListener;

import java.util.List;

import unnamed.AdRequestInfo;

public interface IAdLoader {

    /**
     * Receives either an error code and message, or the loaded template ads.
     */
    interface ITemplateAdListener {
        void onError(int code, String message);

        void onTemplateAdLoad(List<ITemplateViewAd> ads);
    }

    void loadNativeAd(AdRequestInfo adRequestInfo, INativeAdListener adListener);
    /**
     * Results arrive through the listener rather than a return value.
     */
    void loadTemplateAd(AdRequestInfo adRequestInfo, final ITemplateAdListener listener);
}
