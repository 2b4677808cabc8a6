/*
 * Adapts a WebMap, given to the constructor and reached through the inherited mSDKNode field, to
 * the IAMap interface. Most methods forward to mSDKNode only when it is non-null. Wrapped
 * arguments are unwrapped with getSDKNode() and used only when the result is the matching
 * WebMap-side type. SDK objects coming back, whether returned or passed to callbacks, are wrapped
 * in the web model Impl classes. Listeners are bridged by anonymous WebMap listener adapters that
 * wrap each callback argument before handing it on. Features WebMap is not given here either log a
 * warning, do nothing, or return a fixed value.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.web;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Pair;
import android.view.View;

import com.alibaba.ariver.commonability.map.sdk.api.IAMap;
import com.alibaba.ariver.commonability.map.sdk.api.ICameraUpdate;
import com.alibaba.ariver.commonability.map.sdk.api.IProjection;
import com.alibaba.ariver.commonability.map.sdk.api.IUiSettings;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICameraPosition;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICircle;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICircleOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICustomMapStyleOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.IGroundOverlay;
import com.alibaba.ariver.commonability.map.sdk.api.model.IGroundOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.ILatLng;
import com.alibaba.ariver.commonability.map.sdk.api.model.ILatLngBounds;
import com.alibaba.ariver.commonability.map.sdk.api.model.IMarker;
import com.alibaba.ariver.commonability.map.sdk.api.model.IMarkerOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.IMyLocationStyle;
import com.alibaba.ariver.commonability.map.sdk.api.model.IPolygon;
import com.alibaba.ariver.commonability.map.sdk.api.model.IPolygonOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.IPolyline;
import com.alibaba.ariver.commonability.map.sdk.api.model.IPolylineOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.ITileOverlay;
import com.alibaba.ariver.commonability.map.sdk.api.model.ITileOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.CameraPositionImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.CircleImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.GroundOverlayImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.LatLngImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.MarkerImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.PolygonImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.PolylineImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.TileOverlayImpl;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.map.web.CameraUpdate;
import com.alipay.mobile.map.web.LocationSource;
import com.alipay.mobile.map.web.Projection;
import com.alipay.mobile.map.web.UiSettings;
import com.alipay.mobile.map.web.WebMap;
import com.alipay.mobile.map.web.model.CameraPosition;
import com.alipay.mobile.map.web.model.Circle;
import com.alipay.mobile.map.web.model.CircleOptions;
import com.alipay.mobile.map.web.model.GroundOverlay;
import com.alipay.mobile.map.web.model.GroundOverlayOptions;
import com.alipay.mobile.map.web.model.LatLng;
import com.alipay.mobile.map.web.model.LatLngBounds;
import com.alipay.mobile.map.web.model.Marker;
import com.alipay.mobile.map.web.model.MarkerOptions;
import com.alipay.mobile.map.web.model.Polygon;
import com.alipay.mobile.map.web.model.PolygonOptions;
import com.alipay.mobile.map.web.model.Polyline;
import com.alipay.mobile.map.web.model.PolylineOptions;
import com.alipay.mobile.map.web.model.TileOverlay;
import com.alipay.mobile.map.web.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMapImpl extends WebMapSDKNode<WebMap> implements IAMap<WebMap> {
    private static final String TAG = "AMapImpl";

    /**
     * Cached wrapper built on the first getUiSettings() call that finds non-null settings. Until
     * then it stays null, so each later call asks the SDK again.
     */
    private UiSettingsImpl mUiSettings;

    /**
     * The node goes to the base class and becomes mSDKNode. Methods that use it check it for null
     * first, and then return null, 0 or nothing.
     */
    public AMapImpl(WebMap sdkNode) {
        super(sdkNode);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (mSDKNode != null) {
            mSDKNode.setTrafficEnabled(enabled);
        }
    }

    @Override
    public void showMapText(boolean enabled) {
        if (mSDKNode != null) {
            mSDKNode.showMapText(enabled);
        }
    }

    @Override
    public int LOCATION_TYPE_LOCATE() {
        return 1;
    }

    @Override
    public void setLocationSource(final ILocationSource source) {
        if (mSDKNode == null) {
            return;
        }
        // A null source is passed through as null, so the WebMap's current location source is
        // cleared rather than replaced.
        if (source == null) {
            mSDKNode.setLocationSource(null);
        } else {
            // A new bridge is created on each call. Its activate and deactivate calls are
            // forwarded to the given source.
            mSDKNode.setLocationSource(new LocationSource() {
                @Override
                public void activate(final OnLocationChangedListener listener) {
                    // A null SDK listener reaches the source as null rather than as a wrapper. A
                    // wrapper would fail on its first location update.
                    if (listener == null) {
                        source.activate(null);
                    } else {
                        source.activate(new IOnLocationChangedListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                // The Location object is handed on unchanged; only the listener
                                // type is adapted.
                                listener.onLocationChanged(location);
                            }
                        });
                    }
                }

                @Override
                public void deactivate() {
                    source.deactivate();
                }
            });
        }
    }

    @Override
    public void setMyLocationEnabled(boolean myLocationEnabled) {
        // Only logs a warning; the map's my-location state is not changed.
        RVLogger.w(TAG, "setMyLocationEnabled is not found");
    }

    @Override
    public void setMyLocationStyle(IMyLocationStyle style) {
        RVLogger.w(TAG, "setMyLocationStyle is not found");
    }

    @Override
    public IUiSettings getUiSettings() {
        // Lazy creation. The first call with a non-null WebMap settings object builds one
        // UiSettingsImpl, and every later call returns that same instance. If the SDK returns
        // null, this returns null and tries again next time.
        if (mUiSettings == null && mSDKNode != null) {
            UiSettings settings = mSDKNode.getUiSettings();
            if (settings != null) {
                mUiSettings = new UiSettingsImpl(settings);
            }
        }
        return mUiSettings;
    }

    @Override
    public void moveCamera(ICameraUpdate update) {
        if (mSDKNode == null || update == null) {
            return;
        }
        // The SDK object is taken from inside the wrapper. If it is not a web CameraUpdate, for
        // example one built for a different map SDK, the call does nothing.
        Object updateImpl = update.getSDKNode();
        if (updateImpl instanceof CameraUpdate) {
            mSDKNode.moveCamera((CameraUpdate) updateImpl);
        }
    }

    @Override
    public void animateCamera(ICameraUpdate update) {
        if (mSDKNode == null || update == null) {
            return;
        }
        Object updateImpl = update.getSDKNode();
        if (updateImpl instanceof CameraUpdate) {
            mSDKNode.animateCamera((CameraUpdate) updateImpl);
        }
    }

    @Override
    public IPolygon addPolygon(IPolygonOptions option) {
        if (mSDKNode == null || option == null) {
            return null;
        }
        // This method returns null in four cases: no node, null options, options whose SDK object
        // is not PolygonOptions, or a null polygon from the SDK. addPolyline, addMarker,
        // addGroundOverlay, addTileOverlay and addCircle follow the same pattern.
        Object optionImpl = option.getSDKNode();
        if (optionImpl instanceof PolygonOptions) {
            Polygon polygon = mSDKNode.addPolygon((PolygonOptions) optionImpl);
            if (polygon != null) {
                // Each successful add returns a new wrapper around the SDK polygon.
                return new PolygonImpl(polygon);
            }
        }
        return null;
    }

    @Override
    public IPolyline addPolyline(IPolylineOptions option) {
        if (mSDKNode == null || option == null) {
            return null;
        }
        Object optionImpl = option.getSDKNode();
        if (optionImpl instanceof PolylineOptions) {
            Polyline polyline = mSDKNode.addPolyline((PolylineOptions) optionImpl);
            if (polyline != null) {
                return new PolylineImpl(polyline);
            }
        }
        return null;
    }

    @Override
    public void setOnMapLoadedListener(final IOnMapLoadedListener listener) {
        if (mSDKNode == null) {
            return;
        }
        // Passing null clears the SDK's map-loaded listener. Otherwise a bridge forwards
        // onMapLoaded with no arguments.
        if (listener == null) {
            mSDKNode.setOnMapLoadedListener(null);
        } else {
            mSDKNode.setOnMapLoadedListener(new WebMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    @Override
    public IMarker addMarker(IMarkerOptions option) {
        if (mSDKNode == null || option == null) {
            return null;
        }
        Object optionImpl = option.getSDKNode();
        if (optionImpl instanceof MarkerOptions) {
            Marker marker = mSDKNode.addMarker((MarkerOptions) optionImpl);
            if (marker != null) {
                return new MarkerImpl(marker);
            }
        }
        return null;
    }

    @Override
    public IGroundOverlay addGroundOverlay(IGroundOverlayOptions option) {
        if (mSDKNode == null || option == null) {
            return null;
        }
        Object optionImpl = option.getSDKNode();
        if (optionImpl instanceof GroundOverlayOptions) {
            // Same steps as addPolygon: unwrap, check the type, add, then wrap a non-null result.
            GroundOverlay groundOverlay = mSDKNode.addGroundOverlay((GroundOverlayOptions) optionImpl);
            if (groundOverlay != null) {
                return new GroundOverlayImpl(groundOverlay);
            }
        }
        return null;
    }

    @Override
    public ITileOverlay addTileOverlay(ITileOverlayOptions option) {
        if (mSDKNode == null || option == null) {
            return null;
        }
        Object optionImpl = option.getSDKNode();
        if (optionImpl instanceof TileOverlayOptions) {
            TileOverlay tileOverlay = mSDKNode.addTileOverlay((TileOverlayOptions) optionImpl);
            if (tileOverlay != null) {
                return new TileOverlayImpl(tileOverlay);
            }
        }
        return null;
    }

    @Override
    public ICameraPosition getCameraPosition() {
        if (mSDKNode != null) {
            // Each call wraps the current SDK position in a new CameraPositionImpl, so two calls
            // return different objects.
            CameraPosition webCameraPosition = mSDKNode.getCameraPosition();
            if (webCameraPosition != null) {
                return new CameraPositionImpl(webCameraPosition);
            }
        }
        return null;
    }

    @Override
    public void setMyLocationType(int locationType) {
        // Only logs a warning; the type, including LOCATION_TYPE_LOCATE(), has no effect.
        RVLogger.w(TAG, "setMyLocationType is not found");
    }

    @Override
    public IProjection getProjection() {
        if (mSDKNode != null) {
            // As with the camera position, a new ProjectionImpl is made on each call, and null
            // comes back when the SDK has no projection.
            Projection projection = mSDKNode.getProjection();
            if (projection != null) {
                return new ProjectionImpl(projection);
            }
        }
        return null;
    }
    @Override
    public ICircle addCircle(ICircleOptions option) {
        if (mSDKNode == null || option == null) {
            return null;
        }
        Object optionImpl = option.getSDKNode();
        if (optionImpl instanceof CircleOptions) {
            Circle circle = mSDKNode.addCircle((CircleOptions) optionImpl);
            if (circle != null) {
                return new CircleImpl(circle);
            }
        }
        return null;
    }

    @Override
    public List<IMarker> getMapScreenMarkers() {
        // Returns null only when there is no node. Otherwise it returns a list that may be empty,
        // including when the SDK itself returns null.
        List<IMarker> imarkers = null;
        if (mSDKNode != null) {
            imarkers = new ArrayList<>();
            List<Marker> markers = mSDKNode.getMapScreenMarkers();
            if (markers != null) {
                // Null SDK entries are skipped. For example, an SDK result of [m1, null, m2] gives
                // a two-element list.
                for (Marker m : markers) {
                    if (m != null) {
                        // The wrappers are new on every call, so entries from separate calls are
                        // different objects even for the same SDK marker.
                        imarkers.add(new MarkerImpl(m));
                    }
                }
            }
        }
        return imarkers;
    }

    @Override
    public void clear() {
        // Forwarded directly to WebMap.clear(). Wrappers returned earlier by the add methods still
        // hold their SDK objects.
        if (mSDKNode != null) {
            mSDKNode.clear();
        }
    }

    @Override
    public void getMapScreenShot(final IOnMapScreenShotListener listener) {
        if (mSDKNode == null) {
            return;
        }
        if (listener == null) {
            // A null listener is passed on as null. Otherwise a bridge adapts the SDK's screenshot
            // callbacks.
            mSDKNode.getMapScreenShot(null);
        } else {
            mSDKNode.getMapScreenShot(new WebMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    // Only this one-argument callback reaches the listener. The bitmap is handed
                    // on as received.
                    listener.onMapScreenShot(bitmap);
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int status) {
                }
            });
        }
    }

    @Override
    public void setOnCameraChangeListener(final IOnCameraChangeListener listener) {
        if (mSDKNode == null) {
            return;
        }
        if (listener == null) {
            mSDKNode.setOnCameraChangeListener(null);
        } else {
            // The bridge wraps each camera position, whether reported during the move or at its
            // end, in a new CameraPositionImpl.
            mSDKNode.setOnCameraChangeListener(new WebMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // A null position is passed on as null rather than wrapped, so the listener
                    // must accept null.
                    if (cameraPosition == null) {
                        listener.onCameraChange(null);
                    } else {
                        listener.onCameraChange(new CameraPositionImpl(cameraPosition));
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (cameraPosition == null) {
                        listener.onCameraChangeFinish(null);
                    } else {
                        listener.onCameraChangeFinish(new CameraPositionImpl(cameraPosition));
                    }
                }
            });
        }
    }

    @Override
    public void setOnMarkerClickListener(final IOnMarkerClickListener listener) {
        if (mSDKNode == null) {
            return;
        }
        if (listener == null) {
            mSDKNode.setOnMarkerClickListener(null);
        } else {
            mSDKNode.setOnMarkerClickListener(new WebMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // A null marker returns false without calling the listener. Otherwise the
                    // listener's return value is passed back to the SDK unchanged.
                    if (marker != null) {
                        return listener.onMarkerClick(new MarkerImpl(marker));
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void setInfoWindowAdapter(final IInfoWindowAdapter adapter) {
        if (mSDKNode == null) {
            return;
        }
        if (adapter == null) {
            mSDKNode.setInfoWindowAdapter(null);
        } else {
            // The adapter's two methods each wrap the marker and return whatever View the given
            // adapter supplies.
            mSDKNode.setInfoWindowAdapter(new WebMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // A null marker yields a null View, and the adapter is not consulted.
                    if (marker != null) {
                        return adapter.getInfoWindow(new MarkerImpl(marker));
                    }
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    if (marker != null) {
                        return adapter.getInfoContents(new MarkerImpl(marker));
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void setOnInfoWindowClickListener(final IOnInfoWindowClickListener listener) {
        if (mSDKNode == null) {
            return;
        }
        if (listener == null) {
            mSDKNode.setOnInfoWindowClickListener(null);
        } else {
            mSDKNode.setOnInfoWindowClickListener(new WebMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // A click on a null marker is dropped without telling the listener.
                    if (marker != null) {
                        listener.onInfoWindowClick(new MarkerImpl(marker));
                    }
                }
            });
        }
    }

    @Override
    public void setOnMapClickListener(final IOnMapClickListener listener) {
        if (mSDKNode == null) {
            return;
        }
        if (listener == null) {
            mSDKNode.setOnMapClickListener(null);
        } else {
            mSDKNode.setOnMapClickListener(new WebMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Clicks that arrive with a null position are dropped; others are wrapped in a
                    // new LatLngImpl.
                    if (latLng != null) {
                        listener.onMapClick(new LatLngImpl(latLng));
                    }
                }
            });
        }
    }

    @Override
    public void setOnMarkerDragListener(IOnMarkerDragListener listener) {
        // Only logs a warning; drag events are never delivered through this class.
        RVLogger.w(TAG, "setOnMarkerDragListener is not found");
    }

    @Override
    public int MAP_TYPE_NORMAL() {
        return 1;
    }

    @Override
    public int MAP_TYPE_SATELLITE() {
        return 2;
    }

    @Override
    public int MAP_TYPE_NIGHT() {
        return 3;
    }

    @Override
    public int MAP_TYPE_NAVI() {
        return 4;
    }

    @Override
    public void setCustomMapStyle(ICustomMapStyleOptions options) {
        // Custom style calls are not forwarded; each one only logs a warning.
        RVLogger.w(TAG, "setCustomMapStyle is not found");
    }

    @Override
    public void setMapCustomEnable(boolean paramBoolean) {
        RVLogger.w(TAG, "setMapCustomEnable is not found");
    }

    @Override
    public void setCustomMapStyleID(String styleID) {
        RVLogger.w(TAG, "setCustomMapStyleID is not found");
    }

    @Override
    public void setCustomMapStylePath(String path) {
        RVLogger.w(TAG, "setCustomMapStylePath is not found");
    }

    @Override
    public float getMinZoomLevel() {
        return 3.0f;
    }

    @Override
    public void setMapStatusLimits(ILatLngBounds llBounds) {
        if (mSDKNode == null) {
            return;
        }
        // A null bounds clears the limits. A non-null bounds whose SDK object is not LatLngBounds
        // is ignored, leaving any earlier limits in place.
        if (llBounds == null) {
            mSDKNode.setMapStatusLimits(null);
        } else {
            Object impl = llBounds.getSDKNode();
            if (impl instanceof LatLngBounds) {
                mSDKNode.setMapStatusLimits((LatLngBounds) impl);
            }
        }
    }

    @Override
    public void animateCamera(ICameraUpdate update, final ICancelableCallback callback) {
        if (mSDKNode == null || update == null) {
            return;
        }
        Object updateImpl = update.getSDKNode();
        // Unlike the one-argument overload, this one checks the type first and returns early, so
        // no callback is built for an update that cannot be used.
        if (!(updateImpl instanceof CameraUpdate)) {
            return;
        }
        // With no callback, null is passed to the SDK, so the animation runs with no completion
        // notice.
        WebMap.CancelableCallback webCallback = null;
        if (callback != null) {
            // onFinish and onCancel are each forwarded one-to-one to the caller's callback.
            webCallback = new WebMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
        }
        mSDKNode.animateCamera((CameraUpdate) updateImpl, webCallback);
    }

    @Override
    public void animateCamera(ICameraUpdate update, long duration, final ICancelableCallback callback) {
        if (mSDKNode == null || update == null) {
            return;
        }
        Object updateImpl = update.getSDKNode();
        if (!(updateImpl instanceof CameraUpdate)) {
            return;
        }
        WebMap.CancelableCallback webCallback = null;
        if (callback != null) {
            webCallback = new WebMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
        }
        // The duration is passed through unchanged; this class does not convert or check it.
        mSDKNode.animateCamera((CameraUpdate) updateImpl, duration, webCallback);
    }

    @Override
    public void stopAnimation() {
        if (mSDKNode != null) {
            // Forwarded directly to the SDK.
            mSDKNode.stopAnimation();
        }
    }

    @Override
    public float getScalePerPixel() {
        // Logs a warning and returns 0 rather than a measured scale.
        RVLogger.w(TAG, "getScalePerPixel is not found");
        return 0;
    }

    @Override
    public void setPointToCenter(int x, int y) {
        // do nothing.
    }

    @Override
    public void setCustomTextureResourcePath(String path) {
        RVLogger.w(TAG, "setCustomTextureResourcePath is not found");
    }

    /**
     * Ignored; getMaxZoomLevel keeps returning 20.
     */
    @Override
    public void setMaxZoomLevel(float maxZoomLevel) {
        // do nothing.
    }

    /**
     * Ignored; getMinZoomLevel keeps returning 3.0.
     */
    @Override
    public void setMinZoomLevel(float minZoomLevel) {
        // do nothing.
    }

    @Override
    public float getMaxZoomLevel() {
        return 20;
    }

    @Override
    public int MAP_TYPE_BUS() {
        return 5;
    }

    @Override
    public int getMapType() {
        // Returns 0 when there is no node, a value outside the 1 to 5 constants above.
        return mSDKNode != null ? mSDKNode.getMapType() : 0;
    }

    @Override
    public void setMapType(int type) {
        // The int is forwarded unchecked, so values outside those constants reach WebMap as they
        // are.
        if (mSDKNode != null) {
            mSDKNode.setMapType(type);
        }
    }

    @Override
    public void setOnPOIClickListener(IAMap.IOnPOIClickListener listener) {
        // Only logs a warning; POI clicks are not delivered.
        RVLogger.w(TAG, "setOnPOIClickListener is not found");
    }

    @Override
    public void setCustomRender(IAMap.ICustomRender customRender) {
        RVLogger.w(TAG, "setCustomRender is not found");
    }

    @Override
    public void setRenderMode(int mode) {
        // Only logs a warning; the mode is not stored or applied.
        RVLogger.w(TAG, "setRenderMode is not found");
    }

    @Override
    public Pair<Float, ILatLng> calculateZoomToSpanLevel(int paramInt1, int paramInt2, int paramInt3, int paramInt4, ILatLng southwest, ILatLng northeast) {
        // Always returns null, whatever the screen size and corner coordinates, so callers must
        // handle a null pair.
        return null;
    }
}
