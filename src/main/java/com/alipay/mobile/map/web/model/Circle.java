/*
 * Holds a circle's center, radius, colors, stroke width and visibility, copied once from
 * CircleOptions, plus a per-instance ID from WebID. Only remove() reaches the web map: it sends a
 * removal keyed by that ID, then detaches the circle.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.WebMapElement;
import com.alipay.mobile.map.web.core.WebID;

/**
 * 地图上的圆形
 */
public class Circle extends WebMapElement {

    private static final String TAG = "Circle";

    private LatLng mCenter;
    private int mStrokeColor = 0xff000000;
    private int mFillColor;
    private float mStrokeWidth = 10;
    private double mRadius;
    private boolean mVisible = true;
    /**
     * The web side finds this circle by this ID in the remove message.
     */
    private String mId = WebID.INSTANCE.obtainID();

    public Circle(CircleOptions options) {
        // With null options each field keeps its initializer: stroke color 0xff000000, width 10,
        // visible, zero radius and fill, null center.
        if (options != null) {
            mCenter = options.getCenter();
            mStrokeColor = options.getStrokeColor();
            mFillColor = options.getFillColor();
            mStrokeWidth = options.getStrokeWidth();
            mRadius = options.getRadius();
            mVisible = options.isVisible();
        }
    }

    public String getId() {
        return mId;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public double getRadius() {
        return mRadius;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void remove() {
        if (this.mMap != null) {
            JSONObject paramObj = new JSONObject();
            paramObj.put("id", this.mId);
            this.mMap.sendToWeb("map.circle.remove", paramObj, new CircleRemoveCallback(this));
            this.mMap.onRemove(this);
            // Clearing the map makes later remove() calls do nothing.
            this.mMap = null;
        }
    }


}
