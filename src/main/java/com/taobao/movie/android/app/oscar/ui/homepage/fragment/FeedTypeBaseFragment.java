/*
 * Base fragment for the home-page feed tabs. It fills a RecyclerView through the adapter inherited
 * from the parent class, turns presenter callbacks into status rows and refresh-indicator events,
 * and routes item clicks to navigation, analytics and presenter calls. The presenter callbacks
 * cover loading, content, empty, error, follow results and recommended accounts. initViewContent
 * registers a local broadcast receiver, the EventBus subscription, the header-behavior scroll
 * listeners and the video manager, and onDestroyView undoes each of them. The first load is
 * deferred: setUserVisibleHint refreshes at once when the view is ready and the list has no feed
 * item, and otherwise sets a flag that initViewContent consumes. Subclasses supply the page type
 * and the media recommend presenter, and the followed-account list, the last clicked index and the
 * video manager are shared by these callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.homepage.item.FeedCardOverallTitleItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem;
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeFeedAniViewManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBaseVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBillboardContainerItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedTop100VideoMediaItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.FadeInAnimator;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.app.ui.article.view.TimeItem;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedManager;
import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;
import com.taobao.movie.android.app.vinterface.feed.IFeedListView;
import com.taobao.movie.android.app.vinterface.feed.IMediaRecommendView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.item.article.ArticleDialoguePosterMoreItem;
import com.taobao.movie.android.common.item.article.ArticleMagicCommentMoreItem;
import com.taobao.movie.android.common.item.article.ArticleMagicDatetem;
import com.taobao.movie.android.common.item.article.ArticleMagicMarktem;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.common.item.feed.FeedRemindItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.IPageSelectable;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.uiInfo.MediaAccountRecommendListItemVo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountStartEnjoyItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArticleJumpDispatcher;
import unnamed.ArticleJumpHandler2;
import unnamed.BundleFactory3;
import unnamed.CollectionUtils6;
import unnamed.CompositePresenter;
import unnamed.DensityUtil4;
import unnamed.FailureMonitor;
import unnamed.FeedInfoHolder;
import unnamed.FeedItemFactory;
import unnamed.HomePageListEvent;
import unnamed.Logger4;
import unnamed.MediaAccountAddFavorItem;
import unnamed.MediaAccountRecommendItem;
import unnamed.PagePair;
import unnamed.PlaceholderItem;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils6;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.VideoConfigCache;

/**
 * 首页信息流 Fragment 基类
 */
public abstract class FeedTypeBaseFragment extends FeedListBaseFragment implements MyHeaderBehavior.OnNestScrollChangedListener, IRefreshFeedPage, IYoukuViewController.IPlayReportListener, IFeedBusinessView, IFeedListView, IMediaRecommendView, IPageSelectable {
    /**
     * Log tag, used when the follow-change broadcast cannot be turned into a MediaMo.
     */
    private static final String TAG = "HomeFeedPageBaseFrag";

    /**
     * Page type of the concrete tab. onCreate copies it into mCurrentPageFeedType, and the favor
     * and recommend callbacks compare their pageType argument against that value so only the
     * matching tab reacts.
     */
    abstract int getPageType();

    /**
     * Bundle keys that onArticleItemEventFire writes into a click's Bundle extra: the clicked
     * FeedInfoModel, and PAGE_FAVOR when this fragment is a FeedTypeFavorFragment.
     */
    public static final String KEY_FEED_MODEL = "feedInfoModel";
    public static final String KEY_PAGE_FROM_FEED = "fromFeed";
    /**
     * Page type values. PAGE_FAVOR also lets onRefreshMediaRecommend rebuild the recommend list
     * when no recommend row exists, and lets resetMediaTitleLoadingState reset placeholder
     * loaders.
     */
    public static final int PAGE_NONE = 0;
    public static final int PAGE_FAVOR = 1;//关注
    public static final int PAGE_RECOMMEND = 2;//推荐

    /**
     * Copy of the last setUserVisibleHint value. It decides whether the loading row is added, what
     * visibility the video manager gets, and whether animations resume in onResume or stop in
     * onStop.
     */
    protected boolean userVisibleHint = false;
    /**
     * Used only to read the user's city code for the failure report in handleFeedListError.
     */
    protected RegionExtService regionExtService = new RegionExtServiceImpl();
    // 已关注的账号列表
    protected List<MediaMo> mHasFavoredAccounts;
    /**
     * Fallback content for handleFeedListError. It is rendered only when a request fails with no
     * feed rows shown and its feedData or topData is non-empty.
     */
    public FeedListInfoResponseVo cacheResponse;
    /**
     * Adapter index of the last FeedInfoModel click that carried a Bundle extra, or -1.
     * onEventMainThread(FeedInfoHolder) uses it once as the insert point for a recommended feed
     * and then resets it to -1.
     */
    protected int mLastClickIndex = -1;
    /**
     * Created in onCreate and attached to the recycler in initViewContent. onDestroyView destroys
     * it and sets it to null, so every other use checks for null first.
     */
    protected VideoFeedManager mMVideoFeedManager;
    /**
     * Cleared on login change together with the followed-account list.
     */
    protected List<FeedInfoModel> mAddedItemList;
    /**
     * Set when the tab becomes visible but the immediate refresh in setUserVisibleHint does not
     * run. initViewContent then performs that refresh once and clears the flag.
     */
    private boolean mOnPageSelectedFlag = false;
    /**
     * True while this tab is selected. initViewContent and onPageSelect set it, and
     * onPageDisSelect clears it.
     */
    private boolean isSelecting = false;
    /**
     * Created lazily by getArticleJumpInterface and reused for every later dispatch.
     */
    private ArticleJumpHandler2 mArticleJumpHelper;
    /**
     * Exists only between initViewContent and onDestroyView, which is why every use checks for
     * null.
     */
    private HomeFeedAniViewManager mHomeFeedAniViewManager;

    /**
     * Builds the jump handler on first use with the current adapter, then returns the same
     * instance. The override opens ArticleImageActivity with the article, an empty string and this
     * fragment's page SPM, and does not use obj or spmCnt.
     */
    public ArticleJumpInterface getArticleJumpInterface() {
        if (mArticleJumpHelper == null) {
            mArticleJumpHelper = new ArticleJumpHandler2(this, adapter) {
                @Override
                public void navigateToImage(ArticleResult index, Object obj, String spmCnt) {
                    ArticleImageActivity.startActivity(FeedTypeBaseFragment.this.getContext(), index, "",
                            FeedTypeBaseFragment.this.getPageSPM());
                }

            };
        }
        return mArticleJumpHelper;
    }

    @Override
    protected CustomRecyclerAdapter createAdapter() {
        return super.createAdapter();
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        // Ordering: mMVideoFeedManager is created in onCreate, or again here after the view was
        // destroyed. The adapter and recycler come from the base class call above.
        super.initViewContent(view, savedInstanceState);

        // Each follow-change local broadcast becomes an onAddFavorSuccess call with pageType -1.
        // The receiver is unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mediaFavorChangeReceiver, new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when this instance is not already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initLoadingItem();

        // Adds the divider decoration built by getDecoration, whose rules depend on the adapter's
        // view types.
        recyclerView.addItemDecoration(getDecoration());

        // The animation manager follows both nested header scrolling and adapter data changes.
        // onDestroyView removes both registrations before it clears the field.
        mHomeFeedAniViewManager = new HomeFeedAniViewManager(recyclerView);
        if (behavior != null) {
            behavior.addNestScrollListener(mHomeFeedAniViewManager);
        }
        adapter.registerAdapterDataObserver(mHomeFeedAniViewManager);

        if (mMVideoFeedManager == null) {
            mMVideoFeedManager = new VideoFeedManager();
        }
        // The visibility hint may have been set before this point, so it is copied into the
        // manager as soon as the manager is attached.
        mMVideoFeedManager.attachRecyclerView(recyclerView, adapter);
        mMVideoFeedManager.setFeedVisible(userVisibleHint);

        // Replays a selection that setUserVisibleHint could not act on. It refreshes once and
        // clears the flag, so each deferral leads to exactly one refresh.
        if (mOnPageSelectedFlag) {
            onInitiatedPageSelected();
            mOnPageSelectedFlag = false;
        }
        // 列表布局完成后显示加载状态
        recyclerView.post(this::showInitialLoading);
        // A view that is being set up counts as the selected tab until onPageDisSelect says
        // otherwise.
        isSelecting = true;
    }

    /**
     * 懒加载
     */
    private void onInitiatedPageSelected() {
        // Shows the refreshing indicator for tab index "0", then starts a refresh with false, the
        // same call that onRefreshClick makes.
        notifyHomePageListIndicatorRefreshing("0");
        onRefresh(false);
    }

    /**
     * Posted from initViewContent so it runs after layout. showFeedLoadingView adds the loading
     * row only when the list has no feed row and the tab is visible.
     */
    private void showInitialLoading() {
        showFeedLoadingView(getPageType(), false);
    }

    @Override
    protected int getPreLoadPosition() {
        // Threshold used by setLoadMoreListener. More is loaded once the last visible position is
        // within 4 rows of the end, and nothing is checked while that position is below 4 in a
        // list longer than 4 rows.
        return 4;
    }

    /**
     * Divider decoration drawn over the items, with 15dp of padding on each side. Item offsets are
     * zero, so dividers take no layout space, and the overrides decide per view type and per next
     * neighbour whether a line is drawn.
     */
    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(layoutView.getContext()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // All offsets are zero because dividers are painted over the rows instead of in
                // reserved gaps.
                outRect.set(0, 0, 0, 0);
            }

            @Override
            public int getExternalSharnk(RecyclerView parent, int index) {
                // Maps the visible child at index to its adapter position so the row's
                // FeedInfoModel can be checked.
                int position = parent.getChildAdapterPosition(parent.getChildAt(index));
                RecyclerDataItem item = adapter.getItem(position);
                if (item != null && item.getData() != null && item.getData() instanceof FeedInfoModel
                        ) {
                    // local_innerStyle is set by addHotTopicAggregationItem. Styles 1 and 2 get
                    // 11dp here instead of the parent's value, while style 3, style 4 and rows
                    // that are not FeedInfoModel keep the parent's result.
                    int innerStyle = ((FeedInfoModel) item.getData()).local_innerStyle;
                    // 聚合卡片的头部和中部
                    if (innerStyle == 1 ||
                            innerStyle == 2) {
                        return DensityUtil4.dip2px(11.0F);
                    }
                }
                return super.getExternalSharnk(parent, index);
            }

            @Override
            public boolean needDraw(int viewType) {
                // These view types never get a divider. Every other type gets one, subject to the
                // neighbour check below.
                if (viewType == adapter.getViewTypeId(TimeItem.class)
                        || viewType == adapter.getViewTypeId(ArticleMagicCommentMoreItem.class)
                        || viewType == adapter.getViewTypeId(ArticleMagicDatetem.class)
                        || viewType == adapter.getViewTypeId(ArticleMagicMarktem.class)
                        || viewType == adapter.getViewTypeId(ArticleDialoguePosterMoreItem.class)
                        || viewType == adapter.getViewTypeId(FeedRemindItem.class)
                        || viewType == adapter.getViewTypeId(FeedMaintenanceItem.class)
                        || viewType == adapter.getViewTypeId(MediaAccountRecommendItem.class)
                        || viewType == adapter.getViewTypeId(PlaceholderItem.class)
                        || viewType == adapter.getViewTypeId(MediaAccountStartEnjoyItem.class)
                        || viewType == adapter.getViewTypeId(HomeFeedRecommendDividerItem.class)
                        || viewType == adapter.getViewTypeId(FeedCardOverallTitleItem.class)
                        || viewType == adapter.getViewTypeId(FeedBillboardContainerItem.class)) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean needDraw(RecyclerView parent, int index) {
                // Also suppresses a row's divider when the next visible child is a remind,
                // recommend, placeholder or recommend-divider row. The last visible child has no
                // next child and falls straight through to the parent rule.
                int nextIndex = index + 1;
                if (nextIndex < parent.getChildCount()) {
                    int position = parent.getChildAdapterPosition(
                            parent.getChildAt(nextIndex));
                    int nextViewType = parent.getAdapter()
                            .getItemViewType(position);
                    if (nextViewType == adapter.getViewTypeId(FeedRemindItem.class)
                            || nextViewType == adapter.getViewTypeId(MediaAccountRecommendItem.class)
                            || nextViewType == adapter.getViewTypeId(PlaceholderItem.class)
                            || nextViewType == adapter.getViewTypeId(HomeFeedRecommendDividerItem.class)
                            ) {
                        return false;
                    }
                }
                return super.needDraw(parent, index);
            }
        };
        // Lines are painted after the children, on top of them, which fits the zero offsets above.
        dividerItemDecoration.setDrawOver(true);
        dividerItemDecoration.setLinePaddingLeft(DensityUtil4.dip2px(15.0F));
        dividerItemDecoration.setLinePaddingRight(DensityUtil4.dip2px(15.0F));
        return dividerItemDecoration;
    }


    @Override
    public void setParentFragment(BaseFragment parentFragment) {
        // The stored parent is later asked for the saved "spm" and "spm-cnt" page properties when
        // video reports are built.
        this.parentFragment = parentFragment;
    }

    @Override
    public void setHeadBehavior(MyHeaderBehavior behavior) {
        // Registers this fragment for nested scroll callbacks, which are empty in this class. The
        // animation manager is registered separately in initViewContent, and onDestroyView removes
        // both.
        super.setHeadBehavior(behavior);
        if (behavior != null) {
            behavior.addNestScrollListener(this);
        }
    }

    @Override
    protected void setLoadMoreListener() {
        // Without a recycler no listener is installed, and this method does not try again later.
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is cast directly to LinearLayoutManager.
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Despite its name, this holds the last visible adapter position, not a count.
                int visibleItemCount = layoutManager.findLastVisibleItemPosition();// 最后一个可见的item
                // Skips the check while the user is still near the top of a long list: the last
                // visible position is below 4 and the list holds more than 4 rows.
                if (visibleItemCount < getPreLoadPosition() && recyclerView.getAdapter().getItemCount() > getPreLoadPosition()) {
                    return;
                }
                // Loads more only on a downward scroll once the last visible position is within 4
                // of the end. For example, with 20 rows and position 16, 16 >= 16 holds and
                // onLoadMore runs if canLoadMore is true. A 3-row list passes the first check and
                // triggers on any downward scroll, because 3 - 4 = -1.
                if (dy > 0 && visibleItemCount >= (recyclerView.getAdapter().getItemCount() - getPreLoadPosition())) {
                    if (canLoadMore) {
                        onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 显示主播推荐
     */
    @Override
    public void showRecommendMedia(int pageType, String tabIndex, ArrayList<MediaMo> mediaList) {
        // Shows the core state, ends the refresh indicator as having no data and removes any
        // status row.
        stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(tabIndex, false);
        removeMaintenanceItem();
    }

    /**
     * 数据加载
     */
    @Override
    public void showFeedLoadingView(int pageType, boolean isRefresh) {
        // The loading row is added only when the list has no feed row and the tab is visible, so a
        // refresh over existing content leaves that content in place.
        stateHelper.showState("CoreState");
        // 如果数据为空则添加loading的item
        if (!hasFeedDataItem() && userVisibleHint) {
            addMaintenanceItem("LoadingState");
        }
    }


    /**
     * FeedList 内容渲染
     */
    @Override
    public void showFeedContentView(int pageType, boolean isRefresh, Object vo, String tabIndex) {
        // This base version only ends the indicator with hasData true and removes the status row.
        // The rows themselves come from overriding code.
        stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(tabIndex, true);
        removeMaintenanceItem();
    }

    @Override
    public void showFeedContentView(int pageType, boolean isRefresh, ArrayList<FeedInfoModel> feedDatas, ArrayList<FeedInfoModel> cacheTopData, String tabIndex) {
        // Same state handling as the Object overload. The two lists are not touched here.
        stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(tabIndex, true);
        removeMaintenanceItem();
    }

    /**
     * feedList 为空
     */
    @Override
    public void showFeedEmpty(int pageType, String tabIndex) {
        stateHelper.showState("CoreState");
        // Passes whether feed rows are still present, so an empty response after earlier content
        // still reports data to the indicator.
        notifyHomePageListIndicatorRefreshOver(tabIndex, hasFeedDataItem());
    }

    /**
     * feedList 错误
     */
    @Override
    public void showFeedError(int pageType, String tabIndex, int resultCode, int returnCode, String errMessage) {
        // With no feed rows, the indicator ends as empty and handleFeedListError chooses a status
        // row or the cached content. With feed rows present, the indicator ends as having data and
        // a retry row is appended after the error handling.
        stateHelper.showState("CoreState");
        if (!hasFeedDataItem()) {
            notifyHomePageListIndicatorRefreshOver(tabIndex, false);
            handleFeedListError(resultCode, returnCode, errMessage, tabIndex);
        } else {
            notifyHomePageListIndicatorRefreshOver(tabIndex, true);
            handleFeedListError(resultCode, returnCode, errMessage, tabIndex);
            addLoadingErrorItem();
        }
    }

    /**
     * 是否存在FeedDataItem
     */
    protected boolean hasFeedDataItem() {
        // A missing adapter counts as no data. Otherwise the result is true as soon as any
        // FeedBaseItem-typed row is found.
        if (adapter == null) {
            return false;
        }
        int feedPosition = adapter.indexOfItem(FeedBaseItem.class);
        return feedPosition >= 0;
    }

    /**
     * FeedList 请求失败处理
     */
    protected void handleFeedListError(int resultCode, int returnCode, String errMessage, String tabIndex) {
        // Toasts only for tab indexes "1" and "3", and for "4" only when feed rows exist.
        // returnCode 280001 suppresses the toast, resultCode 2 uses the network-error string, and
        // any other result shows errMessage if it is non-empty.
        if ("1".equals(tabIndex) || "3".equals(tabIndex) || ("4".equals(tabIndex) && hasFeedDataItem())) { //吐司提示
            String errorTip = null;
            if (returnCode == 280001) {
                errorTip = null;
            } else if (resultCode == 2) {
                errorTip = getString(R.string.statemanager_network_error);
            } else {
                errorTip = errMessage;
            }
            if (!TextUtils.isEmpty(errorTip)) {
                ToastHelper2.showToast(0, errorTip, false);
            }
        }
        // With feed rows present, the retry row is appended and the old status row is removed
        // first.
        if (hasFeedDataItem()) {//有数据
            addLoadingErrorItem(); // 添加点击重试的item
            removeMaintenanceItem();
            // For returnCode 280001 a status row with errMessage is added and every row above it
            // is removed. Removal runs from the row just above it down to 0, so each removal
            // leaves the lower indexes unchanged. For example, if the row lands at index 5, rows
            // 4, 3, 2, 1 and 0 go and it ends at index 0.
            if (returnCode == 280001) {// 系统维护
                addMaintenanceItem(errMessage, "CoreState");
                for (int i = adapter.indexOfItem(FeedMaintenanceItem.class) - 1; i >= 0; i--) {
                    adapter.removeItemAt(i, true);
                }
            }
        } else { //无数据
            // With no feed rows, 280001 shows the status row carrying errMessage. Otherwise a
            // non-empty cacheResponse is rendered with tab index "2", and failing that resultCode
            // 2 picks the network-error row and any other code the common-error row.
            if (returnCode == 280001) {// 系统维护
                addMaintenanceItem(errMessage, "CoreState");
            } else {
                if (cacheResponse != null && (!CollectionUtils6.isEmpty(cacheResponse.feedData) || !CollectionUtils6.isEmpty(cacheResponse.topData))) { //使用缓存数据
                    showFeedContentView(0, true, cacheResponse, "2");
                } else if (resultCode == 2) {
                    addMaintenanceItem("FeedInfoNetErrorState");
                } else {
                    addMaintenanceItem("FeedInfoCommonErrorState");
                }
            }
        }
        // Failures other than resultCode 2 and 8 are sent to the failure monitor with the city
        // code and both codes. For example, resultCode 5 with returnCode 0 produces "<cityCode>
        // ,resultCode5 ,returnCode0".
        if (resultCode != 2 && resultCode != 8) {
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append(regionExtService.getUserRegion().cityCode).append(" ,resultCode")
                    .append(resultCode).append(" ,returnCode").append(returnCode);
            FailureMonitor.commitFailureWithMessage("1201204", errorBuilder.toString());
        }
    }


    @Override
    public void onRefreshClick() {
        // A tap on a retry or status row starts the same refresh as the first load.
        onRefresh(false);
    }

    /**
     * 通用异常
     */
    protected void handleStateError(boolean isClickRefresh, int resultCode, final int returnCode, String errorMessage) {

        // A refresh started by a click reports the failure only as a toast: none for 280001, the
        // network string for resultCode 2, and errorMessage otherwise. An automatic refresh
        // instead adds the network-error row for resultCode 2 and the common-error row for every
        // other code, 8 included.
        if (isClickRefresh) {//点击刷新
            String errorTip = errorMessage;
            if (returnCode == 280001) {
                errorTip = null;
            } else if (resultCode == 2) {
                errorTip = getString(R.string.statemanager_network_error);
            }
            if (!TextUtils.isEmpty(errorTip)) {
                ToastHelper2.showToast(0, errorTip, false);
            }
        } else {
            if (resultCode == 2) {//网络异常
                addMaintenanceItem("FeedInfoNetErrorState");
            } else if (resultCode == 8) {
                addMaintenanceItem("FeedInfoCommonErrorState");
            } else {
                addMaintenanceItem("FeedInfoCommonErrorState");
            }
        }
    }

    /**
     * 通知首页列表显示提示
     */
    @Override
    public void notifyHomePageListShowTip(int visibility) {
        // Posts the tip visibility as a HomePageListEvent with key "show_tip".
        HomePageListEvent event = new HomePageListEvent();
        event.key = "show_tip";
        event.value = visibility;
        event.post();
    }

    public void showRefreshTips(int visibility) {
        notifyHomePageListShowTip(visibility);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showError(boolean isClickRefresh, int errorType, int code, String errorMsg) {
        super.showError(isClickRefresh, errorType, code, errorMsg);
    }

    /**
     * loading
     */
    @Override
    public void showLoadingView(boolean b) {

    }

    @Override
    public void onAddFavorSuccess(int pageType, MediaMo mediaMo, int errorCode, boolean isToastShow) {
        // pageType -1 marks a result that came from mediaFavorChangeReceiver. Such results are
        // accepted on any tab and show no toast, while other values must equal this tab's page
        // type. A null mediaMo is ignored.
        if ((pageType == -1 || pageType == mCurrentPageFeedType) && mediaMo != null) {
            final String favorTip;
            // The toast is prefixed with the author name and a separator when an author is known,
            // and has no prefix otherwise.
            if (!TextUtils.isEmpty(mediaMo.author)) {
                favorTip = mediaMo.author + "\uff1a";
            } else {
                favorTip = "";
            }
            // Toasts only for this tab's own request. One fixed message is used when the account
            // is now followed and another when it is unfollowed.
            if (pageType != -1)
                ToastHelper2.showToast(0, mediaMo.favorMedia ? (favorTip + "\u611f\u8c22\u5173\u6ce8\uff01") : "\u5df2\u53d6\u6d88\u5173\u6ce8\uff01", false);
            if (mHasFavoredAccounts == null) {
                mHasFavoredAccounts = new ArrayList<MediaMo>();
            }
            // Followed accounts are appended; unfollowing removes every entry with the same id.
            // errorCode carries the request type, and this runs only on success.
            if (mediaMo.favorMedia) {
                mHasFavoredAccounts.add(mediaMo);
            } else {
                // An explicit iterator lets matching entries be removed during the loop without a
                // ConcurrentModificationException.
                Iterator iterator = mHasFavoredAccounts.iterator();
                while (iterator.hasNext()) {
                    MediaMo media = (MediaMo) iterator.next();
                    if (media.id == mediaMo.id) {
                        iterator.remove();
                    }
                }
            }
            if (adapter == null) {
                return;
            }
            // Walks every row. Recommend rows receive the whole MediaMo, add-favor rows change
            // only when their MediaMo id matches, and start-enjoy rows show "0" when no account is
            // followed and "1" otherwise.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerDataItem recyclerDataItem = adapter.getItem(i);
                if (recyclerDataItem instanceof MediaAccountRecommendItem) {
                    ((MediaAccountRecommendItem) recyclerDataItem).updateFavor(mediaMo);
                } else if (recyclerDataItem instanceof MediaAccountAddFavorItem) {
                    MediaAccountAddFavorItem item = (MediaAccountAddFavorItem) recyclerDataItem;
                    if (((MediaMo) item.getData()).id == mediaMo.id) {
                        item.setFavorMedia(mediaMo.favorMedia);
                    }
                } else if (recyclerDataItem instanceof MediaAccountStartEnjoyItem) {
                    if (CollectionUtils6.isEmpty(mHasFavoredAccounts)) {
                        ((MediaAccountStartEnjoyItem) recyclerDataItem).setStatusText("0");
                    } else {
                        ((MediaAccountStartEnjoyItem) recyclerDataItem).setStatusText("1");
                    }
                }
            }
        }
    }

    @Override
    public void onAddFavorFail(int pageType, MediaMo mediaMo, String errorMsg) {
        // Unlike the success path, this requires an exact page type match, so there is no -1 path,
        // and mHasFavoredAccounts is left unchanged. Rows are refreshed with the MediaMo that was
        // passed in, using the same walk as on success.
        if (pageType == mCurrentPageFeedType && mediaMo != null) {
            ToastHelper2.showToast(0, errorMsg, false);
            if (adapter == null) {
                return;
            }
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerDataItem recyclerDataItem = adapter.getItem(i);
                if (recyclerDataItem instanceof MediaAccountRecommendItem) {
                    ((MediaAccountRecommendItem) recyclerDataItem).updateFavor(mediaMo);
                } else if (recyclerDataItem instanceof MediaAccountAddFavorItem) {
                    MediaAccountAddFavorItem item = (MediaAccountAddFavorItem) recyclerDataItem;
                    if (((MediaMo) item.getData()).id == mediaMo.id) {
                        item.setFavorMedia(mediaMo.favorMedia);
                    }
                } else if (recyclerDataItem instanceof MediaAccountStartEnjoyItem) {
                    if (CollectionUtils6.isEmpty(mHasFavoredAccounts)) {
                        ((MediaAccountStartEnjoyItem) recyclerDataItem).setStatusText("0");
                    } else {
                        ((MediaAccountStartEnjoyItem) recyclerDataItem).setStatusText("1");
                    }
                }
            }
        }
    }

    /**
     * 推荐主播刷新失败
     */
    @Override
    public void onRefreshMediaRecommendFail(int pageType, String errorMsg) {
        // Shows the error as a toast and stops the refresh spinner on this tab's recommend title
        // or placeholder.
        ToastHelper2.showToast(0, errorMsg, false);
        resetMediaTitleLoadingState(pageType);
    }

    /**
     * 推荐主播刷新成功
     */
    @Override
    public void onRefreshMediaRecommend(int pageType, ArrayList<MediaMo> mediaList) {
        // The loading icon is reset before the empty-list check, so it stops even when nothing
        // came back.
        resetMediaTitleLoadingState(pageType);
        if (CollectionUtils6.isEmpty(mediaList)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int mediaAccountRecommendItemNewPos = adapter.indexOfItem(MediaAccountRecommendItem.class);
        // An existing recommend row receives a fresh data object with the list and isRefreshing
        // false, and then remove() is called on that row. Without such a row, only the favor tab
        // rebuilds the list through addRecommendMediaAccounts.
        if (mediaAccountRecommendItemNewPos >= 0) {//显示推荐主播
            RecyclerDataItem item = adapter.getItem(mediaAccountRecommendItemNewPos);
            if (item instanceof MediaAccountRecommendItem) {
                MediaAccountRecommendListItemVo data = new MediaAccountRecommendListItemVo();
                data.isRefreshing = false;
                data.mediaList = mediaList;
                item.setData(data);
                item.remove();
            }
        } else {
            if (pageType == PAGE_FAVOR) {//关注页
                addRecommendMediaAccounts(-1, mediaList, "0");
            }

        }
    }

    //恢复默认状态（主播图标）
    private void resetMediaTitleLoadingState(int pageType) {
        // Only this tab's own request resets icons. A recommend row resets its refreshing state;
        // without one, on the favor tab, every placeholder row resets its loader.
        if (pageType == this.mCurrentPageFeedType) { //只恢复当前页面的loading图标
            if (adapter == null) {
                return;
            }
            int mediaAccountRecommendItemPos = adapter.indexOfItem(MediaAccountRecommendItem.class);
            if (mediaAccountRecommendItemPos >= 0) {//显示推荐主播
                RecyclerDataItem item = adapter.getItem(mediaAccountRecommendItemPos);
                if (item instanceof MediaAccountRecommendItem) {
                    ((MediaAccountRecommendItem) item).resetRefreshing();
                }
            } else if (pageType == PAGE_FAVOR) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerDataItem recyclerDataItem = adapter.getItem(i);
                    if (recyclerDataItem instanceof PlaceholderItem) {
                        ((PlaceholderItem) recyclerDataItem).resetLoading();
                    }
                }
            }
        }
    }

    /**
     * 跳转至电影介绍页
     */
    protected void jumpToFilmInfoPage(ShowMo show) {
        // Opens the "showdetail" route with KEY_SHOWING set to true and the show id. A null show
        // does nothing.
        if (show == null)
            return;
        Bundle bundle = BundleFactory3.createBooleanBundle("KEY_SHOWING", true);
        bundle.putString("showid", show.id);
        MovieNavigator.navigate(this, "showdetail", bundle);
    }

    /**
     * Turns a follow-change broadcast into onAddFavorSuccess(-1, ...). followType "1" means
     * followed and any other value means unfollowed. A missing or non-numeric mediaId makes
     * Long.valueOf throw; the exception is caught and logged, and the broadcast is dropped.
     */
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String mediaId = intent.getStringExtra("mediaId");
                String status = intent.getStringExtra("followType");
                MediaMo mediaMo = new MediaMo();
                mediaMo.favorMedia = TextUtils.equals("1", status);
                mediaMo.id = Long.valueOf(mediaId);
                onAddFavorSuccess(-1, mediaMo, 0, true);
            } catch (Exception e) {
                Logger4.e(TAG, e.toString());
            }

        }
    };

    /**
     * 显示推荐主播列表
     */
    protected void addRecommendMediaAccounts(int position, ArrayList<MediaMo> mediaList, String isSelfFeedTab) {
        // Replaces the whole list with the recommend layout: a placeholder row, one row per
        // non-null account, then a toggle row built with whether no account is followed yet. An
        // empty list or a missing adapter leaves the list untouched.
        if (CollectionUtils6.isEmpty(mediaList)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Clearing first drops every existing row, feed rows included, so hasFeedDataItem reports
        // no data afterwards.
        adapter.clearItems();
        RecyclerExtDataItem placeholderItem = FeedItemFactory.createPlaceholderItem(mediaAccountItemListener);
        adapter.addItemAt(placeholderItem, true);
        for (MediaMo mediaMo : mediaList) {
            if (mediaMo == null) {
                continue;
            }
            // A followed flag survives only while the user is logged in, so a logged-out user sees
            // every account as not followed.
            mediaMo.favorMedia = mediaMo.favorMedia && LoginHelper.isLogin();
            RecyclerExtDataItem newItem = FeedItemFactory.createMediaItem(mediaMo, mediaAccountItemListener);
            adapter.addItemAt(newItem, true);
        }
        RecyclerExtDataItem toggleItem = FeedItemFactory.createToggleItem(mediaAccountItemListener, CollectionUtils6.isEmpty(mHasFavoredAccounts));
        adapter.addItemAt(toggleItem, true);
    }

    /**
     * Supplied by each tab. The account and article listeners send refresh and follow requests
     * through it, always with mCurrentPageFeedType.
     */
    abstract MediaRecommendPresenter getMediaRecommendPresenter();

    /**
     * 主播推荐条目事件
     */
    protected RecyclerExtDataItem.OnItemEventListener<Object> mediaAccountItemListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            if (eventType == 158) {//刷新主播
                int uiType = 5;
                if (extra instanceof Integer) {
                    uiType = ((Integer) extra).intValue();
                }
                getMediaRecommendPresenter().refreshRecommendMediaList(mCurrentPageFeedType, "1", uiType);

            } else if (eventType == 156) {
                if (data instanceof MediaMo) {
                    String url = ((MediaMo) data).url;
                    MovieNavigator.navigateByUrl(getActivity(), url);
                }
            } else if (eventType == 155) {//关注
                if (data instanceof MediaMo) {
                    getMediaRecommendPresenter().addFavor(mCurrentPageFeedType, (MediaMo) data);
                }
            } else if (eventType == 157) {
                onRefresh(false);
            }
            return true;
        }
    };

    //热点条目
    protected RecyclerExtDataItem.OnItemEventListener<Object> onHotTopicItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            return true;
        }
    };

    //article 和 feedinfo 类型的item条目
    protected RecyclerExtDataItem.OnItemEventListener<Object> onArticleItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            if (eventType == 178) {
                if (data instanceof FeedInfoModel) {
                    FeedInfoModel feedInfoModel = (FeedInfoModel) data;
                    // On the favor tab, feed_page is set to "2" on the model itself, so later
                    // reports for the same model also carry "2".
                    if (FeedTypeBaseFragment.this instanceof FeedTypeFavorFragment) {
                        feedInfoModel.feed_page = "2";
                    }
                    onUTButtonClick("feedInsertVideoClick", "feedId", feedInfoModel.id, "vertical_video",
                            feedInfoModel.verticalVideo ? "1" : "0", "is_real_time_recommend",
                            feedInfoModel.localFieldIsRecommend ? "1" : "0", "use_on_page_name", feedInfoModel.feed_page);
                }
            }
            // Opens the account's page from its url. The avatar click is logged only when extra is
            // the FeedInfoModel the account belongs to.
            if (eventType == 156) {//跳转到个人主页
                if (data instanceof MediaMo) {
                    MediaMo mediaMo = (MediaMo) data;
                    String url = mediaMo.url;
                    MovieNavigator.navigateByUrl(getActivity(), url);
                    if (extra instanceof FeedInfoModel) {
                        onUTButtonClick("MovieMediaAvatarAreaClick", "media_id", mediaMo.id + "", "feed_id", ((FeedInfoModel) extra).id);
                    }
                }
            } else if (eventType == 155) {//关注该主播
                // Sends a follow request for this tab. The result comes back through
                // onAddFavorSuccess or onAddFavorFail.
                if (data instanceof MediaMo) {
                    MediaMo mediaMo = (MediaMo) data;
                    getMediaRecommendPresenter().addFavor(mCurrentPageFeedType, mediaMo);
                    if (extra instanceof FeedInfoModel) {
                        onUTButtonClick("MovieMediaFollowButtonClick", "media_id", mediaMo.id + "", "feed_id", ((FeedInfoModel) extra).id);
                    }
                }
            }
            return onArticleItemEventFire(eventType, data, extra);
        }
    };

    /**
     * Turns data into an ArticleResult, either directly or through convertToArticleMode for a
     * FeedInfoModel. It then logs content clicks, annotates a Bundle extra, dispatches the action
     * and, for event 3, toggles favorite. Data of any other type skips all of this and returns
     * true.
     */
    protected boolean onArticleItemEventFire(int eventType, Object data, Object extra) {
        ArticleResult articleResult = null;
        if (data instanceof ArticleResult) {
            articleResult = (ArticleResult) data;
        } else if (data instanceof FeedInfoModel) {
            FeedInfoModel feedInfoModel = (FeedInfoModel) data;
            articleResult = ((FeedInfoModel) data).convertToArticleMode();
            // Only these event types are logged as FeedContentClick.
            if (eventType == 121
                    || eventType == 0
                    || eventType == 1
                    || eventType == 2
                    || eventType == 10
                    || eventType == 21
                    || eventType == 150
                    || eventType == 151
                    || eventType == 152) {
                // Non-ad feeds log their id, type, layout, ranking and tracking fields. index and
                // position both hold the 1-based adapter index, so a model at index 0 logs "1".
                if (!articleResult.feedInfo.Local_Is_Ad) {
                    onUTButtonClick("FeedContentClick",
                            "use_on_page_name", feedInfoModel.feed_page,
                            "feedId", feedInfoModel.id,
                            "type", StringBuilderUtil2.createBuilder("").append(feedInfoModel.innerType).toString(),
                            "innerId", feedInfoModel.innerId,
                            "index", StringBuilderUtil2.createBuilder("").append(adapter.indexOfValue(data) + 1).toString(),
                            "position", StringBuilderUtil2.createBuilder("").append(adapter.indexOfValue(data) + 1).toString(),
                            "layout", StringBuilderUtil2.createBuilder("").append(feedInfoModel.layout).toString(),
                            "isTop", feedInfoModel.Local_Is_Top_Data ? "1" : "0",
                            "isAlg", StringBuilderUtil2.createBuilder("").append(feedInfoModel.publishType).toString(),
                            "scm", StringBuilderUtil2.createBuilder("").append(feedInfoModel.scm).toString(),
                            "track_info", feedInfoModel.trackInfo,
                            "trending_card_id", feedInfoModel.local_parentId,
                            "feed_overall_layout", "1");
                } else {
                    // Ads log a smaller set of fields: media_type is "2" for layout 4 and "1"
                    // otherwise, and id is "AD" followed by extId.
                    onUTButtonClick("FeedContentClick",
                            "index", StringBuilderUtil2.createBuilder("").append(adapter.indexOfValue(data) + 1).toString(),
                            "position", StringBuilderUtil2.createBuilder("").append(adapter.indexOfValue(data) + 1).toString(),
                            "media_type", (articleResult.feedInfo.layout == 4 ? "2" : "1"),
                            "use_on_page_name", feedInfoModel.feed_page,
                            "layout", String.valueOf(articleResult.feedInfo.layout),
                            "id", StringBuilderUtil2.createBuilder("AD").append(articleResult.feedInfo.extId).toString(),
                            "feed_overall_layout", "1"
                    );
                }
                // Event 121 also logs feedInsertVideoClick for non-ad feeds, with the favor tab's
                // feed_page set to "2" first.
                if (eventType == 121 || eventType == 162) {
                    if (articleResult.feedInfo != null && !articleResult.feedInfo.Local_Is_Ad && articleResult.feedInfo != null) {

                        if (this instanceof FeedTypeFavorFragment) {
                            articleResult.feedInfo.feed_page = "2";
                        }
                        onUTButtonClick("feedInsertVideoClick", "feedId", articleResult.feedInfo.id, "vertical_video",
                                articleResult.feedInfo.verticalVideo ? "1" : "0", "is_real_time_recommend",
                                articleResult.feedInfo.localFieldIsRecommend ? "1" : "0", "use_on_page_name", articleResult.feedInfo.feed_page);

                    }
                }
            }
        }
        // Dispatch happens only when data produced an ArticleResult.
        if (articleResult != null) {
            if (extra instanceof Bundle) {
                Bundle bundle = (Bundle) extra;
                // The Bundle passed as extra is changed in place, so the dispatched action sees
                // the favor-page flag and the model. mLastClickIndex is recorded here for the
                // recommended-feed insert.
                if (this instanceof FeedTypeFavorFragment) {
                    bundle.putInt(KEY_PAGE_FROM_FEED, PAGE_FAVOR);
                }
                if (data instanceof FeedInfoModel) {
                    FeedInfoModel feedInfoModel = (FeedInfoModel) data;
                    bundle.putSerializable(KEY_FEED_MODEL, feedInfoModel);
                    mLastClickIndex = adapter.indexOfData(feedInfoModel);
                }

            }
            ArticleJumpDispatcher.dispatchArticleActionLite(eventType, articleResult, extra, getArticleJumpInterface(), getPageSPM());
            // Event 3 on a feed model toggles favorite, with favorType parsed as an int, and
            // returns the presenter's result. A non-numeric favorType, or a presenter that cannot
            // be cast to CompositePresenter, throws, and the method returns false.
            if (eventType == 3 && (data instanceof FeedInfoModel)) {
                try {
                    int type = Integer.parseInt(((FeedInfoModel) data).favorType);
                    Object omgr = ((CompositePresenter) this.presenter).getPresenter(AddFavorUnitePresenter.class);
                    if (omgr != null && omgr instanceof AddFavorUnitePresenter) {
                        AddFavorUnitePresenter presenter = (AddFavorUnitePresenter) omgr;
                        return presenter.toggleFavor((FeedInfoModel) data, type);
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 热点聚合条目 （热点marker + 子卡）
     */
    private void addHotTopicAggregationItem(int pos, FeedInfoModel feedInfoModel, boolean isSelfFeedTab) {
        if (feedInfoModel == null || CollectionUtils6.isEmpty(feedInfoModel.embedFeeds)) {
            return;
        }
        //过滤出无用数据
        List<RecyclerExtDataItem> itemList = new ArrayList<RecyclerExtDataItem>();
        for (FeedInfoModel subFeedInforModel : feedInfoModel.embedFeeds) {
            if (subFeedInforModel == null || subFeedInforModel.innerType == 10) {
                continue;
            }
            subFeedInforModel.local_parentInnertype = 15;
            subFeedInforModel.local_parentInnerId = feedInfoModel.innerId;
            subFeedInforModel.local_parentId = feedInfoModel.id;
            RecyclerExtDataItem item = FeedItemFactory.createFeedItemForPage(subFeedInforModel, onArticleItemEventListener, isSelfFeedTab, mMVideoFeedManager, this);
            if (item != null) {
                itemList.add(item);
            }
        }

        //不符合条件不添加
        if (CollectionUtils6.isEmpty(itemList)) {
            return;
        }
        RecyclerExtDataItem topicItem = FeedItemFactory.createOverallTitleItem(feedInfoModel, onHotTopicItemEventListener);//热点
        if (topicItem != null) {
            // A negative pos appends. Otherwise the title goes at pos and the children at pos + 1,
            // pos + 2, and so on.
            if (pos < 0) {
                adapter.addItemAt(topicItem, true);
            } else {
                adapter.insertItemAt(pos, topicItem, true);
            }
        }
        // Children are styled by their place in the card. One child gets 4; two children get 1
        // then 3; five children get 1, 2, 2, 2, 3. getExternalSharnk and caculateRealInsertIndex
        // read these styles.
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            RecyclerExtDataItem item = itemList.get(i);
            if (item == null) {
                continue;
            }
            Object data = item.getData();
            if (data instanceof FeedInfoModel) {
                FeedInfoModel muInfoModel = (FeedInfoModel) data;
                // 样式：1-头部，2-中部，3-尾部，4-单独
                if (size == 1) {//聚合卡片只有1个数据样式
                    if (i == 0) {
                        muInfoModel.local_innerStyle = 4;
                    }
                } else if (size == 2) { //聚合卡片只有2个数据，带topbottom边框
                    if (i == 0) {
                        muInfoModel.local_innerStyle = 1;
                    } else if (i == 1) {
                        muInfoModel.local_innerStyle = 3;
                    }
                } else {//聚合卡片有3个及以上数据，带topbottom边框
                    if (i == 0) {//头部
                        muInfoModel.local_innerStyle = 1;
                    } else if (i == size - 1) {//尾部
                        muInfoModel.local_innerStyle = 3;
                    } else {
                        muInfoModel.local_innerStyle = 2;
                    }
                }
                if (pos < 0) {
                    adapter.addItemAt(item, true);
                } else {
                    adapter.insertItemAt(pos + i + 1, item, true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes the video manager, and resumes the animations only while the tab is visible.
        super.onResume();
        if (mMVideoFeedManager != null) {
            mMVideoFeedManager.onActivityResume();
        }
        if (userVisibleHint && mHomeFeedAniViewManager != null) {
            mHomeFeedAniViewManager.resumeVisibleAnim();
        }
        stateHelper.showState("CoreState");
    }

    @Override
    public void onStop() {
        // Stops video before the superclass stops, and stops the animations only if this tab is
        // the visible one.
        if (mMVideoFeedManager != null) {
            mMVideoFeedManager.onActivityStop();
        }
        if (userVisibleHint && mHomeFeedAniViewManager != null) {
            mHomeFeedAniViewManager.stopAllAni();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        // Forwards the pause to the video manager after the superclass pause.
        super.onPause();
        if (mMVideoFeedManager != null) {
            mMVideoFeedManager.onActivityPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mCurrentPageFeedType is set here because every page type check in the callbacks compares
        // against it.
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVHomePage");
        mCurrentPageFeedType = getPageType();
        mMVideoFeedManager = new VideoFeedManager();
    }

    /**
     * Marks every video row and every feed row for a rebind and redraws the whole list. It then
     * cancels the active video and calls onScrollIdle so playback is chosen again for the new
     * layout. The adapter is used without a null check.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        List videoItems = adapter.getItemsOfType(FeedBaseVideoItem.class);
        if (!CollectionUtils6.isEmpty(videoItems)) {
            for (FeedBaseVideoItem item : (List<FeedBaseVideoItem>) videoItems) {
                item.setNeedsRebind(true);
            }
        }
        List feedItems = adapter.getItemsOfType(FeedBaseItem.class);
        if (!CollectionUtils6.isEmpty(feedItems)) {
            for (FeedBaseItem item : (List<FeedBaseItem>) feedItems) {
                item.setNeedsRebind(true);
            }
        }
        adapter.notifyDataSetChanged();
        if (mMVideoFeedManager != null) {
            mMVideoFeedManager.cancelCurrentActivation(true);
            mMVideoFeedManager.onScrollIdle();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations from initViewContent. The video manager is destroyed and
        // cleared here, so it is null until the view is created again.
        if (mHomeFeedAniViewManager != null) {
            if (behavior != null) {
                behavior.removeNestScrollListener(mHomeFeedAniViewManager);
            }
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(mHomeFeedAniViewManager);
            }
            mHomeFeedAniViewManager = null;
        }
        // The receiver and the EventBus subscription are removed after the superclass call, and
        // this fragment's scroll listener is removed from behavior if one is set.
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaFavorChangeReceiver);
        EventBus.getDefault().unregister(this);
        if (behavior != null) {
            behavior.removeNestScrollListener(this);
        }
        if (mMVideoFeedManager != null) {
            mMVideoFeedManager.onActivityDestroy();
            mMVideoFeedManager = null;
        }
    }

    /**
     * recyclerScrollToTop, scrollToTop and onCityChangedFromParent all jump to position 0 without
     * animation.
     */
    @Override
    protected void recyclerScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onCityChangedFromParent() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoginChangedFromParent() {
        // Always returns to the top. Only a fragment that is still alive clears its per-user state
        // (the followed accounts and added items), runs the onLoginChanged hook, then refreshes.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (UiUtils.isFragmentAlive(this)) {
            if (mHasFavoredAccounts != null) {
                mHasFavoredAccounts.clear();
            }
            if (mAddedItemList != null) {
                mAddedItemList.clear();
            }
            onLoginChanged();
            onRefresh(false);
        }
    }

    //关注页在上次点击位置之后插入推荐的 feed
    public void onEventMainThread(FeedInfoHolder event) {
        // Only the favor tab reacts, only to feeds with localField_Page 1, and only after a click
        // has recorded mLastClickIndex.
        if (event != null && event.feedInfo != null) {
            if (event.feedInfo.localField_Page == 1 && this instanceof FeedTypeFavorFragment) {
                if (mLastClickIndex >= 0) {
                    // The feed is marked as recommended and passed as position mLastClickIndex + 1
                    // to addFeedItemToAdapter, which offsets it by the divider's index. The
                    // fade-in animator with a 500 ms add duration is swapped in for this insert
                    // and the default animator is restored right after. Resetting the index means
                    // one click leads to at most one insert.
                    event.feedInfo.localFieldIsRecommend = true;
                    recyclerView.setItemAnimator(new FadeInAnimator());
                    recyclerView.getItemAnimator().setAddDuration(500);
                    addFeedItemToAdapter(mLastClickIndex + 1, event.feedInfo);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    mLastClickIndex = -1;
                }
            }
        }
    }


    /**
     * 页面切换事件，控制视频自动播放
     */
    public void onEventMainThread(PagePair event) {
        // Acts only on a real tab switch with both ends present. Leaving the "portal" tab turns
        // autoplay off and entering it turns autoplay on.
        if (event != null && event.second != null && event.first != null && event.second != event.first) {
            if (TextUtils.equals("portal", event.first.tabId)) {
                if (mMVideoFeedManager != null) {
                    mMVideoFeedManager.setAutoPlayEnabled(false);
                }

            } else if (TextUtils.equals("portal", event.second.tabId)) {
                mMVideoFeedManager.setAutoPlayEnabled(true);
            }
        }
    }

    /**
     * Sets page name "8", the extends string "{use_on_page_name#<extraParam>}" and the spm values
     * from the parent. Event type 0 also sends a play record with duration and play time 1 through
     * the VideoReportPresenter. The UT report is sent for every event type.
     */
    public void reportVideoData(ReportVideoUtils.VideoReportData videoReportData) {
        if (videoReportData == null) {
            return;
        }
        videoReportData.pageName = "8";
        videoReportData.extendsParams = StringUtils6.concat(StringBuilderUtil2.createBuilder("{use_on_page_name#"),
                videoReportData.extraParam, "}");
        if (parentFragment != null) {
            videoReportData.spmUrl = parentFragment.querySavedPageProperty("spm");
            videoReportData.spmCnt = parentFragment.querySavedPageProperty("spm-cnt");
        }
        if (videoReportData.eventType == 0) {
            ReportPlayMo playMo = new ReportPlayMo();
            playMo.page = 8;
            playMo.videoId = videoReportData.videoId;
            playMo.duration = 1;
            playMo.playTime = 1;
            if (presenter != null && ((CompositePresenter) presenter).getPresenter(VideoReportPresenter.class) != null) {
                ((VideoReportPresenter) ((CompositePresenter) presenter).getPresenter(VideoReportPresenter.class)).reportPlay(playMo);
            }
        }
        ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
    }

    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        // Returns early for a null video, a layout that is not linear, no visible row, or a first
        // visible row with no row after it.
        if (smartVideoMo == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        boolean nextVideo = false;
        ArrayList<String> videoPathArray = new ArrayList<>();
        if (position < 0 || position + 1 >= adapter.getItemCount()) {
            return;
        }
        // Scans up to 10 rows from the first visible one. It finds the row of the current video,
        // then collects the non-empty URLs of the video rows after it and stops at 4. For example,
        // with the first visible row at 3 and the current video at 5, rows 6 to 12 are examined
        // and at most 4 URLs are queued.
        for (int i = position; i < (position + 10) && i <= adapter.getItemCount(); i++) {
            RecyclerDataItem recyclerDataItem = adapter.getItem(i);
            if (recyclerDataItem instanceof FeedBaseVideoItem) {
                FeedBaseVideoItem feedBaseVideoItem = (FeedBaseVideoItem) recyclerDataItem;
                if (TextUtils.equals(((FeedInfoModel) feedBaseVideoItem.getData()).innerId, smartVideoMo.id)) {
                    nextVideo = true;
                } else {
                    if (nextVideo) {
                        ArticleResult articleResult = ((FeedInfoModel) feedBaseVideoItem.getData()).convertToArticleMode();
                        String videoPath = VideoConfigCache.getInstance().getVideoUrl(articleResult.video);
                        if (!TextUtils.isEmpty(videoPath)) {
                            videoPathArray.add(videoPath);
                        }
                        if (videoPathArray.size() >= 4) {
                            break;
                        }
                    }
                }
            }

        }
        // Called even when no URL was found, in which case an empty list is passed.
        VideoPreloadManager.getInstance().preDownload(videoPathArray);
    }

    /**
     * Hook that onLoginChangedFromParent calls before it refreshes. It is empty in this class.
     */
    public void onLoginChanged() {
    }

    @Override
    public void onLoginStatusChanged() {
    }

    /**
     * Uses isSelfFeedTab false.
     */
    protected void addFeedItemToAdapter(int position, FeedInfoModel feedInfoModel) {
        addFeedItemToAdapter(position, feedInfoModel, false);
    }

    /**
     * Builds a row for one feed. innerType 13 uses the account listener, innerType 15 is expanded
     * as an aggregation card and the method returns, and every other type uses the article
     * listener. The aggregation path receives the raw position, not one relative to the divider.
     */
    protected void addFeedItemToAdapter(int position, FeedInfoModel feedInfoModel, boolean isSelfFeedTab) {
        if (adapter == null || feedInfoModel == null) {
            return;
        }
        int targetPositon = position;
        RecyclerExtDataItem newItem = null;
        if (feedInfoModel.innerType == 13) {
            newItem = FeedItemFactory.createFeedItemForPage(feedInfoModel, mediaAccountItemListener, isSelfFeedTab, mMVideoFeedManager, this);
        } else if (feedInfoModel.innerType == 15) {//热点聚合
            addHotTopicAggregationItem(position, feedInfoModel, isSelfFeedTab);
            return;
        } else {
            newItem = FeedItemFactory.createFeedItemForPage(feedInfoModel, onArticleItemEventListener, isSelfFeedTab, mMVideoFeedManager, this);
        }
        if (newItem != null) {
            // Only one Top100 row is kept: any existing one is removed before the new one is
            // placed.
            if (newItem instanceof FeedTop100VideoMediaItem) {
                adapter.removeItemsOfType(FeedTop100VideoMediaItem.class, true);
            }
            // Positions are relative to the HomeFeedRecommendDividerItem. A negative position
            // appends, 0 goes directly after the divider, and n goes to dividerIndex + n, so a
            // divider at 3 with n = 2 gives index 5. If indexOfItem reports -1 because there is no
            // divider, 0 maps to index 0.
            if (targetPositon < 0) {
                adapter.addItemAt(newItem, true);
            } else if (targetPositon == 0) {
                targetPositon = adapter.indexOfItem(HomeFeedRecommendDividerItem.class) + 1;
                adapter.insertItemAt(targetPositon, newItem, true);
            } else {
                targetPositon = adapter.indexOfItem(HomeFeedRecommendDividerItem.class) + targetPositon;
                adapter.insertItemAt(targetPositon, newItem, true);
            }
        }
    }

    /**
     * Moves an insert position forward past aggregation title rows and child rows with styles 1 to
     * 4, so a new item is never placed inside a card. Negative input starts at 0 and the result is
     * capped at the item count. Example: with rows [feed, title, child 1, child 3, feed], input 1
     * goes to 2, then 3, then 4, and the result is 4.
     */
    protected int caculateRealInsertIndex(int position) {

        if (position < 0) {
            position = 0;
        }
        if (position >= 0 && position < adapter.getItemCount()) {
            RecyclerDataItem recyclerDataItem = adapter.getItem(position);
            if (recyclerDataItem instanceof FeedCardOverallTitleItem) { //跳过聚合卡片标题
                // Recursion advances one row per step, so its depth equals the number of card rows
                // skipped.
                return caculateRealInsertIndex(position + 1);
            } else if (recyclerDataItem != null && recyclerDataItem.getData() instanceof FeedInfoModel) {
                int innerStyle = ((FeedInfoModel) recyclerDataItem.getData()).local_innerStyle;
                // 跳过聚合卡片的子卡
                if (innerStyle == 4 || innerStyle == 1 ||
                        innerStyle == 3 || innerStyle == 2) {
                    return caculateRealInsertIndex(position + 1);
                }
            }
        }

        if (position >= adapter.getItemCount()) {
            position = adapter.getItemCount();
        }
        return position;
    }


    @Override
    public IFeedBusinessView getIFeedBusinessView() {
        // This fragment is itself the business view passed to the presenters.
        return this;
    }

    @Override
    public void onUTButtonClick(String controlName, String... keyAndValue) {
        super.onUTButtonClick(controlName, keyAndValue);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisibleHint = isVisibleToUser;
        // When the tab is shown with the presenter and adapter ready and no feed rows, it
        // refreshes at once. Otherwise the flag is set so the next initViewContent refreshes.
        // Hiding the tab never clears the flag.
        if (userVisibleHint) {
            if (presenter != null && adapter != null && !hasFeedDataItem()) {
                onInitiatedPageSelected();
            } else {
                mOnPageSelectedFlag = true;
            }
        }
        // The current visibility is always pushed to the animation and video managers when they
        // exist.
        if (mHomeFeedAniViewManager != null) {
            mHomeFeedAniViewManager.setEnabled(userVisibleHint);
        }
        if (mMVideoFeedManager != null) {
            mMVideoFeedManager.setFeedVisible(isVisibleToUser);
        }
    }

    @Override
    public void onPageSelect(int pagerTab, Bundle args) {
        // Ends the indicator for tab "0" according to whether feed rows exist. It refreshes only
        // when the list has no rows at all (a missing adapter means no refresh), then resumes this
        // tab's animations.
        isSelecting = true;
        if (!hasFeedDataItem()) {
            notifyHomePageListIndicatorRefreshOver("0", false);
        }else{
            notifyHomePageListIndicatorRefreshOver("0", true);
        }
        if (adapter != null && adapter.getItemCount() <= 0) {
            onRefresh(false);
        }
        if (mHomeFeedAniViewManager != null) {
            mHomeFeedAniViewManager.resumeAni(pagerTab, args);
        }
    }

    @Override
    public void onPageDisSelect(int pagerTab, Bundle args) {
        // Pauses this tab's animations with the same tab and arguments that onPageSelect uses to
        // resume them.
        isSelecting = false;
        if (mHomeFeedAniViewManager != null) {
            mHomeFeedAniViewManager.pauseAni(pagerTab, args);
        }
    }

    /**
     * Nested-scroll callbacks registered in setHeadBehavior. This class ignores them.
     */
    @Override
    public void onNestedPreScroll(int yScroll, int offset, int maxOffset) {

    }

    @Override
    public void onStopNestedScroll(int offset) {

    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo smartVideoMo) {
        if (videoReportData == null) {
            return;
        }
        // extraParam is set before the extends string is built: "2" on the favor tab, the tab id
        // on a feed tab that has a tab model, and otherwise the caller's value. The rest matches
        // reportVideoData, minus the extra play record.
        if (this instanceof FeedTypeFavorFragment) {
            videoReportData.extraParam = "2";
        } else if (this instanceof FeedTypeFeedFragment && tabMo != null) {
            videoReportData.extraParam = ((FeedTypeFeedFragment) this).tabMo.id;
        }
        videoReportData.pageName = "8";
        videoReportData.extendsParams = StringUtils6.concat(StringBuilderUtil2.createBuilder("{use_on_page_name#"), videoReportData.extraParam, "}");
        if (parentFragment != null) {
            videoReportData.spmUrl = parentFragment.querySavedPageProperty("spm");
            videoReportData.spmCnt = parentFragment.querySavedPageProperty("spm-cnt");
        }
        ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
    }

    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        if (reportPlayMo == null) {
            return;
        }
        // Stamps page 8 and forwards the play record only when the composite presenter holds a
        // VideoReportPresenter.
        reportPlayMo.page = 8;
        if (presenter != null && ((CompositePresenter) presenter).getPresenter(VideoReportPresenter.class) != null) {
            ((VideoReportPresenter) ((CompositePresenter) presenter).getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
        }
    }

    /**
     * Video UT callbacks are ignored in this class.
     */
    @Override
    public void onUT(IVideoUType utTypeMO) {

    }

}
