package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeBreadBannerItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeEntranceItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomepageArticleDiscoverTitleItem;
import com.taobao.movie.android.app.oscar.ui.util.ReportVideoUtils;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.view.TimeItem;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.lcee.LceeNoRefreshListFragment;
import com.taobao.movie.android.commonui.component.lcee.MultiPresenters;
import com.taobao.movie.android.commonui.item.article.ArticleDialoguePosterMoreItem;
import com.taobao.movie.android.commonui.item.article.ArticleMagicCommentMoreItem;
import com.taobao.movie.android.commonui.item.article.ArticleMagicDatetem;
import com.taobao.movie.android.commonui.item.article.ArticleMagicMarktem;
import com.taobao.movie.android.commonui.item.feed.FeedBaseItem;
import com.taobao.movie.android.commonui.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.commonui.item.feed.FeedRemindItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.uiInfo.MediaAccountRecommendListItemVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdapterItem;
import unnamed.DataAdapterItem;
import unnamed.BaseListItem;
import unnamed.HomeFeedPageListener;
import unnamed.IndicatorEvent;
import unnamed.VideoAutoPlayManager;
import unnamed.FavorPresenter;
import unnamed.ReportPlayPresenter;
import unnamed.ArticleEventDispatcher;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import unnamed.ItemFactory;
import unnamed.ArticleJumpHelper;
import unnamed.FeedBusinessView;
import unnamed.FeedDataView;
import unnamed.FeedStateView;
import unnamed.AccountUtils;
import unnamed.MainTabNavigator;
import unnamed.MediaRecommendView;
import unnamed.MediaFollowItem;
import unnamed.MediaRecommendItem;
import unnamed.MediaTitleItem;
import unnamed.MediaFollowStateItem;
import unnamed.ActivityUtils;
import unnamed.UTPageTracker;
import unnamed.FeedTrackConstants;
import unnamed.ErrorTracker;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.AppLogger;
import unnamed.ToastUtils;

/**
 * Article 数据处理，展示
 *
 */
public abstract class HomeFeedPageBaseFragment extends LceeNoRefreshListFragment<MultiPresenters> implements HomeFeedPageListener, FeedBusinessView, FeedDataView, FeedStateView, MediaRecommendView
{
    /**
     * Stays -1 until onCreate stores getPageType(); presenter callbacks compare their channelId
     * with it to ignore results meant for another tab, and it is copied into every IndicatorEvent.
     */
    protected int mCurrentPageFeedType = -1;
    /**
     * Accounts followed during this session, filled and pruned by onAddFavorSucess and created on
     * first use; whether it is empty decides the recommendation footer flag and the "0"/"1" follow
     * state. A login change clears it.
     */
    protected List<MediaMo> mHasFavoredAccounts;
    /**
     * Cleared together with the followed-account list when the login changes.
     */
    protected List<FeedInfoModel> mAddedItemList;
    /**
     * Receives forwarded tracking clicks and supplies the video SPM; it may be null, and every use
     * checks for that.
     */
    private   BaseFragment  parentFragment;
    /**
     * Mirrors the last setUserVisibleHint value so onResume rebinds video autoplay only for the
     * tab the user can see.
     */
    private   boolean        userVisibleHint = false;
    /**
     * The single loading/error footer, created in initViewContent; resetLoadingItemPosition keeps
     * it as the last adapter item.
     */
    protected LoadingItem mLoadingItem;
    /**
     * The single full-size state item; its state key switches between loading, error and
     * maintenance views, and its retry listener calls onRefresh(false).
     */
    protected FeedMaintenanceItem mMaintenanceItem;
    private   BaseListItem.ItemEventListener mFullStateListener;
    /**
     * Created on first use by getArticleJumpInterface and then reused.
     */
    private   ArticleJumpHelper mArticleJumpHelper;
    private   MyHeaderBehavior behavior;
    private   NestedScrollView nestedScrollView;
    /**
     * Used only to add the user's city code to the feed error tracking record.
     */
    protected RegionExtService regionExtService = new RegionExtServiceImpl();

    private static final String TAG = "HomeFeedPageBaseFrag";

    @Override
    public void onCityChangedFromParent() {
        // The view may not exist yet when the parent forwards a city change, hence the null check.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoginChangedFromParent() {

        // The scroll happens before the alive check, so even a detached fragment with a view
        // returns to the top.
        if(recyclerView != null){
            recyclerView.scrollToPosition(0);
        }

        if (!ActivityUtils.isFragmentAlive(this)) {
            return;
        }

        // Follow state recorded for the previous account no longer applies, so both local lists
        // are emptied before reloading.
        if (mHasFavoredAccounts != null) {//取消关注、关注本地状态清理
            mHasFavoredAccounts.clear();
        }

        if (mAddedItemList != null) {
            mAddedItemList.clear();
        }

        // The subclass hook runs before onRefresh so a subclass can reset its own state before the
        // new request starts.
        onLoginChanged();
        onRefresh(false);

    }

    /**
     * Empty hook for subclasses, called during onLoginChangedFromParent just before the reload.
     */
    public void onLoginChanged() {
    }

    public void onLoginStatusChanged() {
    }

    /**
     * Its value becomes mCurrentPageFeedType; tracking reports type 0 as "1" and any other value
     * as "2".
     */
    abstract int getPageType();

    /**
     * Used by the media-account listener and callbacks to refresh recommendations and to follow
     * accounts.
     */
    abstract MediaRecommendPresenter getMediaRecommendPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVHomePage");
        // The page type has to be set here, before any presenter callback compares its channelId
        // against it.
        mCurrentPageFeedType = getPageType();
    }

    public void setParentFragment(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onUTButtonClick(String controlName, String... keyAndValues) {
        // Without a parent fragment the tracking click is dropped.
        if (parentFragment != null) {
            parentFragment.onUTButtonClick(controlName, keyAndValues);
        }
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        // Listens for follow changes made elsewhere in the app; onDestroyView removes this
        // registration.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mediaFavorChangeReceiver,
                new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));
        // Both items must exist before the first feed callback, since addLoadingErrorItem and
        // addMaintenanceItem dereference them.
        initLoadingItem();
        initMaintenanceItem();
        recyclerView.addItemDecoration(getDecoration());// 设置分割线
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisibleHint = isVisibleToUser;

        // Becoming visible binds the shared autoplay manager to this list and schedules a play
        // check; becoming hidden stops playback. A view that does not exist yet is bound later in
        // onResume.
        if (isVisibleToUser) {
            if (recyclerView != null) {
                VideoAutoPlayManager.getInstance().bind(recyclerView, adapter);
                checkValidVideo();
            }
        } else {
            VideoAutoPlayManager.getInstance().stopPlay(true);
        }
    }

    protected void checkValidVideo() {

        if (recyclerView != null) {
            // Removing the pending runnable before posting collapses several calls in a row into
            // one checkPlay on the view's message queue.
            recyclerView.removeCallbacks(checkRunnable);
            recyclerView.post(checkRunnable);
        }

    }

    Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            VideoAutoPlayManager.getInstance().checkPlay();
        }
    };

    private void initMaintenanceItem() {
        // Any event from the state item, such as a retry tap, reloads the feed from the start and
        // reports the event as not consumed.
        mFullStateListener = new BaseListItem.ItemEventListener() {
            @Override
            public boolean onEvent(int code, Object data, Object routeUrl) {
                onRefresh(false);
                return false;
            }
        };
        mMaintenanceItem = new FeedMaintenanceItem("LoadingState", mFullStateListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds autoplay only for the visible tab, because the autoplay manager is shared by all
        // tabs.
        if (userVisibleHint && recyclerView != null) {
            VideoAutoPlayManager.getInstance().bind(recyclerView, adapter);
            checkValidVideo();
        }
        // Keeps the base fragment on its content state; loading and errors for the feed are shown
        // inside the list by the state item instead.
        stateHelper.showState("CoreState");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViewContent; the receiver calls onAddFavorSucess,
        // which touches the adapter.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaFavorChangeReceiver);
    }

    //页面展现了
    @Override
    public void onPageSelect(int position, Bundle bundle) {

        // Tells the surrounding page the refresh is over, with isPublicHomePage true only when at
        // least one feed card is present.
        if (!hasFeedDataItem()) {
            notifyHomePageListIndicatorRefreshOver("0", false);
        } else {
            notifyHomePageListIndicatorRefreshOver("0", true);
        }

        // An empty adapter on first selection starts the initial load.
        if (adapter.getItemCount() <= 0) {
            onRefresh(false);
        }
        // Reports the page type as "1" for type 0 and "2" otherwise, with the selected position as
        // switchStyle.
        onUTButtonClick("HomeFeedsPageSelected", "feedPageType", 0 == mCurrentPageFeedType ? "1" : "2"
                , "switchStyle", String.valueOf(position));

    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        // needDraw(parent, position) looks at the next child and hides the divider before
        // reminder, recommendation and title cards; needDraw(int) compares its argument with the
        // view-type ids of the listed classes and returns false for any of them.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(layoutView.getContext()) {
            @Override
            public boolean needDraw(RecyclerView parent, int position) {

                // position + 1 indexes the attached child views, not the adapter; the child is
                // mapped back to its adapter position to read its view type. For the last attached
                // child the check is skipped and the superclass decides.
                if ((position + 1) < parent.getChildCount()) {
                    //取出紧随之后的一个view
                    View followView = parent.getChildAt(position + 1);
                    int type = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(followView));
                    if (type == adapter.getItemViewTypeByClass(FeedRemindItem.class)
                            ||
                            type == adapter.getItemViewTypeByClass(MediaRecommendItem.class)
                            ||
                            type == adapter.getItemViewTypeByClass(MediaTitleItem.class)
                            ) {//后一个是这些卡片时无需分割线
                        return false;
                    }

                }

                return super.needDraw(parent,position);
            }

            @Override
            public boolean needDraw(int position) {
                // The int argument is compared with view-type ids, so every listed item class
                // suppresses its divider while other types keep theirs.
                return position != adapter.getItemViewTypeByClass(TimeItem.class)
                        && position != adapter.getItemViewTypeByClass(ArticleMagicCommentMoreItem.class)
                        && position != adapter.getItemViewTypeByClass(ArticleMagicDatetem.class)
                        && position != adapter.getItemViewTypeByClass(ArticleMagicMarktem.class)
                        && position != adapter.getItemViewTypeByClass(HomepageArticleDiscoverTitleItem.class)
                        && position != adapter.getItemViewTypeByClass(HomeBreadBannerItem.class)
                        && position != adapter.getItemViewTypeByClass(ArticleDialoguePosterMoreItem.class)
                        && position != adapter.getItemViewTypeByClass(FeedRemindItem.class)
                        && position != adapter.getItemViewTypeByClass(FeedMaintenanceItem.class)
                        && position != adapter.getItemViewTypeByClass(MediaRecommendItem.class)
                        && position != adapter.getItemViewTypeByClass(MediaTitleItem.class)
                        && position != adapter.getItemViewTypeByClass(MediaFollowStateItem.class)
                        ;
            }
        };
        // Dividers are drawn over the items and inset 15dp on each side, converted to pixels.
        itemDecoration.setDrawOver(true);
        itemDecoration.setLinePaddingLeft(DensityUtils.dp2px(15.0F));
        itemDecoration.setLinePaddingRight(DensityUtils.dp2px(15.0F));
        return itemDecoration;
    }

    /**
     * Accepts an ArticleResult as is or converts a FeedInfoModel, sends click tracking for the
     * listed event codes, then hands the result to ArticleEventDispatcher. Any other data type is
     * not dispatched but still returns true; only event 3 on a feed model can return the favor
     * presenter's result or false.
     */
    protected boolean onArticleItemEventFire(int eventCode, Object articleInfo, Object extras) {
        ArticleResult articleResult = null;
        if (articleInfo instanceof ArticleResult) {
            articleResult = (ArticleResult) articleInfo;
        } else if (articleInfo instanceof FeedInfoModel) {
            articleResult = ((FeedInfoModel)articleInfo).convertToArticleMode();
            if(eventCode == 121 || eventCode == 0
                    || eventCode == 1 || eventCode == 2
                    || eventCode == 10 || eventCode == 21
                    || eventCode == 150 || eventCode == 151
                    || eventCode == 152){

                // Ordinary feeds report ids, type, 1-based position, layout, top flag and tracking
                // fields; for example the first adapter item has indexOfData 0 and is sent as
                // index "1".
                if(!articleResult.feedInfo.Local_Is_Ad){
                    onUTButtonClick("FeedContentClick","feedId",((FeedInfoModel)articleInfo).id,"type",""+((FeedInfoModel)articleInfo).innerType,
                            "innerId",((FeedInfoModel)articleInfo).innerId,"index",""+(adapter.indexOfData(articleInfo)+1),"layout",""+((FeedInfoModel)articleInfo).layout,
                            "isTop",((FeedInfoModel)articleInfo).Local_Is_Top_Data?"1":"0","isAlg",""+((FeedInfoModel)articleInfo).publishType, "scm",""+((FeedInfoModel) articleInfo).scm, "track_info", ((FeedInfoModel) articleInfo).trackInfo);

                }else {
                    // Ad feeds report media_type "2" for layout 4 and "1" otherwise, and an id
                    // made of "AD" plus extId.
                    onUTButtonClick("FeedContentClick","index",""+(adapter.indexOfData(articleInfo)+1),"media_type",articleResult.feedInfo.layout == 4?"2":"1","use_on_page_name","1","layout",String.valueOf(articleResult.feedInfo.layout),"id","AD"+articleResult.feedInfo.extId);
                }
            }

        }

        if (articleResult != null) {
            ArticleEventDispatcher.dispatch(eventCode, articleResult, extras, getArticleJumpInterface(), getPageSPM());

            // Event 3 on a feed model favors it: favorType "1" gives type 1 for favorFeed, while a
            // non-numeric value such as "abc" throws, is caught and yields false. Without a
            // registered FavorPresenter the method falls through to true.
            if (eventCode == 3 && articleInfo instanceof FeedInfoModel) {
                try {
                    int type = Integer.parseInt(((FeedInfoModel)articleInfo).favorType);
                    Object favorPresenter = presenter.findPresenter(FavorPresenter.class);
                    if (favorPresenter != null && favorPresenter instanceof FavorPresenter) {
                        return ((FavorPresenter) favorPresenter).favorFeed((FeedInfoModel) articleInfo, type);
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }

        return true;
    }


    public ArticleJumpInterface getArticleJumpInterface() {
        // Built once on first request; the override opens ArticleImageActivity with an empty
        // string and this page's SPM, using neither the data argument nor the spm argument.
        if (mArticleJumpHelper == null) {
            mArticleJumpHelper = new ArticleJumpHelper(this, adapter) {
                @Override
                public void openArticleImage(ArticleResult result, Object data, String spm) {
                    ArticleImageActivity.start(HomeFeedPageBaseFragment.this.getContext(), result, "",
                            HomeFeedPageBaseFragment.this.getPageSPM());
                }
            };
        }
        return mArticleJumpHelper;
    }

    @Override
    protected void setLoadMoreListener() {
        // Load-more is tested on every scroll callback, so canLoadMore is what stops repeated
        // onLoadMore calls while a page is loading.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int latPosition = layoutManager.findLastVisibleItemPosition();
                // Both checks use getPreLoadPosition(): with 20 items and dy > 0, loading starts
                // once the last visible position reaches 16; with 6 items the last visible
                // position 3 is already within 4 of the end but below 4, so nothing loads.
                if (latPosition >= getPreLoadPosition()) {

                    // dy > 0 restricts loading to downward scrolls; upward scrolls near the end do
                    // nothing.
                    if (dy > 0 && latPosition >= recyclerView.getAdapter().getItemCount() - getPreLoadPosition()) {
                        if (canLoadMore){
                            onLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getPreLoadPosition() {
        // Serves both as the lowest last-visible position that may trigger loading and as the
        // distance from the end at which loading starts.
        return 4;
    }

    /**
     * Left empty so the base fragment never shows its full-screen loading view;
     * showFeedLoadingView shows loading inside the list.
     */
    @Override
    public void showLoadingView(boolean isPullDown) {
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showError(boolean isPullDown, int resultCode, int returnCode, String message) {
        super.showError(isPullDown, resultCode, returnCode, message);
    }

    @Override
    public void showFeedError(int type, String pageName, int resultCode, int returnCode, String message) {
        // The base content state stays visible; the error appears as a toast, the state item or
        // the footer.
        stateHelper.showState("CoreState");
        if (!hasFeedDataItem()) {
            notifyHomePageListIndicatorRefreshOver(pageName, false);
            handleFeedListError(resultCode, returnCode, message, pageName);
        } else {
            // With cards present, the indicator is told the public page is showing;
            // handleFeedListError already appends the error footer in this case, so the later call
            // finds it last and only notifies a change.
            notifyHomePageListIndicatorRefreshOver(pageName, true);
            handleFeedListError(resultCode, returnCode, message, pageName);
            addLoadingErrorItem();
        }
    }


    /**
     * Turns the footer into a tappable error row; a tap runs the listener from initLoadingItem,
     * which shows loading again and retries onLoadMore.
     */
    protected void addLoadingErrorItem() {
        mLoadingItem.setText(getString(R.string.exception_item));
        mLoadingItem.setLoading(false);
        resetLoadingItemPosition();
    }

    @Override
    public void showFeedEmpty(int resultCode, String message) {
        stateHelper.showState("CoreState");
        // The message string is passed through as the indicator's state, and the flag reflects
        // whether feed cards exist.
        notifyHomePageListIndicatorRefreshOver(message, hasFeedDataItem());
    }

    @Override
    public void showFeedContentView(int resultCode, boolean isPullDown, Object feedModule, String message) {
        stateHelper.showState("CoreState");
        // A successful load removes the full-size state item, whatever state it was showing.
        notifyHomePageListIndicatorRefreshOver(message, true);
        removeMaintenanceItem();
    }

    @Override
    public void showFeedContentView(int i, boolean b, ArrayList<FeedInfoModel> feedInfoModels, String message) {

        stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(message, true);
        removeMaintenanceItem();
    }

    @Override
    public void showFeedLoadingView(int resultCode, boolean isPullDown) {
        stateHelper.showState("CoreState");
        // The in-list loading state is added only for an empty feed; with cards already shown,
        // nothing visible changes.
        if (!hasFeedDataItem()) {
            addMaintenanceItem("LoadingState");
        }
    }

    /**
     * 推荐账号刷新完成
     *
     * @param mediaList
     */
    @Override
    public void showRecommendMedia(int resultCode, String msg, ArrayList<MediaMo> mediaList) {
        // Unlike the feed callbacks, this always reports isPublicHomePage false to the indicator.
        stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(msg, false);
        removeMaintenanceItem();
    }

    /**
     * 加入推荐账号卡片
     *
     * @param position
     * @param mediaList
     */
    protected void addRecommendMediaAccounts(int position, ArrayList<MediaMo> mediaList, String type) {

        // A null or empty list leaves the adapter untouched; otherwise all content is replaced by
        // a title card, one card per non-null account and a footer card.
        if (!CollectionUtils.isEmpty(mediaList)) {
            adapter.clearItems();
            BaseListItem titleItem = ItemFactory.createTitleItem(mediaAccountItemListener);
            adapter.addItem(titleItem, true);
            for (MediaMo media : mediaList) {
                if (media == null) {
                    continue;
                }
                // An account is never shown as followed while logged out, even if the server
                // marked it so.
                media.favorMedia = media.favorMedia && AccountUtils.isLogin();
                BaseListItem item = ItemFactory.createMediaItem(media, mediaAccountItemListener);
                adapter.addItem(item, true);
            }
            // The footer gets true when no account has been followed locally in this session.
            BaseListItem footerItem = ItemFactory.createFooterItem(mediaAccountItemListener, CollectionUtils.isEmpty(mHasFavoredAccounts));
            adapter.addItem(footerItem, true);
        }

    }


    // 提示FeedInfo获取数量
    protected void showRefreshTips(int total) {
        // Posts a "show_tip" IndicatorEvent carrying the count of new items.
        notifyHomePageListShowTip(total);
    }


    /********************************************热点行为*********************************************/

    public void setHeadBehavior(MyHeaderBehavior behavior) {
        this.behavior = behavior;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    protected void recyclerScrollToTop(){
        if(recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
    }

    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Expects a numeric mediaId extra and followType "1" for follow, anything else
                // meaning unfollow; a missing or non-numeric id makes Long.valueOf throw, which is
                // logged and ignored.
                String mediaId = intent.getStringExtra("mediaId");
                boolean isFavor = TextUtils.equals("1", intent.getStringExtra("followType"));
                MediaMo media = new MediaMo();
                media.favorMedia = isFavor;
                media.id = Long.valueOf(mediaId);
                // Channel -1 makes onAddFavorSucess apply the change on every tab without showing
                // a toast.
                onAddFavorSucess(-1, media);
            } catch (Exception e) {
                AppLogger.e(TAG, e.toString());
            }
        }
    };

    /**
     * 加入Feed卡片
     *
     * @param position 插入位置，小于0时追加到末尾
     * @param feedInfoModel
     */
    protected void addFeedItemToAdapter(int position, FeedInfoModel feedInfoModel) {
        BaseListItem item = null;
        // Inner type 13 cards send their events to the media-account listener; all others go to
        // the article listener.
        if (feedInfoModel.innerType == 13) {//本地账号推荐
            item = ItemFactory.createFeedItem(feedInfoModel, mediaAccountItemListener);
        } else {
            item = ItemFactory.createFeedItem(feedInfoModel, this.onArticleItemEventListener);
        }
        if (item != null) {

            // Adding a HomeEntranceItem first removes any existing one, so the list holds at most
            // one.
            if (item instanceof HomeEntranceItem) {//只保留一个HomeEntranceItem
                adapter.removeItemsByClass(HomeEntranceItem.class,true);
            }

            // A negative position appends; otherwise the card is inserted at that adapter index.
            if (position < 0) {
                adapter.addItem(item, true);
            } else {
                adapter.insertItem(position, item, true);
            }
        }

    }

    protected boolean hasFeedDataItem() {
        // True when the adapter's indexOfType finds a FeedBaseItem; several state decisions branch
        // on this.
        return adapter.indexOfType(FeedBaseItem.class) >= 0;
    }

    protected BaseListItem.ItemEventListener<Object> mediaAccountItemListener = new BaseListItem.ItemEventListener<Object>() {

        @Override
        public boolean onEvent(int eventCode, Object data, Object routeUrl) {
            // Event 158 refreshes recommendations, using routeUrl as the row count when it is an
            // Integer and 5 otherwise.
            if (eventCode == 158) {
                int showRows = 5;
                if (routeUrl instanceof Integer) {
                    showRows = (int)routeUrl;
                }

                getMediaRecommendPresenter().refreshRecommend(mCurrentPageFeedType, "1", showRows);
            } else if (eventCode == 156) {
                if (data instanceof MediaMo) {
                    String url = ((MediaMo)data).url;
                    MainTabNavigator.navigate(getActivity(), url);
                }

            } else if (eventCode == 155) {
                if (data instanceof MediaMo) {
                    getMediaRecommendPresenter().addFavor(mCurrentPageFeedType, ((MediaMo)data));
                }
            } else if (eventCode == 157) {
                onRefresh(false);
            }
            return true;
        }
    };

    protected BaseListItem.ItemEventListener<Object> onArticleItemEventListener = new BaseListItem.ItemEventListener<Object>() {

        @Override
        public boolean onEvent(int eventCode, Object data, Object extras) {
            // Article card events go through onArticleItemEventFire, whose return value becomes
            // the listener's result.
            return onArticleItemEventFire(eventCode, data, extras);
        }
    };

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }


    @Override
    public FeedBusinessView getIFeedBusinessView() {
        return this;
    }

    @Override
    public void onRefreshMediaRecommend(int channelId, ArrayList<MediaMo> mediaList) {
        // The loading spinner is reset first, so it stops even when the returned list is empty.
        resetMediaTitleLoadingState(channelId);
        if (!CollectionUtils.isEmpty(mediaList)) {
            int index = adapter.indexOfType(MediaRecommendItem.class);
            // An existing recommendation card is updated in place with the new list, whatever the
            // channelId; a new account list is built only for channel 1, and it replaces the whole
            // adapter content.
            if (index >= 0) {//已存在就更新
                DataAdapterItem temItem = adapter.getItem(index);
                if (temItem instanceof MediaRecommendItem) {
                    MediaAccountRecommendListItemVo data = new MediaAccountRecommendListItemVo();
                    data.isRefreshing = false;
                    data.mediaList = mediaList;
                    ((MediaRecommendItem)temItem).updateData(data);
                    ((MediaRecommendItem)temItem).refreshItem();
                }

            } else if (channelId == 1) {//不存在就添加
                addRecommendMediaAccounts(-1, mediaList, "0");
            }
        }

    }

    @Override
    public void onRefreshMediaRecommendFail(int channelId, String errorMsg) {
        // Shows the error text, then stops the loading spinner for this tab.
        ToastUtils.show(errorMsg);
        resetMediaTitleLoadingState(channelId);
    }

    private void resetMediaTitleLoadingState(int channelId) {
        // Results for another tab are ignored; with no recommendation card on channel 1, every
        // title card has its loading state reset instead.
        if (channelId == mCurrentPageFeedType) {
            int index = adapter.indexOfType(MediaRecommendItem.class);
            if (index >= 0) {
                DataAdapterItem temItem = adapter.getItem(index);
                if (temItem instanceof MediaRecommendItem) {
                    ((MediaRecommendItem)temItem).resetLoading();
                }

            } else if (channelId == 1) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    DataAdapterItem item = adapter.getItem(i);
                    if (item instanceof MediaTitleItem) {
                        ((MediaTitleItem)item).resetLoading();
                    }
                }
            }
        }
    }

    /**
     * 取关成功，关注成功
     */
    @Override
    public void onAddFavorSucess(int channelId, MediaMo favorMedia) {
        // Channel -1 comes from the local broadcast and is applied on every tab; otherwise only
        // the tab whose type matches reacts.
        if (channelId == -1 || channelId == mCurrentPageFeedType) {
            if (favorMedia != null) {
                String author = "";
                if (!TextUtils.isEmpty(favorMedia.author)) {
                    // A non-empty author is shown before the thanks text, for example
                    // "Name：感谢关注！"; unfollow messages carry no author.
                    author = favorMedia.author + "：";
                }
                // Toasts appear only for presenter results, not for broadcasts.
                if (channelId != -1) {
                    ToastUtils.show(favorMedia.favorMedia ?
                            author + "感谢关注！" : "已取消关注！");
                }

                if (mHasFavoredAccounts == null) {
                    mHasFavoredAccounts = new ArrayList<>();
                }
                if (favorMedia.favorMedia) {
                    // A follow is appended without a duplicate check; an unfollow removes every
                    // entry with the same id, so repeated follows of one account are all cleared.
                    mHasFavoredAccounts.add(favorMedia);
                } else {
                    for (Iterator<MediaMo> iterator = mHasFavoredAccounts.iterator();
                         iterator.hasNext(); ) {
                        MediaMo medio = iterator.next();
                        if (medio.id == favorMedia.id) {
                            iterator.remove();
                        }
                    }
                }


                // Every card showing follow state is brought in line: recommendation cards update
                // themselves, a follow card whose account id matches changes state, and
                // follow-state cards show "1" while any account is followed and "0" otherwise.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    DataAdapterItem item = adapter.getItem(i);
                    if (item instanceof MediaRecommendItem) {
                        ((MediaRecommendItem)item).updateFavorState(favorMedia);
                    } else if (item instanceof MediaFollowItem) {
                        if (((MediaMo)((MediaFollowItem)item).getData()).id == favorMedia.id) {
                            ((MediaFollowItem)item).setFavored(favorMedia.favorMedia);
                        }
                    } else if (item instanceof MediaFollowStateItem) {

                        if (CollectionUtils.isEmpty(mHasFavoredAccounts)) {
                            ((MediaFollowStateItem)item).setFollowState("0");
                        } else {
                            ((MediaFollowStateItem)item).setFollowState("1");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAddFavorFail(int channelId, MediaMo favorMedia, String errorMsg) {
        // Failures for another tab or without an account are silent.
        if (channelId == mCurrentPageFeedType) {
            if (favorMedia != null) {
                ToastUtils.show(errorMsg);
            }
        }

    }

    public void initLoadingItem() {
        // The footer starts with the error text; its tap listener switches it to loading and
        // requests the next page.
        mLoadingItem = new LoadingItem(getString(R.string.exception_item), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addLoadingItem();
                onLoadMore();
            }
        });
    }

    protected void handleFeedListError(int resultCode, int returnCode, String message, String pageName) {
        // && binds tighter than ||, so pages "1" and "3" always toast while page "4" toasts only
        // when feed cards exist.
        if ("1".equals(pageName) || "3".equals(pageName) || "4".equals(pageName) && hasFeedDataItem()) {
            String toastMessage;
            // Return code 280001 gets no toast because its message goes to the maintenance state;
            // result code 2 uses the network error string, and other errors use the server
            // message. An empty message shows nothing.
            if (returnCode == 280001) {
                toastMessage = null;
            } else if (resultCode == 2) {
                toastMessage = getString(R.string.statemanager_network_error);
            } else {
                toastMessage = message;
            }
            if (!TextUtils.isEmpty(toastMessage)) {
                ToastUtils.show(toastMessage);
            }
        }

        // With cards present, the footer turns into an error row; for 280001 the maintenance item
        // replaces the whole list.
        if (hasFeedDataItem()) {
            addLoadingErrorItem();
            removeMaintenanceItem();
            if (returnCode == 280001) {
                mMaintenanceItem.setMessage(message);
                addMaintenanceItem("CoreState");

                // Removal goes from the maintenance item's index downward so removing one item
                // never shifts the ones still to remove: with feeds at 0–3 and the maintenance
                // item at 4, items 3, 2, 1 and 0 are removed, leaving only the maintenance item.
                for (int i = adapter.indexOfType(FeedMaintenanceItem.class) - 1; i >= 0; i--) {
                    adapter.removeItemAt(i, true);
                }
            }
        } else {
            // With an empty feed, a network failure, a maintenance code or any other error each
            // picks its own full-size state.
            if (resultCode == 2) {
                addMaintenanceItem("FeedInfoNetErrorState");
            } else if (returnCode == 280001) {
                mMaintenanceItem.setMessage(message);
                addMaintenanceItem("CoreState");
            } else {
                addMaintenanceItem("FeedInfoCommonErrorState");
            }

        }

        // Network errors (2) and result code 8 are not tracked; other failures are recorded with
        // the user's city code and both codes.
        if (resultCode != 2 && resultCode != 8) {
            ErrorTracker.track(FeedTrackConstants.FEED_LIST_ERROR, regionExtService.getUserRegion().cityCode + " ,resultCode" + resultCode + " ,returnCode" + returnCode);
        }
    }

    protected void handleStateError(boolean hasData, int resultCode, int returnCode, String message) {
        // With data, the message only becomes a toast: null for 280001 and the network string for
        // result code 2. Without data, result codes other than 2 all show the common error state.
        if (hasData) {
            if (returnCode == 280001) {
                message = null;
            } else if (resultCode == 2) {
                message = getString(R.string.statemanager_network_error);
            }
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
        } else {
            if (resultCode == 2) {
                addMaintenanceItem("FeedInfoNetErrorState");
            } else if (resultCode == 8) {
                addMaintenanceItem("FeedInfoCommonErrorState");
            } else {
                addMaintenanceItem("FeedInfoCommonErrorState");
            }
        }
    }

    protected void addMaintenanceItem(String key) {
        // The footer is removed first, so the full-size state never sits below a loading row.
        removeLoadingItem();

        mMaintenanceItem.setState(key);
        // The item is sized to the fragment's layout; if that layout has not been measured yet
        // (height 0), it is measured with zero specs, which in MeasureSpec terms means
        // unspecified, to get a usable height.
        int measuredHeight = layoutView.getMeasuredHeight();
        if (measuredHeight == 0) {
            layoutView.measure(0, 0);
            measuredHeight = layoutView.getMeasuredHeight();
        }
        // The item is added only once; later calls just change its state and height.
        if (adapter.indexOfItem((AdapterItem)mMaintenanceItem) < 0) {
            adapter.addItem(mMaintenanceItem, true);
        }
        mMaintenanceItem.setHeight(measuredHeight);

        // The refresh applies the new state key and height to a card that is already bound.
        mMaintenanceItem.refreshItem();
    }

    protected void removeMaintenanceItem() {
        // Also safe before the adapter exists or when the item is not in the list.
        if (adapter != null && adapter.indexOfItem((AdapterItem)mMaintenanceItem) >= 0) {
            adapter.removeItem(mMaintenanceItem, true);
        }
    }

    protected void addLoadingItem() {
        // The footer shows loading and is moved to the end of the list if needed.
        mLoadingItem.setLoading(true);
        resetLoadingItemPosition();
    }

    private void resetLoadingItemPosition() {

        // An empty adapter gets no footer, since a lone loading row would have nothing above it.
        if (adapter.getItemCount() > 0) {
            //把loading item 始终扔到最后
            int index = adapter.indexOfItem((AdapterItem)mLoadingItem);
            // Already last: only its content changed, so a change notification is enough.
            if (index == adapter.getItemCount() - 1) {//position不变，内容变化
                adapter.notifyItemChanged(index);
            } else {
                // Example: with 10 items and the footer at 3, it is removed with
                // notifyItemRemoved(3), appended, and notifyItemInserted(9) is sent; the
                // without-notify calls let the code send these exact notifications itself.
                if (index >= 0) {//移除原loading，添加到最后
                    adapter.removeItemWithoutNotify(mLoadingItem);
                    adapter.notifyItemRemoved(index);
                }
                //添加loading item
                adapter.addItemWithoutNotify(mLoadingItem);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        }
    }

    protected void removeLoadingItem() {
        int index = adapter.indexOfItem((AdapterItem)mLoadingItem);
        // After removal the RecyclerView is asked to lay out again so the space the row used is
        // reclaimed.
        if (index >= 0) {
            adapter.removeItemAtWithoutNotify(index);
            adapter.notifyItemRemoved(index);
            recyclerView.requestLayout();
        }
    }

    public void notifyHomePageListIndicatorRefreshing(String state) {
        // A "refreshing" event always sets isPublicHomePage true.
        notifyHomePageListIndicatorRefreshState(state, "refreshing", true);
    }

    public void notifyHomePageListIndicatorRefreshOver(String state, boolean isPublicHomePage) {
        notifyHomePageListIndicatorRefreshState(state, "refresh_over", isPublicHomePage);
    }

    /**
     * Every indicator event carries this tab's page type so the listener can tell which tab it
     * came from.
     */
    public void notifyHomePageListIndicatorRefreshState(String state, String action, boolean isPublicHomePage) {
        IndicatorEvent event = new IndicatorEvent();
        event.pageType = mCurrentPageFeedType;
        event.state = state;
        event.isPublicHomePage = isPublicHomePage;
        event.action = action;
        event.post();
    }

    public void notifyHomePageListShowTip(int num) {
        IndicatorEvent event = new IndicatorEvent();
        event.pageType = mCurrentPageFeedType;
        event.action = "show_tip";
        event.tipCount = num;
        event.post();
    }

    public void reportVideoData(ReportVideoUtils.VideoPlayInfo playInfo)
    {
        // A null play info is ignored; otherwise the source is set to "8" and the parent's SPM is
        // used when there is one.
        if (playInfo !=null){
            playInfo.sourceUrl="8";
            UTPageTracker.SpmInfo spmWrapper =null;
            if (parentFragment !=null){
                spmWrapper = parentFragment.getVideoSpmWrapper();
            }
            if (spmWrapper!=null){
                playInfo.spmUrl = spmWrapper.spmUrl;
                playInfo.spmCnt = spmWrapper.spmCnt;
            }
            // Event type 0 also sends a play record with page 8 and duration and play time of 1
            // through ReportPlayPresenter, if one is registered; the play event itself is reported
            // with this page's tracking name in every case.
            if (playInfo.eventType == 0){
                ReportPlayMo reportPlayMo = new ReportPlayMo();
                reportPlayMo.page = 8;
                reportPlayMo.videoId = playInfo.videoId;
                reportPlayMo.duration = 1;
                reportPlayMo.playTime =1;
                if (presenter!=null && presenter.findPresenter(ReportPlayPresenter.class) !=null){
                    ((ReportPlayPresenter) presenter.findPresenter(ReportPlayPresenter.class)).reportPlay(reportPlayMo);
                }
            }
            ReportVideoUtils.reportPlayEvent(playInfo,getUTPageName());

        }
    }

}
