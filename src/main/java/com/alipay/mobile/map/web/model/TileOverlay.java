/*
 * Represents a tile layer on a web map: it gets an ID, takes its z-index and tile provider from
 * the options, and exposes them through getters. The only message it sends is the remove command.
 * After that it tells the map and clears its mMap link, so later remove calls do nothing.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.WebMapElement;
import com.alipay.mobile.map.web.core.WebID;

public class TileOverlay extends WebMapElement {

    private static final String TAG = "TileOverlay";

    private String              mId;
    private float               mZIndex;
    private TileProvider        mTileProvider;

    public TileOverlay(TileOverlayOptions options) {
        mId = WebID.INSTANCE.obtainID();

        if (options != null) {
            mZIndex = options.getZIndex();
            mTileProvider = options.getTileProvider();
        }
    }

    public String getId() {
        return mId;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public TileProvider getTileProvider() {
        return mTileProvider;
    }

    public void remove() {
        if (mMap != null) {
            JSONObject json = new JSONObject();
            json.put("id", mId);
            mMap.sendToWeb("map.tileOverlay.remove", json, new TileOverlayRemoveCallback(this));

            mMap.onRemove(this);
            mMap = null;
        }
    }

}
