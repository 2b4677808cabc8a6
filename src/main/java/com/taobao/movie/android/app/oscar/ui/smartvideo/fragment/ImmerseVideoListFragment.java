/*
 * Shows a full-screen vertical list of videos, one of three kinds: a main video followed by
 * related videos, a topic list, or a hot preview list. Arguments decide the kind, and the kind
 * picks the main presenter that loads the data. showContentView fills the adapter, and each video
 * there is a view item followed by its info item. Scroll listeners move immerse mode to the
 * focused pair, start playback when scrolling stops and preload nearby play URLs. Item events
 * arrive through onVideoItemEventListener, and the receivers registered in onCreate and
 * unregistered in onDestroy keep favor, follow and comment counts in step with other screens.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.VideoExtendDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.ImmerseVideoEmptyItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.ImmerseVideoInfoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.ImmerseVideoThemeItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.ImmerseVideoViewItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoInfoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VideoCommentDialogHelper;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.video.BaseImmerseVideoPresenter;
import com.taobao.movie.android.app.presenter.video.FavorMediaPresenter;
import com.taobao.movie.android.app.presenter.video.HotVideoListPresenter;
import com.taobao.movie.android.app.presenter.video.ImmerseVideoListPresenter;
import com.taobao.movie.android.app.presenter.video.ThemeVideoListPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.app.vinterface.video.IFavorMediaView;
import com.taobao.movie.android.app.vinterface.video.IImmerseVideoList;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;
import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.integration.videos.model.TinyVideoTopicVO;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.taobao.movie.android.app.video.videoplaymanager.VideoImmerseListPlayManager;
import unnamed.BundleFactory3;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.FavorStatusHelper;
import unnamed.FeedInfoHolder;
import unnamed.FilmFavorPresenter;
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.ImmerseErrorState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.ImmerseLoadingState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.ImmerseVideoExceptionState;
import com.taobao.movie.android.commonui.recyclerview.BlackLoadingItem;
import unnamed.ImmerseSmartVideoItem;
import unnamed.LocalBroadcastUtils;
import unnamed.LogUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.ImmerseNetErrorState;
import unnamed.PlayCheckHelper;
import unnamed.RegionProvider;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.VideoConfigCache;
import unnamed.VideoFormatUtils;
import unnamed.WantedTipHelper;

/**
 * The fragment is the view for every sub-presenter of its CompositePresenter. Each interface it
 * implements is a callback surface those presenters, the play manager or FavoriteManager call back
 * into.
 */
public class ImmerseVideoListFragment extends LceeListFragment<CompositePresenter> implements IVideoInterfaces.OnUserPlayDurationUpdateListener, IYoukuViewController.IPlayReportListener, IAddFavorView<SmartVideoMo>, IFilmDoFavorView, IFavorMediaView<MediaMo>, IImmerseVideoList, FavoriteManager.notifyFavorite, StateEventListener {
    /**
     * These values match what getVideoListType returns: 0 for the main video list, 1 for a topic
     * list and 2 for a hot preview list.
     */
    private static final int TYPE_HOT_VIDEO_TYPE = 2;
    private static final int TYPE_MAIN_VIDEO_TYPE = 0;
    private static final int TYPE_TOPIC_VIDEO_TYPE = 1;
    /**
     * Static, so it is shared by every instance and outlives the fragment. onCreate overwrites it
     * from the "videomodel" argument, which leaves it null when the argument is absent. When it is
     * set, showCacheData shows it before any request finishes, and getMainVideoId prefers its id.
     */
    public static SmartVideoMo cacheSmartVideoMo;
    private UpdateVideoCommentReceiver broadCastReceiver;
    VideoCommentDialogHelper helper;
    /**
     * Filled from the "hotpreview" argument in onCreate, or lazily by getVideoListType. A
     * non-empty value only matters when there is neither a topic id nor a video id.
     */
    public String hotPreview;
    /**
     * A single footer item reused across pages. setRelatedVideosData re-adds it when more pages
     * may follow, and showEmpty and showError relabel it and stop its spinner.
     */
    public LoadingItem loadingItem;
    /**
     * Stored only when a dynamic recommendation succeeds, and posted through EventBus when the
     * fragment is destroyed.
     */
    private FeedInfoModel mRecommendModel;
    /**
     * Set only when the "feedInfoModel" argument really is a FeedInfoModel.
     */
    private FeedInfoModel mSrcFeedModel;
    /**
     * Used as the request id for the main list when no cached model is present.
     */
    public String mainVideoId;
    public StateLayout stateLayout;
    protected MTitleBar titleBar;
    /**
     * When non-empty, it makes getVideoListType return 1 and becomes the target id for topic
     * requests and reports.
     */
    public String videoTopicId;
    private WantedTipHelper wantedTipUtil;
    /**
     * When true, the next idle scroll state is consumed without starting playback, and the flag is
     * reset.
     */
    private boolean autoScrollPlay = false;
    /**
     * Set by onVideoViewItemClick before its smooth scroll, and cleared by the idle handler once
     * it starts playback.
     */
    public boolean isUserClickScroll = false;
    /**
     * Parsed from the "index" argument, with -1 meaning no value. 2 makes tryJumpToSecondItem
     * scroll once, and -1 or 1 let the first related page auto-play its first video.
     */
    private int mBeginIndex = -1;
    /**
     * Cleared while the video detail page is opened from this list, and restored in onResume.
     * Other code reads it through getCanReleaseVideoWhenStop.
     */
    private boolean canReleaseVideoWhenStop = true;
    /**
     * The "fromFeed" argument. A value above zero turns on dynamic recommendation prefetch, and
     * the value is copied into the recommendation posted on destroy.
     */
    private int mFromFeedPage = 0;
    private boolean isAutoPlayFisrtVideoWhenMobile = false;
    /**
     * Reacts only to a login broadcast whose result extra is 3, and only while the fragment is
     * attached. It then walks every item that carries a SmartVideoMo and resets that item's media
     * follow state to not followed.
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction()) && intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3 && UiUtils.isFragmentAttached(ImmerseVideoListFragment.this)) {
                for (int position = 0; position < ImmerseVideoListFragment.this.adapter.getItemCount(); position++) {
                    RecyclerDataItem dataItem = ImmerseVideoListFragment.this.adapter.getItem(position);
                    if (dataItem.getData() instanceof SmartVideoMo) {
                        ImmerseVideoListFragment.this.onUpdateMediaFavorStatus(true, false, ((SmartVideoMo) dataItem.getData()).media);
                    }
                }
            }
        }
    };
    /**
     * Updates the follow state of every adapter item whose media id matches. Only a followType of
     * exactly "1" counts as followed, so any other value or a missing extra clears the follow.
     */
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getStringExtra("mediaId");
            FavorStatusHelper.updateFavorStatusById(ImmerseVideoListFragment.this.adapter, TextUtils.equals("1", intent.getStringExtra("followType")), stringExtra);
        }
    };
    /**
     * Routes each item event by its numeric type. Only the like toggle (3) and the author follow
     * (146) return a presenter's result to the item; every other branch returns false. Events 4
     * and 148 both open the video detail page and differ only in the reason string passed along.
     */
    protected RecyclerExtDataItem.OnItemEventListener<SmartVideoMo> onVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener<SmartVideoMo>() {
        @Override
        public boolean onEvent(int eventType, SmartVideoMo smartVideoMo, Object extra) {
            if (eventType == 4) {
                ImmerseVideoListFragment.this.navigateToAddComment(smartVideoMo, extra, "comment");
                return false;
            } else if (eventType == 148) {
                ImmerseVideoListFragment.this.navigateToAddComment(smartVideoMo, extra, "watch_video");
                return false;
            } else if (eventType == 3) {
                // The tracked "favored" value is the state after the toggle: "1" when the video is
                // not yet liked.
                ImmerseVideoListFragment.this.onUTButtonClick("TinyVideoCellThumbButtonClicked", "favored", smartVideoMo.getFavorState() ? "0" : "1", "videoId", smartVideoMo.id);
                // The favor type passed to the presenter is 9 by default, and 7 when
                // videoSourceCode is 1.
                int favorType = 9;
                if (smartVideoMo.videoSourceCode == 1) {
                    favorType = 7;
                }
                return ((AddFavorUnitePresenter) ((CompositePresenter) ImmerseVideoListFragment.this.presenter).getPresenter(AddFavorUnitePresenter.class)).toggleFavor(smartVideoMo, favorType);
            } else if (eventType == 146) {
                if (smartVideoMo == null || smartVideoMo.media == null) {
                    return false;
                }
                // As with likes, the tracked followType is the state the tap asks for.
                ImmerseVideoListFragment.this.onUTButtonClick("FollowVideoAuthorButtonClicked", "followType", smartVideoMo.media.favorMedia ? "0" : "1");
                FavorMediaPresenter favorMediaPresenter = (FavorMediaPresenter) ((CompositePresenter) ImmerseVideoListFragment.this.presenter).getPresenter(FavorMediaPresenter.class);
                MediaMo mediaMo = smartVideoMo.media;
                // Asks for the opposite of the current follow state. The MediaMo is updated later
                // through onUpdateMediaFavorStatus or mediaFavorChangeReceiver.
                return favorMediaPresenter.setMediaFavor(mediaMo, !mediaMo.favorMedia);
            } else if (eventType == 111) {
                ImmerseVideoListFragment.this.onUTButtonClick("TinyVideoCellShareButtonClicked");
                if (smartVideoMo != null) {
                    ImmerseVideoListFragment.this.onUTButtonClick("MoreActionButtonClicked", "videoId", smartVideoMo.id);
                }
                if (ImmerseVideoListFragment.this.clickCallback != null) {
                    ImmerseVideoListFragment.this.clickCallback.onDialogShareClick();
                }
                // The share dialog needs the activity's fragment manager, so without an activity
                // only the tracking calls above have run.
                if (ImmerseVideoListFragment.this.getActivity() == null) {
                    return false;
                }
                SmartVideoShareDialog smartVideoShareDialog = new SmartVideoShareDialog();
                smartVideoShareDialog.setData(smartVideoMo);
                smartVideoShareDialog.show(ImmerseVideoListFragment.this.getActivity().getSupportFragmentManager(), "");
                return false;
            } else if (eventType == 113) {
                // Without a show id there is nothing for the show detail page to open, so the tap
                // is ignored.
                if (smartVideoMo == null || TextUtils.isEmpty(smartVideoMo.showId)) {
                    return false;
                }
                Bundle bundle = new Bundle();
                bundle.putString("showid", smartVideoMo.showId);
                MovieNavigator.gotoActionAuto(ImmerseVideoListFragment.this.getActivity(), "showdetail", bundle);
                return false;
            } else if (eventType == 115) {
                // Events 115, 114, 145, 154 and 153 carry their payload in extra. A payload of the
                // wrong type is ignored rather than cast.
                if (!(extra instanceof SmartVideoUType)) {
                    return false;
                }
                ImmerseVideoListFragment.this.doUT((SmartVideoUType) extra);
                return false;
            } else if (eventType == 114) {
                if (!(extra instanceof ReportPlayMo)) {
                    return false;
                }
                ImmerseVideoListFragment.this.reportPlay((ReportPlayMo) extra);
                return false;
            } else if (eventType == 145) {
                if (!(extra instanceof ReportPlayMo)) {
                    return false;
                }
                ImmerseVideoListFragment.this.reportPlayView((ReportPlayMo) extra);
                return false;
            } else if (eventType == 154) {
                if (!(extra instanceof ReportVideoUtils.VideoReportData)) {
                    return false;
                }
                ImmerseVideoListFragment.this.reportVideoNew((ReportVideoUtils.VideoReportData) extra);
                return false;
            } else if (eventType == 153) {
                if (!(extra instanceof ReportVideoUtils.ReportPlaceholder)) {
                    return false;
                }
                ImmerseVideoListFragment.this.reportFistRenderTime((ReportVideoUtils.ReportPlaceholder) extra);
                return false;
            } else if (eventType == 116) {
                ImmerseVideoListFragment.this.playFirstVideo();
                return false;
            } else if (eventType == 112) {
                ImmerseVideoListFragment.this.setToNextVideo(smartVideoMo);
                return false;
            } else if (eventType == 117) {
                ImmerseVideoListFragment.this.enableInfoItem(smartVideoMo, true);
                return false;
            } else if (eventType == 118) {
                ImmerseVideoListFragment.this.onVideoInfoItemClick(smartVideoMo);
                return false;
            } else if (eventType == 119) {
                ImmerseVideoListFragment.this.onVideoInfoItemClick(smartVideoMo);
                return false;
            } else if (eventType == 120) {
                ImmerseVideoListFragment.this.onVideoViewItemClick(smartVideoMo);
                return false;
            } else if (eventType == 122) {
                ImmerseVideoListFragment.this.tipNextVideo(smartVideoMo);
                return false;
            } else if (eventType == 126) {
                ImmerseVideoListFragment.this.removeTipNextVideo(smartVideoMo);
                return false;
            } else if (eventType == 123) {
                ImmerseVideoListFragment.this.jumpToFilmSchedulePage(smartVideoMo);
                return false;
            } else if (eventType == 124) {
                ImmerseVideoListFragment.this.doFilmFavorInfo(smartVideoMo);
                return false;
            } else if (eventType == 154) {
                ImmerseVideoListFragment.this.jumpToWatchFilm(smartVideoMo);
                return false;
            } else if (eventType == 125) {
                ImmerseVideoListFragment.this.jumpToFilmInfoPage(smartVideoMo);
                return false;
            } else if (eventType == 127) {
                ImmerseVideoListFragment.this.checkIsTheLastVideo(smartVideoMo);
                return false;
            } else if (eventType != 149 || extra == null || !(extra instanceof MediaMo)) {
                return false;
            } else {
                MediaMo authorMedia = (MediaMo) extra;
                if (!TextUtils.isEmpty(authorMedia.url)) {
                    // Here the tracked followType is the current follow state ("0" when not
                    // followed), while the follow button branch above reports the state after the
                    // toggle.
                    ImmerseVideoListFragment.this.onUTButtonClick("AccessVideoAuthorButtonClicked", "followType", !authorMedia.favorMedia ? "0" : "1");
                    MovieNavigator.canOpenUrl(ImmerseVideoListFragment.this.getContext(), authorMedia.url);
                    return false;
                }
                return false;
            }
        }
    };
    /**
     * Only sends tracking clicks for the cancel, share and source buttons; the dialogs themselves
     * are handled elsewhere.
     */
    VideoExtendDialog.VideoExtendUTClickCallback clickCallback = new VideoExtendDialog.VideoExtendUTClickCallback() {
        @Override
        public void onDialogCancelClick() {
            ImmerseVideoListFragment.this.onUTButtonClick("TinyVideoCellCancelClicked");
        }

        @Override
        public void onDialogShareClick() {
            ImmerseVideoListFragment.this.onUTButtonClick("TinyVideoCellShareClicked");
        }

        @Override
        public void onDialogSourceClick() {
            ImmerseVideoListFragment.this.onUTButtonClick("TinyVideoCellViewSourceClicked");
        }
    };
    /**
     * Attached to the loading footer, so tapping a failed or exhausted footer runs onLoadMore
     * again.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImmerseVideoListFragment.this.onLoadMore();
        }
    };
    /**
     * Ids of videos that already triggered a dynamic recommendation request, so each video asks
     * only once. A failed request removes its id so the video can ask again.
     */
    private HashSet<String> mDynamicRecommendVideoHistory = new HashSet<>();

    /**
     * Receives comment and like changes broadcast under "smartVideoCommentNotification" and
     * applies them to the matching info item.
     */
    public class UpdateVideoCommentReceiver extends BroadcastReceiver {
        protected UpdateVideoCommentReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("smartVideoCommentNotification".equals(intent.getAction())) {
                String videoId = intent.getStringExtra("VideoId");
                // Missing count extras default to 0 and a missing like status to false. They are
                // passed on unchanged, so a broadcast without them writes those zero values.
                int commentCount = intent.getIntExtra("VideoCommentCount", 0);
                String videoType = intent.getStringExtra("VideoType");
                int favorCount = intent.getIntExtra("VideoFavorCount", 0);
                boolean favorStatus = intent.getBooleanExtra("VideoFavorStatus", false);
                ImmerseVideoListFragment.this.updateVideoCommentAdapter(videoId, videoType, commentCount, favorStatus, favorCount);
            }
        }
    }

    // True when the view is visible and its visible part starts within its upper half
    private boolean checkEnable(View view) {
        // 0 is View.VISIBLE, so GONE and INVISIBLE views never count as focused.
        if (view == null || view.getVisibility() != 0) {
            return false;
        }
        Rect rect = new Rect();
        // getLocalVisibleRect returns false once no part of the view is on screen.
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        // For example, with a view 800 px tall the limit is 400. If 300 px of its top are clipped,
        // rect.top is 300 and the view stays focused; if 500 px are clipped, focus moves on.
        return rect.top < view.getHeight() / 2;
    }

    private void doFilmFavorInfo(SmartVideoMo smartVideoMo) {
        ((FilmFavorPresenter) ((CompositePresenter) this.presenter).getPresenter(FilmFavorPresenter.class)).toggleWant(smartVideoMo.show);
    }

    // Each video takes a view item followed by an info item; only the focused pair stays in immerse mode
    private void doScrolledCheck(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager, and dy == 0 means a horizontal-only or zero
        // move, which never changes focus.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy == 0) {
            return;
        }
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // The first visible item is a view item, so the pair at position and position + 1 is the
        // focus candidate. The pairs two positions before and after are the neighbours that may
        // need to leave immerse mode.
        if (this.adapter.getItem(findFirstVisibleItemPosition) instanceof ImmerseVideoViewItem) {
            View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
            if (checkEnable(findViewByPosition)) {
                // The previous view item at -2 is cast without a type check. The check skips only
                // the first pair, where the index is negative.
                int previousIndex = findFirstVisibleItemPosition - 2;
                if (previousIndex >= 0) {
                    ((ImmerseVideoViewItem) this.adapter.getItem(previousIndex)).setImmerseMode(false);
                    ((ImmerseVideoInfoItem) this.adapter.getItem(previousIndex + 1)).setImmerseCoverShown(false);
                }
                int nextIndex = findFirstVisibleItemPosition + 2;
                int nextInfoIndex = nextIndex + 1;
                if (nextInfoIndex < this.adapter.getItemCount()) {
                    if (this.adapter.getItem(nextIndex) instanceof ImmerseVideoViewItem) {
                        ((ImmerseVideoViewItem) this.adapter.getItem(nextIndex)).setImmerseMode(false);
                    }
                    if (this.adapter.getItem(nextInfoIndex) instanceof ImmerseVideoInfoItem) {
                        ((ImmerseVideoInfoItem) this.adapter.getItem(nextInfoIndex)).setImmerseCoverShown(false);
                    }
                }
                // Whether the player is already active is read before immerse mode is switched on,
                // so the info cover matches the player state.
                boolean videoItemIsActive = getVideoItemIsActive((ImmerseVideoViewItem) this.adapter.getItem(findFirstVisibleItemPosition));
                ((ImmerseVideoViewItem) this.adapter.getItem(findFirstVisibleItemPosition)).setImmerseMode(true);
                ((ImmerseVideoInfoItem) this.adapter.getItem(findFirstVisibleItemPosition + 1)).showImmerseCover(videoItemIsActive);
                return;
            }
            // More than half of the first view item's visible part has scrolled off. The previous
            // and current pairs leave immerse mode and the following pair takes focus. For
            // example, with position 4 clipped, pairs 2/3 and 4/5 turn off and 6/7 turn on.
            int previousIndex = findFirstVisibleItemPosition - 2;
            if (previousIndex >= 0) {
                ((ImmerseVideoViewItem) this.adapter.getItem(previousIndex)).setImmerseMode(false);
                ((ImmerseVideoInfoItem) this.adapter.getItem(previousIndex + 1)).setImmerseCoverShown(false);
            }
            ((ImmerseVideoViewItem) this.adapter.getItem(findFirstVisibleItemPosition)).setImmerseMode(false);
            ((ImmerseVideoInfoItem) this.adapter.getItem(findFirstVisibleItemPosition + 1)).setImmerseCoverShown(false);
            int nextIndex = findFirstVisibleItemPosition + 2;
            int nextInfoIndex = nextIndex + 1;
            if (nextInfoIndex < this.adapter.getItemCount() && (this.adapter.getItem(nextIndex) instanceof ImmerseVideoViewItem)) {
                boolean videoItemIsActive = getVideoItemIsActive((ImmerseVideoViewItem) this.adapter.getItem(nextIndex));
                ((ImmerseVideoViewItem) this.adapter.getItem(nextIndex)).setImmerseMode(true);
                if (this.adapter.getItem(nextInfoIndex) instanceof ImmerseVideoInfoItem) {
                    ((ImmerseVideoInfoItem) this.adapter.getItem(nextInfoIndex)).showImmerseCover(videoItemIsActive);
                    return;
                }
                return;
            }
            return;
        }
        // The first visible item is an info item, so its view item at -1 is already off screen and
        // both that pair and the one before it (-3/-2) leave immerse mode. The view item right
        // after it (+1) takes focus.
        if (this.adapter.getItem(findFirstVisibleItemPosition) instanceof ImmerseVideoInfoItem) {
            int videoIndex = findFirstVisibleItemPosition - 1;
            int previousIndex = findFirstVisibleItemPosition - 3;
            int nextIndex = findFirstVisibleItemPosition + 1;
            if (previousIndex >= 0) {
                ((ImmerseVideoViewItem) this.adapter.getItem(previousIndex)).setImmerseMode(false);
                ((ImmerseVideoInfoItem) this.adapter.getItem(previousIndex + 1)).setImmerseCoverShown(false);
            }
            ((ImmerseVideoViewItem) this.adapter.getItem(videoIndex)).setImmerseMode(false);
            ((ImmerseVideoInfoItem) this.adapter.getItem(videoIndex + 1)).setImmerseCoverShown(false);
            int nextInfoIndex = nextIndex + 1;
            if (nextInfoIndex < this.adapter.getItemCount() && (this.adapter.getItem(nextIndex) instanceof ImmerseVideoViewItem)) {
                boolean videoItemIsActive = getVideoItemIsActive((ImmerseVideoViewItem) this.adapter.getItem(nextIndex));
                ((ImmerseVideoViewItem) this.adapter.getItem(nextIndex)).setImmerseMode(true);
                if (this.adapter.getItem(nextInfoIndex) instanceof ImmerseVideoInfoItem) {
                    ((ImmerseVideoInfoItem) this.adapter.getItem(nextInfoIndex)).showImmerseCover(videoItemIsActive);
                }
            }
        }
    }

    /**
     * The enum constant's name is used as the tracked control name, together with its arguments.
     */
    private void doUT(SmartVideoUType smartVideoUType) {
        if (smartVideoUType == null) {
            return;
        }
        onUTButtonClick(smartVideoUType.name(), smartVideoUType.getArgs());
    }

    // Counts the items carrying a SmartVideoMo up to the reported video
    private int getIndex(ReportPlayMo reportPlayMo) {
        // Counts every item whose data is a SmartVideoMo, so a view item and its info item each
        // add one. If no id matches, the result is the index of the last counted item, or -1 when
        // nothing was counted.
        int index = -1;
        for (int position = 0; position < this.adapter.getItemCount(); position++) {
            RecyclerDataItem item = this.adapter.getItem(position);
            if (item.getData() instanceof SmartVideoMo) {
                SmartVideoMo smartVideoMo = (SmartVideoMo) item.getData();
                index++;
                if (TextUtils.equals(reportPlayMo.videoId, smartVideoMo.id)) {
                    return index;
                }
            }
        }
        return index;
    }

    /**
     * Same counting as the ReportPlayMo overload, matched on the report data's video id instead.
     */
    private int getIndex(ReportVideoUtils.VideoReportData videoReportData) {
        int index = -1;
        for (int position = 0; position < this.adapter.getItemCount(); position++) {
            RecyclerDataItem item = this.adapter.getItem(position);
            if (item.getData() instanceof SmartVideoMo) {
                SmartVideoMo smartVideoMo = (SmartVideoMo) item.getData();
                index++;
                if (TextUtils.equals(videoReportData.videoId, smartVideoMo.id)) {
                    return index;
                }
            }
        }
        return index;
    }

    /**
     * Maps the list type to the page code given to new items (topic 2, main 1, hot 3). The report
     * methods below use the same mapping for their page fields.
     */
    private int getPageFrom() {
        if (getVideoListType() == 1) {
            return 2;
        }
        return getVideoListType() == 0 ? 1 : 3;
    }

    /**
     * Does nothing for a video without a related show. Otherwise it opens the show detail page
     * with KEY_SHOWING set to true.
     */
    private void jumpToFilmInfoPage(SmartVideoMo smartVideoMo) {
        MovieCardMo movieCardMo = smartVideoMo.show;
        if (movieCardMo != null) {
            onUTButtonClick("TinyVideoRelatedFilmClicked", "soldType", movieCardMo.soldType);
            Bundle createBooleanBundle = BundleFactory3.createBooleanBundle("KEY_SHOWING", true);
            createBooleanBundle.putString("showid", smartVideoMo.showId);
            MovieNavigator.gotoActionAuto(getBaseActivity(), "showdetail", createBooleanBundle);
        }
    }

    /**
     * Opens the cinema list for the related show, passing its id and name. Nothing happens when
     * the video has no show.
     */
    private void jumpToFilmSchedulePage(SmartVideoMo smartVideoMo) {
        MovieCardMo movieCardMo = smartVideoMo.show;
        if (movieCardMo != null) {
            onUTButtonClick("TinyVideoCellRelatedFilmBuyButtonClicked", "showId", movieCardMo.id);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_ID", smartVideoMo.show.id);
            bundle.putString("showname", smartVideoMo.show.showName);
            MovieNavigator.gotoActionAuto(getBaseActivity(), "cinemalist", bundle);
        }
    }

    /**
     * Opens the film video page for the related show, with an empty video id so that page chooses
     * the video.
     */
    private void jumpToWatchFilm(SmartVideoMo smartVideoMo) {
        if (smartVideoMo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", smartVideoMo.showId);
            bundle.putString("videoid", "");
            MovieNavigator.gotoActionAuto(getBaseActivity(), "filmvideo", bundle);
            UtTracker.trackControl("PlayFilmButtonClick", "show_id", smartVideoMo.showId);
        }
    }

    /**
     * Runs only when a dynamic recommendation was received. The source feed page is written into
     * the model before it is posted, so the receiver knows which page to update.
     */
    private void postRecommendByEventBus() {
        FeedInfoModel feedInfoModel = this.mRecommendModel;
        if (feedInfoModel != null) {
            feedInfoModel.localField_Page = this.mFromFeedPage;
            EventBus.getDefault().post(new FeedInfoHolder(this.mRecommendModel));
        }
    }

    /**
     * The page type follows the same list-type mapping as getPageFrom. Only the page type is
     * passed, with null identifiers and a zero time.
     */
    private void reportFistRenderTime(ReportVideoUtils.ReportPlaceholder reportPlaceholder) {
        int pageType;
        if (reportPlaceholder == null) {
            return;
        }
        if (getVideoListType() != 1) {
            pageType = getVideoListType() == 0 ? 1 : 3;
        } else {
            pageType = 2;
        }
        ReportVideoUtils.reportFirstRendered(null, null, pageType, 0L);
    }

    private void reportPlay(ReportPlayMo reportPlayMo) {
        if (reportPlayMo == null) {
            return;
        }
        // every video occupies a view item and an info item
        int index = (getIndex(reportPlayMo) + 2) / 2;
        reportPlayMo.videoIndex = index;
        // An index of zero only happens when no SmartVideoMo item was counted. The report is then
        // dropped, although videoIndex has already been written as 0.
        if (index <= 0) {
            return;
        }
        if (getVideoListType() == 1) {
            reportPlayMo.page = 2;
        } else if (getVideoListType() == 0) {
            reportPlayMo.page = 1;
        } else {
            reportPlayMo.page = 3;
        }
        reportPlayMo.targetId = getMainVideoId();
        // The target is the topic id, the main video id or an empty string, depending on list
        // type. The city code comes from the current region.
        reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;
        ((VideoReportPresenter) ((CompositePresenter) this.presenter).getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
    }

    /**
     * Fills the ReportPlayMo exactly as reportPlay does, but sends it as a view report instead of
     * a play report.
     */
    private void reportPlayView(ReportPlayMo reportPlayMo) {
        if (reportPlayMo == null) {
            return;
        }
        int index = (getIndex(reportPlayMo) + 2) / 2;
        reportPlayMo.videoIndex = index;
        if (index <= 0) {
            return;
        }
        if (getVideoListType() == 1) {
            reportPlayMo.page = 2;
        } else if (getVideoListType() == 0) {
            reportPlayMo.page = 1;
        } else {
            reportPlayMo.page = 3;
        }
        reportPlayMo.targetId = getMainVideoId();
        reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;
        ((VideoReportPresenter) ((CompositePresenter) this.presenter).getPresenter(VideoReportPresenter.class)).reportView(reportPlayMo);
    }

    /**
     * Unlike reportPlay, this path never drops a report: an unmatched video still gets a
     * videoIndex of "0". Only topic lists add the topic id, and the spm values come from the
     * properties saved for this page.
     */
    private void reportVideoNew(ReportVideoUtils.VideoReportData videoReportData) {
        if (videoReportData == null) {
            return;
        }
        videoReportData.videoIndex = ((getIndex(videoReportData) + 2) / 2) + "";
        if (getVideoListType() == 1) {
            videoReportData.page = "2";
            videoReportData.topicId = this.videoTopicId;
        } else if (getVideoListType() == 0) {
            videoReportData.page = "1";
        } else {
            videoReportData.page = "3";
        }
        videoReportData.spm = querySavedPageProperty("spm");
        videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
        ReportVideoUtils.reportVideoPlay(videoReportData, getCurrentUtPageName());
    }

    private void scrollToPosition(int position) {
        try {
            // The smooth scroller snaps the target to the top of the list. Any failure while
            // creating or starting it is logged instead of thrown.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getActivity()) {
                @Override
                public int calculateDyToMakeVisible(View view, int snapPreference) {
                    try {
                        // This is the scroller's own layout manager. Its top and bottom include
                        // decorations and margins, so the item lines up against the list padding;
                        // if that fails, the stock calculation is used.
                        RecyclerView.LayoutManager layoutManager = getLayoutManager();
                        if (layoutManager == null || !layoutManager.canScrollVertically()) {
                            return 0;
                        }
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                        return calculateDtToFit(layoutManager.getDecoratedTop(view) - layoutParams.topMargin, layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin, layoutManager.getPaddingTop(), layoutManager.getHeight() - layoutManager.getPaddingBottom(), snapPreference);
                    } catch (Exception e) {
                        return super.calculateDyToMakeVisible(view, snapPreference);
                    }
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ImmerseVideoListFragment.this.recyclerView.getLayoutManager();
                        // The target is above when its position is before the first attached
                        // child, so the scroll goes up; otherwise it goes down. On any failure it
                        // scrolls down.
                        return new PointF(0.0f, targetPosition < linearLayoutManager.getPosition(linearLayoutManager.getChildAt(0)) ? -1.0f : 1.0f);
                    } catch (Exception e) {
                        return new PointF(0.0f, 1.0f);
                    }
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target's top with
                    // the list's top.
                    return -1;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            this.recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
        } catch (Exception e) {
            LogUtil.error("scrollToComment", e);
        }
    }

    /**
     * An empty message falls back to a text chosen by list type. A new ImmerseVideoExceptionState is
     * added on each call.
     */
    private void showMainVideoError(String message) {
        if (TextUtils.isEmpty(message)) {
            message = (getVideoListType() == 1 || getVideoListType() == 2) ? "该主题已下架" : "该视频已下架";
        }
        this.stateLayout.addState(new ImmerseVideoExceptionState(message));
        this.stateLayout.showState("ImmerseExceptionState");
    }

    /**
     * Runs only for a begin index of 2, and only once, since it resets mBeginIndex to -1. Posting
     * with a zero delay lets the pending layout finish before adapter position 3 is scrolled to.
     */
    private void tryJumpToSecondItem() {
        int beginIndex = this.mBeginIndex;
        if (beginIndex != 2) {
            return;
        }
        this.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImmerseVideoListFragment.this.scrollToPosition(3);
            }
        }, 0L);
        this.mBeginIndex = -1;
    }

    /**
     * The video must be on screen. The last video shows the cover on its info item, a full-screen
     * player stays where it is, and any other video advances to the next one, which setToNextVideo
     * allows only on Wi-Fi.
     */
    public void checkIsTheLastVideo(SmartVideoMo smartVideoMo) {
        int currentModelIndex = getCurrentModelIndex(smartVideoMo);
        if (currentModelIndex < 0) {
            return;
        }
        if (getNextModelIndex(smartVideoMo) < 0) {
            ((ImmerseVideoInfoItem) this.adapter.getItem(currentModelIndex + 1)).setImmerseCoverShown(true);
        } else if (VideoImmerseListPlayManager.getInstance().isFullScreen()) {
        } else {
            setToNextVideo(smartVideoMo);
        }
    }

    /**
     * Becomes the first presenter in the CompositePresenter, and requestData, hasMoreData and
     * getPresenter(BaseImmerseVideoPresenter.class) all reach it.
     */
    public BaseImmerseVideoPresenter createMainPresenter() {
        if (getVideoListType() == 1) {
            return new ThemeVideoListPresenter();
        }
        return getVideoListType() == 0 ? new ImmerseVideoListPresenter() : new HotVideoListPresenter();
    }

    /**
     * Called by FilmFavorPresenter around toggleWant. The progress dialog is shown or dismissed
     * only while the fragment is attached.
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
     * -1 means the video's items are not on screen, so nothing changes.
     */
    public void enableInfoItem(SmartVideoMo smartVideoMo, boolean enable) {
        int currentModelIndex = getCurrentModelIndex(smartVideoMo);
        if (currentModelIndex < 0) {
            return;
        }
        ((ImmerseVideoInfoItem) this.adapter.getItem(currentModelIndex + 1)).setImmerseCoverVisible(enable);
    }

    public boolean getCanReleaseVideoWhenStop() {
        return this.canReleaseVideoWhenStop;
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * Searches only the visible range, so an off-screen video gives -1. A match on either the view
     * item or its info item returns the view item's position: with visible positions 3 to 6 and a
     * match on the info item at 5, the result is 4. smartVideoMo must be non-null.
     */
    public int getCurrentModelIndex(SmartVideoMo smartVideoMo) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            while (findFirstVisibleItemPosition <= linearLayoutManager.findLastVisibleItemPosition()) {
                if ((this.adapter.getItem(findFirstVisibleItemPosition) instanceof ImmerseVideoViewItem) && TextUtils.equals(smartVideoMo.id, ((SmartVideoMo) ((ImmerseVideoViewItem) this.adapter.getItem(findFirstVisibleItemPosition)).getData()).id)) {
                    return findFirstVisibleItemPosition;
                }
                if (!(this.adapter.getItem(findFirstVisibleItemPosition) instanceof ImmerseVideoInfoItem) || !TextUtils.equals(smartVideoMo.id, ((SmartVideoMo) ((ImmerseVideoInfoItem) this.adapter.getItem(findFirstVisibleItemPosition)).getData()).id)) {
                    findFirstVisibleItemPosition++;
                } else {
                    return findFirstVisibleItemPosition - 1;
                }
            }
            return -1;
        }
        return -1;
    }

    public String getCurrentUtPageName() {
        return getVideoListType() == 1 ? "Page_MVImmerseTopicVideoList" : getVideoListType() == 0 ? "Page_MVImmerseVideoList" : "Page_MVImmersePreviewVideoList";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_immerse_video_list;
    }

    /**
     * Topic lists use the topic id. The main list prefers the cached model's id over the video id
     * argument, and hot preview lists use an empty string.
     */
    public String getMainVideoId() {
        if (getVideoListType() == 1) {
            return this.videoTopicId;
        }
        if (getVideoListType() == 0) {
            SmartVideoMo smartVideoMo = cacheSmartVideoMo;
            return smartVideoMo != null ? smartVideoMo.id : this.mainVideoId;
        }
        return "";
    }

    /**
     * Starts from the current view item, so it returns -1 when the current video is off screen as
     * well as when no later view item exists. Info items, the theme item and footers are skipped.
     */
    public int getNextModelIndex(SmartVideoMo smartVideoMo) {
        int currentModelIndex = getCurrentModelIndex(smartVideoMo);
        if (currentModelIndex < 0) {
            return -1;
        }
        int position = currentModelIndex + 1;
        while (true) {
            if (position >= this.adapter.getItemCount()) {
                position = -1;
                break;
            } else if (this.adapter.getItem(position) instanceof ImmerseVideoViewItem) {
                break;
            } else {
                position++;
            }
        }
        if (position < 0) {
            return -1;
        }
        return position;
    }

    /**
     * A view item with no bound ViewHolder is off screen and counts as inactive. Otherwise the
     * type-1 play manager decides whether its controller is the one currently active.
     */
    public boolean getVideoItemIsActive(ImmerseVideoViewItem immerseVideoViewItem) {
        if (((ImmerseVideoViewItem.ViewHolder) immerseVideoViewItem.getBoundHolder()) != null) {
            return BaseVideoPlayManager.getPlayManagerByType(1).checkActivation(((ImmerseVideoViewItem.ViewHolder) immerseVideoViewItem.getBoundHolder()).mYoukuVideoController);
        }
        return false;
    }

    // 1: topic list, 0: main video list, 2: hot preview list
    public int getVideoListType() {
        // With no arguments the fragment acts as a main list. Missing ids are read lazily from the
        // arguments, and the topic id takes precedence over the video id, which takes precedence
        // over hotpreview; with none of them the result is 0.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return 0;
        }
        if (TextUtils.isEmpty(this.videoTopicId)) {
            this.videoTopicId = arguments.getString("topicid");
        }
        if (TextUtils.isEmpty(this.mainVideoId)) {
            this.mainVideoId = arguments.getString("videoid");
        }
        if (TextUtils.isEmpty(this.hotPreview)) {
            this.hotPreview = arguments.getString("hotpreview");
        }
        if (!TextUtils.isEmpty(this.videoTopicId)) {
            return 1;
        }
        if (!TextUtils.isEmpty(this.mainVideoId)) {
            return 0;
        }
        return !TextUtils.isEmpty(this.hotPreview) ? 2 : 0;
    }

    /**
     * Sets up a title bar with no divider line and a white close icon that acts as the back
     * button. The title text is filled later by setVideoThemeData or showContentView.
     */
    protected void initTitleBar(View view) {
        ((MToolBar) view.findViewById(R.id.toolbar)).setType(1);
        MTitleBar titleBar = ((MToolBar) view.findViewById(R.id.toolbar)).getTitleBar();
        this.titleBar = titleBar;
        titleBar.setLineVisable(false);
        this.titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_close_line));
        this.titleBar.setLeftButtonTextColor(getResources().getColor(R.color.white));
        this.titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                ImmerseVideoListFragment.this.getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void initViewContent(View view, @Nullable Bundle bundle) {
        // super creates refreshLayout and recyclerView, which the lines below use. The states must
        // be added to stateLayout before showCacheData asks it to show LoadingState or CoreState.
        super.initViewContent(view, bundle);
        initTitleBar(view);
        // Pull-to-refresh is turned off; new data comes only from the initial request, retries and
        // load-more.
        this.refreshLayout.setEnabled(false);
        this.refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_black));
        this.loadingItem = new BlackLoadingItem(getString(R.string.exception_item), this.listener);
        StateLayout stateLayout = view.findViewById(R.id.immerse_video_state_layout);
        this.stateLayout = stateLayout;
        stateLayout.addState(new ImmerseLoadingState());
        this.stateLayout.addState(new ImmerseNetErrorState());
        this.stateLayout.addState(new ImmerseErrorState());
        this.stateLayout.setStateEventListener(this);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so playback and preloading wait until the
                // list has settled.
                if (newState == 0) {
                    if (ImmerseVideoListFragment.this.autoScrollPlay) {
                        ImmerseVideoListFragment.this.autoScrollPlay = false;
                        return;
                    }
                    ImmerseVideoViewItem.ViewHolder viewHolder = null;
                    RecyclerDataItem recyclerDataItem = null;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // Finds the first view item, from the first visible position on, that
                        // doScrolledCheck put in immerse mode. That item is the one to play.
                        while (true) {
                            if (findFirstVisibleItemPosition >= ImmerseVideoListFragment.this.adapter.getItemCount()) {
                                break;
                            } else if (!(ImmerseVideoListFragment.this.adapter.getItem(findFirstVisibleItemPosition) instanceof ImmerseVideoViewItem) || !((ImmerseVideoViewItem) ImmerseVideoListFragment.this.adapter.getItem(findFirstVisibleItemPosition)).immerse) {
                                findFirstVisibleItemPosition++;
                            } else {
                                recyclerDataItem = (ImmerseVideoViewItem) ImmerseVideoListFragment.this.adapter.getItem(findFirstVisibleItemPosition);
                                break;
                            }
                        }
                        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        ArrayList<String> arrayList = new ArrayList<>();
                        // The preload list is built only when the first visible position is above
                        // 0, so a list resting at its top preloads nothing here. preDownload is
                        // still called, with an empty list.
                        if (firstVisiblePosition > 0 && firstVisiblePosition <= findLastVisibleItemPosition) {
                            while (firstVisiblePosition <= findLastVisibleItemPosition) {
                                if (ImmerseVideoListFragment.this.adapter.getItem(firstVisiblePosition) instanceof ImmerseVideoViewItem) {
                                    String playUrl = VideoConfigCache.getInstance().getPlayUrl((SmartVideoMo) ((ImmerseVideoViewItem) ImmerseVideoListFragment.this.adapter.getItem(firstVisiblePosition)).getData());
                                    if (!TextUtils.isEmpty(playUrl)) {
                                        arrayList.add(playUrl);
                                    }
                                }
                                firstVisiblePosition++;
                            }
                        }
                        VideoPreloadManager.getInstance().preDownload(arrayList);
                        if (recyclerDataItem != null && recyclerDataItem.getBoundHolder() != null) {
                            viewHolder = (ImmerseVideoViewItem.ViewHolder) recyclerDataItem.getBoundHolder();
                        }
                        if (viewHolder != null) {
                            // Both branches play the focused controller; a user-click scroll only
                            // clears its flag afterwards.
                            if (ImmerseVideoListFragment.this.isUserClickScroll) {
                                BaseVideoPlayManager.getPlayManagerByType(1).play(viewHolder.mYoukuVideoController);
                                ImmerseVideoListFragment.this.isUserClickScroll = false;
                            } else {
                                BaseVideoPlayManager.getPlayManagerByType(1).play(viewHolder.mYoukuVideoController);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The play manager checks visibility before doScrolledCheck moves immerse mode, on
                // every scroll step.
                VideoImmerseListPlayManager.getInstance().checkRecyclerViewVisibility(recyclerView);
                ImmerseVideoListFragment.this.doScrolledCheck(recyclerView, dx, dy);
            }
        });
        // Topic and hot lists keep the title hidden while their header is mostly visible. With a
        // header 400 px tall the threshold is -190, so a top of -200 shows the title and -100
        // hides it; once the header is off screen the title stays visible.
        if (getVideoListType() == 1 || getVideoListType() == 2) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (findFirstVisibleItemPosition > 0) {
                        ImmerseVideoListFragment.this.titleBar.getTitleTextView().setVisibility(View.VISIBLE);
                        return;
                    }
                    View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
                    if (findViewByPosition.getTop() >= (-((findViewByPosition.getHeight() * 38) / 80))) {
                        ImmerseVideoListFragment.this.titleBar.getTitleTextView().setVisibility(View.INVISIBLE);
                    } else {
                        ImmerseVideoListFragment.this.titleBar.getTitleTextView().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The cached video is shown first, and then the full request starts; both need the state
        // layout set up above.
        showCacheData();
        onRefresh(true);
    }

    protected void navigateToAddComment(SmartVideoMo smartVideoMo, Object extra, String reason) {
        // The flag stays false until onResume sets it back to true.
        this.canReleaseVideoWhenStop = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TYPE_FROM", VideoDetailActivity.TypeVideoFrom.FROM_IMMERSE);
        bundle.putString("videoid", smartVideoMo.id);
        bundle.putString("pagecode", String.valueOf(2));
        if (!TextUtils.isEmpty(reason)) {
            bundle.putString("reason", reason);
        }
        VideoDetailActivity.start(getActivity(), bundle);
        onUTButtonClick("TinyVideoCellCommentButtonClicked", "id", smartVideoMo.id);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Marks every video view item as dirty and rebinds the whole list, so items adjust to the
        // new configuration.
        super.onConfigurationChanged(configuration);
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter != null) {
            List itemsOfType = customRecyclerAdapter.getItemsOfType(ImmerseSmartVideoItem.class);
            if (!CollectionUtils.isEmpty(itemsOfType)) {
                for (ImmerseSmartVideoItem immerseSmartVideoItem : (List<ImmerseSmartVideoItem>) itemsOfType) {
                    immerseSmartVideoItem.setDirty(true);
                }
            }
            List viewItems = this.adapter.getItemsOfType(ImmerseVideoViewItem.class);
            if (!CollectionUtils.isEmpty(viewItems)) {
                for (ImmerseVideoViewItem immerseVideoViewItem : (List<ImmerseVideoViewItem>) viewItems) {
                    immerseVideoViewItem.setDirty(true);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setUTPageName(getCurrentUtPageName());
        setUTPageEnable(true);
        // getArguments is used without a null check here, unlike in getVideoListType. The static
        // cache is replaced on every creation.
        cacheSmartVideoMo = (SmartVideoMo) getArguments().getSerializable("videomodel");
        // Only the exact string "1" switches on first-video autoplay. The flag is stored on the
        // shared VideoImmerseListPlayManager.
        if ("1".equals(getArguments().getString("key_auto_play_4g_first", "0"))) {
            this.isAutoPlayFisrtVideoWhenMobile = true;
            VideoImmerseListPlayManager.getInstance().pendingPlay = true;
        }
        this.mainVideoId = getArguments().getString("videoid");
        this.videoTopicId = getArguments().getString("topicid");
        this.hotPreview = getArguments().getString("hotpreview");
        // The begin index is parsed only when the string has nothing but digits, so an empty
        // string or a negative value leaves it at -1.
        String indexString = getArguments().getString("index");
        this.mFromFeedPage = getArguments().getInt("fromFeed", 0);
        Serializable serializable = getArguments().getSerializable("feedInfoModel");
        if (serializable instanceof FeedInfoModel) {
            this.mSrcFeedModel = (FeedInfoModel) serializable;
        }
        if (!TextUtils.isEmpty(indexString) && TextUtils.isDigitsOnly(indexString)) {
            this.mBeginIndex = Integer.parseInt(indexString);
        }
        // Each registration here has a matching unregister in onDestroy.
        FavoriteManager.getInstance().registerDefault(this);
        IntentFilter intentFilter = new IntentFilter("smartVideoCommentNotification");
        this.broadCastReceiver = new UpdateVideoCommentReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.broadCastReceiver, intentFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.loginReceiver, new IntentFilter("ACTION_LOGIN"));
        LocalBroadcastUtils.registerAction("NEBULANOTIFY_mediaFollowNotification", LocalBroadcastManager.getInstance(getActivity()), this.mediaFavorChangeReceiver);
    }

    /**
     * Unregisters before the pending recommendation is posted, so no broadcast reaches this
     * fragment after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FavoriteManager.getInstance().unRegisterDefault(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.broadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.mediaFavorChangeReceiver);
        postRecommendByEventBus();
    }

    /**
     * On failure, the id is forgotten so a later playback update can request again; on success,
     * the feed model is kept for postRecommendByEventBus.
     */
    @Override
    public void onDynamicRecommendVideoReceived(boolean success, SmartVideoMo smartVideoMo, FeedInfoModel feedInfoModel) {
        if (!success && smartVideoMo != null) {
            this.mDynamicRecommendVideoHistory.remove(smartVideoMo.id);
        }
        if (success) {
            this.mRecommendModel = feedInfoModel;
        }
    }

    /**
     * Every state button, whether retry on a network error or on an exception, simply repeats the
     * main request.
     */
    @Override
    public void onEventListener(String state, View view) {
        onRefreshClick();
    }

    @Override
    public void onFavoriteChange(String showId, boolean favored, Integer wantCount, int status) {
        updateFavorStatue(showId, favored, wantCount, status);
    }

    /**
     * Returns true whenever the main presenter reports more data. If the footer is in the list,
     * its spinner is restarted and only that item is redrawn.
     */
    @Override
    public boolean onLoadMore() {
        if (((BaseImmerseVideoPresenter) ((CompositePresenter) this.presenter).getPresenter(BaseImmerseVideoPresenter.class)).hasMoreData()) {
            onUTButtonClick("TinyVideoListRefresh", "type", getMainVideoId());
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                this.loadingItem.startLoading();
                this.adapter.notifyItemChanged(indexOfRecycleItem);
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Both the initial load and refresh send the main presenter the same id from getMainVideoId,
     * and the result is always false.
     */
    @Override
    public boolean onRefresh(boolean isRefresh) {
        ((BaseImmerseVideoPresenter) ((CompositePresenter) this.presenter).getPresenter(BaseImmerseVideoPresenter.class)).requestData(getMainVideoId());
        return false;
    }

    @Override
    public void onRefreshClick() {
        ((BaseImmerseVideoPresenter) ((CompositePresenter) this.presenter).getPresenter(BaseImmerseVideoPresenter.class)).requestData(getMainVideoId());
    }

    /**
     * Play reports from the player's report listener follow the same path as event 114 through
     * reportPlay.
     */
    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        if (reportPlayMo == null) {
            return;
        }
        int index = (getIndex(reportPlayMo) + 2) / 2;
        reportPlayMo.videoIndex = index;
        if (index <= 0) {
            return;
        }
        if (getVideoListType() == 1) {
            reportPlayMo.page = 2;
        } else if (getVideoListType() == 0) {
            reportPlayMo.page = 1;
        } else {
            reportPlayMo.page = 3;
        }
        reportPlayMo.targetId = getMainVideoId();
        reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;
        ((VideoReportPresenter) ((CompositePresenter) this.presenter).getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
    }

    /**
     * Player report callbacks are filled in the same way as event 154 through reportVideoNew.
     */
    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo smartVideoMo) {
        if (videoReportData == null) {
            return;
        }
        videoReportData.videoIndex = ((getIndex(videoReportData) + 2) / 2) + "";
        if (getVideoListType() == 1) {
            videoReportData.page = "2";
            videoReportData.topicId = this.videoTopicId;
        } else if (getVideoListType() == 0) {
            videoReportData.page = "1";
        } else {
            videoReportData.page = "3";
        }
        videoReportData.spm = querySavedPageProperty("spm");
        videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
        ReportVideoUtils.reportVideoPlay(videoReportData, getCurrentUtPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen allows the video to be released on stop again.
        this.canReleaseVideoWhenStop = true;
    }

    @Override
    public void onShowMediaFavorToast(int errorCode, boolean success, boolean favor, MediaMo mediaMo, String message) {
        FavorStatusHelper.showFavorToast(success, errorCode, favor, mediaMo, message);
    }

    /**
     * Given the video that starts playing, it scans at most ten positions from the first visible
     * one. It collects play URLs for up to three later videos and adds the previous video's URL.
     * For example, with the current view item at 2 and URLs at 4, 6 and 8, the list becomes [url4,
     * url6, url8, url0].
     */
    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        if (smartVideoMo == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            boolean found = false;
            int currentIndex = -1;
            int preloadCount = 0;
            ArrayList<String> arrayList = new ArrayList<>();
            // There must be at least two items from the first visible position, and view items
            // without an id are skipped.
            if (findFirstVisibleItemPosition >= 0 && findFirstVisibleItemPosition + 1 < this.adapter.getItemCount()) {
                int position = findFirstVisibleItemPosition;
                while (true) {
                    if (position >= findFirstVisibleItemPosition + 10 || position > this.adapter.getItemCount()) {
                        break;
                    }
                    RecyclerDataItem item = this.adapter.getItem(position);
                    if ((item instanceof ImmerseVideoViewItem) && (item.getData() instanceof SmartVideoMo) && !TextUtils.isEmpty(((SmartVideoMo) item.getData()).id)) {
                        if (((SmartVideoMo) item.getData()).id.equals(smartVideoMo.id)) {
                            currentIndex = position;
                            found = true;
                        } else if (found) {
                            String playUrl = VideoConfigCache.getInstance().getPlayUrl((SmartVideoMo) item.getData());
                            if (!TextUtils.isEmpty(playUrl)) {
                                arrayList.add(playUrl);
                                preloadCount++;
                                if (preloadCount >= 3) {
                                    break;
                                }
                            } else {
                                position++;
                                continue;
                            }
                        } else {
                            position++;
                            continue;
                        }
                    }
                    position++;
                }
                // The previous view item sits two positions back, so at least two items must
                // precede the current one.
                if (currentIndex > 1) {
                    RecyclerDataItem previousItem = this.adapter.getItem(currentIndex - 2);
                    if ((previousItem instanceof ImmerseVideoViewItem) && (previousItem.getData() instanceof SmartVideoMo)) {
                        String previousPlayUrl = VideoConfigCache.getInstance().getPlayUrl((SmartVideoMo) previousItem.getData());
                        if (!TextUtils.isEmpty(previousPlayUrl)) {
                            arrayList.add(previousPlayUrl);
                        }
                    }
                }
                VideoPreloadManager.getInstance().preDownload(arrayList);
            }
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
    public void onUpdateMediaFavorStatus(boolean success, boolean favor, MediaMo mediaMo) {
        FavorStatusHelper.updateFavorStatus(this.adapter, favor, mediaMo);
    }

    @Override
    public void onUserPlayDurationUpdate(SmartVideoMo smartVideoMo, int playedTime, int duration) {
        // Prefetch applies only when the list was opened from a feed and the video playing is the
        // cached main video. PlayCheckHelper decides when the play progress is enough. The id is
        // recorded before the request, so later progress updates do not repeat it.
        if (this.mFromFeedPage > 0 && cacheSmartVideoMo != null && smartVideoMo != null && TextUtils.equals(smartVideoMo.id, cacheSmartVideoMo.id) && PlayCheckHelper.canPrefetch(smartVideoMo, this.mDynamicRecommendVideoHistory, playedTime, duration)) {
            this.mDynamicRecommendVideoHistory.add(smartVideoMo.id);
            ((ImmerseVideoListPresenter) ((CompositePresenter) this.presenter).getPresenter(ImmerseVideoListPresenter.class)).loadDynamicRecommend(smartVideoMo);
        }
    }

    /**
     * A tap on the info area shows the cover when the video is already playing, and otherwise asks
     * the view item to start playback. An unbound view item ignores the tap.
     */
    public void onVideoInfoItemClick(SmartVideoMo smartVideoMo) {
        int currentModelIndex = getCurrentModelIndex(smartVideoMo);
        if (currentModelIndex < 0) {
            return;
        }
        ImmerseVideoInfoItem immerseVideoInfoItem = (ImmerseVideoInfoItem) this.adapter.getItem(currentModelIndex + 1);
        ImmerseVideoViewItem.ViewHolder viewHolder = (ImmerseVideoViewItem.ViewHolder) ((ImmerseVideoViewItem) this.adapter.getItem(currentModelIndex)).getBoundHolder();
        if (viewHolder != null) {
            if (BaseVideoPlayManager.getPlayManagerByType(1).checkActivation(viewHolder.mYoukuVideoController)) {
                immerseVideoInfoItem.setImmerseCoverVisible(true);
            } else {
                ((ImmerseVideoViewItem) this.adapter.getItem(currentModelIndex)).sendPlayEvent();
            }
        }
    }

    /**
     * A tap on a video that is not playing scrolls it to the top. The idle scroll handler then
     * plays it, and any failure while checking counts as not playing.
     */
    public void onVideoViewItemClick(SmartVideoMo smartVideoMo) {
        int currentModelIndex = getCurrentModelIndex(smartVideoMo);
        if (currentModelIndex < 0) {
            return;
        }
        boolean active = false;
        try {
            ImmerseVideoViewItem.ViewHolder viewHolder = (ImmerseVideoViewItem.ViewHolder) ((ImmerseVideoViewItem) this.adapter.getItem(currentModelIndex)).getBoundHolder();
            if (viewHolder != null && BaseVideoPlayManager.getPlayManagerByType(1).checkActivation(viewHolder.mYoukuVideoController)) {
                active = true;
            }
        } catch (Exception e) {
        }
        if (active) {
            return;
        }
        this.isUserClickScroll = true;
        scrollToPosition(currentModelIndex);
    }

    public void playFirstVideo() {
        // Jumps to the top and plays the first view item after 100 ms, so the RecyclerView has
        // time to bind its holder. If the item is still unbound by then, nothing plays.
        this.recyclerView.scrollToPosition(0);
        for (int position = 0; position < this.adapter.getItemCount(); position++) {
            if (this.adapter.getItem(position) instanceof ImmerseVideoViewItem) {
                final ImmerseVideoViewItem immerseVideoViewItem = (ImmerseVideoViewItem) this.adapter.getItem(position);
                this.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (immerseVideoViewItem != null && immerseVideoViewItem.getBoundHolder() != null) {
                            VideoImmerseListPlayManager.getInstance().play(((ImmerseVideoViewItem.ViewHolder) immerseVideoViewItem.getBoundHolder()).mYoukuVideoController);
                        }
                    }
                }, 100L);
                return;
            }
        }
    }

    /**
     * Hides the next-video hint on the view item after the given video. Nothing happens when that
     * video is off screen or is the last one.
     */
    public void removeTipNextVideo(SmartVideoMo smartVideoMo) {
        int nextModelIndex = getNextModelIndex(smartVideoMo);
        if (nextModelIndex < 0) {
            return;
        }
        ((ImmerseVideoViewItem) this.adapter.getItem(nextModelIndex)).setNextTipVisible(false);
    }

    /**
     * On first use it appends the main video's item pair, and a missing video or id shows the
     * takedown error and returns false, so no related videos are added. If the pair already came
     * from the cache and no view item exists yet, the pair is refreshed with the server copy.
     * Every other case returns true.
     */
    public boolean setMainVideoData(SmartVideoMo smartVideoMo) {
        if (this.adapter.getCount(ImmerseSmartVideoItem.class) == 0) {
            if (smartVideoMo != null && !TextUtils.isEmpty(smartVideoMo.id)) {
                ImmerseSmartVideoItem immerseSmartVideoItem = new ImmerseSmartVideoItem(smartVideoMo, true, this.onVideoItemEventListener, getPageFrom());
                immerseSmartVideoItem.setPlayReportListener(this);
                this.adapter.addItem(immerseSmartVideoItem);
                immerseSmartVideoItem.setPlayReportListener(this);
                this.adapter.addItem(new SmartVideoInfoItem(smartVideoMo, true, this.onVideoItemEventListener, immerseSmartVideoItem.getDetailInfoListener()));
                CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
                customRecyclerAdapter.notifyItemInserted(customRecyclerAdapter.getItemCount());
            } else {
                showMainVideoError(null);
                return false;
            }
        } else if (smartVideoMo != null && this.adapter.getCount(ImmerseVideoViewItem.class) == 0) {
            int indexOfItem = this.adapter.indexOfItem(ImmerseSmartVideoItem.class);
            ((SmartVideoMo) this.adapter.getItem(indexOfItem).getData()).updateBaseShareInfo(smartVideoMo);
            ((ImmerseSmartVideoItem) this.adapter.getItem(indexOfItem)).setVideoData(smartVideoMo);
            int infoItemIndex = this.adapter.indexOfItem(SmartVideoInfoItem.class);
            this.adapter.getItem(infoItemIndex).setData(smartVideoMo);
            this.adapter.notifyItemChanged(infoItemIndex);
        }
        return true;
    }

    public void setRelatedVideosData(ArrayList<SmartVideoMo> arrayList, boolean highlightFirst, boolean isLastPage) {
        if (CollectionUtils.isEmpty(arrayList)) {
            arrayList = new ArrayList<>();
        }
        // Appends a view item and an info item for each video. Only the first pair receives
        // highlightFirst.
        for (SmartVideoMo smartVideoMo : arrayList) {
            ImmerseVideoViewItem immerseVideoViewItem = new ImmerseVideoViewItem(smartVideoMo, highlightFirst, this.onVideoItemEventListener, getPageFrom());
            immerseVideoViewItem.setPlayReportListener(this);
            this.adapter.addItem(immerseVideoViewItem);
            this.adapter.addItem(new ImmerseVideoInfoItem(smartVideoMo, highlightFirst, this.onVideoItemEventListener, immerseVideoViewItem.getDetailInfoListener()));
            highlightFirst = false;
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        // The range starts at the first new item: ten videos add 20 items, so it starts at
        // getItemCount() - 20.
        customRecyclerAdapter.notifyItemRangeInserted(customRecyclerAdapter.getItemCount() - (arrayList.size() * 2), arrayList.size() * 2);
        int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
        if (indexOfRecycleItem >= 0) {
            this.adapter.removeItem(this.loadingItem);
            this.adapter.notifyItemRemoved(indexOfRecycleItem);
        }
        // Three or fewer videos, or the last page, ends the list with a single empty item,
        // replacing any earlier one. Otherwise the loading footer goes back at the end for the
        // next page.
        if (arrayList.size() <= 3 || isLastPage) {
            this.adapter.removeItemsOfType(ImmerseVideoEmptyItem.class, true);
            this.adapter.addItemAt(new ImmerseVideoEmptyItem("empty"), true);
        } else {
            this.loadingItem.setDescription(getString(R.string.exception_item));
            this.loadingItem.setLoading(true);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter recyclerAdapter = this.adapter;
            recyclerAdapter.notifyItemInserted(recyclerAdapter.getItemCount());
        }
        // Only the first page, where every view item came from this call, can auto-play, and only
        // without a cached main video and with a begin index of -1 or 1.
        if (this.adapter.getCount(ImmerseVideoViewItem.class) == arrayList.size() && cacheSmartVideoMo == null) {
            int beginIndex = this.mBeginIndex;
            if (beginIndex == -1 || beginIndex == 1) {
                playFirstVideo();
            }
        }
    }

    /**
     * Auto-advance is limited to Wi-Fi, and needs the current video to be on screen with a later
     * one available.
     */
    public void setToNextVideo(final SmartVideoMo smartVideoMo) {
        if (!NetWorkHelper.isWifi()) {
            return;
        }
        int nextModelIndex = getNextModelIndex(smartVideoMo);
        if (nextModelIndex < 0) {
            return;
        }
        scrollToPosition(nextModelIndex);
    }

    /**
     * The result becomes highlightFirst for the related videos. It is true when this call inserts
     * the theme item, or when no topic name came back and no theme item exists; updating an
     * existing theme item gives false.
     */
    public boolean setVideoThemeData(VideoListThemeMo videoListThemeMo) {
        if (videoListThemeMo != null && !TextUtils.isEmpty(videoListThemeMo.topicName)) {
            this.titleBar.setTitle(videoListThemeMo.topicName);
            this.titleBar.setTitleColor(getResources().getColor(R.color.white));
            if (this.adapter.getCount(ImmerseVideoThemeItem.class) == 0) {
                this.adapter.addItem(new ImmerseVideoThemeItem(videoListThemeMo, null));
                CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
                customRecyclerAdapter.notifyItemInserted(customRecyclerAdapter.getItemCount());
                return true;
            }
            int indexOfItem = this.adapter.indexOfItem(ImmerseVideoThemeItem.class);
            this.adapter.getItem(indexOfItem).setData(videoListThemeMo);
            this.adapter.notifyItemChanged(indexOfItem);
            return false;
        }
        return this.adapter.indexOfItem(ImmerseVideoThemeItem.class) < 0;
    }

    /**
     * A like failure goes through showError, so it uses the same empty-list and footer handling as
     * a failed load.
     */
    @Override
    public void showAddFavorError(boolean isRefresh, int errorType, int resultCode, String message) {
        showError(isRefresh, errorType, resultCode, message);
    }

    /**
     * Without a cached model the loading state is shown. With one, its item pair is added and the
     * first video plays at once. The pair carries the play-duration listener that drives dynamic
     * recommendation.
     */
    public boolean showCacheData() {
        if (cacheSmartVideoMo == null) {
            this.stateLayout.showState("LoadingState");
            return false;
        }
        this.stateLayout.showState("CoreState");
        ImmerseSmartVideoItem immerseSmartVideoItem = new ImmerseSmartVideoItem(cacheSmartVideoMo, true, this.onVideoItemEventListener, getPageFrom());
        immerseSmartVideoItem.setUserPlayDurationListener(this);
        immerseSmartVideoItem.setPlayReportListener(this);
        this.adapter.addItem(immerseSmartVideoItem);
        this.adapter.addItem(new SmartVideoInfoItem(cacheSmartVideoMo, true, this.onVideoItemEventListener, immerseSmartVideoItem.getDetailInfoListener()));
        this.adapter.notifyDataSetChanged();
        playFirstVideo();
        return true;
    }

    @Override
    public void showContentView(boolean isRefresh, Object data) {
        super.showContentView(isRefresh, data);
        // Topic and hot lists expect a VideoThemeResponseVo with related videos, and each video
        // takes the response's relatedType. The hot preview list treats every response as its last
        // page.
        if (getVideoListType() != 0) {
            if (data instanceof VideoThemeResponseVo) {
                VideoThemeResponseVo videoThemeResponseVo = (VideoThemeResponseVo) data;
                if (videoThemeResponseVo == null || CollectionUtils.isEmpty(videoThemeResponseVo.relatedVideos)) {
                    showEmpty();
                    return;
                }
                SmartVideoMo smartVideoMo = cacheSmartVideoMo;
                if (smartVideoMo != null) {
                    smartVideoMo.relatedType = videoThemeResponseVo.relatedType;
                }
                Iterator<SmartVideoMo> iterator = videoThemeResponseVo.relatedVideos.iterator();
                while (iterator.hasNext()) {
                    iterator.next().relatedType = videoThemeResponseVo.relatedType;
                }
                this.stateLayout.showState("CoreState");
                boolean videoThemeData = setVideoThemeData(videoThemeResponseVo.topic);
                setRelatedVideosData(videoThemeResponseVo.relatedVideos, videoThemeData, getVideoListType() == 2);
            }
            // Only the hot preview list tries the one-time jump, even when the data was not a
            // theme response.
            if (getVideoListType() != 2) {
                return;
            }
            tryJumpToSecondItem();
        } else if (data instanceof ImmerseVideoResponseVo) {
            ImmerseVideoResponseVo immerseVideoResponseVo = (ImmerseVideoResponseVo) data;
            // The main list is empty only when both the main video and the related list are
            // missing. A null related list becomes an empty one, so setRelatedVideosData can still
            // close the list.
            if (immerseVideoResponseVo == null || (CollectionUtils.isEmpty(immerseVideoResponseVo.relatedVideos) && immerseVideoResponseVo.video == null)) {
                showEmpty();
                return;
            }
            if (immerseVideoResponseVo.relatedVideos == null) {
                immerseVideoResponseVo.relatedVideos = new ArrayList<>();
            }
            SmartVideoMo cachedVideo = cacheSmartVideoMo;
            if (cachedVideo != null) {
                cachedVideo.relatedType = immerseVideoResponseVo.relatedType;
            }
            if (immerseVideoResponseVo.video != null) {
                immerseVideoResponseVo.video.relatedType = immerseVideoResponseVo.relatedType;
            }
            Iterator<SmartVideoMo> iterator = immerseVideoResponseVo.relatedVideos.iterator();
            while (iterator.hasNext()) {
                iterator.next().relatedType = immerseVideoResponseVo.relatedType;
            }
            this.stateLayout.showState("CoreState");
            if (setMainVideoData(immerseVideoResponseVo.video)) {
                setRelatedVideosData(immerseVideoResponseVo.relatedVideos, false, false);
            }
            TinyVideoTopicVO tinyVideoTopicVO = immerseVideoResponseVo.topic;
            if (tinyVideoTopicVO != null && !TextUtils.isEmpty(tinyVideoTopicVO.topicName)) {
                this.titleBar.setTitle(immerseVideoResponseVo.topic.topicName);
                this.titleBar.setTitleColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void showEmpty() {
        refreshFinished();
        // When the cached video is present and exactly one view item exists, the list is left as
        // it is and only refreshing stops.
        if (cacheSmartVideoMo == null || this.adapter.getCount(ImmerseVideoViewItem.class) != 1) {
            // With nothing in the adapter, a full-screen state appears: the main list gets a
            // generic exception state with a retry button, and topic and hot lists get their own
            // exception state.
            if (this.adapter.getItemCount() == 0) {
                if (getVideoListType() != 1 && getVideoListType() != 2) {
                    StateLayout stateLayout = this.stateLayout;
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = "都被你看光啦，过会儿再来吧~";
                    stateInfo.buttonText = getResources().getString(R.string.error_network_btn);
                    stateLayout.showState(stateInfo);
                    return;
                }
                this.stateLayout.addState(new ImmerseVideoExceptionState("该主题暂无内容"));
                this.stateLayout.showState("ImmerseExceptionState");
                return;
            }
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                // If the footer is already last, it is only relabelled. Otherwise it is removed
                // and appended again, so the message always ends the list.
                if (indexOfRecycleItem == this.adapter.getItemCount() - 1) {
                    this.loadingItem.setDescription("都被你看光啦，过会儿再来吧~");
                    this.loadingItem.setLoading(false);
                    this.adapter.notifyItemChanged(indexOfRecycleItem);
                    return;
                }
                this.adapter.removeItem(this.loadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
            }
            this.loadingItem.setDescription("都被你看光啦，过会儿再来吧~");
            this.loadingItem.setLoading(false);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            customRecyclerAdapter.notifyItemInserted(customRecyclerAdapter.getItemCount());
        }
    }

    @Override
    public void showError(boolean isRefresh, int errorType, int resultCode, String message) {
        refreshFinished();
        // Follows the same layout as showEmpty. An empty adapter picks a full-screen state by
        // errorType 2, errorType 8, resultCode 230001 or the default builder; otherwise the footer
        // shows the error text and can be tapped to retry.
        if (cacheSmartVideoMo == null || this.adapter.getCount(ImmerseVideoViewItem.class) != 1) {
            if (this.adapter.getItemCount() == 0) {
                if (errorType == 2) {
                    this.stateLayout.showState("NetErrorState");
                    return;
                } else if (errorType == 8) {
                    StateLayout stateLayout = this.stateLayout;
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = getContext().getString(R.string.error_login_cancel);
                    stateInfo.buttonText = getContext().getString(R.string.error_network_btn);
                    stateLayout.showState(stateInfo);
                    return;
                } else if (resultCode == 230001) {
                    showMainVideoError(message);
                    return;
                } else {
                    this.stateLayout.showState(StateViewController.buildErrorState(getContext(), resultCode, message));
                    return;
                }
            }
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                if (indexOfRecycleItem == this.adapter.getItemCount() - 1) {
                    this.loadingItem.setDescription(getString(R.string.exception_item));
                    this.loadingItem.setLoading(false);
                    this.adapter.notifyItemChanged(indexOfRecycleItem);
                    return;
                }
                this.adapter.removeItem(this.loadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
            }
            this.loadingItem.setDescription(getString(R.string.exception_item));
            this.loadingItem.setLoading(false);
            this.adapter.addItem(this.loadingItem);
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            customRecyclerAdapter.notifyItemInserted(customRecyclerAdapter.getItemCount());
        }
    }

    @Override
    public void showLoadingView(boolean isRefresh) {
        // The full-screen loading state appears only before anything is in the list; load-more
        // keeps its footer spinner.
        if (this.adapter.getItemCount() <= 0) {
            this.stateLayout.showState("LoadingState");
        }
    }

    @Override
    public void showWantedTip(boolean isWant, ShowResultIndexMo showResultIndexMo, String showId) {
        if (UiUtils.isContextAlive(getBaseActivity())) {
            // Created on first use and reused later; nothing appears once the activity is no
            // longer alive.
            if (this.wantedTipUtil == null) {
                this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            this.wantedTipUtil.showWantedTipDefault(isWant, showResultIndexMo, showId);
        }
    }

    public void tipNextVideo(SmartVideoMo smartVideoMo) {
        int nextModelIndex = getNextModelIndex(smartVideoMo);
        if (nextModelIndex < 0) {
            return;
        }
        // The hint on the next view item is shown only when VideoFormatUtils enables it, and
        // requires the current video to be on screen.
        if (VideoFormatUtils.isNextTipEnabled()) {
            ((ImmerseVideoViewItem) this.adapter.getItem(nextModelIndex)).setNextTipVisible(true);
        }
    }

    /**
     * Updates every info item whose video has the given show id. An explicit non-negative
     * wantCount replaces the count. Otherwise, unless the old status was 2, a new status of 1 adds
     * one and 0 subtracts one: old 0, new 1 and no count turns 120 into 121.
     */
    public void updateAllShowMoWantStatus(String showId, boolean favored, Integer wantCount, int status) {
        int position = 0;
        while (position <= this.adapter.getItemCount()) {
            RecyclerDataItem item = this.adapter.getItem(position);
            if ((item instanceof ImmerseVideoInfoItem) && ((SmartVideoMo) item.getData()).show != null && TextUtils.equals(showId, ((SmartVideoMo) item.getData()).showId)) {
                int userShowStatus = ((SmartVideoMo) item.getData()).show.getUserShowStatus();
                if (status != userShowStatus || wantCount != null) {
                    ((SmartVideoMo) item.getData()).show.userShowStatus = status;
                    if (wantCount != null && wantCount.intValue() >= 0) {
                        ((SmartVideoMo) item.getData()).show.wantCount = wantCount.intValue();
                    } else if (userShowStatus != 2) {
                        if (status == 1) {
                            ShowMo movieCardMo = ((SmartVideoMo) item.getData()).show;
                            movieCardMo.wantCount++;
                        } else if (status == 0) {
                            ShowMo movieCardMo = ((SmartVideoMo) item.getData()).show;
                            movieCardMo.wantCount--;
                        }
                    }
                    // Where a favor count exists, it is overwritten with the new want count so
                    // both numbers shown agree.
                    if (((SmartVideoMo) item.getData()).show.scoreAndFavor != null && ((SmartVideoMo) item.getData()).show.scoreAndFavor.favorCount != null) {
                        ((SmartVideoMo) item.getData()).show.scoreAndFavor.favorCount = Integer.valueOf(((SmartVideoMo) item.getData()).show.wantCount);
                    }
                    ((ImmerseVideoInfoItem) item).setFilmData(((SmartVideoMo) item.getData()).show);
                }
            }
            position++;
        }
    }

    @Override
    public void updateFavorStatue(String showId, boolean favored, Integer wantCount, int status) {
        // Calls from FavoriteManager and the film favor presenter are ignored once the fragment is
        // detached.
        if (UiUtils.isFragmentAttached(this)) {
            updateAllShowMoWantStatus(showId, favored, wantCount, status);
        }
    }

    // videoType "5" matches on the Taobao video id, other types on the video id
    public void updateVideoCommentAdapter(String videoId, String videoType, int commentCount, boolean favorState, int favorCount) {
        if (TextUtils.isEmpty(videoId) || commentCount < 0) {
            return;
        }
        for (int position = 0; position < this.adapter.getItemCount(); position++) {
            RecyclerDataItem item = this.adapter.getItem(position);
            if ((item instanceof ImmerseVideoInfoItem) && (item.getData() instanceof SmartVideoMo)) {
                SmartVideoMo smartVideoMo = (SmartVideoMo) item.getData();
                if (TextUtils.equals(videoType, "5")) {
                    if (TextUtils.equals(smartVideoMo.tbVideoId, videoId)) {
                        if (commentCount >= 0) {
                            smartVideoMo.commentCount = commentCount;
                        }
                        smartVideoMo.favorCount = favorCount;
                        smartVideoMo.updateFavorState(favorState);
                        ((ImmerseVideoInfoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        return;
                    }
                } else if (TextUtils.equals(videoType, "8")) {
                    if (TextUtils.equals(smartVideoMo.id, videoId)) {
                        if (commentCount >= 0) {
                            smartVideoMo.commentCount = commentCount;
                        }
                        smartVideoMo.favorCount = favorCount;
                        smartVideoMo.updateFavorState(favorState);
                        ((ImmerseVideoInfoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                        return;
                    }
                } else if (TextUtils.equals(smartVideoMo.id, videoId)) {
                    if (commentCount >= 0) {
                        smartVideoMo.commentCount = commentCount;
                    }
                    smartVideoMo.favorCount = favorCount;
                    smartVideoMo.updateFavorState(favorState);
                    ((ImmerseVideoInfoItem) item).setFavorAndCommentCount(smartVideoMo.favorCount, smartVideoMo.getFavorState(), smartVideoMo.commentCount);
                    return;
                }
            }
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        // The main presenter goes first. Code in this class looks up each presenter by class
        // through getPresenter, so each class appears only once.
        return new CompositePresenter<>(createMainPresenter(), new FavorMediaPresenter<>(), new AddFavorUnitePresenter<>(2), new FilmFavorPresenter<>(), new VideoReportPresenter());
    }

    @Override
    protected int getPreLoadPosition() {
        return 3;
    }

    @Override
    public void onLoginStatusChanged() {
    }

    @Override
    public void updateFavorStatus(boolean success, SmartVideoMo smartVideoMo, boolean favored, int favorCount) {
    }
}
