/*
 * Binds one SmartVideoMo into a row of an immersive video list: title, author name and avatar, a
 * follow button, an attached film card and a cover view over the row. Taps become numbered item
 * events through onEvent or dispatchEvent, and a title tap first asks the
 * OnClickVideoDetailInfoListener to activate the video view. The immerseCoverShown flag is the
 * shared cover state: the constructor, the cover setters and DismissRunable write it, and
 * updateCoverVisibility applies it to the bound holder. Follow state lives in media.localState,
 * which the follow click, updateFocusText and updateFavorMediaStatus keep in step with
 * media.favorMedia. Each method first checks $surgeonFlag; when InstrumentAPI.support accepts its
 * string key, the call goes to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.common.item.theme.BaseShareItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.IFavorMediaStatus;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.AppContextProvider;
import unnamed.ToastHelper;

public class ImmerseVideoInfoItem extends BaseShareItem implements AnimInconfontTextView.OnWindowChangeListener, IFavorMediaStatus {
    /**
     * Checked at the top of each method; while InstrumentAPI.support rejects the given key, the
     * method's own body runs.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cover state read by updateCoverVisibility; it starts from the constructor's toBeShown
     * argument.
     */
    private boolean immerseCoverShown;
    /**
     * Label for a media that is not followed, loaded once from resources in the constructor;
     * favoredText is the label used when media.favorMedia is true.
     */
    private String favorText;
    private String favoredText;
    /**
     * Shared by the title and the article menu so that both act the same way.
     */
    public View.OnClickListener onVideoTitleClickListener;
    View.OnClickListener onItemClickListener;
    View.OnClickListener onMediaClickListener;
    /**
     * May be null; the title click then only reports event 148.
     */
    private OnClickVideoDetailInfoListener detailInfoListener;

    /**
     * Called by the title and article menu clicks before the item event is reported.
     */
    public interface OnClickVideoDetailInfoListener {
        void activateVideoView();
    }

    /**
     * Looks up each child view once by id, so binding can reuse a recycled row without further
     * lookups.
     */
    public static class ViewHolder extends BaseShareItem.ViewHolder {
        public View immerseCover;
        public View videoExtendBtn;
        public AnimInconfontTextView mAnimTvFocus;
        public AssociatedFilmView associatedFilmView;
        public View filmInfoView;
        public View mediaContainer;
        public SimpleDraweeView mediaIcon;
        public TextView mediaName;
        public TextView videoTitle;
        public View articleMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            mediaContainer = itemView.findViewById(R.id.ll_video_media_container);
            this.immerseCover = itemView.findViewById(R.id.v_immerse_cover);
            mediaIcon = itemView.findViewById(R.id.sd_video_media_icon);
            mediaName = itemView.findViewById(R.id.tv_video_media_name);
            videoTitle = itemView.findViewById(R.id.tv_video_title);
            videoExtendBtn = itemView.findViewById(R.id.iv_video_extra_button);
            associatedFilmView = itemView.findViewById(R.id.associated_film_view);
            filmInfoView = itemView.findViewById(R.id.ll_immerse_film_info);
            this.articleMenu = itemView.findViewById(R.id.article_menu);
            this.mAnimTvFocus = itemView.findViewById(R.id.tv_add_focus);
        }
    }

    /**
     * Builds the three shared click listeners once per item so every bind reuses the same
     * instances, then stores the cover flag, both follow labels and the detail listener.
     */
    public ImmerseVideoInfoItem(SmartVideoMo data, boolean toBeShown, RecyclerExtDataItem.OnItemEventListener listener, OnClickVideoDetailInfoListener l) {
        super(data, listener);
        this.onVideoTitleClickListener = new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Activation happens before event 148 is reported, so a listener that reacts to
                // the event sees the video view already activated.
                if (ImmerseVideoInfoItem.this.detailInfoListener != null) {
                    ImmerseVideoInfoItem.this.detailInfoListener.activateVideoView();
                }
                ImmerseVideoInfoItem.this.onEvent(148);
            }
        };
        this.onItemClickListener = new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    // Used by both the whole row and the cover, so a tap on either reports event
                    // 119.
                    ImmerseVideoInfoItem.this.onEvent(119);
                }
            }
        };
        this.onMediaClickListener = new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (!InstrumentAPI.support(surgeon, "1")) {
                    // Only the avatar and the author name react; a click from any other view does
                    // nothing.
                    if (v.getId() == R.id.sd_video_media_icon || v.getId() == R.id.tv_video_media_name) {
                        // Event 149 is sent, carrying the media object, only when media exists and
                        // has a non-empty url; otherwise the tap is ignored.
                        if (((SmartVideoMo) ImmerseVideoInfoItem.this.data).media != null && !TextUtils.isEmpty(((SmartVideoMo) ImmerseVideoInfoItem.this.data).media.url)) {
                            ImmerseVideoInfoItem.this.dispatchEvent(149, ((SmartVideoMo) ImmerseVideoInfoItem.this.data).media);
                            return;
                        }
                        return;
                    }
                    return;
                }
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            }
        };
        this.immerseCoverShown = toBeShown;
        this.favorText = AppContextProvider.getAppContext().getString(R.string.iconf_add_focus);
        this.favoredText = AppContextProvider.getAppContext().getString(R.string.iconf_add_focus_already);
        this.detailInfoListener = l;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Row layout that ViewHolder's lookups run against.
        return InstrumentAPI.support(surgeon, "15") ? ((Integer) surgeon.surgeon$dispatch("15", new Object[]{this})).intValue() : R.layout.oscar_adapter_immerse_video_info;
    }

    @Override
    protected int getFavorColor() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : R.color.common_color_1008;
    }

    @Override
    public void remove() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else if (getBoundHolder() != null) {
            updateFavorView((BaseShareItem.ViewHolder) getBoundHolder(), ((SmartVideoMo) this.data).getFavorState(), ((SmartVideoMo) this.data).favorCount);
            bindCommentCount((BaseShareItem.ViewHolder) getBoundHolder(), ((SmartVideoMo) this.data).commentCount);
        }
    }

    @Override
    public boolean onAttached() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        Object t = this.data;
        return (t == null || ((SmartVideoMo) t).media == null || ((SmartVideoMo) this.data).media.localState != 2) ? false : true;
    }

    public void showImmerseCover(boolean b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(b)});
            return;
        }
        this.immerseCoverShown = true;
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "10")) {
            surgeon2.surgeon$dispatch("10", new Object[]{this, true, b});
            return;
        }
        ViewHolder articleHolder = (ViewHolder) getBoundHolder();
        // getVisibility() of 0 is View.VISIBLE; the cover is refreshed unless a bound cover is
        // already visible and b is true.
        if (articleHolder == null || articleHolder.immerseCover.getVisibility() != 0 || !b) {
            updateCoverVisibility(true);
        }
    }

    /**
     * Does nothing while no holder is bound. When animate is true, the cover's alpha is run from 0
     * to 1 over 100 ms before its visibility is set.
     */
    private void updateCoverVisibility(boolean animate) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, Boolean.valueOf(animate)});
            return;
        }
        ViewHolder articleHolder = (ViewHolder) getBoundHolder();
        if (articleHolder != null) {
            if (this.immerseCoverShown && articleHolder.immerseCover.getVisibility() != 0) {
            } else if (!this.immerseCoverShown && articleHolder.immerseCover.getVisibility() == 0) {
            } else {
                if (animate) {
                    View toAnimateView = articleHolder.immerseCover;
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "13")) {
                        surgeon2.surgeon$dispatch("13", new Object[]{this, toAnimateView, false});
                    } else {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(toAnimateView, "alpha", 0.0f, 1.0f);
                        oa.setDuration(100L);
                        oa.start();
                    }
                }
                articleHolder.immerseCover.setVisibility(this.immerseCoverShown ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Stores the flag and refreshes the cover with the fade; DismissRunable calls this with false.
     */
    public void setImmerseCoverShown(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(show)});
            return;
        }
        this.immerseCoverShown = show;
        updateCoverVisibility(true);
    }

    public void setImmerseCoverVisible(boolean shown) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(shown)});
            return;
        }
        this.immerseCoverShown = shown;
        updateCoverVisibility(true);
        ViewHolder articleHolder = (ViewHolder) getBoundHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold) {
        // Cast first so the surgeon dispatch receives the typed holder.
        final ViewHolder holder = (ViewHolder) hold;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The superclass binds the shared share and favor views before the video-specific views
        // are filled.
        super.onBindViewHolder(holder);
        holder.videoTitle.setText(((SmartVideoMo) this.data).title);
        if (((SmartVideoMo) this.data).media != null) {
            holder.mediaContainer.setVisibility(View.VISIBLE);
            // An empty author clears the text, so a recycled row never keeps the previous item's
            // author.
            if (!TextUtils.isEmpty(((SmartVideoMo) this.data).media.author)) {
                holder.mediaName.setText(((SmartVideoMo) this.data).media.author);
            } else {
                holder.mediaName.setText("");
            }
            if (!TextUtils.isEmpty(((SmartVideoMo) this.data).avatar)) {
                holder.mediaIcon.setUrl(((SmartVideoMo) this.data).avatar);
            } else {
                holder.mediaIcon.setImageResource(R.drawable.header_place_holder);
            }
        } else {
            // INVISIBLE rather than GONE keeps the media block's space, so the layout does not
            // shift between rows with and without media.
            holder.mediaContainer.setVisibility(View.INVISIBLE);
        }
        // A new ImmerseVideoInfoClickListener is made on each bind, tied to this item.
        holder.videoExtendBtn.setOnClickListener(new ImmerseVideoInfoClickListener(this));
        holder.itemView.setOnClickListener(this.onItemClickListener);
        holder.immerseCover.setOnClickListener(this.onItemClickListener);
        holder.videoTitle.setOnClickListener(this.onVideoTitleClickListener);
        holder.articleMenu.setOnClickListener(this.onVideoTitleClickListener);
        // No fade on bind, so a scrolled-in row shows its cover state at once.
        updateCoverVisibility(false);
        bindFilmInfo((SmartVideoMo) this.data);
        updateFocusText(holder);
        holder.mAnimTvFocus.setListener(this);
        holder.mAnimTvFocus.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else if (LoginHelper.isLoggedIn()) {
                    if (((SmartVideoMo) ImmerseVideoInfoItem.this.data).media != null) {
                        ((SmartVideoMo) ImmerseVideoInfoItem.this.data).media.localState = 2;
                        ImmerseVideoInfoItem.this.onEvent(146);
                        ((AnimInconfontTextView) v).startAnim(v.getContext());
                        return;
                    }
                    ToastHelper.showToast(0, "系统异常，请稍后再试", false);
                } else {
                    // A user who is not logged in is sent to login, and this tap follows nothing.
                    LoginHelper.login(true, new LoginExtService.OnLoginResultInterface() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void OnResultStatus(int loginstatus) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(loginstatus)});
                            }
                        }
                    });
                }
            }
        });
        holder.mediaIcon.setOnClickListener(this.onMediaClickListener);
        holder.mediaName.setOnClickListener(this.onMediaClickListener);
    }

    /**
     * Stores the video as the item's data, then fills the film card on the bound holder; with no
     * holder bound only the data changes.
     */
    private void bindFilmInfo(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, video});
            return;
        }
        this.data = video;
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder != null) {
            if (video.show == null) {
                // GONE removes the film card's space when the video has no attached show.
                holder.filmInfoView.setVisibility(View.GONE);
            } else {
                holder.filmInfoView.setVisibility(View.VISIBLE);
                ShowMo show = video.show;
                // Copies the video id, full-video info and long-video type onto the show, since
                // the film card receives only the ShowMo.
                show.videoId = video.id;
                show.LocalFullVideoInfo = video.fullVideoInfo;
                show.LocalLongVideoType = video.longVideoType;
                // The last argument maps list positions to an index by integer division: position
                // 0 gives (1/2)+1 = "1", 3 gives (4/2)+1 = "3", and 4 also gives (5/2)+1 = "3".
                holder.associatedFilmView.setFilmData(show, true, "AttachedFilmInfo.",
                        "" + ((getPosition() + 1) / 2 + 1));
                holder.associatedFilmView.changeToImmerseVideoStyle();
                holder.associatedFilmView.setAssociatedFilmClickListener(new ImmerseVideoFilmClickListener(this));
            }
        }
    }

    /**
     * Passes a new show to the film card of the bound holder; nothing happens when the item is not
     * bound.
     */
    public void setFilmData(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, showMo});
        } else if (getBoundHolder() != null) {
            ((ViewHolder) getBoundHolder()).associatedFilmView.setFilmData(showMo);
        }
    }

    /**
     * Clears any running animation on the follow button, then sets its label from media.favorMedia
     * and moves localState to 1 for followed or 0 for not followed.
     */
    private void updateFocusText(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, holder});
        } else if (holder != null) {
            holder.mAnimTvFocus.clearAnimation();
            Object t = this.data;
            // A localState of 2 skips the update, so the state the follow click set is kept; a
            // null media changes nothing.
            if (((SmartVideoMo) t).media != null && ((SmartVideoMo) t).media.localState != 2) {
                if (((SmartVideoMo) this.data).media.favorMedia) {
                    holder.mAnimTvFocus.setText(this.favoredText);
                    ((SmartVideoMo) this.data).media.localState = 1;
                } else {
                    holder.mAnimTvFocus.setText(this.favorText);
                    ((SmartVideoMo) this.data).media.localState = 0;
                }
            }
        }
    }

    @Override
    public void updateFavorMediaStatus(boolean favored) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(favored)});
            return;
        }
        Object t = this.data;
        if (((SmartVideoMo) t).media != null) {
            ((SmartVideoMo) t).media.favorMedia = favored;
            if (favored) {
                ((SmartVideoMo) this.data).media.localState = 1;
            } else {
                ((SmartVideoMo) this.data).media.localState = 0;
            }
        }
        // Safe to call while unbound, because updateFocusText ignores a null holder.
        updateFocusText((ViewHolder) getBoundHolder());
    }

    /**
     * Task that hides the cover later through setImmerseCoverShown(false) unless cancel() was
     * called first.
     */
    public class DismissRunable implements Runnable {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Set once by cancel() and never reset, so a cancelled instance stays inert.
         */
        boolean isCanceled;

        public DismissRunable() {
            this.isCanceled = false;
        }

        public void cancel() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            this.isCanceled = true;
        }

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
            } else if (!this.isCanceled && ((ViewHolder) ImmerseVideoInfoItem.this.getBoundHolder()) != null) {
                ImmerseVideoInfoItem.this.setImmerseCoverShown(false);
            }
        }
    }
}
