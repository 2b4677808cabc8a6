/*
 * Holds a line's points and style for a web map and forwards changes through the inherited mMap
 * link. The constructor copies points, z-index, width, color, dotted flag, color values, texture
 * and visibility from the options. Afterwards only points and visibility can be changed. Each is
 * stored locally and, while attached, sent as a "map.polyline.*" JSON command with a logging
 * callback. remove() sends the removal, notifies the map and detaches.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.WebMapElement;
import com.alipay.mobile.map.web.core.WebID;
import com.alipay.mobile.map.web.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends WebMapElement {

    private static final String TAG = "Polyline";

    /**
     * Unique ID from WebID, sent with every command to identify this line on the web side.
     */
    private String              mId;
    private List<LatLng>        mPoints    = new ArrayList<LatLng>();
    private float               mZIndex;
    private float               mWidth     = 10.0f;
    private int                 mColor     = 0x01000000;
    private boolean             mDottedLine;
    private List<Integer>       mColorValues;
    private BitmapDescriptor    mCustomTexture;
    private boolean             mVisible   = true;

    /**
     * With null options every field keeps the defaults declared above, but an ID is still assigned
     * first.
     */
    public Polyline(PolylineOptions options) {
        mId = WebID.INSTANCE.obtainID();

        if (options != null) {
            mPoints = options.getPoints();
            mZIndex = options.getZIndex();
            mWidth = options.getWidth();
            mColor = options.getColor();
            mDottedLine = options.isDottedLine();
            mColorValues = options.getColorValues();
            mCustomTexture = options.getCustomTexture();
            mVisible = options.isVisible();
        }
    }

    public String getId() {
        return mId;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    public boolean isDottedLine() {
        return mDottedLine;
    }

    public List<Integer> getColorValues() {
        return mColorValues;
    }

    public BitmapDescriptor getCustomTexture() {
        return mCustomTexture;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Guarded by mMap, so repeated calls send only one remove; the command goes out and the map is
     * told before the link is cleared.
     */
    public void remove() {
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            mMap.sendToWeb("map.polyline.remove", json, new PolylineRemoveCallback(this));

            mMap.onRemove(this);
            mMap = null;
        }
    }

    /**
     * The caller's list is kept by reference; changes made to it later are not sent until
     * setPoints runs again.
     */
    public void setPoints(List<LatLng> points) {
        mPoints = points;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            json.put("points", JsonUtils.toJSON(mPoints));
            mMap.sendToWeb("map.polyline.setPoints", json, new PolylineSetPointsCallback(this));
        }
    }

    /**
     * The field updates even when detached, so isVisible reflects the last call whether or not a
     * message was sent.
     */
    public void setVisible(boolean visible) {
        mVisible = visible;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            json.put("visible", mVisible);
            mMap.sendToWeb("map.polyline.setVisible", json, new PolylineSetVisibleCallback(this));
        }
    }

}
