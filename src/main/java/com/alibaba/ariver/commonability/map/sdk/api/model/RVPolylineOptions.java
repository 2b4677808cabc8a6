/*
 * Builds polyline settings for whichever map SDK the given context selects. The constructor asks
 * MapSDKManager for that context's factory and keeps the SDK-specific options object it creates.
 * Each setter forwards its value to that object and returns this, so calls can be chained. When
 * there is no context or no factory, there is no SDK object, and every setter silently does
 * nothing but still returns this.
 */
package com.alibaba.ariver.commonability.map.sdk.api.model;

import com.alibaba.ariver.commonability.map.sdk.api.IMapSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.api.RVMapSDKNode;
import com.alibaba.ariver.commonability.map.sdk.impl.MapSDKManager;
import com.alibaba.ariver.commonability.map.sdk.utils.MapSDKContext;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.ArrayList;
import java.util.List;

public class RVPolylineOptions extends RVMapSDKNode<IPolylineOptions> {

    private static final String TAG = "RVPolylineOptions";

    public RVPolylineOptions(MapSDKContext sdkContext) {
        super(sdkContext);
        // A null context only logs a warning and does not assign the node here, so later setters
        // see whatever the base constructor left in mSDKNode.
        if (sdkContext == null) {
            RVLogger.w(TAG, "sdk context is null for default");
        } else {
            IMapSDKFactory factory = MapSDKManager.INSTANCE.getFactoryByContext(sdkContext);
            // A context with no registered factory yields a null node, which turns every setter
            // below into a no-op.
            mSDKNode = factory == null ? null : factory.newPolylineOptions();
        }
    }

    public RVPolylineOptions width(float width) {
        if (mSDKNode != null) {
            mSDKNode.width(width);
        }
        return this;
    }

    public RVPolylineOptions setCustomTexture(RVBitmapDescriptor tex) {
        // A null texture is ignored rather than clearing an earlier one. The wrapper's node is
        // cast to IBitmapDescriptor, so it must come from an SDK whose descriptors implement that
        // interface.
        if (mSDKNode != null && tex != null) {
            mSDKNode.setCustomTexture((IBitmapDescriptor)tex.getSDKNode());
        }
        return this;
    }

    public RVPolylineOptions colorValues(List<Integer> colorList){
        if(mSDKNode != null){
            // The list is passed through unchanged, without the null filtering that addAll applies
            // to points.
            mSDKNode.colorValues(colorList);
        }
        return this;
    }

    public RVPolylineOptions color(int color) {
        if (mSDKNode != null) {
            mSDKNode.color(color);
        }
        return this;
    }

    public RVPolylineOptions setDottedLine(boolean dotted) {
        if (mSDKNode != null) {
            mSDKNode.setDottedLine(dotted);
        }
        return this;
    }

    public RVPolylineOptions add(RVLatLng latLng) {
        // A null point is dropped without error, and the chain continues with one point fewer.
        if (mSDKNode != null && latLng != null) {
            mSDKNode.add((ILatLng)latLng.getSDKNode());
        }
        return this;
    }

    public RVPolylineOptions addAll(List<RVLatLng> latLngs) {
        if (mSDKNode != null && latLngs != null) {
            // Converts wrappers to SDK points in order and skips nulls. For example, [a, null, b]
            // hands the SDK a two-element list of the nodes of a and b. An empty input still calls
            // addAll with an empty list.
            List<ILatLng> sdkLatLngs = new ArrayList<>();
            for (RVLatLng point : latLngs) {
                if (point != null) {
                    sdkLatLngs.add((ILatLng)point.getSDKNode());
                }
            }
            mSDKNode.addAll(sdkLatLngs);
        }
        return this;
    }

    public RVPolylineOptions zIndex(float zIndex) {
        if (mSDKNode != null) {
            mSDKNode.zIndex(zIndex);
        }
        return this;
    }
}
