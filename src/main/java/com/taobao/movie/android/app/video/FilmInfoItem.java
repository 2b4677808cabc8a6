/*
 * Binds one SmartVideoMo to a list row showing the video title, the author with badge icons,
 * comment and like counts, a follow button, a play count and, for long videos, a film summary.
 * onBindViewHolder copies the holder's views into fields, attaches click listeners (three of them
 * are separate classes that receive this item), fills the views from data, then applies any queued
 * like update and the stored comment count. Like changes that arrive while no holder is bound are
 * queued in the pending fields and replayed on the next bind. Follow state lives in
 * data.media.localState: a follow click sets it to 2 while the animation plays,
 * updateFavorMediaStatus sets it to 1 or 0, and updateFocusButton leaves the button untouched
 * while it is 2.
 */
package com.taobao.movie.android.app.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.friend.model.IdentityTagVO;
import com.taobao.movie.android.integration.oscar.model.IFavorMediaStatus;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.AppContextProvider;
import unnamed.CountFormatter;
import unnamed.CollectionUtils;
import unnamed.StringBuilderUtil;
import unnamed.ToastHelper;
import unnamed.UtTracker;
import unnamed.ViewPulseAnimator;

/**
 * 组合了 FilmInfo + 点赞和 关注 的 Element;
 */
public class FilmInfoItem extends RecyclerExtDataItem<FilmInfoItem.ViewHolder, SmartVideoMo> implements AnimInconfontTextView.OnWindowChangeListener, IFavorMediaStatus {

    //data
    private BaseFragment fragment;
    /**
     * Supplies the show used for exposure tracking and the long-video summary, and the current
     * video that decides whether the author row or the summary is shown.
     */
    private VideoListPresenter presenter;

    //control
    private boolean pendingFavorUpdate = false;
    /**
     * Like state and count captured by updateFavorState when no holder is bound; they are
     * meaningful only while pendingFavorUpdate is true, and onBindViewHolder applies them and then
     * clears the flag.
     */
    private boolean pendingFavorMedia;
    private int pendingFavorCount;
    /**
     * Set through setCommentCount; every bind passes it to updateCommentCount, so when it is zero
     * or positive it replaces the text set from the video's own commentCount.
     */
    private int commentCount;

    /**
     * View fields from here on are copied from the most recently bound holder in onBindViewHolder
     * and stay null until the first bind; updateFavorState writes through changeFavorView and
     * favorCountView.
     */
    private TextView videoTitleView;
    private SimpleDraweeView authorPosterView;
    private TextView authorView;

    private MoImageView dayuIconView;
    private MoImageView tagIconView;
    private LinearLayout mediaLayout;
    private TextView commentCountView; //评论数
    private View jumpToCommentView;    //跳转到评论的按钮
    private View.OnClickListener commentClickListener;
    private TextView favorCountView; //喜欢次数
    private TextView changeFavorView;  //喜欢(点赞)按钮

    private View.OnClickListener favorClickListener;
    /**
     * Icon-font glyphs for the follow button, resolved once in the constructor from the
     * application context; updateFocusButton switches between them.
     */
    private String favorText;
    private String alreadyFavorText;//一次传入, 永久使用!

    /**
     * Resolved once: the assist color marks the followed state of the follow button, white marks
     * the not-followed state.
     */
    private int assistColor;
    private int whiteColor;

    /**
     * Only stores references and resolves strings and colors; no view work happens here because
     * views exist only after onBindViewHolder.
     */
    public FilmInfoItem(BaseFragment fragment, SmartVideoMo video, VideoListPresenter presenter, RecyclerExtDataItem.OnItemEventListener listener) {
        super(video, listener);
        this.fragment = fragment;
        this.presenter = presenter;

        favorText = AppContextProvider.getAppContext().getString(R.string.iconf_add_focus);
        alreadyFavorText = AppContextProvider.getAppContext().getString(R.string.iconf_add_focus_already);
        //获取颜色 assist,white 颜色
        assistColor = ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.color_tpp_primary_assist);
        whiteColor = ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.white);
    }

    /**
     * Read by the click listeners of this item, which live in their own classes.
     */
    static VideoListPresenter getPresenter(FilmInfoItem item) {
        return item.presenter;
    }

    /**
     * Read by the listener classes in the same way as getPresenter; inside this class the fragment
     * also supplies resources and click tracking.
     */
    static BaseFragment getFragment(FilmInfoItem item) {
        return item.fragment;
    }

    /**
     * Returns the comment view of the last bound holder, or null before the first bind; its tag
     * holds the count as an Integer, or null when the count is zero.
     */
    static TextView getCommentCountView(FilmInfoItem item) {
        return item.commentCountView;
    }

    //根据关注状态刷新关注按钮
    private void updateFocusButton(ViewHolder toUpdateViewHolder) {
        // updateFavorMediaStatus passes getBoundHolder() straight in, which can be null when no
        // holder is bound, so nothing is drawn then.
        if (toUpdateViewHolder == null) {
            return;
        }
        // clearAnimation runs before the state check, so it still happens when localState is 2 and
        // the method then returns without touching texts, colors or background.
        toUpdateViewHolder.mAnimTvFocus.clearAnimation();//停止正在进行的动画
        if (data.media != null) {
            // State 2 is set by the follow click while the follow animation plays; the button
            // stays as the animation drew it until updateFavorMediaStatus moves the state to 1 or
            // 0.
            if (data.media.localState == 2) {
                return;
            }
            if (data.media.favorMedia) {
                toUpdateViewHolder.mAnimTvFocus.setText(alreadyFavorText);
                toUpdateViewHolder.tvFocusInfo.setText("已关注");
                toUpdateViewHolder.tvFocusInfo.setTextColor(assistColor);
                toUpdateViewHolder.mAnimTvFocus.setTextColor(assistColor);
                toUpdateViewHolder.takeAttentionView.setBackground(toUpdateViewHolder.takeAttentionView.getContext().getResources().getDrawable(R.drawable.already_take_attention_btn));
            } else {
                toUpdateViewHolder.mAnimTvFocus.setText(favorText);
                // Any refresh of a not-followed media leaves it in state 0.
                data.media.localState = 0;
                toUpdateViewHolder.tvFocusInfo.setText("关注");
                toUpdateViewHolder.tvFocusInfo.setTextColor(whiteColor);//白色.
                toUpdateViewHolder.mAnimTvFocus.setTextColor(whiteColor);
                toUpdateViewHolder.takeAttentionView.setBackground(toUpdateViewHolder.takeAttentionView.getContext().getResources().getDrawable(R.drawable.take_attention_btn));
            }
            // Shown in both states; in this class only the follow click hides it, for the duration
            // of the animation.
            toUpdateViewHolder.tvFocusInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 作者头像/名称点击: 埋点并打开作者主页
     */
    View.OnClickListener authorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The same listener is set on the avatar and on the name view, so the id check accepts
            // a click from either one.
            if (v.getId() == R.id.video_item_author_poster || v.getId() == R.id.video_item_author) {
                // Without media or with an empty url nothing happens: no tracking event and no
                // navigation.
                if (data.media != null && !TextUtils.isEmpty(data.media.url)) {
                    // followType is "1" when the author is already followed and "0" otherwise.
                    fragment.onUTButtonClick("AccessVideoAuthorButtonClicked", "followType", data.media.favorMedia ? "1" : "0");
                    MovieNavigator.canOpenUrl(v.getContext(), data.media.url);
                }
            }
        }
    };

    /**
     * 设置一个变量:留言
     */
    public void setCommentCount(int commentCount) {
        // The new count is not drawn here; it reaches the view when the next onBindViewHolder
        // passes it to updateCommentCount.
        this.commentCount = commentCount;
        remove();
    }

    /**
     * 设置video
     */
    @Override
    public void setData(SmartVideoMo video) {
        // A null video is ignored, so the item keeps its previous data instead of holding null.
        if (video != null) {
            data = video;
        }
    }

    public void updateFavorState(boolean favor, int favorCount) {
        // Without a bound holder the view fields may be missing or stale, so the values are
        // queued; a later call overwrites an earlier queued one, and only the last is replayed on
        // bind.
        if (getBoundHolder() == null) {//等待 onBindViewHolder 的时候,处理
            pendingFavorUpdate = true;
            pendingFavorCount = favorCount;
            pendingFavorMedia = favor;
            return;
        }
        // Liked shows the filled glyph in a fixed red with a pulse animation; not liked shows the
        // outline glyph in the assist color with no animation.
        if (favor) {
            changeFavorView.setText(R.string.iconf_is_add_favor);
            changeFavorView.setTextColor(0xFFFC3A3E);
            ViewPulseAnimator.playPulseAnimation(changeFavorView);
        } else {
            changeFavorView.setText(R.string.iconf_add_favor);
            int color = changeFavorView.getContext().getResources().getColor(R.color.color_tpp_primary_assist);
            changeFavorView.setTextColor(color);
        }

        // Example: 12 shows "12", 0 shows the localized like label, and a negative count leaves
        // the previous text unchanged.
        if (favorCount == 0) {
            favorCountView.setText(fragment.getResources().getText(R.string.commonui_favor));
        } else if (favorCount > 0) {
            favorCountView.setText("" + favorCount);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_video_info_item;
    }

    @Override
    public boolean onAttached() {
        // True only while a follow is in progress (localState 2); null data or null media gives
        // false.
        return data != null && data.media != null && data.media.localState == 2;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ViewHolder sViewHolder = (ViewHolder) viewHolder;

        // 1, 一次初始化, 多次使用的.
        videoTitleView = sViewHolder.mVideoTitle;
        authorPosterView = sViewHolder.mVideoAuthorPoster;
        authorView = sViewHolder.mVideoAuthor;
        dayuIconView = sViewHolder.mDayuImageView;
        tagIconView = sViewHolder.mTagIcon;
        mediaLayout = sViewHolder.mLlMedia;

        commentCountView = sViewHolder.mCommentCountView;
        jumpToCommentView = sViewHolder.mJumpToCommentView;

        favorCountView = sViewHolder.mVideoInfoFavorCountView;
        changeFavorView = sViewHolder.mChangeFavorView;

        //曝光埋点.
        if (presenter != null && presenter.getShow() != null) {
            // Exposure events are sent only when the presenter has a show; the FilmInfo event
            // carries that show's id and name.
            MovieCardMo mo = presenter.getShow();
            UtTracker.instance.withView(sViewHolder.mFilmIntroductionView)
                    .withEventName("MovieLongTitleAreaRightArrowShow")
                    .commit();
            UtTracker.instance.withView(sViewHolder.itemView)
                    .withEventName("FilmInfo")
                    .withParams("showid", mo.id, "name", mo.showName)
                    .commit();
        }
        // New listener objects are created on each bind and replace the ones set on these views by
        // any earlier bind.
        sViewHolder.mFilmIntroductionView.setOnClickListener(new FilmInfoPosterClickListener(this));

        commentClickListener = new FilmInfoCommentClickListener(this);
        jumpToCommentView.setOnClickListener(commentClickListener);
        commentCountView.setOnClickListener(commentClickListener);

        //点赞按钮 init.
        favorClickListener = new FilmInfoLikeClickListener(this);
        changeFavorView.setOnClickListener(favorClickListener);
        favorCountView.setOnClickListener(favorClickListener);

        //视频信息
        SmartVideoMo mediaMo = getData();
        // Checks getBoundHolder() rather than the parameter, so the texts below are filled only
        // when the base class reports a bound holder.
        if (getBoundHolder() != null && mediaMo != null) {
            videoTitleView.setText(mediaMo.title);

            if (mediaMo.media != null) {
                mediaLayout.setVisibility(View.VISIBLE);
                authorPosterView.setUrl(mediaMo.media.avatar);
                authorView.setText(mediaMo.media.author);
                //大禹
                if (mediaMo.media.isDayu && !TextUtils.isEmpty(mediaMo.media.dayuIconUrl)) {
                    dayuIconView.setVisibility(View.VISIBLE);
                    dayuIconView.setUrl(mediaMo.media.dayuIconUrl);
                } else {
                    dayuIconView.setVisibility(View.GONE);
                }
                //大V
                if (!CollectionUtils.isEmpty(mediaMo.media.identityList) && mediaMo.media.identityList.get(0) != null) {
                    // Only the first identity tag is shown; the cast relies on the list holding
                    // IdentityTagVO entries.
                    IdentityTagVO tag = (IdentityTagVO) mediaMo.media.identityList.get(0);
                    tagIconView.setUrl(tag.getIconUrl());
                    tagIconView.setVisibility(View.VISIBLE);
                } else {
                    tagIconView.setVisibility(View.GONE);
                }
            } else {
                mediaLayout.setVisibility(View.GONE);
            }

            // This text and tag are replaced shortly after by updateCommentCount whenever the
            // stored commentCount field is zero or positive.
            if (mediaMo.commentCount == 0) {
                commentCountView.setText(fragment.getResources().getString(R.string.commonui_comment));
                commentCountView.setTag(null);
            } else if (mediaMo.commentCount > 0) {
                commentCountView.setText("" + mediaMo.commentCount);
                commentCountView.setTag(mediaMo.commentCount);
            }

            if (mediaMo.favorCount == 0) {
                favorCountView.setText(fragment.getResources().getText(R.string.commonui_favor));
            } else if (mediaMo.favorCount > 0) {
                favorCountView.setText("" + mediaMo.favorCount);
            }

            //长视频显示影片详情入口, 否则隐藏.
            if (mediaMo.isLongVideo()) {
                ((ViewHolder) getBoundHolder()).mFilmIntroductionView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) getBoundHolder()).mFilmIntroductionView.setVisibility(View.GONE);
            }
        }

        //点赞
        if (pendingFavorUpdate) {
            // Must stay after the view fields are assigned above, because updateFavorState writes
            // through changeFavorView and favorCountView.
            updateFavorState(pendingFavorMedia, pendingFavorCount);
            pendingFavorUpdate = false;
        }

        //留言(影视评论数量),刷新动作.
        updateCommentCount(commentCount, sViewHolder);

        // A null show makes updateMovieRole return without changing author or summary visibility.
        ShowMo showMo = presenter.getShow(); //ShowMo 不为 null 时,才展示.
        updateMovieRole(showMo, sViewHolder);

        updateVodStatus(sViewHolder);

        // The listener is registered on every bind, before the button is redrawn from the current
        // follow state.
        sViewHolder.mAnimTvFocus.setListener(this);
        updateFocusButton(sViewHolder);
        sViewHolder.takeAttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 7 is sent on every follow click, logged in or not; 146 is sent only after
                // the state has moved to 2.
                onEvent(7);
                if (LoginHelper.isLoggedIn()) {
                    if (data.media != null) {
                        // Setting state 2 before starting the animation keeps later binds, through
                        // updateFocusButton, from overwriting the animated glyph, and makes
                        // onAttached return true.
                        data.media.localState = 2;
                        onEvent(146);
                        ((ViewHolder) getBoundHolder()).tvFocusInfo.setVisibility(View.GONE);
                        ((ViewHolder) getBoundHolder()).mAnimTvFocus.startAnim(v.getContext());
                    } else {
                        ToastHelper.showToast(0, "系统异常，请稍后再试", false);
                    }
                } else {//登录.
                    // The result callback does nothing, so no follow is started from the login
                    // result.
                    LoginHelper.login(true, new LoginExtService.OnLoginResultInterface() {
                        @Override
                        public void OnResultStatus(int result) {
                        }
                    });
                }

            }

        });
        //为作者事件添加 listener.
        authorPosterView.setOnClickListener(authorClickListener);
        authorView.setOnClickListener(authorClickListener);
    }

    //  刷新影视评论数量.
    private void updateCommentCount(int commentCount, ViewHolder sViewHolder) {
        // Also writes the field, so the argument becomes the stored count; zero shows the
        // localized label with a null tag, a positive value shows the number and stores it as an
        // Integer tag, and a negative one changes nothing.
        this.commentCount = commentCount;
        if (this.commentCount == 0) {
            sViewHolder.mCommentCountView.setText(fragment.getResources().getString(R.string.commonui_comment));
            sViewHolder.mCommentCountView.setTag(null);
        } else if (this.commentCount > 0) {
            sViewHolder.mCommentCountView.setText("" + this.commentCount);
            sViewHolder.mCommentCountView.setTag(this.commentCount);
        }
    }

    private void updateMovieRole(ShowMo showMo, ViewHolder sViewHolder) {
        // Without a show the author row and summary keep whatever visibility they already had.
        if (showMo == null) {
            return;
        }
        // The layout follows the presenter's current video, not this item's data; with no current
        // video nothing changes.
        SmartVideoMo curVideo = presenter.getCurVideo();
        if (curVideo != null) {
            // Long video: the film summary takes the place of the author avatar, name, badge icons
            // and follow button.
            if (curVideo.isLongVideo()) {
                sViewHolder.filmRole.setText(buildShortDesc(showMo));
                sViewHolder.filmRole.setVisibility(View.VISIBLE);
                sViewHolder.mVideoAuthorPoster.setVisibility(View.GONE);
                sViewHolder.mTagIcon.setVisibility(View.GONE);
                sViewHolder.mVideoAuthor.setVisibility(View.GONE);
                sViewHolder.mDayuImageView.setVisibility(View.GONE);
                sViewHolder.takeAttentionView.setVisibility(View.GONE);
            } else {
                // Short video: avatar, name and follow button become visible again; the Dayu and
                // tag icons keep the visibility set in onBindViewHolder.
                sViewHolder.filmRole.setVisibility(View.GONE);
                sViewHolder.mVideoAuthorPoster.setVisibility(View.VISIBLE);
                sViewHolder.mVideoAuthor.setVisibility(View.VISIBLE);
                sViewHolder.takeAttentionView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateVodStatus(ViewHolder viewHolder) {
        // Data that is not a SmartVideoMo, or a long video, hides the play count.
        if (!(getData() instanceof SmartVideoMo) || ((SmartVideoMo) getData()).isLongVideo()) {
            viewHolder.playCount.setVisibility(View.GONE);
            return;
        }
        SmartVideoMo mediaMo = (SmartVideoMo) getData();

        // A negative count or a missing fragment also hides it; zero is still shown, formatted by
        // CountFormatter with the play-count suffix appended.
        if (mediaMo.playCount >= 0 && fragment != null) {

            String playCount = CountFormatter.formatCompactAlt(mediaMo.playCount);
            viewHolder.playCount.setText(StringBuilderUtil
                    .createBuilder(playCount)
                    .append(fragment.getResources().getString(R.string.play_count_suffix)).toString());
            viewHolder.playCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playCount.setVisibility(View.GONE);
        }


    }

    @Override
    public void updateFavorMediaStatus(boolean isFavor) {
        // With no media the flags stay as they are and the listener is not notified, but the
        // button refresh below still runs.
        if (data.media != null) {
            data.media.favorMedia = isFavor;
            if (isFavor) {
                // Moving out of state 2 here is what lets updateFocusButton redraw the button
                // after a follow animation.
                data.media.localState = 1;
            } else {
                data.media.localState = 0;
            }

            if (eventListener != null) {
                eventListener.onEvent(7, data, null);
            }
        }
        // The bound holder may be null here; updateFocusButton returns early in that case.
        updateFocusButton((ViewHolder) getBoundHolder());
    }

    /**
     * 构建长视频简介: 播放次数 · 上映时间 · 国家/地区.
     */
    private String buildShortDesc(ShowMo show) {
        // Example: openTime "X" and country "A,B" give "<count>次播放 · X · A B"; with openTime set
        // and country empty the text ends with the " · " separator.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CountFormatter.formatCompactAlt(show.longVideosPlayCount) + "次播放 · ");

        if (!TextUtils.isEmpty(show.openTime)) {
            stringBuilder.append(show.openTime + " · ");
        }

        //将分隔符 "," 替换为空格
        if (!TextUtils.isEmpty(show.country)) {
            String remove = show.country.replace(",", " ");
            stringBuilder.append(remove);
        }
        return stringBuilder.toString();
    }



    /**
     * Looks up every row view once by id at creation; onBindViewHolder then copies them into the
     * item's fields.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView mVideoTitle;
        TextView mVideoTag;
        SimpleDraweeView mVideoAuthorPoster;
        TextView mVideoAuthor;
        MoImageView mDayuImageView;
        MoImageView mTagIcon;
        TextView mCommentCountView;
        View mJumpToCommentView;
        TextView mVideoInfoFavorCountView;
        TextView mChangeFavorView;
        View mFilmIntroductionView;

        TextView filmRole;

        TextView playCount;

        AnimInconfontTextView mAnimTvFocus;
        TextView tvFocusInfo;
        View takeAttentionView;//关注按钮区域.
        LinearLayout mLlMedia;

        public ViewHolder(View itemView) {
            super(itemView);


            mVideoTitle = itemView.findViewById(R.id.video_item_title);
            mVideoTag = itemView.findViewById(R.id.video_item_tag);
            mVideoAuthorPoster = itemView.findViewById(R.id.video_item_author_poster);
            mVideoAuthor = itemView.findViewById(R.id.video_item_author);
            mDayuImageView = itemView.findViewById(R.id.iv_video_item_dayu);
            mTagIcon = itemView.findViewById(R.id.iv_video_item_verify);

            mCommentCountView = itemView.findViewById(R.id.video_item_comment_count);
            mJumpToCommentView = itemView.findViewById(R.id.video_item_add_comment);

            mVideoInfoFavorCountView = itemView.findViewById(R.id.video_item_favor_count);
            mChangeFavorView = itemView.findViewById(R.id.video_item_add_favor);

            mFilmIntroductionView = itemView.findViewById(R.id.to_film_detail_area);
            filmRole = itemView.findViewById(R.id.film_role);

            playCount = (TextView) itemView.findViewById(R.id.play_count);

            // The RelativeLayout cast means the take_attention view must be a RelativeLayout in
            // the layout, otherwise construction throws ClassCastException.
            takeAttentionView = (RelativeLayout) itemView.findViewById(R.id.take_attention);
            mAnimTvFocus = itemView.findViewById(R.id.tv_add_focus);
            tvFocusInfo = itemView.findViewById(R.id.tv_focus_info);
            mLlMedia = itemView.findViewById(R.id.ll_media);
        }
    }

}
