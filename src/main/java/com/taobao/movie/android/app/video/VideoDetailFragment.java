/*
 * Drives the video detail page on top of VideoFragment: it answers presenter callbacks, places the
 * embedded related-video row in the list, fills the floating related-video panel and hands
 * playback to a hosting VideoDetailActivity. onCreate replaces the inherited item listeners with
 * the two defined here, so list items route taps, follow actions and tracking through them to the
 * presenter. Opening at the comment area follows a fixed order. updateToPageReason sets a flag;
 * onDataReceive may add a keyboard request when the video has no comments; setDataContentView
 * scrolls and clears the first flag; isAllowShowKeyboard consumes the second flag once. The
 * presenter is a CompositePresenter pairing a detail presenter with a favour presenter.
 */
package com.taobao.movie.android.app.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.presenter.video.FavorMediaPresenter;
import com.taobao.movie.android.app.presenter.video.VideoDetailPresenter;
import com.taobao.movie.android.app.presenter.video.VideoDetailView;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoDetailInfo;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.CompositePresenter;
import unnamed.UiUtils;
import unnamed.ViewUtils4;

public class VideoDetailFragment extends VideoFragment implements VideoDetailView {
    /**
     * Same dispatch hook as in the other classes: each method below first asks
     * InstrumentAPI.support with its own key and, when accepted, lets surgeon$dispatch handle the
     * call instead of its body.
     */
    private static transient
    ISurgeon
        $surgeonFlag;
    /**
     * Set by updateToPageReason("comment"), read by onDataReceive, and cleared in
     * setDataContentView right before the scroll.
     */
    private boolean mIsPrepareJumpToCommentArea;
    /**
     * One-shot request, set when a comment jump targets a video without comments.
     * isAllowShowKeyboard returns true once for it and clears it.
     */
    private boolean mIsPreparePopupKeyBoard;

    /**
     * Handles events from related-video items. Codes 0 and 4 both switch the current video and
     * differ only in the tracking name. Code 1 opens the floating panel, and code 2 tracks and
     * then opens it. Codes 9, 12 and 7 only track, and code 13 does nothing. The result is false
     * unless the call is dispatched.
     */
    RecyclerExtDataItem.OnItemEventListener<SmartVideoMo> smartVideoItemEventListener
        = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient
        ISurgeon
            $surgeonFlag;

        @Override
        public boolean onEvent(int actionType, Object source, Object obj) {
            boolean ret = false;
            SmartVideoMo smartVideoMo = (SmartVideoMo)source;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                ret
                    = ((Boolean)surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(actionType), source, obj})).booleanValue();
            } else {
                // With no presenter, no event is handled, not even the ones that only track.
                if (getPresenter() == null) {
                    return ret;
                }
                String showId = getPresenter().getShowId();

                // showName stays empty when the presenter has no show, so code 9 still tracks,
                // with an empty name.
                String showName = "";
                MovieCardMo showMo = getPresenter().getShow();
                if (showMo != null) {
                    showName = showMo.showName;
                }

                if (actionType == 0) {
                    getPresenter().changeCurVideo(true, smartVideoMo);
                    if (null != smartVideoMo) {
                        onUTButtonClick("EmbedItemClick", "videoId", smartVideoMo.id);
                    }
                } else if (actionType == 4) {
                    getPresenter().changeCurVideo(true, smartVideoMo);
                    if (null != smartVideoMo) {
                        onUTButtonClick("TapVideoInPopup", "videoId", smartVideoMo.id);
                    }
                } else if (actionType == 1) {
                    showFloatMode();
                } else if (actionType == 2) {
                    onUTButtonClick("TapAllVideos", "videoid", getPresenter().getCurrentVideoId());
                    showFloatMode();
                } else if (actionType == 9) {
                    onUTButtonClick("FilmInfoBtnClick", "name", showName, "showid", showId);
                } else if (actionType == 12) {
                    onUTButtonClick("FilmInfoLeftAreaClick", "showid", showId);
                } else if (actionType == 13) {

                } else if (actionType == 7) {
                    if (getPresenter() != null) {
                        onUTButtonClick("TakeAttentionClick", "videoid", getPresenter().getCurVideoId());
                    }
                }
            }

            return ret;
        }
    };

    /**
     * Handles events from the film-info and author items. Code 5 scrolls to the comments, code 146
     * toggles following the video's media, and code 7 tracks and passes the media to the
     * related-video list.
     */
    RecyclerExtDataItem.OnItemEventListener smartFilmInfoItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient
        ISurgeon
            $surgeonFlag;

        @Override
        public boolean onEvent(int actionType, Object source, Object obj) {
            boolean ret = false;

            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                ret
                    = ((Boolean)surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(actionType), source, obj})).booleanValue();
            } else if (actionType == 5) {
                scrollToCommentArea();
            } else if (actionType == 146) {
                if (source instanceof SmartVideoMo) {
                    SmartVideoMo selectedVideo = ((SmartVideoMo)source);
                    if (selectedVideo.media == null) {
                        return false;
                    }
                    MediaMo mediaMo = selectedVideo.media;
                    // The tracked follow type is "0" when the media is already followed, so this
                    // click unfollows, and "1" otherwise. The request below sends the negated
                    // favorMedia value.
                    String state = mediaMo.favorMedia ? "0" : "1";
                    onUTButtonClick("FollowVideoAuthorButtonClicked", "followType", state);
                    // The favour presenter comes from the composite built in createPresenter. For
                    // this code the listener returns whatever setMediaFavor returns, while the
                    // other codes return false.
                    FavorMediaPresenter favorMediaPresenter = (FavorMediaPresenter)((CompositePresenter)presenter).getPresenter(FavorMediaPresenter.class);
                    return favorMediaPresenter.setMediaFavor(selectedVideo.media, !selectedVideo.media.favorMedia);
                }
            } else if (actionType == 6) {
                if (getPresenter() != null && getPresenter().getShow() != null) {
                    getPresenter().getShow();
                }
            } else if (actionType == 7) {
                if (getPresenter() != null) {
                    onUTButtonClick("TakeAttentionClick", "videoid", getPresenter().getCurVideoId());
                }
                // Tracking has already happened even when source is not a SmartVideoMo; only the
                // media update below needs it.
                if (source == null || !(source instanceof SmartVideoMo)) {
                    return ret;
                }
                SmartVideoMo smartVideoMo = (SmartVideoMo)source;
                if (getPresenter() != null) {
                    // Hands this video's media to the presenter so the related videos it holds are
                    // updated with it.
                    getPresenter().updateMediaInRelatedVideos(smartVideoMo.media);
                }
            }
            return ret;
        }
    };

    @Override
    protected Page getPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Page)surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        // Reports this page to the base fragment as Page.smartvideo.
        return Page.smartvideo;
    }

    public void initFloatView(final VideoDetailInfo sm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, sm});
        } else if (UiUtils.isFragmentAttached(this) && sm != null && null != floatTitle && (null == videoFloat.getTag() || !videoFloat.getTag().equals(sm))) {
            videoFloat.setTag(sm);
            // The title is the presenter's topic name when one exists, and the default
            // recommendation string otherwise. EmbedModeVideoItem.refreshData follows the same
            // rule.
            if (getPresenter() != null && getPresenter().getTopic() != null && !TextUtils.isEmpty(getPresenter().getTopic().topicName)) {
                floatTitle.setText(getPresenter().getTopic().topicName);
            } else {
                floatTitle.setText(getResources().getString(R.string.recommend_for_you));
            }
            // Gives the panel body its own click listener, which only runs the dispatch hook, so
            // taps there have no other effect.
            videoFloat.setOnClickListener(new View.OnClickListener() {
                private static transient
                ISurgeon
                    $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
            floatClose.setOnClickListener(new View.OnClickListener() {
                private static transient
                ISurgeon
                    $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    } else {
                        // Closing the panel is tracked and switches the page back to embed mode.
                        onUTButtonClick("VideoSelectLayer_CloseClicked");
                        showEmbedMode();
                    }
                }
            });
            ViewUtils4.expandToParent(floatClose, 30);

            // The inherited list field is replaced before the empty check, so it changes even when
            // the panel is not shown.
            mVerticalVideoListData = sm.relatedVideos;
            if (CollectionUtils6.isEmpty(mVerticalVideoListData)) {
                return;
            }
            videoFloat.setVisibility(View.VISIBLE);
            // Items are rebuilt from scratch. Each is a SmartVideoItem2 at position 4 that uses
            // videoItemEventListener, which onCreate pointed at smartVideoItemEventListener.
            verticalAdapter.clearItems();
            for (SmartVideoMo video : mVerticalVideoListData) {
                SmartVideoItem2 filmVideoItem2 = new SmartVideoItem2(video, getPresenter(), videoItemEventListener, true);
                filmVideoItem2.setPosition(4);
                verticalAdapter.addItem(filmVideoItem2);
            }
            verticalAdapter.notifyDataSetChanged();

            // Posted 50 ms later so the scroll runs after the list has processed the adapter
            // change above.
            verticalVideoList.postDelayed(new Runnable() {
                private static transient
                ISurgeon
                    $surgeonFlag;

                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    scrollVerticalList(sm.relatedVideos);
                }
            }, 50);

        }
    }

    @Override
    protected boolean isAllowShowKeyboard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Boolean)surgeon.surgeon$dispatch("14", new Object[]{this})).booleanValue();
        }
        // True once per request: the flag is cleared before returning, so the next call returns
        // false.
        if (mIsPreparePopupKeyBoard) {
            mIsPreparePopupKeyBoard = false;
            return true;
        }
        return false;
    }

    @Override
    public void notifyVideoCommentInfo(String videoType, String videoId, SmartVideoMo selectedVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, videoType, videoId, selectedVideo});
        } else if (selectedVideo == null) {
        } else {
            // Sends the selected video's comment count, favour count and favour state, keyed by
            // videoId and videoType, as a process-local broadcast through the application context.
            // Nothing is sent for a null video.
            Intent intent = new Intent("smartVideoCommentNotification");
            intent.putExtra("VideoId", videoId);
            intent.putExtra("VideoType", videoType);
            intent.putExtra("VideoCommentCount", selectedVideo.commentCount);
            intent.putExtra("VideoFavorCount", selectedVideo.getFavorCount());
            intent.putExtra("VideoFavorStatus", selectedVideo.getFavorState());

            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance()
                .getApplication()).sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            // Assigned after super.onCreate, so items built later, in onDataReceive and
            // initFloatView, get these handlers.
            videoItemEventListener = smartVideoItemEventListener;
            filmInfoItemEventListener = smartFilmInfoItemEventListener;
        }
    }

    @Override
    public void onDataReceive(VideoDetailInfo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, data});
        } else if (data != null && data.video != null) {
            if (data != null && data.video != null) {
                SmartVideoMo smartVideoMo = data.video;
                // When a comment jump is pending and the video has no comments, the keyboard is
                // also requested once the content view is set.
                if (smartVideoMo.commentCount <= 0 && mIsPrepareJumpToCommentArea) {
                    mIsPreparePopupKeyBoard = true;
                }

                ShowMo showMo = smartVideoMo.show;

                // Built from the first data received and reused for later data.
                if (embedModeItem == null) {
                    embedModeItem = new EmbedModeVideoItem(showMo, data.relatedVideos, getPresenter(), videoItemEventListener, this);
                }
                // Any existing embed row is removed first, so the insert below leaves exactly one.
                adapter.removeItem(EmbedModeItem.class);

                // The insert position counts the rows above it. It starts at 0 and adds one for a
                // FilmInfoItem and one for a FilmEnterItem, so with both present the embed row
                // goes to index 2, and with only FilmEnterItem to index 1.
                int count = 0;
                int index = 0;
                count = adapter.indexOfItem(FilmInfoItem.class);
                if (count >= 0) {
                    index = 1;
                }
                count = adapter.indexOfItem(FilmEnterItem.class);
                if (count >= 0) {
                    index = index + 1;
                }
                // A null relatedVideos adds no embed row, while an empty list still adds one.
                if (data.relatedVideos != null && adapter.indexOfItem(EmbedModeItem.class) < 0) {
                    adapter.insertItem(index, embedModeItem);
                    adapter.notifyItemInserted(index);
                }
                // The floating panel is filled from the same data.
                initFloatView(data);
            }
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else if (presenter != null) {
            // Checks the raw presenter field but refreshes through getPresenter, which looks up
            // the detail presenter inside the composite.
            getPresenter().refreshData();
        }
    }

    @Override
    public void onUTButtonClick(String controlName, String... args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, controlName, args});
            return;
        }
        super.onUTButtonClick(controlName, args);
    }

    @Override
    public void onUpdatePlayProgress(int progress, int duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, progress, duration});
        } else if (getPresenter() == null) {
        } else {
            // Progress is stored only while the presenter reports the current video as active.
            if (getPresenter().isCurrentVideoActive()) {
                getPresenter().updateLocalPlayProgress(progress, duration);
            }
        }
    }

    @Override
    public void setDataContentView(boolean videoIdExit, Object videoId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(videoIdExit), videoId});
        } else {
            // The comment scroll waits until the base class has set up the content. The flag is
            // cleared first, so it happens once per request.
            super.setDataContentView(videoIdExit, videoId);

            if (mIsPrepareJumpToCommentArea) {
                mIsPrepareJumpToCommentArea = false;
                scrollToCommentArea();
            }
        }
    }

    @Override
    public void showOffline() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (getActivity() instanceof VideoDetailActivity) {
            ((VideoDetailActivity)getActivity()).showOffline();
        }

    }

    @Override
    public void updateCurPlayVideo(boolean isDetail, SmartVideoMo prevVideoMo, SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(isDetail), prevVideoMo, videoMo});
        } else if (videoMo == null || !(getActivity() instanceof VideoDetailActivity)) {
        } else {
            ((VideoDetailActivity)getActivity()).play(isDetail, videoMo);
            super.updateCurPlayVideo(isDetail, prevVideoMo, videoMo);
        }
    }

    @Override
    public void updateToPageReason(String reason) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, reason});
        } else if (TextUtils.equals(reason, "comment")) {
            mIsPrepareJumpToCommentArea = true;
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (CompositePresenter)surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Pairs the detail presenter with the favour presenter that code 146 above retrieves.
        return new CompositePresenter<>(new VideoDetailPresenter(), new FavorMediaPresenter<>());
    }

    @Override
    public VideoDetailPresenter getPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (VideoDetailPresenter)surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Takes the composite's entry for VideoListPresenter.class and casts it to
        // VideoDetailPresenter. Callers in this class treat a null result as having no presenter.
        return (VideoDetailPresenter)((CompositePresenter)presenter).getPresenter(VideoListPresenter.class);
    }

    /**
     * Embedded related-video row for this page. It is always in embed-only mode, with the video
     * count hidden and its header titled like the floating panel.
     */
    public class EmbedModeVideoItem
        extends EmbedModeItem {
        private static transient
        ISurgeon
            $surgeonFlag;

        public EmbedModeVideoItem(ShowMo showMo, List<SmartVideoMo> videos, VideoListPresenter presenter, OnItemEventListener eventListener, BaseFragment fragment) {
            super(videos, presenter, eventListener, fragment);
            setEmbedOnly(true);
        }

        @Override
        public void refreshData() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                super.refreshData();
                // The header changes need a bound holder; before binding, only the base refresh
                // runs.
                if (boundHolder != null) {
                    ((EmbedModeItem.ViewHolder) boundHolder).videoCount.setVisibility(View.GONE);
                    ((EmbedModeItem.ViewHolder) boundHolder).checkAllVideo.setText(VideoDetailFragment.this.getResources().getString(R.string.check_all_video_no_count));
                    if (VideoDetailFragment.this.getPresenter() != null && VideoDetailFragment.this.getPresenter().getTopic() != null && !TextUtils.isEmpty(VideoDetailFragment.this.getPresenter().getTopic().topicName)) {
                        ((EmbedModeItem.ViewHolder) boundHolder).allVideo.setText(VideoDetailFragment.this.getPresenter().getTopic().topicName);
                    } else {
                        ((EmbedModeItem.ViewHolder) boundHolder).allVideo.setText(VideoDetailFragment.this.getResources().getString(R.string.recommend_for_you));
                    }
                }
            }
        }
    }
}
