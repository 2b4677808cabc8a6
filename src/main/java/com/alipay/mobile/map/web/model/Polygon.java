/*
 * Keeps a polygon's shape and style on the Java side and mirrors each change to a web map through
 * the inherited mMap link. The constructor takes an ID from WebID and copies settings from the
 * options. Each setter first stores the new value locally. Then, only while mMap is non-null, it
 * sends a JSON message holding the id and the new value under a "map.polygon.*" command, with a
 * callback that logs the reply. After remove() clears mMap, setters still update fields but send
 * nothing.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.WebMapElement;
import com.alipay.mobile.map.web.core.WebID;
import com.alipay.mobile.map.web.tools.ColorUtils;
import com.alipay.mobile.map.web.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Polygon extends WebMapElement {

    private static final String TAG = "Polygon";

    /**
     * Identifier put into every message so the web side can tell which polygon a command is for;
     * it is assigned once in the constructor and never changed.
     */
    private String          mId;
    private List<LatLng>    mPoints      = new ArrayList<LatLng>();
    /**
     * These defaults apply only when the constructor gets null options; the colors are packed ints
     * whose top byte here is 0xff.
     */
    private int             mStrokeColor = 0xff000000;

    private float           mStrokeWidth = 10;
    private int             mFillColor   = 0xff000000;

    private boolean         mVisible     = true;

    private float           mZIndex;

    /**
     * The ID is taken before the null check, so even a polygon built from null options has one and
     * keeps every default.
     */
    public Polygon(PolygonOptions options) {
        mId = WebID.INSTANCE.obtainID();

        if (options != null) {
            // Stores whatever list the options return; no copy is made here.
            mPoints = options.getPoints();
            mStrokeColor = options.getStrokeColor();
            mStrokeWidth = options.getStrokeWidth();
            mFillColor = options.getFillColor();
            mVisible = options.isVisible();
        }
    }

    public String getId() {
        return mId;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Does nothing when already detached, so a second call sends no second remove command.
     */
    public void remove() {
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            mMap.sendToWeb("map.polygon.remove", json, new PolygonRemoveCallback(this));

            // The remove message is sent, and the map is told, before mMap is cleared, because
            // both calls go through mMap itself.
            mMap.onRemove(this);
            mMap = null;
        }
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            json.put("visible", mVisible);
            mMap.sendToWeb("map.polygon.setVisible", json, new PolygonSetVisibleCallback(this));
        }
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show in getPoints but
     * reach the web map only on another setPoints call.
     */
    public void setPoints(List<LatLng> points) {
        mPoints = points;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            json.put("points", JsonUtils.toJSON(mPoints));
            mMap.sendToWeb("map.polygon.setPoints", json, new PolygonSetPointsCallback(this));
        }
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            json.put("strokeWidth", mStrokeWidth);
            mMap.sendToWeb("map.polygon.setStrokeWidth", json,
                new PolygonSetStrokeWidthCallback(this));
        }
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            // The one color int is sent as two fields, a hex color and a separate opacity, both
            // derived from it by ColorUtils.
            json.put("strokeColor", ColorUtils.getHexColor(mStrokeColor));
            json.put("strokeOpacity", ColorUtils.getOpacity(mStrokeColor));
            mMap.sendToWeb("map.polygon.setStrokeColor", json,
                new PolygonSetStrokeColorCallback(this));
        }
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            // Same split as the stroke color: fillColor and fillOpacity both come from the single
            // int.
            json.put("fillColor", ColorUtils.getHexColor(mFillColor));
            json.put("fillOpacity", ColorUtils.getOpacity(mFillColor));
            mMap.sendToWeb("map.polygon.setFillColor", json,
                new PolygonSetFillColorCallback(this));
        }
    }

    /**
     * As with the other setters, the z-index is kept even when detached but is sent only while
     * attached.
     */
    public void setZIndex(float zIndex) {
        mZIndex = zIndex;
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            json.put("zIndex", mZIndex);
            mMap.sendToWeb("map.polygon.setZIndex", json, new PolygonSetZIndexCallback(this));
        }
    }

}
