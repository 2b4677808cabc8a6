/*
 * Binds one ShowComment into a CommonCommentView row that createView2 builds in code and that is
 * switched to the film-detail style when its holder is created. Taps on the row become tracking
 * calls, navigation, and numbered events on the item's event listener. setFavor and setReplyCount
 * change the shared ShowComment first and then refresh the bound holder if there is one, so a
 * later rebind shows the same counts.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.AppEntry;
import unnamed.BundleUtils;
import unnamed.CommentTrackerKt;
import unnamed.FeedbackRequester;
import unnamed.MovieNavigator2;
import unnamed.UserTagUtils;

public class FilmCommentItem extends RecyclerExtDataItem
    implements AssociatedFilmView.AssociatedFilmClickListener, ExtraPopupWindow.ExtraButtonListener,
    CommentConstants {
    /**
     * On a magic-button tap, the click is tracked as a hot-comment click at the cached position,
     * and then event 9 is sent with the comment.
     */
    View.OnClickListener magicClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        CommentTrackerKt.trackHotCommentClick((ShowComment) data, getCachedPosition());
        if (eventListener != null) {
            eventListener.onEvent(9, data, null);
        }
    }
};

CommonCommentView.OnCommentEventListener commentEventListener = new CommonCommentView.OnCommentEventListener() {
    @Override
    public void onAddFavorEvent(View v) {
        CommentTrackerKt.trackHotCommentFavorClick((ShowComment) data, getCachedPosition());
        // The favor state flips locally only when the listener returns true for event 1. With no
        // listener, or a false return, nothing changes. Example: favorCount 10 with isFavor false
        // becomes 11 and true, and pressing again goes back to 10 and false.
        if (null != eventListener && eventListener.onEvent(1, data, null)) {
            int count = ((ShowComment) data).favorCount;
            if (((ShowComment) data).isFavor) {
                setFavor(count - 1, false);
            } else {
                setFavor(count + 1, true);
            }
        }
    }

    @Override
    public void onAddCommentEvent(View v) {
        CommentTrackerKt.trackHotCommentReply((ShowComment) data, getCachedPosition());
        if (eventListener != null) {
            eventListener.onEvent(2, data, null);
        }
    }

    @Override
    public void onUserIconClickEvent(View v) {
        openUserHome(v);
        if (eventListener != null) {
            eventListener.onEvent(12, data, null);
        }
    }

    @Override
    public void onCommentTapEvent(View v) {
        openDetail();
    }
};

/**
 * Called on a tap on the comment body. It tracks the same click as the magic button but sends
 * event 5 instead of 9.
 */
protected void openDetail() {
    CommentTrackerKt.trackHotCommentClick((ShowComment) data, getCachedPosition());
    if (eventListener != null) {
        eventListener.onEvent(5, data, null);
    }
}

protected void openUserHome(View v) {
    // Returns without tracking when the comment or the view is missing. If the mixed user id is
    // empty, the avatar click is still tracked, but no page opens.
    if ((getData() == null) || (v == null)) {
        return;
    }
    CommentTrackerKt.trackAvatarClick((ShowComment) data, getCachedPosition());
    String id = ((ShowComment) getData()).getMixUserIdString();
    if (TextUtils.isEmpty(id)) {
        return;
    }
    // Opens the homepage action from the tapped view's context, with the mixed user id as the only
    // bundle parameter.
    AppEntry.getSession().from(v.getContext()).withAction("homepage", INavigator.ActionBizType.TPP)
        .withParams(BundleUtils.createBundle("mixUserId", id)).toPage(0);
}

public static class ViewHolder extends CustomRecyclerViewHolder {
    public CommonCommentView item;

    public ViewHolder(View itemView) {
        super(itemView);
        item = (CommonCommentView) itemView;
        item.changeToFilmDetailStyle();
    }
}

public FilmCommentItem(ShowComment data, OnItemEventListener onItemEventListener) {
    super(data, onItemEventListener);
}

/**
 * The new state is stored in the ShowComment before the view is touched, so it is kept even when
 * no holder is bound.
 */
public void setFavor(int count, boolean isFavor) {
    ((ShowComment) data).favorCount = count;
    ((ShowComment) data).isFavor = isFavor;

    ViewHolder vh = (ViewHolder) getBoundHolder();
    if (vh == null) {
        return;
    }
    vh.item.setFavorBtnContent(true, ((ShowComment) data).isFavor, ((ShowComment) data).favorCount);
}

public void setReplyCount(int count) {
    ((ShowComment) data).replyCount = count;

    ViewHolder vh = (ViewHolder) getBoundHolder();
    if (vh == null) {
        return;
    }
    vh.item.setCommentBtnContent(true, ((ShowComment) data).replyCount);
}

@Override
public View createView2(ViewGroup parent) {
    if (parent == null) {
        return null;
    }
    return new CommonCommentView(parent.getContext());
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder) {
    ViewHolder vh = (ViewHolder) holder;
    vh.item.setExtraButton(new ExtraPopupWindow.ExtraButtonInfo(true), this);
    vh.item.setCommentInfoContent(((ShowComment) data).content, false, null, ((ShowComment) data).commentTime, true,
        ((ShowComment) data).isFavor, ((ShowComment) data).favorCount, true, ((ShowComment) data).replyCount);
    vh.item.setOnEventListener(commentEventListener);
    vh.item.showBottomLine(false);
    UserTagUtils.bindUserTag(vh.item, (ShowComment) data);
    vh.item.setOnMagicListener(magicClickListener);
    vh.item.setAssociatedFilmClickListener(this);
    CommentTrackerKt.trackShowCommentShow(vh.item, (ShowComment) data, getCachedPosition());

    // Only comments flagged with localNeedBackground get the quotation background drawable.
    if (((ShowComment) data).localNeedBackground) {
        vh.item.setBGDrawable(R.drawable.ic_quotation);
    }
}

@Override
public void onBuyBtnClick(AssociatedFilmView.SoldType type) {
    // Presale that cannot be paid sends event 25. The video-on-demand type opens the film video
    // page with the show id and an empty video id. Any other sold type opens the cinema list with
    // the movie id and the show name.
    if (type == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
        onEvent(25);
    } else if (type == AssociatedFilmView.SoldType.TYPE_VOD) {
        Bundle extras = new Bundle();
        extras.putString("showid", ((ShowComment) data).showId);
        extras.putString("videoid", "");
        AppEntry.getSession().from(((ViewHolder) getViewHolder()).itemView.getContext()).withAction("filmvideo", INavigator.ActionBizType.TPP).withParams(extras).toPage(0);
    } else {
        Bundle extras = new Bundle();
        extras.putString("KEY_MOVIE_ID", ((ShowComment) data).showId);
        extras.putString("showname", ((ShowComment) data).showName);
        AppEntry.getSession().from(((ViewHolder) getViewHolder()).itemView.getContext()).withAction("cinemalist", INavigator.ActionBizType.TPP).withParams(extras).toPage(0);
    }
}

@Override
public void onFilmItemClick() {
    // Opens the show detail page for the comment's showId, using the context of the holder's item
    // view.
    Bundle extras = new Bundle();
    extras.putString("showid", ((ShowComment) data).showId);
    AppEntry.getSession().from(((ViewHolder) getViewHolder()).itemView.getContext()).withAction("showdetail", INavigator.ActionBizType.TPP).withParams(extras).toPage(0);

}

@Override
public void report(int type, String reason) {
    if (eventListener != null) {
        // Event 6 carries the report type as its extra argument. Feedback is submitted with the
        // comment id whether or not a listener is set.
        eventListener.onEvent(6, data, type);
    }
    FeedbackRequester.getInstance().submitFeedback(((ShowComment) data).id, type, reason, null);
}

@Override
public void share() {
    // Share does nothing, not even tracking, while the item is unbound, because the comment
    // template is opened from the bound view's context.
    ViewHolder vh = (ViewHolder) getBoundHolder();
    if (vh == null) {
        return;
    }
    CommentTrackerKt.trackHotCommentShare((ShowComment) data, getCachedPosition());
    if (eventListener != null) {
        eventListener.onEvent(6, data, null);
    }
    MovieNavigator2.INSTANCE.openCommentTemplate(vh.item.getContext(), (ShowComment) data, null);
}

@Override
public void delete() {
}
}
