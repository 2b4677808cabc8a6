/*
 * Runs a keyword search across categories and pages its results for an ICommonSearchView. search
 * stores target and keyword and refreshes a paged use case. That refresh either retries 500 ms
 * later through the handler while a load is running, or reaches realRequestData. For page 1,
 * realRequestData first locates the device and then, as for later pages, calls requestPage to send
 * commonSearch with the use case as listener; replies pass through convertData, isDataEmpty and
 * hasMore. target, keyword, cityCode and the coordinates are shared fields read at send time, and
 * attachView must run first because it creates the service and the use case.
 */
package com.taobao.movie.android.app.presenter.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import unnamed.LocationInfo2;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.SearchResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CommonSearchPresenter extends LceeDefaultPresenter<ICommonSearchView> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Taken from the user's region in attachView and sent with every search.
     */
    protected String cityCode;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the presenter. It serves only the delayed retries posted by doRefresh.
     */
    private Handler handler = new Handler() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void handleMessage(Message msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                return;
            }
            super.handleMessage(msg);
            // Other message codes and a missing or empty keyword are ignored.
            if (msg.what == 1 && msg.getData() != null) {
                String keyword = msg.getData().getString("keyword");
                if (!TextUtils.isEmpty(keyword)) {
                    // The keyword comes from the message, but target is read from the field now,
                    // so a target changed while the retry waited is the one searched.
                    CommonSearchPresenter.this.search(CommonSearchPresenter.this.target, keyword);
                }
            }
        }
    };
    /**
     * Stays 0.0 until a page-1 location succeeds, and keeps its last value when a later location
     * fails; longitude behaves the same way.
     */
    public double latitude;
    protected String keyword;
    public double longitude;
    protected OscarExtService oscarService;
    /**
     * Null until attachView, so refresh, loadMore, hasMore or search called earlier dereference
     * null.
     */
    protected LceeDefaultPresenter<ICommonSearchView>.LceeStartPagedDefaultMtopUseCase<SearchResult> searchUseCase;
    /**
     * Category sent with each request; realRequestData switches between FEED and ALL depending on
     * the page.
     */
    protected String target;
    /**
     * Replaced by convertData with the traceId of each non-null reply.
     */
    protected String traceId;

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onViewContentInited();
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
    }

    @Override
    public void attachView(ICommonSearchView iCommonSearchView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, iCommonSearchView});
            return;
        }
        super.attachView(iCommonSearchView);
        this.oscarService = new OscarExtServiceImpl();
        this.cityCode = new RegionExtServiceImpl().getUserRegion().cityCode;
        this.searchUseCase = new LceeStartPagedDefaultMtopUseCase<SearchResult>(iCommonSearchView.getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean doRefresh() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
                }
                // isLoading is inherited from the use case. Each call made during a load removes
                // any waiting retry and posts a new one, so several keywords typed within 500 ms
                // leave one retry, carrying the latest keyword.
                if (this.isLoading) {
                    // a request is still running: retry the search a little later
                    LogUtil.logDetail("CommonSearchPresenter", "delaysearch:" + CommonSearchPresenter.this.target + "," + CommonSearchPresenter.this.keyword);
                    CommonSearchPresenter.this.handler.removeMessages(1);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", CommonSearchPresenter.this.keyword);
                    msg.setData(bundle);
                    CommonSearchPresenter.this.handler.sendMessageDelayed(msg, 500);
                    return false;
                }
                // Clearing here stops an earlier retry from running a second search after this
                // direct one.
                CommonSearchPresenter.this.handler.removeMessages(1);
                LogUtil.logDetail("CommonSearchPresenter", "dosearch:" + CommonSearchPresenter.this.target + "," + CommonSearchPresenter.this.keyword);
                this.isLoading = false;
                this.hasData = false;
                // The view is told only while attached; the base refresh runs either way.
                if (CommonSearchPresenter.this.isViewAttached()) {
                    CommonSearchPresenter.this.getView().updateOnRefreshStart();
                }
                return super.doRefresh();
            }

            @Override
            protected void realRequestData(final int page) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this, page});
                    return;
                }
                // Example: search("FEED", k) sends page 1 as ALL, then page 2 sets target back to
                // FEED and later pages keep it. A search started as ALL also continues as FEED
                // from page 2.
                if (page == 1) {
                    if (TextUtils.equals("FEED", CommonSearchPresenter.this.target)) {
                        CommonSearchPresenter.this.target = "ALL";
                    }
                    // Both callbacks end in requestPage, so page 1 is sent whether locating
                    // succeeds or fails. page is final so these callbacks can capture it.
                    LocationPicFactory.INSTANCE.createLocator().startLocation(new LocateGpsPicListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onLocationSuccess(LocationInfo2 locationInfoPic) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, locationInfoPic});
                                return;
                            }
                            // commonSearch takes longitude before latitude and requestPage passes
                            // latitude first, so each field holds the other coordinate.
                            CommonSearchPresenter.this.latitude = locationInfoPic.longitude;
                            CommonSearchPresenter.this.longitude = locationInfoPic.latitude;
                            CommonSearchPresenter.requestPage(CommonSearchPresenter.this, page);
                        }

                        @Override
                        public void onFailed(int i, String message) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, i, message});
                                return;
                            }
                            // Coordinates stay as they were, so the request carries the last
                            // successful location or 0.0.
                            CommonSearchPresenter.requestPage(CommonSearchPresenter.this, page);
                        }
                    }, 1200);
                    return;
                }
                if (TextUtils.equals("ALL", CommonSearchPresenter.this.target)) {
                    CommonSearchPresenter.this.target = "FEED";
                }
                CommonSearchPresenter.requestPage(CommonSearchPresenter.this, page);
            }

            @Override
            protected boolean isDataEmpty(SearchResult searchResult) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, searchResult});
                }
                // A null reply, or one whose five lists are all empty, counts as empty and also
                // clears hasMore so no further page is asked for. One non-empty list is enough to
                // count as data.
                if (searchResult == null) {
                    this.hasMore = false;
                    return true;
                } else if (!DataUtil.isEmpty(searchResult.showList) || !DataUtil.isEmpty(searchResult.cinemaList) || !DataUtil.isEmpty(searchResult.artisteList) || !DataUtil.isEmpty(searchResult.feedList) || !DataUtil.isEmpty(searchResult.performanceList)) {
                    return false;
                } else {
                    this.hasMore = false;
                    return true;
                }
            }

            @Override
            protected boolean hasMore(boolean z, SearchResult searchResult) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, z, searchResult});
                }
                // Pages are requested 10 at a time, so a list that reached 10 items counts as
                // having more. The target is matched by substring: CINEMA, SHOW and ARTISTE check
                // their own lists, while ALL checks only the feed and performance lists. Example:
                // target "CINEMA" with 10 cinemas gives true; with 9 it gives false.
                if (searchResult == null || TextUtils.isEmpty(searchResult.target)) {
                    return false;
                }
                if (searchResult.target.contains("CINEMA") && !DataUtil.isEmpty(searchResult.cinemaList) && searchResult.cinemaList.size() >= 10) {
                    return true;
                }
                if (searchResult.target.contains("SHOW") && !DataUtil.isEmpty(searchResult.showList) && searchResult.showList.size() >= 10) {
                    return true;
                }
                if (searchResult.target.contains("ARTISTE") && !DataUtil.isEmpty(searchResult.artisteList) && searchResult.artisteList.size() >= 10) {
                    return true;
                }
                if ((searchResult.target.contains("FEED") || searchResult.target.contains("ALL")) && !DataUtil.isEmpty(searchResult.feedList) && searchResult.feedList.size() >= 10) {
                    return true;
                }
                if ((searchResult.target.contains("PERFORMANCE") || searchResult.target.contains("ALL")) && !DataUtil.isEmpty(searchResult.performanceList) && searchResult.performanceList.size() >= 10) {
                    return true;
                }
                return false;
            }

            @Override
            protected SearchResult convertData(SearchResult searchResult) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (SearchResult) surgeon.surgeon$dispatch("2", new Object[]{this, searchResult});
                }
                // A null reply passes through without touching traceId.
                if (searchResult == null) {
                    return searchResult;
                }
                CommonSearchPresenter.this.setTraceId(searchResult.traceId);
                // Builds the display order only when the reply has none, reusing an existing empty
                // list, in the fixed order SHOW, CINEMA, ARTISTE, FEED, PERFORMANCE. Example:
                // shows and feeds present give [SHOW, FEED].
                if (DataUtil.isEmpty(searchResult.sortList)) {
                    if (searchResult.sortList == null) {
                        searchResult.sortList = new ArrayList<>(3);
                    }
                    if (!DataUtil.isEmpty(searchResult.showList)) {
                        searchResult.sortList.add("SHOW");
                    }
                    if (!DataUtil.isEmpty(searchResult.cinemaList)) {
                        searchResult.sortList.add("CINEMA");
                    }
                    if (!DataUtil.isEmpty(searchResult.artisteList)) {
                        searchResult.sortList.add("ARTISTE");
                    }
                    if (!DataUtil.isEmpty(searchResult.feedList)) {
                        searchResult.sortList.add("FEED");
                    }
                    if (!DataUtil.isEmpty(searchResult.performanceList)) {
                        searchResult.sortList.add("PERFORMANCE");
                    }
                }
                return searchResult;
            }
        };
        // Each refresh goes to the network rather than to the use case's cache.
        this.searchUseCase.setNotUseCache(true);
        // Pairs with the unregister in detachView. While registered, onEventMainThread receives
        // String events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // Cancels requests made under this presenter's hashCode, the same id that requestPage
        // passes to commonSearch.
        this.oscarService.cancel(hashCode());
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str});
            return;
        }
        // Matches by prefix, so any event string starting with this name, with or without a
        // suffix, refreshes the current search.
        if (str.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            refresh();
        }
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Returns whatever the use case reports for starting the next page.
        return this.searchUseCase.doLoadMore();
    }

    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        this.searchUseCase.doRefresh();
    }

    public String getTraceId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (String) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return this.traceId;
    }

    public void setTraceId(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, str});
            return;
        }
        this.traceId = str;
    }

    /**
     * Sends this presenter's hashCode as id, plus the current target, keyword, cityCode and
     * coordinates, the page number and a page size of 10, which hasMore relies on. The use case
     * receives the reply.
     */
    static void requestPage(CommonSearchPresenter commonSearchPresenter, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{commonSearchPresenter, i});
            return;
        }
        commonSearchPresenter.oscarService.commonSearch(commonSearchPresenter.hashCode(), commonSearchPresenter.target, commonSearchPresenter.keyword, commonSearchPresenter.cityCode, commonSearchPresenter.latitude, commonSearchPresenter.longitude, i, 10, commonSearchPresenter.searchUseCase);
    }

    /**
     * Only this method is synchronized. It overwrites target and keyword before refreshing, so a
     * refresh deferred by a running load retries with these new values.
     */
    public synchronized void search(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str, str2});
            return;
        }
        LogUtil.logDetail("CommonSearchPresenter", "search:" + str + "," + str2);
        this.target = str;
        this.keyword = str2;
        refresh();
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Reports the flag kept by the use case, which isDataEmpty can clear.
        return this.searchUseCase.isHasMore();
    }
}
