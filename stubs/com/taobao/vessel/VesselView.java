// Stand-in for the cross-engine page container (com.taobao.vessel): a plain frame that records the page it was told to load and keeps its callback and load listener; no page is rendered.
package com.taobao.vessel;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.vessel.callback.OnLoadListener;
import com.taobao.vessel.callback.VesselViewCallback;

public class VesselView extends FrameLayout {
    private String url;
    private VesselViewCallback callback;
    private OnLoadListener onLoadListener;
    private boolean destroyed;

    public VesselView(Context context) {
        super(context);
    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setVesselViewCallback(VesselViewCallback callback) {
        this.callback = callback;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void onDestroy() {
        destroyed = true;
        callback = null;
        onLoadListener = null;
        removeAllViews();
    }
}
