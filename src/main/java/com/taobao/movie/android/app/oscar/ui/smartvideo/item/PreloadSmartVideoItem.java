/*
 * Binds one smart-video entry of a recycler list. It fills the card's title, author or media
 * header, rank badge, attached film block and embedded player, and turns clicks into item events
 * raised through dispatchEvent and onEvent. The nested ViewHolder creates the player controller
 * and adds its video view to the container. onBindViewHolder then gives that controller the data,
 * the listeners and this item as play-selection listener. Follow state lives in media.localState
 * and is kept in step by the focus click, updateFocusButton and updateFavorMediaStatus. Nearly
 * every method first asks InstrumentAPI whether the static surgeon flag supports its key; if so,
 * the whole call goes to surgeon$dispatch instead of the local body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.item.theme.BaseShareItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.IFavorMediaStatus;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.AppContextProvider;
import unnamed.ResourceUtils;
import unnamed.ToastHelper;

/**
 * Registered on the player controller as its play-selection listener and on the focus button as
 * its window-change listener, so the controller and the view call back into this item.
 */
public class PreloadSmartVideoItem extends BaseShareItem implements IYoukuViewController.IPlaySelectVideoListener, AnimInconfontTextView.OnWindowChangeListener, IFavorMediaStatus {
    /**
     * Shared by all instances and read at the top of each method to choose between the local body
     * and surgeon$dispatch with that method's string key.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds the card's views plus the player controller, so a recycled holder keeps one controller
     * and one video view across rebinds.
     */
    public static class ViewHolder extends BaseShareItem.ViewHolder {
        public AnimInconfontTextView mAnimTvFocus;
        public SmartVideoNewPlayController mYoukuVideoController;
        public TextView mediaName;
        public View videoView;
        public View articleMenu;
        public View videoExtendBtn;
        public SimpleDraweeView mediaIcon;
        public FrameLayout videoContainer;
        public View mediaContainer;
        public TextView videoTitle;
        public TextView numTagTxt;
        public AssociatedFilmView associatedFilmView;
        public View filmInfoView;

        /**
         * The item view's context must be a BaseActivity, because it is cast to one when the
         * controller is built.
         */
        public ViewHolder(View view) {
            super(view);
            this.mediaContainer = view.findViewById(R.id.ll_video_media_container);
            this.videoTitle = view.findViewById(R.id.tv_smart_video_item_title);
            this.mediaIcon = view.findViewById(R.id.sd_video_media_icon);
            this.mediaName = view.findViewById(R.id.tv_video_media_name);
            this.videoContainer = view.findViewById(R.id.fl_smart_video_container);
            this.videoExtendBtn = view.findViewById(R.id.iv_video_extra_button);
            this.numTagTxt = view.findViewById(R.id.number_tag_txt);
            this.articleMenu = view.findViewById(R.id.article_menu);
            this.mAnimTvFocus = view.findViewById(R.id.tv_add_focus);
            this.associatedFilmView = view.findViewById(R.id.associated_film_view);
            this.filmInfoView = view.findViewById(R.id.ll_small_video_film_info);
            if (this.mYoukuVideoController == null) {
                // Built here with player type 0. onBindViewHolder only builds a controller with
                // the item's own playerType when the holder has none.
                this.mYoukuVideoController = new SmartVideoNewPlayController((BaseActivity) view.getContext(), 0, null);
                this.videoView = this.mYoukuVideoController.getVideoView();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Index 0 puts the video view beneath any children the container layout already
                // holds. Match-parent width and wrap-content height let the player decide the
                // height.
                this.videoContainer.addView(this.mYoukuVideoController.getVideoView(), 0, layoutParams);
            }
        }
    }

    /**
     * Stays -1 unless the constructor receives a non-negative id. onBindViewHolder treats -1 as
     * "no category" and then leaves the data's field alone.
     */
    private long categoryId = -1;
    /**
     * Used only when the data carries a media object; otherwise the header views get
     * authorClickListener instead.
     */
    View.OnClickListener mediaClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "1")) {
                int id = view.getId();
                // Raises event 149 with the media object only for the icon or name views, and only
                // when media exists with a non-empty url. A tap with an empty url does nothing.
                if ((id == R.id.sd_video_media_icon || id == R.id.tv_video_media_name) && ((SmartVideoMo) PreloadSmartVideoItem.this.data).media != null && !TextUtils.isEmpty(((SmartVideoMo) PreloadSmartVideoItem.this.data).media.url)) {
                    PreloadSmartVideoItem.this.dispatchEvent(149, ((SmartVideoMo) PreloadSmartVideoItem.this.data).media);
                }
            } else {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            }
        }
    };
    private View.OnClickListener authorClickListener;
    private String addFocusText;
    private String addFocusAlreadyText;
    private int playerType;
    private IVideoInterfaces.OnUserPlayDurationUpdateListener userPlayDurationListener;
    private IYoukuViewController.IPlayReportListener playReportListener;

    /**
     * j is the category id and i the player type later used to create the controller and look up
     * the play manager.
     */
    public PreloadSmartVideoItem(SmartVideoMo smartVideoMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener, long j, int i) {
        super(smartVideoMo, onItemEventListener);
        ISurgeon surgeon = $surgeonFlag;
        // When the call is dispatched, the click listeners and the two focus strings are not set
        // here. The category id and player type below are still stored either way.
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.commentClickListener = new PreloadSmartVideoFirstClickListener(this);
            this.authorClickListener = new PreloadSmartVideoSecondClickListener(this);
            this.addFocusText = AppContextProvider.getContext().getString(R.string.iconf_add_focus);
            this.addFocusAlreadyText = AppContextProvider.getContext().getString(R.string.iconf_add_focus_already);
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Negative ids are ignored. For example, j = -5 leaves categoryId at -1, and j = 0 stores
        // 0.
        if (j >= 0) {
            this.categoryId = j;
        }
        this.playerType = i;
    }

    /**
     * Called from the title's anonymous click listener created in onBindViewHolder; it raises
     * event 203.
     */
    public static void onVideoTitleClick(PreloadSmartVideoItem preloadSmartVideoItem, View view) {
        preloadSmartVideoItem.notifyEvent(203);
    }

    /**
     * Called from the article menu's click listener; it raises event 204.
     */
    public static void onArticleMenuClick(PreloadSmartVideoItem preloadSmartVideoItem, View view) {
        preloadSmartVideoItem.notifyEvent(204);
    }

    /**
     * Single path from the static click helpers to onEvent, so both title and menu events pass the
     * same dispatch check.
     */
    private void notifyEvent(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            onEvent(i);
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, i});
        }
    }

    @Override
    public void clickMoreList() {
        ISurgeon surgeon = $surgeonFlag;
        // No local behaviour: the call only does something when key 16 is dispatched.
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
        }
    }

    /**
     * Sets the follow button text from media.favorMedia and rewrites localState to match: 1 when
     * followed, 0 when not. When localState is 2 the text and state are left untouched, so the
     * animation started by the focus click is not overwritten. A null holder or missing media also
     * leaves everything unchanged.
     */
    private void updateFocusButton(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "20")) {
            if (viewHolder != null) {
                // Stops any running focus animation before the text is replaced.
                viewHolder.mAnimTvFocus.clearAnimation();
                Object data = this.data;
                if (((SmartVideoMo) data).media != null && ((SmartVideoMo) data).media.localState != 2) {
                    if (((SmartVideoMo) this.data).media.favorMedia) {
                        viewHolder.mAnimTvFocus.setText(this.addFocusAlreadyText);
                        ((SmartVideoMo) this.data).media.localState = 1;
                        return;
                    }
                    viewHolder.mAnimTvFocus.setText(this.addFocusText);
                    ((SmartVideoMo) this.data).media.localState = 0;
                    return;
                }
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("20", new Object[]{this, viewHolder});
    }

    @Override
    public void onCompleteVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            if (this.eventListener != null) {
                ISurgeon managerSurgeon = $surgeonFlag;
                // The manager lookup has its own dispatch key, 6, separate from this method's key.
                BaseVideoPlayManager playManager = InstrumentAPI.support(managerSurgeon, "6")
                        ? (BaseVideoPlayManager) managerSurgeon.surgeon$dispatch("6", new Object[]{this})
                        : BaseVideoPlayManager.getPlayManagerByType(this.playerType);
                if (!playManager.isFullScreen()) {
                    onEvent(112);
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    /**
     * Stored only. onBindViewHolder passes it to the controller, so a listener set after binding
     * reaches the player only on the next bind.
     */
    public void setUserPlayDurationListener(IVideoInterfaces.OnUserPlayDurationUpdateListener iVideoInterfaces$OnUserPlayDurationUpdateListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            this.userPlayDurationListener = iVideoInterfaces$OnUserPlayDurationUpdateListener;
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, iVideoInterfaces$OnUserPlayDurationUpdateListener});
        }
    }

    /**
     * Same as the duration listener: it reaches the controller at the next onBindViewHolder.
     */
    public void setPlayReportListener(IYoukuViewController.IPlayReportListener iPlayReportListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            this.playReportListener = iPlayReportListener;
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, iPlayReportListener});
        }
    }

    @Override
    public boolean hasNext() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            return false;
        }
        return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this});
    }

    @Override
    public boolean hasLast() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "17")) {
            return false;
        }
        return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this});
    }

    @Override
    public boolean playNext() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            return false;
        }
        return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{this});
    }

    @Override
    public boolean playLast() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "18")) {
            return false;
        }
        return (Boolean) surgeon.surgeon$dispatch("18", new Object[]{this});
    }

    /**
     * Updates the attached film view only when a holder is currently bound; otherwise the film
     * data is dropped.
     */
    public void setFilmData(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            if (getViewHolder() != null) {
                ((ViewHolder) getViewHolder()).associatedFilmView.setFilmData(showMo);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("8", new Object[]{this, showMo});
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            return R.layout.oscar_adapter_smart_video;
        }
        return (Integer) surgeon.surgeon$dispatch("12", new Object[]{this});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        final ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // Calls the overload taking this holder type, so the shared-item binding runs before
            // the card-specific views are set.
            onBindViewHolder(viewHolder2);
            // Only true when the holder lost its controller, since the holder constructor normally
            // creates one.
            if (viewHolder2.mYoukuVideoController == null) {
                viewHolder2.mYoukuVideoController = new SmartVideoNewPlayController((BaseActivity) viewHolder2.itemView.getContext(), this.playerType, null);
                viewHolder2.videoView = viewHolder2.mYoukuVideoController.getVideoView();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                viewHolder2.videoContainer.addView(viewHolder2.mYoukuVideoController.getVideoView(), 0, layoutParams);
            }
            Object t = this.data;
            // Copies the item's category onto the data so later readers of the data see it. A
            // categoryId of -1 leaves the data's value as it was.
            if (!(t == null || this.categoryId == -1)) {
                ((SmartVideoMo) t).localFieldCategoryId = this.categoryId;
            }
            if (TextUtils.isEmpty(((SmartVideoMo) this.data).title)) {
                viewHolder2.videoTitle.setVisibility(View.GONE);
            } else {
                viewHolder2.videoTitle.setVisibility(View.VISIBLE);
                viewHolder2.videoTitle.setText(((SmartVideoMo) this.data).title);
            }
            Object t2 = this.data;
            // Without a media object the header shows the plain author and avatar, hides the
            // follow button and uses authorClickListener. With media it shows the media fields,
            // the follow button and mediaClickListener.
            if (t2 == null || ((SmartVideoMo) t2).media == null) {
                // INVISIBLE rather than GONE keeps the header's space when there is no author
                // name.
                viewHolder2.mediaContainer.setVisibility(TextUtils.isEmpty(((SmartVideoMo) this.data).author) ? View.INVISIBLE : View.VISIBLE);
                if (!TextUtils.isEmpty(((SmartVideoMo) this.data).avatar)) {
                    viewHolder2.mediaIcon.setUrl(((SmartVideoMo) this.data).avatar);
                } else {
                    viewHolder2.mediaIcon.setImageResource(R.drawable.header_place_holder);
                }
                viewHolder2.mAnimTvFocus.setVisibility(View.GONE);
                viewHolder2.mediaName.setText(((SmartVideoMo) this.data).author);
                viewHolder2.mediaIcon.setOnClickListener(this.authorClickListener);
                viewHolder2.mediaName.setOnClickListener(this.authorClickListener);
            } else {
                viewHolder2.mediaContainer.setVisibility(View.VISIBLE);
                viewHolder2.mAnimTvFocus.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(((SmartVideoMo) this.data).media.avatar)) {
                    viewHolder2.mediaIcon.setUrl(((SmartVideoMo) this.data).media.avatar);
                } else {
                    viewHolder2.mediaIcon.setImageResource(R.drawable.header_place_holder);
                }
                if (!TextUtils.isEmpty(((SmartVideoMo) this.data).media.author)) {
                    viewHolder2.mediaName.setText(((SmartVideoMo) this.data).media.author);
                } else {
                    viewHolder2.mediaName.setText("");
                }
                viewHolder2.mediaIcon.setOnClickListener(this.mediaClickListener);
                viewHolder2.mediaName.setOnClickListener(this.mediaClickListener);
            }
            // Ranks 1, 2 and 3 get their own badge backgrounds, and any higher rank gets the
            // shared one. A rank of 0 or below hides the badge.
            if (((SmartVideoMo) this.data).rank > 0) {
                viewHolder2.numTagTxt.setVisibility(View.VISIBLE);
                int i = ((SmartVideoMo) this.data).rank;
                if (i == 1) {
                    viewHolder2.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable.number_one_tag_bg));
                } else if (i == 2) {
                    viewHolder2.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable.number_two_tag_bg));
                } else if (i != 3) {
                    viewHolder2.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable.number_other_tag_bg));
                } else {
                    viewHolder2.numTagTxt.setBackground(ResourceUtils.getDrawable(R.drawable.number_three_tag_bg));
                }
                // Single digits are zero-padded: rank 7 shows "07", and rank 12 shows "12".
                viewHolder2.numTagTxt.setText(((SmartVideoMo) this.data).rank <= 9 ? "0" + ((SmartVideoMo) this.data).rank : ((SmartVideoMo) this.data).rank + "");
            } else {
                viewHolder2.numTagTxt.setVisibility(View.GONE);
            }
            // A new listener object is created on every bind, holding this item.
            viewHolder2.videoExtendBtn.setOnClickListener(new PreloadSmartVideoThirdClickListener(this));
            // The controller gets the item's listeners on every bind, because a recycled holder
            // may have served another item before.
            viewHolder2.mYoukuVideoController.setItemEventListener(this.eventListener);
            viewHolder2.mYoukuVideoController.setDurationUpdateListener(this.userPlayDurationListener);
            viewHolder2.mYoukuVideoController.bindData((SmartVideoMo) this.data);
            // Registers this item for the controller's play-selection callbacks, such as
            // onCompleteVideo and the navigation queries.
            viewHolder2.mYoukuVideoController.setPlaySelectVideoListener(this);
            viewHolder2.mYoukuVideoController.setPlayReportListener(this.playReportListener);
            viewHolder2.videoTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PreloadSmartVideoItem.onVideoTitleClick(PreloadSmartVideoItem.this, view);
                }
            });
            viewHolder2.articleMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PreloadSmartVideoItem.onArticleMenuClick(PreloadSmartVideoItem.this, view);
                }
            });
            viewHolder2.addCommentBtn.setOnClickListener(this.commentClickListener);
            viewHolder2.commentCountText.setOnClickListener(this.commentClickListener);
            viewHolder2.mAnimTvFocus.setListener(this);
            // Runs after setListener so the button text matches the current follow state before
            // any click.
            updateFocusButton(viewHolder2);
            viewHolder2.mAnimTvFocus.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(final View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        // When logged in with media present, the click sets localState to 2,
                        // raises event 146 and starts the button animation. updateFocusButton will
                        // not override the text until updateFavorMediaStatus clears state 2.
                        if (LoginHelper.isLoggedIn()) {
                            if (((SmartVideoMo) PreloadSmartVideoItem.this.data).media != null) {
                                ((SmartVideoMo) PreloadSmartVideoItem.this.data).media.localState = 2;
                                PreloadSmartVideoItem.this.onEvent(146);
                                ((AnimInconfontTextView) view).startAnim(view.getContext());
                                return;
                            }
                            // Shown when the data has no media object, so the click has nothing to
                            // follow.
                            ToastHelper.showToast(0, "系统异常，请稍后再试", false);
                            return;
                        }
                        // Logged-out users are sent to login. The callback does nothing locally
                        // unless dispatched, so a follow needs another tap after login.
                        LoginHelper.login(true, new LoginExtService.OnLoginResultInterface() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void OnResultStatus(int i) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, i});
                                }
                            }
                        });
                        return;
                    }
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                }
            });
            SmartVideoMo smartVideoMo = (SmartVideoMo) this.data;
            ISurgeon filmSurgeon = $surgeonFlag;
            // Key 9 covers the film block separately from the whole bind.
            if (!InstrumentAPI.support(filmSurgeon, "9")) {
                // Reads the holder through getViewHolder rather than the holder passed in, so
                // nothing is drawn here when no holder is registered.
                ViewHolder filmHolder = (ViewHolder) getViewHolder();
                if (filmHolder != null) {
                    if (smartVideoMo != null && smartVideoMo.show != null) {
                        filmHolder.filmInfoView.setVisibility(View.VISIBLE);
                        ShowMo show = smartVideoMo.show;
                        // Copies the video id and video info onto the show before handing it over,
                        // so the film view gets them together with the film data.
                        show.videoId = smartVideoMo.id;
                        show.LocalFullVideoInfo = smartVideoMo.fullVideoInfo;
                        show.LocalLongVideoType = smartVideoMo.longVideoType;
                        // The position label is one-based: the first item in the adapter, index 0,
                        // is tagged "1".
                        filmHolder.associatedFilmView.setFilmData(show, true, "AttachedFilmInfo.", "" + (this.adapter.indexOf(this) + 1));
                        filmHolder.associatedFilmView.setAssociatedFilmClickListener(new PreloadSmartVideoFilmClickListener(this));
                    } else {
                        filmHolder.filmInfoView.setVisibility(View.GONE);
                    }
                }
            } else {
                filmSurgeon.surgeon$dispatch("9", new Object[]{this, smartVideoMo});
            }
            // Announces the bound item as event 136 only after all views and listeners are set.
            dispatchEvent(136, this);
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this, viewHolder2});
    }

    @Override
    public void remove() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            if (getViewHolder() != null) {
                updateFavorView((BaseShareItem.ViewHolder) getViewHolder(), ((SmartVideoMo) this.data).getFavorState(), ((SmartVideoMo) this.data).favorCount);
                bindCommentCount((BaseShareItem.ViewHolder) getViewHolder(), ((SmartVideoMo) this.data).commentCount);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("11", new Object[]{this});
    }

    @Override
    public boolean onAttached() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "21")) {
            // True only when media exists and its localState is 2, the value the focus click sets.
            return this.data != null && ((SmartVideoMo) this.data).media != null && ((SmartVideoMo) this.data).media.localState == 2;
        }
        return (Boolean) surgeon.surgeon$dispatch("21", new Object[]{this});
    }

    @Override
    public void updateFavorMediaStatus(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "19")) {
            Object t = this.data;
            if (((SmartVideoMo) t).media != null) {
                ((SmartVideoMo) t).media.favorMedia = z;
                if (z) {
                    ((SmartVideoMo) this.data).media.localState = 1;
                } else {
                    ((SmartVideoMo) this.data).media.localState = 0;
                }
            }
            updateFocusButton((ViewHolder) getViewHolder());
            return;
        }
        surgeon.surgeon$dispatch("19", new Object[]{this, z});
    }
}
