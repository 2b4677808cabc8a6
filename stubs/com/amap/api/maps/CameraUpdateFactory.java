// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): the changes of the map's camera.
// Fitting bounds centres them; the zoom stays, as no screen size is known to fit them to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return update(current -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return update(current -> new CameraPosition(current.target, clamp(zoom)));
    }

    public static CameraUpdate zoomIn() {
        return update(current -> new CameraPosition(current.target, clamp(current.zoom + 1)));
    }

    public static CameraUpdate zoomOut() {
        return update(current -> new CameraPosition(current.target, clamp(current.zoom - 1)));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return update(current -> new CameraPosition(target, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return update(current -> new CameraPosition(target, clamp(zoom)));
    }

    /**
     * The padding argument is ignored here, while the map SDK uses it as a margin when it fits the
     * bounds into the view.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return update(current -> new CameraPosition(new LatLng(
                (bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2), current.zoom));
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private interface Change {
        CameraPosition apply(CameraPosition current);
    }

    private static CameraUpdate update(Change change) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return change.apply(current);
            }
        };
    }
}
