/*
 * Shows a community discussion feed as a paged RecyclerView list and mixes promoted article and
 * video cards in among the discussion items. Clicks on those cards open article, video,
 * show-detail, more-options and share screens. A DiscussionPresenter, wrapped in an LceePresenter2
 * together with favor and video-report sub-presenters, is set up from the fragment arguments in
 * initViewContent. The view callbacks showDiscussFeed, showError and showEmpty then fill the list
 * or swap it for a state page. One VideoPlayManager serves every video card and hears about
 * lifecycle, visibility, tab switches and nested scrolling, while a LoadingItem at the list end
 * acts as both the load-more spinner and the retry button.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taobao.listitem.recycle.ListItem;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.home.tab.TabChangeEvent;
import com.taobao.movie.android.app.oscar.ui.community.EmptyRefreshState;
import com.taobao.movie.android.app.oscar.ui.community.FeedMoreDialog;
import com.taobao.movie.android.app.oscar.ui.community.behavior.CommunityHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityArticleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.presenter.article.FavorPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussionPresenter;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.video.videoplaymanager.VideoPlayManager;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.community.ICommunitySingleFilmDiscussView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.component.lcee.LceePresenter2;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.wrapper.CommonUiWrapper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.video.model.IVideoUType;
import unnamed.VideoConfigCache;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.statemanager.state.EmptyStateBuilder;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.ToastHelper;
import unnamed.UtTracker;

/**
 * Registered as the header behavior's nested-scroll listener and as the play-report listener of
 * each video card, it also gets favor updates from the favor sub-presenter and feed pages from the
 * discussion view contract.
 */
public class SquareDiscussFragment extends LceeListFragment<LceePresenter2> implements
        MyHeaderBehavior.OnNestScrollChangedListener, IYoukuViewController.IPlayReportListener,
        IDiscussionItemView, IAddFavorView<FeedInfoModel>,
        ICommunitySingleFilmDiscussView {
    private static final String TAG = "SquareDiscussFragment";

    /**
     * The argument keys below are written by both factory methods and read back in
     * handleIntentData.
     */
    private static final String KEY_TARGET_ID = "targetId";
    private static final String KEY_DATA = "content_data";
    private static final String KEY_TAG = "content_tag";
    /**
     * The same instance sits inside mMultiPresenter, and refresh and paging are driven through
     * this direct reference.
     */
    private DiscussionPresenter mPresenter;
    private LceePresenter2 mMultiPresenter;
    /**
     * Created in initViewContent, so it is null until the view exists; it is either spinning
     * during a page load or shows the retry text after an error.
     */
    public LoadingItem loadingItem;
    /**
     * Tapping the footer after an error retries the next page through onLoadMore.
     */
    public View.OnClickListener loadingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoadMore();
        }
    };
    /**
     * Wired to the EmptyRefreshState added in onCreate, so its button reloads from the first page.
     */
    public View.OnClickListener emptyRefreshListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefreshClick();
        }
    };
    /**
     * Set only by the factory methods; the same value also travels in the arguments under KEY_TAG.
     */
    String mTag;
    private DiscussItemManager mDiscussItemManager;
    private VideoPlayManager mVideoCommunityManager;
    /**
     * Cached because setUserVisibleHint can run before onCreate builds the play manager, which is
     * handed this value when it is created.
     */
    private boolean isUserVisible;
    private RecyclerExtDataItem.OnItemEventListener mParentFragEventListener;
    /**
     * Must be set before onCreate, which is where this fragment subscribes to it; onDestroyView
     * unsubscribes.
     */
    private CommunityHeaderBehavior mHeaderBehavior;

    /**
     * Receives clicks from the article and video cards built in showDiscussFeed; param1 is
     * normally the card's FeedInfoModel, and its return value is passed back to the card.
     */
    protected OnEventListener businessEventListener = new OnEventListener() {

        @Override
        public boolean onEvent(int eventType, Object param1, Object param2) {
            // Once the fragment is detached the event is reported as handled and nothing is
            // opened.
            if (!isAdded()) {
                return true;
            }
            // Event 189 opens the jump URL of the feed's article form.
            if (eventType == 189) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel feedInfo = (FeedInfoModel) param1;
                    MovieNavigator.navigateByUrl(getContext(), feedInfo.convertToArticleMode().jumpUrl);
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", feedInfo.id});

                }
            } else if (eventType == 191) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel feedVoteModel = (FeedInfoModel) param1;
                    // Navigation happens only when the media URL is non-empty, but the click is
                    // tracked either way.
                    if (feedVoteModel.media != null && !TextUtils.isEmpty(feedVoteModel.media.url)) {
                        MovieNavigator.navigateByUrl(getContext(), feedVoteModel.media.url);
                    }
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", feedVoteModel.id});

                }
            }
            else if (eventType == 190) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel feedInfoModel = (FeedInfoModel) param1;
                    ArticleResult articleResult = feedInfoModel.convertToArticleMode();
                    // With no video to show the event is reported as not handled and no click is
                    // tracked.
                    if (articleResult == null || articleResult.video == null) {
                        return false;
                    }

                    // Ad feeds open their own jump URL instead of the related-video page.
                    if (articleResult.feedInfo!= null && articleResult.feedInfo.Local_Is_Ad) {
                        MovieNavigator.navigateByUrl(getContext(), articleResult.feedInfo.getJumpUrl());
                    } else {
                        Bundle data = new Bundle();
                        data.putSerializable("videomodel", articleResult.video);

                        // A param2 of "1" adds the key_auto_play_4g_first flag to the
                        // related-video page arguments.
                        if (param2 instanceof String && "1".equals((String) param2)) {
                            data.putString("key_auto_play_4g_first", "1");
                        }

                        MovieNavigator.navigate(SquareDiscussFragment.this.getContext(), "smartrelatedvideo",
                                data);
                    }
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", feedInfoModel.id});

                }
            }
            else if (eventType == 192) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel movie = (FeedInfoModel) param1;
                    SquareDiscussFragment.this.jumpToFilmInfoPage(movie);
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", movie.id});

                }
            } else if (eventType == 3) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel feedinfo = (FeedInfoModel) param1;
                    // favorType is converted to an int here and passed to changeFavor together
                    // with the feed.
                    int favorType = CollectionUtils.toInt(feedinfo.favorType);
                    // The favor sub-presenter is looked up by class inside the composite
                    // presenter; when it is found, its changeFavor result becomes this handler's
                    // return value.
                    Object presenter = SquareDiscussFragment.this.presenter.getSubPresenter(FavorPresenter.class);
                    if (presenter != null && presenter instanceof FavorPresenter) {
                        return ((FavorPresenter) presenter).changeFavor(feedinfo, favorType);
                    }
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", feedinfo.id});

                }
            } else if (eventType == 4) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel feedinfo = (FeedInfoModel) param1;
                    // to video detail or article detail
                    if (feedinfo.innerType== 1) {
                        MovieNavigator.navigateByUrl(getContext(),
                                feedinfo.convertToArticleMode().jumpUrl);
                    } else {
                        SmartVideoMo article = feedinfo.convertToArticleMode().video;
                        if (article != null) {
                            if (feedinfo.innerType == 6) {
                                if (feedinfo.showVO != null) {
                                    jumpToPreviewVideoDetail(article, feedinfo.showVO.id, true);
                                }
                            } else {
                                jumpToSmartVideoDetail(article, true);
                            }
                        }
                    }
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", feedinfo.id});

                }
            } else if (eventType == 6) {
                if (param1 instanceof FeedInfoModel) {
                    FeedInfoModel feedInfoModel = (FeedInfoModel) param1;
                    // innerType 1 gets the more-options dialog. For other types the share dialog
                    // opens only when the feed has a non-empty media URL and a video.
                    if (feedInfoModel.innerType == 1) {
                        FeedMoreDialog moreDialog = new FeedMoreDialog(SquareDiscussFragment.this.getContext());
                        moreDialog.setFeed(feedInfoModel);
                        moreDialog.show();
                    } else {
                        SmartVideoMo video = feedInfoModel.convertToArticleMode().video;
                        if (feedInfoModel.media != null
                                && !TextUtils.isEmpty(feedInfoModel.media.url) && video != null) {
                            video.shareUrl = feedInfoModel.media.url;
                            video.shareUrl = feedInfoModel.shareUrl;
                            SmartVideoShareDialog shareDialog = new SmartVideoShareDialog(
                                    SquareDiscussFragment.this.getContext());
                            shareDialog.setVideo(video);
                            shareDialog.show();
                        }
                    }
                    UtTracker.sendClickEvent("communityNewsClick", true, new String[] {"feedId", feedInfoModel.id});

                }
            } else if (eventType == 207) {
                // Event 207 carries a SmartVideoMo rather than a feed, and it opens the
                // related-video page with video_auto_play_first set.
                if (param1 instanceof SmartVideoMo) {
                    SmartVideoMo smartVideoMo = (SmartVideoMo) param1;
                    Bundle data = new Bundle();
                    data.putSerializable("videomodel", smartVideoMo);
                    data.putString("video_auto_play_first", "1");
                    MovieNavigator.navigate(SquareDiscussFragment.this.getContext(), "smartrelatedvideo", data);
                }
            }
            // Unmatched event types, and matched ones whose payload has the wrong type, still
            // count as handled.
            return true;
        }
    };

    /**
     * Only the arguments bundle is restored by the framework when a fragment is recreated; mTag,
     * the item listener and the header behavior set below are plain fields.
     */
    public static SquareDiscussFragment newInstance(String tag, String targetId, RecyclerExtDataItem.OnItemEventListener itemEventListener, CommunityHeaderBehavior headerBehavior) {
        SquareDiscussFragment fragment = new SquareDiscussFragment();
        Bundle data = new Bundle();
        data.putSerializable(KEY_TAG, tag);
        data.putSerializable(KEY_TARGET_ID, targetId);
        fragment.setArguments(data);

        fragment.mTag = tag;
        fragment.mParentFragEventListener = itemEventListener;
        fragment.setHeaderBehavior(headerBehavior);
        return fragment;
    }

    /**
     * Same as the other factory, but it also stores a preloaded result, which handleIntentData
     * passes to the presenter's init.
     */
    public static SquareDiscussFragment newInstance(String tag, String targetId, CommunityDiscussionResult result, RecyclerExtDataItem.OnItemEventListener itemEventListener,
                                                    CommunityHeaderBehavior headerBehavior) {
        SquareDiscussFragment fragment = new SquareDiscussFragment();
        Bundle data = new Bundle();
        data.putSerializable(KEY_TAG, tag);
        data.putSerializable(KEY_TARGET_ID, targetId);
        data.putSerializable(KEY_DATA, result);
        fragment.setArguments(data);

        fragment.mTag = tag;
        fragment.mParentFragEventListener = itemEventListener;
        fragment.setHeaderBehavior(headerBehavior);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroyView; initViewContent registers again when the
        // view is rebuilt without a new onCreate.
        EventBus.getDefault().register(this);
        setUTPageName("Page_MVCommunityTab");
        // Created before any view exists and bound to the adapter in initViewContent; it builds
        // the discussion rows in showDiscussFeed.
        mDiscussItemManager = DiscussItemManager.create(this);

        // Adds the empty state whose button calls onRefreshClick.
        getStateHelper().addState(new EmptyRefreshState(emptyRefreshListener));

        // pause image loading while the list moves, resume it when idle
        setScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Glide.with can throw when the host is already going away, so each branch
                        // only logs the failure.
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            AppLogger.e(TAG, e.getMessage());
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            AppLogger.e(TAG, e.getMessage());
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            AppLogger.e(TAG, e.getMessage());
                        }
                        break;
                }
            }
        });

        // The manager gets the visibility already recorded by setUserVisibleHint. onDestroyView
        // nulls it, so initViewContent builds a new one when it finds it missing.
        mVideoCommunityManager = new VideoPlayManager();
        mVideoCommunityManager.setUserVisible(isUserVisible);

        // With no behavior set before onCreate, nested-scroll callbacks never reach the video
        // manager.
        if (mHeaderBehavior != null) {
            mHeaderBehavior.addOnNestScrollChangedListener(this);
        }
    }

    public void setHeaderBehavior(CommunityHeaderBehavior behavior) {
        this.mHeaderBehavior = behavior;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.onActivityResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_frag_square_discuss;
    }

    /**
     * When an activity and arguments exist, this always initialises the presenter with tag, target
     * id and the optional preloaded result. It returns true only when that result was a
     * CommunityDiscussionResult.
     */
    private boolean handleIntentData() {
        if (getActivity() != null) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return false;
            }

            Serializable result = bundle.getSerializable(KEY_DATA);
            String tagName = bundle.getString(KEY_TAG);
            // Reads the same key as KEY_TARGET_ID, written as a literal.
            String targetId = bundle.getString("targetId");
            CommunityDiscussionResult discussionResult = null;

            if (result instanceof CommunityDiscussionResult) {
                discussionResult = (CommunityDiscussionResult) result;
            }
            mPresenter.init(tagName, targetId, discussionResult);
            if (discussionResult != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        super.initViewContent(view, bundle);
        // The item manager must be bound before any feed arrives, because showDiscussFeed asks it
        // for discussion items.
        mDiscussItemManager.bindAdapter(adapter);
        loadingItem = new LoadingItem(getString(R.string.exception_item), loadingListener);

        // Runs after the adapter and loading item exist, so callbacks coming out of the
        // presenter's init find both ready.
        handleIntentData();
        if (mVideoCommunityManager == null) {
            mVideoCommunityManager = new VideoPlayManager();
            mVideoCommunityManager.setUserVisible(isUserVisible);
        }
        // onCreate already registered on first creation and the library rejects a second
        // registration, so this check only matters after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binds the current manager to the rebuilt RecyclerView and adapter each time a view is
        // created.
        mVideoCommunityManager.bindRecyclerView(recyclerView, adapter);

    }

    /**
     * Called by EventBus on the main thread. It acts only when both tabs are present and differ,
     * telling the video manager whether the community tab is now selected or has been left.
     */
    public void onEventMainThread(TabChangeEvent event) {
        if (event != null && event.newTab != null && event.oldTab != null
                && event.newTab != event.oldTab) {
            if (TextUtils.equals("community", event.oldTab.tabId)) {
                // leaving the community tab
                if (mVideoCommunityManager != null) {
                    mVideoCommunityManager.setTabSelected(false);
                }
            } else if (TextUtils.equals("community", event.newTab.tabId)) {
                // returning to the community tab
                mVideoCommunityManager.setTabSelected(true);
            }
        }
    }

    /**
     * Called before or after the view exists; the flag is cached for a manager created later.
     * Becoming visible with an empty adapter starts a first-page refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isUserVisible = isVisibleToUser;
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.setUserVisible(isVisibleToUser);
        }

        if (isVisibleToUser) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                onRefresh(true);
            }
        }
    }

    /**
     * With an empty list the full error page with a button replaces the list; otherwise a toast is
     * shown and the rows stay.
     */
    @Override
    public void showError(boolean hasData, int errorCode, int type, String errorMsg) {
        refreshFinished();
        if (adapter.getItemCount() <= 0) {
            getStateHelper().showState(new EmptyStateBuilder("error_state")
                    .setMessage(getString(R.string.error_system_failure)).setShowButton(true));
        } else if (getActivity() != null) {
            ToastHelper.show(getActivity().getString(R.string.error_system_failure));
        }

        // If the footer is already last it is switched to retry text in place. If it sits
        // elsewhere it is removed and appended again, so it always ends up at the bottom; for
        // example, a footer at index 4 of 12 items moves to the end.
        int index = adapter.indexOf((RecycleItem) loadingItem);

        if(index >= 0) {
            if (index == adapter.getItemCount() - 1) {
                loadingItem.setText(getString(R.string.exception_item));
                loadingItem.setLoading(false);

                adapter.notifyItemChanged(index);
                return;
            } else {
                adapter.removeItem(loadingItem, true);
            }
        }

        loadingItem.setText(getString(R.string.exception_item));
        loadingItem.setLoading(false);
        adapter.addItem(loadingItem);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    /**
     * An empty list gets the empty page without a button. When rows exist there is simply nothing
     * more to load, so only the footer is removed.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        if (adapter.getItemCount() <= 0) {
            getStateHelper().showState(new EmptyStateBuilder("EmptyState")
                    .setMessage(getString(R.string.oscar_mine_discussionlist_empty))
                    .setShowButton(false).setImageUrl("http://images.example/empty-540-540.png"));

        } else {
            detachLoadingItem();
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Hides the footer and shows the core state before the null check, so a null result still
     * clears loading and error states.
     */
    @Override
    public void showDiscussFeed(CommunityDiscussionResult result, boolean clear) {
        refreshFinished();
        detachLoadingItem();

        getStateHelper().showState("CoreState");
        if (result == null) {
            return;
        }
        // This call builds mLocalFeedIndexMap, a map from discussion index to business feed, which
        // the loop reads.
        result.handleFeedIndex();

        // A clear marks a first-page load; otherwise rows are appended after those already shown.
        if (clear) {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }

        // A business feed mapped to index i is inserted just before discussion i. For example, 3
        // discussions with an article at key 1 give D0, article, D1, D2. Only innerType 1
        // (article) and 4 or 6 (video) become cards; other business feeds are dropped.
        for (int i = 0; i < result.discussionList.size(); i++) {
            DiscussionMo discussionMo = result.discussionList.get(i);
            if (result.mLocalFeedIndexMap != null
                    && result.mLocalFeedIndexMap.get(i) != null) {
                FeedInfoModel feedInfo = result.mLocalFeedIndexMap.get(i);
                if (feedInfo.isBusinessFeedInfo()) {
                    if (feedInfo.innerType == 1) {
                        CommunityArticleItem articleItem = new CommunityArticleItem(feedInfo, businessEventListener);

                        adapter.addItem(articleItem, true);
                    } else if (feedInfo.innerType == 6 || feedInfo.innerType == 4) {
                        CommunityVideoItem videoItem = new CommunityVideoItem(feedInfo, businessEventListener, mVideoCommunityManager);
                        videoItem.setPlayReportListener(this);
                        adapter.addItem(videoItem, true);
                    }
                }
            }
            BaseShareFavorCommentItem discussItem = mDiscussItemManager.createItem(discussionMo);
            adapter.addItem(discussItem, true);
        }
        // The map is cleared so the same result object cannot insert its business cards a second
        // time.
        result.mLocalFeedIndexMap = null;
        if (mVideoCommunityManager != null){
            mVideoCommunityManager.onDataChanged();
            // After new rows arrive the manager gets the same non-touch scroll-stop signal it gets
            // when scrolling ends.
            mVideoCommunityManager.onStopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        }
    }

    /**
     * Sub-presenters are found later by class, so this composite is what event 3 and onReportPlay
     * search.
     */
    @Override
    public LceePresenter2 createPresenter() {
        mPresenter = new DiscussionPresenter();
        mMultiPresenter = new LceePresenter2<>(mPresenter,
                new FavorPresenter<>(0),new VideoReportPresenter());

        return mMultiPresenter;
    }

    /**
     * A header pull starts from the first page, while anything else asks for the next page. It
     * always returns false, whatever the presenter does.
     */
    @Override
    public boolean onRefresh(boolean isHeader) {
        if (presenter == null) {
            return false;
        }
        if (!isHeader) {
            mPresenter.loadMore();
        } else {
            mPresenter.refresh();
        }
        return false;
    }

    @Override
    public void onRefreshClick() {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.onActivityPause() ;
        }
    }

    @Override
    public void onStop() {
        // The manager is stopped before the base class stops.
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.onActivityStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here rather than in onDestroy, which is why initViewContent registers
        // again.
        EventBus.getDefault().unregister(this);
        mDiscussItemManager.release();
        if (mHeaderBehavior != null) {
            mHeaderBehavior.removeOnNestScrollChangedListener(this);
        }
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.onActivityDestroy();
            // Nulled so a rebuilt view gets a fresh manager in initViewContent; the null checks
            // elsewhere cover the gap.
            mVideoCommunityManager = null;
        }
    }

    /**
     * When loadMore starts a request, the footer is made sure to be present and spinning, and true
     * is returned. When nothing starts and there are no more pages, the footer is removed. When
     * nothing starts but pages remain, the footer is left as it is.
     */
    @Override
    public boolean onLoadMore() {
        if (mPresenter.loadMore()) {
            if (adapter.indexOf((RecycleItem) loadingItem) >= 0) {
                loadingItem.startLoading();

            } else {
                adapter.addItem(loadingItem, true);
                loadingItem.startLoading();
            }
            return true;
        } else if (!mPresenter.hasMore()) {
            detachLoadingItem();
        }
        return false;
    }

    private void detachLoadingItem() {
        // The index is taken before removal because notifyItemRemoved needs the old position.
        int loadingIndex = adapter.indexOf((RecycleItem) loadingItem);
        if (loadingIndex >= 0) {
            adapter.removeItem(loadingItem);
            adapter.notifyItemRemoved(loadingIndex);
        }
    }

    /**
     * Nothing opens unless the feed has a show with a non-empty id.
     */
    private void jumpToFilmInfoPage(FeedInfoModel feedInfoModel) {
        if (feedInfoModel != null && feedInfoModel.showVO != null
                && !TextUtils.isEmpty(feedInfoModel.showVO.id)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_SHOWING", true);
            bundle.putString("showid", feedInfoModel.showVO.id);
            MovieNavigator.navigate(getBaseActivity(), "showdetail", bundle);
        }
    }

    /**
     * Both the show id and the video id are needed. fromComment adds reason=comment to the page
     * arguments.
     */
    private void jumpToPreviewVideoDetail(SmartVideoMo article, String showId,
                                          boolean fromComment) {
        if (article != null) {
            if (!TextUtils.isEmpty(showId)) {
                Bundle bundle = new Bundle();
                bundle.putString("showid", showId);
                bundle.putString("videoid", article.id);
                if (fromComment) {
                    bundle.putString("reason", "comment");
                }
                MovieNavigator.navigate(getActivity(), "filmvideo", bundle);
            }
        }
    }

    /**
     * Opens the video detail page marked as coming from the community, and only when the video has
     * a non-empty id.
     */
    private void jumpToSmartVideoDetail(SmartVideoMo article, boolean fromComment) {
        if (article != null) {
            if (!TextUtils.isEmpty(article.id)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_TYPE_FROM", VideoDetailActivity.TypeVideoFrom.FROM_COMMUNITY);
                bundle.putString("videoid", article.id);
                if (fromComment) {
                    bundle.putString("reason", "comment");
                }
                VideoDetailActivity.start(getActivity(), bundle);
            }
        }
    }

    /**
     * Walks every video and article card. The card holding this exact feed object gets the new
     * state and refreshes without its flag when fromRefreshView is set. Other cards whose feed has
     * the same id, separate copies of that feed, also get the state and always refresh with the
     * flag.
     */
    @Override
    public void updateFavorStatus(boolean fromRefreshView, FeedInfoModel feedInfoModel, boolean b, int favorCount) {
        if (feedInfoModel != null && !TextUtils.isEmpty(feedInfoModel.id)) {
            for (int pos = 0; pos < adapter.getItemCount(); pos++) {
                if (adapter.getItem(pos) instanceof CommunityVideoItem || adapter.getItem(pos) instanceof CommunityArticleItem) {
                    BaseShareFavorCommentItem item = (BaseShareFavorCommentItem) adapter.getItem(pos);
                    if (item.getData() == feedInfoModel) {
                        ((FeedInfoModel) item.getData()).favored = b;
                        ((FeedInfoModel) item.getData()).favorCount = favorCount;
                        if (fromRefreshView) {
                            item.refreshFavor(false);
                        } else {
                            item.refreshFavor(true);
                        }
                    } else if (feedInfoModel.id.equals(((FeedInfoModel) item.getData()).id)) {
                        ((FeedInfoModel) item.getData()).favored = b;
                        ((FeedInfoModel) item.getData()).favorCount = favorCount;
                        item.refreshFavor(true);
                    }
                }

            }

        }
    }

    /**
     * Left empty, so the calls in showError and showDiscussFeed do nothing here.
     */
    @Override
    protected void refreshFinished() {

    }

    /**
     * False before the view and adapter exist.
     */
    public boolean hasData() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void showAddFavorError(boolean hasData, int errorCode, int type, String errorMsg) {

    }

    @Override
    public boolean isPageStateLegal() {
        return isAdded() && !isDetached();
    }

    @Override
    public Activity getAttatchActivity() {
        return getActivity();
    }

    /**
     * videoIndex is the 1-based adapter position of the playing card, counting every row; a card
     * at index 3 reports 4. A card that is not found gives -1 + 1 = 0, and then nothing is
     * reported.
     */
    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        if (reportPlayMo == null) {
            return;
        }
        reportPlayMo.videoIndex = getIndex(reportPlayMo.videoId) + 1;
        if (reportPlayMo.videoIndex <= 0) {
            return;
        }
        reportPlayMo.cityCode = new RegionExtServiceImpl().getUserRegion().cityCode;
        // The video-report sub-presenter is looked up by class in the composite presenter built in
        // createPresenter.
        VideoReportPresenter presenter = (VideoReportPresenter) ((LceePresenter2) this.presenter)
                .getSubPresenter(VideoReportPresenter.class);
        presenter.reportPlay(reportPlayMo);
    }

    /**
     * Matches on the id of the data held by each video card's bound view holder controller, so
     * cards with no view holder never match. It returns -1 when no card matches.
     */
    private int getIndex(String videoId) {
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem item = adapter.getItem(i);
            if (item instanceof CommunityVideoItem) {
                CommunityVideoItem youkuContent = (CommunityVideoItem) item;
                if (youkuContent.getViewHolder() != null && ((CommunityVideoItem.ViewHolder) youkuContent.getViewHolder()).mMuteYoukuViewController != null
                        && ((CommunityVideoItem.ViewHolder) youkuContent.getViewHolder()).mMuteYoukuViewController.getData() != null
                        && TextUtils.equals(videoId, ((CommunityVideoItem.ViewHolder) youkuContent.getViewHolder()).mMuteYoukuViewController.getData().id)) {
                    return i;
                }
            }
        }
        return index;
    }

    @Override
    public void onReportVideo(ReportVideoUtils.ReportVideoData reportPlayMo, SmartVideoMo smartVideoMo) {
        if (reportPlayMo == null) {
            return;
        }
        // Uses the same 1-based position as onReportPlay but reports even when the card is not
        // found, sending "0".
        reportPlayMo.position = "" + (getIndex(reportPlayMo.videoId) + 1);
        reportPlayMo.source = "12";

        // The spm fields are filled only when a wrapper is available.
        CommonUiWrapper.SpmInfo spmInfo = getVideoSpmWrapper();
        if (spmInfo != null) {
            reportPlayMo.spmA = spmInfo.spmA;
            reportPlayMo.spmB = spmInfo.spmB;
        }
        ReportVideoUtils.report(reportPlayMo, getUTPageName());
    }

    /**
     * Forwards the video's tracking name and arguments to the fragment's click tracker.
     */
    @Override
    public void onUT(IVideoUType videoUType) {
        if (videoUType == null) {
            return;
        }

        onUTButtonClick(videoUType.getName(), videoUType.getArgs());
    }

    /**
     * Looks through a window of at most five rows starting at the first visible one. After the
     * card whose innerId equals the given video's id, it collects play URLs from the next video
     * cards, stopping at two. For example, first visible 10, match at 11, videos with URLs at 12
     * and 14: both are queued.
     */
    @Override
    public void onStartPreloadVideo(SmartVideoMo recommendVideo) {
        if (recommendVideo == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // 找到当前视频并预加载
        boolean beginPreload = false;

        int index = linearLayoutManager.findFirstVisibleItemPosition();
        List<String> videoList = new ArrayList<>();
        // The window starts only when at least one row follows the first visible position; the URL
        // list is handed to the preloader even when it is empty.
        if (index >= 0 && index + 1 < adapter.getItemCount()) {
            for (int i = index; i < index + 5; i++) {
                if (i >= adapter.getItemCount()) {
                    break;
                }
                if (adapter.getItem(i) instanceof CommunityVideoItem) {
                    CommunityVideoItem videoItem = (CommunityVideoItem) adapter.getItem(i);
                    if (TextUtils.equals(((FeedInfoModel) videoItem.getData()).innerId, recommendVideo.id)) {
                        beginPreload = true;
                    } else {
                        if (beginPreload) {
                            // 开始产生预加载
                            String url = VideoConfigCache.getInstance().getPlayUrl(((FeedInfoModel) videoItem.getData()).convertToArticleMode().video);
                            if (!TextUtils.isEmpty(url)) {
                                videoList.add(url);
                                if (videoList.size() >= 2) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            VideoPreloadManager.getInstance().preDownload(videoList);
        }

    }

    /**
     * Forces all four card types to rebind on the next bind and redraws the whole list. It then
     * drops the current playback activation and replays a scroll stop so the manager re-checks the
     * new layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        List<CommunityVideoItem> videoItems = adapter.getItemsByType(CommunityVideoItem.class);
        if (!CollectionUtils.isEmpty(videoItems)) {
            for (CommunityVideoItem item : videoItems) {
                item.setForceOnbind(true);
            }
        }

        List<CommunityArticleItem> articleItems = adapter.getItemsByType(CommunityArticleItem.class);
        if (!CollectionUtils.isEmpty(articleItems)) {
            for (CommunityArticleItem item : articleItems) {
                item.setForceOnbind(true);
            }
        }

        List<CommunityQuestionItem> questionItems = adapter.getItemsByType(CommunityQuestionItem.class);
        if (!CollectionUtils.isEmpty(questionItems)) {
            for (CommunityQuestionItem item : questionItems) {
                item.setForceOnbind(true);
            }
        }

        List<CommunityDiscussItem> discussItems = adapter.getItemsByType(CommunityDiscussItem.class);
        if (!CollectionUtils.isEmpty(discussItems)) {
            for (CommunityDiscussItem item : discussItems) {
                item.setForceOnbind(true);
            }
        }
        adapter.notifyDataSetChanged();

        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.cancelCurrentActivation(true);
            mVideoCommunityManager.onStopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        }
    }

    /**
     * Nested-scroll steps from the header behavior are forwarded to the video manager.
     */
    @Override
    public void onNestedPreScroll(int dx, int dy, int type) {
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.onNestedPreScroll(dx, dy, type);
        }
    }

    @Override
    public void onStopNestedScroll(int type) {
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.onStopNestedScroll(type);
        }
    }

    /**
     * Lets the host pass its own tab visibility to the video manager; the call is ignored while no
     * manager exists.
     */
    public void setParentTabVisible(boolean visible) {
        if (mVideoCommunityManager != null) {
            mVideoCommunityManager.setParentTabVisible(visible);
        }
    }

    @Override
    public void initRefreshView() {

    }

    @Override
    public void onLoginStatusChanged() {

    }

    @Override
    public void onRemoveDiscussItemOver(long discussId) {

    }
}
