/*
 * Hands out web-backed implementations of the map SDK interfaces. Every map view and texture map
 * view creator first runs the one-time web SDK setup and then builds the view. The static* getters
 * create a helper on first request, keep it in a field and return that same object afterwards;
 * this cache belongs to each factory instance. The new* model creators return a new object on
 * every call. Types that have no web implementation return null, and all of them except one
 * fragment overload also log a warning, so callers must check for null.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.web;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.ariver.commonability.map.sdk.api.IAMap;
import com.alibaba.ariver.commonability.map.sdk.api.IAMapOptions;
import com.alibaba.ariver.commonability.map.sdk.api.IAMapUtils;
import com.alibaba.ariver.commonability.map.sdk.api.ICameraUpdateFactory;
import com.alibaba.ariver.commonability.map.sdk.api.IMapView;
import com.alibaba.ariver.commonability.map.sdk.api.IMapsInitializer;
import com.alibaba.ariver.commonability.map.sdk.api.ISupportMapFragment;
import com.alibaba.ariver.commonability.map.sdk.api.ITextureMapView;
import com.alibaba.ariver.commonability.map.sdk.api.animation.IAnimationSet;
import com.alibaba.ariver.commonability.map.sdk.api.animation.IScaleAnimation;
import com.alibaba.ariver.commonability.map.sdk.api.animation.ITranslateAnimation;
import com.alibaba.ariver.commonability.map.sdk.api.mapcore.IMapProjection;
import com.alibaba.ariver.commonability.map.sdk.api.model.IBitmapDescriptorFactory;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICameraPosition;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICircleOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.ICustomMapStyleOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.IGroundOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.ILatLng;
import com.alibaba.ariver.commonability.map.sdk.api.model.ILatLngBounds;
import com.alibaba.ariver.commonability.map.sdk.api.model.IMarkerOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.IMyLocationStyle;
import com.alibaba.ariver.commonability.map.sdk.api.model.IPolygonOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.IPolylineOptions;
import com.alibaba.ariver.commonability.map.sdk.api.model.ITileOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.BitmapDescriptorFactoryImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.CameraPositionImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.CircleOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.GroundOverlayOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.LatLngBoundsBuilderImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.LatLngImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.MarkerOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.PolygonOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.PolylineOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.web.model.TileOverlayOptionsImpl;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

/**
 * Web 地图 SDK 实例工厂
 *
 */
public class WebMapSDKFactory implements IWebMapSDKFactory {
    private static final String TAG = "WebMapSDKFactory";

    /**
     * These cached helpers are null until their static* getter first runs; after that each getter
     * returns the object it stored.
     */
    private IMapsInitializer mGlobalMapsInitializer;
    private IAMap mGlobalAMap;
    private IAMapUtils mGlobalAMapUtils;
    private ICameraUpdateFactory mGlobalCameraUpdateFactory;
    private IBitmapDescriptorFactory mGlobalBitmapDescriptorFactory;

    @Override
    public IMapsInitializer staticMapsInitializer() {
        // The first call creates the initializer, and every later call on this factory returns
        // that same object.
        if (mGlobalMapsInitializer == null) {
            mGlobalMapsInitializer = new MapsInitializerImpl();
        }
        return mGlobalMapsInitializer;
    }

    @Override
    public IMapView newMapView(Context context, IAMapOptions options) {
        // The web SDK is set up before the view is constructed, so it is ready however the view is
        // made; all four newMapView overloads repeat this step.
        RVWebMapsInitializer.doMapsInitialize();
        return new MapViewImpl(context, options);
    }

    @Override
    public IMapView newMapView(Context context) {
        RVWebMapsInitializer.doMapsInitialize();
        return new MapViewImpl(context);
    }

    @Override
    public IMapView newMapView(Context context, AttributeSet attributeSet) {
        RVWebMapsInitializer.doMapsInitialize();
        return new MapViewImpl(context, attributeSet);
    }

    @Override
    public IMapView newMapView(Context context, AttributeSet attributeSet, int defStyle) {
        RVWebMapsInitializer.doMapsInitialize();
        return new MapViewImpl(context, attributeSet, defStyle);
    }

    /**
     * The texture-backed overloads follow the same order: set up the SDK first, then construct the
     * view.
     */
    @Override
    public ITextureMapView newTextureMapView(Context context, IAMapOptions options) {
        RVWebMapsInitializer.doMapsInitialize();
        return new TextureMapViewImpl(context, options);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context) {
        RVWebMapsInitializer.doMapsInitialize();
        return new TextureMapViewImpl(context);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context, AttributeSet attributeSet) {
        RVWebMapsInitializer.doMapsInitialize();
        return new TextureMapViewImpl(context, attributeSet);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context, AttributeSet attributeSet, int defStyle) {
        RVWebMapsInitializer.doMapsInitialize();
        return new TextureMapViewImpl(context, attributeSet, defStyle);
    }

    @Override
    public IMyLocationStyle newMyLocationStyle() {
        // MyLocationStyle has no web implementation, so this logs a warning and returns null; the
        // static variant below behaves the same way.
        RVLogger.w(TAG, "MyLocationStyle is not found");
        return null;
    }

    @Override
    public IMyLocationStyle staticMyLocationStyle() {
        RVLogger.w(TAG, "MyLocationStyle is not found");
        return null;
    }

    @Override
    public IAMap staticAMap() {
        if (mGlobalAMap == null) {
            // The AMapImpl is created with a null argument and cached, so every caller of this
            // factory shares the one instance.
            mGlobalAMap = new AMapImpl(null);
        }
        return mGlobalAMap;
    }

    @Override
    public IAMapOptions newAMapOptions() {
        RVLogger.w(TAG, "AMapOptions is not found");
        return null;
    }

    @Override
    public IAMapOptions staticAMapOptions() {
        RVLogger.w(TAG, "AMapOptions is not found");
        return null;
    }

    @Override
    public IAMapUtils staticAMapUtils() {
        // Lazily created and cached in the same way as staticAMap, also with a null constructor
        // argument.
        if (mGlobalAMapUtils == null) {
            mGlobalAMapUtils = new AMapUtilsImpl(null);
        }
        return mGlobalAMapUtils;
    }

    @Override
    public ICameraUpdateFactory staticCameraUpdateFactory() {
        // Lazily created and cached; repeated calls return the same camera update factory.
        if (mGlobalCameraUpdateFactory == null) {
            mGlobalCameraUpdateFactory = new CameraUpdateFactoryImpl(null);
        }
        return mGlobalCameraUpdateFactory;
    }

    @Override
    public ISupportMapFragment newSupportMapFragment() {
        RVLogger.w(TAG, "SupportMapFragment is not found");
        return null;
    }

    @Override
    public ISupportMapFragment newSupportMapFragment(IAMapOptions options) {
        // Unlike the no-argument overload, this returns null without logging any warning.
        return null;
    }

    @Override
    public ILatLngBounds.IBuilder newLatLngBoundsBuilder() {
        // A new builder is returned on each call, so separate callers never share builder state.
        return new LatLngBoundsBuilderImpl();
    }

    @Override
    public IMapProjection staticMapProjection() {
        RVLogger.w(TAG, "MapProjection is not found");
        return null;
    }

    @Override
    public IBitmapDescriptorFactory staticBitmapDescriptorFactory() {
        // Lazily created with a null argument and reused by every later call on this factory.
        if (mGlobalBitmapDescriptorFactory == null) {
            mGlobalBitmapDescriptorFactory = new BitmapDescriptorFactoryImpl(null);
        }
        return mGlobalBitmapDescriptorFactory;
    }

    @Override
    public ICameraPosition newCameraPosition(ILatLng latLng, float zoom, float tilt, float bearing) {
        // The values go straight to CameraPositionImpl; zoom, tilt and bearing are not clamped
        // here.
        return new CameraPositionImpl(latLng, zoom, tilt, bearing);
    }

    @Override
    public ICircleOptions newCircleOptions() {
        // Option objects are new on every call, unlike the cached static* helpers, so each overlay
        // is configured independently.
        return new CircleOptionsImpl();
    }

    @Override
    public ICustomMapStyleOptions newCustomMapStyleOptions() {
        RVLogger.w(TAG, "CustomMapStyleOptions is not found");
        return null;
    }

    @Override
    public IGroundOverlayOptions newGroundOverlayOptions() {
        return new GroundOverlayOptionsImpl();
    }

    @Override
    public IMarkerOptions newMarkerOptions() {
        return new MarkerOptionsImpl();
    }

    @Override
    public IPolygonOptions newPolygonOptions() {
        return new PolygonOptionsImpl();
    }

    @Override
    public IPolylineOptions newPolylineOptions() {
        return new PolylineOptionsImpl();
    }

    @Override
    public ITileOverlayOptions newTileOverlayOptions() {
        // Returns the web model's TileOverlayOptionsImpl imported from this package's model, not
        // the AMap 3D class of the same name.
        return new TileOverlayOptionsImpl();
    }

    @Override
    public IAnimationSet newAnimationSet(boolean shareInterpolator) {
        // None of the three animation types has a web implementation; each one logs a warning,
        // ignores its arguments and returns null.
        RVLogger.w(TAG, "AnimationSet is not found");
        return null;
    }

    @Override
    public IScaleAnimation newScaleAnimation(float fromX, float toX, float fromY, float toY) {
        RVLogger.w(TAG, "ScaleAnimation is not found");
        return null;
    }

    @Override
    public ITranslateAnimation newTranslateAnimation(ILatLng latLng) {
        RVLogger.w(TAG, "TranslateAnimation is not found");
        return null;
    }

    @Override
    public ILatLng newLatLng(double latitude, double longitude) {
        // Latitude and longitude are passed as given; this method does no range check against ±90
        // or ±180.
        return new LatLngImpl(latitude, longitude);
    }
}
