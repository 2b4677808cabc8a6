/*
 * Shows a ranked feed of short videos in a RecyclerView and keeps one of them auto-playing. Pages
 * are requested from Top100RankListPresenter through requestData, loadMore and refresh, and come
 * back through showVideoList, showVideoResponseEmpty or showError. Results for pull-up and click
 * types are added after the current rows; results for any other type are inserted above them. A
 * LoadingItem row at each end serves as a load or retry trigger. The scroll listener,
 * playFirstVideo, setToNextVideo and a delayed runnable each pick a bound SmartVideoItem and pass
 * its video controller to the shared AutoPlayManager. Receivers and a FavoriteManager listener,
 * registered in onCreate and removed in onDestroy, write comment, favor, follow and want changes
 * back into the row data, and onStop reports the show ids seen on screen.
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
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.gson.Gson;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.model.video.Top100RankListModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.VideoExtendDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.LongVideoExpressContainer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoRemindItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoThemeContainerItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.ExtendsParamsModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.video.FavorMediaPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.presenter.video.Top100RankListPresenter;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.app.vinterface.video.IFavorMediaView;
import com.taobao.movie.android.app.vinterface.video.ITop100RankList;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.commonui.widget.BottomSlideTipsView;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.LongVideoKanKanVo;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.RegionProvider;
import unnamed.FragmentHandlerCallback;
import unnamed.StateInfo;
import unnamed.WantedTipHelper;
import unnamed.CompositePresenter;
import unnamed.AutoPlayManager;
import unnamed.OptionalFlag;
import unnamed.StringUtils3;
import unnamed.ImmersionStatusBar;
import unnamed.UiUtils;
import unnamed.FavorStatusHelper;
import unnamed.StateViewController;
import unnamed.VideoNavigator;
import unnamed.CollectionUtils6;
import unnamed.StringBuilderUtil2;
import unnamed.FilmFavorPresenter;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;
import unnamed.VideoConfigCache;
import unnamed.StringBuilderUtil3;
import unnamed.BundleFactory3;

public class Top100RankListFragment extends LceeListFragment<CompositePresenter> implements IYoukuViewController.IPlayReportListener, IAddFavorView<SmartVideoMo>, IFilmDoFavorView, IFavorMediaView<MediaMo>, ITop100RankList, FavoriteManager.notifyFavorite, StateEventListener {
    /**
     * Hook shared by the class's own methods. When InstrumentAPI.support accepts a method's key,
     * the method passes its arguments to surgeon$dispatch and returns that result instead of
     * running its body. Each anonymous class below keeps its own hook and its own set of keys.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Argument key written by newInstance. onCreate copies its value into
     * AutoPlayManager.pendingPlay and falls back to false when the key is missing.
     */
    private static final String KEY_AUTO_PLAY_FIRST_WHEN_4G = "key_auto_play_first_when_4g";
    /**
     * Static, so every instance shares it. It stays -1 until showVideoList shows a non-empty
     * pull-down result, which sets it to TimeSyncer.currentServerTime().
     */
    public static long MARK_TIME_PULL_DOWN_REFRESH = -1;
    public static final String REASON_TO_COMMENT = "comment";
    public static final String REASON_TO_WATCH_VIDEO = "watch_video";
    public static final String TOP100_RANKLIST = "TOP100_RANKLIST";
    /**
     * Request type codes. They are passed to requestData and compared with the type that
     * showVideoList and showError receive: "0" pull-down, "1" click (the initial load from
     * initViewContent also uses "1"), "2" pull-up, "4" cache. These fields are not final, so each
     * comparison and Integer.parseInt call reads whatever value they hold at that moment.
     */
    public static String TYPE_CLICK_REFRESH = "1";
    public static String TYPE_FROM_CACHE = "4";
    public static String TYPE_PULL_DOWN_REFRESH = "0";
    public static String TYPE_PULL_UP_REFRESH = "2";
    /**
     * Created and registered in onCreate and unregistered in onDestroy. It writes comment and
     * favor counts from detail screens back into matching rows.
     */
    public UpdateVideoCommentReceiver broadCastReceiver;
    /**
     * Set by onRefresh(true) for a pull-down request and cleared by the next non-empty
     * showVideoList.
     */
    private boolean isPullDownRefresh;
    /**
     * Bottom row. Tapping it runs listener, which forces another load-more attempt. showVideoList,
     * showVideoResponseEmpty and showError switch it between loading, error and end-of-list
     * messages.
     */
    public LoadingItem loadingItem;
    public LongVideoExpressContainer longVideoExpressContainerItem;
    private String mCategoryName;
    private SmartVideoMo mCurrentPlayingVideoMo;
    private FragmentHandlerCallback mHandler;
    private int mNewPos;
    private int mOldPos;
    public BottomSlideTipsView refreshTips;
    /**
     * Type of the last result passed to showVideoList. playFirstVideo compares it with
     * TYPE_PULL_DOWN_REFRESH to decide whether to jump back to the top first.
     */
    private String refreshType;
    private Top100RankListModel top100RankListModel;
    /**
     * Top row. Tapping it runs topLoadlistener, which requests type "0". onScrolled also triggers
     * a refresh when this row becomes fully visible at position 0.
     */
    public LoadingItem topLoadingItem;
    private WantedTipHelper wantedTipUtil;
    /**
     * Last non-empty list handed to showVideoList. While it is null or empty, breakAutoPlay
     * returns true, which stops autoPlayFirstCompletelyVideo and setToNextVideo from doing
     * anything.
     */
    List<SmartVideoMo> lastSuccessList = null;
    /**
     * Set by setToNextVideo so that the idle event ending its smooth scroll is skipped once
     * instead of picking another video.
     */
    private boolean autoScrollPlay = false;
    /**
     * Added to tracking arguments as a string and passed to each SmartVideoItem through
     * intValue(). From the default it prints as "2147483647".
     */
    private Integer mCategoryId = Integer.MAX_VALUE;
    private int mCategoryIndex = Integer.MAX_VALUE;
    /**
     * Set by onRefreshClick and read by the onRefresh call that follows it, which turns the
     * request into type "1" and clears the flag.
     */
    private boolean isClickRefresh = false;
    private boolean mIsFirstLoaded = false;
    private boolean mDelayOnPageSelectedFlag = false;
    private boolean mIsParentFragmentShown = false;
    /**
     * navigateToSmartVideoDetailPage sets it to false and onResume sets it back to true. While it
     * is false, onStop leaves the current video alone.
     */
    private boolean canReleaseVideoWhenStop = true;
    /**
     * Deduplicated show ids filled by findVisibleVideo and handed to reportSpeedWatch in onStop.
     */
    private List<String> showIds = new ArrayList<>();
    /**
     * Drives auto-play from scrolling. Each vertical move records visible shows and may trigger a
     * top refresh. When scrolling comes to rest, the first suitable video row is picked and
     * played.
     */
    private RecyclerView.OnScrollListener mRecycleViewScrollListener = new RecyclerView.OnScrollListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(i)});
                return;
            }
            super.onScrollStateChanged(recyclerView, i);
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so video selection runs only after
            // scrolling has stopped.
            if (i == 0) {
                if (recyclerView != null && recyclerView.getHandler() != null) {
                    // Drops any delayed first-play runnable queued on the RecyclerView's handler
                    // so it cannot compete with the pick made here.
                    recyclerView.getHandler().removeCallbacks(Top100RankListFragment.this.mDelayFirstCacheAutoPlayVideo);
                }
                // a scroll started by setToNextVideo already plays the next video
                if (Top100RankListFragment.this.autoScrollPlay) {
                    // Cleared here so that only the one idle event after setToNextVideo is
                    // skipped.
                    Top100RankListFragment.this.autoScrollPlay = false;
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // A negative value means no row is fully visible, for example when one tall row
                // fills the screen. The code then tries the row after the first visible one,
                // unless that passes the last visible row. Example: first 4, last 5 gives 5; first
                // 4, last 4 gives 4.
                if (findFirstCompletelyVisibleItemPosition < 0) {
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    findFirstCompletelyVisibleItemPosition = findFirstVisibleItemPosition + 1;
                    if (findFirstCompletelyVisibleItemPosition > findLastVisibleItemPosition) {
                        findFirstCompletelyVisibleItemPosition = findFirstVisibleItemPosition;
                    }
                }
                SmartVideoItem smartVideoItem = null;
                // Walks forward from the chosen position to the first SmartVideoItem, skipping
                // loading, theme or other rows. If none remains before the end of the adapter,
                // smartVideoItem stays null.
                while (true) {
                    if (findFirstCompletelyVisibleItemPosition < Top100RankListFragment.this.adapter.getItemCount()) {
                        if (Top100RankListFragment.this.adapter.getItem(findFirstCompletelyVisibleItemPosition) instanceof SmartVideoItem) {
                            smartVideoItem = (SmartVideoItem) Top100RankListFragment.this.adapter.getItem(findFirstCompletelyVisibleItemPosition);
                            break;
                        }
                        findFirstCompletelyVisibleItemPosition++;
                    } else {
                        break;
                    }
                }
                // A row without a bound holder has no view or controller to play, so nothing
                // starts.
                if (smartVideoItem == null || smartVideoItem.getBoundHolder() == null) {
                    return;
                }
                // Auto-play is skipped while the item reports its feed as not closed.
                if (!smartVideoItem.isFeedClosed()) {
                    return;
                }
                // checkIsFirstItemAndVisible only blocks the top video row, and only when it is
                // clipped or out of view. Any later row passes.
                if (!Top100RankListFragment.this.checkIsFirstItemAndVisible(findFirstCompletelyVisibleItemPosition, smartVideoItem)) {
                    return;
                }
                AutoPlayManager.getInstance().play(((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).mYoukuVideoController);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int i, int i2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, Integer.valueOf(i), Integer.valueOf(i2)});
                return;
            }
            super.onScrolled(recyclerView, i, i2);
            // Reacts only to vertical movement. A dy of 0, as from horizontal or layout-only
            // passes, changes nothing.
            if (i2 != 0) {
                AutoPlayManager.getInstance().checkRecyclerViewVisibility(recyclerView);
                // Records the show ids of videos now fully in view, for the report sent in onStop.
                Top100RankListFragment.this.findVisibleVideo();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When the top LoadingItem sits fully visible at position 0, the user has scrolled
                // back to the first row, so the presenter is asked to refresh. The cast assumes
                // the RecyclerView uses a LinearLayoutManager.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && (Top100RankListFragment.this.adapter.getItem(0) instanceof LoadingItem)) {
                    ((Top100RankListPresenter) ((CompositePresenter) Top100RankListFragment.this.presenter).getPresenter(Top100RankListPresenter.class)).refresh();
                }
            }
        }
    };
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction()) && intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3 && UiUtils.isFragmentAttached(Top100RankListFragment.this)) {
                // Calls onUpdateMediaFavorStatus for every row whose data is a SmartVideoMo. The
                // status flag passed on is false, and the row's media may be null.
                for (int i = 0; i < Top100RankListFragment.this.adapter.getItemCount(); i++) {
                    RecyclerDataItem item2 = Top100RankListFragment.this.adapter.getItem(i);
                    if (item2.getData() instanceof SmartVideoMo) {
                        Top100RankListFragment.this.onUpdateMediaFavorStatus(true, false, ((SmartVideoMo) item2.getData()).media);
                    }
                }
            }
        }
    };
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            String mediaId = intent.getStringExtra("mediaId");
            // The follow state is true only when the followType extra is exactly "1"; any other
            // value or a missing extra counts as unfollowed. FavorStatusHelper applies it to rows
            // matching the mediaId extra.
            FavorStatusHelper.updateFavorStatusById(Top100RankListFragment.this.adapter, TextUtils.equals("1", intent.getStringExtra("followType")), mediaId);
        }
    };
    protected RecyclerExtDataItem.OnItemEventListener<SmartVideoMo> onVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            // The cast runs before the hook check, so obj must be a SmartVideoMo or null even when
            // the hook handles the event.
            SmartVideoMo smartVideoMo = (SmartVideoMo) obj;
            ISurgeon surgeon = $surgeonFlag;
            boolean z = false;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), smartVideoMo, obj2})).booleanValue();
            }
            // Codes 4, 148, 203 and 204 all open the detail page. Code 4 passes the reason
            // "comment"; the other three pass "watch_video".
            if (i == 4) {
                Top100RankListFragment.this.navigateToSmartVideoDetailPage(smartVideoMo, obj2, "comment");
            } else if (i == 148) {
                Top100RankListFragment.this.navigateToSmartVideoDetailPage(smartVideoMo, obj2, "watch_video");
            } else if (i == 203) {
                Top100RankListFragment.this.navigateToSmartVideoDetailPage(smartVideoMo, obj2, "watch_video");
            } else if (i == 204) {
                Top100RankListFragment.this.navigateToSmartVideoDetailPage(smartVideoMo, obj2, "watch_video");
            } else {
                // Placeholder for the "0" tracking values. The ternaries below pick "1" or this
                // value.
                String str = "0";
                if (i == 3) {
                    String[] strArr = new String[14];
                    strArr[0] = "favored";
                    // Reports the state the tap is moving to. A video that is not yet favored logs
                    // "1".
                    strArr[1] = !smartVideoMo.getFavorState() ? "1" : str;
                    strArr[2] = "videoId";
                    strArr[3] = smartVideoMo.id;
                    strArr[4] = "categoryId";
                    strArr[5] = StringBuilderUtil2.create("").append(Top100RankListFragment.this.mCategoryId).toString();
                    strArr[6] = "showId";
                    strArr[7] = smartVideoMo.showId;
                    strArr[8] = "index";
                    strArr[9] = StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, "");
                    strArr[10] = "type";
                    strArr[11] = "1";
                    strArr[12] = "videoId";
                    strArr[13] = smartVideoMo.id;
                    Top100RankListFragment.this.onUTButtonClick("TinyVideoCellThumbButtonClicked", strArr);
                    // The favor type sent to toggleFavor is 9, or 7 when videoSourceCode is 1. The
                    // presenter's result becomes this method's return value.
                    int i2 = 9;
                    if (smartVideoMo.videoSourceCode == 1) {
                        i2 = 7;
                    }
                    z = ((AddFavorUnitePresenter) ((CompositePresenter) Top100RankListFragment.this.presenter).getPresenter(AddFavorUnitePresenter.class)).toggleFavor(smartVideoMo, i2);
                } else if (i == 146) {
                    if (smartVideoMo != null && smartVideoMo.media != null) {
                        String[] strArr2 = new String[10];
                        strArr2[0] = "followType";
                        // Like the favor case, the log shows the target state, and setMediaFavor
                        // receives the inverse of the current favorMedia. Nothing happens when the
                        // video or its media is null.
                        strArr2[1] = !smartVideoMo.media.favorMedia ? "1" : str;
                        strArr2[2] = "showId";
                        strArr2[3] = smartVideoMo.showId;
                        strArr2[4] = "index";
                        strArr2[5] = StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, "");
                        strArr2[6] = "type";
                        strArr2[7] = "1";
                        strArr2[8] = "videoId";
                        strArr2[9] = smartVideoMo.id;
                        Top100RankListFragment.this.onUTButtonClick("FollowVideoAuthorButtonClicked", strArr2);
                        FavorMediaPresenter favorMediaPresenter = (FavorMediaPresenter) ((CompositePresenter) Top100RankListFragment.this.presenter).getPresenter(FavorMediaPresenter.class);
                        MediaMo mediaMo = smartVideoMo.media;
                        z = favorMediaPresenter.setMediaFavor(mediaMo, mediaMo.favorMedia ? false : true);
                    }
                } else if (i == 111) {
                    if (smartVideoMo != null) {
                        String[] strArr3 = new String[10];
                        strArr3[0] = "categoryId";
                        strArr3[1] = StringBuilderUtil2.create("").append(Top100RankListFragment.this.mCategoryId).toString();
                        strArr3[2] = "videoId";
                        strArr3[3] = smartVideoMo.id;
                        strArr3[4] = "showId";
                        strArr3[5] = smartVideoMo.showId;
                        strArr3[6] = "index";
                        strArr3[7] = StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, "");
                        strArr3[8] = "type";
                        strArr3[9] = "1";
                        Top100RankListFragment.this.onUTButtonClick("MoreActionButtonClicked", strArr3);
                    }
                    // Logs the share click through clickCallback before the dialog opens. The
                    // detached case returns false without showing anything.
                    if (Top100RankListFragment.this.clickCallback != null) {
                        Top100RankListFragment.this.clickCallback.onDialogShareClick();
                    }
                    // Without an activity there is no fragment manager to show the dialog with, so
                    // the event ends here.
                    if (Top100RankListFragment.this.getActivity() == null) {
                        return false;
                    }
                    SmartVideoShareDialog smartVideoShareDialog = new SmartVideoShareDialog();
                    smartVideoShareDialog.setData(smartVideoMo);
                    smartVideoShareDialog.show(Top100RankListFragment.this.getActivity().getSupportFragmentManager(), "");
                } else if (i == 136) {
                    // Exposure tracking needs the item itself, its bound view and SmartVideoMo
                    // data. Any of these missing returns false.
                    if (!(obj2 instanceof SmartVideoItem)) {
                        return false;
                    }
                    SmartVideoItem smartVideoItem = (SmartVideoItem) obj2;
                    if (smartVideoItem.getBoundHolder() == null || smartVideoItem.getData() == null || !(smartVideoItem.getData() instanceof SmartVideoMo)) {
                        return false;
                    }
                    String str2 = ((SmartVideoMo) smartVideoItem.getData()).id;
                    // getIndex is 0-based over video rows only, so adding 1 gives a 1-based
                    // position. Example: the third video row gives 3 even if a loading row sits
                    // above it.
                    int index = Top100RankListFragment.this.getIndex(str2) + 1;
                    String str3 = ((SmartVideoMo) smartVideoItem.getData()).priority;
                    String distrType = ((SmartVideoMo) smartVideoItem.getData()).getDistrType();
                    String str4 = ((SmartVideoMo) smartVideoItem.getData()).trackInfo;
                    ExposureDog exposureDog = DogCat.INSTANCE.exposeView(((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).itemView).setControlName("tinyVideo").uniqueKey("tinyVideo." + str2);
                    // Arguments go to the exposure record as key/value pairs. The exposure is
                    // keyed by "tinyVideo." plus the video id.
                    String[] strArr4 = new String[24];
                    strArr4[0] = "videoId";
                    strArr4[1] = str2;
                    strArr4[2] = "traceId";
                    strArr4[3] = ((SmartVideoMo) smartVideoItem.getData()).local_traceId;
                    strArr4[4] = "page";
                    strArr4[5] = "0";
                    strArr4[6] = "index";
                    strArr4[7] = StringUtils3.appendInt("", index);
                    strArr4[8] = "categoryId";
                    strArr4[9] = StringBuilderUtil2.create("").append(Top100RankListFragment.this.mCategoryId).toString();
                    strArr4[10] = "priority";
                    strArr4[11] = str3;
                    strArr4[12] = "distrType";
                    strArr4[13] = distrType;
                    strArr4[14] = "track_info";
                    strArr4[15] = str4;
                    strArr4[16] = "showId";
                    strArr4[17] = smartVideoMo.showId;
                    strArr4[18] = "index";
                    strArr4[19] = StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, "");
                    strArr4[20] = "type";
                    strArr4[21] = "1";
                    strArr4[22] = "videoId";
                    strArr4[23] = smartVideoMo.id;
                    exposureDog.setArgs(strArr4).commit();
                } else if (i == 113) {
                    // Opens the show detail page only when a showId exists. Otherwise the event is
                    // silently dropped.
                    if (smartVideoMo != null && !TextUtils.isEmpty(smartVideoMo.showId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("showid", smartVideoMo.showId);
                        MovieNavigator.gotoActionAuto(Top100RankListFragment.this.getActivity(), "showdetail", bundle);
                    }
                } else if (i != 115 && i != 114 && i != 145 && i != 154 && i != 153) {
                    if (i == 116) {
                        // Code 116 restarts playback from the first video row. Code 112 moves on
                        // to the video after this one.
                        Top100RankListFragment.this.playFirstVideo();
                    } else if (i == 112) {
                        Top100RankListFragment.this.setToNextVideo(smartVideoMo);
                    } else if (i != 144) {
                        if (i == 147) {
                            if (obj2 instanceof SmartVideoItem) {
                                // Opens the player for the item's own data with the entry code 7.
                                // Nothing happens if obj2 is not a SmartVideoItem.
                                VideoNavigator.openSmartVideo(Top100RankListFragment.this.getContext(), (SmartVideoMo) ((SmartVideoItem) obj2).getData(), null, 7, null, null, null, null);
                            }
                        } else if (i == 149) {
                            // The author page opens only for a MediaMo with a non-empty url;
                            // otherwise the method returns false. The followType logged here is
                            // the current state, not the inverse used by code 146.
                            if (obj2 != null && (obj2 instanceof MediaMo)) {
                                MediaMo mediaMo2 = (MediaMo) obj2;
                                if (!TextUtils.isEmpty(mediaMo2.url)) {
                                    Top100RankListFragment top100RankListFragment = Top100RankListFragment.this;
                                    String[] strArr5 = new String[10];
                                    strArr5[0] = "followType";
                                    strArr5[1] = mediaMo2.favorMedia ? "1" : str;
                                    strArr5[2] = "showId";
                                    strArr5[3] = smartVideoMo.showId;
                                    strArr5[4] = "index";
                                    strArr5[5] = StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, "");
                                    strArr5[6] = "type";
                                    strArr5[7] = "1";
                                    strArr5[8] = "videoId";
                                    strArr5[9] = smartVideoMo.id;
                                    top100RankListFragment.onUTButtonClick("AccessVideoAuthorButtonClicked", strArr5);
                                    MovieNavigator.canOpenUrl(Top100RankListFragment.this.getContext(), mediaMo2.url);
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else if (i == 173) {
                            // Codes 173 to 176 cover the related film: cinema schedule, want
                            // toggle, film video and film detail.
                            Top100RankListFragment.this.jumpToFilmSchedulePage(smartVideoMo);
                        } else if (i == 174) {
                            Top100RankListFragment.this.doFilmFavorInfo(smartVideoMo);
                        } else if (i == 176) {
                            Top100RankListFragment.this.jumpToWatchFilm(smartVideoMo);
                        } else if (i == 175) {
                            Top100RankListFragment.this.jumpToFilmInfoPage(smartVideoMo);
                        }
                    }
                }
            }
            // z is true only when code 3 or 146 got a true result from its presenter; every other
            // path returns false.
            return z;
        }
    };
    protected RecyclerExtDataItem.OnItemEventListener<LongVideoKanKanVo> onLongVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            LongVideoKanKanVo longVideoKanKanVo = (LongVideoKanKanVo) obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), longVideoKanKanVo, obj2})).booleanValue();
            }
            // Only event 128 is handled. Tracking logs the show id, then the long video opens by
            // show and video id.
            if (i != 128) {
                return false;
            }
            // obj2 is turned into the tracking index with toString(), so this event requires a
            // non-null obj2.
            Top100RankListFragment.this.onUTButtonClick("LongVideoClick", "showId", longVideoKanKanVo.showId, "index", obj2.toString());
            VideoNavigator.openPortraitVideoByIds(Top100RankListFragment.this.getActivity(), longVideoKanKanVo.showId, longVideoKanKanVo.videoId);
            return false;
        }
    };
    protected RecyclerExtDataItem.OnItemEventListener onRefreshItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj, obj2})).booleanValue();
            }
            // Only event 110 acts. It behaves exactly like a tap on the refresh control.
            if (i != 110) {
                return false;
            }
            Top100RankListFragment.this.onRefreshClick();
            return false;
        }
    };
    /**
     * Tracking callbacks for the video dialog. onVideoItemEventListener also calls
     * onDialogShareClick directly before showing the share dialog.
     */
    VideoExtendDialog.VideoExtendUTClickCallback clickCallback = new VideoExtendDialog.VideoExtendUTClickCallback() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onDialogCancelClick() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
            } else {
                Top100RankListFragment.this.onUTButtonClick("TinyVideoCellCancelClicked");
            }
        }

        @Override
        public void onDialogShareClick() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                Top100RankListFragment.this.onUTButtonClick("TinyVideoCellShareClicked", "categoryId", StringBuilderUtil2.create("").append(Top100RankListFragment.this.mCategoryId).toString());
            }
        }

        @Override
        public void onDialogSourceClick() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
            } else {
                Top100RankListFragment.this.onUTButtonClick("TinyVideoCellViewSourceClicked");
            }
        }
    };
    public View.OnClickListener listener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            ((Top100RankListPresenter) ((CompositePresenter) Top100RankListFragment.this.presenter).getPresenter(Top100RankListPresenter.class)).setHasMore(true);
            Top100RankListFragment.this.onLoadMore();
        }
    };
    public View.OnClickListener topLoadlistener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // The row is updated only if it is still in the adapter. The request for type "0" goes
            // out either way.
            int indexOfRecycleItem = Top100RankListFragment.this.adapter.indexOfRecycleItem(Top100RankListFragment.this.topLoadingItem);
            if (indexOfRecycleItem >= 0) {
                Top100RankListFragment.this.topLoadingItem.showLoading();
                Top100RankListFragment.this.adapter.notifyItemChanged(indexOfRecycleItem);
            }
            ((Top100RankListPresenter) ((CompositePresenter) Top100RankListFragment.this.presenter).getPresenter(Top100RankListPresenter.class)).requestData("0");
        }
    };
    /**
     * Posted with a 500 ms delay from onHiddenChanged. The delay gives the list time to lay out
     * before a video is picked.
     */
    private Runnable mDelayFirstCacheAutoPlayVideo = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                Top100RankListFragment.this.autoPlayFirstCompletelyVideo();
            }
        }
    };
    boolean isCacheDataShow = false;

    /**
     * Picks a video without any scrolling of its own. If the RecyclerView reports a scroll offset
     * of 0 it defers to playFirstVideo; otherwise it plays the first bound SmartVideoItem at or
     * after the first fully visible position.
     */
    private void autoPlayFirstCompletelyVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this});
        } else if (breakAutoPlay()) {
        } else {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null || recyclerView.getAdapter() == null) {
                return;
            }
            // At offset 0 the top of the list is showing, so playFirstVideo's delayed, checked
            // start is used instead.
            if (this.recyclerView.getScrollY() == 0) {
                playFirstVideo();
                return;
            }
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Same fallback as the scroll listener: with no fully visible row, it uses the row
            // after the first visible one, or that row itself when it is also the last.
            int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (findFirstCompletelyVisibleItemPosition < 0) {
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                findFirstCompletelyVisibleItemPosition = findFirstVisibleItemPosition + 1;
                if (findFirstCompletelyVisibleItemPosition > findLastVisibleItemPosition) {
                    findFirstCompletelyVisibleItemPosition = findFirstVisibleItemPosition;
                }
            }
            RecyclerDataItem recyclerDataItem = null;
            // Unlike the scroll listener, this path plays without checking isFeedClosed or whether
            // the top row is clipped.
            while (findFirstCompletelyVisibleItemPosition < this.adapter.getItemCount()) {
                if (this.adapter.getItem(findFirstCompletelyVisibleItemPosition) instanceof SmartVideoItem) {
                    recyclerDataItem = (SmartVideoItem) this.adapter.getItem(findFirstCompletelyVisibleItemPosition);
                    break;
                }
                findFirstCompletelyVisibleItemPosition++;
            }
            if (recyclerDataItem != null && recyclerDataItem.getBoundHolder() != null) {
                AutoPlayManager.getInstance().play(((SmartVideoItem.ViewHolder) recyclerDataItem.getBoundHolder()).mYoukuVideoController);
            }
        }
    }

    /**
     * True until showVideoList has stored a non-empty list, so no auto-play starts over an empty
     * or failed first load.
     */
    private boolean breakAutoPlay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            return ((Boolean) surgeon.surgeon$dispatch("38", new Object[]{this})).booleanValue();
        }
        return CollectionUtils6.isEmpty(this.lastSuccessList);
    }

    // only the first video item must be fully visible (or already playing) before it may auto play
    private boolean checkIsFirstItemAndVisible(int i, SmartVideoItem smartVideoItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            return ((Boolean) surgeon.surgeon$dispatch("40", new Object[]{this, Integer.valueOf(i), smartVideoItem})).booleanValue();
        }
        // Applies only when i equals the adapter's index for SmartVideoItem. Any other position
        // returns true.
        if (i == this.adapter.indexOfItem(SmartVideoItem.class)) {
            // A row past the last visible position has scrolled out of the viewport and must not
            // start.
            if (i > ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                return false;
            }
            YoukuVideoPlayerView videoView = ((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).mYoukuVideoController.getVideoView();
            // A video that is already playing passes, so the scroll listener's play call continues
            // it instead of stopping it.
            if (videoView.isPlaying()) {
                return true;
            }
            Rect rect = new Rect();
            if (!videoView.getLocalVisibleRect(rect)) {
                return false;
            }
            // The visible rect is in the view's own coordinates, so bottom equals the height only
            // when the bottom edge is on screen. Example: height 600 and visible bottom 450 gives
            // false; visible bottom 600 gives true.
            return rect.bottom >= videoView.getHeight();
        }
        return true;
    }

    /**
     * Stricter than checkIsFirstItemAndVisible: a non-playing video counts only when rect.bottom
     * equals the height exactly. An item without a bound holder is never visible.
     */
    private boolean checkIsVideoVisible(SmartVideoItem smartVideoItem) {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(surgeon, "41")) {
            return ((Boolean) surgeon.surgeon$dispatch("41", new Object[]{this, smartVideoItem})).booleanValue();
        }
        if (smartVideoItem.getBoundHolder() != null) {
            YoukuVideoPlayerView videoView = ((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).mYoukuVideoController.getVideoView();
            if (videoView.isPlaying()) {
                return true;
            }
            Rect rect = new Rect();
            if (videoView.getLocalVisibleRect(rect) && rect.bottom == videoView.getHeight()) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Decides whether a click refresh adds the top loading row. It is true when the first
     * requested show id differs from the first id of the full ranking, meaning earlier ranks exist
     * above the loaded ones.
     */
    private boolean checkNeedLoadLastPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return ((Boolean) surgeon.surgeon$dispatch("16", new Object[]{this})).booleanValue();
        }
        Top100RankListModel top100RankListModel = this.top100RankListModel;
        if (top100RankListModel != null) {
            List<String> list = top100RankListModel.requestShowIdList;
            List<String> list2 = top100RankListModel.allShowIdList;
            if (CollectionUtils6.isEmpty(list) || CollectionUtils6.isEmpty(list2) || CollectionUtils6.isEmpty(list) || CollectionUtils6.isEmpty(list2)) {
                return false;
            }
            // Example: allShowIdList starts "a", requestShowIdList starts "k", so the result is
            // true. Both starting "a" gives false. A null model or either list empty gives false.
            return !list.get(0).equals(list2.get(0));
        }
        return false;
    }

    /**
     * Toggles the want state of the video's related show. Progress and results come back through
     * doFilmFavorStart, doFilmFavorFinish and showWantedTip.
     */
    private void doFilmFavorInfo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, smartVideoMo});
        } else {
            ((FilmFavorPresenter) ((CompositePresenter) this.presenter).getPresenter(FilmFavorPresenter.class)).toggleWant(smartVideoMo.show);
        }
    }

    /**
     * Returns the 0-based rank of the video among rows whose data is a SmartVideoMo. Loading and
     * other rows are not counted.
     */
    private int getIndex(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return ((Integer) surgeon.surgeon$dispatch("15", new Object[]{this, str})).intValue();
        }
        int i = -1;
        for (int i2 = 0; i2 < this.adapter.getItemCount(); i2++) {
            RecyclerDataItem item = this.adapter.getItem(i2);
            if (item.getData() instanceof SmartVideoMo) {
                i++;
                if (TextUtils.equals(str, ((SmartVideoMo) item.getData()).id)) {
                    return i;
                }
            }
        }
        // When no row matches, the counter ends at the number of video rows minus 1. So a missing
        // id returns the last video's index, and an adapter without video rows returns -1.
        return i;
    }

    /**
     * Turns a loading row into an error row with the exception message and loading off.
     */
    private void handlerErrorItem(LoadingItem loadingItem, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, loadingItem, Integer.valueOf(i)});
        } else if (i >= 0 && (i == this.adapter.getItemCount() - 1 || i == 0)) {
            loadingItem.setMessage(getString(R.string.exception_item));
            loadingItem.setLoadingState(false);
            this.adapter.notifyItemChanged(i);
        }
    }

    /**
     * Removes the row only when the adapter still holds it, and notifies the removal at its old
     * index so the animation matches.
     */
    private void handlerRemoveLoadingItem(LoadingItem loadingItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, loadingItem});
            return;
        }
        int indexOfRecycleItem = this.adapter.indexOfRecycleItem(loadingItem);
        if (indexOfRecycleItem >= 0) {
            this.adapter.removeItem3(loadingItem);
            this.adapter.notifyItemRemoved(indexOfRecycleItem);
        }
    }

    private void jumpToFilmInfoPage(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, smartVideoMo});
            return;
        }
        // The film detail page needs the related show. A video without one does nothing, not even
        // tracking.
        MovieCardMo movieCardMo = smartVideoMo.show;
        if (movieCardMo == null) {
            return;
        }
        onUTButtonClick("TinyVideoRelatedFilmClicked", "soldType", movieCardMo.soldType, "showId", smartVideoMo.showId, "index", StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, ""), "type", "1", "videoId", smartVideoMo.id);
        // KEY_SHOWING is set to true together with the show id for the film detail navigation.
        Bundle createBooleanBundle = BundleFactory3.createBooleanBundle("KEY_SHOWING", true);
        createBooleanBundle.putString("showid", smartVideoMo.showId);
        MovieNavigator.gotoActionAuto(getBaseActivity(), "showdetail", createBooleanBundle);
    }

    private void jumpToFilmSchedulePage(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, smartVideoMo});
            return;
        }
        // A video without a related show does nothing. The tracked showId is the show's own id,
        // and the bundle carries its id and name for the cinema list.
        MovieCardMo movieCardMo = smartVideoMo.show;
        if (movieCardMo == null) {
            return;
        }
        onUTButtonClick("TinyVideoCellRelatedFilmBuyButtonClicked", "showId", movieCardMo.id, "index", StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, ""), "type", "1", "videoId", smartVideoMo.id);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", smartVideoMo.show.id);
        bundle.putString("showname", smartVideoMo.show.showName);
        MovieNavigator.gotoActionAuto(getBaseActivity(), "cinemalist", bundle);
    }

    private void jumpToWatchFilm(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, smartVideoMo});
        } else if (smartVideoMo == null) {
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("showid", smartVideoMo.showId);
            // The video id is passed as an empty string, so the film video page is opened by show
            // id alone. Tracking runs after navigation.
            bundle.putString("videoid", "");
            MovieNavigator.gotoActionAuto(getBaseActivity(), "filmvideo", bundle);
            UtTracker2.trackControl("PlayFilmButtonClick", "show_id", smartVideoMo.showId, "index", StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, ""), "type", "1", "videoId", smartVideoMo.id);
        }
    }

    /**
     * Scrolls one row past the given position. Example: a match at position 7 smooth-scrolls to 8.
     */
    private void smoothScrollToPosition(int i) {
        RecyclerViewSmoothUtil.smoothScrollTo(getContext(), this.recyclerView, i + 1);
    }

    /**
     * The model and the auto-play flag travel in the argument bundle. onCreate and createPresenter
     * both read the model back from it.
     */
    public static Top100RankListFragment newInstance(Top100RankListModel top100RankListModel, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Top100RankListFragment) surgeon.surgeon$dispatch("1", new Object[]{top100RankListModel, Boolean.valueOf(z)});
        }
        Top100RankListFragment top100RankListFragment = new Top100RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TOP100_RANKLIST, top100RankListModel);
        bundle.putBoolean(KEY_AUTO_PLAY_FIRST_WHEN_4G, z);
        top100RankListFragment.setArguments(bundle);
        return top100RankListFragment;
    }

    /**
     * Null-safe variant of handlerRemoveLoadingItem for the bottom row. It does nothing before
     * initViewContent has created the row or the adapter.
     */
    private void removeLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this});
            return;
        }
        LoadingItem loadingItem = this.loadingItem;
        if (loadingItem == null) {
            return;
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter == null) {
            return;
        }
        int indexOfRecycleItem = customRecyclerAdapter.indexOfRecycleItem(loadingItem);
        if (indexOfRecycleItem >= 0) {
            this.adapter.removeItem3(this.loadingItem);
            this.adapter.notifyItemRemoved(indexOfRecycleItem);
        }
    }

    /**
     * Progress dialog calls are skipped once the fragment is detached, so a late presenter
     * callback does not touch a missing activity.
     */
    @Override
    public void doFilmFavorFinish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void doFilmFavorStart() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    /**
     * Adds the model's currentShowId first, then every visible video row that passes
     * checkIsVideoVisible. The list stays free of duplicates, so repeated scrolls add nothing
     * twice.
     */
    public void findVisibleVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        Top100RankListModel top100RankListModel = this.top100RankListModel;
        if (top100RankListModel != null && !TextUtils.isEmpty(top100RankListModel.currentShowId) && !this.showIds.contains(this.top100RankListModel.currentShowId)) {
            this.showIds.add(this.top100RankListModel.currentShowId);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // The range runs from the first to the last visible position inclusive. Rows that are not
        // SmartVideoItem are skipped.
        while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            RecyclerDataItem item = this.adapter.getItem(findFirstVisibleItemPosition);
            if ((item instanceof SmartVideoItem) && checkIsVideoVisible((SmartVideoItem) item)) {
                String str = ((SmartVideoMo) item.getData()).showId;
                if (!this.showIds.contains(str)) {
                    this.showIds.add(str);
                }
            }
            findFirstVisibleItemPosition++;
        }
    }

    @Override
    public Activity getCurrentActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (Activity) surgeon.surgeon$dispatch("30", new Object[]{this});
        }
        return getActivity();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Integer) surgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
        }
        return R.layout.fragment_top100_ranklist;
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            return (Properties) surgeon.surgeon$dispatch("55", new Object[]{this});
        }
        Properties properties = new Properties();
        properties.put("categoryId", this.mCategoryId);
        properties.put("categoryIndex", Integer.valueOf(this.mCategoryIndex));
        return properties;
    }

    @Override
    protected int getPreLoadPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Integer) surgeon.surgeon$dispatch("17", new Object[]{this})).intValue();
        }
        // Base-class preload threshold; this list uses 3.
        return 3;
    }

    /**
     * Outside the hook path this override does nothing; login changes are handled by loginReceiver
     * instead.
     */
    @Override
    public void onLoginStatusChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
        }
    }

    /**
     * Outside the hook path favor results are not applied here. Rows are updated through the
     * broadcast receivers and FavoriteManager.
     */
    @Override
    public void updateFavorStatus(boolean z, SmartVideoMo smartVideoMo, boolean z2, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, Boolean.valueOf(z), smartVideoMo, Boolean.valueOf(z2), Integer.valueOf(i)});
        }
    }

    @Override
    public void initRefreshView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.initRefreshView();
        // Disables the swipe-to-refresh layout. Refreshes come from the top loading row, taps and
        // the state view instead.
        this.refreshLayout.setEnabled(false);
    }

    @Override
    public void initViewContent(View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, view, bundle});
            return;
        }
        // The base class must create the layout, adapter and RecyclerView first; the lookups and
        // listeners below depend on them.
        super.initViewContent(view, bundle);
        this.refreshTips = this.layoutView.findViewById(R.id.tv_smart_video_refresh_tips);
        getStateHelper().setStateEventListener(this);
        // Both loading rows must exist before the first request, because the show* callbacks and
        // scroll handling reference them without null checks.
        this.loadingItem = new LoadingItem(getString(R.string.exception_item), this.listener);
        this.topLoadingItem = new LoadingItem(getString(R.string.exception_item), this.topLoadlistener);
        this.recyclerView.addOnScrollListener(this.mRecycleViewScrollListener);
        ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).requestData("1");
    }

    protected void navigateToSmartVideoDetailPage(SmartVideoMo smartVideoMo, Object obj, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, smartVideoMo, obj, str});
            return;
        }
        // Keeps the current video from being reset in onStop while the detail page is in front.
        // onResume sets the flag back.
        this.canReleaseVideoWhenStop = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TYPE_FROM", VideoDetailActivity.TypeVideoFrom.FROM_TOP100RANKLIST);
        bundle.putString("videoid", smartVideoMo.id);
        bundle.putString("pagecode", String.valueOf(1));
        // The reason extra is added only when non-empty; the item events pass "comment" or
        // "watch_video".
        if (!TextUtils.isEmpty(str)) {
            bundle.putString("reason", str);
        }
        VideoDetailActivity.start(getActivity(), bundle);
        // Tracking is sent after the activity start, using the comment button event name for every
        // reason.
        onUTButtonClick("TinyVideoCellCommentButtonClicked", "id", smartVideoMo.id, "categoryId", StringBuilderUtil2.create("").append(this.mCategoryId).toString(), "index", StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, ""), "type", "1", "showId", smartVideoMo.showId, "videoId", smartVideoMo.id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // The model comes from the argument bundle written by newInstance. A fragment created
        // without it gets a null model, and later reads such as showVideoList's allShowIdList
        // lookup depend on it.
        this.top100RankListModel = (Top100RankListModel) getArguments().getSerializable(TOP100_RANKLIST);
        boolean z = getArguments().getBoolean(KEY_AUTO_PLAY_FIRST_WHEN_4G, false);
        // AutoPlayManager is a singleton, so this flag is shared with every other user of the
        // manager.
        AutoPlayManager.getInstance().pendingPlay = z;
        IntentFilter intentFilter = new IntentFilter("smartVideoCommentNotification");
        this.broadCastReceiver = new UpdateVideoCommentReceiver();
        // The three local receivers are registered against the activity here and must be removed
        // in onDestroy, which unregisters the same instances.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.broadCastReceiver, intentFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.loginReceiver, new IntentFilter("ACTION_LOGIN"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.mediaFavorChangeReceiver, new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));
        // Handler used only for the delayed first-play runnable posted in onHiddenChanged.
        this.mHandler = new FragmentHandlerCallback();
        FavoriteManager.getInstance().registerDefault(this);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Removes the pending first-play runnable before the receivers are released, so it cannot
        // run on a destroyed fragment.
        FragmentHandlerCallback fragmentHandlerCallback = this.mHandler;
        if (fragmentHandlerCallback != null) {
            fragmentHandlerCallback.removeCallbacks(this.mDelayFirstCacheAutoPlayVideo);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.broadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.mediaFavorChangeReceiver);
        EventBus.getDefault().unregister(this);
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    /**
     * FavoriteManager callback; it goes through updateFavorStatue, which ignores changes while
     * detached.
     */
    @Override
    public void onFavoriteChange(String str, boolean z, Integer num, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, str, Boolean.valueOf(z), num, Integer.valueOf(i)});
        } else {
            updateFavorStatue(str, z, num, i);
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.onHiddenChanged(z);
        // Posts the visibility change (true when shown) with the category id on the shared
        // EventBus.
        EventBus.getDefault().post(new OptionalFlag(!z, this.mCategoryId));
        FragmentHandlerCallback fragmentHandlerCallback = this.mHandler;
        if (fragmentHandlerCallback != null) {
            // Removing before posting keeps at most one runnable queued, even when hidden state
            // flips quickly. The runnable is queued on both show and hide.
            fragmentHandlerCallback.removeCallbacks(this.mDelayFirstCacheAutoPlayVideo);
            this.mHandler.postDelayed(this.mDelayFirstCacheAutoPlayVideo, 500L);
        }
        // The status bar style is reset only when the fragment becomes visible.
        if (!z) {
            ImmersionStatusBar.setFragmentStatusBarDark(this, false);
        }
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return ((Boolean) surgeon.surgeon$dispatch("19", new Object[]{this})).booleanValue();
        }
        // Only a load that the presenter accepted is tracked and shown. A refused load returns
        // false and leaves the rows unchanged.
        if (((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).loadMore()) {
            onUTButtonClick("TinyVideoListRefresh", "type", TYPE_PULL_UP_REFRESH, "cateoryId", StringBuilderUtil2.create("").append(this.mCategoryId).toString(), "categoryIndex", StringBuilderUtil2.create("").append(this.mCategoryIndex).toString());
            // An existing bottom row is switched back to loading in place; a missing one is added
            // through addItemAt.
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                this.loadingItem.showLoading();
                this.adapter.notifyItemChanged(indexOfRecycleItem);
            } else {
                this.adapter.addItemAt(this.loadingItem, true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onRefresh(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return ((Boolean) surgeon.surgeon$dispatch("18", new Object[]{this, Boolean.valueOf(z)})).booleanValue();
        }
        // onRefreshClick sets isClickRefresh just before calling here, so that path requests type
        // "1" and clears the flag. Every branch returns false.
        if (this.isClickRefresh) {
            ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).requestData("1");
            this.isClickRefresh = false;
            return false;
        } else if (z) {
            onUTButtonClick("TinyVideoListRefresh", "type", TYPE_PULL_DOWN_REFRESH, "categoryId", StringBuilderUtil2.create("").append(this.mCategoryId).toString());
            this.isPullDownRefresh = true;
            ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).requestData("0");
            return false;
        } else {
            onUTButtonClick("TinyVideoListRefresh", "type", TYPE_PULL_UP_REFRESH, "categoryId", StringBuilderUtil2.create("").append(this.mCategoryId).toString());
            ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).requestData("2");
            return false;
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        // With more than 3 rows, the list first jumps to position 3 so the following smooth scroll
        // to 0 covers at most 3 rows.
        if (this.adapter.getItemCount() > 3) {
            this.recyclerView.scrollToPosition(3);
        }
        // Must be set before onRefresh(false), which otherwise would request a pull-up.
        this.isClickRefresh = true;
        this.recyclerView.smoothScrollToPosition(0);
        onUTButtonClick("TinyVideoListRefresh", "type", TYPE_CLICK_REFRESH);
        onRefresh(false);
    }

    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, reportPlayMo, smartVideoMo});
        } else if (reportPlayMo == null) {
        } else {
            // Makes the position 1-based. An adapter with no video rows gives 0 and the report is
            // dropped; an unknown id still reports the last video's position plus 1.
            int index = getIndex(reportPlayMo.videoId) + 1;
            reportPlayMo.videoIndex = index;
            if (index <= 0) {
                return;
            }
            reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;
            // page 10 matches the page code given to every SmartVideoItem in showVideoList.
            reportPlayMo.page = 10;
            ((VideoReportPresenter) ((CompositePresenter) this.presenter).getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
        }
    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this, videoReportData, smartVideoMo});
        } else if (videoReportData == null || smartVideoMo == null) {
        } else {
            // Same 1-based index as onReportPlay, stored as a string. Reports with missing data or
            // video are ignored.
            videoReportData.videoIndex = "" + (getIndex(videoReportData.videoId) + 1);
            videoReportData.pageName = "10";
            // Extra parameters are serialised with Gson: type "1" and the video's rank.
            videoReportData.extendsParams = new Gson().toJson(new ExtendsParamsModel("1", StringBuilderUtil3.concat(new StringBuilder(), smartVideoMo.rank, "")));
            videoReportData.spmUrl = querySavedPageProperty("spm");
            videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
            ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
        }
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
        // Coming back from the detail page allows onStop to reset the playing video again.
        this.canReleaseVideoWhenStop = true;
    }

    @Override
    public void onShowMediaFavorToast(int i, boolean z, boolean z2, MediaMo mediaMo, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, Integer.valueOf(i), Boolean.valueOf(z), Boolean.valueOf(z2), mediaMo, str});
        } else {
            // All toast logic is left to FavorStatusHelper with the presenter's result arguments.
            FavorStatusHelper.showFavorToast(z, i, z2, mediaMo, str);
        }
    }

    // preloads up to two videos following the given one among the next few list items
    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, smartVideoMo});
        } else if (smartVideoMo == null || !NetWorkHelper.isWifi()) {
        } else {
            // Preloading runs only on Wi-Fi and for a non-null video. A layout manager that is not
            // linear skips it.
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            ArrayList<String> arrayList = new ArrayList<>();
            // Needs a valid first visible position with at least one row after it; otherwise
            // nothing is preloaded.
            if (findFirstVisibleItemPosition >= 0 && findFirstVisibleItemPosition + 1 < this.adapter.getItemCount()) {
                int i = findFirstVisibleItemPosition;
                boolean z = false;
                while (true) {
                    // Looks at no more than 5 rows from the first visible one. Example: first
                    // visible 3 covers rows 3 to 7; the given video at 4 and videos with URLs at 5
                    // and 7 preload two URLs.
                    if (i >= findFirstVisibleItemPosition + 5) {
                        break;
                    } else if (i >= this.adapter.getItemCount()) {
                        break;
                    } else {
                        RecyclerDataItem item = this.adapter.getItem(i);
                        if ((item instanceof SmartVideoItem) && (item.getData() instanceof SmartVideoMo) && !TextUtils.isEmpty(((SmartVideoMo) item.getData()).id)) {
                            // URLs are collected only after the given video has been met in the
                            // window. If it is not found, an empty list is passed to preDownload.
                            if (((SmartVideoMo) item.getData()).id.equals(smartVideoMo.id)) {
                                z = true;
                            } else if (z) {
                                String b = VideoConfigCache.getInstance().getPreloadUrl((SmartVideoMo) item.getData());
                                if (!TextUtils.isEmpty(b)) {
                                    arrayList.add(b);
                                    // Stops at two URLs. Rows whose preload URL is empty do not
                                    // count.
                                    if (arrayList.size() >= 2) {
                                        break;
                                    }
                                }
                            }
                        }
                        i++;
                    }
                }
                VideoPreloadManager.getInstance().preDownload(arrayList);
            }
        }
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onStop();
        // Collects the currently visible shows before the id list is reported to the presenter.
        findVisibleVideo();
        ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).reportSpeedWatch(this.showIds);
        // Resets only the row whose data is the same object as the current video. The loop stops
        // at the first such row that has a bound holder.
        if (this.canReleaseVideoWhenStop && this.mCurrentPlayingVideoMo != null) {
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                RecyclerDataItem item = this.adapter.getItem(i);
                if (item != null && (item instanceof SmartVideoItem) && item.getData() == this.mCurrentPlayingVideoMo) {
                    SmartVideoItem smartVideoItem = (SmartVideoItem) item;
                    if (smartVideoItem.getBoundHolder() != null) {
                        // The controller is reset without being torn down, with the second
                        // argument false.
                        AutoPlayManager.getInstance().cancelActivationOnlyResetVideo(((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).mYoukuVideoController, false);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onUT(IVideoUType iVideoUType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this, iVideoUType});
        } else if (iVideoUType == null) {
        } else {
            // Null events are ignored; otherwise the event's name and args go straight to
            // tracking.
            onUTButtonClick(iVideoUType.getName(), iVideoUType.getArgs());
        }
    }

    @Override
    public void onUpdateMediaFavorStatus(boolean z, boolean z2, MediaMo mediaMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, Boolean.valueOf(z), Boolean.valueOf(z2), mediaMo});
        } else {
            // Delegates to FavorStatusHelper with only the second flag; the first is not used
            // here.
            FavorStatusHelper.updateFavorStatus(this.adapter, z2, mediaMo);
        }
    }

    public void playFirstVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this});
            return;
        }
        // Any active video stops first, so at most one plays once the new first video starts.
        AutoPlayManager.getInstance().cancelCurrentActivation(true);
        // After a pull-down the position is kept. Other types jump to the top, or to row 1 when
        // row 0 is the top loading row.
        if (!TextUtils.equals(TYPE_PULL_DOWN_REFRESH, this.refreshType)) {
            this.recyclerView.scrollToPosition(this.adapter.getItem(0) instanceof LoadingItem ? 1 : 0);
        }
        // Only the first SmartVideoItem in the adapter is scheduled, then the method returns.
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            RecyclerDataItem item = this.adapter.getItem(i);
            if (item instanceof SmartVideoItem) {
                final SmartVideoItem smartVideoItem = (SmartVideoItem) item;
                final int i2 = i;
                // Checks run when the runnable fires 200 ms later, after the scroll has been laid
                // out. The holder may only be bound by then.
                this.recyclerView.postDelayed(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        SmartVideoItem smartVideoItem2 = smartVideoItem;
                        // The same gates as the scroll listener: a bound holder, a closed feed and
                        // an unclipped top row.
                        if (smartVideoItem2 == null || smartVideoItem2.getBoundHolder() == null || !smartVideoItem.isFeedClosed() || !Top100RankListFragment.this.checkIsFirstItemAndVisible(i2, smartVideoItem)) {
                            return;
                        }
                        AutoPlayManager.getInstance().play(((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).mYoukuVideoController);
                    }
                }, 200L);
                return;
            }
        }
    }

    @Override
    protected void refreshFinished() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        // The handler may be missing before the view is attached; then there is nothing queued to
        // remove.
        ViewGroup viewGroup = this.recyclerView;
        if (viewGroup == null || viewGroup.getHandler() == null) {
            return;
        }
        // Each result callback calls this first, so a first-play runnable still pending from the
        // RecyclerView's handler is dropped.
        this.recyclerView.getHandler().removeCallbacks(this.mDelayFirstCacheAutoPlayVideo);
    }

    // scrolls to the next video item below the given one and starts playing it
    public void setToNextVideo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, smartVideoMo});
        } else if (breakAutoPlay()) {
        } else {
            // Like preloading, automatic advance to the next video happens only on Wi-Fi.
            if (!NetWorkHelper.isWifi()) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int i = -1;
            int i2 = -1;
            // Finds the given video among the visible rows. If it appears more than once, the last
            // visible match wins.
            while (findFirstVisibleItemPosition <= linearLayoutManager.findLastVisibleItemPosition()) {
                if ((this.adapter.getItem(findFirstVisibleItemPosition) instanceof SmartVideoItem) && TextUtils.equals(smartVideoMo.id, ((SmartVideoMo) ((SmartVideoItem) this.adapter.getItem(findFirstVisibleItemPosition)).getData()).id)) {
                    i2 = findFirstVisibleItemPosition;
                }
                findFirstVisibleItemPosition++;
            }
            if (i2 < 0) {
                return;
            }
            // The next row must exist. If it is a theme container, the advance stops there.
            int i3 = i2 + 1;
            if (i3 >= this.adapter.getItemCount()) {
                return;
            }
            if (this.adapter.getItem(i3) instanceof SmartVideoThemeContainerItem) {
                return;
            }
            int i4 = i3;
            // Searches from the row after the current one to the end for the next SmartVideoItem,
            // so non-video rows in between are passed over.
            while (true) {
                if (i4 >= this.adapter.getItemCount()) {
                    break;
                } else if (this.adapter.getItem(i4) instanceof SmartVideoItem) {
                    i = i4;
                    break;
                } else {
                    i4++;
                }
            }
            if (i < 0) {
                return;
            }
            // Adds the heights of the rows from the current video up to the next one. Rows without
            // a laid-out view add 0. Example: heights 600 and 120 scroll by 720 px.
            int i5 = 0;
            while (i2 < i) {
                View findViewByPosition = linearLayoutManager.findViewByPosition(i2);
                if (findViewByPosition != null) {
                    i5 += findViewByPosition.getMeasuredHeight();
                }
                i2++;
            }
            // Starts the scroll before playback. autoScrollPlay makes the idle event at the end of
            // it skip its own pick.
            this.recyclerView.smoothScrollBy(0, i5);
            this.autoScrollPlay = true;
            SmartVideoItem smartVideoItem = (SmartVideoItem) this.adapter.getItem(i);
            // Plays at once when the target is bound and its feed closed; otherwise the scroll
            // still happens without playback.
            if (smartVideoItem != null && smartVideoItem.getBoundHolder() != null && smartVideoItem.isFeedClosed()) {
                AutoPlayManager.getInstance().play(((SmartVideoItem.ViewHolder) smartVideoItem.getBoundHolder()).mYoukuVideoController);
            }
        }
    }

    @Override
    public void showAddFavorError(boolean z, int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), str});
        } else {
            // The favor error goes to the base showError with the same arguments.
            showError(z, i, i2, str);
        }
    }

    @Override
    public void showError(String str, int i, int i2, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, str, Integer.valueOf(i), Integer.valueOf(i2), str2});
            return;
        }
        // Cancels any pending first-play runnable, as the result paths do.
        refreshFinished();
        // With no rows, the full-screen error state is shown. Its second argument is always false
        // here because the count is 0.
        if (this.adapter.getItemCount() == 0) {
            getStateHelper().showError(getContext(), this.adapter.getItemCount() > 0, i, i2, str2);
        } else if (str.equals(TYPE_PULL_DOWN_REFRESH)) {
            if (i == Integer.parseInt(TYPE_PULL_DOWN_REFRESH)) {
                handlerRemoveLoadingItem(this.topLoadingItem);
            } else {
                handlerErrorItem(this.topLoadingItem, this.adapter.indexOfRecycleItem(this.topLoadingItem));
            }
        } else if (i == Integer.parseInt(TYPE_PULL_UP_REFRESH)) {
            handlerRemoveLoadingItem(this.loadingItem);
        } else {
            handlerErrorItem(this.loadingItem, this.adapter.indexOfRecycleItem(this.loadingItem));
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, Boolean.valueOf(z)});
        } else {
            // The requested flag is replaced by whether the adapter already has rows, so a list
            // with content keeps its rows in view while loading.
            super.showLoadingView(this.adapter.getItemCount() > 0);
        }
    }

    @Override
    public void showVideoList(List<SmartVideoMo> list, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, list, str});
            return;
        }
        refreshFinished();
        // Stored before the empty check, so playFirstVideo later sees the type of the latest
        // result even if it was empty.
        this.refreshType = str;
        // An empty or null list goes to showVideoResponseEmpty and leaves the rows and
        // lastSuccessList as they were.
        if (CollectionUtils6.isEmpty(list)) {
            showVideoResponseEmpty(str);
            return;
        }
        if (this.isPullDownRefresh) {
            this.isPullDownRefresh = false;
        }
        if (TextUtils.equals(str, TYPE_PULL_DOWN_REFRESH)) {
            MARK_TIME_PULL_DOWN_REFRESH = TimeSyncer.currentServerTime();
        }
        // The first non-empty list lifts the breakAutoPlay block and re-enables auto-play on the
        // shared manager.
        this.lastSuccessList = list;
        AutoPlayManager.getInstance().autoPlayDisabled = false;
        getStateHelper().showState("CoreState");
        // Both loading rows are taken out here and put back below only if more data exists in that
        // direction.
        handlerRemoveLoadingItem(this.loadingItem);
        handlerRemoveLoadingItem(this.topLoadingItem);
        boolean z = false;
        // Types other than "1" and "2" insert above the current rows. Looping from the last
        // element and inserting each at 0 keeps the list order. Example: [a,b,c] inserts c, then
        // b, then a.
        if (!TextUtils.equals(str, TYPE_PULL_UP_REFRESH) && !TextUtils.equals(str, TYPE_CLICK_REFRESH)) {
            for (int size = list.size() - 1; size >= 0; size--) {
                SmartVideoItem smartVideoItem = new SmartVideoItem(list.get(size), this.onVideoItemEventListener, this.mCategoryId.intValue(), 10);
                smartVideoItem.setPlayReportListener(this);
                this.adapter.insertItem(0, smartVideoItem);
            }
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            // Requires a non-null model with a non-empty allShowIdList. A first show that is not
            // the top of the ranking adds one to the notified count.
            if (list.get(0).showId.equals(this.top100RankListModel.allShowIdList.get(0))) {
                z = true;
            }
            // Example: 10 new videos whose first show is not the ranking's first notify 11 rows
            // from position 0; otherwise 10.
            int size2 = list.size();
            if (!z) {
                size2++;
            }
            customRecyclerAdapter.notifyItemRangeInserted(0, size2);
        } else {
            this.adapter.getItemCount();
            // Click and pull-up results are added through addItemAt one by one and then redrawn in
            // full with notifyDataSetChanged.
            for (int i = 0; i < list.size(); i++) {
                SmartVideoItem smartVideoItem2 = new SmartVideoItem(list.get(i), this.onVideoItemEventListener, this.mCategoryId.intValue(), 10);
                smartVideoItem2.setPlayReportListener(this);
                this.adapter.addItemAt(smartVideoItem2, true);
            }
            this.adapter.notifyDataSetChanged();
            if (TextUtils.equals(str, TYPE_CLICK_REFRESH)) {
                // For a click result when the model reports isLastTen, the list scrolls to the
                // selected show.
                Top100RankListModel top100RankListModel = this.top100RankListModel;
                if (top100RankListModel != null && top100RankListModel.isLastTen()) {
                    // scroll to the show that is currently selected in the ranking
                    for (int size3 = this.adapter.items.size() - 1; size3 >= 0; size3--) {
                        RecyclerDataItem item = this.adapter.getItem(size3);
                        SmartVideoMo smartVideoMo = (SmartVideoMo) item.getData();
                        // The walk runs from the last row upward, so the lowest row whose show
                        // matches currentShowId is chosen. Its data is cast to SmartVideoMo
                        // without a type check.
                        if (!TextUtils.isEmpty(this.top100RankListModel.currentShowId) && this.top100RankListModel.currentShowId.equals(smartVideoMo.showId)) {
                            int position = size3;
                            // The scroll is posted 200 ms later so the rows just added are laid
                            // out; smoothScrollToPosition then adds 1 to the position.
                            this.recyclerView.postDelayed(() -> smoothScrollToPosition(position), 200L);
                            break;
                        }
                    }
                }
            }
        }
        // Resets the bottom row to loading state, then adds it only for a pull-up result when the
        // presenter reports newer shows.
        this.loadingItem.setMessage(getString(R.string.exception_item));
        this.loadingItem.setLoadingState(true);
        if (str.equals(TYPE_PULL_UP_REFRESH) && ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).hasNewerShows()) {
            this.adapter.addItem(this.loadingItem);
        }
        this.topLoadingItem.setMessage(getString(R.string.exception_item));
        this.topLoadingItem.setLoadingState(true);
        // The top row returns for a click result when checkNeedLoadLastPage is true, or for
        // pull-down and pull-up results when the presenter reports older shows.
        if (str.equals(TYPE_CLICK_REFRESH) && checkNeedLoadLastPage()) {
            this.adapter.insertItem(0, this.topLoadingItem);
        } else if ((str.equals(TYPE_PULL_DOWN_REFRESH) || str.equals(TYPE_PULL_UP_REFRESH)) && ((Top100RankListPresenter) ((CompositePresenter) this.presenter).getPresenter(Top100RankListPresenter.class)).hasOlderShows()) {
            this.adapter.insertItem(0, this.topLoadingItem);
        }
        CustomRecyclerAdapter customRecyclerAdapter2 = this.adapter;
        // Notifies one insert at the last position whether or not a row was added above.
        customRecyclerAdapter2.notifyItemInserted(customRecyclerAdapter2.getItemCount() - 1);
        // The second test adds nothing, because a click type is already not pull-up. Every type
        // except "2" restarts playback at the first video.
        if (!TextUtils.equals(str, TYPE_PULL_UP_REFRESH) || TextUtils.equals(str, TYPE_CLICK_REFRESH)) {
            playFirstVideo();
        }
        // Forces a layout pass so the changed rows and scroll positions are measured before
        // playback checks run.
        this.recyclerView.requestLayout();
    }

    @Override
    public void showVideoResponseEmpty(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, str});
            return;
        }
        refreshFinished();
        // A pull-up that returns nothing turns the bottom row into the end message. If that row is
        // not last, it is moved to the end first.
        if (TextUtils.equals(str, TYPE_PULL_UP_REFRESH) && this.adapter.getItemCount() != 0) {
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                // Already last: the message is changed in place, and the method returns without
                // the remind-row cleanup below.
                if (indexOfRecycleItem == this.adapter.getItemCount() - 1) {
                    this.loadingItem.setMessage("都被你看光啦，过会儿再来吧~");
                    this.loadingItem.setLoadingState(false);
                    this.adapter.notifyItemChanged(indexOfRecycleItem);
                    return;
                }
                // A bottom row in the middle of the list is removed and appended again at the end
                // with the end message.
                this.adapter.removeItem3(this.loadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
            }
            this.loadingItem.setMessage("都被你看光啦，过会儿再来吧~");
            this.loadingItem.setLoadingState(false);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            customRecyclerAdapter.notifyItemInserted(customRecyclerAdapter.getItemCount() - 1);
        } else if (this.adapter.getItemCount() > 0) {
            ToastHelper2.showToast(0, "都被你看光啦，过会儿再来吧~", false);
            this.topLoadingItem.setMessage("都被你看光啦，过会儿再来吧~");
            this.topLoadingItem.setLoadingState(false);
        } else {
            StateViewController stateHelper = getStateHelper();
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.tips = "都被你看光啦，过会儿再来吧~";
            stateInfo.buttonText = getResources().getString(R.string.error_network_btn);
            stateHelper.showState(stateInfo);
        }
        // Removes at most one SmartVideoRemindItem, the one at the index the adapter reports.
        int indexOfItem = this.adapter.indexOfItem(SmartVideoRemindItem.class);
        if (indexOfItem >= 0) {
            this.adapter.removeItemAt(indexOfItem);
            this.adapter.notifyItemRemoved(indexOfItem);
        }
    }

    @Override
    public void showWantedTip(boolean z, ShowResultIndexMo showResultIndexMo, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, Boolean.valueOf(z), showResultIndexMo, str});
        } else if (UiUtils.isContextAlive(getBaseActivity())) {
            // The helper is created lazily with the live activity and reused for later tips.
            if (this.wantedTipUtil == null) {
                this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            this.wantedTipUtil.showWantedTipDefault(z, showResultIndexMo, str);
        }
    }

    public void updateAllShowMoWantStatus(String str, boolean z, Integer num, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this, str, Boolean.valueOf(z), num, Integer.valueOf(i)});
            return;
        }
        // Updates every video row whose related show matches the show id. Rows without a show are
        // skipped.
        for (int i2 = 0; i2 < this.adapter.getItemCount(); i2++) {
            if (this.adapter.getItem(i2) instanceof SmartVideoItem) {
                SmartVideoItem smartVideoItem = (SmartVideoItem) this.adapter.getItem(i2);
                if (((SmartVideoMo) smartVideoItem.getData()).show != null && TextUtils.equals(str, ((SmartVideoMo) smartVideoItem.getData()).showId)) {
                    int userShowStatus = ((SmartVideoMo) smartVideoItem.getData()).show.getUserShowStatus();
                    // Skips the row when the status is unchanged and no count was given.
                    if (i != userShowStatus || num != null) {
                        ((SmartVideoMo) smartVideoItem.getData()).show.userShowStatus = i;
                        if (num != null && num.intValue() >= 0) {
                            ((SmartVideoMo) smartVideoItem.getData()).show.wantCount = num;
                        } else if (userShowStatus != 2) {
                            // Without a usable count, the want total is adjusted by one unless the
                            // old status was 2. Example: old 0, new 1, count 41 becomes 42; old 2
                            // leaves the count unchanged.
                            if (i == 1) {
                                ((SmartVideoMo) smartVideoItem.getData()).show.wantCount = ((SmartVideoMo) smartVideoItem.getData()).show.wantCount + 1;
                            } else if (i == 0) {
                                ((SmartVideoMo) smartVideoItem.getData()).show.wantCount = ((SmartVideoMo) smartVideoItem.getData()).show.wantCount - 1;
                            }
                        }
                        // Keeps the score-and-favor count equal to the want count, but only when
                        // that count already exists.
                        if (((SmartVideoMo) smartVideoItem.getData()).show.scoreAndFavor != null && ((SmartVideoMo) smartVideoItem.getData()).show.scoreAndFavor.favorCount != null) {
                            ((SmartVideoMo) smartVideoItem.getData()).show.scoreAndFavor.favorCount = ((SmartVideoMo) smartVideoItem.getData()).show.wantCount;
                        }
                        // Rebinds only the film part of the row to show the new state.
                        smartVideoItem.bindFilmData((SmartVideoMo) smartVideoItem.getData());
                    }
                }
            }
        }
    }

    @Override
    public void updateFavorStatue(String str, boolean z, Integer num, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, str, Boolean.valueOf(z), num, Integer.valueOf(i)});
        } else if (!UiUtils.isFragmentAttached(this)) {
        } else {
            // Ignores changes while the fragment is detached, so adapter rows are not touched
            // after the view is gone.
            updateAllShowMoWantStatus(str, z, num, i);
        }
    }

    public void updateVideoCommentAdapter(String str, String str2, int i, boolean z, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, str, str2, Integer.valueOf(i), Boolean.valueOf(z), Integer.valueOf(i2)});
            return;
        }
        // Requires a non-empty id and a comment count of 0 or more; otherwise no row changes.
        if (!TextUtils.isEmpty(str) && i >= 0) {
            for (int i3 = 0; i3 < this.adapter.getItemCount(); i3++) {
                RecyclerDataItem item = this.adapter.getItem(i3);
                if (item.getData() instanceof SmartVideoMo) {
                    SmartVideoMo smartVideoMo = (SmartVideoMo) item.getData();
                    // type "5" matches on the tb video id, other types on the video id
                    if (TextUtils.equals(str2, "5")) {
                        if (!TextUtils.equals(smartVideoMo.tbVideoId, str)) {
                            continue;
                        } else {
                            if (i >= 0) {
                                smartVideoMo.commentCount = i;
                            }
                            smartVideoMo.favorCount = i2;
                            smartVideoMo.updateFavorState(z);
                            ((SmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        }
                    } else if (TextUtils.equals(str2, "8")) {
                        if (!TextUtils.equals(smartVideoMo.id, str)) {
                            continue;
                        } else {
                            if (i >= 0) {
                                smartVideoMo.commentCount = i;
                            }
                            smartVideoMo.favorCount = i2;
                            smartVideoMo.updateFavorState(z);
                            ((SmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        }
                    } else if (!TextUtils.equals(smartVideoMo.id, str)) {
                        continue;
                    } else {
                        if (i >= 0) {
                            smartVideoMo.commentCount = i;
                        }
                        smartVideoMo.favorCount = i2;
                        smartVideoMo.updateFavorState(z);
                        ((SmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                    }
                    // Only the first matching row is updated; the method returns after it.
                    // Non-matching rows continue the loop through the continue branches.
                    return;
                }
            }
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        // getPresenter(Class) looks up each of these five by type. The rank list presenter
        // receives the same model that onCreate reads from the arguments.
        return new CompositePresenter<>(new Top100RankListPresenter((Top100RankListModel) getArguments().getSerializable(TOP100_RANKLIST)), new FavorMediaPresenter<>(), new AddFavorUnitePresenter<>(1), new VideoReportPresenter(), new FilmFavorPresenter<>());
    }

    /**
     * Handles comment-count broadcasts registered in onCreate and forwards them to
     * updateVideoCommentAdapter.
     */
    public class UpdateVideoCommentReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        protected UpdateVideoCommentReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else if ("smartVideoCommentNotification".equals(intent.getAction())) {
                String stringExtra = intent.getStringExtra("VideoId");
                // Missing extras read as 0 for counts and false for favor status, so a broadcast
                // without a comment count sets it to 0.
                int intExtra = intent.getIntExtra("VideoCommentCount", 0);
                String stringExtra2 = intent.getStringExtra("VideoType");
                int intExtra2 = intent.getIntExtra("VideoFavorCount", 0);
                boolean booleanExtra = intent.getBooleanExtra("VideoFavorStatus", false);
                Top100RankListFragment.this.updateVideoCommentAdapter(stringExtra, stringExtra2, intExtra, booleanExtra, intExtra2);
            }
        }
    }

    @Override
    public void onEventListener(String str, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, str, view});
            return;
        }
        // Any state view event, such as the retry button on the exception state, runs the same
        // refresh as a tap on the refresh control.
        onRefreshClick();
    }
}
