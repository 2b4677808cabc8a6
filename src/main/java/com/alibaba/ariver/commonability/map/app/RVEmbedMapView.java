/*
 * Embeds a native map of type "map" inside a web page, passing almost every host callback to one
 * H5MapContainer. The host calls onCreate first, which gives the container its page, activity,
 * element id and a page-level JS callback. getView then builds or restores the map view, and the
 * attach, detach, resume, pause and destroy callbacks go straight through to the container. Bridge
 * messages and render data from the page are forwarded with their callbacks wrapped in
 * RVContextCallback. Snapshots and performance reporting are also served by the container.
 */
package com.alibaba.ariver.commonability.map.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.ariver.commonability.map.app.bridge.RVContextCallback;
import com.alibaba.ariver.commonability.map.app.bridge.RVPageCallback;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.embedview.IEmbedPerformance;
import com.alibaba.ariver.engine.api.embedview.IEmbedPerformanceReporter;
import com.alibaba.ariver.integration.embedview.BaseEmbedView;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class RVEmbedMapView extends BaseEmbedView implements IEmbedPerformance {

    /**
     * Set by the first getView call, so that every later call restores the existing map view
     * instead of building a new one.
     */
    private boolean mGetViewInvoked;

    private static final String TAG = "RVEmbedMapView";

    private static final String TYPE_MAP = "map";

    /**
     * This field is set through an overridable factory. A subclass override therefore runs during
     * this field's initialization, before the subclass's own fields are assigned, so it must not
     * depend on them.
     */
    protected H5MapContainer mMapContainer = createMapContainer();

    protected H5MapContainer createMapContainer() {
        H5MapContainer container = new H5MapContainer();
        return container;
    }

    @Override
    public String getType() {
        return TYPE_MAP;
    }

    @Override
    public void onCreate(Map<String, String> params) {
        super.onCreate(params);
        if (mOuterPage != null) {
            RVLogger.d(TAG, mOuterPage.getRender().getUserAgent());
        }
        // Without an outer page, the container is created with a null activity and a null page.
        Activity activity = mOuterPage != null ? mOuterPage.getRender().getActivity() : null;
        mMapContainer.setExtraJsCallback(new RVPageCallback(mOuterPage));
        mMapContainer.setElementId(mViewId);
        mMapContainer.onCreate(activity, mOuterPage);
    }

    @Override
    public View getView(int width, int height, String biz, String jsparams, Map<String, String> attrs) {
        RVLogger.d(TAG, "getView width " + width + " height " + height + " viewId " + biz);
        View ret;
        if (mGetViewInvoked) {
            ret = mMapContainer.restoreView(width, height, attrs);
        } else {
            mGetViewInvoked = true;
            ret = mMapContainer.getView(width, height, attrs);
        }
        return ret;
    }

    @Override
    public void onAttachedToWebView() {
        RVLogger.d(TAG, "onAttachedToWebView");
        mMapContainer.onAttached();
    }

    @Override
    public void onDetachedToWebView() {
        RVLogger.d(TAG, "onDetachedToWebView");
        mMapContainer.onDetached();
    }


    @Override
    public void onDestroy() {
        RVLogger.d(TAG, "onDestroy");
        // The container is torn down before the base class releases its own state.
        mMapContainer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEmbedViewVisibilityChanged(int visibility) {
        RVLogger.d(TAG, "onEmbedViewVisibilityChanged: " + visibility);
    }

    @Override
    public void onWebViewResume() {
        RVLogger.d(TAG, "onWebViewResume");
        mMapContainer.onResume();
    }

    @Override
    public void onWebViewPause() {
        RVLogger.d(TAG, "onWebViewPause");
        mMapContainer.onPause();
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public Bitmap getSnapshot() {
        return mMapContainer.getPreSnapshot();
    }

    @Override
    public void triggerPreSnapshot() {
        mMapContainer.triggerPreSnapshot();
    }

    @Override
    public void onReceivedMessage(String event, final JSONObject data, final BridgeCallback callback) {
        // The engine's bridge callback is wrapped in RVContextCallback, and the container answers
        // through that wrapper.
        mMapContainer.onReceivedMessage(event, data, new RVContextCallback(callback));
    }

    @Override
    public void onReceivedRender(final JSONObject data, final BridgeCallback callback) {
        mMapContainer.onReceivedRender(data, new RVContextCallback(callback));
    }

    @Override
    public void setPerformanceReporter(IEmbedPerformanceReporter performanceReporter) {
        // Performance events are routed to the container's render controller, not kept here.
        mMapContainer.renderController.setPerformanceReporter(performanceReporter);
    }
}
