/*
 * Drives a paged list of performances for one category and one region, merging server responses
 * into a shared list state and pushing that state to the view. Each request goes through the inner
 * use case. Its response is merged into contentState by the post interceptor under lock, while the
 * use case's show callbacks set status flags and call updateView. A PerformListLoader pairs the
 * use case with a CountDownLatch, and updateView renders only when that latch reaches zero and the
 * state's region still matches the selected one. A first load or a region change cancels the
 * previous loader's requests and starts a new loader.
 */
package com.taobao.movie.android.app.presenter.performance;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeLastIdPagedSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.performance.IPerformanceListView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;
import com.taobao.movie.android.integration.performance.model.PerformMo;
import com.taobao.movie.android.integration.performance.service.PerformExtService;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import java.util.concurrent.CountDownLatch;

import unnamed.CollectionUtils6;
import unnamed.StringBuilderUtil2;
import unnamed.ErrorLogger5;
import unnamed.ValueCacheEntry;
import unnamed.PerformServiceImpl;
import unnamed.ListUtils4;
import unnamed.PerformListState;

public class PerformanceListPresenter extends LceeDefaultPresenter<IPerformanceListView> {
    /**
     * Current loader, replaced on each first load or region change. It is null until then, so
     * isLoading, hasMore and loadMore need one of those to have run first.
     */
    private PerformListLoader loader;
    /**
     * Guards the interceptor's writes to contentState, and the latch count-down and rendering in
     * updateView, so a response cannot change the state while it is being shown.
     */
    private final Object lock = new Object();
    private ShawshankPostInterceptor postInterceptor = new ShawshankPostInterceptor() {
        /**
         * 并发情况下,多个返回的时候数据会被更改,业务方自己枷锁,代码还是通用的
         * 数据通过最终的线程去显示
         */
        @Override
        public boolean process(@NonNull Object result) {
            // Any exception from the merge is logged and not rethrown, and true is returned in
            // both cases.
            try {
                synchronized (lock) {
                    // applyResponse receives the city code selected when the response arrives, and
                    // updateView compares contentState.regionCode with the selection before
                    // rendering.
                    contentState.applyResponse(((PerformListResponse)result), ((RegionMo) pageState.key).cityCode);
                }
            } catch (Exception e) {
                ErrorLogger5.logException(e, StringBuilderUtil2.create("process error : "), "PerformanceListPresenter");
            }
            return true;
        }
    };
    private PerformExtService performService;
    private RegionExtService regionService;
    private PerformListState contentState;
    /**
     * Holds the category as policy, the region as key, and an optional prefetched first response
     * as loader. Each is cast back to its type where it is used.
     */
    private ValueCacheEntry pageState = new ValueCacheEntry<>();

    public PerformanceListPresenter(PerformCategoryMo categoryMo, RegionMo region, PerformListResponse response) {
        pageState.policy = categoryMo;
        // A null category falls back to a default PerformCategoryMo and a null region to the
        // nationwide region. A given region is copied into a new RegionMo.
        if (categoryMo == null) {
            pageState.policy = new PerformCategoryMo();
        }
        if (region == null) {
            pageState.key = new RegionMo("全国", "000000");
        } else {
            pageState.key = new RegionMo(region.regionName, region.cityCode);
        }
        pageState.loader = response;
        contentState = new PerformListState();
        regionService = new RegionExtServiceImpl();
        performService = new PerformServiceImpl();
    }

    @Override
    public void detachView(boolean retainState) {
        super.detachView(retainState);
        // Cancels the pending requests of the loader's use case and the region requests tagged
        // with this presenter's hashCode.
        if (null != loader) {
            loader.cancel2();
        }
        regionService.cancel(this.hashCode());
    }

    /**
     * Pages by the last performId of the previous page. Each show callback records the outcome in
     * contentState, then calls updateView, which counts down the loader's latch.
     */
    public class PerformListUseCase extends LceeLastIdPagedSimpleMtopUseCase<PerformListResponse> {

        public PerformListUseCase(Context context) {
            super(context);
        }

        @Override
        public void cancel() {
            // Uses the same hashCode that realRequestData passes to queryPerformList as the
            // request id.
            performService.cancel(this.hashCode());
        }

        @Override
        public boolean doRefresh() {
            // Returns false without requesting while a load is running. Otherwise it requests from
            // the start with a null lastId.
            if (isLoading) {
                return false;
            }
            realRequestData(null);
            return true;
        }

        @Override
        protected void realRequestData(String lastId) {
            // An empty lastId means a refresh, so needReset makes updateView redraw everything. A
            // non-empty lastId means a next page, shown through showMoreData.
            if (TextUtils.isEmpty(lastId)) {
                // 数据更新时,需要重置
                lastId = null;
                contentState.needReset = true;
            } else {
                contentState.needReset = false;
            }
            // Page size is 10, the same threshold that hasMore checks.
            performService.queryPerformList(this.hashCode(), postInterceptor,
                    ((PerformCategoryMo) pageState.policy).categoryId, lastId, ((RegionMo) pageState.key).cityCode, 10, this);
        }

        @Override
        protected void showError(boolean isRefresh, int msgId, int errCode, String errMsg) {
            super.showError(isRefresh, msgId, errCode, errMsg);
            // A nonzero pageIndex marks an error for updateView: it holds 2 when msgId is 2 and
            // errCode otherwise, while sourceKey carries the message.
            contentState.pageIndex = msgId == 2 ? msgId : errCode;
            contentState.sourceKey = errMsg;
            contentState.loading = false;
            updateView();
        }

        @Override
        protected String getLastId(boolean isRefresh, PerformListResponse result) {
            if (result != null && result.returnValue != null
                    && !CollectionUtils6.isEmpty(result.returnValue.performs)) {
                // The next cursor is the performId of the item ListUtils4.getFromEnd returns at
                // offset 1 in this page's performs.
                return ((PerformMo) ListUtils4.getFromEnd(result.returnValue.performs, 1)).performId;
            }
            return null;
        }

        @Override
        protected boolean hasMore(boolean isRefresh, PerformListResponse result) {
            // A full page means more may follow: 10 performs gives true, while 9, an empty list or
            // a missing list gives false.
            if (result != null && result.returnValue != null
                    && !CollectionUtils6.isEmpty(result.returnValue.performs)
                    && result.returnValue.performs.size() >= 10) {
                return true;
            }
            return false;
        }

        @Override
        protected boolean isDataEmpty(PerformListResponse responseMo) {
            if (responseMo == null || responseMo.returnValue == null) {
                return true;
            }
            if (0 == ((PerformCategoryMo) pageState.policy).categoryId
                    && CollectionUtils6.isEmpty(responseMo.returnValue.newHotPerforms) && CollectionUtils6.isEmpty(responseMo.returnValue.performs)
                    && CollectionUtils6.isEmpty(responseMo.returnValue.countryPerforms)) {
                return true;
            }
            // Otherwise the page is empty when both performs and countryPerforms are empty,
            // whatever newHotPerforms holds.
            return CollectionUtils6.isEmpty(responseMo.returnValue.performs) && CollectionUtils6.isEmpty(responseMo.returnValue.countryPerforms);
        }

        @Override
        protected void showContent(boolean isRefresh, PerformListResponse response) {
            super.showContent(isRefresh, response);
            // In updateView, pageIndex 0 with loading false is the success case.
            contentState.pageIndex = 0;
            contentState.sourceKey = "";
            contentState.loading = false;
            updateView();
        }

        @Override
        protected void showEmpty(Boolean isRefresh, PerformListResponse result) {
            super.showEmpty(isRefresh, result);
            contentState.pageIndex = 0;
            contentState.sourceKey = "";
            // In updateView, loading true with pageIndex 0 is the empty case that calls showEmpty.
            contentState.loading = true;
            updateView();
        }
    }

    @Override
    public void onViewContentInited() {
        // For category 0, a prefetched response is merged into contentState before the first load
        // and tagged with the current city code.
        if(0 == ((PerformCategoryMo) pageState.policy).categoryId) {
            if (pageState.loader != null) {
                contentState.applyResponse((PerformListResponse) pageState.loader, ((RegionMo) pageState.key).cityCode);
            }
        }

        loadFirstPage();
    }

    public void onRegionChanged() {
        // Acts only when the stored city differs from the region service's current one, so
        // repeated notices for the same city do nothing.
        if (!TextUtils.equals(((RegionMo) pageState.key).cityCode, regionService.getPerformRegion().cityCode)) {
            // The new region is stored before the reset and the new loader start, so responses
            // merged from here on are tagged with the new city code.
            pageState.key = new RegionMo(regionService.getPerformRegion().regionName,regionService.getPerformRegion().cityCode);
            if (null != loader) {
                loader.cancel2();
            }
            contentState.clearBanners();
            contentState.reset();
            loader = new PerformListLoader();
            loader.refresh();
            getView().showLoadingView(false);
        }
    }

    /**
     * Wraps one use case with a latch that counts the updateView calls needed before rendering. A
     * new instance is made for each first load or region change.
     */
    public class PerformListLoader {
        public PerformListUseCase useCase;
        public CountDownLatch latch;

        public PerformListLoader() {
            useCase = new PerformListUseCase(getView().getActivity());
        }

        public void refresh() {
            if (latch != null && latch.getCount() > 0) {
                // 处理中
                return;
            }

            // checks is 1 for a plain category. For category 0 it is 3 without a prefetched
            // response, or 2 when the prefetched response is shown instead of a request.
            int checks = 1;
            boolean doRequest = true;
            if (0 == ((PerformCategoryMo) pageState.policy).categoryId) {
                if (pageState.loader == null) {
                    checks = 3;
                } else {
                    checks = 2;
                    // On a new loader, as loadFirstPage and onRegionChanged create, the latch is
                    // still null here, so this updateView returns early without counting down. The
                    // prefetch is then cleared so later refreshes request from the server.
                    useCase.showContent(false, (PerformListResponse) pageState.loader);
                    pageState.loader = null;
                    doRequest = false;
                }
            }
            latch = new CountDownLatch(checks);

            if (doRequest) {
                useCase.doRefresh();
            }

            if (checks == 0) {
                updateView();
            }
        }

        public void loadMore() {
            if (useCase.isHasMore()) {
                // A load-more is skipped while a latch is still counting. Otherwise a one-count
                // latch is armed for its result.
                if (latch == null || latch.getCount() <= 0l) {
                    latch = new CountDownLatch(1);
                } else {
                    return;
                }

                // If doLoadMore starts nothing, updateView is called directly so the new latch
                // reaches zero instead of blocking later loads.
                if (!useCase.doLoadMore()) {
                    updateView();
                }
            }
        }

        public void cancel2() {
            if (useCase != null) {
                useCase.cancel();
            }
        }

    }

    public boolean isLoading() {
        return loader.useCase.isLoading();
    }

    @Override
    public boolean hasMore() {
        return loader.useCase.isHasMore();
    }

    public void loadFirstPage() {
        // Does nothing without an attached view. Otherwise the old loader's requests are cancelled
        // before the new loader starts.
        if (isViewAttached()) {
            if (null != loader) {
                loader.cancel2();
            }
            loader = new PerformListLoader();
            loader.refresh();
        }
    }

    public void loadMore() {
        loader.loadMore();
    }

    protected void updateView() {
        if (!isViewAttached()) {
            return;
        }
        if (null == loader || null == loader.latch) {
            // first page还没触发刷新
            return;
        }

        synchronized (lock) {
            // Each call consumes one count, and only the call that brings the latch to zero
            // renders.
            loader.latch.countDown();
            if (0 == loader.latch.getCount() && TextUtils.equals(((RegionMo) pageState.key).cityCode, contentState.regionCode)) { // 在手速极快地切换地区后也会导致更新
                if (contentState.pageIndex == 0) {
                    if (contentState.loading) {
                        getView().showEmpty();
                    } else {
                        // 刷新返回
                        if (contentState.needReset) {
                            // The first two newHotPerforms fill fixed slots. With one item the
                            // second slot gets null, and with none both slots do.
                            final int size = contentState.newHotPerforms.size();
                            getView().showAllData(
                                    contentState.banners, contentState.topBanners,
                                    size >= 1 ? contentState.newHotPerforms.get(0) : null,
                                    contentState.bottomBanners,
                                    size >= 2 ? contentState.newHotPerforms.get(1) : null,
                                    contentState.performs, contentState.countryPerforms);

                            getView().refreshCategory(contentState.performCategories);
                        } else {
                            // A next-page result sends only displayedPerforms rather than
                            // redrawing the whole page.
                            getView().showMoreData(contentState.displayedPerforms);
                        }
                    }
                    getView().canLoadMore(loader.useCase.isHasMore());
                } else {
                    // pageIndex is passed both as message id and as error code. !needReset is true
                    // when the failed request was a next page.
                    getView().showError(!contentState.needReset, contentState.pageIndex, contentState.pageIndex, contentState.sourceKey);
                }
            }
        }
    }

}
