/*
 * Supplies the 2D AMap implementations of the map-layer interfaces. Methods named new create a
 * fresh object on every call. Methods named static create one shared instance per factory object
 * on first use, cache it in a field and return that same instance afterwards. Features this
 * backend does not provide (map projection, custom map styles and animations) log a warning and
 * return null, so callers receive null for them.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.amap2d;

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
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.BitmapDescriptorFactoryImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.CameraPositionImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.CircleOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.GroundOverlayOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.LatLngBoundsBuilderImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.LatLngImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.MarkerOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.MyLocationStyleImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.PolygonOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.PolylineOptionsImpl;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.model.TileOverlayOptionsImpl;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

public class AMap2DSDKFactory implements IAMap2DSDKFactory {

    private static final String TAG = "AMap2DSDKFactory";

    /**
     * These are lazily created shared instances. Each is null until the matching static method
     * first runs, then reused for as long as this factory object lives. They belong to the factory
     * instance and are not process-wide statics.
     */
    private IMapsInitializer mGlobalMapsInitializer;
    private IAMap mGlobalAMap;
    private IAMapOptions mGlobalAMapOptions;
    private IAMapUtils mGlobalAMapUtils;
    private ICameraUpdateFactory mGlobalCameraUpdateFactory;
    private IMyLocationStyle mGlobalMyLocationStyle;
    private IBitmapDescriptorFactory mGlobalBitmapDescriptorFactory;

    @Override
    public ILatLng newLatLng(double lat, double lng) {
        // Each call builds a new point with no caching, so two calls with equal coordinates give
        // distinct objects.
        return new LatLngImpl(lat, lng);
    }

    @Override
    public IMapsInitializer staticMapsInitializer() {
        if (mGlobalMapsInitializer == null) {
            // Unlike the other shared instances, the initializer is built with its no-argument
            // constructor instead of a null argument.
            mGlobalMapsInitializer = new MapsInitializerImpl();
        }
        return mGlobalMapsInitializer;
    }

    @Override
    public IMapView newMapView(Context context, IAMapOptions options) {
        // The four newMapView overloads match the usual Android view constructor forms and return
        // a new view on each call. Nothing is cached, so each caller holds its own view.
        return new MapViewImpl(context, options);
    }

    @Override
    public IMapView newMapView(Context context) {
        return new MapViewImpl(context);
    }

    @Override
    public IMapView newMapView(Context context, AttributeSet attrs) {
        return new MapViewImpl(context, attrs);
    }

    @Override
    public IMapView newMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        return new MapViewImpl(context, attrs, defStyleAttr);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context, IAMapOptions options) {
        // This is the same overload set as newMapView, but it produces texture-backed views.
        return new TextureMapViewImpl(context, options);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context) {
        return new TextureMapViewImpl(context);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context, AttributeSet attrs) {
        return new TextureMapViewImpl(context, attrs);
    }

    @Override
    public ITextureMapView newTextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        return new TextureMapViewImpl(context, attrs, defStyleAttr);
    }

    @Override
    public IMyLocationStyle newMyLocationStyle() {
        // newMyLocationStyle gives a fresh style on each call. staticMyLocationStyle below returns
        // one shared instance, so changes made to that instance are seen by every caller of that
        // method.
        return new MyLocationStyleImpl();
    }

    @Override
    public IMyLocationStyle staticMyLocationStyle() {
        if (mGlobalMyLocationStyle == null) {
            mGlobalMyLocationStyle = new MyLocationStyleImpl(null);
        }
        return mGlobalMyLocationStyle;
    }

    @Override
    public IAMap staticAMap() {
        if (mGlobalAMap == null) {
            // The shared map is built with a null argument, and all later calls return this same
            // object.
            mGlobalAMap = new AMapImpl(null);
        }
        return mGlobalAMap;
    }

    @Override
    public IAMapOptions newAMapOptions() {
        return new AMapOptionsImpl();
    }

    @Override
    public IAMapOptions staticAMapOptions() {
        if (mGlobalAMapOptions == null) {
            mGlobalAMapOptions = new AMapOptionsImpl(null);
        }
        return mGlobalAMapOptions;
    }

    @Override
    public IAMapUtils staticAMapUtils() {
        if (mGlobalAMapUtils == null) {
            mGlobalAMapUtils = new AMapUtilsImpl(null);
        }
        return mGlobalAMapUtils;
    }

    @Override
    public ICameraUpdateFactory staticCameraUpdateFactory() {
        if (mGlobalCameraUpdateFactory == null) {
            mGlobalCameraUpdateFactory = new CameraUpdateFactoryImpl(null);
        }
        return mGlobalCameraUpdateFactory;
    }

    @Override
    public ISupportMapFragment newSupportMapFragment() {
        return new SupportMapFragmentImpl();
    }

    @Override
    public ISupportMapFragment newSupportMapFragment(IAMapOptions amapOptions) {
        // A null options argument falls back to the no-argument fragment instead of passing null
        // into the constructor.
        return amapOptions != null ? new SupportMapFragmentImpl(amapOptions) : newSupportMapFragment();
    }

    @Override
    public ILatLngBounds.IBuilder newLatLngBoundsBuilder() {
        return new LatLngBoundsBuilderImpl();
    }

    @Override
    public IMapProjection staticMapProjection() {
        // This backend has no projection. The warning is logged on every call and null is
        // returned.
        RVLogger.w(TAG, "MapProjection is not found");
        return null;
    }

    @Override
    public IBitmapDescriptorFactory staticBitmapDescriptorFactory() {
        if (mGlobalBitmapDescriptorFactory == null) {
            mGlobalBitmapDescriptorFactory = new BitmapDescriptorFactoryImpl(null);
        }
        return mGlobalBitmapDescriptorFactory;
    }

    @Override
    public ICameraPosition newCameraPosition(ILatLng target, float zoom, float tilt, float bearing) {
        // Target, zoom, tilt and bearing are passed straight to the constructor without any checks
        // or clamping here.
        return new CameraPositionImpl(target, zoom, tilt, bearing);
    }

    @Override
    public ICircleOptions newCircleOptions() {
        return new CircleOptionsImpl();
    }

    @Override
    public ICustomMapStyleOptions newCustomMapStyleOptions() {
        // Custom styles are not supported, so callers get null rather than an empty options
        // object.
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
        // RVPolylineOptions keeps this object as its node when its context selects this factory.
        return new PolylineOptionsImpl();
    }

    @Override
    public ITileOverlayOptions newTileOverlayOptions() {
        // RVTileOverlayOptions keeps this object as its node when its context selects this
        // factory. Its tileProvider adapter is installed here.
        return new TileOverlayOptionsImpl();
    }

    @Override
    public IAnimationSet newAnimationSet(boolean shareInterpolator) {
        // The three animation methods each log a warning and return null. They never read their
        // arguments, so shareInterpolator, the scale bounds and the target have no effect.
        RVLogger.w(TAG, "AnimationSet is not found");
        return null;
    }

    @Override
    public IScaleAnimation newScaleAnimation(float fromX, float toX, float fromY, float toY) {
        RVLogger.w(TAG, "ScaleAnimation is not found");
        return null;
    }

    @Override
    public ITranslateAnimation newTranslateAnimation(ILatLng target) {
        RVLogger.w(TAG, "TranslateAnimation is not found");
        return null;
    }
}
