package com.alipay.mobile.beehive.poiselect.ui;

import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUFrameLayout;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.apmap.AdapterMapView;
import com.alipay.mobile.beehive.poiselect.adapter.PoiListAdapter;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The place list page: a map (with the centre and my-location markers) over the list of nearby places, a search bar
 * and a privacy bar. PoiListFragment_ binds the views and runs the UI updates on the main thread. No map renderer or
 * place search is part of this build: the map shows nothing and the list only shows places handed to updateList.
 */
public class PoiListFragment extends BasePoiFragment {
    protected AUFrameLayout mLayoutMapContainer;
    protected AUListView listView;
    protected AUSearchBar searchBar;
    protected AUIconView mPrivacyCloseBtn;
    protected AdapterMapView mMapView;
    protected AUTitleBar titleBar;
    protected AUImageView mIVMyLocation;
    protected LinearLayout mPrivacyBar;

    private final List<PoiItem> items = new ArrayList<PoiItem>();
    private PoiListAdapter adapter;

    /** A place picked on the search page, sent back to this page with its keyword (event "EVENT_POI_LOAD_SEARCH"). */
    public static class LoadData {
        public PoiItem mSearchItem;
        public String mSearchKeyword;
    }

    public void finishRefresh() {
    }

    public void addOrUpdateCenterMarker(double latitude, double longitude) {
    }

    public void addOrUpdateMyLocationMarker(double latitude, double longitude) {
    }

    public void queryNearbyLocationsAndShowFooter(boolean showFooter) {
    }

    public void getKeyWordToSearch() {
    }

    public void addOrUpdateLocatedCityHeader(String cityName, ReGeocodeResult reGeocodeResult) {
    }

    public void addOrUpdateCurrLocationHeader(PoiItem poiItem) {
    }

    /** Shows the places; init replaces the list, otherwise they are appended. */
    public void updateList(List<PoiItem> pois, boolean init) {
        if (init) {
            items.clear();
        }
        if (pois != null) {
            items.addAll(pois);
        }
        if (listView == null || getActivity() == null) {
            return;
        }
        if (adapter == null) {
            adapter = new PoiListAdapter(getActivity(), items, true);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
