/*
 * Runs a paged keyword search for the attached view and reloads it when certain events arrive.
 * attachView creates the service, reads the user's city code and builds a paged use case whose
 * realRequestData calls requestSearch with the presenter's current type, keyword, city,
 * coordinates and page. search stores the type and keyword and then refreshes, while loadMore,
 * refresh and hasMore hand off to that use case. attachView must run before any search or refresh,
 * because the service and use case only exist after it, and detachView cancels this presenter's
 * requests and leaves the event bus.
 */
package com.taobao.movie.android.app.presenter.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.SearchResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import de.greenrobot.event.EventBus;

import unnamed.CollectionUtils6;
import unnamed.ShawshankOscarExtService;
import unnamed.Logger4;

public class SearchPresenter extends LceeDefaultPresenter<ICommonSearchView> {

    protected OscarExtService oscarService;
    public static final int INITIAL_PAGE = 0;
    protected String searchType;
    protected String keyword;
    protected LceeStartPagedDefaultMtopUseCase<SearchResult> searchUseCase;
    protected String cityCode;
    protected String filter;
    public double latitude;
    public double longitude;

    /**
     * Message code 1 carries the keyword in its data bundle under "keyword"; a missing or empty
     * keyword is ignored, and the search reuses whatever searchType was last set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.getData() != null) {
                        String text = msg.getData().getString("keyword");
                        if (!TextUtils.isEmpty(text)) {
                            search(searchType, text);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    @Override
    public void attachView(ICommonSearchView view) {
        super.attachView(view);
        oscarService = new ShawshankOscarExtService();
        cityCode = new RegionExtServiceImpl().getUserRegion().cityCode;

        searchUseCase = new LceeStartPagedDefaultMtopUseCase<SearchResult>(view.getActivity()) {
            @Override
            protected boolean hasMore(boolean useCache, SearchResult data) {
                // A null result or a missing searchInfo ends paging; otherwise the server's
                // hasNext flag decides.
                if (data != null && data.searchInfo != null) {
                    return data.searchInfo.hasNext;
                } else {
                    return false;
                }
            }

            @Override
            protected boolean isDataEmpty(SearchResult data) {
                boolean dataEmpty = super.isDataEmpty(data);
                // A result the base check accepts still counts as empty when searchInfo is null or
                // both showItemList and movieList are empty, so a reply with no shows and no
                // movies shows the empty state.
                if (!dataEmpty && (data.searchInfo == null || (CollectionUtils6.isEmpty(data.searchInfo.showItemList) && CollectionUtils6.isEmpty(data.searchInfo.movieList)))) {
                    return true;
                }
                return dataEmpty;
            }

            @Override
            protected void realRequestData(int page) {
                requestSearch(SearchPresenter.this, page);
            }

        };

        // With the cache off, each refresh and each page is requested again instead of being
        // served from stored results.
        searchUseCase.setNotUseCache(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // requestSearch tags every call with this presenter's hashCode, so this cancels only this
        // presenter's pending searches.
        oscarService.cancel(hashCode());
        EventBus.getDefault().unregister(this);
    }

    public boolean loadMore() {
        return searchUseCase.doLoadMore();
    }

    public void refresh() {
        searchUseCase.doRefresh();
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Both fields are stored before refresh because realRequestData reads them back through
     * requestSearch when the request is built.
     */
    public synchronized void search(String type, String keyword) {
        Logger4.log("a", "search:" + type + "," + keyword);
        this.searchType = type;
        this.keyword = keyword;
        refresh();

    }

    public boolean hasMore() {
        return searchUseCase.isHasMore();
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    /**
     * Page size is fixed at 10; latitude and longitude stay 0.0 unless a caller assigns the public
     * fields first.
     */
    static void requestSearch(SearchPresenter presenter, int page) {
        presenter.oscarService.commonSearch(presenter.hashCode(), presenter.searchType, presenter.keyword, presenter.cityCode, presenter.longitude, presenter.latitude, page, 10, presenter.searchUseCase);
    }

    /**
     * Only string events beginning with the cinema-status prefix trigger a reload, which reruns
     * the last search with the stored type and keyword.
     */
    public void onEventMainThread(String event) {
        //监听影院切换，关联页面需要刷新
        if (event.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            refresh();
        }

    }
}
