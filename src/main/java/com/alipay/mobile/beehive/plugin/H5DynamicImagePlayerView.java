package com.alipay.mobile.beehive.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5BaseEmbedView;

import java.util.Map;

/**
 * H5 Dynamic Image Player View.
 */
public class H5DynamicImagePlayerView extends H5BaseEmbedView {

    /**
     * Log Tag
     */
    private static final String TAG = "H5DynamicImagePlayerView";
    /**
     * Mode.
     */
    private static final String ATTR_MODE = "mode";
    /**
     * Three specifications of dynamic images are accepted:<br/>
     * aspectFit:<br/>
     * aspectFill:<br/>
     * scaleToFill:<br/>
     */
    private static final String TYPE_ASPECT_TO_FIT = "aspectFit";
    private static final String TYPE_ASPECT_TO_FILL = "aspectFill";
    private static final String TYPE_SCALE_TO_FILL = "scaleToFill";
    /**
     * Dynamic image loaded event.
     */
    private static final String EVENT_DYNAMIC_IMAGE_LOADED = "nbcomponent.live-image.dynamicImageLoaded";
    /**
     * Loop attr.<br/>
     */
    private static final String ATTR_LOOP = "loop";
    /**
     * Action item.<br/>
     */
    private static final String ACTION_PAUSE = "pause";
    private static final String ACTION_PLAY = "play";
    private static final String ACTION_RESUME = "resume";
    private static final String ACTION_STOP = "stop";
    /**
     * element id field.<br/>
     */
    private String mElementId;
    /**
     * App id field.<br/>
     */
    private String mAppId;
    /**
     * Dynamic player view field.<br/>
     */
    private DynamicImagePlayerView mPlayerView;
    /**
     * Override the function from {@link H5BaseEmbedView},initialize IDynamicImagePlayer implements
     * and prepare the resource.<br/>
     *
     * @param i            i
     * @param i1           i1
     * @param s            s
     * @param s1           s1
     * @param stringStringMap stringStringMap
     * @return View view.<br/>
     */
    @Override
    public View getView(int i, int i1, String s, String s1, Map<String, String> stringStringMap) {
        // The context reference may have been cleared; then no view is built and null is returned.
        if (mContext == null) {
            return null;
        }
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        //1.Parse base param.<br/>
        parseBaseParam(stringStringMap);
        //2.Release resource.<br/>
        if (mPlayerView != null) {
            // A repeated getView replaces the player. The old one is released first so its image
            // is dropped.
            mPlayerView.release();
        }
        //3.Initialize dynamic player view.<br/>
        mPlayerView = new DynamicImagePlayerView(context);
        mPlayerView.setBizName("BDI_" + mAppId);
        // The listener is set before the first load so no result is missed. Success sends path and
        // success true; failure adds error and errorMessage, e.g. -1 and "unknown" when no details
        // came back.
        mPlayerView.setDynamicImageLoadListener(new DynamicImagePlayerView.LoadStateListener() {
            @Override
            public void onGifLoaded(String gifPath) {
                JSONObject obj = new JSONObject();
                obj.put("path", gifPath);
                obj.put("success", true);
                sendEventToWeb(EVENT_DYNAMIC_IMAGE_LOADED, obj);
            }

            @Override
            public void onDynamicImageLoadFailed(String gifPath, String errMsg, int errCode,
                                                 Bundle extraMax) {
                JSONObject obj = new JSONObject();
                obj.put("path", gifPath);
                obj.put("success", false);
                obj.put("error", errCode);
                obj.put("errorMessage", errMsg);
                sendEventToWeb(EVENT_DYNAMIC_IMAGE_LOADED, obj);
            }
        });
        //4.Load image.<br/>
        doLoadDynamicImage(parseSrc(stringStringMap), "Load dynamic image @getView.");
        //5.Loop mode.<br/>
        parseLoop(stringStringMap);
        //6.Scale mode.<br/>
        parseScaleMode(stringStringMap);
        return mPlayerView;
    }

    /**
     * Parse scale mode.<br/>
     *
     * @param maps Map from getView or onParamChanged.<br/>
     */
    private void parseScaleMode(Map maps) {
        // Modes match ignoring case: aspectFit gives FIT_CENTER, aspectFill gives CENTER_CROP,
        // scaleToFill gives FIT_XY. Any other value, including a null one read as "null", falls
        // back to FIT_XY with an error log. Without the key the scale stays as it was.
        if (maps != null && maps.containsKey(ATTR_MODE)) {
            String mode = String.valueOf(maps.get(ATTR_MODE));
            ImageView.ScaleType type;
            if (TYPE_ASPECT_TO_FIT.equalsIgnoreCase(mode)) {
                type = ImageView.ScaleType.FIT_CENTER;
            } else if (TYPE_ASPECT_TO_FILL.equalsIgnoreCase(mode)) {
                type = ImageView.ScaleType.CENTER_CROP;
            } else if (TYPE_SCALE_TO_FILL.equalsIgnoreCase(mode)) {
                type = ImageView.ScaleType.FIT_XY;
            } else {
                type = ImageView.ScaleType.FIT_XY;
                PhotoLogger.error(TAG, "Invalid scaleType = " + mode);
            }
            mPlayerView.setScaleType(type);
        }
    }

    /**
     * Parse loop mode.<br/>
     */
    private void parseLoop(Map maps) {
        // Boolean.valueOf is true only for "true" in any case, so "1", "yes" or an empty value
        // turn looping off. Without the key the previous setting stays; a new view starts looping.
        if (maps != null && maps.containsKey(ATTR_LOOP)) {
            try {
                mPlayerView.setLoop(Boolean.valueOf(String.valueOf(maps.get(ATTR_LOOP))));
            } catch (Exception e) {
                //Exception defense.
                PhotoLogger.error(TAG, "Parse loop Exception.");
            }
        }
    }

    /**
     * Parse for src field.
     */
    private String parseSrc(Map<String, String> stringStringMap) {
        // A null map yields null, which doLoadDynamicImage ignores.
        String src = null;
        if (stringStringMap != null) {
            src = stringStringMap.get("src");
            PhotoLogger.debug(TAG, "Parsed src = " + src);
        }
        return src;
    }

    /**
     * Parse for base param.
     *
     * @param stringStringMap stringStringMap.<br/>
     */
    private void parseBaseParam(Map<String, String> stringStringMap) {
        if (stringStringMap != null) {
            // With a null map the id from an earlier call is kept. It is attached to every event
            // as element.
            mElementId = stringStringMap.get("id");
        }
        if (mH5Page != null && mH5Page.get() != null) {
            mAppId = H5Utils.getString(mH5Page.get().getParams(), "appId");
        }
        // Example: no appId gives the biz name BDI_NONE_APP_ID, the same as the player's default.
        if (TextUtils.isEmpty(mAppId)) {
            mAppId = "NONE_APP_ID";
        }
        PhotoLogger.debug(TAG, String
                .format("ElementId = %s, appId = %s", mElementId, mAppId));
    }

    /**
     * Ignored.<br/>
     *
     * @param i            i
     * @param i1           i1
     * @param s            s
     * @param s1           s1
     * @param stringStringMap stringStringMap
     */
    @Override
    public void onEmbedViewAttachedToWebView(int i, int i1, String s, String s1,
                                             Map<String, String> stringStringMap) {
        //Ignore for now.
    }

    /**
     * Stops the dynamic image when it is detached from the web view.
     * Playback is not restarted automatically when attached again.<br/>
     *
     * @param i            i
     * @param i1           i1
     * @param s            s
     * @param s1           s1
     * @param stringStringMap stringStringMap
     */
    @Override
    public void onEmbedViewDetachedFromWebView(int i, int i1, String s, String s1,
                                               Map<String, String> stringStringMap) {
        if (mPlayerView != null) {
            mPlayerView.stop();
        }
    }

    /**
     * Release resources.
     *
     * @param i            i
     * @param i1           i1
     * @param s            s
     * @param s1           s1
     * @param stringStringMap stringStringMap
     */
    @Override
    public void onEmbedViewDestory(int i, int i1, String s, String s1,
                                   Map<String, String> stringStringMap) {
        if (mPlayerView != null) {
            mPlayerView.release();
        }
    }

    /**
     * Update.
     *
     * @param i            i
     * @param i1           i1
     * @param s            s.<br/>
     * @param s1           s1.<br/>
     * @param stringStringMap stringStringMap.<br/>
     * @param strings      strings
     * @param strings1     strings1.<br/>
     */
    @Override
    public void onEmbedViewParamChanged(int i, int i1, String s, String s1,
                                        Map<String, String> stringStringMap,
                                        String[] strings, String[] strings1) {
        //1.Load image.<br/>
        doLoadDynamicImage(parseSrc(stringStringMap), "Load dynamic image @onEmbedViewParamChanged");
        //2.Loop mode.<br/>
        parseLoop(stringStringMap);
        //3.Scale type.<br/>
        parseScaleMode(stringStringMap);
    }

    /**
     * Load image with source path –– src.<br/>
     *
     * @param src     Img path.
     * @param message Message to log.
     */
    private void doLoadDynamicImage(String src, String message) {
        // An empty src leaves the current image in place. Calls made before getView created a
        // player are dropped as well.
        if (!TextUtils.isEmpty(src)) {
            if (mPlayerView != null) {
                PhotoLogger.debug(TAG, message);
                // Holder and error paths are empty, so the GIF loads at once and a failure has no
                // fallback path.
                mPlayerView.loadDynamicImage("", src, "", null);
            }
        }
    }

    /**
     * Ignore the visibility change event for now.
     *
     * @param i            i
     * @param i1           i1
     * @param s            s
     * @param s1           s1
     * @param stringStringMap stringStringMap
     * @param i2           i2.<br/>
     */
    @Override
    public void onEmbedViewVisibilityChanged(int i, int i1, String s, String s1,
                                             Map<String, String> stringStringMap, int i2) {
        // HOLD.
    }

    /**
     * On web view resume.--ignored.<br/>
     */
    @Override
    public void onWebViewResume() {
        // HOLD.
    }

    /**
     * On web view pause.--ignored.<br/>
     */
    @Override
    public void onWebViewPause() {
        // HOLD.
    }

    /**
     * On web view destroy.--ignored.<br/>
     */
    @Override
    public void onWebViewDestory() {
        // HOLD.
    }

    @Override
    public void onReceivedMessage(String action, JSONObject param, H5BridgeContext bridgeContext) {
        PhotoLogger.debug(TAG, "onReceivedMessage:### actionType = " + action + ",data = " + param);
        // Only the four known actions, matched ignoring case, get sendSuccess. Nothing is replied
        // when the player is missing or the action is unknown.
        if (mPlayerView == null) {
            PhotoLogger.debug(TAG, "onReceivedMessage when DynamicImageView null!");
        } else {
            //Pause.
            if (ACTION_PAUSE.equalsIgnoreCase(action)) {
                mPlayerView.pause();
                bridgeContext.sendSuccess();
            } else if (ACTION_PLAY.equalsIgnoreCase(action)) {
                //Play.
                mPlayerView.play();
                bridgeContext.sendSuccess();
            } else if (ACTION_STOP.equalsIgnoreCase(action)) {
                //Stop.
                mPlayerView.stop();
                bridgeContext.sendSuccess();

            } else if (ACTION_RESUME.equalsIgnoreCase(action)) {
                //Resume, invokes play.
                mPlayerView.resume();
                bridgeContext.sendSuccess();

            }
        }
    }

    @Override
    public void onReceivedRender(JSONObject param, H5BridgeContext bridgeContext) {
        PhotoLogger.debug(TAG, "onReceivedRender### obj = " + param);
        // A null param is ignored. Otherwise it is read like the attribute map, since JSONObject
        // is a Map and values go through String.valueOf.
        if (param == null) {
            return;
        }
        //1.Load image.<br/>
        String src = param.getString("src");
        doLoadDynamicImage(src, "Load dynamic image @onReceivedRender");
        //2.Loop mode.<br/>
        parseLoop(param);
        //3.Scale mode.<br/>
        parseScaleMode(param);
    }

    /**
     * Not supported, returns null.
     */
    @Override
    public View getSpecialRestoreView(int i, int i1, String s, String s1,
                                      Map<String, String> stringStringMap) {
        return null;
    }

    /**
     * Not supported, returns null.<br/>
     */
    @Override
    public Bitmap getSnapshot(int i, int i1, String s, String s1, Map<String, String> stringStringMap) {
        return null;
    }

    /**
     * Not supported.<br/>
     */
    @Override
    public void triggerPreSnapshot() {
        // HOLD.
    }

    /**
     * Wrapper for send event to web.<br/>
     * Append elementId in data field automatically.
     *
     * @param event Event to send.
     * @param data  Data
     */
    final void sendEventToWeb(String event, JSONObject data) {
        // A missing page reference, page or bridge only logs a warning, and the event is dropped.
        if (mH5Page != null) {
            H5Page h5Page = mH5Page.get();
            if (h5Page != null) {
                H5Bridge h5Bridge = h5Page.getBridge();
                if (h5Bridge != null) {
                    // The caller's data gets an element entry and is nested under data, e.g.
                    // {data: {path, success, element}}. A null data is sent as is.
                    JSONObject params = new JSONObject();
                    if (data != null) {
                        data.put("element", mElementId);
                    }
                    params.put("data", data);
                    h5Bridge.sendToWeb(event, params, null);
                } else {
                    PhotoLogger.warn(TAG, "sendEventToWebWithWrapper called but H5Bridge NULL, event = " + event);
                }
            } else {
                PhotoLogger.warn(TAG, "sendEventToWebWithWrapper called but H5Page NULL, event = " + event);
            }
        } else {
            PhotoLogger.warn(TAG, "sendEventToWebWithWrapper called but H5Page Ref NULL, event = " + event);
        }
    }
}
