/*
 * Shows a ranked list of short videos in a RecyclerView and plays one visible video at a time
 * through the shared RankListMuteController singleton. Rows come from the serialized fragment
 * arguments or from BillboardPresenter.loadRankList. The results come back through showVideoList,
 * showVideoResponseEmpty or showError, which add video items, a single FilmRankDescribeItem header
 * and a trailing LoadingItem footer to the adapter. Scroll-idle events, refresh clicks, visibility
 * changes and item events each pick the video to start. Local broadcasts and FavoriteManager
 * callbacks update counts, follow state and want state on the existing items without reloading.
 * Receivers registered in onCreate are unregistered in onDestroyView.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.VideoExtendDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FilmRankDescribeItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoRemindItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.ExtendsParamsModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.video.FavorMediaPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.app.vinterface.video.IBillboardView;
import com.taobao.movie.android.app.vinterface.video.IFavorMediaView;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.integration.videos.model.RankTypesCategoryMo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.BillboardPresenter;
import unnamed.BundleFactory;
import unnamed.UtTracker2;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.FavorStatusHelper;
import unnamed.FilmFavorPresenter;
import unnamed.RankListMuteController;
import unnamed.RegionProvider;
import unnamed.StateInfo;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.VideoConfigCache;
import unnamed.WantedTipHelper;

/**
 * CompositePresenter bundles the five presenters created in createPresenter. Each one is fetched
 * later by its class through getPresenter and then cast, so any presenter type looked up here must
 * be one of those five.
 */
public class VideoBillboardListFragment extends LceeListFragment<CompositePresenter>
        implements IYoukuViewController.IPlayReportListener, IAddFavorView<SmartVideoMo>,
        IFilmDoFavorView, IBillboardView, IFavorMediaView<MediaMo>, FavoriteManager.notifyFavorite,
        StateEventListener {

    /**
     * Static and mutable, so every instance shares one value. It stays -1 until showVideoList
     * receives a non-empty result for a TYPE_PULL_DOWN_REFRESH load, and then holds the server
     * time from TimeSyncer.
     */
    public static long              MARK_TIME_PULL_DOWN_REFRESH = -1;
    /**
     * The two reason values are passed as the third argument of navigateToFilmDetailPage by the
     * item event listener.
     */
    public static final String      REASON_TO_COMMENT           = "comment";
    public static final String      REASON_TO_WATCH_VIDEO       = "watch_video";
    /**
     * Load-type codes. onRefresh sends them to loadRankList, and they come back as loadType in
     * showVideoList and showVideoResponseEmpty. TYPE_PULL_UP_REFRESH appends to the end of the
     * list; any other value prepends at the top and triggers autoplay.
     */
    public static final String      TYPE_PULL_DOWN_REFRESH      = "0";
    public static final String      TYPE_CLICK_REFRESH          = "1";
    public static final String      TYPE_PULL_UP_REFRESH        = "2";
    /**
     * 从缓存读取数据返回
     */
    public static final String      TYPE_FROM_CACHE             = "4";
    /**
     * Bundle key for the FilmRankListVo that newInstance stores and onCreate reads back. It is a
     * non-final static, unlike RANK_TYPE.
     */
    public static String            VIDEO_LIST                  = "video_list";
    public static final String      RANK_TYPE                   = "rank_type";
    /**
     * Created and registered for "smartVideoCommentNotification" in onCreate, and unregistered in
     * onDestroyView.
     */
    public UpdateVideoCommentReceiver broadCastReceiver;
    /**
     * 由代码触发滚动时为 true，滚动停止后跳过一次自动播放
     */
    private boolean                 autoScrollPlay              = false;
    public boolean                  mHaveLoadData;
    /**
     * Both fields are read from the arguments in onCreate. When both are non-null, initViewContent
     * and setUserVisibleHint show this cached list before any network load.
     * rankTypesCategoryMo.type is passed as the loadType of that first showVideoList call.
     */
    private FilmRankListVo          filmRankListVo;
    private RankTypesCategoryMo     rankTypesCategoryMo;
    /**
     * Created lazily on the first showWantedTip call and reused after that.
     */
    private WantedTipHelper         wantedTipUtil;
    /**
     * Set by onRefreshClick right before it calls onRefresh. onRefresh reads the flag, loads with
     * TYPE_CLICK_REFRESH instead of the pull-up type, and clears it again.
     */
    private boolean                 isClickRefresh              = false;
    /**
     * Both values start at Integer.MAX_VALUE. They go into tracking arguments as strings, and
     * mCategoryId is also passed to every SmartVideoItem built in showVideoList.
     */
    private int                     mCategoryId                 = Integer.MAX_VALUE;
    private int                     mCategoryIndex              = Integer.MAX_VALUE;
    /**
     * Footer row that shows loading progress or a message. It is created in initViewContent, and
     * the load paths repeatedly remove it and re-add it at the end of the adapter.
     */
    public LoadingItem loadingItem;
    /**
     * Set by onRefresh(true). The next showVideoList call uses it to clear every adapter item,
     * header and footer included, before inserting the fresh page, and then resets it.
     */
    private boolean isPullDownRefresh;
    /**
     * Written only by setUserVisibleHint. initViewContent loads or shows data only when this is
     * already true.
     */
    private boolean                 isUserVisible               = false;

    /**
     * Starts the first video at or below the topmost fully visible row. It is the body of
     * mDelayFirstCacheAutoPlayVideo. If getScrollY() is 0 it goes straight to playFirstVideo.
     * Unlike the idle-scroll handler, it starts playback without checkIsFirstItemAndVisible.
     */
    private void autoPlayFirstCompletelyVideo() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        if (recyclerView.getScrollY() == 0) {
            playFirstVideo();
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // 最顶端的RecyclerView.ViewHolder是不完全可见的
            if (firstCompletelyVisibleItemPosition < 0) {
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                firstCompletelyVisibleItemPosition = firstItemPosition + 1;
                if (firstCompletelyVisibleItemPosition > lastItemPosition) {
                    firstCompletelyVisibleItemPosition = firstItemPosition;
                }
            }
            SmartVideoItem smartVideoItem = null;
            // The scan runs forward through the whole adapter, not only the visible range. It can
            // therefore land on an unbound off-screen item, whose null view holder stops playback
            // below.
            for (int i = firstCompletelyVisibleItemPosition; i < adapter.getItemCount(); i++) {
                RecyclerDataItem item = adapter.getItem(i);
                if (item instanceof SmartVideoItem) {
                    smartVideoItem = (SmartVideoItem) adapter.getItem(i);
                    break;
                }
            }
            if (smartVideoItem == null || smartVideoItem.getViewHolder() == null) {
                return;
            }
            RankListMuteController.getInstance().play(((SmartVideoItem.ViewHolder) smartVideoItem.getViewHolder()).mYoukuVideoController);
        }
    }

    /**
     * 判断第一个item是否可见
     *
     * @param firstCompletelyVisibleItemPosition 最完整显示的位置
     *
     * @return true表示可见  false表示不可见，既是第一个也不可见
     */
    private boolean checkIsFirstItemAndVisible(int firstCompletelyVisibleItemPosition, SmartVideoItem smartVideoItem) {
        // Applies its checks only when the position is the adapter index of the first
        // SmartVideoItem; for any other position it returns true. It casts the layout manager to
        // LinearLayoutManager without an instanceof check, and reads mYoukuVideoController from
        // the view holder, so that holder must already be bound.
        if (firstCompletelyVisibleItemPosition == adapter.indexOfItem(SmartVideoItem.class)) {
            // A position past the last visible row means the first video has scrolled out of view
            // below the top of the list.
            if (firstCompletelyVisibleItemPosition > ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                // 当前播放了头部又隐藏了
                return false;
            }
            YoukuVideoPlayerView videoView = ((SmartVideoItem.ViewHolder) smartVideoItem.getViewHolder()).mYoukuVideoController.getVideoView();
            // A video that is already playing is accepted without the geometry check, so an active
            // player is not stopped for being clipped.
            if (videoView.isPlaying()) {
                return true;
            }
            Rect videoViewRect = new Rect();
            // getLocalVisibleRect returns false when no part of the view is on screen. The rect is
            // in the view's own coordinates, so a bottom below the view's height means the lower
            // edge is cut off. For example, a height of 600 with bottom 450 returns false. A view
            // cut off only at the top keeps bottom equal to its height and passes.
            if (!videoView.getLocalVisibleRect(videoViewRect)) {
                return false;
            }
            if (videoViewRect.bottom < videoView.getHeight()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onLoginStatusChanged() {
    }

    /**
     * Registered in initViewContent through setStateEventListener. Any event from the state view,
     * whatever its name, runs a click refresh.
     */
    @Override
    public void onEventListener(String event, View view) {
        onRefreshClick();
    }

    /**
     * When there are more than 3 rows it first jumps to position 3, so the smooth scroll to 0 only
     * has to animate across three rows. isClickRefresh must be set before onRefresh(false);
     * otherwise that call would take the pull-up branch and append to the list instead of running
     * a click refresh.
     */
    @Override
    public void onRefreshClick() {
        if (adapter.getItemCount() > 3) {
            recyclerView.scrollToPosition(3);
        }
        isClickRefresh = true;
        recyclerView.smoothScrollToPosition(0);
        onUTButtonClick("TinyVideoListRefresh", "type", TYPE_CLICK_REFRESH);
        onRefresh(false);
    }

    /**
     * On SCROLL_STATE_IDLE it picks the first video at or below the topmost fully visible row,
     * checks that it is visible, and starts it through the mute controller. onScrolled forwards
     * every vertical movement to the controller.
     */
    private RecyclerView.OnScrollListener mRecycleViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Cancels any pending mDelayFirstCacheAutoPlayVideo post, so that delayed autoplay
                // cannot start a second video after this idle pass has chosen one.
                if (recyclerView != null && recyclerView.getHandler() != null) {
                    recyclerView.getHandler().removeCallbacks(mDelayFirstCacheAutoPlayVideo);
                }

                // setToNextVideo sets this flag after it has already asked the controller to play
                // the next video. The idle state that ends its smooth scroll consumes the flag
                // once and skips the selection below.
                if (autoScrollPlay) {
                    autoScrollPlay = false;
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // 最顶端的RecyclerView.ViewHolder是不完全可见的
                    if (firstCompletelyVisibleItemPosition < 0) {
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        firstCompletelyVisibleItemPosition = firstItemPosition + 1;
                        if (firstCompletelyVisibleItemPosition > lastItemPosition) {
                            firstCompletelyVisibleItemPosition = firstItemPosition;
                        }
                    }

                    SmartVideoItem smartVideoItem = null;
                    // The loop advances the position variable itself, so after the break it holds
                    // the adapter index of the found video. checkIsFirstItemAndVisible compares
                    // that index with the index of the first SmartVideoItem.
                    for (; firstCompletelyVisibleItemPosition < adapter.getItemCount(); firstCompletelyVisibleItemPosition++) {
                        RecyclerDataItem item = adapter.getItem(firstCompletelyVisibleItemPosition);
                        if (item instanceof SmartVideoItem) {
                            smartVideoItem = (SmartVideoItem) adapter.getItem(firstCompletelyVisibleItemPosition);
                            break;
                        }
                    }
                    if (smartVideoItem == null || smartVideoItem.getViewHolder() == null) {
                        return;
                    }
                    if (!checkIsFirstItemAndVisible(firstCompletelyVisibleItemPosition, smartVideoItem)) {
                        return;
                    }
                    RankListMuteController.getInstance().play(((SmartVideoItem.ViewHolder) smartVideoItem.getViewHolder()).mYoukuVideoController);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only vertical movement (dy != 0) is forwarded; horizontal-only scroll callbacks are
            // ignored.
            if (dy != 0) {
                RankListMuteController.getInstance().onListScrolled(recyclerView);
            }
        }
    };

    @Override
    public CompositePresenter createPresenter() {
        // Builds the five presenters that this fragment later looks up by class through
        // getPresenter. AddFavorUnitePresenter is constructed with the argument 1.
        return new CompositePresenter(new BillboardPresenter(), new FavorMediaPresenter(), new AddFavorUnitePresenter(1), new VideoReportPresenter(), new FilmFavorPresenter());
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);

        // Routes button events from the state view (empty or error pages) to onEventListener,
        // which runs a click refresh.
        getStateHelper().setStateEventListener(this);

        // The footer's click listener is the listener field. Field initializers run at
        // construction, so the field is already set when initViewContent runs.
        loadingItem = new LoadingItem(getString(R.string.exception_item), listener);
        recyclerView.addOnScrollListener(mRecycleViewScrollListener);
        // When the fragment is not yet visible, loading is left to setUserVisibleHint. When it is
        // visible, the list from the arguments is shown directly; only if either argument is
        // missing does it start a pull-down load.
        if (isUserVisible) {
            if (filmRankListVo != null && rankTypesCategoryMo != null) {
                showVideoList(filmRankListVo, rankTypesCategoryMo.type);
            } else {
                onRefresh(true);
            }
        }
    }

    /**
     * Tapping the footer turns load-more back on in BillboardPresenter and retries onLoadMore.
     * This lets the user resume paging after an error or after the end-of-list message.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).setCanLoadMore(true);
            onLoadMore();
        }
    };

    @Override
    protected int getPreLoadPosition() {
        // The base list fragment receives 3 as its preload position.
        return 3;
    }

    /**
     * Sets the tracking page name and registers three local receivers plus the FavoriteManager
     * default listener; onDestroyView undoes each registration. It then reads both arguments, so
     * getArguments() must be non-null, as newInstance guarantees.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVRankListDetail");
        setUTPageEnable(true);

        IntentFilter intentFilter = new IntentFilter("smartVideoCommentNotification");
        broadCastReceiver = new UpdateVideoCommentReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, intentFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter("ACTION_LOGIN"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mediaFavorChangeReceiver, new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));

        filmRankListVo = (FilmRankListVo) getArguments().get(VIDEO_LIST);
        rankTypesCategoryMo = (RankTypesCategoryMo) getArguments().get(RANK_TYPE);
        FavoriteManager.getInstance().registerDefault(this);
    }

    /**
     * Stores both models as Serializable extras under VIDEO_LIST and RANK_TYPE. onCreate casts
     * them back, so either one may be null when a null was passed here.
     */
    public static VideoBillboardListFragment newInstance(FilmRankListVo filmRankListVo, RankTypesCategoryMo rankTypesCategoryMo) {
        VideoBillboardListFragment f = new VideoBillboardListFragment();
        Bundle args = new Bundle();
        args.putSerializable(VIDEO_LIST, filmRankListVo);
        args.putSerializable(RANK_TYPE, rankTypesCategoryMo);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_rank_list;
    }

    @Override
    public void onDestroyView() {
        // Tells the mute controller that its host is gone, then unregisters the three local
        // receivers, EventBus and FavoriteManager. Each of these registrations was made in
        // onCreate, except EventBus.
        super.onDestroyView();
        RankListMuteController.getInstance().onActivityDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaFavorChangeReceiver);
        EventBus.getDefault().unregister(this);
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    /**
     * Reacts to "smartVideoCommentNotification" broadcasts. A missing count extra reads as 0 and a
     * missing favor status as false, and those values still pass the guard in
     * updateVideoCommentAdapter.
     */
    public class UpdateVideoCommentReceiver extends BroadcastReceiver {

        protected UpdateVideoCommentReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("smartVideoCommentNotification".equals(intent.getAction())) {
                String pageId = intent.getStringExtra("VideoId");
                int commentCount = intent.getIntExtra("VideoCommentCount", 0);
                String videoType = intent.getStringExtra("VideoType");
                int favorCount = intent.getIntExtra("VideoFavorCount", 0);
                boolean favorStatus = intent.getBooleanExtra("VideoFavorStatus", false);

                updateVideoCommentAdapter(pageId, videoType, commentCount, favorStatus, favorCount);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RankListMuteController.getInstance().onActivityPause();
    }

    @Override
    public void updateFavorStatus(boolean flag, SmartVideoMo smartVideoMo, boolean notifyOnly, int from) {
    }

    /**
     * Opens the "filmvideo" route with the show id and video id, and logs the comment-button
     * tracking event with type "2". smartVideoMo.show must be non-null, because show.id is read
     * with no check.
     */
    protected void navigateToFilmDetailPage(SmartVideoMo smartVideoMo, Object extra, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("showid", smartVideoMo.show.id);
        bundle.putString("videoid", smartVideoMo.id);
        MovieNavigator.gotoActionAuto(getContext(), "filmvideo", bundle);
        onUTButtonClick("TinyVideoCellCommentButtonClicked", "id", smartVideoMo.id, "index", smartVideoMo.rank + "", "type", "2", "showId", smartVideoMo.show.id, "videoId", smartVideoMo.id);
    }

    @Override
    public void showVideoList(FilmRankListVo filmRankListVo, String loadType) {
        // refreshFinished runs first on every path, including the empty path that hands off to
        // showVideoResponseEmpty. An empty or null previewRankItems list never changes the rows
        // here.
        refreshFinished();
        if (filmRankListVo == null || CollectionUtils.isEmpty(filmRankListVo.previewRankItems)) {
            showVideoResponseEmpty(loadType);
            return;
        }
        // A pull-down refresh replaces the whole list: every item, including the header and
        // footer, is dropped here. The header is then re-created further down because indexOfItem
        // no longer finds it.
        if (isPullDownRefresh) {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
            isPullDownRefresh = false;
        }

        //如果是下拉刷新成功时，则表示本次刷新时间
        if (TextUtils.equals(loadType, TYPE_PULL_DOWN_REFRESH)) {
            MARK_TIME_PULL_DOWN_REFRESH = TimeSyncer.currentServerTime();
        }
        getStateHelper().showState("CoreState");
        // 移除 loading item
        int index = adapter.indexOfRecycleItem(loadingItem);
        if (index >= 0) {
            adapter.removeItem(loadingItem);
            adapter.notifyItemRemoved(index);
        }

        if (TextUtils.equals(loadType, TYPE_PULL_UP_REFRESH)) {

            // Appends the page in order. The loop runs size + 1 times, and the guard skips the
            // last pass. For example, with 5 existing rows and 3 new ones the count becomes 8, and
            // the range notified is start 8 - 3 = 5, count 3.
            for (int i = 0; i <= filmRankListVo.previewRankItems.size(); i++) {

                if (i < filmRankListVo.previewRankItems.size()) {
                    SmartVideoMo smartVideoMo = filmRankListVo.previewRankItems.get(i);
                    SmartVideoItem smartVideoItem = new SmartVideoItem(smartVideoMo, onVideoItemEventListener, mCategoryId, 11);
                    smartVideoItem.setPlayReportListener(VideoBillboardListFragment.this);
                    adapter.addItem(smartVideoItem);
                }
            }

            adapter.notifyItemRangeInserted(adapter.getItemCount() - filmRankListVo.previewRankItems.size() - 0 - 0, 0 + filmRankListVo.previewRankItems.size() + 0);
        } else {

            // Walks the page from the end and inserts each item at index 0, so the page ends up in
            // its original order at the top. For [A, B, C] it inserts C, then B before C, then A
            // before B, giving A, B, C at positions 0 to 2.
            for (int i = filmRankListVo.previewRankItems.size(); i >= 0; i--) {

                if (i < filmRankListVo.previewRankItems.size()) {
                    SmartVideoMo smartVideoMo = filmRankListVo.previewRankItems.get(i);
                    SmartVideoItem smartVideoItem = new SmartVideoItem(smartVideoMo, onVideoItemEventListener, mCategoryId, 11);
                    smartVideoItem.setPlayReportListener(VideoBillboardListFragment.this);
                    adapter.insertItem(0, smartVideoItem);
                }
            }

            adapter.notifyItemRangeInserted(0, 0 + filmRankListVo.previewRankItems.size() + 0);
        }

        // 增加load more
        loadingItem.setMessage(getString(R.string.exception_item));
        loadingItem.setShowProgress(true);
        if (((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).hasMore()) {
            adapter.addItem(loadingItem);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }

        // The describe header is inserted at index 0 only when none exists yet. After a prepend it
        // sits above the new videos, and after a pull-down it is rebuilt from the fresh page.
        if (adapter.indexOfItem(FilmRankDescribeItem.class) < 0) {
            FilmRankDescribeItem filmRankDescribeItem = new FilmRankDescribeItem(filmRankListVo);
            adapter.insertItem(0, filmRankDescribeItem);
        }

        // Autoplay restarts from the first video on every non-append load; appending a page leaves
        // the current playback alone.
        if (!TextUtils.equals(loadType, TYPE_PULL_UP_REFRESH)) {
            playFirstVideo();
        }
        recyclerView.requestLayout();
    }

    /**
     * Updates the first video whose id matches, then stops. When videoType is "5" the match is on
     * tbVideoId; for any other type, "8" included, it is on id. Each match copies the comment
     * count, favor count and favor state into the model and pushes them to the item's view. Items
     * are cast to SmartVideoItem whenever their data is a SmartVideoMo.
     */
    public void updateVideoCommentAdapter(String videoId, String videoType, int commentCount, boolean favorStatus, int favorCount) {

        if (TextUtils.isEmpty(videoId) || commentCount < 0) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerDataItem item = adapter.getItem(i);
            if (item.getData() instanceof SmartVideoMo) {
                SmartVideoMo smartVideoMo = ((SmartVideoMo) item.getData());
                if (TextUtils.equals(videoType, "5")) {
                    if (TextUtils.equals(smartVideoMo.tbVideoId, videoId)) {
                        if (commentCount >= 0) {
                            smartVideoMo.commentCount = commentCount;
                        }
                        smartVideoMo.favorCount = favorCount;
                        smartVideoMo.updateFavorState(favorStatus);

                        ((SmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        break;
                    }
                } else if (TextUtils.equals(videoType, "8")) {
                    if (TextUtils.equals(smartVideoMo.id, videoId)) {
                        if (commentCount >= 0) {
                            smartVideoMo.commentCount = commentCount;
                        }
                        smartVideoMo.favorCount = favorCount;
                        smartVideoMo.updateFavorState(favorStatus);

                        ((SmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        break;
                    }
                } else {
                    if (TextUtils.equals(smartVideoMo.id, videoId)) {
                        if (commentCount >= 0) {
                            smartVideoMo.commentCount = commentCount;
                        }
                        smartVideoMo.favorCount = favorCount;
                        smartVideoMo.updateFavorState(favorStatus);

                        ((SmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Dispatches events from video items by numeric code. Codes 3 and 146 return the result of the
     * presenter call; every other code falls through to false. Unknown codes do nothing.
     */
    protected RecyclerExtDataItem.OnItemEventListener<SmartVideoMo> onVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener<SmartVideoMo>() {

        @Override
        public boolean onEvent(int eventType, SmartVideoMo smartVideoMo, Object object) {
            // Codes 4, 148, 203 and 204 all open the film video page. Only 4 passes
            // REASON_TO_COMMENT.
            if (eventType == 4) {
                navigateToFilmDetailPage(smartVideoMo, object, REASON_TO_COMMENT);
            } else if (eventType == 148) {
                navigateToFilmDetailPage(smartVideoMo, object, REASON_TO_WATCH_VIDEO);
            } else if (eventType == 203) {
                navigateToFilmDetailPage(smartVideoMo, object, REASON_TO_WATCH_VIDEO);
            } else if (eventType == 204) {
                navigateToFilmDetailPage(smartVideoMo, object, REASON_TO_WATCH_VIDEO);
            } else if (eventType == 3) {
                // The tracked "favored" value describes the action about to happen: "0" when the
                // video is currently favored (so this tap removes the favor) and "1" otherwise.
                onUTButtonClick("TinyVideoCellThumbButtonClicked", "favored", smartVideoMo.getFavorState() ? "0" : "1", "videoId", smartVideoMo.id, "categoryId", mCategoryId + "", "showId", smartVideoMo.showId, "index", "" + smartVideoMo.rank, "type", "2", "videoId", smartVideoMo.id);
                // The second argument to toggleFavor is 7 when videoSourceCode equals 1 and 9 for
                // any other source code.
                return ((AddFavorUnitePresenter) presenter.getPresenter(AddFavorUnitePresenter.class)).toggleFavor(smartVideoMo, smartVideoMo.videoSourceCode == 1 ? 7 : 9);
            } else if (eventType == 146) {
                // A video without media has no author to follow, so the follow event is dropped
                // and returns false.
                if (smartVideoMo == null || smartVideoMo.media == null) {
                    return false;
                }

                onUTButtonClick("FollowVideoAuthorButtonClicked", "followType", smartVideoMo.media.favorMedia ? "0" : "1", "showId", smartVideoMo.showId, "index", "" + smartVideoMo.rank, "type", "2", "videoId", smartVideoMo.id);
                // Asks FavorMediaPresenter to flip the author's current follow state. The UI
                // update arrives later through onUpdateMediaFavorStatus.
                return ((FavorMediaPresenter) presenter.getPresenter(FavorMediaPresenter.class)).setMediaFavor(smartVideoMo.media, !smartVideoMo.media.favorMedia);
            } else if (eventType == 111) {
                if (smartVideoMo != null) {
                    onUTButtonClick("MoreActionButtonClicked", "categoryId", mCategoryId + "", "videoId", smartVideoMo.id, "showId", smartVideoMo.showId, "index", "" + smartVideoMo.rank, "type", "2");
                }
                // clickCallback only logs tracking events, so this just records a share click
                // before the dialog opens.
                if (clickCallback != null) {
                    clickCallback.onDialogShareClick();
                }
                // The share dialog needs the activity's support fragment manager, so the event
                // stops here when the fragment is detached.
                if (getActivity() == null) {
                    return false;
                }
                SmartVideoShareDialog smartVideoShareDialog = new SmartVideoShareDialog();
                smartVideoShareDialog.setData(smartVideoMo);
                smartVideoShareDialog.show(getActivity().getSupportFragmentManager(), "");
            } else if (eventType == 136) {
                // Code 136 registers exposure tracking. The extra object must be the
                // SmartVideoItem itself, with a bound view holder and SmartVideoMo data.
                if (!(object instanceof SmartVideoItem)) return false;
                SmartVideoItem smartVideoItem = (SmartVideoItem) object;

                if (smartVideoItem.getViewHolder() == null || smartVideoItem.getData() == null) {
                    return false;
                }
                if (!(smartVideoItem.getData() instanceof SmartVideoMo)) {
                    return false;
                }
                String id = ((SmartVideoMo) smartVideoItem.getData()).id;
                // getIndex returns a 0-based position counted among video rows only, so adding 1
                // gives a 1-based rank. The third video in the list, behind a header, reports
                // index 3.
                int index = getIndex(id) + 1;

                String priority = ((SmartVideoMo) smartVideoItem.getData()).priority;
                String distrType = ((SmartVideoMo) smartVideoItem.getData()).getDistrType();
                String trackInfo = ((SmartVideoMo) smartVideoItem.getData()).trackInfo;
                // Attaches exposure tracking to the row's itemView under block "tinyVideo" and
                // item "tinyVideo.<id>". The args pass "index" and "videoId" twice: first the list
                // position, then the model's rank and id.
                UtTracker.INSTANCE
                        .exposure(((SmartVideoItem.ViewHolder) smartVideoItem.getViewHolder()).itemView)
                        .withBlock("tinyVideo")
                        .withItem("tinyVideo." + id)
                        .withArgs("videoId", id, "traceId", ((SmartVideoMo) smartVideoItem.getData()).local_traceId, "page", "0", "index", StringUtils.appendInt("", index), "categoryId", mCategoryId + "", "priority", priority, "distrType", distrType, "track_info", trackInfo, "showId", smartVideoMo.showId, "index", "" + smartVideoMo.rank, "type", "2", "videoId", smartVideoMo.id)
                        .export();
            } else if (eventType == 113) {
                // Code 113 opens the show detail page, and only when a showId is present.
                if (smartVideoMo != null && !TextUtils.isEmpty(smartVideoMo.showId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("showid", smartVideoMo.showId);
                    MovieNavigator.gotoActionAuto(getActivity(), "showdetail", bundle);
                }
            } else if (eventType == 116) {
                // Code 116 restarts from the first video. Code 112 advances to the next one, which
                // happens only on Wi-Fi.
                playFirstVideo();
            } else if (eventType == 112) {
                setToNextVideo(smartVideoMo);
            } else if (eventType == 147) {
                // Code 147 opens the "portraitvideo" route with the item's model serialized under
                // key_smart_video_data and page-from value 10.
                if (object instanceof SmartVideoItem) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_smart_video_data", (SmartVideoMo) ((SmartVideoItem) object).getData());
                    bundle.putInt("key_page_from", 10);
                    MovieNavigator.gotoActionAuto(getContext(), "portraitvideo", bundle);
                }
            } else if (eventType == 149) {
                // Code 149 opens the author's page URL when the extra is a MediaMo with a
                // non-empty url. The tracked followType is "0" when the author is not followed.
                if (object != null && object instanceof MediaMo) {
                    MediaMo mediaMo = (MediaMo) object;
                    if (!TextUtils.isEmpty(mediaMo.url)) {
                        onUTButtonClick("AccessVideoAuthorButtonClicked", "followType", !mediaMo.favorMedia ? "0" : "1", "showId", smartVideoMo.showId, "index", "" + smartVideoMo.rank, "type", "2", "videoId", smartVideoMo.id);

                        MovieNavigator.canOpenUrl(getContext(), mediaMo.url);
                    }
                }
            } else if (eventType == 173) {
                // Codes 173 to 176 go to the film helpers below: buy tickets, toggle want, watch
                // film and film detail.
                jumpToFilmSchedulePage(smartVideoMo);
            } else if (eventType == 174) {
                doFilmFavorInfo(smartVideoMo);
            } else if (eventType == 176) {
                jumpToWatchFilm(smartVideoMo);
            } else if (eventType == 175) {
                jumpToFilmInfoPage(smartVideoMo);
            }
            return false;
        }
    };

    /**
     * 显示下一个
     */
    public void setToNextVideo(SmartVideoMo smartVideoMo) {
        // Advances playback only on Wi-Fi. It finds the current video among the visible rows,
        // finds the next SmartVideoItem after it, scrolls by the measured heights of the rows in
        // between, and starts the next video directly.
        if (!NetWorkHelper.isWifi()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int currentIndex = -1;
            int nextIndex = -1;

            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            // The loop does not break early, so when the same id appears more than once among the
            // visible rows, the last one wins.
            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                if (adapter.getItem(i) instanceof SmartVideoItem &&
                        TextUtils.equals(smartVideoMo.id, ((SmartVideoMo) ((SmartVideoItem) adapter.getItem(i)).getData()).id)) {
                    currentIndex = i;
                }
            }

            if (currentIndex < 0) {
                return;
            }

            int nextPosition = currentIndex + 1;
            if (nextPosition >= adapter.getItemCount()) {
                return;
            }

            for (int i = nextPosition; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof SmartVideoItem) {
                    nextIndex = i;
                    break;
                }
            }
            if (nextIndex < 0) {
                return;
            }

            // Sums heights from the current row up to, but not including, the next video. For
            // example, a current video of 700 px plus a 100 px non-video row gives a scroll of
            // 800. Rows with no laid-out view contribute 0.
            int scrollHeight = 0;
            for (int i = currentIndex; i < nextIndex; i++) {
                View view = linearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    scrollHeight += view.getMeasuredHeight();
                }
            }

            recyclerView.smoothScrollBy(0, scrollHeight);
            // Set after starting the smooth scroll, so the idle callback that ends this scroll
            // skips its own selection instead of racing this explicit play call.
            autoScrollPlay = true;
            SmartVideoItem nextSmartVideoItem = (SmartVideoItem) adapter.getItem(nextIndex);
            // If the next item is not bound yet, the list still scrolls, but no video is started.
            if (nextSmartVideoItem == null || nextSmartVideoItem.getViewHolder() == null) {
                return;
            }
            RankListMuteController.getInstance().play(((SmartVideoItem.ViewHolder) nextSmartVideoItem.getViewHolder()).mYoukuVideoController);
        }
    }

    /**
     * Stops the active video, jumps to the top, and schedules the first SmartVideoItem to play
     * after 200 ms. The delay gives the jump time to lay out and bind that row. The runnable
     * checks the view holder and visibility again, because either can change before it runs.
     */
    public void playFirstVideo() {
        RankListMuteController.getInstance().cancelCurrentActivation(true);
        recyclerView.scrollToPosition(0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof SmartVideoItem) {
                // Copied to finals for the runnable. The position is checked later against the
                // first-video index, which matches by construction unless the adapter changed
                // during the 200 ms.
                final int firstItemPosition = i;
                final SmartVideoItem item = (SmartVideoItem) adapter.getItem(i);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (item == null || item.getViewHolder() == null) {
                            return;
                        }
                        if (!checkIsFirstItemAndVisible(firstItemPosition, item)) {
                            return;
                        }

                        RankListMuteController.getInstance().play(((SmartVideoItem.ViewHolder) item.getViewHolder()).mYoukuVideoController);

                    }
                }, 200);
                // Only the first video row is scheduled.
                break;
            }
        }
    }

    /**
     * 跳转至响应的影片详情页面
     */
    private void jumpToFilmInfoPage(final SmartVideoMo smartVideoMo) {
        // Opens the show detail route with KEY_SHOWING set to true. Nothing happens, tracking
        // included, when the video has no show.
        if (smartVideoMo.show != null) {
            onUTButtonClick("TinyVideoRelatedFilmClicked", "soldType", smartVideoMo.show.soldType, "showId", smartVideoMo.show.id, "index", smartVideoMo.rank + "", "type", "2", "videoId", smartVideoMo.id);
            Bundle bundle = BundleFactory.createBooleanBundle("KEY_SHOWING", true);
            bundle.putString("showid", smartVideoMo.show.id);
            MovieNavigator.gotoActionAuto(getBaseActivity(), "showdetail", bundle);

        }
    }

    /**
     * 购票
     */
    private void jumpToFilmSchedulePage(final SmartVideoMo smartVideoMo) {
        // Opens the "cinemalist" route with the show's id and name, and logs the buy-button click;
        // it requires a non-null show.
        if (smartVideoMo.show != null) {
            onUTButtonClick("TinyVideoCellRelatedFilmBuyButtonClicked", "showId", smartVideoMo.show.id, "index", smartVideoMo.rank + "", "type", "2", "videoId", smartVideoMo.id);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_ID", smartVideoMo.show.id);
            bundle.putString("showname", smartVideoMo.show.showName);
            MovieNavigator.gotoActionAuto(getBaseActivity(), "cinemalist", bundle);
        }
    }

    /**
     * 观看影片
     */
    private void jumpToWatchFilm(final SmartVideoMo smartVideoMo) {
        // Opens "filmvideo" with an empty videoid, so only the show id picks the content, then
        // tracks the click through UtTracker2. show must be non-null here.
        if (smartVideoMo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", smartVideoMo.show.id);
            bundle.putString("videoid", "");
            MovieNavigator.gotoActionAuto(getBaseActivity(), "filmvideo", bundle);
            UtTracker2.trackControl("PlayFilmButtonClick", "show_id", smartVideoMo.show.id, "index", smartVideoMo.rank + "", "type", "2", "videoId", smartVideoMo.id);
        }
    }

    /**
     * 想看
     */
    private void doFilmFavorInfo(final SmartVideoMo smartVideoMo) {
        ((FilmFavorPresenter) presenter.getPresenter(FilmFavorPresenter.class)).toggleWant(smartVideoMo.show);
    }

    /**
     * Progress dialog callbacks from FilmFavorPresenter; each is skipped when the fragment is no
     * longer attached.
     */
    @Override
    public void doFilmFavorStart() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    @Override
    public void doFilmFavorFinish() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void showWantedTip(boolean wanted, ShowResultIndexMo showResultIndexMo, String message) {
        // The tip helper is created once for the current base activity and reused for later tips.
        if (UiUtils.isActivityValid(getBaseActivity())) {
            if (wantedTipUtil == null) {
                wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            wantedTipUtil.showTip(wanted, showResultIndexMo, message);
        }
    }

    /**
     * Pushes a show's want state into every video row whose showId matches and whose show is
     * non-null. Matching is on SmartVideoMo.showId, not on show.id. A row changes only when the
     * status differs or a count is supplied; its film section is then rebound.
     */
    public void updateAllShowMoWantStatus(String showId, boolean wantFlag, Integer wantCount, int userShowStatus) {
        // 更新视频 item 内影片的想看状态
        for (int i = 0; i <= adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof SmartVideoItem) {
                SmartVideoItem item = (SmartVideoItem) adapter.getItem(i);

                if (((SmartVideoMo) item.getData()).show != null && TextUtils.equals(showId, ((SmartVideoMo) item.getData()).showId)) {
                    int oldStatus = ((SmartVideoMo) item.getData()).show.getUserShowStatus();
                    // A non-null non-negative wantCount replaces the count outright. Without one,
                    // the count is adjusted locally unless the old status was 2: +1 on a change to
                    // 1, -1 on a change to 0. For example, old status 0, new 1, null count turns
                    // 10 into 11.
                    if (userShowStatus != oldStatus || wantCount != null) {
                        ((SmartVideoMo) item.getData()).show.userShowStatus = userShowStatus;
                        if (wantCount != null && wantCount >= 0) {
                            ((SmartVideoMo) item.getData()).show.wantCount = wantCount;
                        } else if (oldStatus != 2) {
                            if (userShowStatus == 1) {
                                ((SmartVideoMo) item.getData()).show.wantCount++;
                            } else if (userShowStatus == 0) {
                                ((SmartVideoMo) item.getData()).show.wantCount--;
                            }
                        }
                        // scoreAndFavor.favorCount is overwritten with the new wantCount only when
                        // that field is already non-null.
                        if (((SmartVideoMo) item.getData()).show.scoreAndFavor != null && (((SmartVideoMo) item.getData()).show.scoreAndFavor.favorCount != null)) {
                            ((SmartVideoMo) item.getData()).show.scoreAndFavor.favorCount = ((SmartVideoMo) item.getData()).show.wantCount;
                        }
                        item.bindFilmData((SmartVideoMo) item.getData());
                    }
                }
            }
        }
    }

    @Override
    public void showAddFavorError(boolean showException, int requestType, int errorCode, String msg) {
        // Favor errors go through the same showError path as list loads, with showException passed
        // where the load type is expected.
        showError(showException, requestType, errorCode, msg);
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    // 返回视频在列表视频中的序号，未找到时返回最后一个序号
    private int getIndex(String smartVideoId) {

        // Counts only rows whose data is a SmartVideoMo, so headers and the footer are skipped.
        // The result is -1 when there are no video rows at all. For rows header, v1, v2, footer,
        // asking for v2 returns 1.
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerDataItem item = adapter.getItem(i);
            if (item.getData() instanceof SmartVideoMo) {
                SmartVideoMo temp = (SmartVideoMo) item.getData();
                index++;
                if (TextUtils.equals(smartVideoId, temp.id)) {
                    return index;
                }
            }
        }

        return index;
    }

    @Override
    public void showVideoResponseEmpty(String loadType) {
        refreshFinished();
        // For an append with a footer present: no more pages removes it; a footer already at the
        // end becomes the message row in place; a footer anywhere else is removed and a message
        // footer is added at the end. The early returns also skip the remind-item cleanup at the
        // bottom.
        if (TextUtils.equals(loadType, TYPE_PULL_UP_REFRESH) && adapter.getItemCount() != 0) {
            int position = adapter.indexOfRecycleItem(loadingItem);
            if (position >= 0) {
                if (!((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).hasMore()) {
                    adapter.removeItemAndNotify(loadingItem, true);
                    return;
                }
                if (position == adapter.getItemCount() - 1) {
                    loadingItem.setMessage("都被你看光啦，过会儿再来吧~");
                    loadingItem.setShowProgress(false);
                    adapter.notifyItemChanged(position);
                    return;
                } else {
                    adapter.removeItem(loadingItem);
                    adapter.notifyItemRemoved(position);
                }
            }

            loadingItem.setMessage("都被你看光啦，过会儿再来吧~");
            loadingItem.setShowProgress(false);
            adapter.addItem(loadingItem);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        } else {
            if (adapter.getItemCount() > 0) {
                if (!((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).hasMore()) {
                    adapter.removeItemAndNotify(loadingItem, true);
                    return;
                } else {
                    int position = adapter.indexOfRecycleItem(loadingItem);
                    if (position >= 0) {
                        adapter.removeItem(loadingItem);
                        adapter.notifyItemRemoved(position);
                    }

                    loadingItem.setMessage("都被你看光啦，过会儿再来吧~");
                    loadingItem.setShowProgress(false);
                    adapter.addItem(loadingItem);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
            } else {
                // Nothing to show at all, so the full-page exception state appears with the fixed
                // message and the network retry button text. Its button comes back through
                // onEventListener.
                StateInfo info = new StateInfo("ExceptionState");
                info.message = "都被你看光啦，过会儿再来吧~";
                info.buttonText = getResources().getString(R.string.error_network_btn);
                getStateHelper().showState(info);
            }
        }

        // Any SmartVideoRemindItem is dropped once an empty response has been handled, unless an
        // earlier return skipped this step.
        int index = adapter.indexOfItem(SmartVideoRemindItem.class);
        if (index >= 0) {
            adapter.removeItemAt(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void showError(String loadType, int requestType, int errorCode, String msg) {
        refreshFinished();
        // 更多错误
        if (TextUtils.equals(loadType, TYPE_PULL_UP_REFRESH) && adapter.getItemCount() != 0) {
            int position = adapter.indexOfRecycleItem(loadingItem);
            if (position >= 0) {
                if (position == adapter.getItemCount() - 1) {
                    loadingItem.setMessage(getString(R.string.exception_item));
                    loadingItem.setShowProgress(false);
                    adapter.notifyItemChanged(position);
                    return;
                } else {
                    adapter.removeItem(loadingItem);
                    adapter.notifyItemRemoved(position);
                }
            }

            loadingItem.setMessage(getString(R.string.exception_item));
            loadingItem.setShowProgress(false);
            adapter.addItem(loadingItem);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        } else {

            getStateHelper().showError(getContext(), adapter.getItemCount() > 0, requestType, errorCode, msg);
        }
    }

    @Override
    public void showLoadingView(boolean showLoadingPage) {
        // The caller's flag is ignored; the base loading view receives true only when the adapter
        // already holds items.
        boolean showLoadingPage1 = adapter.getItemCount() <= 0 ? false : true;
        super.showLoadingView(showLoadingPage1);
    }

    @Override
    public boolean onLoadMore() {
        if (((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).tryLoadMore(rankTypesCategoryMo.type)) {
            onUTButtonClick("TinyVideoListRefresh", "type", TYPE_PULL_UP_REFRESH, "cateoryId", mCategoryId + "", "categoryIndex", mCategoryIndex + "");
            int position = adapter.indexOfRecycleItem(loadingItem);
            if (position >= 0) {
                loadingItem.startLoading();
                adapter.notifyItemChanged(position);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onRefresh(boolean pullDownRefresh) {
        if (rankTypesCategoryMo == null) {
            return false;
        }

        if (isClickRefresh) {
            ((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).loadRankList(rankTypesCategoryMo.type, TYPE_CLICK_REFRESH);
            isClickRefresh = false;
            return false;
        }

        if (pullDownRefresh) {
            onUTButtonClick("TinyVideoListRefresh", "type", TYPE_PULL_DOWN_REFRESH, "categoryId", mCategoryId + "");
            isPullDownRefresh = true;
            ((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).loadRankList(rankTypesCategoryMo.type, TYPE_PULL_DOWN_REFRESH);
        } else {
            onUTButtonClick("TinyVideoListRefresh", "type", TYPE_PULL_UP_REFRESH, "categoryId", mCategoryId + "");
            ((BillboardPresenter) presenter.getPresenter(BillboardPresenter.class)).loadRankList(rankTypesCategoryMo.type, TYPE_PULL_UP_REFRESH);
        }
        return false;
    }

    @Override
    public void onFavoriteChange(String showId, boolean wantIt, Integer wantCount, int status) {
        updateFavorStatue(showId, wantIt, wantCount, status);
    }

    @Override
    public void updateFavorStatue(String showId, boolean wantFlag, Integer wantCount, int status) {
        if (UiUtils.isFragmentAttached(this)) {
            updateAllShowMoWantStatus(showId, wantFlag, wantCount, status);
        }
    }

    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        if (smartVideoMo == null) {
            return;
        }
        if (NetWorkHelper.isWifi()) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            boolean start = false;
            ArrayList<String> videoIdList = new ArrayList<>();
            // Preloading is attempted only when there is at least one row after the first visible
            // one. preDownload is then called even if no URL was collected.
            if (firstItemPosition >= 0 && (firstItemPosition + 1) < adapter.getItemCount()) {
                for (int i = firstItemPosition; i < firstItemPosition + 5 && i <= adapter.getItemCount(); i++) {
                    RecyclerDataItem item = adapter.getItem(i);
                    if (item instanceof SmartVideoItem && ((SmartVideoItem) item).getData() instanceof SmartVideoMo && !TextUtils.isEmpty(((SmartVideoMo) item.getData()).id)) {
                        if (((SmartVideoMo) item.getData()).id.equals(smartVideoMo.id)) {
                            start = true;
                            continue;
                        }

                        if (!start) {
                            continue;
                        }
                        String url = VideoConfigCache.getInstance().getPlayUrl(((SmartVideoMo) item.getData()));
                        if (!TextUtils.isEmpty(url)) {
                            videoIdList.add(url);
                            if (videoIdList.size() >= 2) {
                                break;
                            }
                        }
                    }
                }
                VideoPreloadManager.getInstance().preDownload(videoIdList);
            }
        }
    }

    @Override
    public void onShowMediaFavorToast(int code, boolean isFromNetRecovery, boolean needCheckFollow, MediaMo mediaMo, String msg) {
        FavorStatusHelper.showFavorToast(isFromNetRecovery, code, needCheckFollow, mediaMo, msg);
    }

    @Override
    public void onUpdateMediaFavorStatus(boolean isFromNetRecovery, boolean mediaId, MediaMo mediaMo) {
        FavorStatusHelper.updateFavorStatus(adapter, mediaId, mediaMo);
    }

    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mediaId = intent.getStringExtra("mediaId");
            // Only a followType of "1" counts as followed; a missing or different value updates
            // the matching items as unfollowed.
            boolean isFavor = TextUtils.equals("1", intent.getStringExtra("followType"));

            FavorStatusHelper.updateFavorStatusById(adapter, isFavor, mediaId);
        }
    };

    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a login whose result extra equals 3, while still attached, every video row's
            // media follow state is refreshed through onUpdateMediaFavorStatus with
            // isFromNetRecovery set to true.
            if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction())) {

                int from = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                if (from == 3 && UiUtils.isFragmentAttached(VideoBillboardListFragment.this)) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        RecyclerDataItem item = adapter.getItem(i);
                        if (item.getData() instanceof SmartVideoMo) {

                            onUpdateMediaFavorStatus(true, false, ((SmartVideoMo) item.getData()).media);

                        }
                    }
                }
            }
        }
    };

    /**
     * Only logs tracking events for share, cancel and view-source clicks; the item event handler
     * for code 111 calls the share hook.
     */
    VideoExtendDialog.VideoExtendUTClickCallback clickCallback = new VideoExtendDialog.VideoExtendUTClickCallback() {
        @Override
        public void onDialogShareClick() {
            onUTButtonClick("TinyVideoCellShareClicked");

        }

        @Override
        public void onDialogCancelClick() {
            onUTButtonClick("TinyVideoCellCancelClicked");
        }

        @Override
        public void onDialogSourceClick() {
            onUTButtonClick("TinyVideoCellViewSourceClicked");
        }
    };

    @Override
    public void onReportPlay(final ReportPlayMo reportPlayMo, final SmartVideoMo mo) {
        if (reportPlayMo == null)
            return;
        int index = getIndex(reportPlayMo.videoId) + 1;
        reportPlayMo.videoIndex = index;

        if (index <= 0) {
            return;
        }
        // The current region's city code is attached before the presenter sends the report.
        reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;

        ((VideoReportPresenter) presenter.getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);

    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData reportData, final SmartVideoMo mo) {
        if (reportData == null)
            return;

        int index = getIndex(reportData.videoId) + 1;
        reportData.videoIndex = index + "";

        reportData.pageName = "11";
        reportData.extendsParams = new Gson().toJson(new ExtendsParamsModel("2", mo.rank + ""));

        reportData.spmUrl = querySavedPageProperty("spm");
        reportData.spmCnt = querySavedPageProperty("spm-cnt");

        ReportVideoUtils.reportVideoPlay(reportData, getUTPageName());
    }

    @Override
    public Properties getProperties() {
        // Exposes the rank type as the rank_type property, or an empty string when no rank type
        // was supplied.
        Properties properties = new Properties();

        properties.put("rank_type", rankTypesCategoryMo != null ? rankTypesCategoryMo.type : "");
        return properties;
    }

    @Override
    public void onUT(IVideoUType iVideoUType) {
        // Forwards the event's name and args as a button-click tracking event; a null event is
        // ignored.
        if (iVideoUType == null) {
            return;
        }
        onUTButtonClick(iVideoUType.getName(), iVideoUType.getArgs());
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause, onStop, onResume and onDestroyView each forward the matching lifecycle step to
        // the shared mute controller.
        RankListMuteController.getInstance().onActivityStop();
    }

    /**
     * When run, calls autoPlayFirstCompletelyVideo. The idle-scroll handler removes any pending
     * post of it so it cannot fire after a scroll settles.
     */
    private Runnable mDelayFirstCacheAutoPlayVideo = new Runnable() {
        @Override
        public void run() {
            autoPlayFirstCompletelyVideo();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        RankListMuteController.getInstance().onActivityResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change, whether the fragment is becoming visible or hidden. An
        // empty, ready list is filled from the arguments or by a pull-down load. When presenter or
        // adapter is still null, initViewContent does that loading instead, provided it sees
        // isUserVisible set.
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        if (presenter != null && adapter != null && adapter.getItemCount() == 0) {
            if (filmRankListVo != null && rankTypesCategoryMo != null) {
                showVideoList(filmRankListVo, rankTypesCategoryMo.type);
            } else {
                onRefresh(true);
            }
        }

        // Hiding the fragment stops the active video. Showing it again restarts from the first
        // video, but only when rows already exist.
        if (!isUserVisible) {
            RankListMuteController.getInstance().cancelCurrentActivation(true);
        } else {
            if (presenter != null && adapter != null && adapter.getItemCount() > 0) {
                playFirstVideo();
            }
        }
    }
}
