/*
 * Drives a video list screen for a show: it loads the show's videos through a refreshable loader,
 * picks which video to play, and keeps the attached view in step with the current video's favor,
 * want, pay and comment state. attachView builds the loader, onViewContentInited starts the first
 * load, and each response goes through onShowVideoReceived and applyShowVideo before reaching
 * changeCurVideo, where curVideo changes. Login changes, Youku account changes and order results
 * trigger a reload or a pay-info query that feed back into the same path. Network calls are tagged
 * with the presenter's hashCode so detachView can cancel them together.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.ILoginListener;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter.ViewStateCallbackSecond;
import com.taobao.movie.android.common.LongVideoBiz.LongVideoOrderBiz;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.youkuvod.YouKuAccountManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.FavorStatus;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.presenter.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncLoader;
import unnamed.CollectionUtils6;
import unnamed.ExtraStrings;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.RegionProvider;
import unnamed.ReplyCommentPresenter;
import unnamed.ShawshankOscarExtService;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class VideoListPresenter<V extends VideoListView> extends ReplyCommentPresenter<V> {
    /**
     * Handles the reply to changeShowWantStatus: type 0 means the show was marked as wanted, 1
     * that the mark was removed, and id is the show id passed on to the wanted tip. It edits the
     * ShowMo held in showVideo in place and then tells both the view and FavoriteManager, so other
     * screens see the same count.
     */
    public class WantListener implements MtopResultListener<ShowResultIndexMo> {

        private int type;
        private String id;

        public WantListener(int type, String id) {
            this.type = type;
            this.id = id;
        }

        @Override
        public void onPreExecute() {
            // The dialog is closed again in onSuccess or onFail, but only while the view is still
            // attached.
            getView().showProgressDialog("");
        }

        @Override
        public void hitCache(boolean hit, ShowResultIndexMo entity) {

        }

        @Override
        public void onSuccess(ShowResultIndexMo entity) {
            // A reply arriving after detach is dropped, so the dialog and the show are left
            // untouched.
            if (!isViewAttached()) {
                return;
            }
            getView().dismissProgressDialog();

            ShowMo mo = getShow();
            if (mo == null || entity == null) {
                return;
            }
            if (type == 0) {
                mo.isWant = true;
                mo.wantCount++;
                mo.userShowStatus = 1;
                // The tip differs for shows not yet open: the first variant is used only when the
                // open day is later than the synced server time, not the device clock.
                if (mo.getOpenDay() != null && DateUtils.isDateAfter(mo.getOpenDay(), TimeSyncer.currentServerTime())) {
                    getView().showWantedTip(true, entity, id);
                } else {
                    getView().showWantedTip(false, entity, id);
                }
            } else if (type == 1) {
                mo.isWant = false;
                mo.userShowStatus = 0;
                mo.wantCount--;
            }
            // Keeps the nested favor count equal to wantCount, but only when that count already
            // exists; for example wantCount 10 after a want becomes 11 in both places.
            if (mo.scoreAndFavor != null && mo.scoreAndFavor.favorCount != null) {
                mo.scoreAndFavor.favorCount = mo.wantCount;
            }
            getView().updateFilmWantStatus(mo, type);
            FavoriteManager.getInstance().notifyFavorite(mo.id, mo.isWant, mo.wantCount, mo.userShowStatus);

        }

        @Override
        public void onFail(int code, int originCode, String errorStr) {
            if (!isViewAttached()) {
                return;
            }
            getView().dismissProgressDialog();
            // A cancelled login arrives as the localized login-cancel text, so it is matched
            // against the same string resource and repeated; every other failure gets the generic
            // system error toast.
            if (TextUtils.equals(getView().getActivity().getString(R.string.error_login_cancel), errorStr)) {
                ToastHelper2.showToast(0, getView().getActivity().getString(R.string.error_login_cancel), false);
            } else {
                ToastHelper2.showToast(0, getView().getActivity().getString(R.string.error_system_failure), false);
            }

        }
    }

    /**
     * Created in the constructor; the list, want, favor, pay and favor-status queries all go
     * through it.
     */
    protected OscarExtService oscarService;

    /**
     * Recreated on each attachView; used only for the user's city code in changeWantStatus.
     */
    protected RegionExtService regionService;
    /**
     * Refreshable loader built in the first attachView; every reload of the video list goes
     * through its doRefresh.
     */
    private ViewStateCallbackSecond listLoader2;
    private String showId;
    /**
     * videoId selects the video to open from the arguments; targetId, when set, takes its place
     * and is matched against tbVideoId instead.
     */
    private String videoId;
    private String targetId;
    private LongVideoOrderBiz orderBiz;
    private ShowVideoMo showVideo;
    /**
     * Set by onYoukuVideoChanged; a later response whose first video has the same Youku account is
     * ignored.
     */
    private SmartVideoMo lastYoukuVideo;

    /**
     * Changed only in changeCurVideo, where identity, not id, decides whether a video is new.
     */
    protected SmartVideoMo curVideo;
    /**
     * Size of the windows returned by getLongVideoWindow and getVideoWindow.
     */
    protected int pageSize = 3;
    private boolean scrollable = false;

    private YouKuAccountManager youkuAccountManager;
    private boolean forWholeFilm;
    /**
     * Set before a login-triggered reload and cleared by the next applyShowVideo; while set, a
     * paid long video without rights is not auto-played.
     */
    private boolean resumePending;
    /**
     * Keeps the offline alert for whole-film mode to at most one showing per presenter.
     */
    private boolean offlineAlertShown;
    /**
     * Playback position from the arguments; -1 means none, and only positive values are written
     * into the chosen video.
     */
    private int resumeProgress = -1;

    public VideoListPresenter() {
        super(ShowComment.CommentType.VIDEO);
        oscarService = new ShawshankOscarExtService();
    }

    /**
     * Long videos map to LONG_VIDEO and smart videos to SMALL_VIDEO; anything else stays VIDEO.
     * The long check runs first, so a video that is both counts as long.
     */
    protected ShowComment.CommentType getCommentType(SmartVideoMo SmartVideoMo) {
        ShowComment.CommentType type = ShowComment.CommentType.VIDEO;

        if (SmartVideoMo.isLongVideo()) {
            type =  ShowComment.CommentType.LONG_VIDEO;
        }else if (SmartVideoMo.isSmartVideo()) {
            type =  ShowComment.CommentType.SMALL_VIDEO;
        }else {
            SmartVideoMo.isPreviewVideo();
        }
        return type

        ;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public String getCurVideoId() {
        return curVideo != null ? curVideo.id : "";
    }

    public SmartVideoMo getCurVideo() {
        return curVideo;
    }

    // Returns at most pageSize long videos, starting one before the current video
    public List<SmartVideoMo> getLongVideoWindow() {

        if (showVideo == null || CollectionUtils6.isEmpty(showVideo.longVideos)) {
            return new ArrayList<>();
        }
        List<SmartVideoMo> longVideos = showVideo.longVideos;
        int index = longVideos.indexOf(curVideo);
        int end = longVideos.size() - 1;

        if (CollectionUtils6.isEmpty(longVideos)) {
            return new ArrayList<>();
        }

        // Worked example with pageSize 3 and five videos (end 4): current at index 2 gives start
        // 1, end 3; at index 4 the tail is shorter than pageSize - 1, so start becomes 2 and the
        // window is 2..4; a current video not in the list (index -1) gives 0..2. Lists no longer
        // than pageSize come back whole.
        if (longVideos.size() > pageSize) {
            int start = 0;
            if (end - index + 1 < pageSize - 1) {
                start = end - pageSize + 1;
            } else {
                start = index > 0 ? index - 1 : 0;
                end = start + pageSize - 1;
            }
            if (end >= longVideos.size()) {
                end = longVideos.size() - 1;
            }
            // subList returns a view backed by showVideo's list, not a copy.
            longVideos = longVideos.subList(start, end + 1);
        }
        return longVideos;
    }

    // Returns at most pageSize videos, starting one before the current video
    public List<SmartVideoMo> getVideoWindow() {
        if (CollectionUtils6.isEmpty(showVideo.videos)) {
            return new ArrayList<>();
        }

        List<SmartVideoMo> videos = showVideo.videos;
        int index = videos.indexOf(curVideo);
        int end = videos.size() - 1;

        if (CollectionUtils6.isEmpty(videos)) {
            return new ArrayList<>();
        }

        // Same windowing as getLongVideoWindow, applied to the short video list; see the worked
        // example there.
        if (videos.size() > pageSize) {
            int start = 0;
            if (end - index + 1 < pageSize - 1) {
                start = end - pageSize + 1;
            } else {
                start = index > 0 ? index - 1 : 0;
                end = start + pageSize - 1;
            }
            if (end >= videos.size()) {
                end = videos.size() - 1;
            }
            videos = videos.subList(start, end + 1);
        }
        return videos;
    }

    public int getLongVideoCount() {
        return showVideo == null || CollectionUtils6.isEmpty(showVideo.longVideos) ? 0 : showVideo.longVideos.size();
    }

    public int getVideoCount() {
        return showVideo == null || CollectionUtils6.isEmpty(showVideo.videos) ? 0 : showVideo.videos.size();
    }

    public String getShowId() {
        return showId;
    }

    public ShowMo getShow() {
        if (showVideo == null || showVideo.show == null) {
            return null;
        }
        return showVideo.show;
    }

    public ShowVideoMo getShowVideo() {
        return showVideo;
    }

    /**
     * Compares by id, whereas hasNextVideo and changeCurVideo compare the objects themselves.
     */
    public boolean isCurrentVideo(SmartVideoMo o) {
        if (this.curVideo == null) {
            return false;
        }
        return TextUtils.equals(this.curVideo.id, o.id);
    }

    public boolean hasNextVideo() {
        if (showVideo != null && showVideo.allVideoList != null) {
            // indexOf uses equals; a curVideo not found in allVideoList gives -1 and so false.
            int index = showVideo.allVideoList.indexOf(curVideo);
            return index >= 0 && index + 1 < showVideo.allVideoList.size();
        }
        return false;
    }

    /**
     * Advances along allVideoList, which holds every kind of video, and returns false at the end
     * or before any video is current.
     */
    public boolean playNextVideo() {
        if (curVideo != null && showVideo != null && showVideo.allVideoList != null) {
            int index = showVideo.allVideoList.indexOf(curVideo);
            if (hasNextVideo()) {
                playVideo(showVideo.allVideoList.get(index + 1));
                return true;
            }
        }
        return false;
    }

    /**
     * Only the full-screen flag is passed on; it becomes changeVideoNow in changeCurVideo.
     */
    public void selectVideo(boolean isFullScreen, SmartVideoMo SmartVideoMo) {
        changeCurVideo(isFullScreen, SmartVideoMo);
    }

    /**
     * Registered in onViewContentInited and removed in detachView; both login and logout reload
     * the list.
     */
    protected ILoginListener loginListener = new LoginBindListener() {
        @Override
        public void onLoginSuccess() {
            refreshAfterLogin();
        }

        @Override
        public void onLoginOut() {
            refreshAfterLogin();
        }
    };

    public void refreshAfterLogin() {
        // The reload waits 500 ms and runs on the Looper of the calling thread; resumePending is
        // set just before the refresh so the resulting applyShowVideo knows it came from a login
        // change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resumePending = true;
                listLoader2.doRefresh();
            }
        }, 500);
    }

    @Override
    public void attachView(V t) {
        super.attachView(t);
        // The account manager and region service are rebuilt on every attach, while the loader
        // below is kept across attaches.
        youkuAccountManager = new YouKuAccountManager(t.getActivity());
        regionService = new RegionExtServiceImpl();
        if (listLoader2 == null) {
            listLoader2 = new ViewStateCallbackSecond(t.getActivity()) {
                @Override
                protected void doRequest() {
                    // Requests the show's videos for the current city; the loader itself is the
                    // listener, so results return to onContent.
                    oscarService.queryShowVideos(VideoListPresenter.this.hashCode(), showId, RegionProvider.getCurrentRegion().cityCode, this);
                }

                @Override
                protected void onContent(boolean isPreLoad, Object result) {
                    // The response is applied before the base class updates the view state.
                    if (result instanceof ShowVideoMo) {
                        ShowVideoMo o = (ShowVideoMo) result;
                        onShowVideoReceived(o);
                    }

                    super.onContent(isPreLoad, result);

                }
            };
        }
        // orderBiz must exist before changeCurVideo runs, because that method hands it each new
        // video.
        orderBiz = new LongVideoOrderBiz(t.getBaseFragment());
    }

    /**
     * Entry point for each list response. It may drop the response, store it, and then either
     * apply it at once or, in whole-film mode with no video of videoType 2, first show an offline
     * alert and apply it only after the alert's button is pressed.
     */
    protected void onShowVideoReceived(ShowVideoMo result) {
        if (!CollectionUtils6.isEmpty(result.allVideoList)) {
            SmartVideoMo first = result.allVideoList.get(0);
            // the same youku account is still playing, no need to reset the list
            if (lastYoukuVideo != null && first != null && lastYoukuVideo.youkuVod
                    && SmartVideoMo.YoukuAccountNotChange(lastYoukuVideo, first)) {
                return;
            }
        }
        // Stored before getCurrentVideo and applyShowVideo run, since both read showVideo rather
        // than only their argument.
        showVideo = result;
        if (isViewAttached()) {
            getView().onDataReceive(showVideo, getCurrentVideo(result));
        }
        if (isViewAttached()) {
            getView().showEmbedMode();
        }
        // The loop stops at the first video of type 2; reaching count means none exists. A null or
        // empty list gives count 0 and so also counts as offline.
        if (forWholeFilm && !offlineAlertShown) {
            int index = 0;
            int count = showVideo.allVideoList == null ? 0 : showVideo.allVideoList.size();
            for (; index < count; index++) {
                if (showVideo.allVideoList.get(index).videoType == 2) break;
            }
            if (index == count) {
                // If the view is gone or the activity is no longer alive, no alert is shown and
                // the response is applied directly below, with offlineAlertShown left false.
                if (isViewAttached() && UiUtils.isActivityAlive(getView().getActivity())) {
                    ((BaseActivity)getView().getActivity()).alert(null,"该视频已下线", "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            applyShowVideo(result);
                        }
                    });
                    offlineAlertShown = true;
                    return;
                }
            }
        }

        applyShowVideo(result);
    }

    /**
     * Chooses the video to play from a stored response and starts it through playVideo.
     */
    private void applyShowVideo(ShowVideoMo result) {
        if (result != null && !CollectionUtils6.isEmpty(result.allVideoList)) {
            SmartVideoMo video = null;
            if (!TextUtils.isEmpty(videoId) || curVideo != null) {
                int index = 0;
                // The first matching index wins: targetId against tbVideoId if targetId is set,
                // otherwise videoId against id, and in either case the current video's id, so a
                // reload keeps the same video when it is still listed.
                for (; index < showVideo.allVideoList.size(); index++) {
                    if (!TextUtils.isEmpty(targetId)) {
                        if (TextUtils.equals(showVideo.allVideoList.get(index).tbVideoId, targetId))
                            break;
                    } else {
                        if (TextUtils.equals(showVideo.allVideoList.get(index).id, videoId)) {
                            break;
                        }
                    }
                    if (curVideo != null) {
                        if (TextUtils.equals(showVideo.allVideoList.get(index).id, curVideo.id)) {
                            break;
                        }
                    }
                }
                if (index != showVideo.allVideoList.size()) {
                    video = showVideo.allVideoList.get(index);
                    // The saved position is applied to a matched video only; the fallback to the
                    // first video keeps its own time.
                    if (resumeProgress > 0) {
                        video.time = (long) resumeProgress;
                    }
                }
            }
            if (video == null) {
                video = showVideo.allVideoList.get(0);
            }
            if (isViewAttached()) {
                getView().updatePayView(video);
                // A pay view that is open while the chosen video now has rights means the purchase
                // went through, so the finish alert is shown.
                if (getView().isPayViewShow() && video.hasRight) {
                    getView().showPayFinishAlert(video);
                }
            }
            if (video != null) {
                // Playback is skipped only for a paid long video without rights, not from Youku,
                // during a login-triggered reload; in every other case the video is played.
                if (!video.isShouldPayLongVideo() || !resumePending || video.hasRight || video.youkuVod) {
                    playVideo(video);
                }
            }
            // Cleared whether or not playback started, so the next ordinary reload is unaffected.
            resumePending = false;
        }
    }

    private void playVideo(SmartVideoMo video) {
        changeCurVideo(false, video);
    }

    /**
     * Picks the video the view should show first: the one whose id equals videoId, else the first;
     * an empty list yields a new empty SmartVideoMo rather than null.
     */
    private SmartVideoMo getCurrentVideo(ShowVideoMo result) {
        if (CollectionUtils6.isEmpty(result.allVideoList)) {
            return new SmartVideoMo();
        }
        int i = 0;
        if (!TextUtils.isEmpty(videoId)) {
            for (; i < showVideo.allVideoList.size(); i++) {
                if (showVideo.allVideoList.get(i).id.equals(videoId)) {
                    break;
                }
            }
            // no match falls back to the first video
            if (i == showVideo.allVideoList.size()) {
                i = 0;
            }
        }
        return showVideo.allVideoList.get(i);
    }

    // showvalue 0 marks the show as wanted, 1 cancels it
    public void changeWantStatus(final int showvalue) {
        if (getShow() == null) {
            return;
        }
        // The WantListener keeps the requested value so onSuccess knows which way to adjust
        // wantCount.
        oscarService.changeShowWantStatus(hashCode(), getShow().id, showvalue, regionService.getUserRegion().cityCode, new WantListener(showvalue, getShow().id));
    }

    /**
     * Returns false when the user must log in first (a login is then requested) or no video is
     * current, and true once the request is sent; the real outcome arrives later in the listener.
     */
    public boolean toggleFavor(final int action) {
        if (!isLoggedIn()) {
            requestLogin();
            return false;
        }

        final SmartVideoMo videoMo = curVideo;
        if (videoMo == null) {
            return false;
        }

        // The previous state is captured before the flip so both failure paths can restore it; for
        // example favored with count 5 shows as unfavored with 4 at once, and returns to favored
        // with 5 if the server refuses.
        final int isFavored = videoMo.favored ? 1 : 0;
        final int favorCount = videoMo.favorCount;
        final String cityCode = RegionProvider.getCurrentRegion().cityCode;

        // update the view optimistically, restored on failure
        if (isViewAttached()) {
            boolean favored = videoMo.favored;
            if (favored) {
                videoMo.favorCount--;
            } else {
                videoMo.favorCount++;
            }
            videoMo.favored = !favored;
            getView().updateVideoFavorStatus(videoMo.favored, videoMo.favorCount);
        }

        oscarService.changeFavorStatusUnint(hashCode(), videoMo.getAddFavorId(), isFavored, action, 0, cityCode, "", "", new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void hitCache(boolean hit, Boolean entity) {

            }

            @Override
            public void onSuccess(Boolean entity) {
                // A false reply is a refusal and undoes the optimistic change; true refreshes
                // comment info, using the comment type's id as target.
                if (!entity) {
                    getView().updateVideoFavorStatus(isFavored == 1, favorCount);
                    videoMo.favored = isFavored == 1;
                    videoMo.favorCount = favorCount;
                } else {
                    if (null != videoMo && null != getCommentType(videoMo)) {
                        final String targetId = String.valueOf(getCommentType(videoMo).getId());
                        getView().notifyVideoCommentInfo(targetId, videoMo.getAddFavorId(), videoMo);
                    }
                }
            }

            @Override
            public void onFail(int code, int originCode, String errorStr) {
                if (isViewAttached()) {
                    getView().updateVideoFavorStatus(isFavored == 1, favorCount);
                    videoMo.favored = isFavored == 1;
                    videoMo.favorCount = favorCount;
                    getView().showError(true, code, originCode, errorStr);
                }
            }
        });

        return true;

    }


    /**
     * Re-fetches pay data for the show and merges it into curVideo. With needPay true the pay view
     * is opened after the update; with false the player is refreshed only if the video now has
     * rights. Replies while the current video is not long are ignored.
     */
    public void loadPayInfo(final boolean needPay) {
        oscarService.getPayInfoByShowId(hashCode(), showId, new MtopResultSimpleListener<SmartVideoMo>() {
            @Override
            public void onFail(int code, int originCode, String errorStr) {
                super.onFail(code, originCode, errorStr);
                ToastHelper2.showToast(0, errorStr, false);
            }

            @Override
            public void onSuccess(@Nullable SmartVideoMo mo) {
                super.onSuccess(mo);
                if (!curVideo.isLongVideo()) {
                    return;
                }
                curVideo.updateLongVideoInfo(mo);
                if (isViewAttached() && (curVideo.hasRight || needPay)) {
                    getView().updateCurPlayVideo(true, null, curVideo);
                }
                if (needPay && isViewAttached()) {
                    getView().showPayView(curVideo);
                }
            }
        });
    }

    /**
     * Does nothing when rights are already held. A price change reloads pay info and reopens the
     * pay view; success or a popup close reloads pay info quietly; a full-refresh close reloads
     * the whole list; cancel and close failures change nothing.
     */
    public void startOrder() {
        if (curVideo.hasRight) return;
        orderBiz.createOrder(new LongVideoOrderBiz.IOrderResult() {
            @Override
            public void createOrderPriceChange() {
                loadPayInfo(true);
            }

            @Override
            public void closeOrderFailed() {

            }

            @Override
            public void tradeCancel() {

            }

            @Override
            public void tradeSuccess() {
                loadPayInfo(false);

            }

            @Override
            public void closePopAndRefreshInfo() {
                loadPayInfo(false);
            }

            @Override
            public void closePopAndRefreshAll() {
                listLoader2.doRefresh();
            }
        }, "");
    }

    public void  reloadList2() {
        listLoader2.doRefresh();
    }

    /**
     * A null video or the very same object is ignored; otherwise the order helper, view, favor
     * state, comment target, tracking and comment sort are moved to the new video, in that order.
     */
    public void changeCurVideo(boolean changeVideoNow, SmartVideoMo newVideo) {
        if (newVideo == null) {
            return;
        }
        if (curVideo != null && curVideo == newVideo) {
            return;
        }
        orderBiz.setVideoMo(newVideo);
        SmartVideoMo oldMo = curVideo;
        curVideo = newVideo;
        if (isViewAttached()) {
            getView().updateCurPlayVideo(changeVideoNow, oldMo, curVideo);
            // Favor display is reset to an unknown state (false, -1) until newer favor data
            // arrives.
            getView().updateVideoFavorStatus(false, -1);
        }
        querySourceFavorRight(curVideo);
        // Uses the comment type from getCommentType and the video's favor id as the comment
        // target.
        setCommentTarget(getCommentType(newVideo), newVideo.getAddFavorId(), groupId);
        if (isViewAttached()) {
            getView().updateVideoItemInfo(newVideo);
            getView().updatePlayState(newVideo);
        }
        playTrack(curVideo);
        setCommentSort(curVideo);
    }

    // only the video opened from the arguments keeps the given comment sort
    protected void setCommentSort(SmartVideoMo curVideo) {
        // Example: arguments with videoId "a" keep the given sortType while "a" plays; switching
        // to any other video, or having no videoId, resets it to "0".
        if (TextUtils.isEmpty(videoId) || !TextUtils.equals(videoId, curVideo.id)) {
            sortType = "0";
        }
    }

    /**
     * Empty hook called on every video change; subclasses can add tracking here.
     */
    protected void playTrack(SmartVideoMo curVideo) {
    }

    private void querySourceFavorRight(final SmartVideoMo videoMo) {
        int type;
        // Favor type codes: 10 for long videos, 9 for smart videos, 7 for preview videos and
        // anything else.
        if (videoMo.isLongVideo()) {
            type = 10;
        } else {
            if (videoMo.isPreviewVideo()) {
                type = 7;
            } else if (videoMo.isSmartVideo()) {
                type = 9;
            } else {
                type = 7;
            }
        }

        // getAddFavorId must hold a decimal number, since Long.parseLong throws otherwise; a
        // failed query is ignored.
        oscarService.queryFavorStatus(hashCode(), type, Long.parseLong(videoMo.getAddFavorId()), new MtopResultListener<FavorStatus>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void hitCache(boolean hit, FavorStatus entity) {

            }

            @Override
            public void onSuccess(FavorStatus result) {
                if (result == null || isViewAttached() == false) {
                    return;
                }

                String targetId = videoMo.getAddFavorId();
                // A long video with a source id uses it as the comment target instead of the favor
                // id.
                if (videoMo.isLongVideo() &&!TextUtils.isEmpty(videoMo.getVideoSrcId())) {
                    targetId = videoMo.getVideoSrcId();
                }

                getView().notifyVideoCommentInfo(targetId, videoMo.getAddFavorId(), videoMo);
            }

            @Override
            public void onFail(int i, int i1, String s) {
            }
        });
    }

    public void setCommentTarget(ShowComment.CommentType type, String addFavorId, String groupId){
        super.setCommentTarget(type, addFavorId, groupId);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels every pending request tagged with this presenter's hashCode, including those of
        // the nested listeners.
        oscarService.cancel(hashCode());
        LoginManagerProxy.INSTANCE.unRegisterLoginListener(loginListener);
        youkuAccountManager.release();
    }

    @Override
    public void initParam(Bundle param) {
        if (param != null) {
            // Both spellings of each key are accepted; the first non-empty one wins.
            showId = ExtraStrings.getFirstNonEmptyString(param, "showid", "showId");
            videoId = ExtraStrings.getFirstNonEmptyString(param, "videoid", "videoId");
            targetId = param.getString("KEY_TARGET_ID");
            forWholeFilm = param.getBoolean("forwholefilm");
            param.getBoolean("forMultiScreen");
            // groupId and sortType seed the comment section; a missing sort falls back to "0".
            groupId = param.getString("topcommentid", "");
            sortType = param.getString("bottomreplycommentid");
            scrollable = param.getBoolean("isScroll");
            resumeProgress = param.getInt("resumeProgress", -1);
            if (TextUtils.isEmpty(sortType)) {
                sortType = "0";
            }
        } else {
            // Without arguments the ids are empty, so no video matches and applyShowVideo starts
            // with the first video.
            showId = "";
            videoId = "";
        }
        UserProfileManager.getInstance();
    }

    @Override
    public void onViewContentInited() {
        // Must follow attachView, which creates listLoader2; this starts the first load.
        LoginManagerProxy.INSTANCE.registerLoginListener(loginListener);
        listLoader2.doRefresh();
    }

    /**
     * Only Youku videos count; the video is remembered so onShowVideoReceived can skip a reply for
     * the unchanged account.
     */
    public void onYoukuVideoChanged(SmartVideoMo smartVideoMo) {
        if (listLoader2 != null && smartVideoMo.youkuVod) {
            lastYoukuVideo = smartVideoMo;
            listLoader2.doRefresh();
        }
    }

    /** Opens the page of the video's media (its url); nothing without one. */
    public void gotoMediaPage(MediaMo media) {
        if (media == null || TextUtils.isEmpty(media.url) || !isViewAttached()) {
            return;
        }
        MovieNavigator.canOpenUrl(getView().getActivity(), media.url);
    }

    /**
     * Replaces the media object on every listed video whose media id equals media.id, so later
     * reads see the new data; an empty id changes nothing.
     */
    public void updateMedia(MediaMo media) {
        if (TextUtils.isEmpty(media.id)) {
            return;
        }
        if (showVideo != null && !CollectionUtils6.isEmpty(showVideo.allVideoList)) {
            for (SmartVideoMo smartVideoMo : showVideo.allVideoList) {
                if (smartVideoMo != null && smartVideoMo.media != null && TextUtils.equals(media.id, smartVideoMo.media.id)) {
                    smartVideoMo.media = media;
                }
            }
        }
    }
}
