/*
 * Adds view binding and main-thread dispatch to PoiListFragment. In onCreate, this instance's
 * notifier is made current while init_ registers the fragment as its own view-change listener, and
 * the previous notifier is restored afterwards. onCreateView keeps the inflated root, and
 * onViewCreated fires the notifier so onViewChanged can find and assign the parent's view fields.
 * Each list and map update override posts the parent's version to the UI thread, so background
 * callers can call it directly.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUFrameLayout;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.apmap.AdapterMapView;
import com.alipay.mobile.beelocationpicker.R;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import org.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint({ "DisplayMetricsDetector", "DeprecatedSdkApiDetector" })
public final class PoiListFragment_
    extends PoiListFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be restored once
        // super.onCreate has run and registration does not leak into other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView has stored a root, every lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fallback layout is inflated only when the parent supplies no view. attachToRoot
            // is false because the fragment manager adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_poi_list, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the view fields are still unassigned while
        // that parent method runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in contentView_ and cast to its declared type. An id missing
        // from the layout leaves the field null, and a view of another type throws
        // ClassCastException.
        mLayoutMapContainer = ((AUFrameLayout) hasViews.internalFindViewById(R.id.map_container));
        listView = ((AUListView) hasViews.internalFindViewById(R.id.poi_list));
        searchBar = ((AUSearchBar) hasViews.internalFindViewById(R.id.search_bar));
        mPrivacyCloseBtn = ((AUIconView) hasViews.internalFindViewById(R.id.privacy_close));
        mMapView = ((AdapterMapView) hasViews.internalFindViewById(R.id.map_200));
        titleBar = ((AUTitleBar) hasViews.internalFindViewById(R.id.title_bar));
        mIVMyLocation = ((AUImageView) hasViews.internalFindViewById(R.id.map_my_location));
        mPrivacyBar = ((LinearLayout) hasViews.internalFindViewById(R.id.privacy_bar));
    }

    @Override
    public void finishRefresh() {
        // Every override below follows this pattern: the parent method runs later on the main
        // thread through UiThreadExecutor with an empty task id and no delay, so the call returns
        // before the work is done. Tasks posted in order run in that order.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.finishRefresh();
            }

        }
        , 0);
    }

    @Override
    public void addOrUpdateCenterMarker(final double latitude, final double longitude) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateCenterMarker(latitude, longitude);
            }

        }
        , 0);
    }

    @Override
    public void queryNearbyLocationsAndShowFooter(final boolean showFooter) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.queryNearbyLocationsAndShowFooter(showFooter);
            }

        }
        , 0);
    }

    @Override
    public void getKeyWordToSearch() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.getKeyWordToSearch();
            }

        }
        , 0);
    }

    @Override
    public void addOrUpdateLocatedCityHeader(final String cityName, final ReGeocodeResult reGeocodeResult) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateLocatedCityHeader(cityName, reGeocodeResult);
            }

        }
        , 0);
    }

    @Override
    public void updateList(final List<PoiItem> pois, final boolean init) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.updateList(pois, init);
            }

        }
        , 0);
    }

    @Override
    public void addOrUpdateMyLocationMarker(final double latitude, final double longitude) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateMyLocationMarker(latitude, longitude);
            }

        }
        , 0);
    }

    @Override
    public void addOrUpdateCurrLocationHeader(final PoiItem poiItem) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateCurrLocationHeader(poiItem);
            }

        }
        , 0);
    }

}
