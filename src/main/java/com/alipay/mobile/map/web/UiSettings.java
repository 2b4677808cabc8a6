/*
 * Keeps three map UI settings (gesture switch, scale control, logo center) and forwards each to
 * the web map through the inherited mMap's sendToWeb, logging whatever the completion callback
 * receives. A setter always stores its value first and sends it at once only when mMap is
 * non-null. Otherwise the value waits in a nullable field until onMapCreate replays it. The fields
 * double as "was set" markers, which is why they are boxed Boolean and Point rather than
 * primitives.
 */
package com.alipay.mobile.map.web;

import android.graphics.Point;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

/**
 * UI控制管理类
 */
public class UiSettings extends WebMapElement {

    private static final String TAG = "UiSettings";

    // 是否允许所有手势操作
    private Boolean mAllGesturesEnabled;
    // 是否显示比例尺
    private Boolean mScaleControlsEnabled;
    // 设置logo居中点
    private Point mLogoCenter;

    /**
     * 设置是否允许用户界面上所有手势操作
     * @param enabled
     */
    public void setAllGesturesEnabled(boolean enabled) {
        // Stored before the null check so that a value set before the map exists is not lost and
        // can be replayed by onMapCreate.
        this.mAllGesturesEnabled = enabled;
        if (this.mMap != null) {
            setAllGesturesEnabledToWeb();
        }
    }

    private void setAllGesturesEnabledToWeb() {
        JSONObject options = new JSONObject();
        // The Boolean is never null here, because both callers send only after the field has been
        // assigned or checked.
        options.put("setAllGesturesEnabled", mAllGesturesEnabled);
        this.mMap.sendToWeb("map.uiSettings.setAllGesturesEnabled", options, new WebCallback() {

            @Override
            public void onComplete(JSONObject data) {
                WebLog.d(TAG, "setAllGesturesEnabled: onComplete -> " + data);
            }
        });
    }

    /**
     * 设置是否显示比例尺
     * @param enabled
     */
    public void setScaleControlsEnabled(boolean enabled) {
        this.mScaleControlsEnabled = enabled;
        if (this.mMap != null) {
            setScaleControlsEnabledToWeb();
        }
    }

    private void setScaleControlsEnabledToWeb() {
        JSONObject options = new JSONObject();
        options.put("setScaleControlsEnabled", mScaleControlsEnabled);
        this.mMap.sendToWeb("map.uiSettings.setScaleControlsEnabled", options, new WebCallback() {

            @Override
            public void onComplete(JSONObject data) {
                WebLog.d(TAG, "setScaleControlsEnabled: onComplete -> " + data);
            }
        });
    }

    /**
     * 设置logo相对于地图view的居中位置
     *
     * @param x 设置logo居中横坐标
     * @param y 设置logo居中纵坐标
     */
    public void setLogoCenter(int x, int y) {
        this.mLogoCenter = new Point(x, y);
        if (this.mMap != null) {
            setLogoCenterToWeb();
        }
    }

    private void setLogoCenterToWeb() {
        JSONObject options = new JSONObject();
        // For example, setLogoCenter(40, 20) sends {"x":40,"y":20} as event
        // map.uiSettings.setLogoCenter.
        options.put("x", mLogoCenter.x);
        options.put("y", mLogoCenter.y);
        this.mMap.sendToWeb("map.uiSettings.setLogoCenter", options, new WebCallback() {

            @Override
            public void onComplete(JSONObject data) {
                WebLog.d(TAG, "setLogoCenter: onComplete -> " + data);
            }
        });
    }

    /**
     * Replays only settings whose fields are non-null, in the order gestures, scale, logo;
     * settings never set are not sent at all.
     */
    public void onMapCreate() {
        if (this.mMap != null) {
            if (mAllGesturesEnabled != null) {
                setAllGesturesEnabledToWeb();
            }
            if (mScaleControlsEnabled != null) {
                setScaleControlsEnabledToWeb();
            }
            if (mLogoCenter != null) {
                setLogoCenterToWeb();
            }
        }
    }
}
