/*
 * Shows one reply to an article comment as a list row, drawing an ArticleComment2 into a
 * CommentView2Generation view and sending user actions out as numbered events to the item's
 * OnItemEventListener. Settings for the bottom line type, the my-film-comment flag and the new
 * favor button are stored on the item and applied on each bind. setBottomLineType and
 * updateFavorState also update the currently bound holder, if there is one. Clicks inside the view
 * reach the listener through commentEventListener. report and share also go out through the same
 * listener, and report additionally submits feedback.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.CommentUserNickView;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentView2Generation;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

import unnamed.AppEntry;
import unnamed.BundleUtils;
import unnamed.DensityUtil;
import unnamed.FeedbackRequester;
import unnamed.UserTagUtils;

public class ReplyCommentItem extends RecyclerExtDataItem implements
        CommentUserNickView.ExtraButtonListener, CommentConstants {
    /**
     * Defaults to 3 and is reapplied to the view on every bind, so a value set while the row is
     * off screen still takes effect.
     */
    private int bottomLineType = 3;
    private boolean isMyFilmComment = false;
    private boolean useNewFavorBtn;

    public int getBottomLineType() {
        return bottomLineType;
    }

    public void setBottomLineType(int bottomLineType) {
        // Updates the visible view right away when bound, and stores the value so later binds
        // reuse it.
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder != null) {
            holder.item.setBottomLineType(bottomLineType);
        }
        this.bottomLineType = bottomLineType;
    }

    /**
     * The favor state is written into data before the holder check, so a row that is not bound now
     * still shows the new count and state when it is next bound.
     */
    public void updateFavorState(int favorCount, boolean isFavor) {
        ((ArticleComment2) data).favorCount = favorCount;
        ((ArticleComment2) data).isFavor = isFavor;
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        holder.item.setFavorBtnContent(true,
                ((ArticleComment2) data).isFavor, ((ArticleComment2) data).favorCount);
    }

    public void setMyFilmComment(boolean myFilmComment) {
        isMyFilmComment = myFilmComment;
    }

    public void setUseNewFavorBtn(boolean useNewFavorBtn) {
        this.useNewFavorBtn = useNewFavorBtn;
    }

    public ReplyCommentItem(ArticleComment2 data, RecyclerExtDataItem
            .OnItemEventListener eventListener) {
        super(data, eventListener);
        this.eventListener = eventListener;
    }

    @Override
    public View createView2(ViewGroup parent) {
        // A null parent yields a null view instead of a CommentView2Generation.
        if (null == parent) {
            return null;
        }
        return new CommentView2Generation(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // With no data the method returns before touching the view, so the bound view keeps
        // whatever it showed before.
        if (data == null) {
            return;
        }

        viewHolder.item.setIsMyFilmComment(isMyFilmComment);
        // This only turns the new favor button on; nothing here turns it back off.
        if (useNewFavorBtn) {
            viewHolder.item.useNewFavorBtn();
        }
        // 添加RecyclerViewItem数据到CommentView2Generation中
        viewHolder.item.setUserNickInfo(
                ((ArticleComment2) data).userVO != null && !TextUtils.isEmpty(((ArticleComment2) data).userVO.avatar)
                        ? ((ArticleComment2) data).userVO.avatar : null,
                ((ArticleComment2) data).userVO == null ? 0 : ((ArticleComment2) data).userVO.unionMemberLevel,
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getMostLeftUpperCornerTag(((ArticleComment2) data).userVO.tags),
                ((ArticleComment2) data).userVO == null ? "" : ((ArticleComment2) data).userVO.nickName,
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getNickNameCornerTag(((ArticleComment2) data).userVO.tags),
                -1.0f,
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getSignTag(((ArticleComment2) data).userVO.tags),
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getBottomLeftUpperCornerTag(((ArticleComment2) data).userVO.tags),
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getBottomLeftUpperLowerTag(((ArticleComment2) data).userVO.tags),
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getBottomRightUpperFirstCornerTag(((ArticleComment2) data).userVO.tags),
                ((ArticleComment2) data).userVO == null ? "" : UserTagUtils.getBottomRightUpperSecondCornerTag(((ArticleComment2) data).userVO.tags),
                -1,
                3);

        // commentTime is a boxed value that can be null; null becomes 0L so passing it as a
        // primitive cannot throw on unboxing.
        viewHolder.item.setCommentInfoContent(((ArticleComment2) data).content,
                ((ArticleComment2) data).commentTime == null ? 0L : ((ArticleComment2) data).commentTime,
                ((ArticleComment2) data).isFavor,
                ((ArticleComment2) data).favorCount,
                -1,
                3,
                ((ArticleComment2) data).collapsed,
                Boolean.TRUE,
                ((ArticleComment2) data).showBottomLine,
                ((ArticleComment2) data).getAtUserName(),
                ((ArticleComment2) data).getAtUserMixId(), ((ArticleComment2) data).ipCityName);

        viewHolder.item.setOnEventListener(commentEventListener);
        // A null commentId becomes an empty string; otherwise the number is turned into text by
        // string concatenation.
        viewHolder.item.setCommentId(((ArticleComment2) data).commentId == null ? "" : ((ArticleComment2) data).commentId + "");
        viewHolder.item.setShowId(((ArticleComment2) data).showId);
        viewHolder.item.setVideoId(((ArticleComment2) data).videoId);
        viewHolder.item.setMixUserId(((ArticleComment2) data).userVO == null || ((ArticleComment2) data).userVO.mixUserId == null ? "" : ((ArticleComment2) data).userVO.mixUserId);
        viewHolder.item.setBottomLineType(bottomLineType);
        // The transparent style is applied only for vertical videos and is not undone here for
        // other comments.
        if (((ArticleComment2) data).isVerticalVideo) {
            viewHolder.item.setTransparentStyle(DensityUtil.getTransparentStyle());
        }

        if (eventListener != null) {
            // Event code 21 is sent on every bind, with the bound item view as the third argument.
            eventListener.onEvent(21, getData(), viewHolder.itemView);
        }

        // A displayStatus of 1 picks the highlighted top-comment background, with a separate color
        // for vertical video. Every other status gets transparent for vertical video or white
        // otherwise. Both branches set a color, so the background is always set on bind.
        if (((ArticleComment2) data).displayStatus == 1) {
            viewHolder.item.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(((ArticleComment2) data).isVerticalVideo ? R.color.verticle_video_top_comment_bg : R.color.video_detail_top_comment_bg));
        } else {
            viewHolder.item.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor((((ArticleComment2) data).isVerticalVideo ? R.color.transparent : R.color.white)));
        }
    }


    /**
     * Turns view callbacks into event codes: favor 1, tap 5, avatar 12, delete 17. Add-comment
     * sends nothing.
     */
    CommentView2Generation.OnCommentEventListener commentEventListener = new CommentView2Generation
            .OnCommentEventListener() {
        @Override
        public void onAddFavorEvent(View view) {
            if (eventListener != null) {
                eventListener.onEvent(1, data, null);
            }
        }

        @Override
        public void onAddCommentEvent(View view) {

        }

        @Override
        public void onCommentTapEvent(View view) {
            if (eventListener != null) {
                eventListener.onEvent(5, data, null);
            }
        }

        @Override
        public void onUserIconClickEvent(View view) {
            // Opens the "homepage" page with the user's mixUserId only when that id is non-empty.
            // Event 12 is sent only after that navigation.
            if (getData() != null && view != null) {
                String mixUserId = ((ArticleComment2) getData()).userVO == null ? null : ((ArticleComment2) getData()).userVO.mixUserId;
                if (!TextUtils.isEmpty(mixUserId)) {
                    Bundle args = BundleUtils.createStringBundle("mixUserId", mixUserId);
                    AppEntry.getSession().from(view.getContext()).withAction("homepage", INavigator.ActionBizType.TPP).withParams(args).toPage(0);
                    if (eventListener != null) {
                        eventListener.onEvent(12, data, null);
                    }
                }
            }
        }

        @Override
        public void onDeleteCommentEvent(View view) {
            if (eventListener != null) {
                eventListener.onEvent(17, data, null);
            }
        }
    };


    @Override
    public void report(final int reportType, String reason) {
        // Sends event 6 with reportType as the third argument. Feedback is then submitted only
        // when a commentId exists, which keeps a null id out of the request.
        if (eventListener != null) {
            eventListener.onEvent(6, data, reportType);
        }
        if (((ArticleComment2) data).commentId != null) {
            FeedbackRequester.getInstance().submitFeedback(((ArticleComment2) data).commentId + "", reportType, reason, null);
        }
    }

    @Override
    public void share() {
        // Uses the same code 6 as report, but with a null third argument instead of a report type.
        if (eventListener != null) {
            eventListener.onEvent(6, data, null);
        }
    }

    @Override
    public void delete() {
    }

    /**
     * Treats the row's root view as the CommentView2Generation built by createView2, so the cast
     * only holds for views made there.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public CommentView2Generation item;


        public ViewHolder(View v) {
            super(v);
            item = (CommentView2Generation) v;
        }
    }


}
