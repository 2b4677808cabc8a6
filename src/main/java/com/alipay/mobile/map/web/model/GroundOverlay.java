package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.WebMapElement;
import com.alipay.mobile.map.web.core.WebID;

public class GroundOverlay extends WebMapElement {

    private static final String TAG = "GroundOverlay";

    private BitmapDescriptor mImage;
    private LatLngBounds mPositionFromBounds;
    private boolean mVisible = true;
    private float mZIndex;
    private float mTransparency;
    private String mId = WebID.INSTANCE.obtainID();

    /**
     * A null options leaves the defaults: visible, null image and bounds, zero z-index and zero
     * transparency.
     */
    public GroundOverlay(GroundOverlayOptions options) {
        if (options != null) {
            mImage = options.getImage();
            mPositionFromBounds = options.getPositionFromBounds();
            mVisible = options.isVisible();
            mZIndex = options.getZIndex();
            mTransparency = options.getTransparency();
        }
    }

    public String getId() {
        return mId;
    }

    public BitmapDescriptor getImage() {
        return mImage;
    }

    public LatLngBounds getPositionFromBounds() {
        return mPositionFromBounds;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public float getTransparency() {
        return mTransparency;
    }

    /**
     * Same order as in Circle: web message, then onRemove, then clearing mMap, so repeated calls
     * do nothing.
     */
    public void remove() {
        if (this.mMap != null) {
            JSONObject paramObj = new JSONObject();
            paramObj.put("id", this.mId);
            this.mMap.sendToWeb("map.groundOverlay.remove", paramObj, new GroundOverlayRemoveCallback(this));
            this.mMap.onRemove(this);
            this.mMap = null;
        }
    }


    /**
     * Sets the image displayed in this ground overlay.
     *
     * @param image the image to use in this ground overlay.
     */
    public void setImage(BitmapDescriptor image) {
        // Stored even when detached, so getImage returns the latest value either way; only an
        // attached overlay notifies the web side.
        this.mImage = image;

        if (this.mMap != null) {
            JSONObject paramObj = new JSONObject();
            paramObj.put("id", this.mId);
            // The bitmap itself is not sent. The web side gets a URL keyed by this id, and the
            // fresh t value makes every call's URL differ.
            String innerImage = "https://web-map/groundOverlay/image?id=" + mId + "&t=" + WebID.INSTANCE.obtainID();
            paramObj.put("image", innerImage);
            this.mMap.sendToWeb("map.groundOverlay.setImage", paramObj,
                    new GroundOverlaySetImageCallback(this));
        }
    }

    /**
     * Sets the visibility of this ground overlay. If visible is set to true then this ground
     * overlay will be displayed. Otherwise it will not be displayed.
     *
     * @param visible if true then this ground overlay will be visible, otherwise it will
     * not be visible.
     */
    public void setVisible(boolean visible) {
        // Stored even when detached; the web side hears of the change only while mMap is set.
        this.mVisible = visible;

        if (this.mMap != null) {
            JSONObject paramObj = new JSONObject();
            paramObj.put("id", this.mId);
            paramObj.put("visible", this.mVisible);
            this.mMap.sendToWeb("map.groundOverlay.setVisible", paramObj,
                    new GroundOverlaySetVisibleCallback(this));
        }
    }

}
