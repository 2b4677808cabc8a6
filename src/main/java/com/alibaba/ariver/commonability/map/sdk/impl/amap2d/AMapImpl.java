/*
 * Adapts the 2D AMap map object to the IAMap interface so callers can drive the map without
 * touching the map library's types. Option and update arguments are unwrapped with getSDKNode,
 * checked against the matching 2D class, passed to the wrapped map, and any object the map returns
 * is wrapped in a new Impl from this package. Caller listeners are wrapped in anonymous
 * map-library listeners that turn each callback's Marker, LatLng or CameraPosition into a fresh
 * wrapper; passing a null listener clears the map's listener instead. Methods that use the map
 * first check mSDKNode and, when it is null, do nothing or return null or 0. The only state kept
 * here is the lazily built UiSettings wrapper.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.amap2d;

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
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.CameraPositionImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.CircleImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.GroundOverlayImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.LatLngImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.MarkerImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.PolygonImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.PolylineImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.TileOverlayImpl;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.TileOverlay;
import com.amap.api.maps2d.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * AMapImpl is adapter for AMap(2D).
 */
public class AMapImpl extends AMap2DSDKNode<AMap> implements IAMap<AMap> {

    /**
     * Log tag for the warnings that methods with no 2D map call behind them write through
     * RVLogger.
     */
    private static final String TAG = "AMapImpl";



    /**
     * Built on the first getUiSettings call that finds both the map and its UiSettings non-null,
     * then returned by every later call without asking the map again.
     */
    private UiSettingsImpl mUiSettings;

    /**
     * Hands the map to the superclass; every method below reaches it through mSDKNode and treats a
     * null there as nothing to act on.
     */
    public AMapImpl(AMap value) {
        super(value);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (mSDKNode != null) {
            mSDKNode.setTrafficEnabled(enabled);
        }
    }

    @Override
    public void showMapText(boolean show) {
        RVLogger.w(TAG, "showMapText is not found");
    }

    @Override
    public IProjection getProjection() {
        // A new ProjectionImpl is made on every call, so callers should not expect the same
        // wrapper twice; null means either no map or no projection from it.
        if (mSDKNode != null) {
            Projection projection = mSDKNode.getProjection();
            if (projection != null) {
                return new ProjectionImpl(projection);
            }
        }
        return null;
    }

    @Override
    public int LOCATION_TYPE_LOCATE() {
        // setMyLocationType forwards its int unchanged, so this value is exactly what the wrapped
        // map receives.
        return 1;
    }

    @Override
    public void setLocationSource(final ILocationSource source) {
        // Bridges in both directions: the map calls activate with its own listener, which is
        // wrapped as an IOnLocationChangedListener whose locations go straight back to the map
        // untouched, and deactivate is simply forwarded. A null source clears the map's location
        // source rather than installing a bridge.
        if (mSDKNode != null) {
            if (source == null) {
                mSDKNode.setLocationSource(null);
            } else {
                mSDKNode.setLocationSource(new LocationSource() {
                    @Override
                    public void activate(OnLocationChangedListener onLocationChangedListener) {
                        // A null listener from the map stays null instead of being wrapped, so the
                        // source can tell there is nowhere to send locations.
                        if (onLocationChangedListener == null) {
                            source.activate(null);
                        } else {
                            source.activate(new IOnLocationChangedListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    onLocationChangedListener.onLocationChanged(location);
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
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (mSDKNode != null) {
            mSDKNode.setMyLocationEnabled(enabled);
        }
    }

    @Override
    public void setMyLocationStyle(IMyLocationStyle style) {
        // Only a style whose getSDKNode is a 2D MyLocationStyle is applied; a null style, a null
        // node or any other node type is ignored without a warning.
        if (mSDKNode != null && style != null) {
            Object obj = style.getSDKNode();
            if (obj instanceof MyLocationStyle) {
                mSDKNode.setMyLocationStyle((MyLocationStyle) obj);
            }
        }
    }

    @Override
    public IUiSettings getUiSettings() {
        // When the map or its settings are missing, null is returned and the field stays null, so
        // the next call tries again.
        if (mUiSettings == null) {
            if (mSDKNode != null) {
                UiSettings uiSettings = mSDKNode.getUiSettings();
                if (uiSettings != null) {
                    mUiSettings = new UiSettingsImpl(uiSettings);
                }
            }
        }
        return mUiSettings;
    }

    @Override
    public void moveCamera(ICameraUpdate update) {
        // Same unwrapping as animateCamera, but the map jumps to the new position; an update whose
        // node is not a 2D CameraUpdate is silently dropped.
        if (mSDKNode != null && update != null) {
            Object obj = update.getSDKNode();
            if (obj instanceof CameraUpdate) {
                mSDKNode.moveCamera((CameraUpdate) obj);
            }
        }
    }

    @Override
    public void animateCamera(ICameraUpdate update) {
        if (mSDKNode != null && update != null) {
            Object obj = update.getSDKNode();
            if (obj instanceof CameraUpdate) {
                mSDKNode.animateCamera((CameraUpdate) obj);
            }
        }
    }

    @Override
    public IPolygon addPolygon(IPolygonOptions options) {
        // Pattern shared by every add method here: null is returned when the map is missing, the
        // options are null, their node is not the 2D options class, or the map itself returns
        // null; otherwise the new shape is wrapped.
        if (mSDKNode != null && options != null) {
            Object obj = options.getSDKNode();
            if (obj instanceof PolygonOptions) {
                Polygon impl = mSDKNode.addPolygon((PolygonOptions) obj);
                if (impl != null) {
                    return new PolygonImpl(impl);
                }
            }
        }
        return null;
    }

    @Override
    public IPolyline addPolyline(IPolylineOptions options) {
        // Polyline counterpart of addPolygon with the same four cases that yield null.
        if (mSDKNode != null && options != null) {
            Object obj = options.getSDKNode();
            if (obj instanceof PolylineOptions) {
                Polyline impl = mSDKNode.addPolyline((PolylineOptions) obj);
                if (impl != null) {
                    return new PolylineImpl(impl);
                }
            }
        }
        return null;
    }

    @Override
    public void setOnMapLoadedListener(final IOnMapLoadedListener listener) {
        // The caller's listener is captured in an anonymous map listener that only forwards
        // onMapLoaded; null clears the map's listener.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.setOnMapLoadedListener(null);
            } else {
                mSDKNode.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        listener.onMapLoaded();
                    }
                });
            }
        }
    }

    @Override
    public IMarker addMarker(IMarkerOptions options) {
        // Each call wraps the map's new Marker in a fresh MarkerImpl; null follows the same rules
        // as addPolygon.
        if (mSDKNode != null && options != null) {
            Object obj = options.getSDKNode();
            if (obj instanceof MarkerOptions) {
                Marker impl = mSDKNode.addMarker((MarkerOptions) obj);
                if (impl != null) {
                    return new MarkerImpl(impl);
                }
            }
        }
        return null;
    }

    @Override
    public IGroundOverlay addGroundOverlay(IGroundOverlayOptions options) {
        // Ground overlays follow the same unwrap, add and wrap steps as the other add methods.
        if (mSDKNode != null && options != null) {
            Object obj = options.getSDKNode();
            if (obj instanceof GroundOverlayOptions) {
                GroundOverlay impl = mSDKNode.addGroundOverlay((GroundOverlayOptions) obj);
                if (impl != null) {
                    return new GroundOverlayImpl(impl);
                }
            }
        }
        return null;
    }

    @Override
    public ITileOverlay addTileOverlay(ITileOverlayOptions options) {
        if (mSDKNode != null && options != null) {
            // Same checks as the other add methods, using the 2D TileOverlayOptions class.
            Object temp = options.getSDKNode();
            if (temp instanceof TileOverlayOptions) {
                TileOverlay impl = mSDKNode.addTileOverlay((TileOverlayOptions) temp);
                if (impl != null) {
                    return new TileOverlayImpl(impl);
                }
            }
        }
        return null;
    }

    @Override
    public ICameraPosition getCameraPosition() {
        // Wraps the map's current camera position; null when there is no map or the map reports
        // none.
        if (mSDKNode != null) {
            CameraPosition impl = mSDKNode.getCameraPosition();
            if (impl != null) {
                return new CameraPositionImpl(impl);
            }
        }
        return null;
    }

    @Override
    public void setMyLocationType(int type) {
        // The type is forwarded as given, with no check against LOCATION_TYPE_LOCATE.
        if (mSDKNode != null) {
            mSDKNode.setMyLocationType(type);
        }
    }

    @Override
    public ICircle addCircle(ICircleOptions circleOptions) {
        // Circle options are unwrapped and added like the other shapes, giving a new CircleImpl or
        // null.
        if (mSDKNode != null && circleOptions != null) {
            Object obj = circleOptions.getSDKNode();
            if (obj instanceof CircleOptions) {
                Circle impl = mSDKNode.addCircle((CircleOptions) obj);
                if (impl != null) {
                    return new CircleImpl(impl);
                }
            }
        }
        return null;
    }

    @Override
    public List<IMarker> getMapScreenMarkers() {
        // A null result means there is no map, while an empty list means the map is present but
        // gave null or no markers. Null entries are skipped, so with [m1, null, m2] from the map
        // the result holds two wrappers, for m1 and m2, in that order.
        if (mSDKNode != null) {
            ArrayList<IMarker> mapScreenMarkers = new ArrayList<>();
            List<Marker> markers = mSDKNode.getMapScreenMarkers();
            if (markers != null) {
                for (Marker marker : markers) {
                    if (marker != null) {
                        mapScreenMarkers.add(new MarkerImpl(marker));
                    }
                }
            }
            return mapScreenMarkers;
        }
        return null;
    }

    @Override
    public void clear() {
        if (mSDKNode != null) {
            mSDKNode.clear();
        }
    }

    @Override
    public void getMapScreenShot(final IOnMapScreenShotListener listener) {
        // The bitmap from the map is handed to the listener as is, including a null bitmap; a null
        // listener is passed on to the map as null.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.getMapScreenShot(null);
            } else {
                mSDKNode.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                        listener.onMapScreenShot(bitmap);
                    }
                });
            }
        }
    }

    @Override
    public void setOnCameraChangeListener(final IOnCameraChangeListener listener) {
        // Both camera phases are bridged; a null position is forwarded as null rather than
        // wrapped, so the listener sees the same nullness the map reported, and every non-null
        // position gets a new CameraPositionImpl.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.setOnCameraChangeListener(null);
            } else {
                mSDKNode.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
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
    }

    @Override
    public void setOnMarkerClickListener(final IOnMarkerClickListener listener) {
        // The listener's boolean result is returned to the map; a null marker yields false without
        // calling the listener at all.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.setOnMarkerClickListener(null);
            } else {
                mSDKNode.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (marker != null) {
                            return listener.onMarkerClick(new MarkerImpl(marker));
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void setInfoWindowAdapter(final IInfoWindowAdapter adapter) {
        // Both adapter methods wrap the marker and return whatever view the adapter builds; for a
        // null marker null is returned and the adapter is not consulted.
        if (mSDKNode != null) {
            if (adapter == null) {
                mSDKNode.setInfoWindowAdapter(null);
            } else {
                mSDKNode.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker amap2dMarker) {
                        if (amap2dMarker != null) {
                            return adapter.getInfoWindow(new MarkerImpl(amap2dMarker));
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getInfoContents(Marker amap2dMarker) {
                        if (amap2dMarker != null) {
                            return adapter.getInfoContents(new MarkerImpl(amap2dMarker));
                        } else {
                            return null;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setOnInfoWindowClickListener(final IOnInfoWindowClickListener listener) {
        // A null marker drops the click, unlike the camera listener, which forwards null
        // positions.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.setOnInfoWindowClickListener(null);
            } else {
                mSDKNode.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker amap2dMarker) {
                        if (amap2dMarker != null) {
                            listener.onInfoWindowClick(new MarkerImpl(amap2dMarker));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setOnMapClickListener(final IOnMapClickListener listener) {
        // A click with a null LatLng is dropped; otherwise the point is wrapped in a new
        // LatLngImpl before reaching the listener.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.setOnMapClickListener(null);
            } else {
                mSDKNode.setOnMapClickListener(new AMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if (latLng != null) {
                            listener.onMapClick(new LatLngImpl(latLng));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setOnMarkerDragListener(final IOnMarkerDragListener listener) {
        // All three drag phases wrap the marker anew on each event, so a single drag creates many
        // MarkerImpl objects; null markers are dropped in each phase.
        if (mSDKNode != null) {
            if (listener == null) {
                mSDKNode.setOnMarkerDragListener(null);
            } else {
                mSDKNode.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDragStart(Marker amap2dMarker) {
                        if (amap2dMarker != null) {
                            listener.onMarkerDragStart(new MarkerImpl(amap2dMarker));
                        }
                    }

                    @Override
                    public void onMarkerDrag(Marker amap2dMarker) {
                        if (amap2dMarker != null) {
                            listener.onMarkerDrag(new MarkerImpl(amap2dMarker));
                        }
                    }

                    @Override
                    public void onMarkerDragEnd(Marker amap2dMarker) {
                        if (amap2dMarker != null) {
                            listener.onMarkerDragEnd(new MarkerImpl(amap2dMarker));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setCustomMapStyle(ICustomMapStyleOptions customMapStyleOptions) {
        // Like showMapText, this and the following style, path and limit setters only write a
        // warning under TAG and leave the map unchanged.
        RVLogger.w(TAG, "setCustomMapStyle is not found");
    }

    @Override
    public void setMapCustomEnable(boolean b) {
        RVLogger.w(TAG, "setMapCustomEnable is not found");
    }

    @Override
    public void setCustomMapStyleID(String styleId) {
        RVLogger.w(TAG, "setCustomMapStyleID is not found");
    }

    @Override
    public void setCustomMapStylePath(String path) {
            RVLogger.w(TAG, "setCustomMapStylePath is not found");
    }

    @Override
    public void setMapStatusLimits(ILatLngBounds bounds) {
        RVLogger.w(TAG, "setMapStatusLimits is not found");
    }

    @Override
    public void animateCamera(ICameraUpdate update, final ICancelableCallback callback) {
        // A null callback becomes a null map callback; otherwise onFinish and onCancel are
        // forwarded. When the update's node is not a 2D CameraUpdate nothing is animated and the
        // callback gets neither onFinish nor onCancel.
        if (mSDKNode != null && update != null) {
            Object sdkNode = update.getSDKNode();
            if (sdkNode instanceof CameraUpdate) {
                AMap.CancelableCallback aMapCallback = callback == null ? null :
                        new AMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                callback.onFinish();
                            }

                            @Override
                            public void onCancel() {
                                callback.onCancel();
                            }
                        };
                mSDKNode.animateCamera((CameraUpdate) sdkNode, aMapCallback);
            }
        }
    }

    @Override
    public void animateCamera(ICameraUpdate update, long durationMs, final ICancelableCallback callback) {
        // Same bridging as the two-argument form, with durationMs passed to the map unchanged.
        if (mSDKNode != null && update != null) {
            Object sdkNode = update.getSDKNode();
            if (sdkNode instanceof CameraUpdate) {
                AMap.CancelableCallback aMapCallback = callback == null ? null :
                        new AMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                callback.onFinish();
                            }

                            @Override
                            public void onCancel() {
                                callback.onCancel();
                            }
                        };
                mSDKNode.animateCamera((CameraUpdate) sdkNode, durationMs, aMapCallback);
            }
        }
    }

    @Override
    public void stopAnimation() {
        // Forwarded to the map; a cancelable animation started above then reports through its
        // bridged callback as the map decides.
        if (mSDKNode != null) {
            mSDKNode.stopAnimation();
        }
    }

    @Override
    public float getMinZoomLevel() {
        // A fixed value returned without consulting the map.
        return 3.0f;
    }

    @Override
    public void setMinZoomLevel(float minimumZoomLevel) {
    }

    @Override
    public float getMaxZoomLevel() {
        // A fixed value returned without consulting the map, paired with getMinZoomLevel.
        return 20.0f;
    }

    @Override
    public void setMaxZoomLevel(float maximumZoomLevel) {
    }

    @Override
    public float getScalePerPixel() {
        // Returns 0 when there is no map, otherwise whatever scale the map reports.
        if (mSDKNode != null) {
            return mSDKNode.getScalePerPixel();
        }
        return 0;
    }

    @Override
    public void setCustomTextureResourcePath(String path) {
        RVLogger.w(TAG, "setCustomTextureResourcePath is not found");
    }

    @Override
    public int MAP_TYPE_NORMAL() {
        // getMapType and setMapType pass ints through without translation, so these numbers are
        // the values the wrapped map itself sees and reports.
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
    public int MAP_TYPE_BUS() {
        return 5;
    }

    @Override
    public int getMapType() {
        // 0 is returned when there is no map, a value outside the MAP_TYPE constants above.
        if (mSDKNode != null) {
            return mSDKNode.getMapType();
        }
        return 0;
    }

    @Override
    public void setMapType(int mapType) {
        // The int goes to the map as given, with no check against the MAP_TYPE constants.
        if (mSDKNode != null) {
            mSDKNode.setMapType(mapType);
        }
    }

    @Override
    public void setOnPOIClickListener(IOnPOIClickListener listener) {
        RVLogger.w(TAG, "setOnPOIClickListener is not found");
    }

    @Override
    public void setCustomRender(ICustomRender render) {
        RVLogger.w(TAG, "setCustomRender is not found");
    }

    @Override
    public void setRenderMode(int renderMode) {
        RVLogger.w(TAG, "setRenderMode is not found");
    }

    @Override
    public Pair<Float, ILatLng> calculateZoomToSpanLevel(int left, int right, int top, int bottom, ILatLng center,
                                                          ILatLng target) {
        return null;
    }

    @Override
    public void setPointToCenter(int x, int y) {
    }
}
