/*
 * Hosts an AMap MapView for cinema map screens; the layout, the map view, the info-window views
 * and the handling of location results come from abstract hooks that subclasses supply. onCreate
 * sets the layout, runs init(), creates the MapView with an optional start camera taken from the
 * intent, and then registers this activity as the map's load, marker, map-click and info-window
 * listener. When the map has loaded, onMapLoaded prepares a layout transition for info windows and
 * calls onMapViewCreated(). Marker taps set currentMarker, show its info window and pan the
 * camera, and Activity lifecycle calls are passed on to the MapView.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.pictures.piclocation.listener.LocateMapListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationSdk;

public abstract class CinemaAmapBaseActivity extends StateManagerActivity implements LocateMapListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {
    /**
     * Static hook checked at the start of every method with a body. When InstrumentAPI.support
     * accepts that method's string key, the local body is skipped and surgeon$dispatch receives
     * this plus the arguments; its result is cast to the method's return type.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Marker layer values, ordered user (3) above selected (2) above normal (1); they are public
     * and not final, so any class can change them.
     */
    public static float Z_INDEX_NORMAL = 1;
    public static float Z_INDEX_USER = 3;
    public static float Z_INDEX_SELECTED = 2;
    protected MapView mapView;
    /**
     * onDestroy destroys the markers in this list and then clears it; markers that are not listed
     * here are not destroyed by this class.
     */
    protected List<Marker> makerList = new ArrayList<>();
    /**
     * Set by onMarkerClick through setCurrentMarker; onMapClick hides its info window but keeps
     * the reference.
     */
    protected Marker currentMarker = null;
    protected Marker userMarker = null;
    /**
     * When false, onMarkerClick still selects the marker and pans to it, but shows no info window.
     */
    protected boolean showInfoWindow = true;
    /**
     * First child of the MapView, captured in onMapLoaded; it stays null until the map has loaded,
     * which is why onMarkerClick checks it.
     */
    private ViewGroup animateView = null;
    private LayoutTransition markerTransition = null;
    private AMap aMap;
    /**
     * Lets the first info window appear without the transition; it is cleared on the first marker
     * tap while showInfoWindow is true.
     */
    private boolean firstClick = true;

    /**
     * Plain holder for a coordinate and a name; as a non-static inner class, each instance needs
     * an enclosing activity.
     */
    public class LatLngInfo {

        public double lng;
        public double lat;
        public String name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(savedInstanceState);
            // The layout is set before init() and getMapView() run. setupAmap comes last because
            // aMap() returns null while mapView is null, and setupAmap would then throw.
            setContentView(getLayoutId());

            init();
            initMapView(savedInstanceState);

            setupAmap();
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
        }
    }

    private void initMapView(Bundle bundle) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "2")) {
            // Both intent doubles default to 0 and both must be non-zero, so a point exactly on
            // the equator or the prime meridian counts as absent and no start camera is set.
            double lon = getIntent().getDoubleExtra("KEY_LONGITUDE", 0);
            double lat = getIntent().getDoubleExtra("KEY_LATITUDE", 0);
            if (lat != 0 && lon != 0) {
                // savedInstanceState is null on a first launch, so a new Bundle carries the
                // options; on a restore, the options are added to the saved bundle.
                if (bundle == null)
                    bundle = new Bundle();
                AMapOptions options = new AMapOptions();
                float zoom = getInitZoom();
                // getInitZoom returns -1 unless a subclass overrides it, so by default only the
                // target is set. For example, lat 31.2 and lon 121.5 with zoom -1 give a camera
                // centred there with no zoom in the CameraPosition.
                if (zoom > 0) {
                    options.camera(CameraPosition.builder().target(new LatLng(lat, lon)).zoom(zoom).build());
                } else {
                    options.camera(CameraPosition.builder().target(new LatLng(lat, lon)).build());
                }
                // The options are placed under "MapOptions" in the bundle that mapView.onCreate
                // receives below.
                bundle.putParcelable("MapOptions", options);
            }
            mapView = getMapView();
            mapView.onCreate(bundle);
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
        }
    }

    @Override
    protected int needSetStatusBarColor() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "4")) {
            return MTitleBar.COLOR_SUB_STATUS_BAR_BG;
        } else {
            return (int) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    protected float getInitZoom() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "3")) {
            return -1;
        } else {
            return (float) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    protected void setupAmap() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "5")) {
            // All five callbacks point at this activity, so map events reach this class's
            // implementations, which pass them on to the abstract hooks.
            aMap().setOnMapLoadedListener(this);
            aMap().setOnMarkerClickListener(this);
            aMap().setOnMapClickListener(this);
            aMap().setOnInfoWindowClickListener(this);
            aMap().setInfoWindowAdapter(this);
            // The built-in zoom and my-location buttons are hidden; zoomIn() and zoomOut() animate
            // the camera instead.
            aMap().getUiSettings().setZoomControlsEnabled(false);
            aMap().getUiSettings().setMyLocationButtonEnabled(false);
            aMap().setMyLocationEnabled(true);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            aMap().setMyLocationStyle(myLocationStyle);
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }

    protected abstract void onMapViewCreated();

    @Override
    public void onMapLoaded() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "6")) {
            // The MapView's first child becomes animateView only when it is a ViewGroup; otherwise
            // animateView stays null and info windows appear without a transition.
            if (mapView.getChildCount() > 0) {
                View v = mapView.getChildAt(0);
                if (v instanceof ViewGroup) {
                    animateView = (ViewGroup) v;
                    animateView.setBackgroundColor(Color.rgb(251, 248, 248));
                    // A subclass may supply its own transition. When it returns null, a default is
                    // built: appearing views scale from 0 to 1 and disappearing views fade from
                    // alpha 1 to 0, each over 200 ms.
                    this.markerTransition = onCreateInfoWindowAnimate();
                    if (this.markerTransition == null) {
                        Animator animPlusIn = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
                        animPlusIn.setDuration(200);
                        Animator animPlusOut = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
                        animPlusOut.setDuration(200);
                        markerTransition = new LayoutTransition();
                        markerTransition.setAnimator(LayoutTransition.APPEARING, animPlusIn);
                        markerTransition.setAnimator(LayoutTransition.DISAPPEARING, animPlusOut);
                    }
                }
            }

            // Called even when no ViewGroup child was found, so subclasses get this signal once
            // the map has loaded.
            onMapViewCreated();
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }

    /**
     * 直接显示tips
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "7")) {
            // The tapped marker becomes current first, so getCurrentMarker reflects it even when
            // showInfoWindow is false.
            setCurrentMarker(marker);
            if (showInfoWindow) {
                // The transition is attached only around showInfoWindow and removed right after,
                // so other layout changes inside animateView are not animated; the very first tap
                // skips it.
                if (animateView != null && !firstClick) {
                    animateView.setLayoutTransition(markerTransition);
                }
                firstClick = false;
                marker.showInfoWindow();
                if (animateView != null) {
                    animateView.setLayoutTransition(null);
                }
            }
            // Pans to the marker over 500 ms without changing the zoom; returning true reports the
            // click as handled.
            aMap().animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()), 500L, null);
            return true;
        } else {
            return (boolean) surgeon.surgeon$dispatch("7", new Object[]{this, marker});
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "10")) {
            // A tap on empty map closes the current info window, while currentMarker still points
            // at the marker.
            if (currentMarker != null) {
                currentMarker.hideInfoWindow();
            }
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, latLng});
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "11")) {
            onInfoWindowClicked(marker);
        } else {
            surgeon.surgeon$dispatch("11", new Object[]{this, marker});
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "12")) {
            // A marker whose id equals "check", ignoring case, gets an empty TextView as its
            // window; every other marker gets the subclass view.
            if ("check".equalsIgnoreCase(marker.getId())) {
                return new TextView(this);
            }
            return onCreateInfoWindow(marker);
        } else {
            return (View) surgeon.surgeon$dispatch("12", new Object[]{this, marker});
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "13")) {
            return onCreateInfoWindow(marker);
        } else {
            return (View) surgeon.surgeon$dispatch("13", new Object[]{this, marker});
        }
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onMapLocationSuccess(AMapLocation result) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "16")) {
            onUserLocationUpdated(result);
        } else {
            surgeon.surgeon$dispatch("16", new Object[]{this, result});
        }
    }

    @Override
    public void onMapLocationFailed(int errCode, String errInfo) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "17")) {
            // A failure is wrapped as an AMapLocation with an empty provider, the error code and
            // the message as its description. onUserLocationUpdated therefore receives both
            // outcomes, and subclasses must check the error code to tell them apart.
            AMapLocation result = new AMapLocation("");
            result.setErrorCode(errCode);
            result.setDescription(errInfo);
            onUserLocationUpdated(result);
        } else {
            surgeon.surgeon$dispatch("17", new Object[]{this, errCode, errInfo});
        }
    }

    protected void zoomIn() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "18")) {
            aMap().animateCamera(CameraUpdateFactory.zoomIn());
        } else {
            surgeon.surgeon$dispatch("18", new Object[]{this});
        }
    }

    protected void zoomOut() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "19")) {
            aMap().animateCamera(CameraUpdateFactory.zoomOut());
        } else {
            surgeon.surgeon$dispatch("19", new Object[]{this});
        }
    }

    protected boolean inChina(double lat, double lon) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "20")) {
            // Bounding-box test with strict bounds. For example, (39.9, 116.4) passes, while (4.0,
            // 100.0) fails because 4 is not greater than 4.
            if (lat > 4 && lat < 53 && lon > 73 && lon < 135) {
                return true;
            }

            return false;
        } else {
            return (boolean) surgeon.surgeon$dispatch("20", new Object[]{this, lat, lon});
        }
    }

    @Override
    protected void onResume() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "21")) {
            super.onResume();
            mapView.onResume();
        } else {
            surgeon.surgeon$dispatch("21", new Object[]{this});
        }
    }

    @Override
    protected void onPause() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "22")) {
            super.onPause();
            mapView.onPause();
        } else {
            surgeon.surgeon$dispatch("22", new Object[]{this});
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "23")) {
            super.onSaveInstanceState(outState);
            mapView.onSaveInstanceState(outState);
        } else {
            surgeon.surgeon$dispatch("23", new Object[]{this, outState});
        }
    }

    @Override
    public void onLowMemory() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "24")) {
            super.onLowMemory();
            mapView.onLowMemory();
        } else {
            surgeon.surgeon$dispatch("24", new Object[]{this});
        }
    }

    @Override
    protected void onDestroy() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "25")) {
            super.onDestroy();
            // Stops the location client that startLocate started, then destroys every listed
            // marker before the MapView itself.
            LocationSdk.INSTANCE.getLocationClient().stop();
            for (Marker m : makerList) {
                m.destroy();
            }
            makerList.clear();
            mapView.onDestroy();
        } else {
            surgeon.surgeon$dispatch("25", new Object[]{this});
        }
    }

    protected abstract MapView getMapView();

    protected AMap aMap() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "14")) {
            // Caches the map on the first call. While mapView is null it returns null without
            // caching, so a later call can still pick the map up.
            if (aMap == null) {
                aMap = mapView == null ? null : mapView.getMap();
            }
            return aMap;
        } else {
            return (AMap) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
    }

    protected void startLocate() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "15")) {
            // Requests a fresh fix with this activity as the listener; results arrive in
            // onMapLocationSuccess or onMapLocationFailed.
            LocationSdk.INSTANCE.getLocationClient().startLocationWithNoCache(CinemaAmapBaseActivity.this);
        } else {
            surgeon.surgeon$dispatch("15", new Object[]{this});
        }
    }

    protected abstract void onUserLocationUpdated(AMapLocation result);

    protected abstract View onCreateInfoWindow(final Marker marker);

    /**
     * Returning null selects the default scale-in and fade-out transition built in onMapLoaded.
     */
    protected abstract LayoutTransition onCreateInfoWindowAnimate();

    protected Marker getCurrentMarker() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "9")) {
            return currentMarker;
        } else {
            return (Marker) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
    }

    protected void setCurrentMarker(Marker mk) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "8")) {
            this.currentMarker = mk;
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, mk});
        }
    }

    protected abstract void onInfoWindowClicked(final Marker marker);
}
