/*
 * Renders a component as a web page inside a VesselView. createView builds the view and sizes it
 * from the height and width query parameters of the configured url. bindComponent then loads that
 * url, with the component's fields appended as query parameters. createView must run first,
 * because bindComponent returns early while webView is null. lastUrl holds the most recent load,
 * so rebinding to the same url does nothing, and destroy releases the VesselView.
 */
package com.alibaba.android.ultron.vfw.web;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.vessel.VesselView;

import java.util.Map;

import unnamed.ComponentViewHolder;
import unnamed.DMComponentPresenter;
import unnamed.ResourceIds;

public class WebViewHolder extends ComponentViewHolder {
    private VesselView webView;
    private String url;
    private String lastUrl;
    private VesselCallback callback;
    /**
     * Layout width that query sizes refer to; sizes are scaled from 375 design units to the
     * parent's pixel width.
     */
    private static final Float designWidth = Float.valueOf(375);

    public WebViewHolder(DMComponentPresenter presenter, String url) {
        super(presenter);
        this.url = url;
    }

    @Override
    protected void bindComponent(@NonNull IDMComponent component) {
        if (webView == null || component == null) {
            return;
        }
        JSONObject fields = component.getFields();
        boolean forbidH5Bridge = false;
        String loadUrl = url;
        if (fields != null) {
            // Appending fields is skipped only when useBridge is the exact string "true"; any
            // other value, or no key, appends them.
            if (fields.containsKey("useBridge")) {
                String useBridge = fields.getString("useBridge");
                forbidH5Bridge = Boolean.TRUE.toString().equals(useBridge);
            }
            if (!forbidH5Bridge) {
                Uri uri = url == null ? null : Uri.parse(url);
                if (uri != null) {
                    Uri.Builder uriBuilder = uri.buildUpon();
                    // Each field becomes one query parameter, its value turned to text with
                    // String.valueOf. For example, fields {"a":1} add a=1 after any query the url
                    // already has.
                    for (Map.Entry<String, Object> entry : fields.entrySet()) {
                        if (entry == null) {
                            continue;
                        }
                        uriBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    loadUrl = uriBuilder.build().toString();
                } else {
                    // A null configured url leaves loadUrl null, and a null loadUrl never matches
                    // lastUrl below, so it is loaded on every bind.
                    loadUrl = null;
                }
            }
        }

        // Skips a rebind whose built url equals the one loaded last, so the page is not reloaded.
        if (loadUrl != null && loadUrl.equals(lastUrl)) {
            return;
        }

        lastUrl = loadUrl;

        // A new callback is made for each load so that it carries the component being bound now.
        callback = new VesselCallback(presenter);
        callback.setComponent(component);
        webView.setVesselViewCallback(callback);
        webView.loadUrl(loadUrl);
        // The mask and load listener are attached only when no view tagged WebMaskView is found
        // among the VesselView's descendants.
        if (webView.findViewWithTag("WebMaskView") == null) {
            WebMaskView webMaskView = new WebMaskView(webView, loadUrl);
            webView.setOnLoadListener(new WebLoadListener(webMaskView, loadUrl, presenter.getTitle()));
        }
    }

    @Override
    protected View createView(@Nullable ViewGroup pt) {
        // The VesselView is created even when url is empty, so bindComponent still proceeds while
        // the empty placeholder view is what gets shown.
        webView = new VesselView(presenter.getContext());
        if (TextUtils.isEmpty(url)) {
            return ResourceIds.createEmptyView(presenter.getContext());
        }

        Uri uri = Uri.parse(url);
        String height = uri.getQueryParameter("height");
        String width = uri.getQueryParameter("width");
        int widthNum = -1;
        int heightNum = -1;

        // A missing or non-numeric value stays -1, which the checks below treat as "keep match
        // parent".
        if (!TextUtils.isEmpty(height)) {
            try {
                heightNum = Integer.parseInt(height);
            } catch (Exception e) {
                heightNum = -1;
            }
        }

        if (!TextUtils.isEmpty(width)) {
            try {
                widthNum = Integer.parseInt(width);
            } catch (Exception e) {
                widthNum = -1;
            }
        }

        // A value of -1 is MATCH_PARENT, used for both sizes.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        if (heightNum > 0) {
            // Scales design units to pixels: height=100 with a 750-pixel-wide parent gives 100 /
            // 375 * 750 = 200.
            int algo = (int) ((float) heightNum * 1.0F / designWidth * (float) pt.getWidth());
            layoutParams.height = algo;
        }
        if (widthNum > 0) {
            // Width is capped at 375, so a larger value fills the whole parent width, for example
            // 500 becomes 375, which is 750 pixels in a 750-pixel parent.
            widthNum = widthNum > 375 ? 375 : widthNum;
            int alg = (int) (((float) widthNum) / designWidth * (float) pt.getWidth());
            layoutParams.width = alg;
        }
        webView.setLayoutParams(layoutParams);
        return webView;
    }

    public void destroy() {
        if (webView == null) {
            return;
        }
        webView.onDestroy();
    }
}
