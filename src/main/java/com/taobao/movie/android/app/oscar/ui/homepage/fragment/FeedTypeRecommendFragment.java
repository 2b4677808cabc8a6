/*
 * Runs the recommended-feed tab of the home page: a RecyclerView whose top rows are header modules
 * built by a parent HomePageListFragment, followed by a divider and then feed, top-tag, ad and
 * billboard rows. Loads and paging go through a FeedListPresenter held in a lazily created
 * LceePresenterHolder, which reports back through showFeedContentView, showFeedEmpty or
 * showFeedError. showFeedRecommendData then merges each response into the adapter in a fixed
 * order. Collect, favorite and negative-feedback actions use other presenters in the same holder
 * and patch single rows in place, while a stored city code decides whether a refresh reloads the
 * feed.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerItem;
import com.taobao.movie.android.app.abtest.ABTestDataManager;
import com.taobao.movie.android.app.common.abtask.ABTestViewModel;
import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel;
import com.taobao.movie.android.app.oscar.ui.homepage.activity.MyFavorActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeBreadBannerItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeTopItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeWeexItem;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTabModule;
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLoadStatus;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBillboardContainerItem;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.article.ArticleItemPresenter;
import com.taobao.movie.android.app.presenter.feed.FeedAdConfig;
import com.taobao.movie.android.app.presenter.feed.FeedItemPresenter;
import com.taobao.movie.android.app.presenter.feed.FeedListPresenter;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.common.WantTipHelper;
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackHelper;
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.common.weex.WeexLoadEvent;
import com.taobao.movie.android.commonui.component.lcee.FeedListView;
import com.taobao.movie.android.commonui.component.lcee.LceePresenterHolder;
import com.taobao.movie.android.commonui.component.lcee.ListModule;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.feed.model.FeedBillBoardMo;
import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;
import com.taobao.movie.android.net.rxjava.RxBus2;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.SharedPrefHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.taobao.movie.android.app.presenter.collect.ContentCollectPresenter;
import unnamed.ExposureTracker;
import unnamed.FavorCallback;
import unnamed.FavorStatusUpdater;
import unnamed.FeedBusinessView;
import unnamed.FeedPageView;
import unnamed.FeedbackSubmitPresenter;
import unnamed.ListStateCallback;
import unnamed.RefreshCallback;
import unnamed.ToastUtils;

/**
 * Implements several callback interfaces, so presenters, FavoriteManager and module lookups all
 * talk to the fragment itself. Nearly every method first checks $ipChange and, when it holds an
 * IpChange, forwards a key naming the method and its descriptor together with this and each
 * argument boxed into an array.
 */
public class FeedTypeRecommendFragment extends FeedTypeBaseFragment implements FavorCallback, FeedPageView, ListStateCallback, RefreshCallback, FeedListView, ListModule, FavoriteManager.notifyFavorite {
    // When set, calls are dispatched to this instead of running the code below.
    public static transient volatile IpChange $ipChange;
    /**
     * Obtained once in initViewContent and reused across view recreations; onNestedPreScroll reads
     * it, so it must be set before the first nested scroll.
     */
    ABTestViewModel abTestViewModel;
    /**
     * City code taken in onCreate or stored on the last detected city switch; onViewRefresh and
     * setUserVisibleHint compare it with the current user region.
     */
    private String cityCode;
    /**
     * Set after the first qualifying nested scroll reports the AB scenario, so the scenario is
     * reported at most once per fragment instance.
     */
    boolean hasResponseScenary;
    /**
     * Header data handed to each parent module builder in addHomeListPageItem; replacing it
     * redraws nothing until that method runs again.
     */
    private HomepageVO homepageVO;
    private io.reactivex.disposables.a mCompositeDisposable;
    /**
     * Last value given to setUserVisibleHint; showFeedLoadingView shows the loading state only
     * while this is true.
     */
    private boolean mUserVisibleHint;
    /**
     * Created on first use by getFeedBackPop; onStop and the submit result callbacks check it for
     * null first.
     */
    private NegativeFeedBackPop negativeFeedBackPop;
    boolean needRequestGetAB;
    public RegionExtService regionExtService;
    int scrollState;
    private WantTipHelper wantedTipUtil;
    /**
     * Built in the constructor, so the same instance is registered in initViewContent and
     * unregistered in onDestroyView.
     */
    public BroadcastReceiver billboardCollectChangeReceiver;
    /**
     * Shared by every FeedBillboardContainerItem this fragment inserts.
     */
    public RecyclerDataItem.OnItemEventListener<Object> feedBillboardItemListener;
    /**
     * Added to the list in initViewContent.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;

    /**
     * Creates the region service and the three callback helpers up front, each holding this
     * fragment; none of them touches views at this point.
     */
    public FeedTypeRecommendFragment() {
        this.regionExtService = new RegionExtServiceImpl();
        this.billboardCollectChangeReceiver = new BillboardCollectChangeReceiver(this);
        this.feedBillboardItemListener = new BillboardItemListener(this);
        this.mOnScrollListener = new RecommendScrollListener(this);
    }

    /**
     * Chainable setter; the value counts only if it is set before addHomeListPageItem builds the
     * header, which reads homepageVO at that moment.
     */
    public FeedTypeRecommendFragment setHomepageVO(HomepageVO homepageVO) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.homepageVO = homepageVO;
            return this;
        }
        return (FeedTypeRecommendFragment) ipChange.ipc$dispatch("setHomepageVO.(Lcom/taobao/movie/android/integration/oscar/uiInfo/HomepageVO;)Lcom/taobao/movie/android/app/oscar/ui/homepage/fragment/FeedTypeRecommendFragment;", new Object[]{this, homepageVO});
    }

    public FeedTypeRecommendFragment setNeedRequestGetAB(boolean needRequestGetAB) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.needRequestGetAB = needRequestGetAB;
            return this;
        }
        return (FeedTypeRecommendFragment) ipChange.ipc$dispatch("setNeedRequestGetAB.(Z)Lcom/taobao/movie/android/app/oscar/ui/homepage/fragment/FeedTypeRecommendFragment;", new Object[]{this, new Boolean(needRequestGetAB)});
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return super.getLayoutId();
        }
        return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    /**
     * Page type 0, the same value createPresenter gives FeedListPresenter and the type that
     * showFeedRecommendData and showFeedEmpty test for.
     */
    @Override
    public int getPageType() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return 0;
        }
        return ((Number) ipChange.ipc$dispatch("getPageType.()I", new Object[]{this})).intValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onCreate(bundle);
            this.cityCode = this.regionExtService.getUserRegion().cityCode;
            this.mCompositeDisposable = new io.reactivex.disposables.a();
            FavoriteManager.getInstance().registerDefault(this);
            // Subscribes to FeedInfoModel events posted on RxBus2: each event goes to
            // FeedInfoSubscriber and each error to FeedInfoErrorHandler, both holding this
            // fragment. The subscription is kept in mCompositeDisposable, which onDestroyView acts
            // on.
            this.mCompositeDisposable.a(RxBus2.getInstance().register().b(FeedInfoModel.class).b(io.reactivex.schedulers.a.b()).a(io.reactivex.android.schedulers.a.a()).a(new FeedInfoSubscriber(this), new FeedInfoErrorHandler(this)));
            de.greenrobot.event.a.a().a(this);
            return;
        }
        ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, bundle});
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.initViewContent(view, bundle);
            // Collection-list updates reach updateFeedBillBoardCollectStatus through
            // BillboardCollectChangeReceiver; onDestroyView unregisters the same receiver.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.billboardCollectChangeReceiver, new IntentFilter("NEBULANOTIFY_TPP_COLLECTION_LIST_UPDATE"));
            // Page type 0 without force; the override below first builds the header rows because
            // the adapter is still empty at this point.
            showFeedLoadingView(0, false);
            if (this.abTestViewModel == null) {
                this.abTestViewModel = ViewModelExt.obtainViewModel(this, ABTestViewModel.class);
            }
            this.recyclerView.addOnScrollListener(this.mOnScrollListener);
            // Registered under ListModule.class so that scrollToTop can find it with getModule.
            addModule(new HomeTabModule(this, this.recyclerView), ListModule.class);
            return;
        }
        ipChange.ipc$dispatch("initViewContent.(Landroid/view/View;Landroid/os/Bundle;)V", new Object[]{this, view, bundle});
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onConfigurationChanged(configuration);
            if (this.adapter != null) {
                // A negative index means no banner; a banner found at position 0 is also left
                // unrefreshed, because only indices above 0 pass.
                int index = this.adapter.indexOfFirst(HomeBreadBannerItem.class);
                if (index > 0) {
                    ((HomeBreadBannerItem) this.adapter.getItem(index)).refreshItem();
                }
            }
        } else {
            ipChange.ipc$dispatch("onConfigurationChanged.(Landroid/content/res/Configuration;)V", new Object[]{this, configuration});
        }
    }

    public void onEventMainThread(WeexLoadEvent event) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Only a failed Weex load matters: all HomeWeexItem rows are removed and the whole
            // list is redrawn. Successful or null events, and a missing adapter, are ignored.
            if (event != null && this.adapter != null && !event.success) {
                this.adapter.removeItems(HomeWeexItem.class);
                this.adapter.notifyDataSetChanged();
            }
        } else {
            ipChange.ipc$dispatch("onEventMainThread.(Lcom/taobao/movie/android/common/weex/k;)V", new Object[]{this, event});
        }
    }

    @Override
    public boolean onRefresh(boolean isPullDown) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Every refresh reloads with refresh type "0"; only a pull-down also logs the
            // HomePagePullDownRefresh click. The method always returns false.
            if (isPullDown) {
                onUTButtonClick("HomePagePullDownRefresh");
            }
            requestFeedInfoData("0");
            return false;
        }
        return ((Boolean) ipChange.ipc$dispatch("onRefresh.(Z)Z", new Object[]{this, new Boolean(isPullDown)})).booleanValue();
    }

    @Override
    public LceePresenterHolder createPresenter() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Holds the eight presenters this fragment drives; each is later looked up by class,
            // for example by getFeedListPresenter, findFeedbackSubmitPresenter and
            // changeBillboardCollectStatus.
            return new LceePresenterHolder<>(new FeedListPresenter(0), new AddFavorUnitePresenter<>(3), new ArticleItemPresenter(), new FeedItemPresenter(), new FeedbackSubmitPresenter(), new MediaRecommendPresenter(), new VideoReportPresenter(), new ContentCollectPresenter());
        }
        return (LceePresenterHolder) ipChange.ipc$dispatch("createPresenter.()Lcom/taobao/movie/android/commonui/component/lcee/j;", new Object[]{this});
    }

    @Override
    public void onNestedPreScroll(int dx, int dy, int type) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onNestedPreScroll(dx, dy, type);
            // Reports the index_feed_entrance scenario on the first nested scroll while the tab is
            // visible and part of the list is on screen; hasResponseScenary then blocks repeats.
            if (this.userVisibleHint && !this.hasResponseScenary && this.recyclerView.getLocalVisibleRect(new Rect())) {
                this.abTestViewModel.reachABTestScenario("index_feed_entrance", AbTestScenarioCallback.INSTANCE);
                this.hasResponseScenary = true;
            }
        } else {
            ipChange.ipc$dispatch("onNestedPreScroll.(III)V", new Object[]{this, new Integer(dx), new Integer(dy), new Integer(type)});
        }
    }

    public static final kotlin.r onAbTestResponse(ABTestResponseModel aBTestResponseModel) {
        // Stores scenario params in ABTestDataManager only for a non-null response with non-null
        // params and the index_feed_entrance scenario; every other response is ignored, and the
        // same constant is returned in all cases.
        if (!(aBTestResponseModel == null || aBTestResponseModel.getParams() == null || !TextUtils.equals(aBTestResponseModel.getScenario(), "index_feed_entrance"))) {
            ABTestDataManager.getInstance().updateScenarioParams(aBTestResponseModel.getScenario(), aBTestResponseModel.getParams());
        }
        return kotlin.r.a;
    }

    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Goes through onRefresh with isPullDown false, so no pull-down click is logged.
            onRefresh(false);
        } else {
            ipChange.ipc$dispatch("onRefreshClick.()V", new Object[]{this});
        }
    }

    @Override
    public void onLoginChanged() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onLoginChanged();
            // Marks the home page as not loaded, empties every row including the header modules,
            // and leaves a single LoadingState maintenance row.
            HomeLoadStatus.getInstance().setLoaded(false);
            this.adapter.clearItems();
            this.adapter.notifyDataSetChanged();
            addMaintenanceItem("LoadingState");
            return;
        }
        ipChange.ipc$dispatch("onLoginChanged.()V", new Object[]{this});
    }

    /**
     * The fragment serves as its own business view.
     */
    @Override
    public FeedBusinessView getIFeedBusinessView() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return this;
        }
        return (FeedBusinessView) ipChange.ipc$dispatch("getIFeedBusinessView.()Lbcy;", new Object[]{this});
    }

    @Override
    public void onLoginStatusChanged() {
        IpChange ipChange = $ipChange;
        // Has no body of its own; only a set dispatch target does anything here.
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onLoginStatusChanged.()V", new Object[]{this});
        }
    }

    @Override
    public void updateFavorStatus(boolean isAdd, FavorAndCommentMo favorAndCommentMo, boolean favored, int favorType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Rows are matched by the favor id read from favorAndCommentMo, so a null
            // favorAndCommentMo throws here.
            FavorStatusUpdater.update(this.adapter, favorAndCommentMo.getAddFavorId(), -1, favorType, favored);
        } else {
            ipChange.ipc$dispatch("updateFavorStatus.(ZLcom/taobao/movie/android/integration/oscar/model/FavorAndCommentMo;ZI)V", new Object[]{this, new Boolean(isAdd), favorAndCommentMo, new Boolean(favored), new Integer(favorType)});
        }
    }

    @Override
    public void showAddFavorError(boolean isAdd, int type, int resultCode, String message) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            handleStateError(true, type, resultCode, message);
        } else {
            ipChange.ipc$dispatch("showAddFavorError.(ZIILjava/lang/String;)V", new Object[]{this, new Boolean(isAdd), new Integer(type), new Integer(resultCode), message});
        }
    }

    @Override
    public void showFeedError(final int type, final String refreshType, final int errorType, final int resultCode, final String message) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The core state is shown and the header rows rebuilt before the refresh indicator
            // stops and the error is handled, so an error still leaves the header modules in
            // place.
            this.stateHelper.showState("CoreState");
            addHomeListPageItem();
            notifyHomePageListIndicatorRefreshOver(refreshType, true);
            handleFeedListError(errorType, resultCode, message, refreshType);
            return;
        }
        ipChange.ipc$dispatch("showFeedError.(ILjava/lang/String;IILjava/lang/String;)V", new Object[]{this, new Integer(type), refreshType, new Integer(errorType), new Integer(resultCode), message});
    }

    @Override
    public void showFeedEmpty(final int type, final String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (type == 0) {
                // Logged only for page type 0; isListEmpty is sent as "0" when there is no adapter
                // or no FeedBaseItem row, and as "1" otherwise.
                onUTButtonClick("FeedsResponseEmpty", "isListEmpty", (this.adapter == null || this.adapter.countOf(FeedBaseItem.class) <= 0) ? "0" : "1", "refreshType", refreshType, "use_on_page_name", "1");
            }
            addHomeListPageItem();
            notifyHomePageListIndicatorRefreshOver(refreshType, true);
            // Old top-tag rows are dropped even though no replacement arrived.
            removeAllTopTagItem();
            if (!hasFeedDataItem()) {
                // With no feed rows yet, a cached response holding feed or top data is rendered as
                // refresh type "2"; without one, the FeedInfoEmptyState row is shown.
                if (this.cacheResponse != null && (!CommonUtils.isEmpty(this.cacheResponse.feedData) || !CommonUtils.isEmpty(this.cacheResponse.topData))) {
                    showFeedContentView(0, true, this.cacheResponse, "2");
                } else {
                    addMaintenanceItem("FeedInfoEmptyState");
                }
            } else {
                // The list already has content: the same no-new-content toast is shown for the
                // refresh types matched here, and then the maintenance and loading rows are
                // removed.
                if (refreshType == "1" || refreshType == "3" || (refreshType == "4" && hasFeedDataItem())) {
                    ToastUtils.showToast("暂时没有新内容啦");
                } else if (refreshType == "2") {
                    ToastUtils.showToast("暂时没有新内容啦");
                }
                removeMaintenanceItem();
                removeLoadingItem();
            }
            return;
        }
        ipChange.ipc$dispatch("showFeedEmpty.(ILjava/lang/String;)V", new Object[]{this, new Integer(type), refreshType});
    }

    @Override
    public void showFeedLoadingView(int type, boolean force) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Header modules are built only when the adapter has no rows at all.
            if (this.adapter.items.size() == 0) {
                addHomeListPageItem();
            }
            // The loading state is shown only while no feed row exists and the tab is visible.
            if (!hasFeedDataItem() && this.mUserVisibleHint) {
                super.showFeedLoadingView(type, false);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("showFeedLoadingView.(IZ)V", new Object[]{this, new Integer(type), new Boolean(force)});
    }

    @Override
    public void showFeedContentView(int type, boolean isCache, Object data, String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The base class handles the response first, then showFeedRecommendData merges it into
            // the adapter; its boolean result is dropped here.
            super.showFeedContentView(type, isCache, data, refreshType);
            showFeedRecommendData(type, isCache, data, refreshType);
            return;
        }
        ipChange.ipc$dispatch("showFeedContentView.(IZLjava/lang/Object;Ljava/lang/String;)V", new Object[]{this, new Integer(type), new Boolean(isCache), data, refreshType});
    }

    private void addHomeListPageItem() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Fragment parentFragment = getParentFragment();
            // Header modules come only from a HomePageListFragment parent; under any other parent
            // this does nothing, and no divider is added either.
            if (parentFragment instanceof HomePageListFragment) {
                HomePageListFragment homePageListFragment = (HomePageListFragment) parentFragment;
                // The top module is built first because its returned item gets the attach, scroll
                // and visibility hooks below; the other builders follow in this order.
                HomeTopItem topItem = homePageListFragment.addTopModule(this.homepageVO, this.adapter, this);
                homePageListFragment.loadWeexMoudle(this.homepageVO, this.adapter);
                homePageListFragment.addShowAndSoonModule(this.homepageVO, this.adapter);
                homePageListFragment.addBreadBannerModule(this.homepageVO, this.recyclerView, this.adapter);
                homePageListFragment.addHappyCoinModule(this.homepageVO, this.adapter);
                homePageListFragment.addPerformanceModule(this.homepageVO, this.adapter);
                homePageListFragment.addShowAlbumModule(this.homepageVO, this.adapter);
                homePageListFragment.addRecyclerScrollStateListener(this.recyclerView);
                this.recyclerView.addOnChildAttachStateChangeListener(topItem);
                this.recyclerView.addOnScrollListener(topItem.getScrollListener());
                topItem.setVisibilityCondition(new TopItemVisibilityCondition(this, topItem));
                // The divider follows the header modules; showFeedRecommendDivider adds it only
                // when it is absent.
                showFeedRecommendDivider();
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("addHomeListPageItem.()V", new Object[]{this});
    }

    public final boolean isTopItemInRange(HomeTopItem homeTopItem) throws Exception {
        // Delegates to the top item's own range check against this list.
        return homeTopItem.isViewInRange(this.recyclerView);
    }

    public boolean showFeedRecommendData(int type, boolean isCache, Object data, String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            boolean hasData = false;
            // Handles only a FeedListInfoResponseVo for page type 0, and ignores cached data once
            // feed rows are already shown, so a cache hit never adds rows over existing feed rows.
            if (!(data == null || type != 0 || !(data instanceof FeedListInfoResponseVo) || (isCache && hasFeedDataItem()))) {
                FeedListInfoResponseVo feedListInfoResponseVo = (FeedListInfoResponseVo) data;
                // Order matters: normal feed rows go in first, top-tag rows then land above them
                // at index 0, ads follow at positions computed from their map keys, and the
                // billboard comes last because its index depends on the top-tag count.
                addNormalFeedItemToAdapter(0, feedListInfoResponseVo.feedData, refreshType, isCache, feedListInfoResponseVo.adData);
                addTopTagFeedItemToAdapter(0, feedListInfoResponseVo.topData, refreshType);
                addAdFeedItemToAdapter(feedListInfoResponseVo.adData, refreshType);
                addBillboardFeedItemToAdapter(feedListInfoResponseVo, refreshType);
                this.recyclerView.requestLayout();
                // A trailing loading row stays only while the presenter reports more pages.
                if (getFeedListPresenter().hasMore()) {
                    addLoadingItem();
                } else {
                    removeLoadingItem();
                }
                if (this.mMVideoFeedManager != null) {
                    this.mMVideoFeedManager.onDataChanged();
                    // Autoplay restarts for cached data and for refresh types "0", "3" and "4"; a
                    // "2" load only calls onDataChanged.
                    if (isCache || "0".equals(refreshType) || "3".equals(refreshType) || "4".equals(refreshType)) {
                        this.mMVideoFeedManager.startAutoPlay();
                    }
                }
                // Counts only feed or top entries, so a response with just ads or a billboard
                // returns false.
                if (!CommonUtils.isEmpty(feedListInfoResponseVo.feedData) || !CommonUtils.isEmpty(feedListInfoResponseVo.topData)) {
                    hasData = true;
                }
            }
            return hasData;
        }
        return ((Boolean) ipChange.ipc$dispatch("showFeedRecommendData.(IZLjava/lang/Object;Ljava/lang/String;)Z", new Object[]{this, new Integer(type), new Boolean(isCache), data, refreshType})).booleanValue();
    }

    private void showFeedRecommendDivider() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Added at most once, at the end of the current rows.
            if (this.adapter.indexOfFirst(HomeFeedRecommendDividerItem.class) < 0) {
                this.adapter.addItem(new HomeFeedRecommendDividerItem(kotlin.r.a, new DividerClickListener(this)), true);
            }
        } else {
            ipChange.ipc$dispatch("showFeedRecommendDivider.()V", new Object[]{this});
        }
    }

    public final boolean onDividerClicked(int event, Object data, Object extra) {
        // Opens MyFavorActivity and returns false whatever the event.
        MyFavorActivity.Companion.start(getContext());
        return false;
    }

    private int getFeedFirstIndex() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Index of the first FeedBaseItem, or 0 when there is none; for example, header rows
            // at 0 to 5 and the first feed at 6 yield 6.
            return this.adapter.indexOfFirst(FeedBaseItem.class) != -1 ? this.adapter.indexOfFirst(FeedBaseItem.class) : 0;
        }
        return ((Number) ipChange.ipc$dispatch("getFeedFirstIndex.()I", new Object[]{this})).intValue();
    }

    @Override
    public boolean onLoadMore() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Paging runs only when no FeedMaintenanceItem exists (index -1) or it sits at row 0;
            // a maintenance row further down blocks load-more and returns false.
            if (this.adapter.indexOfFirst(FeedMaintenanceItem.class) <= 0) {
                getFeedListPresenter().setLoadMore(true);
                return getFeedListPresenter().requestMore();
            }
            return false;
        }
        return ((Boolean) ipChange.ipc$dispatch("onLoadMore.()Z", new Object[]{this})).booleanValue();
    }

    private void addNormalFeedItemToAdapter(int index, ArrayList<FeedInfoModel> feedList, String refreshType, boolean isCache, Map<Integer, FeedInfoModel> adMap) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!CommonUtils.isEmpty(feedList)) {
                // Refresh type "2" appends every entry at the end in list order and skips the
                // scroll and refresh-tip handling.
                if ("2".equals(refreshType)) {
                    Iterator<FeedInfoModel> it = feedList.iterator();
                    while (it.hasNext()) {
                        addFeedItemToAdapter(-1, it.next());
                    }
                    return;
                }
                // Read before inserting, so the list jumps back to the top only when the user was
                // already at row 0.
                int findFirstCompletelyVisibleItemPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // Inserting at the same index from last to first keeps the original order: [A,B,C]
                // at index 0 becomes C, then B,C, then A,B,C.
                for (int position = feedList.size() - 1; position >= 0; position--) {
                    addFeedItemToAdapter(index, feedList.get(position));
                }
                if (findFirstCompletelyVisibleItemPosition == 0) {
                    recyclerScrollToTop();
                    if (this.mMVideoFeedManager != null) {
                        this.mMVideoFeedManager.onDataChanged();
                    }
                }
                // The tip counts new feed entries plus ads; for example, 8 feeds and 2 ads show
                // 10.
                if (adMap != null) {
                    showRefreshTips(feedList.size() + adMap.size());
                } else {
                    showRefreshTips(feedList.size());
                }
            }
        } else {
            ipChange.ipc$dispatch("addNormalFeedItemToAdapter.(ILjava/util/ArrayList;Ljava/lang/String;ZLjava/util/Map;)V", new Object[]{this, new Integer(index), feedList, refreshType, new Boolean(isCache), adMap});
        }
    }

    private void addTopTagFeedItemToAdapter(int index, ArrayList<FeedInfoModel> topList, String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Except for refresh type "2", old top-tag rows are cleared first, so a refresh
            // replaces them instead of stacking new ones on top.
            if (!"2".equals(refreshType)) {
                removeAllTopTagItem();
            }
            if (!CommonUtils.isEmpty(topList)) {
                // Same reverse insertion as the normal feed, so top entries keep their order above
                // the rows already at index.
                for (int position = topList.size() - 1; position >= 0; position--) {
                    addFeedItemToAdapter(index, topList.get(position));
                }
            }
        } else {
            ipChange.ipc$dispatch("addTopTagFeedItemToAdapter.(ILjava/util/ArrayList;Ljava/lang/String;)V", new Object[]{this, new Integer(index), topList, refreshType});
        }
    }

    private void addAdFeedItemToAdapter(Map<Integer, FeedInfoModel> map, String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Paging loads ("2") keep earlier ads; every other refresh type clears them first.
            if (!TextUtils.equals("2", refreshType)) {
                removeAllAdItem();
            }
            if (!CommonUtils.isEmpty(map)) {
                // Records that ads were received, under the key from FeedAdConfig.
                SharedPrefHelper.getInstance().putBoolean(FeedAdConfig.getAdKey(), true);
                for (Map.Entry<Integer, FeedInfoModel> entry : map.entrySet()) {
                    FeedInfoModel value = entry.getValue();
                    // An unset innerType of 0 becomes 4 for layout 4 and 1 for any other layout.
                    if (value.innerType == 0) {
                        value.innerType = value.layout == 4 ? 4 : 1;
                    }
                    // Ads take their extId as id and are flagged Local_Is_Ad, so removeAllAdItem
                    // can find them on the next refresh.
                    value.id = value.extId;
                    value.Local_Is_Ad = true;
                    // Each map key is a position that caculateRealInsertIndex turns into an
                    // adapter index; entries are inserted in the map's iteration order.
                    addFeedItemToAdapter(caculateRealInsertIndex(entry.getKey().intValue()), value);
                }
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("addAdFeedItemToAdapter.(Ljava/util/Map;Ljava/lang/String;)V", new Object[]{this, map, refreshType});
    }

    private void addBillboardFeedItemToAdapter(FeedListInfoResponseVo feedListInfoResponseVo, String refreshType) {
        IpChange ipChange = $ipChange;
        int feedCount = 0;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (feedListInfoResponseVo != null) {
                int showListIndex = feedListInfoResponseVo.showListIndex;
                FeedBillBoardMo showList = feedListInfoResponseVo.showList;
                // feedCount is this response's feed size, or 0 when it is empty; only the paging
                // branch uses it.
                if (!CommonUtils.isEmpty(feedListInfoResponseVo.feedData)) {
                    feedCount = feedListInfoResponseVo.feedData.size();
                }
                String h5Url = feedListInfoResponseVo.showListAndRankIndexH5Url;
                // A billboard needs both showList and the H5 url; the title, the image and the url
                // from the response are copied onto showList before it is wrapped.
                if (showList != null && !TextUtils.isEmpty(h5Url)) {
                    showList.showListTitle = feedListInfoResponseVo.showListTitle;
                    showList.showListTitleImage = feedListInfoResponseVo.showListTitleImage;
                    showList.showListAndRankIndexH5Url = h5Url;
                    FeedBillboardContainerItem feedBillboardContainerItem = new FeedBillboardContainerItem(showList, this.feedBillboardItemListener);
                    int feedFirstIndex = getFeedFirstIndex();
                    int insertIndex = 0;
                    if (!TextUtils.equals("2", refreshType)) {
                        // Fresh load: a 1-based showListIndex becomes 0-based, is capped at the
                        // row count and is shifted past the top-tag rows. For example,
                        // showListIndex 3 with one top-tag row passes 3 to caculateRealInsertIndex
                        // before feedFirstIndex is added; an index of 0 or less starts from 0.
                        if (showListIndex > 0) {
                            insertIndex = showListIndex - 1 >= this.adapter.getItemCount() ? this.adapter.getItemCount() : showListIndex - 1;
                        }
                        insertIndex = caculateRealInsertIndex(insertIndex + getTopTagItemCount()) + feedFirstIndex;
                    } else {
                        // Paging load: the position is counted from where this page's feed begins.
                        // For example, 30 rows, 10 new feeds and showListIndex 4 pass 30 - 10 + 4
                        // - 1 = 23 before feedFirstIndex is added.
                        insertIndex = caculateRealInsertIndex((this.adapter.getItemCount() - feedCount) + showListIndex + -1) + feedFirstIndex;
                    }
                    // In either branch the result is capped at the current row count, so at most
                    // the insert lands at the end.
                    if (insertIndex > this.adapter.getItemCount()) {
                        insertIndex = this.adapter.getItemCount();
                    }
                    this.adapter.insertItem(insertIndex, feedBillboardContainerItem, true);
                }
            }
        } else {
            ipChange.ipc$dispatch("addBillboardFeedItemToAdapter.(Lcom/taobao/movie/android/integration/feed/model/FeedListInfoResponseVo;Ljava/lang/String;)V", new Object[]{this, feedListInfoResponseVo, refreshType});
        }
    }

    private void removeAllTopTagItem() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Scans indices from at most 30 down to 0: with 50 rows it checks 31 of them, and with
            // 10 rows indices 9 to 0. Walking backwards keeps the lower indices valid while rows
            // are removed.
            for (int itemCount = this.adapter.getItemCount() > 30 ? 30 : this.adapter.getItemCount() - 1; itemCount >= 0; itemCount--) {
                if ((this.adapter.getItem(itemCount).getData() instanceof FeedInfoModel) && ((FeedInfoModel) this.adapter.getItem(itemCount).getData()).Local_Is_Top_Data) {
                    this.adapter.removeItemAt(itemCount, true);
                }
            }
            return;
        }
        ipChange.ipc$dispatch("removeAllTopTagItem.()V", new Object[]{this});
    }

    private int getTopTagItemCount() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            int count = 0;
            // Same bounded backward scan as removeAllTopTagItem, counting rows whose FeedInfoModel
            // has Local_Is_Top_Data; addBillboardFeedItemToAdapter uses the count to skip past the
            // top tags.
            for (int itemCount = this.adapter.getItemCount() > 30 ? 30 : this.adapter.getItemCount() - 1; itemCount >= 0; itemCount--) {
                count = ((this.adapter.getItem(itemCount).getData() instanceof FeedInfoModel) && ((FeedInfoModel) this.adapter.getItem(itemCount).getData()).Local_Is_Top_Data) ? count + 1 : count;
            }
            return count;
        }
        return ((Number) ipChange.ipc$dispatch("getTopTagItemCount.()I", new Object[]{this})).intValue();
    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onStop();
            NegativeFeedBackPop pop = this.negativeFeedBackPop;
            // The feedback popup is closed so it is not left open while the fragment is stopped.
            if (pop != null && pop.isShowing()) {
                this.negativeFeedBackPop.dismiss();
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("onStop.()V", new Object[]{this});
    }

    private void removeAllAdItem() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Same bounded backward scan as removeAllTopTagItem, removing the rows that
            // addAdFeedItemToAdapter flagged Local_Is_Ad.
            for (int itemCount = this.adapter.getItemCount() > 30 ? 30 : this.adapter.getItemCount() - 1; itemCount >= 0; itemCount--) {
                if ((this.adapter.getItem(itemCount).getData() instanceof FeedInfoModel) && ((FeedInfoModel) this.adapter.getItem(itemCount).getData()).Local_Is_Ad) {
                    this.adapter.removeItemAt(itemCount, true);
                }
            }
            return;
        }
        ipChange.ipc$dispatch("removeAllAdItem.()V", new Object[]{this});
    }

    private void requestFeedInfoData(String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Every feed load goes through the presenter with a refresh type string; results come
            // back through the show* callbacks.
            getFeedListPresenter().requestFeedData(refreshType);
        } else {
            ipChange.ipc$dispatch("requestFeedInfoData.(Ljava/lang/String;)V", new Object[]{this, refreshType});
        }
    }

    private FeedListPresenter getFeedListPresenter() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Creates and attaches the holder while presenter is still null;
            // findFeedbackSubmitPresenter and getMediaRecommendPresenter repeat the same step, so
            // whichever runs first creates it.
            if (this.presenter == null) {
                this.presenter = createPresenter();
                ((LceePresenterHolder) this.presenter).attachView(this);
            }
            return (FeedListPresenter) ((LceePresenterHolder) this.presenter).getPresenter(FeedListPresenter.class);
        }
        return (FeedListPresenter) ipChange.ipc$dispatch("getFeedListPresenter.()Lcom/taobao/movie/android/app/presenter/feed/d;", new Object[]{this});
    }

    private NegativeFeedBackPop getFeedBackPop() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Built once, bound to the list, with NegativeFeedBackCallback receiving its events
            // for this fragment.
            if (this.negativeFeedBackPop == null) {
                this.negativeFeedBackPop = new NegativeFeedBackPop(getActivity());
                this.negativeFeedBackPop.setRecyclerView(this.recyclerView);
                this.negativeFeedBackPop.setCallback(new NegativeFeedBackCallback(this));
            }
            return this.negativeFeedBackPop;
        }
        return (NegativeFeedBackPop) ipChange.ipc$dispatch("getFeedBackPop.()Lcom/taobao/movie/android/app/ui/fadeback/g;", new Object[]{this});
    }

    final void submitFeedBackInfo(FeedbackOverallModel feedbackOverallModel) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Skipped for a null model; the presenter lookup creates the holder if needed.
            if (feedbackOverallModel != null && findFeedbackSubmitPresenter() != null) {
                findFeedbackSubmitPresenter().submit(feedbackOverallModel);
            }
            return;
        }
        ipChange.ipc$dispatch("submitFeedBackInfo.(Lcom/taobao/movie/android/integration/feedback/model/FeedbackOverallModel;)V", new Object[]{this, feedbackOverallModel});
    }

    @Override
    public void onPreFeedbackSubmitExcute() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Creates the popup if needed and sets its status to 1 before the submit request goes
            // out.
            getFeedBackPop().setStatus(1);
        } else {
            ipChange.ipc$dispatch("onPreFeedbackSubmitExcute.()V", new Object[]{this});
        }
    }

    @Override
    public void showFeedbackSubmitSucess(List<FeedbackOverallModel> list) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ToastUtils.showToast(getString(R.string.feedback_submit_response_success));
            // Only the first model is handled: the open popup gets the result, the matching row is
            // removed and the stored feed record with that Local_DB_ID is deleted from the local
            // database.
            if (list != null && list.size() > 0) {
                FeedbackOverallModel feedbackOverallModel = list.get(0);
                if (this.negativeFeedBackPop != null && this.negativeFeedBackPop.isShowing()) {
                    this.negativeFeedBackPop.onSubmitResult(feedbackOverallModel);
                }
                removeFeedItemByModel(feedbackOverallModel);
                MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().deleteByKey(feedbackOverallModel.Local_DB_ID);
            }
        } else {
            ipChange.ipc$dispatch("showFeedbackSubmitSucess.(Ljava/util/List;)V", new Object[]{this, list});
        }
    }

    @Override
    public void showFeedbackSubmitFail(List<FeedbackOverallModel> list, String message) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ToastUtils.showToast(getString(R.string.feedback_submit_response_fail));
            // A null list yields no model; the popup gets the result only while it is showing, and
            // the row stays in the list.
            FeedbackOverallModel feedbackOverallModel = list != null ? list.get(0) : null;
            if (feedbackOverallModel != null && this.negativeFeedBackPop != null && this.negativeFeedBackPop.isShowing()) {
                this.negativeFeedBackPop.onSubmitResult(feedbackOverallModel);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("showFeedbackSubmitFail.(Ljava/util/List;Ljava/lang/String;)V", new Object[]{this, list, message});
    }

    private void removeFeedItemByModel(FeedbackOverallModel feedbackOverallModel) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            int index = -1;
            if (feedbackOverallModel != null) {
                boolean found = false;
                // Searches from the last row upward and removes only the first match, which is the
                // matching row with the highest index; a feed matches on id, innerId and time
                // together.
                for (int itemCount = this.adapter.getItemCount() - 1; itemCount >= 0; itemCount--) {
                    RecyclerItem item = this.adapter.getItem(itemCount);
                    if (item.getData() instanceof FeedInfoModel) {
                        FeedInfoModel feedInfoModel = (FeedInfoModel) item.getData();
                        if (TextUtils.equals(feedInfoModel.id, feedbackOverallModel.feedId) && TextUtils.equals(feedInfoModel.innerId, feedbackOverallModel.innerId) && feedInfoModel.time == feedbackOverallModel.time) {
                            index = itemCount;
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    this.adapter.removeItemAt(index, true);
                    return;
                }
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("removeFeedItemByModel.(Lcom/taobao/movie/android/integration/feedback/model/FeedbackOverallModel;)V", new Object[]{this, feedbackOverallModel});
    }

    private FeedbackSubmitPresenter findFeedbackSubmitPresenter() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Same on-demand holder creation as in getFeedListPresenter.
            if (this.presenter == null) {
                this.presenter = createPresenter();
                ((LceePresenterHolder) this.presenter).attachView(this);
            }
            return (FeedbackSubmitPresenter) ((LceePresenterHolder) this.presenter).getPresenter(FeedbackSubmitPresenter.class);
        }
        return (FeedbackSubmitPresenter) ipChange.ipc$dispatch("findFeedbackSubmitPresenter.()Lavl;", new Object[]{this});
    }

    @Override
    public MediaRecommendPresenter getMediaRecommendPresenter() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.presenter == null) {
                this.presenter = createPresenter();
                ((LceePresenterHolder) this.presenter).attachView(this);
            }
            return (MediaRecommendPresenter) ((LceePresenterHolder) this.presenter).getPresenter(MediaRecommendPresenter.class);
        }
        return (MediaRecommendPresenter) ipChange.ipc$dispatch("getMediaRecommendPresenter.()Lcom/taobao/movie/android/app/presenter/feed/MediaRecommendPresenter;", new Object[]{this});
    }

    @Override
    public void showRefreshVideoDialog() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The progress dialog appears only while the activity is alive; playDayuVideo or
            // onRefreshVideoFail dismisses it.
            if (ActivityUtils.isAlive(getBaseActivity())) {
                getBaseActivity().showProgressDialog("");
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("showRefreshVideoDialog.()V", new Object[]{this});
    }

    @Override
    public void playDayuVideo(TopicContentResult topicContentResult) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Dismisses the dialog opened by showRefreshVideoDialog, then hands the refreshed
            // content to the article jump interface with a null second argument; nothing happens
            // if the activity is gone.
            if (ActivityUtils.isAlive(getBaseActivity())) {
                getBaseActivity().dismissProgressDialog();
                getArticleJumpInterface().playVideo(topicContentResult, (Object) null);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("playDayuVideo.(Lcom/taobao/movie/android/integration/oscar/model/TopicContentResult;)V", new Object[]{this, topicContentResult});
    }

    @Override
    public void onRefreshVideoFail(String message, TopicContentResult topicContentResult) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Failure path: dismisses the dialog and shows the message, only while the activity is
            // alive.
            if (ActivityUtils.isAlive(getBaseActivity())) {
                getBaseActivity().dismissProgressDialog();
                ToastUtils.showToast(message);
            }
        } else {
            ipChange.ipc$dispatch("onRefreshVideoFail.(Ljava/lang/String;Lcom/taobao/movie/android/integration/oscar/model/TopicContentResult;)V", new Object[]{this, message, topicContentResult});
        }
    }

    public void onRefreshPageFromParent(int type, String refreshType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The parent's refresh type is passed straight to the presenter unless the fragment is
            // detached.
            if (!isDetached()) {
                requestFeedInfoData(refreshType);
            }
        } else {
            ipChange.ipc$dispatch("onRefreshPageFromParent.(ILjava/lang/String;)V", new Object[]{this, new Integer(type), refreshType});
        }
    }

    @Override
    public boolean onArticleItemEventFire(int event, Object data, Object view) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onArticleItemEventFire(event, data, view);
            // Every event other than 144 is left to the base class and reported as handled.
            if (event != 144) {
                return true;
            }
            // The feedback click is logged before the model check, so it is recorded even when
            // data is not a FeedInfoModel.
            NegativeFeedBackHelper.onFeedbackClick(this);
            FeedInfoModel feedInfoModel = null;
            if (data instanceof FeedInfoModel) {
                feedInfoModel = (FeedInfoModel) data;
            }
            if (feedInfoModel == null) {
                return false;
            }
            NegativeFeedBackPop feedBackPop = getFeedBackPop();
            // Copies the fields that removeFeedItemByModel later matches on (id, innerId, time),
            // plus Local_DB_ID for the database delete after a successful submit.
            FeedbackOverallModel feedbackOverallModel = new FeedbackOverallModel();
            feedbackOverallModel.feedId = feedInfoModel.id;
            feedbackOverallModel.innerId = feedInfoModel.innerId;
            feedbackOverallModel.innerType = feedInfoModel.innerType;
            feedbackOverallModel.Local_DB_ID = feedInfoModel.Local_DB_ID;
            feedbackOverallModel.time = feedInfoModel.time;
            // The reason list is copied, or created empty when absent, so the popup works on its
            // own list.
            if (feedInfoModel.negativeFeedbackItemList == null) {
                feedbackOverallModel.feedbackItems = new ArrayList<>();
            } else {
                feedbackOverallModel.feedbackItems = new ArrayList<>(feedInfoModel.negativeFeedbackItemList);
            }
            feedBackPop.bindData(feedbackOverallModel).show((View) view);
            return true;
        }
        return ((Boolean) ipChange.ipc$dispatch("onArticleItemEventFire.(ILjava/lang/Object;Ljava/lang/Object;)Z", new Object[]{this, new Integer(event), data, view})).booleanValue();
    }

    final void changeBillboardCollectStatus(String id, int status) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.presenter != null) {
                ContentCollectPresenter contentCollectPresenter = (ContentCollectPresenter) ((LceePresenterHolder) this.presenter).getPresenter(ContentCollectPresenter.class);
                // Nothing happens before the presenter holder exists; status 1 calls unCollect,
                // and any other value calls collect.
                if (status == 1) {
                    contentCollectPresenter.unCollect(id);
                } else {
                    contentCollectPresenter.collect(id);
                }
            }
        } else {
            ipChange.ipc$dispatch("changeBillboardCollectStatus.(Ljava/lang/String;I)V", new Object[]{this, id, new Integer(status)});
        }
    }

    @Override
    public void onCollectSucess(String id) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Updates every matching billboard row, then shows a toast and logs the click with
            // status "1".
            updateFeedBillBoardCollectStatus(id, true);
            ToastUtils.showToast(R.string.collect_sucess);
            ExposureTracker.trackEvent("CollectionStarClick", new String[]{"id", id, "status", "1"});
            return;
        }
        ipChange.ipc$dispatch("onCollectSucess.(Ljava/lang/String;)V", new Object[]{this, id});
    }

    @Override
    public void onCollectFail(String id) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Failure only shows a toast; the row keeps its old state.
            ToastUtils.showToast(R.string.collect_fail);
        } else {
            ipChange.ipc$dispatch("onCollectFail.(Ljava/lang/String;)V", new Object[]{this, id});
        }
    }

    @Override
    public void onUnCollectSucess(String id) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Mirror of onCollectSucess, with status "0" and the uncollect toast.
            updateFeedBillBoardCollectStatus(id, false);
            ExposureTracker.trackEvent("CollectionStarClick", new String[]{"id", id, "status", "0"});
            ToastUtils.showToast(R.string.uncollect_sucess);
            return;
        }
        ipChange.ipc$dispatch("onUnCollectSucess.(Ljava/lang/String;)V", new Object[]{this, id});
    }

    @Override
    public void onUnCollectFail(String id) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ToastUtils.showToast(R.string.uncollect_fail);
        } else {
            ipChange.ipc$dispatch("onUnCollectFail.(Ljava/lang/String;)V", new Object[]{this, id});
        }
    }

    public void updateFeedBillBoardCollectStatus(String id, boolean collected) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.adapter != null) {
                // Checks every row and not just the first match, so every billboard with this id
                // is updated; the broadcast receiver and the collect callbacks both call this.
                for (int i = 0; i < this.adapter.getItemCount(); i++) {
                    if (this.adapter.getItem(i) instanceof FeedBillboardContainerItem) {
                        FeedBillboardContainerItem feedBillboardContainerItem = (FeedBillboardContainerItem) this.adapter.getItem(i);
                        if (feedBillboardContainerItem != null && feedBillboardContainerItem.getData() != null && TextUtils.equals(((FeedBillBoardMo) feedBillboardContainerItem.getData()).id, id)) {
                            feedBillboardContainerItem.updateCollectStatus(id, collected);
                        }
                    }
                }
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("updateFeedBillBoardCollectStatus.(Ljava/lang/String;Z)V", new Object[]{this, id, new Boolean(collected)});
    }

    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onDestroyView();
            // Undoes the FavoriteManager registration from onCreate and the receiver registration
            // from initViewContent.
            FavoriteManager.getInstance().unRegisterDefault(this);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.billboardCollectChangeReceiver);
            io.reactivex.disposables.a disposable = this.mCompositeDisposable;
            // mCompositeDisposable is only assigned in onCreate, hence the null check.
            if (disposable != null) {
                disposable.a();
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("onDestroyView.()V", new Object[]{this});
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onDestroy();
            de.greenrobot.event.a.a().c(this);
            return;
        }
        ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
    }

    @Override
    public void onFavoriteChange(String id, boolean favor, Integer count, int type) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The parent applies favorite changes to this fragment's adapter; without a
            // HomePageListFragment parent they are ignored.
            if (getParentFragment() instanceof HomePageListFragment) {
                ((HomePageListFragment) getParentFragment()).onFavoriteChange(this.adapter, id, count, type);
            }
        } else {
            ipChange.ipc$dispatch("onFavoriteChange.(Ljava/lang/String;ZLjava/lang/Integer;I)V", new Object[]{this, id, new Boolean(favor), count, new Integer(type)});
        }
    }

    @Override
    public void onViewRefresh(boolean isPullDown) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Rebuilds the header modules from the current homepageVO and redraws them, even when
            // the feed is not reloaded.
            if (this.adapter != null) {
                addHomeListPageItem();
                this.adapter.notifyDataSetChanged();
            }
            RegionExtService service = this.regionExtService;
            if (service == null) {
                return;
            }
            // Same city: the feed reloads. Different city: only the new code is stored, so this
            // call does not reload the feed, while the next call with an unchanged city does.
            if (TextUtils.equals(this.cityCode, service.getUserRegion().cityCode)) {
                onRefresh(isPullDown);
            } else {
                this.cityCode = this.regionExtService.getUserRegion().cityCode;
            }
        } else {
            ipChange.ipc$dispatch("onViewRefresh.(Z)V", new Object[]{this, new Boolean(isPullDown)});
        }
    }

    @Override
    public void setRefreshData(Object data) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Only HomepageVO data is kept; it shows after the next addHomeListPageItem.
            if (data instanceof HomepageVO) {
                this.homepageVO = (HomepageVO) data;
            }
            return;
        }
        ipChange.ipc$dispatch("setRefreshData.(Ljava/lang/Object;)V", new Object[]{this, data});
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean hidden = true;
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.setUserVisibleHint(isVisibleToUser);
            this.mUserVisibleHint = isVisibleToUser;
            // Becoming visible after a city change calls onViewRefresh(true), which rebuilds the
            // header and, since the codes differ, stores the new city code without reloading the
            // feed.
            if (this.mUserVisibleHint && ActivityUtils.isAlive(this) && this.regionExtService != null && !TextUtils.equals(this.cityCode, this.regionExtService.getUserRegion().cityCode)) {
                onViewRefresh(true);
            }
            // The parent gets the inverse flag: true for visible sends hidden false.
            if (getParentFragment() instanceof HomePageListFragment) {
                HomePageListFragment homePageListFragment = (HomePageListFragment) getParentFragment();
                if (isVisibleToUser) {
                    hidden = false;
                }
                homePageListFragment.childFeedUserVisibleChanged(hidden);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("setUserVisibleHint.(Z)V", new Object[]{this, new Boolean(isVisibleToUser)});
    }

    @Override
    public void scrollToTop() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Delegates to the module registered under ListModule.class in initViewContent; with
            // none found, this does nothing.
            ListModule listModule = getModule(ListModule.class);
            if (listModule != null) {
                listModule.scrollToTop();
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("scrollToTop.()V", new Object[]{this});
    }

    public void scrollToFeed() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // Jumps to the recommend divider, the row that starts the feed section.
                recyclerView.scrollToPosition(this.adapter.indexOfFirst(HomeFeedRecommendDividerItem.class));
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("scrollToFeed.()V", new Object[]{this});
    }

    // Runs the superclass version of an overridden method, selected by the hash of its signature key.
    public static Object ipc$super(FeedTypeRecommendFragment fragment, String methodKey, Object... args) {
        try {
            Object result;
            // The key's hashCode picks the case; each case unboxes args in the order the dispatch
            // array packs them and returns a boxed result or null.
            switch (methodKey.hashCode()) {
                case -2039652511:
                    fragment.super$showFeedContentView(((Number) args[0]).intValue(), ((Boolean) args[1]).booleanValue(), args[2], (String) args[3]);
                    result = null;
                    break;
                case -1504501726:
                    fragment.super$onDestroy();
                    result = null;
                    break;
                case -1187827902:
                    fragment.super$onNestedPreScroll(((Number) args[0]).intValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue());
                    result = null;
                    break;
                // Value results are boxed: the layout id as an Integer, and
                // onArticleItemEventFire's result as a Boolean.
                case -1085047211: {
                    int layoutId = fragment.super$getLayoutId();
                    result = new Integer(layoutId);
                    break;
                }
                case -1017569390: {
                    boolean handled = fragment.super$onArticleItemEventFire(((Number) args[0]).intValue(), args[1], args[2]);
                    result = new Boolean(handled);
                    break;
                }
                case -1010986463:
                    fragment.super$setUserVisibleHint((Boolean) args[0]);
                    result = null;
                    break;
                case -722448879:
                    fragment.super$onLoginChanged();
                    result = null;
                    break;
                case -641568046:
                    fragment.super$onCreate((Bundle) args[0]);
                    result = null;
                    break;
                case -349229044:
                    fragment.super$onConfigurationChanged((Configuration) args[0]);
                    result = null;
                    break;
                case 188604040:
                    fragment.super$onStop();
                    result = null;
                    break;
                case 232397630:
                    fragment.super$showFeedLoadingView(((Number) args[0]).intValue(), (Boolean) args[1]);
                    result = null;
                    break;
                case 462397159:
                    fragment.super$onDestroyView();
                    result = null;
                    break;
                case 1500137453:
                    fragment.super$initViewContent((View) args[0], (Bundle) args[1]);
                    result = null;
                    break;
                default:
                    // An unknown key fails with both the key and its hash in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodKey, Integer.valueOf(methodKey.hashCode()), "com/taobao/movie/android/app/oscar/ui/homepage/fragment/FeedTypeRecommendFragment"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Casting to the inferred T lets a checked exception escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ bridge lets the static ipc$super reach one overridden superclass method, which
     * it cannot call with super on another instance.
     */
    private void super$showFeedContentView(int type, boolean isCache, Object data, String refreshType) {
        super.showFeedContentView(type, isCache, data, refreshType);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onNestedPreScroll(int dx, int dy, int type) {
        super.onNestedPreScroll(dx, dy, type);
    }

    /**
     * Returns the base class layout id, the same value getLayoutId uses when nothing is
     * dispatched.
     */
    private int super$getLayoutId() {
        return super.getLayoutId();
    }

    private boolean super$onArticleItemEventFire(int event, Object data, Object view) {
        return super.onArticleItemEventFire(event, data, view);
    }

    private void super$setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void super$onLoginChanged() {
        super.onLoginChanged();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    private void super$onStop() {
        super.onStop();
    }

    /**
     * Passes both arguments through unchanged, including force.
     */
    private void super$showFeedLoadingView(int type, boolean force) {
        super.showFeedLoadingView(type, force);
    }

    private void super$onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs the base view setup that initViewContent also calls before registering its receiver.
     */
    private void super$initViewContent(View view, Bundle bundle) {
        super.initViewContent(view, bundle);
    }
}
