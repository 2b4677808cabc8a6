/*
 * Embeds an H5 live-player component whose container callbacks are almost all forwarded to a
 * worker embed view, picked by the "mode" parameter. getView keeps a FrameLayout wrapper as the
 * view the container sees, builds the worker into it, then tells the page that rendering can
 * start. onReceivedRender can switch the worker if the mode has changed. "RTC" takes its worker
 * from RTCManagerUtil, keyed by userId and feedId read from the src query string, "R-RTC" uses
 * H5BeeLivePlayerViewWorker(true), and any other mode uses H5BeeLivePlayerViewWorker(false). While
 * no worker exists, each callback only logs.
 */
package com.alipay.mobile.beehive.video.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.view.H5BaseEmbedView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>H5 live-player component plugin, all call to the player will be forwarded to the worker object</p>
 */
public class H5BeeLivePlayerView extends H5BaseEmbedView {

    private static final String TAG = "H5BeeLivePlayerView";

    /**
     * Mode the current worker was built for; a worker is rebuilt only when the incoming mode
     * differs from this.
     */
    private String mMode;
    private H5BaseEmbedView mWorker;
    /**
     * The one view handed to the container; worker views are swapped inside it, so the container's
     * reference stays valid across mode changes.
     */
    private FrameLayout wrapper;
    /**
     * Parameters and geometry stored by getView, so they can be passed to a worker created later
     * from onReceivedRender or replaced on a mode change.
     */
    private Map<String, String> mParams;
    private String mElementId;
    private int mWidth;
    private int mHeight;
    private String mViewId;
    private String mType;

    @Override
    public View getView(int width, int height, String viewId, String type, Map<String, String> params) {

        this.mWidth = width;
        this.mHeight = height;
        this.mViewId = viewId;
        this.mType = type;
        this.mParams = params;

        if (mParams != null) {
            mElementId = mParams.get("id");
        }

        // The wrapper must exist before pendingCreateWorkerInGetView, because worker creation adds
        // the worker's view to it.
        if (wrapper == null) {
            wrapper = new FrameLayout(mContext.get());
        }

        // Clears views from a previous getView before a worker may add its own.
        wrapper.removeAllViews();

        // wrapper创建完毕后创建worker，并把worker的view加入wrapper
        pendingCreateWorkerInGetView(params);

        // 通知H5组件可以渲染
        notifyCanRender(params);

        return wrapper;
    }

    private void pendingCreateWorkerInGetView(Map<String, String> params) {
        LogUtils.f(TAG, "pendingCreateWorkerInGetView###");

        String mode = null;
        String uid = null;
        String feedId = null;

        if (params != null) {
            mode = params.get("mode");
        }

        // userId and feedId come from the query string of the "src" parameter and only matter for
        // RTC mode.
        Map<String, String> urlParams = getUrlParams(params);
        if (urlParams != null) {
            uid = urlParams.get("userId");
            feedId = urlParams.get("feedId");
        }

        pendingCreateWorker(mode, uid, feedId, "getView");
    }

    private void notifyCanRender(Map<String, String> params) {
        LogUtils.f(TAG, "notifyCanRender###");
        JSONObject paramObject = new JSONObject();
        if (params != null) {
            paramObject.put("elementid", params.get("id"));
        }
        sendMsgToH5("nbcomponent.canrender", paramObject, null);
    }

    /**
     * Does nothing when the page has been released or has no bridge.
     */
    private void sendMsgToH5(String event, JSONObject params, H5CallBack callback) {

        H5Page h5Page = mH5Page.get();
        if (h5Page != null) {
            H5Bridge bridge = h5Page.getBridge();
            if (bridge != null) {
                bridge.sendToWeb(event, params, callback);
            }
        }
    }

    @Override
    public void onEmbedViewAttachedToWebView(int width, int height, String viewId, String type, Map<String, String> params) {
        if (mWorker != null) {
            mWorker.onEmbedViewAttachedToWebView(width, height, viewId, type, params);
        } else {
            LogUtils.f(TAG, "onEmbedViewAttachedToWebView### worker null.");
        }
    }

    @Override
    public void onEmbedViewDetachedFromWebView(int width, int height, String viewId, String type, Map<String, String> params) {
        if (mWorker != null) {
            mWorker.onEmbedViewDetachedFromWebView(width, height, viewId, type, params);
        } else {
            LogUtils.f(TAG, "onEmbedViewDetachedFromWebView### worker null.");
        }
    }

    private Map<String, String> getUrlParams(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        String url = params.get("src");
        return doParseUrlString(url);
    }

    private Map<String, String> getUrlParams(JSONObject params) {
        if (params == null) {
            return null;
        }
        String url = params.getString("src");
        return doParseUrlString(url);
    }

    private Map<String, String> doParseUrlString(String url) {
        Map<String, String> urlParams = null;

        if (!TextUtils.isEmpty(url)) {
            try {
                String paramsString = url.split("\\?")[1];
                if (!TextUtils.isEmpty(paramsString)) {
                    urlParams = new HashMap<>();
                    String[] paramsArray = paramsString.split("&");
                    if (paramsArray != null && paramsArray.length > 0) {
                        for (String param : paramsArray) {
                            urlParams.put(param.split("=")[0], param.split("=", 2)[1]);
                        }
                    }
                }
            } catch (Throwable e) {
                LogUtils.b(TAG, new Throwable("Record parse urlParams exception." + e.getMessage(), e));
            }
        }

        return urlParams;
    }

    @Override
    public void onReceivedRender(JSONObject params, H5BridgeContext bridgeContext) {
        String mode = null;
        String uid = null;
        String feedId = null;

        if (params != null) {
            mode = params.getString("mode");
        }

        Map<String, String> urlParams = getUrlParams(params);
        if (urlParams != null) {
            uid = urlParams.get("userId");
            feedId = urlParams.get("feedId");
        }

        // The worker may be created or replaced here before the render call is forwarded, so the
        // new worker receives it.
        pendingCreateWorker(mode, uid, feedId, "onReceivedRender");

        if (mWorker != null) {
            mWorker.onReceivedRender(params, bridgeContext);
        } else {
            LogUtils.f(TAG, "onReceivedRender### worker null.");
        }
    }

    @Override
    public View getSpecialRestoreView(int width, int height, String viewId, String type, Map<String, String> params) {
        View specialRestoreView = null;
        if (mWorker != null) {
            specialRestoreView = mWorker.getSpecialRestoreView(width, height, viewId, type, params);
        } else {
            LogUtils.f(TAG, "getSpecialRestoreView### worker null.");
        }

        return specialRestoreView;
    }

    @Override
    public Bitmap getSnapshot(int width, int height, String viewId, String type, Map<String, String> params) {
        Bitmap snapShot = null;
        if (mWorker != null) {
            snapShot = mWorker.getSnapshot(width, height, viewId, type, params);
        } else {
            LogUtils.f(TAG, "getSnapshot### worker null.");
        }

        return snapShot;
    }

    @Override
    public void triggerPreSnapshot() {

        if (mWorker != null) {
            mWorker.triggerPreSnapshot();
        } else {
            LogUtils.f(TAG, "triggerPreSnapshot### worker null.");
        }

        // Broadcast that the snapshot preparation is complete.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext.get());
        Intent intent = new Intent();
        intent.setAction("embedview.snapshot.complete");
        localBroadcastManager.sendBroadcast(intent);
    }

    private void pendingCreateWorker(String mode, String uid, String feedId, String caller) {

        // A missing or empty mode is treated as "live", which takes the non-RTC branch below.
        if (TextUtils.isEmpty(mode)) {
            mode = "live";
            LogUtils.f(TAG, "pendingCreateWorker### mode null ,set to default: " + mode);
        }

        LogUtils.f(TAG, "pendingCreateWorker### mode = " + mode + ",uid = " + uid + " ,caller=" + caller);

        // TextUtils.equals treats two nulls as equal, and the first call always rebuilds because
        // mMode starts null and mode is non-empty here.
        if (!TextUtils.equals(mode, mMode)) {
            if (wrapper != null) {
                // Mode has changed, create new worker to replace.
                wrapper.removeAllViews();
            }

            if (mWorker != null) {
                // Destory old worker，make sure only one worker is running.
                mWorker.onEmbedViewDestory(mWidth, mHeight, mViewId, mType, mParams);
                mWorker.onWebViewDestory();
            }

            // mMode is updated before creation, so a failed RTC creation is not retried until a
            // different mode arrives.
            mMode = mode;

            if ("RTC".equalsIgnoreCase(mMode)) {

                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(feedId)) {
                    // The worker key is user and feed joined by '|', for example "7|9".
                    mWorker = RTCManagerUtil.getWorkerView(uid + "|" + feedId);
                } else {
                    LogUtils.f(TAG, "RTC mode ,but uid or feedId null, create worker return null.");
                    mWorker = null;
                    onCreateRTCPlayerError();
                }

            } else if ("R-RTC".equalsIgnoreCase(mMode)) {
                mWorker = new H5BeeLivePlayerViewWorker(true);
            } else {
                mWorker = new H5BeeLivePlayerViewWorker(false);
            }

            // Create worker
            if (mWorker != null) {

                // onCreate must come before getView so that the worker has the context and page
                // when it builds its view.
                mWorker.onCreate(mContext.get(), mH5Page.get());

                View workerView = mWorker.getView(mWidth, mHeight, mViewId, mType, mParams);
                if (workerView != null) {
                    // The worker view fills the wrapper on both axes.
                    wrapper.addView(workerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    LogUtils.f(TAG, "Worker create view failed. worker = " + mWorker);
                }

            } else {
                LogUtils.f(TAG, "Create worker failed.");
            }
        }
    }

    private void onCreateRTCPlayerError() {

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonDetail = new JSONObject();

        {
            // The error code sent is the ordinal of H5Event.Error.INVALID_PARAM.
            jsonDetail.put("code", H5Event.Error.INVALID_PARAM.ordinal());
        }

        jsonObject.put("data", jsonDetail);
        // Added after jsonDetail is placed under "data", but it still appears in the message
        // because the same object is modified.
        jsonDetail.put("element", mElementId);

        LogUtils.d(TAG, "onCreateRTCPlayerError err =  " + jsonObject);

        sendMsgToH5("nbcomponent.live-player.onChangeState", jsonObject, null);
    }

    @Override
    public void onEmbedViewVisibilityChanged(int width, int height, String viewId, String type, Map<String, String> params, int visibility) {
        if (mWorker != null) {
            mWorker.onEmbedViewVisibilityChanged(width, height, viewId, type, params, visibility);
        } else {
            LogUtils.f(TAG, "onEmbedViewVisibilityChanged### worker null.");
        }
    }

    @Override
    public void onWebViewResume() {
        if (mWorker != null) {
            mWorker.onWebViewResume();
        } else {
            LogUtils.f(TAG, "onWebViewResume### worker null.");
        }
    }

    @Override
    public void onWebViewPause() {
        if (mWorker != null) {
            mWorker.onWebViewPause();
        } else {
            LogUtils.f(TAG, "onWebViewPause### worker null.");
        }
    }

    @Override
    public void onWebViewDestory() {
        if (mWorker != null) {
            mWorker.onWebViewDestory();
        } else {
            LogUtils.f(TAG, "onWebViewDestory### worker null.");
        }
    }

    @Override
    public void onReceivedMessage(String event, JSONObject params, H5BridgeContext bridgeContext) {
        if (mWorker != null) {
            mWorker.onReceivedMessage(event, params, bridgeContext);
        } else {
            LogUtils.f(TAG, "onReceivedMessage### worker null.");
        }
    }

    @Override
    public void onEmbedViewDestory(int width, int height, String viewId, String type, Map<String, String> params) {
        if (mWorker != null) {
            mWorker.onEmbedViewDestory(width, height, viewId, type, params);
        } else {
            LogUtils.f(TAG, "onEmbedViewDestory### worker null");
        }
    }

    @Override
    public void onEmbedViewParamChanged(int width, int height, String viewId, String type, Map<String, String> params, String[] newParamKeys, String[] newParamValues) {
        if (mWorker != null) {
            mWorker.onEmbedViewParamChanged(width, height, viewId, type, params, newParamKeys, newParamValues);
        } else {
            LogUtils.f(TAG, "onEmbedViewParamChanged### worker null.");
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] results) {
        if (mWorker != null) {
            mWorker.onRequestPermissionResult(requestCode, permissions, results);
        } else {
            LogUtils.f(TAG, "onEmbedViewParamChanged### worker null.");
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface, int textureWidth, int textureHeight, ValueCallback<Integer> callback) {
        if (mWorker != null) {
            mWorker.onSurfaceAvailable(surface, textureWidth, textureHeight, callback);
        } else {
            LogUtils.f(TAG, "onEmbedViewParamChanged### worker null.");
        }
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        if (mWorker != null) {
            mWorker.onSurfaceSizeChanged(surface, width, height);
        } else {
            LogUtils.f(TAG, "onSurfaceSizeChanged### worker null.");
        }
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        if (mWorker != null) {
            mWorker.onSurfaceDestroyed(surface);
        } else {
            LogUtils.f(TAG, "onSurfaceDestroyed### worker null.");
        }
        // The container gets super's result whatever the worker did, since the worker's return
        // value is discarded.
        return super.onSurfaceDestroyed(surface);
    }

}
