/*
 * Loads one tab of a feed list page by page and reports loading, content, empty and error states
 * to an IFeedBusinessView. attachView builds the feed and region services and an anonymous use
 * case whose callbacks drive the view. requestData and loadMore go through that use case, which
 * queries tab feeds with the user's city code, the tab type, the scene and source from the
 * constructor, and the last shown feed id as a paging cursor. Requests are tagged with this
 * presenter's hashCode so detachView can cancel them. attachView must run before any method that
 * touches the use case.
 */
package com.taobao.movie.android.app.presenter.feed;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.LceeBaseDataPresenter;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.DataUtil;

/**
 * The view passed to attachView must be an IFeedBusinessView, because it is cast to that type
 * without a check.
 */
public class FeedListTabPresenter extends LceeBaseDataPresenter {
    private static transient ISurgeon $surgeonFlag;

    private String feedSource;
    private String feedScene;
    /**
     * Paging cursor sent with each tab query; it starts null and is set to the id of the last feed
     * item of each non-refresh page shown.
     */
    private String lastFeedId;
    protected OscarExtService oscarService;
    protected RegionExtService regionService;
    protected LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse> useCase;

    /**
     * Scene and source are stored once and sent unchanged with every tab feed query.
     */
    public FeedListTabPresenter(String scene, String source) {
        this.feedScene = scene;
        this.feedSource = source;
    }

    /**
     * Static accessor so the anonymous use case can read the cursor through the outer instance.
     * When the hook reports support for this entry, the call is handed to it with the same
     * arguments and its result is returned instead; every method in these files opens with the
     * same guard.
     */
    static String getLastFeedId(FeedListTabPresenter presenter) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (String) $surgeonFlag.surgeon$dispatch("9", new Object[]{presenter});
        }

        return presenter.lastFeedId;
    }

    public void setLastFeedId(String lastFeedId) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, lastFeedId});
            return;
        }

        this.lastFeedId = lastFeedId;
    }

    @Override
    public void attachView(MvpView view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, (IFeedBusinessView) view});
            return;
        }

        super.attachView(view);
        oscarService = new OscarExtServiceImpl();
        regionService = new RegionExtServiceImpl();

        // The hook may supply the use case itself; in that branch the cache settings at the end of
        // the else branch are not applied.
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            useCase = (LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse>) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, (IFeedBusinessView) view});

        } else {
            useCase = new LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse>(((IFeedBusinessView) view).getActivity()) {
                private static transient ISurgeon $surgeonFlag;
                // Tab type of the latest request, kept so the error, content and empty callbacks
                // can pass it back to the feed view.
                String type;

                @Override
                public void onPreExecute() {
                    //最开始时候调用，显示loading界面
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }

                    super.onPreExecute();
                    //是否附加到最新的View上面,避免空引用
                    if (isViewAttached()) {
                        if (getILceeViewImpl() != null) {
                            getILceeViewImpl().showLoadingView(false);
                        }
                        ((IFeedBusinessView) getView()).showFeedLoadingView(2, false);
                    }
                }

                @Override
                public void realRequestData(String type) {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this, type});
                        return;
                    }
                    this.type = type;
                    // The query is tagged with the presenter's hashCode, the same tag detachView
                    // cancels, and the use case itself receives the result.
                    oscarService.queryTabFeedsInfoList(FeedListTabPresenter.this.hashCode(), regionService.getUserRegion().cityCode, type, feedScene, getLastFeedId(FeedListTabPresenter.this), feedSource, useCase);
                }

                @Override
                protected void showException(int type, int actionType, String exceptionMsg) {
                    if (InstrumentAPI.support($surgeonFlag, "7")) {
                        $surgeonFlag.surgeon$dispatch("7", new Object[]{this, type, actionType, exceptionMsg});
                        return;
                    }

                    // isViewAttached also checks that a Fragment view is alive, so no error is
                    // shown on a dead fragment.
                    if (isViewAttached()) {
                        if (getILceeViewImpl() != null) {
                            getILceeViewImpl().showError(true, type, actionType, exceptionMsg);
                        }
                        ((IFeedBusinessView) getView()).showFeedError(2, this.type, type, actionType, exceptionMsg);
                    }
                }

                @Override
                protected boolean hasMore(boolean isPullToRefresh, FeedInfoListResponse data) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        return (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, isPullToRefresh, data});
                    }

                    //下拉刷新一直可以用下拉刷新
                    if (isPullToRefresh) {
                        return true;
                    }

                    // Apart from pull-to-refresh, another page is assumed only when this one holds
                    // at least 8 feed items: 8 items give true, 7 give false, and null or empty
                    // data gives false.
                    if (data != null && data.returnValue != null && !DataUtil.isEmpty(data.returnValue.feedData)) {
                        if (data.returnValue.feedData.size() >= 8) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                protected boolean isDataEmpty(boolean isPullToRefresh, FeedInfoListResponse data) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        return (Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, isPullToRefresh, data});
                    }

                    if (isPullToRefresh) {
                        return false;
                    }
                    // A response counts as empty only when both feedData and topData are empty;
                    // for example no feed items but one top item gives false, while a null
                    // response or null returnValue gives true.
                    if (data != null && data.returnValue != null) {
                        if (DataUtil.isEmpty(data.returnValue.feedData) && DataUtil.isEmpty(data.returnValue.topData)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                protected void showContent(boolean isPullToRefresh, FeedInfoListResponse data) {
                    if (InstrumentAPI.support($surgeonFlag, "5")) {
                        $surgeonFlag.surgeon$dispatch("5", new Object[]{this, isPullToRefresh, data});
                        return;
                    }

                    super.showContent(isPullToRefresh, data);
                    //下拉刷新
                    if (isPullToRefresh) {
                        return;
                    }

                    // From here on data.returnValue is used without a null check, so this path
                    // expects a non-null returnValue.
                    if (getILceeViewImpl() != null) {
                        getILceeViewImpl().showContentView(isPullToRefresh, (FeedInfoListResponse) data);
                    }
                    if (isViewAttached()) {
                        ((IFeedBusinessView) getView()).showFeedContentView(2, false, data.returnValue, type);
                        // Moves the cursor to the last item of this page, e.g. items with ids a,
                        // b, c set it to c; an empty page leaves it unchanged.
                        if (!DataUtil.isEmpty(data.returnValue.feedData)) {
                            lastFeedId = data.returnValue.feedData.get(data.returnValue.feedData.size() - 1).id;
                        }
                    }
                }

                @Override
                protected void showEmpty(Boolean isNewTask, FeedInfoListResponse data) {
                    if (InstrumentAPI.support($surgeonFlag, "6")) {
                        $surgeonFlag.surgeon$dispatch("6", new Object[]{this, isNewTask, data});
                        return;
                    }

                    super.showEmpty(isNewTask, data);
                    // New tasks stop after the base handling; the feed view is only told about
                    // emptiness for follow-up loads.
                    if (isNewTask) {
                        return;
                    }
                    if (isViewAttached()) {
                        // Only when the response carries neither feed nor top items is the empty
                        // state shown and paging stopped by clearing hasMore.
                        if (data != null && data.returnValue != null && (!DataUtil.isEmpty(data.returnValue.feedData) || !DataUtil.isEmpty(data.returnValue.topData))) {
                        } else {
                            ((IFeedBusinessView) getView()).showFeedEmpty(2, type);
                            hasMore = false;
                        }
                    }
                }
            };

            useCase.setNotUseCache(true);
            useCase.setDoNotCareWhetherCache(false);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }

        super.detachView(retainInstance);
        oscarService.cancel(hashCode());
    }

    @Override
    public boolean isViewAttached() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }

        // Adds a liveness check for Fragment views on top of the base attachment check, so
        // callbacks skip UI updates once the fragment is gone.
        boolean parent = super.isViewAttached();
        if (parent && getView() instanceof Fragment) {
            return UiUtils.isFragmentAlive((Fragment) getView());
        }
        return parent;
    }

    /**
     * Reads the paging flag that the use case keeps and that its hasMore override and showEmpty
     * update.
     */
    public boolean hasMore() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        return useCase.isHasMore();
    }

    /**
     * 加载更多
     */
    public boolean loadMore() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }

        // Returns whatever the use case's doLoadMore reports; the next page is queried with the
        // current lastFeedId.
        return useCase.doLoadMore();
    }

    public void requestData(String tab) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, tab});
            return;
        }

        // Calls realRequestData directly with the tab as the request type, which records the type
        // and starts the query.
        useCase.realRequestData(tab);
    }

    public void setHasMore(boolean hasMore) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(hasMore)});
            return;
        }

        // Writes the use case's flag directly, overriding the value computed from the last
        // response until the next response sets it again.
        useCase.hasMore = hasMore;
    }
}
