/*
 * Shows a feed of short videos in a RecyclerView. It requests pages through a
 * SmartVideoListPresenter held in a CompositePresenter, next to the favor, media-follow, report,
 * feedback and film-want presenters. Presenter callbacks such as showVideoList, showError and
 * showVideoResponseEmpty become adapter inserts, removals and maintenance states. Playback goes
 * through the VideoTabListPlayManager singleton: after a refresh, a tab switch, a state-0
 * callback, an item removal or a finished item, the code finds a suitable PreloadSmartVideoItem
 * and plays its bound controller, unless the last loaded data asks for manual play. Receivers,
 * EventBus and FavoriteManager registrations made in onCreate patch item state in place and are
 * undone in onDestroy.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.FeedListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.FragmentViewMuti;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.IRefreshFeedPage;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.VideoExtendDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.LongVideoExpressContainer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.PortraitVideoRecommendItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.PreloadSmartVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoRemindItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoThemeContainerItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.FadeInAnimator;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.feedback.FeedbackSubmitPresenter;
import com.taobao.movie.android.app.presenter.video.FavorMediaPresenter;
import com.taobao.movie.android.app.presenter.video.SmartVideoListPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackDialogHelper;
import com.taobao.movie.android.app.video.videoplaymanager.VideoTabListPlayManager;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.feedback.IFeedbackSubmitView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.app.vinterface.video.IFavorMediaView;
import com.taobao.movie.android.app.vinterface.video.IRecommendSmartVideo;
import com.taobao.movie.android.app.vinterface.video.ISmartVideoList;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.oscar.model.FeedPositionTab;
import com.taobao.movie.android.integration.oscar.model.LongVideoKanKanVo;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import unnamed.BundleFactory3;
import unnamed.CategoryTabRefreshEvent;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.FavorStatusHelper;
import unnamed.FilmFavorPresenter;
import unnamed.FragmentHandlerCallback;
import unnamed.NegativeFeedbackTracker;
import unnamed.OptionalFlag;
import unnamed.PlayCheckHelper;
import unnamed.RegionProvider;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.StringConcat;
import unnamed.StringUtils3;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.VideoConfigCache;
import unnamed.VideoListNotifyEvent;
import unnamed.VideoNavigator;
import unnamed.WantedTipHelper;

/**
 * Implements many listener and view interfaces so that the presenters, list items, header behavior
 * and favorite manager can call straight back into this fragment, with no adapter objects in
 * between.
 */
public class SmartVideoListFragment extends FeedListBaseFragment implements MyHeaderBehavior.OnNestScrollChangedListener, MyHeaderBehavior.OnNestedScrollStateListener, IRefreshFeedPage, IVideoInterfaces.OnUserPlayDurationUpdateListener, ISmartVideoListInterfaces, IYoukuViewController.IPlayReportListener, IAddFavorView<SmartVideoMo>, IFeedbackSubmitView, IFilmDoFavorView, IFavorMediaView<MediaMo>, IRecommendSmartVideo, ISmartVideoList, FavoriteManager.notifyFavorite, StateEventListener {
    /**
     * Static, so every instance shares it. It stays -1 until a non-empty response of the pull-down
     * type arrives in showVideoList, and then holds the server time from TimeSyncer.
     */
    public static long MARK_TIME_PULL_DOWN_REFRESH = -1L;
    public static final String REASON_TO_COMMENT = "comment";
    public static final String REASON_TO_WATCH_VIDEO = "watch_video";
    /**
     * Refresh type codes. They are passed to requestData and come back as the str argument of
     * showVideoList, showError and showVideoResponseEmpty, where pull-up means append at the
     * bottom and any other type means insert at the top.
     */
    public static String TYPE_CLICK_REFRESH = "1";
    public static String TYPE_FROM_CACHE = "4";
    public static String TYPE_PULL_DOWN_REFRESH = "0";
    public static String TYPE_PULL_UP_REFRESH = "2";
    public static boolean isDialogShow;
    public UpdateVideoCommentReceiver broadCastReceiver;
    @Nullable
    private SmartVideoVo cacheData;
    private View contentView;
    /**
     * The video whose negative-feedback dialog was opened most recently. noInterestCallback sets
     * it just before it builds the dialog's model.
     */
    private SmartVideoMo currentNeedJudgedSmartItemMo;
    /**
     * Set only by the pull-down branch of onRefresh. The next non-empty showVideoList consumes it
     * by clearing the whole adapter first. An empty or failed response leaves it set.
     */
    private boolean isPullDownRefresh;
    public LoadingItem loadingItem;
    public LongVideoExpressContainer longVideoExpressContainerItem;
    private int mCategoryId;
    /**
     * Created in onCreate, so onStateChange must not run before onCreate. It delays and debounces
     * playVideoRunnable.
     */
    private FragmentHandlerCallback mHandler;
    /**
     * Together with mLastUserPlayProgress, this holds the latest play-progress report.
     * onDynamicRecommendVideoReceived uses the pair to decide whether a recommendation still has
     * time to be shown.
     */
    private SmartVideoMo mLastUserPlayMo;
    private int mNewPos;
    private int mOldPos;
    private int mTabId;
    private int mTouchSlop;
    private NegativeFeedBackDialogHelper negativeFeedBackPop;
    /**
     * Receives the detached content view in onDestroy.
     */
    private FragmentViewMuti videoViewMuti;
    private WantedTipHelper wantedTipUtil;
    /**
     * The last non-empty response. breakAutoPlay reads its manualPlay flag and onPause logs its
     * list size.
     */
    SmartVideoVo lastSuccessVO = null;
    /**
     * Set by setToNextVideo just before it plays the next item itself. The next doPlay consumes it
     * and returns early, so the delayed play does not start a second play.
     */
    private boolean autoScrollPlay = false;
    private boolean isClickRefresh = false;
    private boolean mIsFirstLoaded = false;
    private boolean mDelayOnPageSelectedFlag = false;
    private boolean mIsParentFragmentShown = false;
    /**
     * Cleared when a detail page is opened from this list and set back to true in onResume.
     */
    private boolean canReleaseVideoWhenStop = true;
    /**
     * Ids of videos for which a dynamic recommendation has been requested. It is passed to
     * PlayCheckHelper.canPrefetch. A failed response removes the id, so the same video can ask
     * again.
     */
    private HashSet<String> mDynamicRecommendVideoHistory = new HashSet<>();
    /**
     * Mirrors the last setUserVisibleHint value. It gates the first refresh, the loading state,
     * nested-scroll visibility checks and direct plays.
     */
    private boolean isUserVisible = false;
    private boolean hasEnterNestScroll = false;
    private int lastY = 0;
    /**
     * On a login broadcast whose result extra is 3, and only while the fragment is attached, every
     * item carrying a SmartVideoMo has its media favor state re-applied through
     * onUpdateMediaFavorStatus. A missing result extra reads as -1 and is ignored.
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction()) && intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3 && UiUtils.isFragmentAttached(SmartVideoListFragment.this)) {
                for (int i = 0; i < SmartVideoListFragment.this.adapter.getItemCount(); i++) {
                    RecyclerDataItem item = SmartVideoListFragment.this.adapter.getItem(i);
                    if (item.getData() instanceof SmartVideoMo) {
                        SmartVideoListFragment.this.onUpdateMediaFavorStatus(true, false, ((SmartVideoMo) item.getData()).media);
                    }
                }
            }
        }
    };
    /**
     * The follow state is true only when followType is exactly "1". A missing extra counts as
     * false. The adapter is updated by media id through FavorStatusHelper.
     */
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getStringExtra("mediaId");
            FavorStatusHelper.updateFavorStatusById(SmartVideoListFragment.this.adapter, TextUtils.equals("1", intent.getStringExtra("followType")), stringExtra);
        }
    };
    /**
     * Dispatches item events by integer code. Only the favor toggles (3 and 146) return a
     * presenter result. Every other path, including the codes it skips on purpose, returns false.
     */
    protected RecyclerExtDataItem.OnItemEventListener<SmartVideoMo> onVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener<SmartVideoMo>() {
        @Override
        public boolean onEvent(int i, SmartVideoMo smartVideoMo, Object obj) {
            // Codes 4 and 148 open the detail page with different reasons. Codes 203 and 204 also
            // open it, but through feedContentClick, which logs a richer click event.
            if (i == 4) {
                SmartVideoListFragment.this.navigateToSmartVideoDetailPage(smartVideoMo, obj, "comment");
            } else if (i == 148) {
                SmartVideoListFragment.this.navigateToSmartVideoDetailPage(smartVideoMo, obj, "watch_video");
            } else if (i == 203) {
                SmartVideoListFragment.this.feedContentClick(smartVideoMo, obj, "watch_video");
            } else if (i == 204) {
                SmartVideoListFragment.this.feedContentClick(smartVideoMo, obj, "watch_video");
            } else if (i == 3) {
                String[] strArr = new String[6];
                strArr[0] = "favored";
                // The logged favored value is the state after the toggle: "0" when the video is
                // favored now, "1" otherwise.
                strArr[1] = smartVideoMo.getFavorState() ? "0" : "1";
                strArr[2] = "videoId";
                strArr[3] = smartVideoMo.id;
                strArr[4] = "categoryId";
                strArr[5] = StringBuilderUtil2.newBuilder("").append(SmartVideoListFragment.this.mCategoryId).toString();
                SmartVideoListFragment.this.onUTButtonClick("TinyVideoCellThumbButtonClicked", strArr);
                // The target type passed to toggleFavor depends only on videoSourceCode: 7 when it
                // equals 1, and 9 for any other value.
                return ((AddFavorUnitePresenter) ((CompositePresenter) SmartVideoListFragment.this.presenter).getPresenter(AddFavorUnitePresenter.class)).toggleFavor(smartVideoMo, smartVideoMo.videoSourceCode == 1 ? 7 : 9);
            } else if (i == 146) {
                if (smartVideoMo != null && smartVideoMo.media != null) {
                    String[] strArr2 = new String[2];
                    strArr2[0] = "followType";
                    // Logs the follow state the tap will produce, which is the reverse of the
                    // current favorMedia. The presenter is then asked to flip it.
                    strArr2[1] = smartVideoMo.media.favorMedia ? "0" : "1";
                    SmartVideoListFragment.this.onUTButtonClick("FollowVideoAuthorButtonClicked", strArr2);
                    FavorMediaPresenter favorMediaPresenter = (FavorMediaPresenter) ((CompositePresenter) SmartVideoListFragment.this.presenter).getPresenter(FavorMediaPresenter.class);
                    MediaMo mediaMo = smartVideoMo.media;
                    return favorMediaPresenter.setMediaFavor(mediaMo, !mediaMo.favorMedia);
                }
            } else if (i == 111) {
                if (smartVideoMo != null) {
                    String[] strArr3 = new String[4];
                    strArr3[0] = "categoryId";
                    strArr3[1] = StringBuilderUtil2.newBuilder("").append(SmartVideoListFragment.this.mCategoryId).toString();
                    strArr3[2] = "videoId";
                    strArr3[3] = smartVideoMo.id;
                    SmartVideoListFragment.this.onUTButtonClick("MoreActionButtonClicked", strArr3);
                }
                // Logs a share click before the more-actions dialog opens, even though the
                // dialog's own choice is not known yet.
                VideoExtendDialog.VideoExtendUTClickCallback videoExtendUTClickCallback = SmartVideoListFragment.this.clickCallback;
                if (videoExtendUTClickCallback != null) {
                    videoExtendUTClickCallback.onDialogShareClick();
                }
                if (SmartVideoListFragment.this.getActivity() != null) {
                    SmartVideoShareDialog smartVideoShareDialog = new SmartVideoShareDialog();
                    // The no-interest callback is attached only when the video carries
                    // negative-feedback options. With an empty or null list the dialog gets data
                    // but no callback.
                    if (!CollectionUtils.isEmpty(smartVideoMo.negativeFeedbackItemList)) {
                        smartVideoShareDialog.setNoInterestCallBack(SmartVideoListFragment.this.noInterestCallback);
                    }
                    smartVideoShareDialog.setData(smartVideoMo);
                    smartVideoShareDialog.show(SmartVideoListFragment.this.getActivity().getSupportFragmentManager(), "");
                }
            } else if (i == 136) {
                // Code 136 sends an exposure event for a bound video item. A video item without a
                // bound holder or without SmartVideoMo data logs nothing.
                if (obj instanceof PreloadSmartVideoItem) {
                    PreloadSmartVideoItem preloadSmartVideoItem = (PreloadSmartVideoItem) obj;
                    if (preloadSmartVideoItem.getBoundHolder() != null && preloadSmartVideoItem.getData() != null && (preloadSmartVideoItem.getData() instanceof SmartVideoMo)) {
                        String str = ((SmartVideoMo) preloadSmartVideoItem.getData()).id;
                        // A 1-based position among video entries only. For example, a video that
                        // is the third SmartVideoMo gets getIndex 2 and index 3. An id that is not
                        // found gives the number of videos.
                        int index = SmartVideoListFragment.this.getIndex(str) + 1;
                        String str2 = ((SmartVideoMo) preloadSmartVideoItem.getData()).priority;
                        String distrType = ((SmartVideoMo) preloadSmartVideoItem.getData()).getDistrType();
                        String str3 = ((SmartVideoMo) preloadSmartVideoItem.getData()).trackInfo;
                        UtTracker.INSTANCE.with(((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).itemView).setSpmC("feed").setSpmD("feed." + str)
                                .setArgs("videoId", str, "priority", str2, "page", "0", "index", StringUtils3.join("", index), "position", StringUtils3.join("", index), "distrType", distrType, "vertical_video", ((SmartVideoMo) preloadSmartVideoItem.getData()).verticalVideo ? "1" : "0", "traceId", ((SmartVideoMo) preloadSmartVideoItem.getData()).local_traceId, "use_on_page_name", StringBuilderUtil2.newBuilder("").append(SmartVideoListFragment.this.mTabId).toString(), "feedId", ((SmartVideoMo) preloadSmartVideoItem.getData()).feedId, "type", ((SmartVideoMo) preloadSmartVideoItem.getData()).innerType, "track_info", str3, "is_real_time_recommend", ((SmartVideoMo) preloadSmartVideoItem.getData()).localFieldIsRecommend ? "1" : "0", "innerType", ((SmartVideoMo) preloadSmartVideoItem.getData()).innerType, "innerId", ((SmartVideoMo) preloadSmartVideoItem.getData()).innerId, "isAlg", ((SmartVideoMo) preloadSmartVideoItem.getData()).publishType, "isTop", ((SmartVideoMo) preloadSmartVideoItem.getData()).isTop ? "1" : "0", "scm", ((SmartVideoMo) preloadSmartVideoItem.getData()).scm, "media_id", ((SmartVideoMo) preloadSmartVideoItem.getData()).media != null ? ((SmartVideoMo) preloadSmartVideoItem.getData()).media.id : "")
                                .exposure();
                    }
                }
            } else if (i == 113) {
                if (smartVideoMo != null && !TextUtils.isEmpty(smartVideoMo.showId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("showid", smartVideoMo.showId);
                    MovieNavigator.navigate(SmartVideoListFragment.this.getActivity(), "showdetail", bundle);
                }
            } else if (i == 115) {
                if (obj instanceof SmartVideoUType) {
                    SmartVideoListFragment.this.doUT((SmartVideoUType) obj);
                }
            } else if (i != 114 && i != 145 && i != 154 && i != 153) {
                if (i == 116) {
                    SmartVideoListFragment.this.playFirstVideo();
                } else if (i == 112) {
                    SmartVideoListFragment.this.setToNextVideo(smartVideoMo);
                } else if (i != 144) {
                    if (i == 147) {
                        if (obj instanceof PreloadSmartVideoItem) {
                            Bundle bundle2 = new Bundle();
                            // The whole SmartVideoMo is passed as a Serializable extra, together
                            // with page-from value 10, to the portraitvideo route.
                            bundle2.putSerializable("key_smart_video_data", (SmartVideoMo) ((PreloadSmartVideoItem) obj).getData());
                            bundle2.putInt("key_page_from", 10);
                            MovieNavigator.navigate(SmartVideoListFragment.this.getContext(), "portraitvideo", bundle2);
                        }
                    } else if (i == 149) {
                        if (obj != null && (obj instanceof MediaMo)) {
                            MediaMo mediaMo2 = (MediaMo) obj;
                            if (!TextUtils.isEmpty(mediaMo2.url)) {
                                String[] strArr4 = new String[2];
                                strArr4[0] = "followType";
                                // This logs the current follow state, "1" when followed. Code 146
                                // instead logs the state the tap will produce.
                                strArr4[1] = mediaMo2.favorMedia ? "1" : "0";
                                SmartVideoListFragment.this.onUTButtonClick("AccessVideoAuthorButtonClicked", strArr4);
                                // Opens the media url only when it is non-empty.
                                MovieNavigator.canOpenUrl(SmartVideoListFragment.this.getContext(), mediaMo2.url);
                            }
                        }
                    } else if (i == 173) {
                        SmartVideoListFragment.this.jumpToFilmSchedulePage(smartVideoMo);
                    } else if (i == 174) {
                        SmartVideoListFragment.this.doFilmFavorInfo(smartVideoMo);
                    } else if (i == 176) {
                        SmartVideoListFragment.this.jumpToWatchFilm(smartVideoMo);
                    } else if (i == 175) {
                        SmartVideoListFragment.this.jumpToFilmInfoPage(smartVideoMo);
                    }
                }
            }
            return false;
        }
    };
    /**
     * Handles the no-interest choice from the share dialog. Logged-out users get the item removed
     * locally with a success toast and nothing is submitted. Logged-in users get the
     * negative-feedback dialog.
     */
    public SmartVideoShareDialog.NoInterestCallback noInterestCallback = new SmartVideoShareDialog.NoInterestCallback() {
        @Override
        public void onNoInterestClick(SmartVideoMo smartVideoMo) {
            if (!LoginHelper.isLoggedIn()) {
                // With a null list, showFeedbackSubmitSucess only shows the toast. That is why the
                // item is removed explicitly just after.
                SmartVideoListFragment.this.showFeedbackSubmitSucess(null);
                FeedbackOverallModel feedbackOverallModel = new FeedbackOverallModel();
                feedbackOverallModel.feedId = smartVideoMo.feedId;
                feedbackOverallModel.innerId = smartVideoMo.id;
                // indexOfItemModel matches only on feedId and innerId, so innerType 4 has no
                // effect on which list item is removed.
                feedbackOverallModel.innerType = 4;
                SmartVideoListFragment.this.removeFeedItemByModel(feedbackOverallModel);
                return;
            }
            NegativeFeedbackTracker.trackNegativeFeedbackClick(SmartVideoListFragment.this);
            NegativeFeedBackDialogHelper feedBackPop = SmartVideoListFragment.this.getFeedBackPop();
            SmartVideoListFragment.this.currentNeedJudgedSmartItemMo = smartVideoMo;
            FeedbackOverallModel feedbackOverallModel2 = new FeedbackOverallModel();
            feedbackOverallModel2.feedId = SmartVideoListFragment.this.currentNeedJudgedSmartItemMo.feedId;
            feedbackOverallModel2.innerId = SmartVideoListFragment.this.currentNeedJudgedSmartItemMo.id;
            feedbackOverallModel2.innerType = 4;
            if (SmartVideoListFragment.this.currentNeedJudgedSmartItemMo.negativeFeedbackItemList == null) {
                // A fresh list in both cases, so the dialog never works on the video's own
                // negativeFeedbackItemList object, and a null list becomes an empty one.
                feedbackOverallModel2.feedbackItems = new ArrayList<>();
            } else {
                feedbackOverallModel2.feedbackItems = new ArrayList<>(SmartVideoListFragment.this.currentNeedJudgedSmartItemMo.negativeFeedbackItemList);
            }
            feedBackPop.setFeedbackModel(feedbackOverallModel2).show();
        }
    };
    /**
     * Only code 128 acts: it opens the portrait video player for the long video's show id and
     * video id.
     */
    protected RecyclerExtDataItem.OnItemEventListener<LongVideoKanKanVo> onLongVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener<LongVideoKanKanVo>() {
        @Override
        public boolean onEvent(int i, LongVideoKanKanVo longVideoKanKanVo, Object obj) {
            if (i == 128) {
                VideoNavigator.openPortraitVideoByIds(SmartVideoListFragment.this.getActivity(), longVideoKanKanVo.showId, longVideoKanKanVo.videoId);
            }
            return false;
        }
    };
    /**
     * Code 110 from a refresh item runs the same path as a click refresh.
     */
    protected RecyclerExtDataItem.OnItemEventListener onRefreshItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            if (i == 110) {
                SmartVideoListFragment.this.onRefreshClick();
            }
            return false;
        }
    };
    VideoExtendDialog.VideoExtendUTClickCallback clickCallback = new VideoExtendDialog.VideoExtendUTClickCallback() {
        @Override
        public void onDialogCancelClick() {
            SmartVideoListFragment.this.onUTButtonClick("TinyVideoCellCancelClicked", new String[0]);
        }

        @Override
        public void onDialogShareClick() {
            SmartVideoListFragment.this.onUTButtonClick("TinyVideoCellShareClicked", "categoryId", StringBuilderUtil2.newBuilder("").append(SmartVideoListFragment.this.mCategoryId).toString());
        }

        @Override
        public void onDialogSourceClick() {
            SmartVideoListFragment.this.onUTButtonClick("TinyVideoCellViewSourceClicked", new String[0]);
        }
    };
    /**
     * Retry handler for the bottom loading item. Setting hasMore to true first lets loadMore run
     * again after an error, or after the presenter has decided there is no more data.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((SmartVideoListPresenter) ((CompositePresenter) SmartVideoListFragment.this.presenter).getPresenter(SmartVideoListPresenter.class)).setHasMore(true);
            SmartVideoListFragment.this.onLoadMore();
        }
    };
    /**
     * -1 until the first progress report arrives.
     */
    private int mLastUserPlayProgress = -1;
    /**
     * Posted with a delay by onStateChange and cancelled in onDestroy. Reusing one instance lets
     * removeCallbacks cancel a pending play.
     */
    Runnable playVideoRunnable = new Runnable() {
        @Override
        public void run() {
            SmartVideoListFragment.this.doPlay();
        }
    };

    /**
     * Applies comment and favor updates broadcast under smartVideoCommentNotification. Missing
     * counts read as 0 and a missing favor status reads as false.
     */
    public class UpdateVideoCommentReceiver extends BroadcastReceiver {
        protected UpdateVideoCommentReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("smartVideoCommentNotification".equals(intent.getAction())) {
                String stringExtra = intent.getStringExtra("VideoId");
                int intExtra = intent.getIntExtra("VideoCommentCount", 0);
                String stringExtra2 = intent.getStringExtra("VideoType");
                int intExtra2 = intent.getIntExtra("VideoFavorCount", 0);
                SmartVideoListFragment.this.updateVideoCommentAdapter(stringExtra, stringExtra2, intExtra, intent.getBooleanExtra("VideoFavorStatus", false), intExtra2);
            }
        }
    }

    /**
     * Keeps at most one long-video container, always at position 0. An empty or null list removes
     * the existing container. A non-empty list reuses or creates it, takes it out of its old slot
     * and inserts it at the top.
     */
    private void addRecommendVideoItem(ArrayList<LongVideoKanKanVo> arrayList) {
        if (CollectionUtils.isEmpty(arrayList)) {
            if (this.longVideoExpressContainerItem == null) {
                return;
            }
            // Nothing is removed when the container exists but is no longer in the adapter, for
            // example after a pull-down refresh cleared it.
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.longVideoExpressContainerItem);
            if (indexOfRecycleItem >= 0) {
                this.adapter.removeItemAt(indexOfRecycleItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
                return;
            }
            return;
        }
        if (this.longVideoExpressContainerItem == null) {
            this.longVideoExpressContainerItem = new LongVideoExpressContainer(arrayList, this.onLongVideoItemEventListener);
        } else {
            this.longVideoExpressContainerItem.setData(arrayList);
        }
        int indexOfRecycleItem2 = this.adapter.indexOfRecycleItem(this.longVideoExpressContainerItem);
        if (indexOfRecycleItem2 >= 0) {
            // Removed before the insert so that a refresh never leaves a second copy lower in the
            // list.
            this.adapter.removeItem(this.longVideoExpressContainerItem);
            this.adapter.notifyItemRemoved(indexOfRecycleItem2);
        }
        this.adapter.insertItem(0, this.longVideoExpressContainerItem);
        this.adapter.notifyItemInserted(0);
    }

    /**
     * Needs at least four themes, otherwise it adds nothing and returns false. A negative index
     * appends at the end instead of inserting.
     */
    private boolean addVideoThemeItem(int i, ArrayList<VideoListThemeMo> arrayList) {
        if (CollectionUtils.isEmpty(arrayList) || arrayList.size() < 4) {
            return false;
        }
        SmartVideoThemeContainerItem smartVideoThemeContainerItem = new SmartVideoThemeContainerItem(arrayList, null);
        if (i >= 0) {
            this.adapter.insertItem(i, smartVideoThemeContainerItem);
            return true;
        }
        this.adapter.addItem(smartVideoThemeContainerItem);
        return true;
    }

    /**
     * Plays the first video that is in view after a removal. It starts at the first fully visible
     * row, or at the row after the first visible one when no row is fully visible, and then scans
     * forward to the first PreloadSmartVideoItem.
     */
    private void autoPlayCurrentViewFirstCompletelyVideo() {
        if (breakAutoPlay()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // For example, with rows 5 and 6 partly visible and none fully visible, the scan
            // starts at 6. With only row 5 visible it stays at 5.
            if (findFirstCompletelyVisibleItemPosition < 0) {
                findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int i2 = findFirstCompletelyVisibleItemPosition + 1;
                if (i2 <= findLastVisibleItemPosition) {
                    findFirstCompletelyVisibleItemPosition = i2;
                }
            }
            PreloadSmartVideoItem preloadSmartVideoItem = null;
            while (true) {
                if (findFirstCompletelyVisibleItemPosition >= this.adapter.getItemCount()) {
                    break;
                } else if (this.adapter.getItem(findFirstCompletelyVisibleItemPosition) instanceof PreloadSmartVideoItem) {
                    preloadSmartVideoItem = (PreloadSmartVideoItem) this.adapter.getItem(findFirstCompletelyVisibleItemPosition);
                    break;
                } else {
                    findFirstCompletelyVisibleItemPosition++;
                }
            }
            // Plays only when the item is bound, the tab is visible, the first-item visibility
            // rule passes and autoplay is not blocked.
            if (preloadSmartVideoItem == null || preloadSmartVideoItem.getBoundHolder() == null || !this.isUserVisible || !checkIsFirstItemAndVisible(findFirstCompletelyVisibleItemPosition, preloadSmartVideoItem) || breakAutoPlay()) {
                return;
            }
            VideoTabListPlayManager.getInstance().play(((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).mYoukuVideoController);
        }
    }

    /**
     * Autoplay is blocked when the cached data or the last successful response has manualPlay set.
     * Because cacheData is cleared on success, the last successful response decides in practice.
     */
    private boolean breakAutoPlay() {
        SmartVideoVo smartVideoVo = this.cacheData;
        if (smartVideoVo != null && smartVideoVo.manualPlay) {
            return true;
        }
        SmartVideoVo smartVideoVo2 = this.lastSuccessVO;
        return smartVideoVo2 != null && smartVideoVo2.manualPlay;
    }

    /**
     * Only the adapter's first video item is restricted. Any other position returns true. The
     * first video must be within the last visible position, and either already playing or shown to
     * its full height. For example, a 600 px view whose visible rect bottom is 450 fails.
     */
    private boolean checkIsFirstItemAndVisible(int i, PreloadSmartVideoItem preloadSmartVideoItem) {
        if (i == this.adapter.indexOfItem(PreloadSmartVideoItem.class)) {
            if (i > ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                return false;
            }
            YoukuVideoPlayerView videoView = ((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).mYoukuVideoController.getVideoView();
            if (videoView.isPlaying()) {
                return true;
            }
            Rect rect = new Rect();
            // getLocalVisibleRect returns false when the view is fully off-screen, which also
            // counts as not visible.
            if (videoView.getLocalVisibleRect(rect)) {
                return rect.bottom >= videoView.getHeight();
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing without a show. The want state is toggled by the film-favor presenter, and
     * doFilmFavorStart and doFilmFavorFinish wrap the request with a progress dialog.
     */
    private void doFilmFavorInfo(SmartVideoMo smartVideoMo) {
        if (smartVideoMo != null && smartVideoMo.show != null) {
            ((FilmFavorPresenter) ((CompositePresenter) this.presenter).getPresenter(FilmFavorPresenter.class)).toggleWant(smartVideoMo.show);
        }
    }

    /**
     * Runs the same search as autoPlayCurrentViewFirstCompletelyVideo but does not check
     * isUserVisible. It first consumes the one-shot autoScrollPlay flag, so a play already started
     * by setToNextVideo is not repeated.
     */
    private void doPlay() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        if (this.autoScrollPlay) {
            this.autoScrollPlay = false;
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (findFirstCompletelyVisibleItemPosition < 0) {
                findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int i = findFirstCompletelyVisibleItemPosition + 1;
                if (i <= findLastVisibleItemPosition) {
                    findFirstCompletelyVisibleItemPosition = i;
                }
            }
            PreloadSmartVideoItem preloadSmartVideoItem = null;
            while (true) {
                if (findFirstCompletelyVisibleItemPosition >= this.adapter.getItemCount()) {
                    break;
                } else if (this.adapter.getItem(findFirstCompletelyVisibleItemPosition) instanceof PreloadSmartVideoItem) {
                    preloadSmartVideoItem = (PreloadSmartVideoItem) this.adapter.getItem(findFirstCompletelyVisibleItemPosition);
                    break;
                } else {
                    findFirstCompletelyVisibleItemPosition++;
                }
            }
            if (preloadSmartVideoItem == null || preloadSmartVideoItem.getBoundHolder() == null) {
                return;
            }
            if (!checkIsFirstItemAndVisible(findFirstCompletelyVisibleItemPosition, preloadSmartVideoItem) || breakAutoPlay()) {
                return;
            }
            VideoTabListPlayManager.getInstance().play(((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).mYoukuVideoController);
        }
    }

    /**
     * Logs the enum constant's name with whatever arguments were last stored on it. A null type is
     * ignored.
     */
    private void doUT(SmartVideoUType smartVideoUType) {
        if (smartVideoUType == null) {
            return;
        }
        onUTButtonClick(smartVideoUType.name(), smartVideoUType.getArgs());
    }

    private FeedbackSubmitPresenter findFeedbackSubmitPresenter() {
        return (FeedbackSubmitPresenter) ((CompositePresenter) this.presenter).getPresenter(FeedbackSubmitPresenter.class);
    }

    /**
     * Creates the negative-feedback dialog once and reuses it. On confirm it logs a no-interest
     * click when no reasons are selected, otherwise a confirm click. A true flag submits to the
     * server; a false flag is treated as an immediate local success, which removes the item.
     */
    private NegativeFeedBackDialogHelper getFeedBackPop() {
        if (this.negativeFeedBackPop == null) {
            NegativeFeedBackDialogHelper negativeFeedBackDialogHelper = new NegativeFeedBackDialogHelper(getActivity());
            this.negativeFeedBackPop = negativeFeedBackDialogHelper;
            negativeFeedBackDialogHelper.setOnBtnClickListener(new NegativeFeedBackDialogHelper.IOnBtnClickListener() {
                @Override
                public void onClick(boolean z, FeedbackOverallModel feedbackOverallModel) {
                    if (feedbackOverallModel == null) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(feedbackOverallModel.feedbackItems)) {
                        NegativeFeedbackTracker.trackNegativeFeedbackNoInterestClick(SmartVideoListFragment.this);
                    } else {
                        NegativeFeedbackTracker.trackNegativeFeedbackConfirmClick(SmartVideoListFragment.this);
                    }
                    if (z) {
                        SmartVideoListFragment.this.submitFeedBackInfo(feedbackOverallModel);
                    } else {
                        ArrayList<FeedbackOverallModel> arrayList = new ArrayList<>();
                        arrayList.add(feedbackOverallModel);
                        SmartVideoListFragment.this.showFeedbackSubmitSucess(arrayList);
                    }
                }
            });
        }
        return this.negativeFeedBackPop;
    }

    // Position of the video among the list's video entries; the last position when the id is not found.
    private int getIndex(String str) {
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
        return i;
    }

    /**
     * Requires a show object but navigates with the video's showId, with KEY_SHOWING set to true.
     */
    private void jumpToFilmInfoPage(SmartVideoMo smartVideoMo) {
        if (smartVideoMo != null && smartVideoMo.show != null) {
            Bundle bundle = BundleFactory3.createBooleanBundle("KEY_SHOWING", true);
            bundle.putString("showid", smartVideoMo.showId);
            MovieNavigator.navigate(getBaseActivity(), "showdetail", bundle);
        }
    }

    /**
     * Opens the cinema list for the show's own id and name. Nothing happens when the video has no
     * show.
     */
    private void jumpToFilmSchedulePage(SmartVideoMo smartVideoMo) {
        if (smartVideoMo != null && smartVideoMo.show != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_ID", smartVideoMo.show.id);
            bundle.putString("showname", smartVideoMo.show.showName);
            MovieNavigator.navigate(getBaseActivity(), "cinemalist", bundle);
        }
    }

    /**
     * Opens the film player for the show with an empty video id and logs the click with the show
     * id.
     */
    private void jumpToWatchFilm(SmartVideoMo smartVideoMo) {
        if (smartVideoMo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", smartVideoMo.showId);
            bundle.putString("videoid", "");
            MovieNavigator.navigate(getBaseActivity(), "filmvideo", bundle);
            UtTracker2.click("PlayFilmButtonClick", "show_id", smartVideoMo.showId);
        }
    }

    /**
     * First-load path: marks the indicator as refreshing, posts a visible flag for this category
     * and starts a pull-down refresh, so the first success clears the list.
     */
    private void onInitiatedPageSelected() {
        notifyHomePageListIndicatorRefreshing("0");
        EventBus.getDefault().post(new OptionalFlag(true, Integer.valueOf(this.mCategoryId)));
        onRefresh(true);
    }

    /**
     * Only submits when both the model and the feedback presenter exist. The presenter reports
     * back through onPreFeedbackSubmitExcute and the show-feedback callbacks.
     */
    private void submitFeedBackInfo(FeedbackOverallModel feedbackOverallModel) {
        if (feedbackOverallModel != null && findFeedbackSubmitPresenter() != null) {
            findFeedbackSubmitPresenter().submit(feedbackOverallModel);
        }
    }

    @Override
    protected CustomRecyclerAdapter createAdapter() {
        // PreloadSmartVideoItem is registered as a view type as soon as the adapter is built,
        // before any data arrives.
        CustomRecyclerAdapter customRecyclerAdapter = new CustomRecyclerAdapter(getActivity());
        customRecyclerAdapter.registerViewType(PreloadSmartVideoItem.class);
        return customRecyclerAdapter;
    }

    /**
     * Both progress-dialog callbacks check that the fragment is still attached, because the
     * presenter can answer after the fragment has been detached.
     */
    @Override
    public void doFilmFavorFinish() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void doFilmFavorStart() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    /**
     * Opens the detail page like navigateToSmartVideoDetailPage, but logs FeedContentClick with
     * fifteen key/value pairs. Clearing canReleaseVideoWhenStop marks that the detail page was
     * opened from this list.
     */
    protected void feedContentClick(SmartVideoMo smartVideoMo, Object obj, String str) {
        this.canReleaseVideoWhenStop = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TYPE_FROM", VideoDetailActivity.TypeVideoFrom.FROM_SMART);
        bundle.putString("videoid", smartVideoMo.id);
        bundle.putString("pagecode", String.valueOf(1));
        if (!TextUtils.isEmpty(str)) {
            bundle.putString("reason", str);
        }
        VideoDetailActivity.start(getActivity(), bundle);
        int index = getIndex(smartVideoMo.id) + 1;
        String[] strArr = new String[30];
        strArr[0] = "id";
        strArr[1] = smartVideoMo.id;
        strArr[2] = "vertical_video";
        strArr[3] = smartVideoMo.verticalVideo ? "1" : "0";
        strArr[4] = "traceId";
        strArr[5] = smartVideoMo.local_traceId;
        strArr[6] = "use_on_page_name";
        strArr[7] = StringBuilderUtil2.newBuilder("").append(this.mTabId).toString();
        strArr[8] = "feedId";
        strArr[9] = smartVideoMo.feedId;
        strArr[10] = "type";
        // innerType is sent twice, once as type and once as innerType.
        String str2 = smartVideoMo.innerType;
        strArr[11] = str2;
        strArr[12] = "track_info";
        String str3 = smartVideoMo.trackInfo;
        strArr[13] = str3;
        strArr[14] = "is_real_time_recommend";
        strArr[15] = smartVideoMo.localFieldIsRecommend ? "1" : "0";
        strArr[16] = "innerType";
        strArr[17] = str2;
        strArr[18] = "innerId";
        strArr[19] = smartVideoMo.innerId;
        strArr[20] = "layout";
        strArr[21] = smartVideoMo.layout;
        strArr[22] = "isTop";
        strArr[23] = smartVideoMo.isTop ? "1" : "0";
        strArr[24] = "isAlg";
        strArr[25] = smartVideoMo.publishType;
        strArr[26] = "index";
        // index and position carry the same 1-based value taken from getIndex.
        strArr[27] = StringConcat.join(index, "");
        strArr[28] = "position";
        strArr[29] = StringConcat.join(index, "");
        onUTButtonClick("FeedContentClick", strArr);
    }

    public int getCategoryId() {
        return this.mCategoryId;
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * Page properties carry only the category id, as an Integer.
     */
    @Override
    public Properties getProperties() {
        Properties properties = new Properties();
        properties.put("categoryId", Integer.valueOf(this.mCategoryId));
        return properties;
    }

    /**
     * True as soon as any PreloadSmartVideoItem exists. False when the adapter has not been
     * created yet. Error, empty and visibility handling all branch on it.
     */
    protected boolean hasVideoDataItem() {
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter == null) {
            return false;
        }
        return customRecyclerAdapter.indexOfItem(PreloadSmartVideoItem.class) >= 0;
    }

    /**
     * Scans from the end and matches a video by feedId and by id equal to innerId. Returns -1 for
     * a null model or when nothing matches.
     */
    public int indexOfItemModel(FeedbackOverallModel feedbackOverallModel) {
        if (feedbackOverallModel == null) {
            return -1;
        }
        for (int itemCount = this.adapter.getItemCount() - 1; itemCount >= 0; itemCount--) {
            if (this.adapter.getItem(itemCount).getData() instanceof SmartVideoMo) {
                SmartVideoMo smartVideoMo = (SmartVideoMo) this.adapter.getItem(itemCount).getData();
                if (TextUtils.equals(smartVideoMo.feedId, feedbackOverallModel.feedId) && TextUtils.equals(smartVideoMo.id, feedbackOverallModel.innerId)) {
                    return itemCount;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the bottom loading item with the error text and retry listener, and pads it by the
     * tab container height. It starts the first refresh only if the tab is already visible, and
     * adopts a preloaded recycled view pool.
     */
    @Override
    public void initViewContent(View view, @Nullable Bundle bundle) {
        super.initViewContent(view, bundle);
        LoadingItem loadingItem = new LoadingItem(getString(R.string.exception_item), this.listener);
        this.loadingItem = loadingItem;
        loadingItem.setBottomPadding(getResources().getDimension(R.dimen.tab_container_height));
        if (this.isUserVisible) {
            onInitiatedPageSelected();
        }
        // Posted so it runs after the view is attached. showLoadingView only acts when there are
        // no videos and the tab is visible.
        this.recyclerView.post(() -> showLoadingView(false));
        // Takes the pre-loaded adapter registered for this class. Its view pool is swapped in only
        // when it differs from the current one.
        PreLoadAdapter take = PreLoadAdapter.AdapterRegistry.take(SmartVideoListFragment.class, false);
        if (take != null) {
            RecyclerView.RecycledViewPool recycledPool = take.getRecycledPool();
            if (recycledPool != null && this.recyclerView.getRecycledViewPool() != recycledPool) {
                this.recyclerView.setRecycledViewPool(recycledPool);
            }
        }
    }

    /**
     * Opens the video detail page with the given reason and logs a comment-button click with the
     * video id and category. canReleaseVideoWhenStop is cleared here as in feedContentClick.
     */
    protected void navigateToSmartVideoDetailPage(SmartVideoMo smartVideoMo, Object obj, String str) {
        this.canReleaseVideoWhenStop = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TYPE_FROM", VideoDetailActivity.TypeVideoFrom.FROM_SMART);
        bundle.putString("videoid", smartVideoMo.id);
        bundle.putString("pagecode", String.valueOf(1));
        if (!TextUtils.isEmpty(str)) {
            bundle.putString("reason", str);
        }
        VideoDetailActivity.start(getActivity(), bundle);
        String[] strArr = new String[4];
        strArr[0] = "id";
        strArr[1] = smartVideoMo.id;
        strArr[2] = "categoryId";
        strArr[3] = StringBuilderUtil2.newBuilder("").append(this.mCategoryId).toString();
        onUTButtonClick("TinyVideoCellCommentButtonClicked", strArr);
    }

    /**
     * Every video item is flagged for rebinding before a full notify, so bound players are rebuilt
     * for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        List<PreloadSmartVideoItem> itemsOfType = this.adapter.getItemsOfType(PreloadSmartVideoItem.class);
        if (!CollectionUtils.isEmpty(itemsOfType)) {
            for (PreloadSmartVideoItem preloadSmartVideoItem : itemsOfType) {
                preloadSmartVideoItem.setNeedsRebind(true);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Registers three local receivers, EventBus and the default favorite listener. onDestroy
     * undoes each one, so adding a registration here needs a matching removal there. It also sets
     * the page feed type to 3.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter intentFilter = new IntentFilter("smartVideoCommentNotification");
        this.broadCastReceiver = new UpdateVideoCommentReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.broadCastReceiver, intentFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.loginReceiver, new IntentFilter("ACTION_LOGIN"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.mediaFavorChangeReceiver, new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));
        EventBus.getDefault().register(this);
        this.mHandler = new FragmentHandlerCallback();
        FavoriteManager.getInstance().registerDefault(this);
        this.mCurrentPageFeedType = 3;
        this.mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * When a content view was kept, by setLayout or by a previous onDestroy, it is wrapped again
     * instead of inflating a new one. This path runs initViewContent and notifies the presenter
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.contentView;
        if (view != null) {
            this.layoutView = this.stateHelper.wrapContentView(view);
            initViewContent(this.stateHelper.getStateView("CoreState"), bundle);
            this.presenter.onViewContentInited();
            return this.layoutView;
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Cancels a pending delayed play, undoes the registrations from onCreate and detaches the
     * header listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacks(this.playVideoRunnable);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.broadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.mediaFavorChangeReceiver);
        EventBus.getDefault().unregister(this);
        FavoriteManager.getInstance().unRegisterDefault(this);
        MyHeaderBehavior myHeaderBehavior = this.behavior;
        if (myHeaderBehavior != null) {
            myHeaderBehavior.removeNestScrollListener(this);
        }
        // Detaches the recycler content from its parent and hands it to videoViewMuti. It is also
        // kept in contentView, which onCreateView reuses.
        View view = this.layoutView;
        if (view != null) {
            View findViewById = view.findViewById(R.id.mo_recyclerview_fragment_content);
            this.contentView = findViewById;
            if (findViewById != null && this.videoViewMuti != null && findViewById.getParent() != null) {
                ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
                this.videoViewMuti.addVideoView(this.contentView);
            }
        }
    }

    /**
     * A failed request (false) drops the id from the history so it can be asked for again. A
     * success inserts the recommendation right after its source, but only if the source is the
     * video last reported playing.
     */
    @Override
    public void onDynamicRecommendVideoReceived(boolean z, SmartVideoMo smartVideoMo, final SmartVideoMo smartVideoMo2) {
        if (!z && smartVideoMo != null) {
            this.mDynamicRecommendVideoHistory.remove(smartVideoMo.id);
            return;
        }
        if (smartVideoMo != null) {
            SmartVideoMo smartVideoMo3 = this.mLastUserPlayMo;
            if (smartVideoMo3 != null && smartVideoMo2 != null && TextUtils.equals(smartVideoMo.id, smartVideoMo3.id)) {
                // Inserts only when more than 2000 remain. duration is scaled by 1000 to match the
                // progress units. For example, duration 15 and progress 12000 leave 3000 and the
                // item is inserted; progress 13500 leaves 1500 and it is skipped.
                if (smartVideoMo.duration * 1000 - this.mLastUserPlayProgress > 2000) {
                    int indexOfData = this.adapter.indexOfData(smartVideoMo);
                    if (indexOfData >= 0) {
                        // A fade-in with a 500 ms add duration is used just for this insert, and
                        // the default animator is restored right after.
                        this.recyclerView.setItemAnimator(new FadeInAnimator());
                        this.recyclerView.getItemAnimator().setAddDuration(500L);
                        // Marks the item as a real-time recommendation, which the tracking events
                        // report as is_real_time_recommend 1.
                        smartVideoMo2.localFieldIsRecommend = true;
                        PreloadSmartVideoItem preloadSmartVideoItem = new PreloadSmartVideoItem(smartVideoMo2, this.onVideoItemEventListener, this.mCategoryId, 0);
                        preloadSmartVideoItem.setUserPlayDurationListener(this);
                        preloadSmartVideoItem.setPlayReportListener(this);
                        this.adapter.insertItemAt(indexOfData + 1, preloadSmartVideoItem, true);
                        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        this.recyclerView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onEventListener(String str, View view) {
        onRefreshClick();
    }

    // This handler always throws.
    public void onEventMainThread(VideoListNotifyEvent videoListNotifyEvent) {
        Objects.requireNonNull(videoListNotifyEvent);
        throw null;
    }

    @Override
    public void onFavoriteChange(String str, boolean z, Integer num, int i) {
        updateFavorStatue(str, z, num, i);
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        EventBus.getDefault().post(new OptionalFlag(!z, Integer.valueOf(this.mCategoryId)));
    }

    /**
     * The presenter's loadMore result tells whether a request started. Only then is the bottom
     * loading item switched to its loading look, and only if it is still in the adapter.
     */
    @Override
    public boolean onLoadMore() {
        if (((SmartVideoListPresenter) ((CompositePresenter) this.presenter).getPresenter(SmartVideoListPresenter.class)).loadMore()) {
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                this.loadingItem.showLoading();
                this.adapter.notifyItemChanged(indexOfRecycleItem);
            }
            return true;
        }
        return false;
    }

    /**
     * While this tab is visible, each nested pre-scroll from the header lets the play manager
     * check the list's visibility.
     */
    @Override
    public void onNestedPreScroll(int i, int i2, int i3) {
        if (this.isUserVisible) {
            VideoTabListPlayManager.getInstance().checkRecyclerViewVisibility(this.recyclerView);
        }
    }

    /**
     * Logs the size of the most recent successful response's list, not the total shown. Nothing is
     * logged before the first success.
     */
    @Override
    public void onPause() {
        SmartVideoVo smartVideoVo = this.lastSuccessVO;
        if (smartVideoVo != null && smartVideoVo.tinyVideoList != null) {
            SmartVideoUType smartVideoUType = SmartVideoUType.SmartVideoCount;
            smartVideoUType.setArgs(new String[]{"count", "" + this.lastSuccessVO.tinyVideoList.size()});
            doUT(smartVideoUType);
        }
        super.onPause();
    }

    /**
     * Puts the dialog into load state 1 while a submit is in flight, but only if it is showing.
     */
    @Override
    public void onPreFeedbackSubmitExcute() {
        NegativeFeedBackDialogHelper negativeFeedBackDialogHelper = this.negativeFeedBackPop;
        if (negativeFeedBackDialogHelper != null && negativeFeedBackDialogHelper.isShowing()) {
            this.negativeFeedBackPop.setLoadState(1);
        }
    }

    /**
     * Chooses the request type: a pending click refresh wins and is consumed, then pull-down
     * (which also arms the adapter clear), otherwise pull-up. Always returns false.
     */
    @Override
    public boolean onRefresh(boolean z) {
        if (this.isClickRefresh) {
            ((SmartVideoListPresenter) ((CompositePresenter) this.presenter).getPresenter(SmartVideoListPresenter.class)).requestData(TYPE_CLICK_REFRESH);
            this.isClickRefresh = false;
        } else if (z) {
            this.isPullDownRefresh = true;
            ((SmartVideoListPresenter) ((CompositePresenter) this.presenter).getPresenter(SmartVideoListPresenter.class)).requestData(TYPE_PULL_DOWN_REFRESH);
        } else {
            ((SmartVideoListPresenter) ((CompositePresenter) this.presenter).getPresenter(SmartVideoListPresenter.class)).requestData(TYPE_PULL_UP_REFRESH);
        }
        return false;
    }

    @Override
    public void onRefreshClick() {
        // Jumping to item 3 first keeps the smooth scroll to the top short, however far down the
        // list was.
        if (this.adapter.getItemCount() > 3) {
            this.recyclerView.scrollToPosition(3);
        }
        // The flag makes the onRefresh(false) call below send a click-refresh request instead of a
        // pull-up one. Its results are inserted at the top without clearing the list.
        this.isClickRefresh = true;
        this.recyclerView.smoothScrollToPosition(0);
        onRefresh(false);
    }

    @Override
    public void onRefreshPageFromParent(int i, String str) {
        onRefresh(true);
    }

    /**
     * The index is 1-based among video entries. A value of 0 means the list holds no videos, and
     * then nothing is reported. The city code comes from the current region.
     */
    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        if (reportPlayMo == null) {
            return;
        }
        reportPlayMo.videoType = smartVideoMo.videoType;
        reportPlayMo.videoIndex = getIndex(reportPlayMo.videoId) + 1;
        if (reportPlayMo.videoIndex <= 0) {
            return;
        }
        reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;
        ((VideoReportPresenter) ((CompositePresenter) this.presenter).getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo smartVideoMo) {
        if (videoReportData == null) {
            return;
        }
        // The index is 1-based, the page name is fixed at "0" and the sub-page is the category id.
        videoReportData.videoIndex = "" + (getIndex(videoReportData.videoId) + 1);
        videoReportData.pageName = "0";
        videoReportData.subPage = "" + getCategoryId();
        // The tab id is wrapped between the "{use_on_page_name#" prefix and a closing brace.
        videoReportData.extendsParams = StringBuilderUtil3.appendAndBuild(StringBuilderUtil2.newBuilder("{use_on_page_name#"), this.mTabId, "}");
        videoReportData.spmUrl = querySavedPageProperty("spm");
        videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
        ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.canReleaseVideoWhenStop = true;
    }

    @Override
    public void onShowMediaFavorToast(int i, boolean z, boolean z2, MediaMo mediaMo, String str) {
        FavorStatusHelper.showFavorToast(z, i, z2, mediaMo, str);
    }

    /**
     * Pre-downloads up to two videos that follow the one starting now. It scans at most five rows
     * from the first visible one and collects the preload urls of video items that come after the
     * current id.
     */
    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        if (smartVideoMo == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        ArrayList<String> arrayList = new ArrayList<>();
        // Needs at least one row after the first visible one. For example, with first visible 10,
        // current video 11, a non-video at 12 and videos at 13 and 14, the urls for 13 and 14 are
        // sent.
        if (findFirstVisibleItemPosition >= 0 && findFirstVisibleItemPosition + 1 < this.adapter.getItemCount()) {
            boolean z = false;
            for (int i2 = findFirstVisibleItemPosition; i2 < findFirstVisibleItemPosition + 5 && i2 <= this.adapter.getItemCount(); i2++) {
                RecyclerDataItem item = this.adapter.getItem(i2);
                if (item instanceof PreloadSmartVideoItem && item.getData() instanceof SmartVideoMo && !TextUtils.isEmpty(((SmartVideoMo) item.getData()).id)) {
                    if (((SmartVideoMo) item.getData()).id.equals(smartVideoMo.id)) {
                        z = true;
                    } else if (z) {
                        String preloadUrl = VideoConfigCache.getInstance().getPreloadUrl((SmartVideoMo) item.getData());
                        if (!TextUtils.isEmpty(preloadUrl)) {
                            arrayList.add(preloadUrl);
                            if (arrayList.size() >= 2) {
                                break;
                            }
                        }
                    }
                }
            }
            // Called even when no url was found, in which case the list is empty.
            VideoPreloadManager.getInstance().preDownload(arrayList);
        }
    }

    @Override
    public void onStateChange(int i) {
        // On state 0, any pending play is cancelled and a new one is scheduled 200 ms later, so
        // quick repeated callbacks start only one play.
        if (i == 0) {
            this.mHandler.removeCallbacks(this.playVideoRunnable);
            this.mHandler.postDelayed(this.playVideoRunnable, 200L);
        }
    }

    /**
     * Resets the negative-feedback dialog if it is still showing when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        NegativeFeedBackDialogHelper negativeFeedBackDialogHelper = this.negativeFeedBackPop;
        if (negativeFeedBackDialogHelper != null && negativeFeedBackDialogHelper.isShowing()) {
            this.negativeFeedBackPop.reset();
        }
    }

    @Override
    public void onUT(IVideoUType iVideoUType) {
        if (iVideoUType == null) {
            return;
        }
        onUTButtonClick(iVideoUType.getName(), iVideoUType.getArgs());
    }

    @Override
    public void onUpdateMediaFavorStatus(boolean z, boolean z2, MediaMo mediaMo) {
        FavorStatusHelper.updateFavorStatus(this.adapter, z2, mediaMo);
    }

    /**
     * Keeps the latest progress for onDynamicRecommendVideoReceived. When PlayCheckHelper allows
     * it, a recommendation is requested and the id is stored, so the same video does not request
     * again unless the request fails.
     */
    @Override
    public void onUserPlayDurationUpdate(SmartVideoMo smartVideoMo, int i, int i2) {
        if (smartVideoMo == null) {
            return;
        }
        this.mLastUserPlayMo = smartVideoMo;
        this.mLastUserPlayProgress = i2;
        if (PlayCheckHelper.canPrefetch(smartVideoMo, this.mDynamicRecommendVideoHistory, i, i2)) {
            ((SmartVideoListPresenter) ((CompositePresenter) this.presenter).getPresenter(SmartVideoListPresenter.class)).requestDynamicRecommend(smartVideoMo);
            this.mDynamicRecommendVideoHistory.add(smartVideoMo.id);
        }
    }

    /**
     * Cancels the current play, jumps to the top and schedules a check 200 ms later for the first
     * video item only. The delay gives the scroll time to lay out and bind the holder. It plays
     * only if the item is bound, fully in view and autoplay is not blocked.
     */
    public void playFirstVideo() {
        VideoTabListPlayManager.getInstance().cancelCurrentActivation(true);
        this.recyclerView.scrollToPosition(0);
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (this.adapter.getItem(i) instanceof PreloadSmartVideoItem) {
                final PreloadSmartVideoItem preloadSmartVideoItem = (PreloadSmartVideoItem) this.adapter.getItem(i);
                final int i2 = i;
                this.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (preloadSmartVideoItem != null && preloadSmartVideoItem.getBoundHolder() != null && SmartVideoListFragment.this.checkIsFirstItemAndVisible(i2, preloadSmartVideoItem) && !SmartVideoListFragment.this.breakAutoPlay()) {
                            VideoTabListPlayManager.getInstance().play(((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).mYoukuVideoController);
                        }
                    }
                }, 200L);
                return;
            }
        }
    }

    /**
     * Scrolls to the top when the list exists and always cancels the current play.
     */
    @Override
    public void recyclerScrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        VideoTabListPlayManager.getInstance().cancelCurrentActivation(true);
    }

    /**
     * Removes only a video item. Its bound player is cancelled first so the removed row does not
     * keep playing, and then the next visible video is autoplayed.
     */
    public void removeFeedItemByModel(FeedbackOverallModel feedbackOverallModel) {
        int indexOfItemModel = indexOfItemModel(feedbackOverallModel);
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter != null && indexOfItemModel >= 0) {
            RecyclerDataItem item = customRecyclerAdapter.getItem(indexOfItemModel);
            if (item != null && (item instanceof PreloadSmartVideoItem)) {
                PreloadSmartVideoItem preloadSmartVideoItem = (PreloadSmartVideoItem) item;
                if (preloadSmartVideoItem.getBoundHolder() != null) {
                    VideoTabListPlayManager.getInstance().cancelActivation(((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).mYoukuVideoController, true);
                }
                this.adapter.removeItemAt(indexOfItemModel, true);
                autoPlayCurrentViewFirstCompletelyVideo();
            }
        }
    }

    /**
     * Removes the loading item only when it is actually in the adapter, and notifies its old
     * position.
     */
    @Override
    protected void removeLoadingItem() {
        LoadingItem loadingItem;
        int indexOfRecycleItem;
        if (this.loadingItem == null || this.adapter == null || (indexOfRecycleItem = this.adapter.indexOfRecycleItem((loadingItem = this.loadingItem))) < 0) {
            return;
        }
        this.adapter.removeItem(loadingItem);
        this.adapter.notifyItemRemoved(indexOfRecycleItem);
    }

    @Override
    public void requestCategoryTabRefresh() {
        EventBus.getDefault().post(new CategoryTabRefreshEvent());
    }

    /**
     * Empty strings leave the stored ids unchanged. The parsed longs are cast to int.
     * createPresenter uses the category id, so this must be called before the presenter is created
     * for requests to use it.
     */
    public void setCategoryMo(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            this.mCategoryId = (int) CollectionUtils.parseLong(str, Integer.MAX_VALUE);
        }
        if (!TextUtils.isEmpty(str2)) {
            this.mTabId = (int) CollectionUtils.parseLong(str2, Integer.MAX_VALUE);
        }
    }

    /**
     * Subscribes to both nested-scroll change and scroll-state callbacks of the header behavior.
     */
    @Override
    public void setHeadBehavior(MyHeaderBehavior myHeaderBehavior) {
        super.setHeadBehavior(myHeaderBehavior);
        if (myHeaderBehavior != null) {
            myHeaderBehavior.addNestScrollListener(this);
            myHeaderBehavior.addScrollStateListener(this);
        }
    }

    /**
     * Stores a prebuilt view that onCreateView wraps instead of inflating.
     */
    public void setLayout(View view) {
        this.contentView = view;
    }

    /**
     * Loads more only while scrolling down, and only when the last visible row is within
     * getPreLoadPosition (3) of the end. For example, with 20 rows and last visible 17: 17 >= 20 -
     * 3, so loading starts if canLoadMore allows it.
     */
    @Override
    protected void setLoadMoreListener() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int i) {
                super.onScrollStateChanged(recyclerView2, i);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView2, int i, int i2) {
                super.onScrolled(recyclerView2, i, i2);
                int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView2.getLayoutManager()).findLastVisibleItemPosition();
                if (findLastVisibleItemPosition < SmartVideoListFragment.this.getPreLoadPosition()) {
                    return;
                }
                if (i2 > 0 && findLastVisibleItemPosition >= recyclerView2.getAdapter().getItemCount() - SmartVideoListFragment.this.getPreLoadPosition() && SmartVideoListFragment.this.canLoadMore) {
                    SmartVideoListFragment.this.onLoadMore();
                }
            }
        });
    }

    /**
     * Advances to the next video after the given one ends. This happens only on Wi-Fi, with
     * autoplay allowed, while the finished video is still visible, and never when a theme
     * container follows it directly.
     */
    public void setToNextVideo(SmartVideoMo smartVideoMo) {
        int i;
        if (breakAutoPlay()) {
            return;
        }
        if (!NetWorkHelper.isWifi()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            while (true) {
                if (findFirstVisibleItemPosition > linearLayoutManager.findLastVisibleItemPosition()) {
                    findFirstVisibleItemPosition = -1;
                    break;
                } else if ((this.adapter.getItem(findFirstVisibleItemPosition) instanceof PreloadSmartVideoItem) && TextUtils.equals(smartVideoMo.id, ((SmartVideoMo) ((PreloadSmartVideoItem) this.adapter.getItem(findFirstVisibleItemPosition)).getData()).id)) {
                    break;
                } else {
                    findFirstVisibleItemPosition++;
                }
            }
            if (findFirstVisibleItemPosition < 0 || (i = findFirstVisibleItemPosition + 1) >= this.adapter.getItemCount()) {
                return;
            }
            if (this.adapter.getItem(i) instanceof SmartVideoThemeContainerItem) {
                return;
            }
            int itemCount = this.adapter.getItemCount();
            while (true) {
                if (i >= itemCount) {
                    i = -1;
                    break;
                } else if (this.adapter.getItem(i) instanceof PreloadSmartVideoItem) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                return;
            }
            // Scroll distance is the sum of measured heights from the finished video up to the
            // next video. For example, 700 px plus a 300 px row gives 1000. Rows with no view
            // contribute nothing.
            int i2 = 0;
            for (int i3 = findFirstVisibleItemPosition; i3 < i; i3++) {
                View findViewByPosition = linearLayoutManager.findViewByPosition(i3);
                if (findViewByPosition != null) {
                    i2 += findViewByPosition.getMeasuredHeight();
                }
            }
            this.recyclerView.smoothScrollBy(0, i2);
            NegativeFeedBackDialogHelper negativeFeedBackDialogHelper = this.negativeFeedBackPop;
            if (negativeFeedBackDialogHelper != null && negativeFeedBackDialogHelper.isShowing()) {
                this.negativeFeedBackPop.reset();
            }
            if (this.isUserVisible) {
                // Set before the direct play so the delayed doPlay that follows the scroll skips
                // itself.
                this.autoScrollPlay = true;
                PreloadSmartVideoItem preloadSmartVideoItem = (PreloadSmartVideoItem) this.adapter.getItem(i);
                if (preloadSmartVideoItem == null || preloadSmartVideoItem.getBoundHolder() == null) {
                    return;
                }
                VideoTabListPlayManager.getInstance().play(((PreloadSmartVideoItem.ViewHolder) preloadSmartVideoItem.getBoundHolder()).mYoukuVideoController);
            }
        }
    }

    /**
     * Any call while data is missing starts a refresh, whatever the visibility. Hiding cancels
     * playback and posts a hidden flag. Showing with data plays after 500 ms and posts a visible
     * flag. Showing without data adopts the preloaded view pool.
     */
    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        this.isUserVisible = z;
        if (this.presenter != null && this.adapter != null && !hasVideoDataItem()) {
            onInitiatedPageSelected();
        }
        if (!z) {
            VideoTabListPlayManager.getInstance().cancelCurrentActivation(true);
            EventBus.getDefault().post(new OptionalFlag(false, Integer.valueOf(this.mCategoryId)));
        } else {
            if (this.presenter != null && this.adapter != null && hasVideoDataItem()) {
                this.recyclerView.postDelayed(() -> doPlay(), 500L);
                EventBus.getDefault().post(new OptionalFlag(true, Integer.valueOf(this.mCategoryId)));
            }
            if (this.adapter != null && this.recyclerView != null && !hasVideoDataItem()) {
                PreLoadAdapter take = PreLoadAdapter.AdapterRegistry.take(SmartVideoListFragment.class, false);
                if (take != null) {
                    RecyclerView.RecycledViewPool recycledPool = take.getRecycledPool();
                    if (recycledPool != null && this.recyclerView.getRecycledViewPool() != recycledPool) {
                        this.recyclerView.setRecycledViewPool(recycledPool);
                    }
                }
            }
        }
    }

    public void setVideoViewMuti(FragmentViewMuti fragmentViewMuti) {
        this.videoViewMuti = fragmentViewMuti;
    }

    @Override
    public void showAddFavorError(boolean z, int i, int i2, String str) {
        showError(z, i, i2, str);
    }

    @Override
    public void showError(String str, int i, int i2, String str2) {
        // A failed pull-up with videos on screen adds an error row at the bottom. Error code
        // 280001 adds a maintenance item and removes every row above it.
        if (TextUtils.equals(str, TYPE_PULL_UP_REFRESH) && hasVideoDataItem()) {
            addLoadingErrorItem();
            removeMaintenanceItem();
            if (i2 == 280001) {
                addMaintenanceItem(str2, "CoreState");
                // Counts down from the row just above the maintenance item to 0, so every earlier
                // row is removed. When there is no such item the start is -2 and nothing happens.
                for (int i3 = this.adapter.indexOfItem(FeedMaintenanceItem.class) - 1; i3 >= 0; i3--) {
                    this.adapter.removeItemAt(i3, true);
                }
            }
        } else if (i == 2) {
            addMaintenanceItem("FeedInfoNetErrorState");
        } else if (i2 == 280001) {
            addMaintenanceItem(str2, "CoreState");
        } else {
            addMaintenanceItem("FeedInfoCommonErrorState");
        }
        notifyHomePageListIndicatorRefreshOver("0", false);
    }

    @Override
    public void showFeedbackSubmitFail(List<FeedbackOverallModel> list, String str) {
        // Shows a failure toast and, if the dialog is open, closes it when it shows the first
        // model in the list.
        ToastHelper2.showToast(0, getString(R.string.feedback_submit_response_fail), false);
        FeedbackOverallModel feedbackOverallModel = null;
        if (list != null) {
            feedbackOverallModel = list.get(0);
        }
        if (feedbackOverallModel == null) {
            return;
        }
        NegativeFeedBackDialogHelper negativeFeedBackDialogHelper = this.negativeFeedBackPop;
        if (negativeFeedBackDialogHelper != null && negativeFeedBackDialogHelper.isShowing()) {
            this.negativeFeedBackPop.dismissIfMatches(feedbackOverallModel);
        }
    }

    @Override
    public void showFeedbackSubmitSucess(List<FeedbackOverallModel> list) {
        // Shows the success toast. Only the first model of a non-empty list closes a matching open
        // dialog and has its video row removed.
        ToastHelper2.showToast(0, getString(R.string.feedback_submit_response_success), false);
        if (list != null && list.size() > 0) {
            FeedbackOverallModel feedbackOverallModel = list.get(0);
            NegativeFeedBackDialogHelper negativeFeedBackDialogHelper = this.negativeFeedBackPop;
            if (negativeFeedBackDialogHelper != null && negativeFeedBackDialogHelper.isShowing()) {
                this.negativeFeedBackPop.dismissIfMatches(feedbackOverallModel);
            }
            removeFeedItemByModel(feedbackOverallModel);
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        // Ignores its argument. The loading state is shown only on an empty, visible tab.
        if (!hasVideoDataItem() && this.isUserVisible) {
            this.stateHelper.showState("CoreState");
            addMaintenanceItem("LoadingState");
        }
    }

    @Override
    public void showVideoList(SmartVideoVo smartVideoVo, String str) {
        if (smartVideoVo != null && !CollectionUtils.isEmpty(smartVideoVo.tinyVideoList)) {
            // A pending pull-down refresh replaces the list: the adapter is cleared before the new
            // rows go in.
            if (this.isPullDownRefresh) {
                this.adapter.clearItems();
                this.adapter.notifyDataSetChanged();
                this.isPullDownRefresh = false;
            }
            if (TextUtils.equals(str, TYPE_PULL_DOWN_REFRESH)) {
                MARK_TIME_PULL_DOWN_REFRESH = TimeSyncer.currentServerTime();
            }
            this.lastSuccessVO = smartVideoVo;
            // The play manager's enabled flag takes manualPlay from each successful response.
            VideoTabListPlayManager.getInstance().enabled = smartVideoVo.manualPlay;
            this.cacheData = null;
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                this.adapter.removeItem(this.loadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
            }
            int i2 = 0;
            // Pull-up appends. The loop runs one step past the last video so that a card index
            // equal to the list size puts the card after the last video.
            if (TextUtils.equals(str, TYPE_PULL_UP_REFRESH)) {
                int i3 = 0;
                while (i3 <= smartVideoVo.tinyVideoList.size()) {
                    if (i3 == smartVideoVo.verticalVideoListCardIndex.intValue() && !CollectionUtils.isEmpty(smartVideoVo.verticalVideoListCard)) {
                        this.adapter.addItem(new PortraitVideoRecommendItem(smartVideoVo.verticalVideoListCard, this.onVideoItemEventListener, this.recyclerView));
                        i2++;
                    }
                    if (i3 < smartVideoVo.tinyVideoList.size()) {
                        SmartVideoMo smartVideoMo = smartVideoVo.tinyVideoList.get(i3);
                        PreloadSmartVideoItem preloadSmartVideoItem = new PreloadSmartVideoItem(smartVideoMo, this.onVideoItemEventListener, this.mCategoryId, 0);
                        preloadSmartVideoItem.setUserPlayDurationListener(this);
                        preloadSmartVideoItem.setPlayReportListener(this);
                        this.adapter.addItem(preloadSmartVideoItem);
                    }
                    i3++;
                }
                CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
                // Notifies exactly the appended rows. For example, 10 rows before, 5 videos and 1
                // card give 16 rows, so the range starts at 10 with a count of 6.
                customRecyclerAdapter.notifyItemRangeInserted(customRecyclerAdapter.getItemCount() - smartVideoVo.tinyVideoList.size() - 0 - i2, smartVideoVo.tinyVideoList.size() + 0 + i2);
                addEmptyRecommendItem();
            } else {
                // Other types prepend. The loop walks backwards and inserts at 0, so the order is
                // kept and the card lands just before the video at its index. For example, videos
                // A, B, C with card index 1 become A, card, B, C.
                for (int size = smartVideoVo.tinyVideoList.size(); size >= 0; size--) {
                    if (size < smartVideoVo.tinyVideoList.size()) {
                        PreloadSmartVideoItem preloadSmartVideoItem2 = new PreloadSmartVideoItem(smartVideoVo.tinyVideoList.get(size), this.onVideoItemEventListener, this.mCategoryId, 0);
                        preloadSmartVideoItem2.setUserPlayDurationListener(this);
                        preloadSmartVideoItem2.setPlayReportListener(this);
                        this.adapter.insertItem(0, preloadSmartVideoItem2);
                    }
                    if (size == smartVideoVo.verticalVideoListCardIndex.intValue() && !CollectionUtils.isEmpty(smartVideoVo.verticalVideoListCard)) {
                        this.adapter.insertItem(0, new PortraitVideoRecommendItem(smartVideoVo.verticalVideoListCard, this.onVideoItemEventListener, this.recyclerView));
                        i2++;
                    }
                }
                CustomRecyclerAdapter customRecyclerAdapter2 = this.adapter;
                // The count also covers SmartVideoRemindItem rows, then the long-video container
                // is put on top.
                customRecyclerAdapter2.notifyItemRangeInserted(0, customRecyclerAdapter2.getCount(SmartVideoRemindItem.class) + smartVideoVo.tinyVideoList.size() + 0 + i2);
                addRecommendVideoItem(smartVideoVo.longVideoList);
                addEmptyRecommendItem();
            }
            // The loading item is re-added at the very bottom with its error text and loading
            // flag, ready for the next page.
            this.loadingItem.setDescription(getString(R.string.exception_item));
            this.loadingItem.setLoading(true);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter customRecyclerAdapter3 = this.adapter;
            customRecyclerAdapter3.notifyItemInserted(customRecyclerAdapter3.getItemCount() - 1);
            // Only refreshes jump to the top and start the first video. Appended pages leave the
            // scroll position alone.
            if (!TextUtils.equals(str, TYPE_PULL_UP_REFRESH)) {
                playFirstVideo();
                this.recyclerView.scrollToPosition(0);
            }
            this.recyclerView.requestLayout();
            notifyHomePageListIndicatorRefreshOver("0", false);
            notifyHomePageListShowTip(smartVideoVo.tinyVideoList.size());
            return;
        }
        showVideoResponseEmpty(str);
    }

    @Override
    public void showVideoResponseEmpty(String str) {
        // Logs the empty response, whether any videos were already listed, the request type and
        // the tab id, or "" without a tab.
        String[] strArr = new String[6];
        strArr[0] = "isListEmpty";
        strArr[1] = hasVideoDataItem() ? "1" : "0";
        strArr[2] = "refreshType";
        strArr[3] = str;
        strArr[4] = "use_on_page_name";
        FeedPositionTab feedPositionTab = this.tabMo;
        strArr[5] = feedPositionTab != null ? feedPositionTab.id : "";
        onUTButtonClick("FeedsResponseEmpty", strArr);
        // For an empty pull-up, the loading row becomes a final non-loading message. When it
        // already sits last it is only updated, otherwise it is moved to the end.
        if (TextUtils.equals(str, TYPE_PULL_UP_REFRESH) && hasVideoDataItem()) {
            removeMaintenanceItem();
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                if (indexOfRecycleItem != this.adapter.getItemCount() - 1) {
                    this.adapter.removeItem(this.loadingItem);
                    this.adapter.notifyItemRemoved(indexOfRecycleItem);
                } else {
                    this.loadingItem.setDescription("都被你看光啦，过会儿再来吧~");
                    this.loadingItem.setLoading(false);
                    this.adapter.notifyItemChanged(indexOfRecycleItem);
                    return;
                }
            }
            this.loadingItem.setDescription("都被你看光啦，过会儿再来吧~");
            this.loadingItem.setLoading(false);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            customRecyclerAdapter.notifyItemInserted(customRecyclerAdapter.getItemCount() - 1);
        } else if (hasVideoDataItem()) {
            removeMaintenanceItem();
            ToastHelper2.showToast(0, "都被你看光啦，过会儿再来吧~", false);
            int indexOfRecycleItem2 = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem2 >= 0) {
                this.adapter.removeItem(this.loadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem2);
            }
            this.loadingItem.setDescription("都被你看光啦，过会儿再来吧~");
            this.loadingItem.setLoading(false);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter customRecyclerAdapter2 = this.adapter;
            customRecyclerAdapter2.notifyItemInserted(customRecyclerAdapter2.getItemCount() - 1);
        } else {
            addMaintenanceItem("FeedInfoEmptyState");
        }
        // Any SmartVideoRemindItem is removed on every empty response.
        int indexOfItem = this.adapter.indexOfItem(SmartVideoRemindItem.class);
        if (indexOfItem >= 0) {
            this.adapter.removeItemAt(indexOfItem);
            this.adapter.notifyItemRemoved(indexOfItem);
        }
        notifyHomePageListIndicatorRefreshOver("0", false);
    }

    @Override
    public void showWantedTip(boolean z, ShowResultIndexMo showResultIndexMo, String str) {
        // The tip helper is created once and used only while the activity is alive.
        if (UiUtils.isContextAlive(getBaseActivity())) {
            if (this.wantedTipUtil == null) {
                this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            this.wantedTipUtil.showWantedTipDefault(z, showResultIndexMo, str);
        }
    }

    /**
     * Syncs want state on every video whose showId matches. A row changes only when the status
     * differs or an explicit count is given.
     */
    public void updateAllShowMoWantStatus(String str, boolean z, Integer num, int i) {
        int itemCount = this.adapter.getItemCount();
        for (int i2 = 0; i2 <= itemCount; i2++) {
            if (this.adapter.getItem(i2) instanceof PreloadSmartVideoItem) {
                PreloadSmartVideoItem preloadSmartVideoItem = (PreloadSmartVideoItem) this.adapter.getItem(i2);
                if (((SmartVideoMo) preloadSmartVideoItem.getData()).show != null && TextUtils.equals(str, ((SmartVideoMo) preloadSmartVideoItem.getData()).showId)) {
                    int userShowStatus = ((SmartVideoMo) preloadSmartVideoItem.getData()).show.getUserShowStatus();
                    if (i != userShowStatus || num != null) {
                        ((SmartVideoMo) preloadSmartVideoItem.getData()).show.userShowStatus = i;
                        // With no count, or a negative one, the count is adjusted by one: status 1
                        // adds and 0 subtracts, unless the old status was 2. For example, 0 to 1
                        // with wantCount 10 gives 11.
                        if (num == null || num.intValue() < 0) {
                            if (userShowStatus != 2) {
                                if (i == 1) {
                                    ((SmartVideoMo) preloadSmartVideoItem.getData()).show.wantCount++;
                                } else if (i == 0) {
                                    ((SmartVideoMo) preloadSmartVideoItem.getData()).show.wantCount--;
                                }
                            }
                        } else {
                            ((SmartVideoMo) preloadSmartVideoItem.getData()).show.wantCount = num;
                        }
                        // The favor count mirrors the want count only when it was already
                        // non-null.
                        if (((SmartVideoMo) preloadSmartVideoItem.getData()).show.scoreAndFavor != null && ((SmartVideoMo) preloadSmartVideoItem.getData()).show.scoreAndFavor.favorCount != null) {
                            ((SmartVideoMo) preloadSmartVideoItem.getData()).show.scoreAndFavor.favorCount = ((SmartVideoMo) preloadSmartVideoItem.getData()).show.wantCount;
                        }
                        preloadSmartVideoItem.setFilmData(((SmartVideoMo) preloadSmartVideoItem.getData()).show);
                    }
                }
            }
        }
    }

    @Override
    public void updateFavorStatue(String str, boolean z, Integer num, int i) {
        if (UiUtils.isFragmentAttached(this)) {
            updateAllShowMoWantStatus(str, z, num, i);
        }
    }

    /**
     * Looks for the first matching video and updates its comment count, favor count and favor
     * state, then stops. A negative comment count or an empty id skips everything.
     */
    public void updateVideoCommentAdapter(String str, String str2, int i, boolean z, int i2) {
        if (!TextUtils.isEmpty(str) && i >= 0) {
            for (int i3 = 0; i3 < this.adapter.getItemCount(); i3++) {
                RecyclerDataItem item = this.adapter.getItem(i3);
                if (item.getData() instanceof SmartVideoMo) {
                    SmartVideoMo smartVideoMo = (SmartVideoMo) item.getData();
                    // Type "5" matches on tbVideoId. Type "8" and every other type match on id.
                    if (TextUtils.equals(str2, "5")) {
                        if (TextUtils.equals(smartVideoMo.tbVideoId, str)) {
                            if (i >= 0) {
                                smartVideoMo.commentCount = i;
                            }
                            smartVideoMo.favorCount = i2;
                            smartVideoMo.updateFavorState(z);
                            ((PreloadSmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                            return;
                        }
                    } else if (TextUtils.equals(str2, "8")) {
                        if (TextUtils.equals(smartVideoMo.id, str)) {
                            if (i >= 0) {
                                smartVideoMo.commentCount = i;
                            }
                            smartVideoMo.favorCount = i2;
                            smartVideoMo.updateFavorState(z);
                            ((PreloadSmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                            return;
                        }
                    } else if (TextUtils.equals(smartVideoMo.id, str)) {
                        if (i >= 0) {
                            smartVideoMo.commentCount = i;
                        }
                        smartVideoMo.favorCount = i2;
                        smartVideoMo.updateFavorState(z);
                        ((PreloadSmartVideoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void updateFavorStatus(boolean z, SmartVideoMo smartVideoMo, boolean z2, int i) {
    }

    private void addEmptyRecommendItem() {
    }

    @Override
    public CompositePresenter createPresenter() {
        // The list presenter gets the category id as a string at creation time, so a later
        // setCategoryMo does not reach an existing presenter.
        return new CompositePresenter(new SmartVideoListPresenter(StringBuilderUtil2.newBuilder("").append(this.mCategoryId).toString()), new FavorMediaPresenter(), new AddFavorUnitePresenter(1), new VideoReportPresenter(), new FeedbackSubmitPresenter(), new FilmFavorPresenter());
    }

    @Override
    protected int getPreLoadPosition() {
        // Fixed distance from the list end that triggers loading more.
        return 3;
    }

    @Override
    public void onCityChangedFromParent() {
    }

    public void onEventMainThread(OptionalFlag optionalFlag) {
    }

    @Override
    public void onLoginChangedFromParent() {
    }

    @Override
    public void onLoginStatusChanged() {
    }

    @Override
    public void onStopNestedScroll(int i) {
    }

    @Override
    public void scrollToTop() {
    }
}
