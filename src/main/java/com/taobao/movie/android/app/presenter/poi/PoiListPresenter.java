/*
 * Drives a place-search screen with map POI search. Each text change runs a new query from page 0,
 * and `refresh` first obtains a location fix and then searches. A `SearchCase` holds the query,
 * page number and `hasMoreResults` flag shared by `search`, `loadNextPage` and the result callback
 * `onPoiSearched`, which pushes results to the view. `searchCase` is only created in
 * `onViewContentInited`, so text events, `loadMore`, `hasMore` and `refresh` need that call first.
 * The location in `latLonPoint` centres every search bound.
 */
package com.taobao.movie.android.app.presenter.poi;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.LocationInfo2;
import unnamed.LocationSdk;
import unnamed.Logger;

public class PoiListPresenter extends LceeDefaultPresenter<IPoiListView> implements TextWatcher, TextView.OnEditorActionListener {
    private static final String TAG = "PoiListPresenter";
    /**
     * Owns one `PoiSearch` registered with itself as listener, so each asynchronous query reports
     * back through `onPoiSearched` on this instance.
     */
    public class SearchCase implements PoiSearch.OnPoiSearchListener {
        private PoiSearch poiSearch;
        protected int pageNum = 0;
        private PoiSearch.Query query;
        protected boolean hasMoreResults;
        private String keyword;

        public SearchCase(Context context) {
            hasMoreResults = false;
            try {
                // If construction throws, `poiSearch` stays null and every later search call is
                // skipped by the null checks.
                poiSearch = new PoiSearch(context, null);
                poiSearch.setOnPoiSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }

        private boolean isSearchEnabled(){
            // Searching runs only when the config value is exactly "true"; a missing key falls
            // back to "false".
            String configCenterString = ConfigUtil.getConfigCenterString("poiSearchEnable", "false");
            return "true".equals(configCenterString);
        }

        /**
         * Returns true whenever more pages are expected, even if the search switch is off and no
         * request is sent.
         */
        public boolean loadNextPage() {
            if(!hasMoreResults){
                return false;
            }
            pageNum++;
            query.setPageNum(pageNum);
            //查询下一页数据
            if (poiSearch != null && isSearchEnabled()) {
                poiSearch.searchPOIAsyn();
            }
            return true;
        }

        /**
         * An empty keyword lists nearby places of the configured `poiTypes` within 5000 m; any
         * other keyword drops the type filter and uses a very large radius.
         */
        public void search(String keyword){
            this.keyword = keyword;
            if(TextUtils.isEmpty(keyword)){
                query = new PoiSearch.Query(keyword, poiTypes, null);
                if(poiSearch != null) {
                    poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000));
                }
            } else {
                query = new PoiSearch.Query(keyword, null, null);
                if(poiSearch != null) {
                    poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 500000000));
                }
            }
            query.setPageSize(50);// 设置每页最多返回多少条poiitem
            // Every new keyword restarts paging at page 0, discarding the previous paging
            // position.
            pageNum = 0;
            query.setPageNum(pageNum);//设置查询页码

            if(poiSearch != null) {
                poiSearch.setQuery(query);
            }

            // More results are assumed until the first response shows a short page.
            hasMoreResults = true;
            //查询第一页数据
            if (poiSearch != null && isSearchEnabled()) {
                poiSearch.searchPOIAsyn();
            }

            if(isViewAttached()){
                getView().showLoadingView(false);
            }
        }

        public boolean hasMoreResults(){
            return hasMoreResults;
        }

        public void updateLocation(final double lat, final double lng) {
            latLonPoint = new LatLonPoint(lat, lng);
            if(poiSearch != null) {
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000));
            }
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            // `poiResult.getPois()` is dereferenced here, so a null result would throw before any
            // other handling.
            Logger.log(TAG, "onPoiSearched:" + rCode + "," + poiResult + "," + poiResult.getPois().size());
            ArrayList<PoiItem> data = new ArrayList<PoiItem>(poiResult.getPois());
            // 如果搜索数据为空
            if (CollectionUtils.isEmpty(data)) {
                hasMoreResults = false;
                if(isViewAttached()){
                    getView().showEmpty();
                }
                return;
            }

            // A page holding the full page size of 50 suggests another page; for example 50 items
            // gives true and 37 gives false.
            if(data.size() >= 50){
                hasMoreResults = true;
            }else{
                hasMoreResults = false;
            }

            // Only the first page of the keyword-less nearby list gets reordering and a city row.
            if(pageNum == 0 && TextUtils.isEmpty(keyword)){
                boolean cityItemInList = false;
                // The city name is taken from the first result before any reordering.
                PoiItem cityItem = data.get(0);
                // 将当前选中地址移到第一位
                PoiItem selected = null;
                // The POI passed in through `initParam` is moved to the top: the matching result
                // by title, or the passed item itself if none matches.
                if(currentPoi != null && !TextUtils.isEmpty(currentPoi.getTitle())){
                    for(PoiItem item : data){
                        if(TextUtils.equals(currentPoi.getTitle(), item.getTitle())){
                            selected = item;
                            break;
                        }
                    }
                    if(selected == null){
                        selected = currentPoi;
                    }
                    data.remove(selected);
                    data.add(0, selected);
                    cityItemInList = true;
                }

                // A city row is prepended unless the selected item already carries the city's
                // name. Example: results [A in city X, B] with current title "B" become [B, A],
                // and then [X, B, A].
                if(!cityItemInList || !TextUtils.equals(selected.getTitle(), cityItem.getCityName())){
                    cityItem = new PoiItem("citypoiitem", latLonPoint, cityItem.getCityName(), null);
                    data.add(0, cityItem);
                }
            }

            if(isViewAttached()) {
                getView().showContentView(false, poiResult);
                getView().showPois(pageNum, currentPoi != null ? currentPoi.getTitle() : "", data);
            }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            Logger.log(TAG, "onPoiItemSearched:" + rCode + "," + poiItem);
        }
    }

    private PoiItem currentPoi;
    private LatLonPoint latLonPoint;
    private SearchCase searchCase;


    public PoiListPresenter() {
        // Field initialisers run before this body, so a non-empty configured value replaces the ""
        // default of `poiTypes`.
        String poiTypeStr = ConfigUtil.getConfigCenterString("poiTypes");
        if(!TextUtils.isEmpty(poiTypeStr)){
            poiTypes = poiTypeStr;
        }
    }

    @Override
    public boolean hasMore() {
        return searchCase.hasMoreResults();
    }

    @Override
    public void initParam(Bundle params) {
        super.initParam(params);
        // The current selection is read from the bundle under the `PoiItem` class name.
        currentPoi = params.getParcelable(PoiItem.class.getName());
    }

    public boolean loadMore() {
        return searchCase.loadNextPage();
    }

    private String poiTypes = "";

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if(isViewAttached()) {
                    getView().getEditorWord();
                    getView().hideSoftInput();
                }
                break;
        }
        // Returning false leaves the editor's default action handling in place.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Surrounding spaces are trimmed, so input made only of spaces runs the nearby type-based
        // search.
        final String text = s.toString().trim();
        if(isViewAttached()){
            if(!TextUtils.isEmpty(text)) {
                getView().showClean(true);
            }else{
                getView().showClean(false);
            }
        }
        // Each keystroke starts a fresh search with no debounce.
        searchCase.search(text);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        // `SearchCase` needs the activity context, so it can only be created once the view content
        // exists.
        searchCase = new SearchCase(getView().getActivity());
    }

    public void refresh() {
        // A successful fix moves the search centre and reruns the search with the editor's current
        // text.
        LocationSdk.INSTANCE.getLocationClient().startLocation(new LocateGpsPicListener() {
            @Override
            public void onLocationSuccess(LocationInfo2 loc) {
                searchCase.updateLocation(loc.latitude, loc.longitude);
                searchCase.search(getView().getEditorWord());
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                if(isViewAttached()) {
                    // On failure the error view is shown, and `latLonPoint` keeps its earlier
                    // value.
                    getView().showError(false, -1, -1, "没有获取到地理位置");
                }
            }
        }, 1200L);

    }

    @Override
    public void attachView(IPoiListView iPoiListView) {
        super.attachView(iPoiListView);
    }
}
