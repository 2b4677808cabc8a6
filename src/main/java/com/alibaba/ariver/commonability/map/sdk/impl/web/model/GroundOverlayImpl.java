/*
 * Wraps a web map SDK ground overlay behind the IGroundOverlay interface by forwarding each call
 * to the wrapped node. Every method first checks that the wrapped node exists, so a wrapper around
 * null does nothing and reports the overlay as hidden.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.web.model;

import com.alibaba.ariver.commonability.map.sdk.api.model.IBitmapDescriptor;
import com.alibaba.ariver.commonability.map.sdk.api.model.IGroundOverlay;
import com.alibaba.ariver.commonability.map.sdk.impl.web.WebMapSDKNode;
import com.alipay.mobile.map.web.model.BitmapDescriptor;
import com.alipay.mobile.map.web.model.GroundOverlay;

public class GroundOverlayImpl extends WebMapSDKNode<GroundOverlay> implements IGroundOverlay<GroundOverlay> {

    public GroundOverlayImpl(GroundOverlay sdkNode) {
        super(sdkNode);
    }

    @Override
    public void remove() {
        if (mSDKNode != null) {
            mSDKNode.remove();
        }
    }

    @Override
    public void setImage(IBitmapDescriptor image) {
        if (mSDKNode != null && image != null) {
            Object imgNode = image.getSDKNode();
            if (imgNode instanceof BitmapDescriptor) {
                mSDKNode.setImage((BitmapDescriptor)imgNode);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (mSDKNode != null) {
            mSDKNode.setVisible(visible);
        }
    }

    @Override
    public boolean isVisible() {
        return mSDKNode != null ? mSDKNode.isVisible() : false;
    }
}
