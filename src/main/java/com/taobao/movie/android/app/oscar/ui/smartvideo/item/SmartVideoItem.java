/*
 * Binds one smart-video feed entry to its list row. It creates a player controller once per
 * holder, fills in the title, author header, rank badge and follow button, and shows or hides the
 * linked film block based on the SmartVideoMo. User actions become integer event codes passed to
 * onEvent or dispatchEvent for the list's event listener. The follow button's state is kept in
 * media.localState: 0 is not followed, 1 is followed, and 2 is set when the button is tapped.
 * updateFocusButton, updateFavorMediaStatus and onAttached all share this state. Player callbacks
 * arrive through IPlaySelectVideoListener.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.item.theme.BaseShareItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.IFavorMediaStatus;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.AppContextProvider;
import unnamed.ResourceUtils;
import unnamed.SmartVideoClickListener;
import unnamed.ToastHelper;

public class SmartVideoItem extends BaseShareItem<SmartVideoItem.ViewHolder, SmartVideoMo> implements IYoukuViewController
        .IPlaySelectVideoListener,
        AnimInconfontTextView.OnWindowChangeListener, IFavorMediaStatus {

    /**
     * -1 means no category. The constructor only overwrites it with non-negative ids, and binding
     * only copies it into data.localFieldCategoryId when it is not -1.
     */
    private long fieldCategoryId = -1;

    /**
     * Chooses the controller built in onBindViewHolder and the play manager queried in
     * onCompleteVideo.
     */
    private int playerType;

    private View.OnClickListener focusClickListener;

    public SmartVideoItem(SmartVideoMo data, RecyclerExtDataItem.OnItemEventListener eventListener, long fieldCategoryId, int playerType) {
        super(data, eventListener);
        commentClickListener = new SmartVideoItemEventClickListener(this);
        focusClickListener = new SmartVideoItemEvent148ClickListener(this);
        addFocusText = AppContextProvider.getAppContext().getString(R.string.iconf_add_focus);
        addedFocusText = AppContextProvider.getAppContext().getString(R.string.iconf_add_focus_already);
        // Negative ids are ignored, so passing -5 keeps the field at -1 and leaves the data's
        // localFieldCategoryId untouched at bind.
        if (fieldCategoryId >= 0) this.fieldCategoryId = fieldCategoryId;
        this.playerType = playerType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_smart_video;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        final ViewHolder viewHolder = holder;
        super.onBindViewHolder(viewHolder);

        // A recycled holder keeps its controller, so the video view is created and added to the
        // container only on the first bind of that holder.
        if (viewHolder.mYoukuVideoController == null) {
            viewHolder.mYoukuVideoController = new SmartVideoNewPlayController((BaseActivity) viewHolder
                                                                               .itemView.getContext(),
                    playerType,null);
            viewHolder.videoView = viewHolder.mYoukuVideoController.getVideoView();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                                                                               .MATCH_PARENT, ViewGroup.LayoutParams
                                                                               .WRAP_CONTENT);
            // Index 0 makes the video view the container's first child, so it is drawn beneath the
            // container's other children.
            viewHolder.videoContainer.addView(viewHolder.mYoukuVideoController.getVideoView(), 0, lp);
        }
        if (data != null && fieldCategoryId != -1) {
            data.localFieldCategoryId = fieldCategoryId;
        }
        if (TextUtils.isEmpty(data.title)) {
            viewHolder.videoTitle.setVisibility(View.GONE);
        } else {
            viewHolder.videoTitle.setVisibility(View.VISIBLE);
            viewHolder.videoTitle.setText(data.title);
        }
        // Without a media object the header falls back to the flat author and avatar fields. The
        // follow button is hidden and taps go to focusClickListener. An empty author makes the
        // container INVISIBLE, which keeps its space in the layout.
        if (data == null || data.media == null) {
            viewHolder.mediaContainer.setVisibility(TextUtils.isEmpty(data.author) ? View.INVISIBLE :
                    View.VISIBLE);
            if (!TextUtils.isEmpty(data.avatar)) {
                viewHolder.mediaIcon.setUrl(data.avatar);
            } else {
                viewHolder.mediaIcon.setImageResource(R.drawable.header_place_holder);
            }
            viewHolder.mAnimTvFocus.setVisibility(View.GONE);
            viewHolder.mediaName.setText(data.author);
            viewHolder.mediaIcon.setOnClickListener(focusClickListener);
            viewHolder.mediaName.setOnClickListener(focusClickListener);
        } else {
            viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            viewHolder.mAnimTvFocus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.media.avatar)) {
                viewHolder.mediaIcon.setUrl(data.media.avatar);
            } else {
                viewHolder.mediaIcon.setImageResource(R.drawable.header_place_holder);
            }
            if (!TextUtils.isEmpty(data.media.author)) {
                viewHolder.mediaName.setText(data.media.author);
            } else {
                viewHolder.mediaName.setText("");
            }
            viewHolder.mediaIcon.setOnClickListener(mediaClickListener);
            viewHolder.mediaName.setOnClickListener(mediaClickListener);
        }
        // Ranks 1 to 3 get their own backgrounds, and every higher rank shares one. Ranks up to 9
        // are zero-padded, so 7 shows "07" and 12 shows "12". A rank of 0 or less hides the badge.
        if (data.rank > 0) {
            viewHolder.numTagTxt.setVisibility(View.VISIBLE);
            switch (data.rank) {
                case 1:
                    viewHolder.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable
                                                                                         .number_one_tag_bg));
                    break;
                case 2:
                    viewHolder.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable
                                                                                         .number_two_tag_bg));
                    break;
                case 3:
                    viewHolder.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable
                                                                                         .number_three_tag_bg));
                    break;
                default:
                    viewHolder.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable
                                                                                         .number_other_tag_bg));
                    break;
            }
            viewHolder.numTagTxt.setText(data.rank <= 9 ? ("0" + data.rank) : (data.rank + ""));
        } else {
            viewHolder.numTagTxt.setVisibility(View.GONE);
        }

        viewHolder.videoExtendBtn.setOnClickListener(new SmartVideoItemEvent111ClickListener
                (this));
        viewHolder.mYoukuVideoController.setItemEventListener(eventListener);

        // Clears any duration listener that a recycled holder's controller still carries before
        // the new data is bound.
        viewHolder.mYoukuVideoController.setDurationUpdateListener(null);
        viewHolder.mYoukuVideoController.bindData((SmartVideoMo) data);
        // Routes the controller's completion and next/last callbacks to this item.
        viewHolder.mYoukuVideoController.setPlaySelectVideoListener(SmartVideoItem.this);
        viewHolder.mYoukuVideoController.setPlayReportListener(playReportListener);
        viewHolder.videoTitle.setOnClickListener(new SmartVideoClickListener(this, 0));
        viewHolder.articleMenu.setOnClickListener(new SmartVideoClickListener(this, 1));
        viewHolder.addCommentBtn.setOnClickListener(commentClickListener);
        viewHolder.commentCountText.setOnClickListener(commentClickListener);
        viewHolder.mAnimTvFocus.setListener(this);
        updateFocusButton(viewHolder);
        viewHolder.mAnimTvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, localState is set to 2 before event 146 and the animation, so a
                // later updateFocusButton leaves the text alone and onAttached reports true. When
                // not logged in, login starts with an empty result callback, so nothing is
                // followed automatically afterwards.
                if (LoginHelper.isLoggedIn()) {
                    if (data.media != null) {
                        data.media.localState = 2;
                        SmartVideoItem.this.onEvent(146);
                        ((AnimInconfontTextView) v).startAnim(v.getContext());
                    } else {
                        ToastHelper.showToast(0, "系统异常，请稍后再试", false);
                    }
                } else {
                    LoginExtService.OnLoginResultInterface onLoginResultInterface = new LoginExtService
                            .OnLoginResultInterface() {
                        @Override
                        public void OnResultStatus(int resultStatus) {
                        }
                    };
                    LoginHelper.login(true, onLoginResultInterface);
                }

            }
        });
        // bindFilmData finds the holder through getBoundHolder rather than taking it as an
        // argument, and it does nothing to the view when that is null.
        bindFilmData((SmartVideoMo) data);

        // Event 136 is dispatched with this item after every bind.
        dispatchEvent(136, this);
    }

    /**
     * Raises event 112 only when an event listener exists and the play manager for playerType is
     * not in fullscreen.
     */
    @Override
    public void onCompleteVideo() {
        if (eventListener != null) {
            BaseVideoPlayManager playManager = BaseVideoPlayManager.getPlayManagerByType(playerType);
            if (!playManager.isFullScreen()) {
                onEvent(112);
            }
        }
    }

    /**
     * This item has no playlist, so next and last always report false and clickMoreList does
     * nothing.
     */
    @Override
    public boolean playNext() {
        return false;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public void clickMoreList() {

    }

    @Override
    public boolean hasLast() {
        return false;
    }

    @Override
    public boolean playLast() {
        return false;
    }

    /**
     * Dispatches event 149 with the media only for the icon or name view, and only when media has
     * a non-empty url.
     */
    View.OnClickListener mediaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sd_video_media_icon || v.getId() == R.id.tv_video_media_name) {
                if (((SmartVideoMo) data).media != null && !TextUtils.isEmpty(((SmartVideoMo) data)
                                                                                       .media.url)) {
                    dispatchEvent(149, ((SmartVideoMo) data).media);
                }
            }
        }
    };


    /**
     * Redraws the favor state and count and the comment count from the current data without a full
     * rebind. It does nothing when no holder is bound.
     */
    public void refreshInteractionViews() {
        if (getBoundHolder() != null) {
            updateFavorView((BaseShareItem.ViewHolder) getBoundHolder(), ((SmartVideoMo) data).getFavorState(),
                    ((SmartVideoMo) data).favorCount);
            bindCommentCount((BaseShareItem.ViewHolder) getBoundHolder(), ((SmartVideoMo) data).commentCount);
        }
    }

    /**
     * mYoukuVideoController and videoView are not looked up here. They stay null until the first
     * onBindViewHolder creates the controller.
     */
    public static class ViewHolder extends BaseShareItem.ViewHolder {
        public View mediaContainer;
        public TextView videoTitle;
        public SimpleDraweeView mediaIcon;
        public TextView mediaName;
        public FrameLayout videoContainer;
        public SmartVideoNewPlayController mYoukuVideoController;
        public View videoExtendBtn;
        public TextView numTagTxt;
        public View articleMenu;
        public AnimInconfontTextView mAnimTvFocus;
        public AssociatedFilmView associatedFilmView;
        public View filmInfoView;
        public View videoView;

        public ViewHolder(View view) {
            super(view);
            mediaContainer = view.findViewById(R.id.ll_video_media_container);
            videoTitle = view.findViewById(R.id.tv_smart_video_item_title);
            mediaIcon = view.findViewById(R.id.sd_video_media_icon);
            mediaName = view.findViewById(R.id.tv_video_media_name);
            videoContainer = view.findViewById(R.id.fl_smart_video_container);
            videoExtendBtn = view.findViewById(R.id.iv_video_extra_button);
            numTagTxt = view.findViewById(R.id.number_tag_txt);
            articleMenu = view.findViewById(R.id.article_menu);
            mAnimTvFocus = view.findViewById(R.id.tv_add_focus);
            associatedFilmView = view.findViewById(R.id.associated_film_view);
            filmInfoView = view.findViewById(R.id.ll_small_video_film_info);
        }
    }


    /**
     * Static entry points that map a like tap to event 204 and a comment tap to event 203.
     */
    public static void onLikeClick(SmartVideoItem item, View v){
        item.postEvent(204);
    }

    public static void onCommentClick(SmartVideoItem item, View v){
        item.postEvent(203);
    }

    /**
     * Answers the focus text view's window-change callback. It returns true only while media
     * exists and its localState is 2.
     */
    @Override
    public boolean onAttached() {
        return data != null && ((SmartVideoMo) data).media != null && ((SmartVideoMo) data)
                .media.localState == 2;
    }

    /**
     * Always clears the running animation first. It then leaves the text untouched when media is
     * missing or localState is 2. Otherwise it sets the text and localState from favorMedia: true
     * gives the followed text and 1, false gives the add text and 0.
     */
    private void updateFocusButton(ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        viewHolder.mAnimTvFocus.clearAnimation();
        if (((SmartVideoMo) data).media == null || ((SmartVideoMo) data).media.localState == 2) {
            return;
        }
        if (((SmartVideoMo) data).media.favorMedia) {
            viewHolder.mAnimTvFocus.setText(addedFocusText);
            ((SmartVideoMo) data).media.localState = 1;
        } else {
            viewHolder.mAnimTvFocus.setText(addFocusText);
            ((SmartVideoMo) data).media.localState = 0;
        }
    }

    private void postEvent(int eventType) {
        SmartVideoItem.this.onEvent(eventType);
    }

    private String addFocusText;
    private String addedFocusText;

    /**
     * Sets favorMedia and a localState of 1 or 0, which also replaces a 2. The following
     * updateFocusButton can therefore redraw the text after a tapped follow resolves.
     */
    @Override
    public void updateFavorMediaStatus(boolean isFavor) {
        if (((SmartVideoMo) data).media != null) {
            ((SmartVideoMo) data).media.favorMedia = isFavor;
            if (isFavor) {
                ((SmartVideoMo) data).media.localState = 1;
            } else {
                ((SmartVideoMo) data).media.localState = 0;
            }
        }
        updateFocusButton((ViewHolder) getBoundHolder());
    }

    /**
     * Compares feedStatus with the string "2".
     */
    public boolean isFeedClosed() {
        return ((SmartVideoMo) data).feedStatus.equals("2");
    }

    /**
     * Handed to the controller on every bind, so it must be set before binding to reach the
     * player.
     */
    private IYoukuViewController.IPlayReportListener playReportListener;

    public void setPlayReportListener(IYoukuViewController.IPlayReportListener playReportListener) {
        this.playReportListener = playReportListener;
    }

    /**
     * Replaces the film shown on the currently bound row only.
     */
    public void updateFilmData(ShowMo showMo) {
        if (getBoundHolder() != null) {
            ((ViewHolder) getBoundHolder()).associatedFilmView.setFilmData(showMo);
        }
    }

    /**
     * Copies the video's full-video info, long-video type and id onto the show before handing it
     * to the film view. The position label is the adapter index plus one, so the third item is
     * labelled "3".
     */
    public void bindFilmData(SmartVideoMo videoMo) {
        if (null != videoMo && null != videoMo.show) {
            ViewHolder holder = (ViewHolder) this.getBoundHolder();
            if (null == holder) {
                return;
            }
            holder.filmInfoView.setVisibility(View.VISIBLE);
            videoMo.show.LocalFullVideoInfo = videoMo.fullVideoInfo;
            videoMo.show.LocalLongVideoType = videoMo.longVideoType;
            videoMo.show.videoId = videoMo.id;
            holder.associatedFilmView.setFilmData(videoMo.show, true, "AttachedFilmInfo.",
                    "" + (adapter.indexOf(this) + 1));
            holder.associatedFilmView.setAssociatedFilmClickListener(new
                    SmartVideoItemAssociatedFilmClickListener(this));
        } else {
            // With no video or show, the film block is hidden, provided a holder is bound.
            ViewHolder holder = (ViewHolder) this.getBoundHolder();
            if (null != holder) {
                holder.filmInfoView.setVisibility(View.GONE);
            }
        }
    }

}
