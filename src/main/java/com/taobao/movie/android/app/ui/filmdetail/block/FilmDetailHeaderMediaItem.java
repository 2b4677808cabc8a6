/*
 * Builds and binds the header block of a film detail list: title with an optional award icon,
 * mark, English name, a type/country/duration line, an open-date line, the poster, want-to-see and
 * professional-score views, and an optional top video player with a playlist. bindHolder does the
 * full rebuild only when the data or the screen size has changed, and it wires every click and
 * player listener to the holder it was given. The fields boundHolder, currentVideo, videoList and
 * videoSelectDialog are shared by the player callbacks, the selection dialog and the public pause
 * and resume methods. Most video methods return early until a holder has been bound.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MarkIconView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseScoreItem;
import unnamed.ClickListeners;
import unnamed.CollectionCountUtils;
import unnamed.DateCompareUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogger;
import unnamed.ImageCache;
import unnamed.ItemSupplier;
import unnamed.LongVideoLauncher;
import unnamed.MvYoukuVideoController;
import unnamed.Navigator;
import unnamed.StringResUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.VideoControllerContract;
import unnamed.VideoPlayerHelper;
import unnamed.VideoSelectDialog;
import unnamed.ViewUtils;

/**
 * One instance acts as its own click listener, poster-load listener, video controller listener and
 * player-helper callback, so every callback from the views it binds comes back to this object and
 * reads the same shared fields.
 */
public class FilmDetailHeaderMediaItem extends BaseScoreItem<ShowMo> implements View.OnClickListener, MovieUrlImageViewFuture.LoadSuccessListener,
        VideoControllerContract.Listener, VideoPlayerHelper.Callback {
    /**
     * The video container height is screen width times this ratio, truncated to an int; a 1080 px
     * wide screen gives (int) 604.8 = 604 px.
     */
    private double videoContainerRatio = 0.56;
    /**
     * The top media area height is screen width times this ratio, truncated, minus the title bar
     * height; 1080 px wide gives 788 minus the title bar.
     */
    private double topMediaRatio = 0.73;
    /**
     * This listener is handed to the controller only inside bindHolder's top-video branch, so it
     * must be set before the bind it should apply to.
     */
    private VideoControllerContract.StateListener videoStateListener;
    /**
     * This holds the last holder passed to bindHolder, even when that bind skips the rebuild; the
     * player, dialog and pause/resume methods do nothing while it is null.
     */
    private ViewHolder boundHolder;
    private VideoPlayerHelper videoPlayer;
    /**
     * This is the video last loaded into the controller; playNextVideo, the dialog's selected id
     * and the more-button callback all start from it.
     */
    private SmartVideoMo currentVideo;
    private VideoSelectDialog videoSelectDialog;
    /**
     * These are the horizontal entries of data.videoList in their original order; that order is
     * the playback sequence, and the list is cleared and refilled on each full bind with a top
     * video.
     */
    private List<SmartVideoMo> videoList = new ArrayList<>();
    /**
     * Written by setSourceType, and only while a holder is bound; it starts at 1.
     */
    private int sourceType = 1;
    /**
     * The dialog's selection handler makes the chosen video current, marks it as selected in the
     * dialog, stops any running playback, then loads the new video and plays it. Nothing happens
     * before a holder is bound.
     */
    VideoSelectDialog.OnVideoSelectListener videoSelectListener = new VideoSelectDialog.OnVideoSelectListener() {
        @Override
        public void onVideoSelected(final SmartVideoMo video) {
            if (boundHolder == null) {
                return;
            }

            currentVideo = video;
            if (videoSelectDialog != null) {
                videoSelectDialog.setSelectedVideoId(video.id);
            }
            if (boundHolder.mvYoukuVideoController.isPlaying()) {
                boundHolder.mvYoukuVideoController.stop(true);
            }
            boundHolder.mvYoukuVideoController.setVideo(video);
            boundHolder.mvYoukuVideoController.play(false, false);
        }
    };
    /**
     * These are the screen dimensions seen at construction or at the last full rebuild; bindHolder
     * compares them with fresh values so that a rotation or resize forces a rebuild even when the
     * data is unchanged.
     */
    private int screenWidth = DisplayUtils.getScreenWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();

    public FilmDetailHeaderMediaItem(ShowMo showMo, ItemSupplier.Callback callback) {
        super(showMo, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_header_media_item;
    }

    /**
     * Both bind entry points funnel into bindHolder, so the list adapter's choice of bind path
     * makes no difference.
     */
    @Override
    public void onBindCustomViewHolder(CustomRecyclerViewHolder baseViewHolder) {
        bindHolder((ViewHolder) baseViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder) {
        bindHolder((ViewHolder) baseViewHolder);
    }

    /**
     * The holder is stored first and unconditionally. Everything else runs only when isDataChanged
     * reports new data or the screen size differs from the cached one, so a bind with the same
     * data on the same screen leaves the views as they were. The listeners created here capture
     * this holder.
     */
    public void bindHolder(ViewHolder holder) {
        boundHolder = holder;
        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();
        if (isDataChanged(data) || width != screenWidth || screenHeight != height) {
            screenWidth = width;
            screenHeight = height;

            // The base class binding sits inside the rebuild branch, so it runs only when the
            // views are being rebuilt.
            super.onBindCustomViewHolder(holder);
            // This starts an asynchronous load whose result becomes the info layout background;
            // onLoadSuccess from the poster view is a second path to the same background.
            loadPosterBackground(data);
            int actionBarHeight = ViewUtils.getActionBarHeight();
            int statusBarHeight = ViewUtils.getStatusBarHeight(holder.itemView.getContext());
            // Example: an action bar of 168 px and a status bar of 72 px give 240 px of top
            // padding, which keeps the info content clear of the overlaid bars.
            int paddingTop = actionBarHeight + statusBarHeight;

            //存在顶部视频封面时，顶部padding为0
            boolean hasTopVideo = data.topVideoVO != null && !TextUtils.isEmpty(data.topVideoVO.coverUrl);
            // This overrides the padding set in the ViewHolder constructor, because a top video
            // cover already occupies the space under the bars.
            holder.filmInfoLayout.setPadding(holder.filmInfoLayout.getPaddingLeft(), hasTopVideo ? 0 : paddingTop,
                    holder.filmInfoLayout.getPaddingRight(), holder.filmInfoLayout.getPaddingBottom());

            // Without award seasons the icon is cleared, so a recycled view cannot keep an icon
            // from an earlier film.
            if (data.awardSimple == null || CollectionCountUtils.isEmpty(data.awardSimple.awardSeasonList)) {
                holder.filmNameLine1.setText(data.showName);
                holder.filmNameLine1.setIcon(null, 0, 0);
            } else {
                holder.filmNameLine1.setText(data.showName);
                // If the prize drawable is not a BitmapDrawable, the cast throws and the catch
                // leaves the name without an icon. In that case neither the click handler nor the
                // exposure event is registered. The exposure event is sent on every full rebuild
                // of an awarded film.
                try {
                    Bitmap bitmap = ((BitmapDrawable) StringResUtils.getDrawable(R.drawable.prize_icon)).getBitmap();
                    // The icon is drawn at 42 by 19 dp, converted to pixels for the current
                    // density.
                    holder.filmNameLine1.setIcon(bitmap, DisplayUtils.dpToPx(42.0f), DisplayUtils.dpToPx(19.0f));
                    holder.filmNameLine1.setOnIconClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads data when the tap happens rather than capturing it
                            // at bind time, and it opens the award URL only if awardSimple is
                            // still present.
                            if (data != null && data.awardSimple != null) {
                                Navigator.openUrl(holder.itemView.getContext(), data.awardSimple.awardUrl);
                            }
                            //奖项图标点击
                            UTFacade.sendPageEvent("Page_MVFilmDetail", "awardIconClick", new String[0]);
                        }
                    });
                    //曝光
                    UTFacade.sendPageEvent("Page_MVFilmDetail", "awardIconShow", new String[0]);
                } catch (Exception e) {
                    //图标加载失败时忽略
                }
            }

            holder.filmNameLine1.setVisibility(View.VISIBLE);
            // When the name would need more than two lines without truncation, event 4101 is
            // raised through the item callback.
            if (holder.filmNameLine1.getOriginLineCount() > 2) {
                onEvent(4101);
            }

            if (TextUtils.isEmpty(data.showMark)) {
                holder.showMarkView.setVisibility(View.GONE);
            } else {
                holder.showMarkView.setVisibility(View.VISIBLE);
                holder.showMarkView.setText(data.showMark);
            }

            if (TextUtils.isEmpty(data.showNameEn)) {
                holder.englishName.setVisibility(View.GONE);
            } else {
                holder.englishName.setText(data.showNameEn);
                holder.englishName.setVisibility(View.VISIBLE);
            }

            // An empty result, when type, country and duration are all absent, hides the type line
            // rather than leaving a blank row.
            SpannableString filmTypeStr = buildFilmType();
            if (TextUtils.isEmpty(filmTypeStr)) {
                holder.filmType.setVisibility(View.GONE);
            } else {
                holder.filmType.setText(filmTypeStr);
                holder.filmType.setVisibility(View.VISIBLE);
            }

            // The open-day text and its arrow are clickable only when openTimeList has entries;
            // otherwise the day text's listener is cleared and the arrow is hidden.
            String simpleOpenTimeStr = ShowMo.getSimpleOpenTimeStr(data);
            if (TextUtils.isEmpty(simpleOpenTimeStr)) {
                holder.filmOpenday.setVisibility(View.GONE);
                holder.filmOpendayArrow.setVisibility(View.GONE);
            } else {
                holder.filmOpenday.setVisibility(View.VISIBLE);
                if (!CollectionCountUtils.isEmpty(data.openTimeList)) {
                    holder.filmOpendayArrow.setVisibility(View.VISIBLE);
                    holder.filmOpendayArrow.setOnClickListener(this);
                    holder.filmOpenday.setOnClickListener(this);
                } else {
                    holder.filmOpendayArrow.setVisibility(View.GONE);
                    holder.filmOpenday.setOnClickListener(null);
                }
                // Four format strings are chosen by two flags: country and reopen uses postfix4,
                // country alone postfix2, reopen alone postfix3, and neither postfix. Only the two
                // country variants receive openCountry as a second argument.
                if (!TextUtils.isEmpty(data.openCountry)) {
                    if (data.isReopen) {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix4, simpleOpenTimeStr, data.openCountry));
                    } else {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix2, simpleOpenTimeStr, data.openCountry));
                    }
                } else {
                    if (data.isReopen) {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix3, simpleOpenTimeStr));
                    } else {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix, simpleOpenTimeStr));
                    }
                }
            }
            //显示海报的可播放视频。
            if (!CollectionCountUtils.isEmpty(data.getVideoList())) {

                // The poster play tag appears whenever the show has videos; the top-video branch
                // below hides it again because the top player takes over.
                holder.posterPlayIconView.setVisibility(View.VISIBLE);

            } else {
                holder.posterPlayIconView.setVisibility(View.GONE);
            }
            // A successful poster load calls onLoadSuccess here, unless loadPosterBackground has
            // already succeeded and cleared this listener.
            holder.filmPoster.setUrl(data.poster);
            holder.filmPoster.setOnClickListener(this);
            holder.filmPoster.setLoadSuccessListener(this);

            /** 更新评分*/
            refreshRemarks();

            // These casts assume the container sits in a RelativeLayout and the top media view has
            // margin params. Both params are changed only when a top video exists.
            RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            ViewGroup.MarginLayoutParams topMediaLayoutParams = (ViewGroup.MarginLayoutParams) holder.topMediaLayout.getLayoutParams();
            if (data.topVideoVO != null) {
                // A new helper is created on every full rebuild that has a top video, replacing
                // the previous one; this item registers itself as the helper's callback.
                videoPlayer = new VideoPlayerHelper(holder.itemView.getContext());
                videoPlayer.setCallback(this);
                holder.mvYoukuVideoController.setListener(this);
                holder.mvYoukuVideoController.setStateListener(videoStateListener);

                holder.topVideoPreviewImage.setUrl(data.topVideoVO.coverUrl);
                holder.topMediaLayout.setVisibility(View.VISIBLE);
                // Example: on a 1080 px screen this is 788 minus the title bar height.
                topMediaLayoutParams.height = (int)(screenWidth * topMediaRatio) - DisplayUtils.getTitleBarHeight();
                holder.topMediaLayout.setLayoutParams(topMediaLayoutParams);
                videoLayoutParams.height = (int) (screenWidth * videoContainerRatio);
                holder.videoContainer.setLayoutParams(videoLayoutParams);

                holder.posterPlayIconView.setVisibility(View.GONE);

                //判断是否是长视频
                if (data.topVideoVO.isLongVideo()) {
                    // Long videos cannot play inline; they show a separate button that launches
                    // another screen through openVideo.
                    holder.playBtn.setVisibility(View.GONE);
                    holder.playLongVideo.setVisibility(View.VISIBLE);
                } else {
                    holder.playBtn.setVisibility(View.VISIBLE);
                    holder.playLongVideo.setVisibility(View.GONE);
                    //播放器尚未准备好之前，隐藏播放按钮
                    if (!holder.mvYoukuVideoController.isPrepared()) {
                        // The button stays hidden until the controller reports it is prepared;
                        // updatePlayViews shows it again later.
                        holder.playBtn.setVisibility(View.GONE);
                    }
                }
                // Without a video list, or with no horizontal video in it, the top video is played.
                // Otherwise the first horizontal video in the list is played. Every entry is flagged for the detail-page
                // watermark style, including the vertical ones left out of videoList.
                if (CollectionCountUtils.isEmpty(data.videoList)) {
                    currentVideo = data.topVideoVO;
                    currentVideo.isWaterMarkFilmDetailStyle = true;
                    holder.mvYoukuVideoController.setVideo(data.topVideoVO);
                } else {
                    // Clearing first stops repeated rebuilds from appending duplicates. Example:
                    // entries [H1, V1, H2], where V1 is vertical, give videoList [H1, H2] and
                    // current video H1, and all three entries get the watermark flag.
                    videoList.clear();
                    for (SmartVideoMo smartVideoMo : data.videoList) {
                        smartVideoMo.isWaterMarkFilmDetailStyle = true;
                        if (smartVideoMo.verticalVideo) {
                            //跳过竖屏视频
                            continue;
                        }
                        videoList.add(smartVideoMo);
                    }
                    if (videoList.isEmpty()) {
                        currentVideo = data.topVideoVO;
                        currentVideo.isWaterMarkFilmDetailStyle = true;
                    } else {
                        currentVideo = videoList.get(0);
                    }
                    holder.mvYoukuVideoController.setVideo(currentVideo);
                }

                // Tapping the top media area only pauses a playing video; it never starts
                // playback.
                holder.topMediaLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.mvYoukuVideoController.isPlaying()) {
                            holder.mvYoukuVideoController.pause();
                        }
                    }
                });

                // This replaces the ViewHolder constructor's click handler, which played the
                // video, so a tap on the cover no longer starts playback; the play button or the
                // long-video button does that instead.
                holder.topVideoPreviewImage.setOnClickListener(ClickListeners.NO_OP);

                if (data.topVideoVO.isLongVideo()) {
                    UTFacade.setExposeTag(holder.topMediaLayout, "FilmDetailTopLongVideoExpose.1");//详情页上面视频的曝光——长视频
                } else {
                    UTFacade.setExposeTag(holder.topMediaLayout, "FilmDetailTopTrailerVideoExpose.1");//详情页上面视频的曝光——片花
                }

                // For a long video the exposure id is topVideoVO's id; otherwise it is the id of
                // the controller's current video, or an empty string when there is none. show_id
                // always comes from the controller's current video.
                UTFacade.setExposeArgs(holder.topMediaLayout, new String[]{"video_id", data.topVideoVO.isLongVideo() ? data
                        .topVideoVO.id : holder.mvYoukuVideoController.getCurrentVideo() == null ? "" : holder.mvYoukuVideoController.getCurrentVideo()
                        .id, "show_id", holder.mvYoukuVideoController.getCurrentVideo() == null ? "" : holder.mvYoukuVideoController
                        .getCurrentVideo().showId});
                // This runs after boundHolder is set, so the guard in setSourceType passes and any
                // open selection dialog is dismissed on a rebuild.
                setSourceType(1);
            }

            // The inline play button starts playback, sends the click event using the same id
            // rules as the exposure above, and then hides the cover image and itself so the player
            // view is visible.
            holder.playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mvYoukuVideoController.play(true, false);

                    UTFacade.sendEvent(data.topVideoVO.isLongVideo() ? "FilmDetailTopLongVideoClick" : "FilmDetailTopTrailerVideoClick", new String[]{"video_id", data.topVideoVO.isLongVideo() ? data
                            .topVideoVO.id : boundHolder.mvYoukuVideoController.getCurrentVideo() == null ? "" : boundHolder.mvYoukuVideoController.getCurrentVideo()
                            .id, "show_id", boundHolder.mvYoukuVideoController.getCurrentVideo() == null ? "" : boundHolder.mvYoukuVideoController
                            .getCurrentVideo().showId});

                    holder.topVideoPreviewImage.setVisibility(View.GONE);
                    holder.playBtn.setVisibility(View.GONE);
                }
            });

            holder.playLongVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo(holder.itemView.getContext());
                }
            });

            // The controller's more button is forwarded to the external listener together with the
            // current show and video; nothing happens when no listener has been set.
            holder.mvYoukuVideoController.setMoreClickListener(new VideoControllerContract.MoreClickListener() {
                @Override
                public void onMoreClick() {
                    if (moreVideoListener != null) {
                        moreVideoListener.onMoreVideoButtonClick(getData(), currentVideo);
                    }
                }
            });
        }
    }

    /**
     * This puts the top area back in its idle look: the button that matches the video kind and the
     * cover image are shown, and currentVideo is reloaded into the controller so the next play
     * starts from it.
     */
    private void updatePlayViews(ViewHolder holder) {
        if (data.topVideoVO != null && data.topVideoVO.isLongVideo()) {
            holder.playBtn.setVisibility(View.GONE);
            holder.playLongVideo.setVisibility(View.VISIBLE);
        } else {
            holder.playBtn.setVisibility(View.VISIBLE);
            holder.playLongVideo.setVisibility(View.GONE);
        }

        holder.topVideoPreviewImage.setVisibility(View.VISIBLE);
        if (currentVideo != null) {
            holder.mvYoukuVideoController.setVideo(currentVideo);
        }
    }

    /**
     * The listener reaches the controller only on the next full bind that has a top video.
     */
    public void setVideoStateListener(VideoControllerContract.StateListener listener) {
        this.videoStateListener = listener;
    }

    /**
     * When fullVideoInfo is present, the long-video launcher is used; otherwise the "filmvideo"
     * route opens with showid and videoid in a Bundle. After either path, the click event is sent
     * only while a holder and its controller are available.
     */
    private void openVideo(Context context) {
        if (data.topVideoVO.fullVideoInfo != null) {
            LongVideoLauncher.launch(context, data.topVideoVO.showId, data.topVideoVO.id, data.topVideoVO.longVideoType, data.topVideoVO.fullVideoInfo);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("showid", data.topVideoVO == null ? "" : data.topVideoVO.showId);
            bundle.putString("videoid", data.topVideoVO == null ? "" : data.topVideoVO.id);
            Navigator.openRoute(context, "filmvideo", bundle);
        }
        if (boundHolder != null && data.topVideoVO != null && boundHolder.mvYoukuVideoController != null) {
            //点击埋点
            UTFacade.sendEvent(data.topVideoVO.isLongVideo() ? "FilmDetailTopLongVideoClick" : "FilmDetailTopTrailerVideoClick", new String[]{"video_id", data.topVideoVO.isLongVideo() ? data
                    .topVideoVO.id : boundHolder.mvYoukuVideoController.getCurrentVideo() == null ? "" : boundHolder.mvYoukuVideoController.getCurrentVideo()
                    .id, "show_id", boundHolder.mvYoukuVideoController.getCurrentVideo() == null ? "" : boundHolder.mvYoukuVideoController
                    .getCurrentVideo().showId});
        }
    }

    /**
     * The segments are joined with " / ", and spaces and commas inside type and country also
     * become separators. Example: type "Drama,Romance", country "US" and duration 120 give "Drama
     * / Romance / US / 120" followed by the minute suffix.
     */
    private SpannableString buildFilmType() {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(data.type)) {
            stringBuilder.append(data.type.trim().replace(" ", " / ").replace(",", " / "));
        }

        if (!TextUtils.isEmpty(data.country)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" / ");
            }
            stringBuilder.append(data.country.trim().replace(" ", " / ").replace(",", " / "));
        }

        // A zero or negative duration is left out entirely instead of being shown as zero minutes.
        if (data.duration > 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" / ");
            }
            String duration = String.valueOf(data.duration) + StringResUtils.getString(R.string.film_duration_minute_postfix);
            stringBuilder.append(duration);
        }

        final String text = stringBuilder.toString();
        SpannableString spannableString = new SpannableString(text);

        // Every '/' character is recolored on its own one-character span, including any slash that
        // came from the data itself.
        for (int i = 0; i < stringBuilder.length(); i++) {

            if (text.charAt(i) == '/') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c8c8c8")), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * The score and want-to-see views are also refreshed through updateRemarkViews.
     */
    private void refreshRemarks() {
        // 更新评分和想看人数
        updateRemarkViews();
    }

    /**
     * The holder comes from getViewHolder rather than boundHolder, and the method returns when
     * none is attached. A negative wantCount is clamped to zero in the data itself.
     */
    public void updateRemarkViews() {
        ViewHolder holder = (FilmDetailHeaderMediaItem.ViewHolder) getViewHolder();
        if (holder == null) {
            return;
        }

        // The visibility table works like this: the want views follow wantCount > 0, while the
        // professional views and tppIcon follow a non-empty recommendStr, so each of the four
        // combinations shows exactly the views that have content.
        boolean hasFutureRemark = true;
        if (data.wantCount <= 0) {
            hasFutureRemark = false;
            data.wantCount = 0;
        }
        boolean hasProfessionalScore = data.proScoreComment != null && data.proScoreComment.proScore != null &&
                !TextUtils.isEmpty(data.proScoreComment.proScore.recommendStr);
        //有想看人数
        if (hasFutureRemark) {
            //想看和专业评分都显示
            if (hasProfessionalScore) {
                holder.wantRemarkTitleView.setVisibility(View.VISIBLE);
                holder.wantRemarkContentView.setVisibility(View.VISIBLE);
                holder.professionRemarkTitleView.setVisibility(View.VISIBLE);
                holder.professionRemarkContentView.setVisibility(View.VISIBLE);
                holder.tppIcon.setVisibility(View.VISIBLE);
            } else {//只有想看
                holder.wantRemarkTitleView.setVisibility(View.VISIBLE);
                holder.wantRemarkContentView.setVisibility(View.VISIBLE);
                holder.professionRemarkTitleView.setVisibility(View.GONE);
                holder.professionRemarkContentView.setVisibility(View.GONE);
                holder.tppIcon.setVisibility(View.GONE);
            }
        } else {//没有想看，只有专业评分
            if (hasProfessionalScore) {
                holder.wantRemarkTitleView.setVisibility(View.GONE);
                holder.wantRemarkContentView.setVisibility(View.GONE);
                holder.professionRemarkTitleView.setVisibility(View.VISIBLE);
                holder.professionRemarkContentView.setVisibility(View.VISIBLE);
                holder.tppIcon.setVisibility(View.VISIBLE);
            } else {//两者都没有
                holder.wantRemarkTitleView.setVisibility(View.GONE);
                holder.wantRemarkContentView.setVisibility(View.GONE);
                holder.professionRemarkTitleView.setVisibility(View.GONE);
                holder.professionRemarkContentView.setVisibility(View.GONE);
                holder.tppIcon.setVisibility(View.GONE);
            }
        }

        //想看人数
        if (hasFutureRemark) {
            // A positive favorCount takes precedence over wantCount for the displayed number. Both
            // values go through formatCount before display.
            if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null && data.scoreAndFavor.favorCount > 0) {
                holder.wantRemarkTitleView.setText(CollectionCountUtils.formatCount(data.scoreAndFavor.favorCount.intValue()));
                holder.wantRemarkContentView.setText("人想看");
            } else if (data.wantCount > 0) {
                holder.wantRemarkTitleView.setText(CollectionCountUtils.formatCount(data.wantCount));
                holder.wantRemarkContentView.setText("人想看");
            } else {
                holder.wantRemarkTitleView.setText("");
                holder.wantRemarkContentView.setText("");
            }
        }

        // The want count is colored differently on the show's opening day than on every other day,
        // comparing only the calendar day against the current date.
        if (data.getOpenDay() != null && DateCompareUtils.isSameDay(data.getOpenDay(), TimeUtils.getCurrentDate())) {//上映当天
            holder.wantRemarkTitleView.setTextColor(StringResUtils.getColor(R.color.common_text_color3));
        } else {
            holder.wantRemarkTitleView.setTextColor(StringResUtils.getColor(R.color.common_color_1000));
        }

        if (hasProfessionalScore) {
            // The caption comes from the config center key "proScoreTitle", with the string
            // resource as the fallback. The shown event is sent on every call that has a
            // professional score.
            String proScoreDesc = ConfigUtil.getConfigCenterString("proScoreTitle", StringResUtils.getString(R.string.film_detail_profession_remark_desc));
            holder.professionRemarkTitleView.setText(data.proScoreComment.proScore.recommendStr);
            holder.professionRemarkContentView.setText(proScoreDesc);
            //职业影评
            UTFacade.sendPageEvent("Page_MVFilmDetail", "ProfessionalRemarkShown", new String[]{"showId", data.id});

            boolean proCommentListExist = !TextUtils.isEmpty(data.proScoreComment.proCommentListUrl);

            // The title and icon respond only when a comment list URL exists. The content view
            // gets this listener in both branches, but onClick has no case for its id.
            if (proCommentListExist) {
                holder.professionRemarkTitleView.setOnClickListener(this);
                holder.professionRemarkContentView.setOnClickListener(this);
                holder.tppIcon.setOnClickListener(this);
            } else {
                holder.professionRemarkTitleView.setOnClickListener(null);
                holder.professionRemarkContentView.setOnClickListener(this);
                holder.tppIcon.setOnClickListener(null);
            }
        }
    }

    /**
     * Recycled or null bitmaps are ignored. Otherwise the cache turns the poster bitmap into a
     * Drawable, and that Drawable becomes the info layout background if a holder is still attached
     * when the callback arrives.
     */
    @Override
    public void onLoadSuccess(String url, final Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            ErrorLogger.logDebug("detail", "poster width,height=" + bitmap.getWidth() + "," + bitmap.getHeight());
            ImageCache.getInstance().loadImage(url, bitmap, new ImageCache.LoadCallback() {

                @Override
                public void onFailed() {

                }

                @Override
                public void onSuccess(Object result) {
                    if (result instanceof Drawable) {
                        ViewHolder holder = (ViewHolder) getViewHolder();
                        if (holder != null) {
                            ViewUtils.setBackground(holder.filmInfoLayout, (Drawable) result);

                        }
                    }
                }
            });

        }
    }

    /**
     * The load starts from the URL alone, with no bitmap. On success it sets the info background
     * and detaches the poster load listener, so onLoadSuccess does not set the background a second
     * time. The result is cast to Drawable without a type check.
     */
    private void loadPosterBackground(ShowMo showMo) {
        ImageCache.getInstance().loadImage(showMo.poster, null, new ImageCache.LoadCallback() {

            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(Object result) {

                ViewHolder holder = (ViewHolder) getViewHolder();
                if (holder != null) {
                    ViewUtils.setBackground(holder.filmInfoLayout, (Drawable) result);
                    holder.filmPoster.setLoadSuccessListener(null);
                }
            }
        });
    }

    /**
     * Poster taps open the first video only when there is a video list and no top video. The
     * remark tag 1 is rating and 2 is want-to-see; other tags are ignored. The professional title
     * and icon send tracking and open the professional comment list.
     */
    @Override
    public void onClick(View v) {
        // With videos and no top video, a poster tap raises event 12304 with the first video. In
        // every other case, including a null data object, it raises 4097.
        if (v.getId() == R.id.film_detail_filmposter) {
            if (data != null && !CollectionCountUtils.isEmpty(data.getVideoList()) && data.topVideoVO == null) {
                onEvent(12304, data.getVideoList().get(0));
            } else {
                onEvent(4097);
            }

        } else if (v.getId() == R.id.film_detail_film_openday || v.getId() == R.id.film_detail_film_openday_arrow) {
            // The open-day text and its arrow share one event, and they are wired only when
            // openTimeList is non-empty.
            onEvent(4098);
        } else if (v.getId() == R.id.remark_film) {

            // A tag that is not an Integer is ignored.
            if (v.getTag() instanceof Integer) {
                Integer type = (Integer) v.getTag();
                switch (type.intValue()) {
                    case 1: //评分
                        onEvent(4099, Integer.valueOf(3));
                        //评分入口的点击
                        UTFacade.sendPageEvent("Page_MVFilmDetail", "PublicRatingClick", new String[]{"showId", data.id});
                        break;
                    case 2://想看
                        onEvent(4105, Integer.valueOf(0));
                        UTFacade.sendPageEvent("Page_MVFilmDetail", "PreScheduleRatingClick", new String[]{"showId", data.id});

                        break;

                }
            }

        } else if (v.getId() == R.id.profession_remark_title || v.getId() == R.id.tpp_icon) {
            //电影详情职业评分
            UTFacade.sendPageEvent("Page_MVFilmDetail", "ProfessionalRatingClick", new String[]{"showId", data.id});
            // The professional click event is sent before the item event is raised.
            onEvent(4106);
        }
    }

    /**
     * No work is needed when the controller switches video; currentVideo is kept in sync by this
     * item's own play paths.
     */
    @Override
    public void onVideoChanged(SmartVideoMo video) {

    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    /**
     * When a video ends, playback moves on through the same sequence logic as the next button.
     */
    @Override
    public void onVideoComplete() {
        playNextVideo();
    }

    /**
     * This advances and plays here, then returns false.
     */
    @Override
    public boolean onPlayNext() {
        playNextVideo();
        return false;
    }

    /**
     * The controller always shows its more button; onMoreVideoClick and the more listener decide
     * whether a tap does anything.
     */
    @Override
    public boolean showMoreVideoButton() {
        return true;
    }

    /**
     * The dialog is created once, with the context of the holder bound at that moment, and is
     * reused afterward. It is shown only when setVideos accepts the list with the current id
     * selected.
     */
    @Override
    public void onMoreVideoClick() {
        if (currentVideo == null) {
            return;
        }

        if (CollectionCountUtils.isEmpty(videoList)) {
            return;
        }

        if (boundHolder == null) {
            return;
        }

        if (videoSelectDialog == null) {
            videoSelectDialog = new VideoSelectDialog(boundHolder.itemView.getContext(), videoSelectListener);
        }

        if (videoSelectDialog.setVideos(videoList, currentVideo.id)) {
            videoSelectDialog.show();
        }
    }

    /**
     * With no horizontal list, the current video is replayed. Otherwise playback moves to the next
     * index and wraps at the end: with three videos, index 0 goes to 1 and index 2 goes to 0. A
     * current video missing from the list has indexOf -1 and so starts at 0. The dialog's
     * selection is kept in step.
     */
    private void playNextVideo() {
        if (boundHolder == null || currentVideo == null) {
            return;
        }

        if (CollectionCountUtils.isEmpty(videoList)) {
            boundHolder.mvYoukuVideoController.setVideo(currentVideo);
            boundHolder.mvYoukuVideoController.play(true, false);
        } else {
            int nextPosition = 0;
            if (videoList.indexOf(currentVideo) < videoList.size() - 1) {
                nextPosition = videoList.indexOf(currentVideo) + 1;
            }
            currentVideo = videoList.get(nextPosition);
            boundHolder.mvYoukuVideoController.setVideo(currentVideo);
            boundHolder.mvYoukuVideoController.play(true, false);
        }

        if (videoSelectDialog != null) {
            videoSelectDialog.setSelectedVideoId(currentVideo.id);
        }
    }

    /**
     * Unlike playNextVideo this does not wrap. With three videos, index 1 returns the video at
     * index 2, while index 2, a missing current video or an empty list returns null.
     */
    public SmartVideoMo getNextVideo() {
        if (currentVideo == null || CollectionCountUtils.isEmpty(videoList)) {
            return null;
        }

        int currentIndex = videoList.indexOf(currentVideo);
        int originalVideoSize = videoList.size();
        originalVideoSize = originalVideoSize - 1;
        if (currentIndex < 0) {
            return null;
        } else if (currentIndex < originalVideoSize) {
            return videoList.get(currentIndex + 1);
        }

        return null;
    }

    /**
     * Calls made before any bind are ignored and leave sourceType unchanged. A showing selection
     * dialog is dismissed whenever the type is set.
     */
    public void setSourceType(int type) {
        if (boundHolder == null) {
            return;
        }

        sourceType = type;
        if (videoSelectDialog != null && videoSelectDialog.isShowing()) {
            videoSelectDialog.dismiss();
        }
    }

    /**
     * After stopping, the view is reset to its idle look, so the cover image reappears;
     * resumeAutoPlay then treats the player as not activated.
     */
    public void pauseVideo(boolean autoPaused) {
        if (boundHolder == null || boundHolder.mvYoukuVideoController == null) {
            return;
        }

        // 播放器没有处于准备就绪状态，说明正在播放视频，就暂停该视频。
        if (!boundHolder.mvYoukuVideoController.isPrepared()) {
            boundHolder.mvYoukuVideoController.stop(autoPaused);
            updatePlayViews(boundHolder);
        }
    }

    /**
     * Auto-play resumes only when the cover image is gone, meaning the user has already started
     * the player, and the controller has not disabled auto-play. The toast tells the user which
     * network is in use.
     */
    public void resumeAutoPlay(boolean isWifi) {
        if (boundHolder == null || boundHolder.mvYoukuVideoController == null) {
            return;
        }

        if (boundHolder.topVideoPreviewImage.getVisibility() == View.GONE && !boundHolder.mvYoukuVideoController.isAutoPlayDisabled()) {
            //如果topVideoPreviewImage是显示状态，播放器就没有被点击（即，播放器的状态还是未激活状态）
            //如果topVideoPreviewImage消失了，播放器肯定已经是激活状态
            //简单总结为，如果播放器处于未激活状态，是不允许自动播放的。
            boundHolder.mvYoukuVideoController.play(true, true);
            if (isWifi) {
                ToastUtils.showToast("正在使用WIFI播放");
            } else {
                ToastUtils.showToast("正在使用流量播放");
            }

        }

    }

    /**
     * This is set by setOnMoreVideoButtonClickListener and read when the controller's more button
     * is tapped; it may be null.
     */
    private OnMoreVideoButtonClickListener moreVideoListener;

    /**
     * The play scene reported to the player helper is the constant 1.
     */
    @Override
    public int getPlayScene() {
        return 1;
    }

    public void setOnMoreVideoButtonClickListener(OnMoreVideoButtonClickListener moreVideoListener) {
        this.moreVideoListener = moreVideoListener;
    }

    /**
     * The holder looks up the views once, creates the video controller, and applies defaults that
     * bindHolder may later override: the top padding, the cover click that plays the video, bold
     * counts, and a tap on the type line that expands it.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private View filmInfoLayout;
        private MarkIconView filmNameLine1;           //电影名
        private View filmPosterBg;
        private SimpleDraweeView filmPoster;    //电影海报
        private TextView englishName;
        private TextView filmType;
        private TextView filmOpenday;
        private TextView filmOpendayArrow;
        private TextView wantRemarkTitleView;
        private TextView wantRemarkContentView;
        private TextView professionRemarkTitleView;
        private TextView professionRemarkContentView;
        private View tppIcon;
        private View posterPlayIconView;
        private TextView showMarkView;
        private FrameLayout videoContainer;
        private MvYoukuVideoController mvYoukuVideoController;
        private View topMediaLayout;
        private View playBtn;
        private View playLongVideo;
        private SimpleDraweeView topVideoPreviewImage;
        private RelativeLayout filmDetailLayout;

        public ViewHolder(View view) {
            super(view);

            filmInfoLayout = view.findViewById(R.id.film_detail_info);
            filmNameLine1 = (MarkIconView) view.findViewById(R.id.film_detail_filmname_line1);
            filmPosterBg = view.findViewById(R.id.film_detail_filmposter_bg);
            filmPoster = (SimpleDraweeView) view.findViewById(R.id.film_detail_filmposter);
            englishName = (TextView) view.findViewById(R.id.film_detail_englishname);
            filmType = (TextView) view.findViewById(R.id.film_detail_film_type);
            filmOpenday = (TextView) view.findViewById(R.id.film_detail_film_openday);
            filmOpendayArrow = (TextView) view.findViewById(R.id.film_detail_film_openday_arrow);
            professionRemarkTitleView = (TextView) view.findViewById(R.id.profession_remark_title);
            professionRemarkContentView = (TextView) view.findViewById(R.id.profession_remark_content);
            wantRemarkTitleView = (TextView) view.findViewById(R.id.want_remark_title);
            wantRemarkContentView = (TextView) view.findViewById(R.id.want_remark_content);
            showMarkView = (TextView) view.findViewById(R.id.film_detail_show_mark);

            //播放按钮
            posterPlayIconView = view.findViewById(R.id.filmposter_bg_play_tag);

            //视频容器
            videoContainer = (FrameLayout) view.findViewById(R.id.video_container);

            // The view's context must be a BaseActivity for this cast to succeed. The player view
            // is placed inside videoContainer at full width and wrap-content height.
            mvYoukuVideoController = new MvYoukuVideoController((BaseActivity) view.getContext(), 9);
            FrameLayout.LayoutParams mvLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            videoContainer.addView(mvYoukuVideoController.getPlayerView(), mvLayoutParams);

            tppIcon = view.findViewById(R.id.tpp_icon);

            topMediaLayout = view.findViewById(R.id.top_video_layout);
            playBtn = view.findViewById(R.id.play_btn);
            playLongVideo = view.findViewById(R.id.play_long_video_layout);
            topVideoPreviewImage = (SimpleDraweeView) view.findViewById(R.id.preview_img);
            filmDetailLayout = (RelativeLayout)view.findViewById(R.id.film_detail_layout);

            // This default cover tap plays the video; bindHolder replaces it with a no-op when a
            // top video exists.
            topVideoPreviewImage.setOnClickListener(v -> mvYoukuVideoController.play(true, true));
            int actionBarHeight = ViewUtils.getActionBarHeight();
            int statusBarHeight = ViewUtils.getStatusBarHeight(view.getContext());
            int paddingTop = actionBarHeight + statusBarHeight;

            // By default the padding clears the action bar and status bar; bindHolder sets the top
            // padding to 0 when a top video cover is present.
            filmInfoLayout.setPadding(filmInfoLayout.getPaddingLeft(), paddingTop, filmInfoLayout.getPaddingRight(), filmInfoLayout.getPaddingBottom());

            wantRemarkTitleView.getPaint().setFakeBoldText(true);
            professionRemarkTitleView.getPaint().setFakeBoldText(true);
            // Each tap toggles the type line between one line and three lines, so long type and
            // country lists can be expanded and collapsed.
            filmType.setOnClickListener(v -> {
                if(filmType.getMaxLines()==1){
                    filmType.setMaxLines(3);
                }else{
                    filmType.setMaxLines(1);
                }
            });
        }
    }

    /**
     * This is implemented outside the item to react to the controller's more button, and it
     * receives the show and the video current at the time of the tap.
     */
    public interface OnMoreVideoButtonClickListener {
        void onMoreVideoButtonClick(ShowMo showMo, SmartVideoMo smartVideoMo);
    }
}
