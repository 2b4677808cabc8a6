/*
 * Shows one ShowComment as a card in a horizontal list and turns the taps on its CommonCommentView
 * into numbered events for the item's eventListener. The ids used are 1 (favor), 2 (reply), 5
 * (open detail), 6 (report or share), 9 (magic button) and 12 (user icon). A favor changes the
 * comment's count and flag only after the listener accepts it, and the card is redrawn through the
 * bound holder. Binding fills the card, sets its width, wires both listeners and registers
 * exposure tracking. The item also handles the report, share and delete callbacks of the card's
 * extra-button popup.
 */
package com.taobao.movie.android.app.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.ShareHelper;
import unnamed.UserTagUtils;
import unnamed.BundleUtils;
import unnamed.DensityUtil4;
import unnamed.FeedbackRequester;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;

public class VideoFilmCommentItem extends RecyclerExtDataItem implements ExtraPopupWindow.ExtraButtonListener, CommentConstants {
    /**
     * Sends action 9 with the comment when the magic button is tapped, and does nothing when there
     * is no listener.
     */
    View.OnClickListener magicListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (VideoFilmCommentItem.this.eventListener != null) {
                VideoFilmCommentItem.this.eventListener.onEvent(9, VideoFilmCommentItem.this.data, null);
            }
        }
    };
    /**
     * Forwards each CommonCommentView callback to the item's listener or to the item's own
     * navigation helpers.
     */
    CommonCommentView.OnCommentEventListener commentListener = new CommonCommentView.OnCommentEventListener() {
        @Override
        public void onAddFavorEvent(View v) {
            if (VideoFilmCommentItem.this.eventListener == null) {
                return;
            }
            // The local state flips only when the listener returns true for action 1. For example,
            // favorCount 10 with isFavor true becomes 9 and false, and with isFavor false it
            // becomes 11 and true.
            boolean result = VideoFilmCommentItem.this.eventListener.onEvent(1, VideoFilmCommentItem.this.data, null);
            if (result) {
                int favorCount = ((ShowComment) VideoFilmCommentItem.this.data).favorCount;
                if (((ShowComment) VideoFilmCommentItem.this.data).isFavor) {
                    VideoFilmCommentItem.this.updateFavorState(favorCount - 1, false);
                } else {
                    VideoFilmCommentItem.this.updateFavorState(favorCount + 1, true);
                }
            }
        }

        @Override
        public void onAddCommentEvent(View v) {
            if (VideoFilmCommentItem.this.eventListener != null) {
                VideoFilmCommentItem.this.eventListener.onEvent(2, VideoFilmCommentItem.this.data, null);
            }
        }


        @Override
        public void onCommentTapEvent(View v) {
            VideoFilmCommentItem.this.openCommentDetail();
            // The video and show ids come from the attached show when there is one, and otherwise
            // from the comment's own videoId and showId fields.
            UtTracker2.trackControl("ReviewItemClick", "index", ((ShowComment) VideoFilmCommentItem.this.data).index, "review_id", ((ShowComment) VideoFilmCommentItem.this.data).id, "video_id", ((ShowComment) VideoFilmCommentItem.this.data).show == null ? ((ShowComment) VideoFilmCommentItem.this.data).videoId : ((ShowComment) VideoFilmCommentItem.this.data).show.videoId, "show_id", ((ShowComment) VideoFilmCommentItem.this.data).show == null ? ((ShowComment) VideoFilmCommentItem.this.data).showId : ((ShowComment) VideoFilmCommentItem.this.data).show.id);
        }

        @Override
        public void onUserIconClickEvent(View v) {
            // Navigation to the homepage runs first, and action 12 is sent afterwards even if
            // navigation was skipped.
            VideoFilmCommentItem.this.openUserHomepage(v);

            if (VideoFilmCommentItem.this.eventListener != null) {
                VideoFilmCommentItem.this.eventListener.onEvent(12, VideoFilmCommentItem.this.data, null);
            }
        }
    };

    public VideoFilmCommentItem(ShowComment data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    /**
     * Opens nothing itself; the listener handles action 5, and with no listener the tap has no
     * effect.
     */
    protected void openCommentDetail() {
        if (this.eventListener != null) {
            this.eventListener.onEvent(5, this.data, null);
        }
    }

    protected void openUserHomepage(View v) {
        // Navigates only when there is data, a view for its context, and a non-empty mixed user
        // id, which is passed under the "mixUserId" key.
        if (getData() != null && v != null) {
            String userId = ((ShowComment) getData()).getMixUserIdString();
            if (!TextUtils.isEmpty(userId)) {
                Bundle bundle = BundleUtils.createBundle("mixUserId", userId);
                MovieNavigator.gotoActionAuto(v.getContext(), "homepage", bundle);
            }
        }
    }

    /**
     * The data is written before the holder check, so the new count and flag stay in place even
     * when the item is not on screen and show up on the next bind.
     */
    public void updateFavorState(int favorCount, boolean isFavor) {
        ((ShowComment) this.data).favorCount = favorCount;
        ((ShowComment) this.data).isFavor = isFavor;
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        holder.commonCommentView.setFavorBtnContent(true, ((ShowComment) this.data).isFavor, ((ShowComment) this.data).favorCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_film_comment_item_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Makes this item the receiver of the popup's report, share and delete callbacks.
        vh.commonCommentView.setExtraButton(new ExtraPopupWindow.ExtraButtonInfo(true), this);
        vh.commonCommentView.setCommentInfoContent(((ShowComment) this.data).content, false, null, ((ShowComment) this.data).commentTime, true, ((ShowComment) this.data).isFavor, ((ShowComment) this.data).favorCount, true, ((ShowComment) this.data).replyCount);
        vh.commonCommentView.setOnEventListener(this.commentListener);
        vh.commonCommentView.showBottomLine(false);
        UserTagUtils.bindUserTag(vh.commonCommentView, (ShowComment) this.data);
        vh.commonCommentView.setOnMagicListener(this.magicListener);
        vh.commonCommentView.setVideoFilmCommentStyle();
        // Card width is the screen width minus 40dp
        ViewGroup.LayoutParams layoutParams = vh.filmCommentRootLay.getLayoutParams();
        // For example, on a 1080px-wide screen at density 3, 40dp is 120px, so the card is 960px
        // wide.
        layoutParams.width = DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(40.0f);
        vh.filmCommentRootLay.setLayoutParams(layoutParams);
        // The exposure key ends with the comment id so that each comment is tracked on its own;
        // the video and show ids use the same show-or-comment fallback as the tap tracking.
        UtTracker.INSTANCE.exposure(vh.itemView).j("ReviewItemExpose").y(StringBuilderUtil2.createBuilder("ReviewItemExpose.").append(((ShowComment) this.data).id).toString()).u("index", ((ShowComment) this.data).index, "review_id", ((ShowComment) this.data).id, "video_id", ((ShowComment) this.data).show == null ? ((ShowComment) this.data).videoId : ((ShowComment) this.data).show.videoId, "show_id", ((ShowComment) this.data).show == null ? ((ShowComment) this.data).showId : ((ShowComment) this.data).show.id).k();
    }

    @Override
    public void report(int which, String remark) {
        if (this.eventListener != null) {
            this.eventListener.onEvent(6, this.data, Integer.valueOf(which));
        }
        FeedbackRequester.getInstance().submitFeedback(((ShowComment) this.data).id, which, remark, null);
    }

    @Override
    public void share() {
        // Sharing needs a context from the bound view, so nothing happens, not even the event,
        // while the item is unbound.
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        if (this.eventListener != null) {
            // Uses the same action 6 as report, but a null extra tells it apart from report's
            // option index.
            this.eventListener.onEvent(6, this.data, null);
        }
        ShareHelper.shareComment(holder.commonCommentView.getContext(), (ShowComment) this.data, null);
    }

    @Override
    public void delete() {
    }

    /**
     * Looks up the comment view and the root layout whose width is set on every bind.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public CommonCommentView commonCommentView;
        public FrameLayout filmCommentRootLay;

        public ViewHolder(View itemView) {
            super(itemView);
            this.commonCommentView = itemView.findViewById(R.id.video_comment_view);
            this.filmCommentRootLay = itemView.findViewById(R.id.film_comment_root);
        }
    }
}
