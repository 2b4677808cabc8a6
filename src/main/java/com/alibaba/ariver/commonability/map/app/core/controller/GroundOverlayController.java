/*
 * Replaces the ground overlays (images placed over a rectangle of the map) shown on a map with a
 * new set. Each call first removes every overlay recorded from the previous call; then each entry
 * with an image gets bounds built from its points and a hidden overlay, and is recorded in the
 * shared list. The overlay is shown only once the container's resource loader returns a bitmap.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.app.data.GroundOverlay;
import com.alibaba.ariver.commonability.map.app.data.Point;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMap;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVBitmapDescriptorFactory;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVGroundOverlay;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVGroundOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVLatLngBounds;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.zebra.ZebraLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroundOverlayController extends H5MapController {
    /**
     * Holds every overlay added by the last setGroundOverlays call, including those whose image
     * never arrived, so the next call can remove them.
     */
    private List<RVGroundOverlay> mAllGroundOverlays = new CopyOnWriteArrayList<>();

    public GroundOverlayController(H5MapContainer mapContainer) {
        super(mapContainer);
    }

    private void clear() {
        if (mAllGroundOverlays.size() == 0) {
            return;
        }
        for (RVGroundOverlay groundOverlay : mAllGroundOverlays) {
            groundOverlay.remove();
        }
        mAllGroundOverlays.clear();
    }

    public void setGroundOverlays(final RVAMap aMap, List<GroundOverlay> groundOverlays) {
        // Runs before the null check, so a null or empty list removes all overlays.
        clear();
        if (groundOverlays == null || groundOverlays.isEmpty()) {
            return;
        }
        for (final GroundOverlay groundOverlayMessage : groundOverlays) {
            // Entries without an image produce no overlay at all.
            if (TextUtils.isEmpty(groundOverlayMessage.image)) {
                continue;
            }
            try {
                RVLatLngBounds.Builder boundsBuilder = new RVLatLngBounds.Builder(aMap);
                for (Point point : groundOverlayMessage.includePoints) {
                    boundsBuilder.include(point.getLatLng(aMap));
                }
                RVLatLngBounds bounds = boundsBuilder.build();
                RVGroundOverlayOptions options = new RVGroundOverlayOptions(aMap);
                // The message alpha is opacity and the map takes transparency, so alpha 0.8
                // becomes transparency 0.2.
                options.zIndex(groundOverlayMessage.zIndex)
                        .transparency(1f - groundOverlayMessage.alpha)
                        .positionFromBounds(bounds);
                final RVGroundOverlay groundOverlay = aMap.addGroundOverlay(options);
                // stays hidden until its image has been loaded
                groundOverlay.setVisible(false);
                // Recorded before the image loads so clear removes it even if loading never
                // completes.
                mAllGroundOverlays.add(groundOverlay);
                mMapContainer.resourceLoader.loadImage(groundOverlayMessage.image, new ZebraLoader.OnLoadImageCallback() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // A null bitmap leaves the overlay hidden but still on the map.
                        if (bitmap != null) {
                            RVLogger.d("RVEmbedMapView", "set ground overlay image");
                            groundOverlay.setImage(RVBitmapDescriptorFactory.fromBitmap(aMap, bitmap));
                            groundOverlay.setVisible(true);
                        }
                    }
                });
            } catch (Throwable e) {
                // A failure on one entry is logged and the loop moves on to the next.
                RVLogger.e("RVEmbedMapView", e);
            }
        }
    }
}
