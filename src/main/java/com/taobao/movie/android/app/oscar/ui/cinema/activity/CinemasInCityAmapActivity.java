/*
 * Shows a city's cinemas as markers on an AMap map, slides up an info card for the chosen cinema,
 * and opens that cinema's schedule page when the card or its info window is tapped.
 * CinemasAmapPresenter is built in onCreate from the intent extras and asked to refresh once the
 * map view exists. It also receives each location fix and calls back through ICinemasAmapView to
 * rebuild markers, move the user marker, fit bounds, zoom, and switch between loading, content,
 * empty and error states. Selection lives in currentMarker and makerList, which are inherited from
 * CinemaAmapBaseActivity. Almost every method first asks InstrumentAPI.support about its own id;
 * when the ISurgeon handler supports it, the receiver and arguments go to surgeon$dispatch and the
 * normal body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.taobao.movie.android.app.presenter.cinema.ICinemasAmapView;
import com.taobao.movie.android.app.ui.cinema.view.CardCinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.statemanager.manager.StateEventListener;

import java.util.List;

import unnamed.CinemasAmapPresenter;
import unnamed.FestivalDateFormatter;
import unnamed.StateViewController;
import unnamed.ToastHelper2;

public class CinemasInCityAmapActivity extends CinemaAmapBaseActivity implements ICinemasAmapView {
    /**
     * Handler checked at the top of each method; when it is null or does not support a method's
     * id, that method runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Card item bound to the selected cinema; created on the first selection and then reused by
     * calling setData again.
     */
    private CinemaInPageItem cinemaItem;
    private CinemasAmapPresenter presenter;
    /**
     * Becomes true the first time the locate button is tapped and is never set back, so later
     * location results are passed to the presenter as user-requested.
     */
    private boolean isUserLocate = false;
    private View largeView;
    private View smallView;
    private View locateView;
    private View controlView;
    /**
     * Root of the info card, taken from the inflate call with attachToRoot true, so it is the
     * oscar_cinema_list_map_info container itself rather than the inflated item layout.
     */
    private View infoView;
    private CinemaInPageItem.ViewHolder viewHolder;
    /**
     * Non-null only while a show or hide slide is running; each end listener clears it, and a new
     * slide cancels the old one first.
     */
    private ValueAnimator infoViewAnimator;

    /**
     * Fills and shows the info card for a marker whose attached object is a PageCinameMo; a marker
     * with no object leaves the card untouched.
     */
    private void updateCinemaMapInfo(@NonNull final Marker marker) {
        PageCinameMo pageCinameMo;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, marker});
        } else if ((pageCinameMo = (PageCinameMo) marker.getObject()) != null) {
            // The info panel is inflated lazily on first use
            if (this.cinemaItem == null) {
                this.cinemaItem = new CardCinemaInPageItem(pageCinameMo);
                this.infoView = getLayoutInflater().inflate(this.cinemaItem.getLayoutId(), (ViewGroup) findViewById(R.id.oscar_cinema_list_map_info), true);
                // The item layout's padding view is hidden because the card floats over the map
                // instead of sitting in a list.
                this.infoView.findViewById(R.id.padding_View).setVisibility(View.GONE);
                this.viewHolder = new CinemaInPageItem.ViewHolder(this.infoView);
                // The debounced click reads the current marker at click time, so after a new
                // selection the same listener opens the newly chosen cinema.
                this.infoView.setOnClickListener(new DebounceClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClicked(View view) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        CinemasInCityAmapActivity cinemasInCityAmapActivity = CinemasInCityAmapActivity.this;
                        cinemasInCityAmapActivity.gotoCinemaSchedule(cinemasInCityAmapActivity.getCurrentMarker());
                    }
                });
            }
            // The slide-in starts before the data is bound, so a first show animates the card from
            // wherever its translation currently is.
            showCinemaMapInfo();
            this.cinemaItem.setData(pageCinameMo);
            this.cinemaItem.onBindViewHolder(this.viewHolder);
        }
    }

    /**
     * Opens ScheduleListRootActivity for the marker's cinema, carrying the incoming intent extras
     * plus the cinema fields and the presenter's page parameters; null markers and markers without
     * a PageCinameMo do nothing.
     */
    private void gotoCinemaSchedule(Marker marker) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, marker});
        } else if (marker != null && (marker.getObject() instanceof PageCinameMo)) {
            PageCinameMo pageCinameMo = (PageCinameMo) marker.getObject();
            if (pageCinameMo != null) {
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                // A null cinemaId is sent as an empty string, so the key is always present for the
                // schedule page.
                extras.putString("KEY_CINEMA_ID", pageCinameMo.cinemaId == null ? "" : pageCinameMo.cinemaId.toString());
                extras.putString("cinemaname", pageCinameMo.cinemaName);
                extras.putLong("KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME", pageCinameMo.scheduleCloseTime.intValue());
                extras.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", pageCinameMo.alwaysGO);
                CinemasPageParams pageParams = this.presenter.getPageParams();
                if (pageParams != null) {
                    if (pageParams.showDate != 0) {
                        // showDate is in seconds and the formatter takes milliseconds, hence the
                        // multiplication by 1000; a showDate of 0 means no date is set, and the
                        // key is omitted.
                        extras.putString("KEY_OSCAR_CINEMA_DATE", FestivalDateFormatter.getInstance().getFestivalOrDate(pageParams.showDate * 1000, false));
                    }
                    extras.putString("KEY_MOVIE_ID", pageParams.showId);
                    extras.putLong("KEY_ACTIVITY_ID", pageParams.activityId);
                    extras.putString("KEY_ACTIVITY_TYPE", pageParams.activityType);
                    extras.putString("presalecode", pageParams.presaleCode);
                    extras.putString("couponid", pageParams.coupon);
                    extras.putBoolean("jump_from_yueying", pageParams.isDateFlow);
                }
                Intent intent = new Intent();
                intent.putExtras(extras);
                intent.setClass(this, ScheduleListRootActivity.class);
                startActivity(intent);
                // The click event records the cinema id, or an empty string when the id is null,
                // matching the value put in KEY_CINEMA_ID.
                String[] strArr = new String[2];
                strArr[0] = "cinemaId";
                strArr[1] = pageCinameMo.cinemaId != null ? pageCinameMo.cinemaId.toString() : "";
                onUTButtonClick("MapViewCinemaClick", strArr);
            }
        }
    }

    /**
     * Slides the info card down by its own height and then makes it invisible; before the card
     * exists, nothing happens.
     */
    private void hideCinemaMapInfo() {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = true;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (this.infoView != null) {
            ValueAnimator valueAnimator = this.infoViewAnimator;
            if (valueAnimator != null) {
                z = false;
            }
            // Stops any running show slide before starting this one, so two animators never write
            // translationY at the same time.
            if (!z) {
                valueAnimator.cancel();
            }
            // Starts from the current translation, so a slide interrupted halfway continues from
            // there; with height 300 and a show stopped at 150, the card moves from 150 to 300.
            this.infoViewAnimator = ObjectAnimator.ofFloat(this.infoView.getTranslationY(), this.infoView.getHeight());
            this.infoViewAnimator.setDuration(200L);
            this.infoViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator2) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, valueAnimator2});
                        return;
                    }
                    // Locate and zoom controls are moved by the same offset as the card, so they
                    // rise and fall with it instead of being covered.
                    float floatValue = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
                    CinemasInCityAmapActivity.this.infoView.setTranslationY(floatValue);
                    CinemasInCityAmapActivity.this.locateView.setTranslationY(floatValue);
                    CinemasInCityAmapActivity.this.controlView.setTranslationY(floatValue);
                }
            });
            this.infoViewAnimator.addListener(new AnimatorListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationEnd(Animator animator) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, animator});
                        return;
                    }
                    // Clearing the field here marks that no slide is running, so the next show or
                    // hide skips the cancel.
                    CinemasInCityAmapActivity.this.infoViewAnimator = null;
                    CinemasInCityAmapActivity.this.infoView.setVisibility(View.INVISIBLE);
                }
            });
            this.infoViewAnimator.start();
        }
    }

    /**
     * Makes the card visible and slides it back to translation 0 over 200 ms, moving the controls
     * with it.
     */
    private void showCinemaMapInfo() {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = true;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
        } else if (this.infoView != null) {
            ValueAnimator valueAnimator = this.infoViewAnimator;
            if (valueAnimator != null) {
                z = false;
            }
            // On a started animator, cancel also fires onAnimationEnd, so a running hide's end
            // listener runs here and sets the card INVISIBLE; the VISIBLE call below must come
            // after this cancel.
            if (!z) {
                valueAnimator.cancel();
            }
            this.infoView.setVisibility(View.VISIBLE);
            // From a hidden card of height 300, the value runs from 300 to 0 over 200 ms; from a
            // half-hidden card at 150, it runs from 150 to 0.
            this.infoViewAnimator = ObjectAnimator.ofFloat(this.infoView.getTranslationY(), 0.0f);
            this.infoViewAnimator.setDuration(200L);
            this.infoViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator2) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, valueAnimator2});
                        return;
                    }
                    float floatValue = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
                    CinemasInCityAmapActivity.this.infoView.setTranslationY(floatValue);
                    CinemasInCityAmapActivity.this.locateView.setTranslationY(floatValue);
                    CinemasInCityAmapActivity.this.controlView.setTranslationY(floatValue);
                }
            });
            this.infoViewAnimator.addListener(new AnimatorListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationEnd(Animator animator) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, animator});
                        return;
                    }
                    // Unlike the hide slide, the end listener only clears the animator field;
                    // visibility was already set to VISIBLE before the slide started.
                    CinemasInCityAmapActivity.this.infoViewAnimator = null;
                }
            });
            this.infoViewAnimator.start();
        }
    }

    /**
     * Sets up the title bar with an icon-font back button that acts like the system back key and a
     * fixed title; a null bar is skipped.
     */
    private void initTitle(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mTitleBar});
        } else if (mTitleBar != null) {
            mTitleBar.setType(2);
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    CinemasInCityAmapActivity.this.onBackPressed();
                }
            });
            mTitleBar.setTitle("影院地图");
        }
    }

    /**
     * Marks the next location result as user-requested, logs the tap and starts a new location
     * fix.
     */
    private void onLocateClicked(View view) {
        this.isUserLocate = true;
        onUTButtonClick("User_Locate");
        startLocate();
    }

    private void onZoomInClicked(View view) {
        zoomIn();
    }

    private void onZoomOutClicked(View view) {
        zoomOut();
    }

    /**
     * Layout that holds the map, the info-card container and the locate and zoom controls looked
     * up below.
     */
    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinema_activity_cinemalist_amap;
    }

    @Override
    protected MapView getMapView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (MapView) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return (MapView) findViewById(R.id.oscar_cinema_list_map);
    }

    /**
     * Binds the locate and zoom buttons to their handlers and configures the title bar; every view
     * looked up here must exist in the layout, or the listener calls fail.
     */
    @Override
    protected void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.locateView = findViewById(R.id.oscar_cinema_list_map_locate);
        this.largeView = findViewById(R.id.oscar_cinema_list_map_large);
        this.smallView = findViewById(R.id.oscar_cinema_list_map_small);
        this.controlView = findViewById(R.id.oscar_cinema_list_map_control);
        this.locateView.setOnClickListener(this::onLocateClicked);
        this.largeView.setOnClickListener(this::onZoomInClicked);
        this.smallView.setOnClickListener(this::onZoomOutClicked);
        initTitle(getTitleBar());
    }

    /**
     * Returns null, so this activity supplies no custom AMap info window; cinema details are shown
     * in the sliding card instead.
     */
    @Override
    protected View onCreateInfoWindow(Marker marker) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (View) surgeon.surgeon$dispatch("13", new Object[]{this, marker});
        }
        return null;
    }

    @Override
    protected LayoutTransition onCreateInfoWindowAnimate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (LayoutTransition) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return null;
    }

    /**
     * Creates the presenter from the intent extras and attaches this view before any map callback
     * can ask it to refresh.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setUTPageName("Page_MVCinemaMapView");
        startExpoTrack(this);
        // Turns off the base class's info-window handling in favour of the sliding card.
        this.showInfoWindow = false;
        this.presenter = new CinemasAmapPresenter();
        this.presenter.initParam(getIntent().getExtras());
        this.presenter.attachView(this);
        // Retry actions in the state views, such as the network error view, trigger a new
        // presenter refresh.
        setStateEventListener(new StateEventListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onEventListener(String str, View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, str, view});
                    return;
                }
                CinemasInCityAmapActivity.this.onRefreshClick();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The presenter is detached after the base teardown; its detachView argument is false.
        super.onDestroy();
        this.presenter.detachView(false);
    }

    @Override
    protected void onInfoWindowClicked(Marker marker) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, marker});
            return;
        }
        gotoCinemaSchedule(marker);
    }

    /**
     * Does the same work as the three listeners bound in init, chosen by view id; any other id
     * does nothing.
     */
    public void onListAmapCustomBtnClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        if (R.id.oscar_cinema_list_map_locate == id) {
            this.isUserLocate = true;
            onUTButtonClick("User_Locate");
            startLocate();
        } else if (R.id.oscar_cinema_list_map_large == id) {
            zoomIn();
        } else if (R.id.oscar_cinema_list_map_small == id) {
            zoomOut();
        }
    }

    /**
     * A tap on empty map hides the card and clears the selection; with nothing selected, the tap
     * is ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, latLng});
        } else if (this.currentMarker != null) {
            hideCinemaMapInfo();
            setCurrentMarker(null);
        }
    }

    /**
     * First data load: shows a blocking progress dialog, asks the presenter for cinemas, and
     * starts locating the user at the same time.
     */
    @Override
    protected void onMapViewCreated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            showProgressDialog("");
            this.presenter.refresh();
            startLocate();
        }
    }

    /**
     * Logs a red-dot click only when a different cinema marker is tapped, then lets the base class
     * react and refreshes the card; returning true tells the map the click was handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        PageCinameMo pageCinameMo;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Boolean) surgeon.surgeon$dispatch("14", new Object[]{this, marker})).booleanValue();
        }
        // Tapping the already selected marker, a null marker, or one without a PageCinameMo skips
        // the analytics event.
        if (!(marker == this.currentMarker || marker == null || !(marker.getObject() instanceof PageCinameMo) || (pageCinameMo = (PageCinameMo) marker.getObject()) == null)) {
            String[] strArr = new String[2];
            strArr[0] = "cinemaId";
            strArr[1] = pageCinameMo.cinemaId == null ? "" : pageCinameMo.cinemaId.toString();
            onUTButtonClick("MapViewRedDotClick", strArr);
        }
        super.onMarkerClick(marker);
        if (marker != null) {
            updateCinemaMapInfo(marker);
        }
        return true;
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
            return;
        }
        this.presenter.refresh();
    }

    /**
     * Passes each location fix to the presenter together with a flag that is true for automatic
     * locating and false once the user has tapped the locate button.
     */
    @Override
    protected void onUserLocationUpdated(AMapLocation aMapLocation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, aMapLocation});
        } else {
            this.presenter.onLocationResult(aMapLocation, !this.isUserLocate);
        }
    }

    /**
     * Selects the marker whose attached PageCinameMo equals the given cinema by equals(); null
     * clears the selection, and a cinema with no matching marker leaves the selection unchanged.
     */
    @Override
    public void setCurrentCinema(PageCinameMo pageCinameMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, pageCinameMo});
            return;
        }
        if (pageCinameMo == null) {
            setCurrentMarker(null);
            return;
        }
        for (Marker marker : this.makerList) {
            if (pageCinameMo.equals(marker.getObject())) {
                setCurrentMarker(marker);
                return;
            }
        }
    }

    /**
     * Swaps the old selection back to the normal icon and z-index, gives the new one the selected
     * icon and a higher z-index, and fills the card. A repeated selection is ignored, as is a
     * non-null marker with no attached object.
     */
    @Override
    protected void setCurrentMarker(Marker marker) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, marker});
        } else if (this.currentMarker != marker && (marker == null || marker.getObject() != null)) {
            Marker marker2 = this.currentMarker;
            if (marker2 != null) {
                marker2.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cinema_marker_normal));
                this.currentMarker.setZIndex(CinemaAmapBaseActivity.Z_INDEX_NORMAL);
            }
            this.currentMarker = marker;
            Marker marker3 = this.currentMarker;
            if (marker3 != null) {
                marker3.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cinema_marker_selected));
                this.currentMarker.setZIndex(CinemaAmapBaseActivity.Z_INDEX_SELECTED);
            }
            // Clearing the selection does not hide the card here; onMapClick calls
            // hideCinemaMapInfo itself before clearing.
            if (marker != null) {
                updateCinemaMapInfo(marker);
            }
        }
    }

    /**
     * After the base setup, the camera starts at zoom 9.5, a city-wide view; startZoomAnimation
     * later zooms in to 13.5.
     */
    @Override
    protected void setupAmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.setupAmap();
        aMap().moveCamera(CameraUpdateFactory.zoomTo(9.5f));
    }

    /**
     * Switches to the core content state and closes the progress dialog; both parameters are
     * ignored.
     */
    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, z, obj});
            return;
        }
        showState("CoreState");
        dismissProgressDialog();
    }

    /**
     * An empty result leaves the map as it is, shows a toast pointing the user to the cinema list,
     * and closes the progress dialog.
     */
    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this});
            return;
        }
        ToastHelper2.showToast(0, "所有影院都没有场次啦~去影院列表刷新看看吧!", false);
        dismissProgressDialog();
    }

    /**
     * A network failure code shows the network error state with retry; any other code builds an
     * error state from the secondary code and the message.
     */
    @Override
    public void showError(boolean z, int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, z, i, i2, str});
            return;
        }
        dismissProgressDialog();
        if (i == BizResponseType.NET_WORK_ERROR.getCode()) {
            showState("NetErrorState");
        } else {
            showState(StateViewController.buildErrorState(this, i2, str));
        }
    }

    /**
     * The progress dialog is shown whether or not the argument is true.
     */
    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, z});
            return;
        }
        showProgressDialog("");
    }

    /**
     * Centres the camera on the given latitude and longitude while animating the zoom from its
     * current level to 13.5. The animation waits 200 ms, then runs for 400 ms; from the initial
     * 9.5 it passes 11.5 halfway under the default symmetric easing.
     */
    @Override
    public void startZoomAnimation(double d, double d2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, d, d2});
            return;
        }
        final float f = aMap().getCameraPosition().zoom;
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(f, 13.5f);
        ofFloat.setDuration(400L);
        ofFloat.setStartDelay(200L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                    return;
                }
                // Each frame re-centres on the same point at the new zoom, so the map zooms in
                // around that cinema or location rather than the old camera centre.
                CinemasInCityAmapActivity.this.aMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(d, d2), ((Float) valueAnimator.getAnimatedValue()).floatValue()));
            }
        });
        ofFloat.start();
    }

    /**
     * Replaces every cinema marker with new ones for the list: all markers except the user marker
     * are destroyed, and the user marker is put back first so it survives the rebuild.
     */
    @Override
    public void updateMakers(List<PageCinameMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, list});
            return;
        }
        for (Marker next : this.makerList) {
            if (next != this.userMarker) {
                next.destroy();
            }
        }
        this.makerList.clear();
        Marker marker = this.userMarker;
        if (marker != null) {
            this.makerList.add(marker);
        }
        for (PageCinameMo pageCinameMo : list) {
            // Cinemas whose coordinates fail the inChina check get no marker; the rest start with
            // the normal icon and z-index.
            if (inChina(pageCinameMo.latitude, pageCinameMo.longitude)) {
                Marker addMarker = aMap().addMarker(new MarkerOptions().position(new LatLng(pageCinameMo.latitude.doubleValue(), pageCinameMo.longitude.doubleValue())).title(pageCinameMo.cinemaName).snippet(pageCinameMo.address).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cinema_marker_normal)));
                // The PageCinameMo attached here is what selection, the card, setCurrentCinema and
                // the schedule jump all read back from the marker.
                addMarker.setObject(pageCinameMo);
                addMarker.setZIndex(CinemaAmapBaseActivity.Z_INDEX_NORMAL);
                this.makerList.add(addMarker);
            }
        }
    }

    /**
     * Animates the camera over 100 ms so the given bounds fit the map with 20 pixels of padding on
     * each side.
     */
    @Override
    public void updateUserBounds(LatLngBounds latLngBounds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, latLngBounds});
        } else {
            aMap().animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 20), 100L, null);
        }
    }

    /**
     * Creates the user marker on the first call, above the cinema markers and added to makerList
     * so rebuilds keep it; later calls only move it to the new position.
     */
    @Override
    public void updateUserMark(double d, double d2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, d, d2});
            return;
        }
        Marker marker = this.userMarker;
        if (marker == null) {
            this.userMarker = aMap().addMarker(new MarkerOptions().position(new LatLng(d, d2)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_marker)));
            this.userMarker.setZIndex(CinemaAmapBaseActivity.Z_INDEX_USER);
            this.makerList.add(this.userMarker);
            return;
        }
        marker.setPosition(new LatLng(d, d2));
    }

    /**
     * Returns this activity as the host for the presenter.
     */
    @Override
    public Activity getActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (Activity) surgeon.surgeon$dispatch("26", new Object[]{this});
        }
        return this;
    }
}
