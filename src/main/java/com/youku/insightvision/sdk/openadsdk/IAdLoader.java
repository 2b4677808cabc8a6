/*
 * Declares the ad-loading entry points. Native ads report through INativeAdListener. Template ads
 * report either an error code with a message or the list of loaded ITemplateViewAd objects.
 */
package com.youku.insightvision.sdk.openadsdk;

import com.youku.oneadsdkbase.INativeAdListener;

import java.util.List;

public interface IAdLoader {

    interface ITemplateAdListener {
        void onError(int code, String message);

        void onTemplateAdLoad(List<ITemplateViewAd> ads);
    }

    void loadNativeAd(AdSlot adRequestInfo, INativeAdListener adListener);
    void loadTemplateAd(AdSlot adRequestInfo, final ITemplateAdListener listener);
}
