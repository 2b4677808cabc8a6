/*
 * Runs a paged search for a SearchPresenter: it refreshes, requests pages, normalizes results and
 * decides whether more pages exist. While a load is in flight, doRefresh queues a delayed retry
 * message on the presenter's handler; otherwise it resets state and starts a refresh.
 * realRequestData then calls SearchPresenter.requestSearch, waiting on a location attempt for page
 * 1 and switching the presenter's searchType between ALL and FEED by page. convertData fills an
 * empty sortList from whichever result lists are non-empty. hasMore and isDataEmpty judge paging
 * and emptiness from the same five lists, and the presenter's keyword, searchType and coordinates
 * are mutable state shared with it.
 */
package com.taobao.movie.android.app.presenter.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.SearchResult;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.LocationInfo2;
import unnamed.LocationSdk;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

public class CommonSearchPresenter$2 extends LceeDefaultPresenter<ICommonSearchView>.LceeStartPagedDefaultMtopUseCase<SearchResult> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Presenter whose fields and handler this use case reads and changes; the constructor also
     * uses it as the enclosing instance for the base use case.
     */
    final SearchPresenter presenter;

    CommonSearchPresenter$2(SearchPresenter searchPresenter, Context context) {
        searchPresenter.super(context);
        this.presenter = searchPresenter;
    }

    /**
     * Returns false when the refresh is deferred; otherwise it returns the base class's result.
     */
    @Override
    public boolean doRefresh() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        if (this.isLoading) {
            // a search is still running: retry with the current keyword after a short delay
            int i = SearchPresenter.INITIAL_PAGE;
            Logger4.log("a", StringBuilderUtil2.newBuilder("delaysearch:").append(this.presenter.searchType).append(",").append(this.presenter.keyword).toString());
            // Pending what=1 messages are removed first, so repeated calls while loading leave a
            // single retry, due 500 ms after the last call.
            SearchPresenter.getHandler(this.presenter).removeMessages(1);
            Message obtain = Message.obtain();
            obtain.what = 1;
            Bundle bundle = new Bundle();
            // The bundle carries the keyword as it was at this call.
            bundle.putString("keyword", this.presenter.keyword);
            obtain.setData(bundle);
            SearchPresenter.getHandler(this.presenter).sendMessageDelayed(obtain, 500L);
            return false;
        }
        // Cancels any queued retry, since this refresh searches with the current keyword.
        SearchPresenter.getHandler(this.presenter).removeMessages(1);
        int i2 = SearchPresenter.INITIAL_PAGE;
        Logger4.log("a", StringBuilderUtil2.newBuilder("dosearch:").append(this.presenter.searchType).append(",").append(this.presenter.keyword).toString());
        // Loading and data flags are cleared before the base refresh runs.
        this.isLoading = false;
        this.hasData = false;
        if (this.presenter.isViewAttached()) {
            ((ICommonSearchView) this.presenter.getView()).updateOnRefreshStart();
        }
        return super.doRefresh();
    }

    @Override
    protected void realRequestData(final int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
        } else if (i == 1) {
            if (TextUtils.equals("FEED", this.presenter.searchType)) {
                this.presenter.searchType = "ALL";
            }
            // the first page is requested once a location is known or locating has failed
            LocationSdk.INSTANCE.getLocationService().startLocation(new LocateGpsPicListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLocationSuccess(LocationInfo2 locationInfo) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, locationInfo});
                        return;
                    }
                    SearchPresenter searchPresenter = CommonSearchPresenter$2.this.presenter;
                    // Coordinates are stored on the presenter before requestSearch runs for page
                    // i.
                    searchPresenter.latitude = locationInfo.latitude;
                    searchPresenter.longitude = locationInfo.longitude;
                    SearchPresenter.requestSearch(searchPresenter, i);
                }

                @Override
                public void onFailed(int i2, String str) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i2), str});
                    } else {
                        // Page i is still requested; latitude and longitude keep whatever values
                        // the presenter already held.
                        SearchPresenter.requestSearch(CommonSearchPresenter$2.this.presenter, i);
                    }
                }
            }, 1200L);
        } else {
            if (TextUtils.equals("ALL", this.presenter.searchType)) {
                this.presenter.searchType = "FEED";
            }
            SearchPresenter.requestSearch(this.presenter, i);
        }
    }

    @Override
    protected SearchResult convertData(SearchResult searchResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (SearchResult) iSurgeon.surgeon$dispatch("2", new Object[]{this, searchResult});
        } else if (searchResult == null) {
            return searchResult;
        } else {
            // setFilter receives the traceId of every non-null result, before sortList is touched.
            this.presenter.setFilter(searchResult.traceId);
            // Only a null or empty sortList is rebuilt, so a non-empty order from the response is
            // kept. The fallback order is fixed as SHOW, CINEMA, ARTISTE, FEED, PERFORMANCE; a
            // result with only cinemas and feeds gets [CINEMA, FEED].
            if (CollectionUtils6.isEmpty(searchResult.sortList)) {
                if (searchResult.sortList == null) {
                    // Capacity 3 is only the starting size; up to five entries can be added.
                    searchResult.sortList = new ArrayList<>(3);
                }
                if (!CollectionUtils6.isEmpty(searchResult.showList)) {
                    searchResult.sortList.add("SHOW");
                }
                if (!CollectionUtils6.isEmpty(searchResult.cinemaList)) {
                    searchResult.sortList.add("CINEMA");
                }
                if (!CollectionUtils6.isEmpty(searchResult.artisteList)) {
                    searchResult.sortList.add("ARTISTE");
                }
                if (!CollectionUtils6.isEmpty(searchResult.feedList)) {
                    searchResult.sortList.add("FEED");
                }
                if (!CollectionUtils6.isEmpty(searchResult.performanceList)) {
                    searchResult.sortList.add("PERFORMANCE");
                }
            }
            return searchResult;
        }
    }

    @Override
    protected boolean hasMore(boolean z, SearchResult searchResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z), searchResult})).booleanValue();
        }
        // A null result or an empty target yields false. target is matched by substring, and the
        // first matching list with 10 or more items returns true. For example, target ALL with 12
        // feed items yields true, while ALL with 9 feed items and 9 performances yields false,
        // since ALL matches only the feed and performance checks.
        if (!(searchResult == null || TextUtils.isEmpty(searchResult.target))) {
            if (searchResult.target.contains("CINEMA") && !CollectionUtils6.isEmpty(searchResult.cinemaList) && searchResult.cinemaList.size() >= 10) {
                return true;
            }
            if (searchResult.target.contains("SHOW") && !CollectionUtils6.isEmpty(searchResult.showList) && searchResult.showList.size() >= 10) {
                return true;
            }
            if (searchResult.target.contains("ARTISTE") && !CollectionUtils6.isEmpty(searchResult.artisteList) && searchResult.artisteList.size() >= 10) {
                return true;
            }
            if ((searchResult.target.contains("FEED") || searchResult.target.contains("ALL")) && !CollectionUtils6.isEmpty(searchResult.feedList) && searchResult.feedList.size() >= 10) {
                return true;
            }
            if ((searchResult.target.contains("PERFORMANCE") || searchResult.target.contains("ALL")) && !CollectionUtils6.isEmpty(searchResult.performanceList) && searchResult.performanceList.size() >= 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isDataEmpty(SearchResult searchResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this, searchResult})).booleanValue();
        } else if (searchResult == null) {
            this.hasMore = false;
            return true;
        } else if (!CollectionUtils6.isEmpty(searchResult.showList)) {
            return false;
        } else {
            if (!CollectionUtils6.isEmpty(searchResult.cinemaList)) {
                return false;
            }
            if (!CollectionUtils6.isEmpty(searchResult.artisteList)) {
                return false;
            }
            if (!CollectionUtils6.isEmpty(searchResult.feedList)) {
                return false;
            }
            if (!CollectionUtils6.isEmpty(searchResult.performanceList)) {
                return false;
            }
            this.hasMore = false;
            return true;
        }
    }
}
