/*
 * Describes a template ad that also takes part in client bidding. Callers can attach an
 * interaction listener and a download listener, trigger render, read the express view, extra info
 * and interaction type, and destroy it. The nested listener reports clicks and shows with a type,
 * render failure with a message and code, and render success with the rendered width and height.
 */
package com.youku.insightvision.sdk.openadsdk;

import android.view.View;

import com.youku.oneadsdkbase.bid.IClientBidding;
import com.youku.oneadsdkbase.download.IAppDownloadListener;

import java.util.Map;

public interface ITemplateViewAd extends IClientBidding {
    int getImageMode();

    void render();
    void setInteractionListener(InteractionListener listener);
    void setDownloadListener(IAppDownloadListener listener);

    public View getExpressAdView();
    public void destroy();

    public Map<String, Object> getExtraInfo();
    public int getInteractionType();

    interface InteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
