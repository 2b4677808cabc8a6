/*
 * Adapts an AMap 3D SDK map object to the IAMap interface so that callers never touch SDK types
 * directly. Most methods first check the inherited mSDKNode for null and then do nothing or return
 * a fixed default. Otherwise they unwrap wrapper arguments through getSDKNode() with an instanceof
 * check, call the SDK, and wrap any SDK result in a matching *Impl class. Caller listeners are
 * bridged by anonymous SDK listeners that wrap each SDK object before calling back, and passing a
 * null listener clears the SDK-side listener. The UI settings wrapper is cached in a field, while
 * setCustomMapStyle goes through a factory from MapSDKProxyPool instead of the SDK node.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.amap3d;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Pair;
import android.view.View;

import com.alibaba.ariver.commonability.map.MapSDKProxyPool;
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
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.CameraPositionImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.CircleImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.GroundOverlayImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.LatLngImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.MarkerImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.PoiImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.PolygonImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.PolylineImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model.TileOverlayImpl;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The SDK map lives in the inherited mSDKNode and may be null, so every forwarding method guards
 * against it instead of throwing.
 */
public class AMapImpl extends AMap3DSDKNode<AMap> implements IAMap<AMap>{


	/**
	 * Lazily filled by getUiSettings and then reused; it stays null until a non-null SDK node
	 * returns non-null settings.
	 */
	private UiSettingsImpl mUiSettings;

	public AMapImpl(AMap sdkNode) {
		super(sdkNode);
	}

	@Override
	public float getMinZoomLevel() {
		// With no SDK node a fixed fallback of 3 is returned instead of querying the SDK.
		return null != mSDKNode ? mSDKNode.getMinZoomLevel() : 3;
	}

	@Override
	public void setMinZoomLevel(float minZoomLevel) {
		if (null != mSDKNode) {
			mSDKNode.setMinZoomLevel(minZoomLevel);
		}
	}
	
	@Override
    public float getMaxZoomLevel() {
		// With no SDK node a fixed fallback of 20 is returned, mirroring getMinZoomLevel.
		return null != mSDKNode ? mSDKNode.getMaxZoomLevel() : 20;
	}

	@Override
    public void setMaxZoomLevel(float maxZoomLevel) {
		if (null != mSDKNode) {
			mSDKNode.setMaxZoomLevel(maxZoomLevel);
		}
	}
	
	@Override
	public void setTrafficEnabled(boolean enable) {
		if (null != mSDKNode) {
			mSDKNode.setTrafficEnabled(enable);
		}
	}

	@Override
	public void showMapText(boolean show) {
		if (null != mSDKNode) {
			mSDKNode.showMapText(show);
		}
	}

	/**
	 * A new ProjectionImpl is built on every call rather than cached; null comes back when either
	 * the node or the SDK projection is missing.
	 */
	@Override
	public IProjection getProjection() {
		if (null != mSDKNode) {
			com.amap.api.maps.Projection projection = mSDKNode.getProjection();
			if (null != projection) {
				return new ProjectionImpl(projection);
			}
		}
		return null;
	}

	/**
	 * Returns a fixed int; setMyLocationType passes ints to the SDK unchanged, so this value
	 * reaches the SDK as is.
	 */
	@Override
	public int LOCATION_TYPE_LOCATE() {
		return 1;
	}

	/**
	 * Bridges in both directions: the SDK calls activate with its own listener, and that listener
	 * is wrapped in an IOnLocationChangedListener that pushes each Location straight back into it.
	 * A null source clears the SDK location source.
	 */
	@Override
	public void setLocationSource(
			final IAMap.ILocationSource source) {
		if (null != mSDKNode) {
			if (null == source) {
				mSDKNode.setLocationSource(null);
			} else {
				mSDKNode.setLocationSource(new com.amap.api.maps.LocationSource() {
					
					@Override
					public void deactivate() {
						source.deactivate();
					}
					
					@Override
					public void activate(
							final com.amap.api.maps.LocationSource.OnLocationChangedListener listener) {
						if (null == listener) {
							// A null SDK listener is passed on as null rather than wrapped, so the
							// source must handle a null listener itself.
							source.activate(null);
						} else {
							source.activate(new IAMap.IOnLocationChangedListener() {
								
								@Override
								public void onLocationChanged(Location location) {
									listener.onLocationChanged(location);
								}
							});
						}
					}
				});
			}
		}
	}

	@Override
	public void setMyLocationEnabled(boolean enable) {
		if (null != mSDKNode) {
			mSDKNode.setMyLocationEnabled(enable);
		}
	}

	/**
	 * The style is unwrapped; a style whose SDK node is not an AMap MyLocationStyle is silently
	 * ignored, and a null style changes nothing.
	 */
	@Override
	public void setMyLocationStyle(IMyLocationStyle style) {
		if (null != mSDKNode && null != style) {
			Object innerStyle = style.getSDKNode();
			if (innerStyle instanceof com.amap.api.maps.model.MyLocationStyle) {
				mSDKNode.setMyLocationStyle((com.amap.api.maps.model.MyLocationStyle) innerStyle);
			}
		}
	}

	/**
	 * Only the first successful call creates the wrapper; later calls return the same instance
	 * without asking the SDK again.
	 */
	@Override
	public IUiSettings getUiSettings() {
		if (null == mUiSettings && null != mSDKNode) {
			com.amap.api.maps.UiSettings uiSettings = mSDKNode.getUiSettings();
			if (null != uiSettings) {
				mUiSettings = new UiSettingsImpl(uiSettings);
			}
		}
		return mUiSettings;
	}

	/**
	 * Moves the camera at once; an update whose SDK node is not an AMap CameraUpdate is dropped
	 * without error.
	 */
	@Override
	public void moveCamera(ICameraUpdate update) {
		if (null != mSDKNode && null != update) {
			Object innerUpdate = update.getSDKNode();
			if (innerUpdate instanceof com.amap.api.maps.CameraUpdate) {
				mSDKNode.moveCamera((com.amap.api.maps.CameraUpdate) innerUpdate);
			}
		}
	}

	@Override
	public void animateCamera(ICameraUpdate update) {
		if (null != mSDKNode && null != update) {
			Object innerUpdate = update.getSDKNode();
			if (innerUpdate instanceof com.amap.api.maps.CameraUpdate) {
				mSDKNode.animateCamera((com.amap.api.maps.CameraUpdate) innerUpdate);
			}
		}
	}

	/**
	 * Like every add method here, this returns null when the node is missing, the options are
	 * null, the options wrap a different SDK type, or the SDK returns no polygon. Each success
	 * yields a fresh wrapper.
	 */
	@Override
	public IPolygon addPolygon(IPolygonOptions options) {
		if (null != mSDKNode && null != options) {
			Object innerOptions = options.getSDKNode();
			if (innerOptions instanceof com.amap.api.maps.model.PolygonOptions) {
				com.amap.api.maps.model.Polygon polygon = mSDKNode.addPolygon((com.amap.api.maps.model.PolygonOptions) innerOptions);
				if (null != polygon) {
					return new PolygonImpl(polygon);
				}
			}
		}
		return null;
	}

	/**
	 * Same unwrap, add and wrap steps as addPolygon, applied to polyline options.
	 */
	@Override
	public IPolyline addPolyline(IPolylineOptions options) {
		if (null != mSDKNode && null != options) {
			Object innerOptions = options.getSDKNode();
			if (innerOptions instanceof com.amap.api.maps.model.PolylineOptions) {
				com.amap.api.maps.model.Polyline polyline = mSDKNode.addPolyline((com.amap.api.maps.model.PolylineOptions) innerOptions);
				if (null != polyline) {
					return new PolylineImpl(polyline);
				}
			}
		}
		return null;
	}

	/**
	 * Null clears the SDK listener; otherwise the SDK callback is forwarded with no arguments to
	 * translate.
	 */
	@Override
	public void setOnMapLoadedListener(final IAMap.IOnMapLoadedListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnMapLoadedListener(null);
			} else {
				mSDKNode.setOnMapLoadedListener(new com.amap.api.maps.AMap.OnMapLoadedListener() {
					
					@Override
					public void onMapLoaded() {
						listener.onMapLoaded();
					}
				});
			}
			
		}
	}

	/**
	 * A new MarkerImpl is returned per call, so the wrapper identity is not shared with the
	 * MarkerImpl objects created in the listeners below.
	 */
	@Override
	public IMarker addMarker(IMarkerOptions options) {
		if (null != mSDKNode && null != options) {
			Object innerOptions = options.getSDKNode();
			if (innerOptions instanceof com.amap.api.maps.model.MarkerOptions) {
				com.amap.api.maps.model.Marker marker = mSDKNode.addMarker((com.amap.api.maps.model.MarkerOptions) innerOptions);
				if (null != marker) {
					return new MarkerImpl(marker);
				}
			}
		}
		return null;
	}

	/**
	 * Same pattern as addPolygon for ground overlays.
	 */
	@Override
	public IGroundOverlay addGroundOverlay(IGroundOverlayOptions options) {
		if (null != mSDKNode && null != options) {
			Object innerOptions = options.getSDKNode();
			if (innerOptions instanceof com.amap.api.maps.model.GroundOverlayOptions) {
				com.amap.api.maps.model.GroundOverlay groundOverlay = mSDKNode.addGroundOverlay((com.amap.api.maps.model.GroundOverlayOptions) innerOptions);
				if (null != groundOverlay) {
					return new GroundOverlayImpl(groundOverlay);
				}
			}
		}
		return null;
	}

	/**
	 * Same pattern as addPolygon for tile overlays.
	 */
	@Override
	public ITileOverlay addTileOverlay(ITileOverlayOptions options) {
		if (null != mSDKNode && null != options) {
			Object innerOptions = options.getSDKNode();
			if (innerOptions instanceof com.amap.api.maps.model.TileOverlayOptions) {
				com.amap.api.maps.model.TileOverlay tileOverlay = mSDKNode.addTileOverlay((com.amap.api.maps.model.TileOverlayOptions) innerOptions);
				if (null != tileOverlay) {
					return new TileOverlayImpl(tileOverlay);
				}
			}
		}
		return null;
	}

	/**
	 * Wraps a snapshot of the current SDK camera position; null when there is no node or the SDK
	 * returns none.
	 */
	@Override
	public ICameraPosition getCameraPosition() {
		if (null != mSDKNode) {
			com.amap.api.maps.model.CameraPosition cameraPosition = mSDKNode.getCameraPosition();
			if (null != cameraPosition) {
				return new CameraPositionImpl(cameraPosition);
			}
		}
		return null;
	}

	@Override
	public void setMyLocationType(int type) {
		if (null != mSDKNode) {
			mSDKNode.setMyLocationType(type);
		}
	}

	/**
	 * Same pattern as addPolygon for circles.
	 */
	@Override
	public ICircle addCircle(ICircleOptions options) {
		if (null != mSDKNode && null != options) {
			Object innerOptions = options.getSDKNode();
			if (innerOptions instanceof com.amap.api.maps.model.CircleOptions) {
				com.amap.api.maps.model.Circle circle = mSDKNode.addCircle((com.amap.api.maps.model.CircleOptions) innerOptions);
				if (null != circle) {
					return new CircleImpl(circle);
				}
			}
		}
		return null;
	}

	/**
	 * The return value is null only when there is no SDK node. If the SDK returns a null list the
	 * result is empty, and null entries are skipped. For example, three SDK markers with one null
	 * give a list of two wrappers.
	 */
	@Override
	public List<IMarker> getMapScreenMarkers() {
		List<IMarker> markers = null;
		if (null != mSDKNode) {
			markers = new ArrayList<>();
			List<Marker> innerMarkers = mSDKNode.getMapScreenMarkers();
			if (null != innerMarkers) {
				for (Marker marker : innerMarkers) {
					if (null != marker) {
						markers.add(new MarkerImpl(marker));
					}
				}
			}
		}
		return markers;
	}

	/**
	 * Forwards to the SDK clear; this wrapper keeps no per-overlay state to reset apart from the
	 * cached UI settings.
	 */
	@Override
	public void clear() {
		if (null != mSDKNode) {
			mSDKNode.clear();
		}
	}

	/**
	 * A null listener is passed to the SDK as null. Otherwise only the bitmap-only callback
	 * reaches the caller, while the overload with a status has an empty body, so the status value
	 * goes nowhere.
	 */
	@Override
	public void getMapScreenShot(final IAMap.IOnMapScreenShotListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.getMapScreenShot(null);
			} else {
				mSDKNode.getMapScreenShot(new AMap.OnMapScreenShotListener() {
					
					@Override
					public void onMapScreenShot(Bitmap bitmap) {
						listener.onMapScreenShot(bitmap);
					}
					
					@Override
					public void onMapScreenShot(Bitmap bitmap, int status) {
					}
				});
			}
		}
	}

	/**
	 * Both camera callbacks build a new CameraPositionImpl for each event; a null SDK position
	 * reaches the listener as null instead of being skipped.
	 */
	@Override
	public void setOnCameraChangeListener(final IAMap.IOnCameraChangeListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnCameraChangeListener(null);
			} else {
				mSDKNode.setOnCameraChangeListener(new com.amap.api.maps.AMap.OnCameraChangeListener() {
					
					@Override
					public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition cameraPosition) {
						if (null == cameraPosition) {
							listener.onCameraChangeFinish(null);
						} else {
							listener.onCameraChangeFinish(new CameraPositionImpl(cameraPosition));
						}
					}
					
					@Override
					public void onCameraChange(com.amap.api.maps.model.CameraPosition cameraPosition) {
						if (null == cameraPosition) {
							listener.onCameraChange(null);
						} else {
							listener.onCameraChange(new CameraPositionImpl(cameraPosition));
						}
					}
				});
			}
		}
	}

	/**
	 * A null SDK marker yields false without calling the listener; otherwise the listener's
	 * boolean is returned to the SDK unchanged.
	 */
	@Override
	public void setOnMarkerClickListener(final IAMap.IOnMarkerClickListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnMarkerClickListener(null);
			} else {
				mSDKNode.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
					
					@Override
					public boolean onMarkerClick(Marker marker) {
						if (null != marker) {
							return listener.onMarkerClick(new MarkerImpl(marker));
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * Both adapter methods return null for a null marker without consulting the caller's adapter;
	 * otherwise the caller's view is returned to the SDK as is.
	 */
	@Override
	public void setInfoWindowAdapter(final IAMap.IInfoWindowAdapter adapter) {
		if (null != mSDKNode) {
			if (null == adapter) {
				mSDKNode.setInfoWindowAdapter(null);
			} else {
				mSDKNode.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
					
					@Override
					public View getInfoWindow(Marker marker) {
						if (null != marker) {
							return adapter.getInfoWindow(new MarkerImpl(marker));
						}
						return null;
					}
					
					@Override
					public View getInfoContents(Marker marker) {
						if (null != marker) {
							return adapter.getInfoContents(new MarkerImpl(marker));
						}
						return null;
					}
				});
			}
		}
	}

	/**
	 * Clicks on a null marker are dropped; each delivered click carries a fresh MarkerImpl.
	 */
	@Override
	public void setOnInfoWindowClickListener(
			final IAMap.IOnInfoWindowClickListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnInfoWindowClickListener(null);
			} else {
				mSDKNode.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
					
					@Override
					public void onInfoWindowClick(Marker marker) {
						if (null != marker) {
							listener.onInfoWindowClick(new MarkerImpl(marker));
						}
					}
				});
			}
		}
	}

	/**
	 * A click with a null LatLng is not delivered; each other click is wrapped in a new
	 * LatLngImpl.
	 */
	@Override
	public void setOnMapClickListener(IAMap.IOnMapClickListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnMapClickListener(null);
			} else {
				mSDKNode.setOnMapClickListener(new AMap.OnMapClickListener() {
					
					@Override
					public void onMapClick(LatLng latLng) {
						if (null != latLng) {
							listener.onMapClick(new LatLngImpl(latLng));
						}
					}
				});
			}
		}
	}

	/**
	 * All three drag phases follow one rule: a null marker is dropped, and any other marker is
	 * wrapped anew and sent to the matching listener method.
	 */
	@Override
	public void setOnMarkerDragListener(IAMap.IOnMarkerDragListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnMarkerDragListener(null);
			} else {
				mSDKNode.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
					
					@Override
					public void onMarkerDrag(Marker marker) {
						if (null != marker) {
							listener.onMarkerDrag(new MarkerImpl(marker));
						}
					}
					
					@Override
					public void onMarkerDragEnd(Marker marker) {
						if (null != marker) {
							listener.onMarkerDragEnd(new MarkerImpl(marker));
						}
					}
					
					@Override
					public void onMarkerDragStart(Marker marker) {
						if (null != marker) {
							listener.onMarkerDragStart(new MarkerImpl(marker));
						}
					}
				});
			}
			
		}
	}

	/**
	 * Does not use mSDKNode directly. It fetches the V7 factory from MapSDKProxyPool, casts it,
	 * and hands this wrapper and the options to its map invoker; if the factory or the invoker is
	 * null nothing happens.
	 */
	@Override
	public void setCustomMapStyle(ICustomMapStyleOptions options) {
		IAMap3DSDKFactoryV7 aMap3DSDKFactoryV7 = (IAMap3DSDKFactoryV7) MapSDKProxyPool.INSTANCE.aMap3DSDKFactoryV7.get();
		if (null != aMap3DSDKFactoryV7) {
			IAMapInvokerV7 aMapInvokerV7 = aMap3DSDKFactoryV7.getMapInvoker();
			if (null != aMapInvokerV7) {
				aMapInvokerV7.setCustomMapStyle(this, options);
			}
		}
	}

	/**
	 * Plain forward of the enable flag; it has no link with setCustomMapStyle, which takes the
	 * invoker route.
	 */
	@Override
	public void setMapCustomEnable(boolean enable) {
		if (null != mSDKNode) {
			mSDKNode.setMapCustomEnable(enable);
		}
	}

	@Override
	public void setCustomMapStyleID(String id) {
		if (null != mSDKNode) {
			mSDKNode.setCustomMapStyleID(id);
		}
	}

	@Override
	public void setCustomMapStylePath(String path) {
		if (null != mSDKNode) {
			mSDKNode.setCustomMapStylePath(path);
		}
	}
	
	/**
	 * A null bounds clears the SDK limits, whereas non-null bounds that do not wrap an AMap
	 * LatLngBounds are ignored and leave the current limits in place.
	 */
	@Override
    public void setMapStatusLimits(ILatLngBounds limitBounds) {
		if (null != mSDKNode) {
			if (null == limitBounds) {
				mSDKNode.setMapStatusLimits(null);
			} else {
				Object innerBounds = limitBounds.getSDKNode();
				if (innerBounds instanceof com.amap.api.maps.model.LatLngBounds) {
					mSDKNode.setMapStatusLimits((com.amap.api.maps.model.LatLngBounds) innerBounds);
				}
			}
		}
	}

	/**
	 * The callback adapter is created only for a non-null callback, so the SDK receives null when
	 * the caller gives none; onFinish and onCancel are forwarded one to one.
	 */
	@Override
    public void animateCamera(ICameraUpdate update,final IAMap.ICancelableCallback callback) {
		if (null != mSDKNode && null != update) {
			Object innerUpdate = update.getSDKNode();
			if (innerUpdate instanceof com.amap.api.maps.CameraUpdate) {
				AMap.CancelableCallback innerCallback = null;
				if (null != callback) {
					innerCallback = new AMap.CancelableCallback() {
						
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
				mSDKNode.animateCamera((com.amap.api.maps.CameraUpdate) innerUpdate, innerCallback);
			}
		}
	}
	
	/**
	 * Same as the two-argument callback overload, except that duration is passed to the SDK
	 * unchanged.
	 */
	@Override
    public void animateCamera(ICameraUpdate update, long duration, final IAMap.ICancelableCallback callback) {
		if (null != mSDKNode && null != update) {
			Object innerUpdate = update.getSDKNode();
			if (innerUpdate instanceof com.amap.api.maps.CameraUpdate) {
				AMap.CancelableCallback innerCallback = null;
				if (null != callback) {
					innerCallback = new AMap.CancelableCallback() {
						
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
				mSDKNode.animateCamera((com.amap.api.maps.CameraUpdate) innerUpdate, duration, innerCallback);
			}
		}
	}
	
	/**
	 * Forwards to the SDK stopAnimation; this wrapper keeps no record of running animations.
	 */
	@Override
	public void stopAnimation() {
		if (null != mSDKNode) {
			mSDKNode.stopAnimation();
		}
	}

	@Override
	public float getScalePerPixel() {
		// Returns 0 when there is no SDK node, a value callers can tell apart from a real scale.
		return null != mSDKNode ? mSDKNode.getScalePerPixel() : 0;
	}

	/**
	 * Plain forward of the path; a null node makes this a no-op.
	 */
	@Override
	public void setCustomTextureResourcePath(String path) {
		if (null != mSDKNode) {
			mSDKNode.setCustomTextureResourcePath(path);
		}
	}

	/**
	 * Map type constants are fixed ints from 1 to 5; getMapType and setMapType pass raw SDK ints
	 * through without mapping, so these values are compared with SDK values directly.
	 */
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
	public int MAP_TYPE_BUS() {
		return 5;
	}

	@Override
	public int getMapType() {
		// With no SDK node this returns 0, which matches none of the MAP_TYPE constants above.
		return null != mSDKNode ? mSDKNode.getMapType() : 0;
	}

	@Override
	public void setMapType(int mapType) {
		if (null != mSDKNode) {
			mSDKNode.setMapType(mapType);
		}
	}

	
	/**
	 * A POI click with a null POI is dropped; any other click is wrapped in a new PoiImpl.
	 */
	@Override
	public void setOnPOIClickListener(final IOnPOIClickListener listener) {
		if (null != mSDKNode) {
			if (null == listener) {
				mSDKNode.setOnPOIClickListener(null);
			} else {
				mSDKNode.setOnPOIClickListener(new AMap.OnPOIClickListener() {
					
					@Override
					public void onPOIClick(Poi poi) {
						if (null != poi) {
							listener.onPOIClick(new PoiImpl(poi));
						}
					}
				});
			}
		}
	}

	/**
	 * Each GL callback is forwarded with the same arguments; the SDK's OnMapReferencechanged is
	 * routed to the caller's onMapReferenceChanged.
	 */
	@Override
	public void setCustomRender(final ICustomRender customRender) {
		if (null != mSDKNode) {
			if (null == customRender) {
				mSDKNode.setCustomRenderer(null);
			} else {
				mSDKNode.setCustomRenderer(new CustomRenderer() {
					
					@Override
	                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
						customRender.onSurfaceCreated(gl, config); 
					}
					
					@Override
					public void onSurfaceChanged(GL10 gl, int width, int height) {
						customRender.onSurfaceChanged(gl, width, height);
					}
					
					@Override
					public void onDrawFrame(GL10 gl) {
						customRender.onDrawFrame(gl);
					}
					
					@Override
					public void OnMapReferencechanged() {
						customRender.onMapReferenceChanged();
					}
				});
			}
		}
	}

	/**
	 * Plain forward of the mode int with no mapping.
	 */
	@Override
	public void setRenderMode(int mode) {
		if (null != mSDKNode) {
			mSDKNode.setRenderMode(mode);
		}
	}

	/**
	 * Both corners must wrap SDK LatLng objects, otherwise null is returned without calling the
	 * SDK. The SDK result is cast unchecked; the zoom in first is kept as is, and second is
	 * wrapped in a new LatLngImpl. A null pair or a null second also yields null.
	 */
	@Override
	public Pair<Float,ILatLng> calculateZoomToSpanLevel(int width, int height, int paddingLeft, int paddingRight, ILatLng southwest, ILatLng northeast) {
		if (null != mSDKNode && null != southwest && null != northeast) {
			Object innerSouthwest = southwest.getSDKNode();
			Object innerNortheast = northeast.getSDKNode();
			if (innerSouthwest instanceof LatLng && innerNortheast instanceof LatLng) {
				Pair<Float,LatLng> pair = (Pair<Float, LatLng>) mSDKNode.calculateZoomToSpanLevel(width, height, paddingLeft, paddingRight, (LatLng)innerSouthwest, (LatLng)innerNortheast);
				if (null != pair && null != pair.second) {
					return new Pair<>(pair.first, new LatLngImpl(pair.second));
				}
			}
		}
		return null;
	}

	/**
	 * Forwards x and y unchanged; a null node makes this a no-op.
	 */
	@Override
	public void setPointToCenter(int x, int y) {
		if (null != mSDKNode) {
			mSDKNode.setPointToCenter(x, y);
		}
	}


}
