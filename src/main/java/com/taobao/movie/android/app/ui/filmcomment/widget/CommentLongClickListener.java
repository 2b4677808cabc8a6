/*
 * Shows a popup menu when a comment is long-pressed and routes the chosen item back into the
 * comment view. The menu items depend on who owns the comment. State comes from
 * CommentView2Generation's package-level static accessors, including the touch-down screen
 * coordinates that place the popup under the finger.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.commonui.widget.banner.QQLikePopupWindow;

import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker;

public class CommentLongClickListener implements View.OnLongClickListener {
    final CommentView2Generation commentView;
    
    CommentLongClickListener(CommentView2Generation commentView) {
        this.commentView = commentView;
    }

    // 自己的评论：第 0 项复制，第 1 项删除
    public static void onPopupItemClick(CommentLongClickListener listener, View view, int index, int position) {
        // Used only by the two-item menu built for the current user's comment. A copy also sends a
        // MoreActionClick event with the view's video and show ids and type 1. A delete is handed
        // to the view's OnCommentEventListener, and any other position is ignored.
        if (position == 0) {
            CommentView2Generation.copyComment(listener.commentView);
            UtTracker.INSTANCE.newBuilder().setEventName("MoreActionClick").setArgs("video_id", CommentView2Generation.getVideoId(listener.commentView), "show_id", CommentView2Generation.getShowId(listener.commentView), "type", "1").send();
        } else if (position == 1) {
            CommentView2Generation.getListener(listener.commentView).onDeleteCommentEvent(listener.commentView);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Context context = commentView.getContext();
        // Returning false leaves the long press unconsumed, so no menu appears for display status
        // -1.
        if (context == null || CommentView2Generation.getDisplayStatus(commentView) == -1) {
            return false;
        }
        // The current-user check comes first, so a comment that is also flagged as the user's film
        // comment gets the two-item menu, not CommentMoreActionListener.
        if (UserProfileManager.getInstance().isCurrentUser(CommentView2Generation.getMixUserId(commentView))) {
            new QQLikePopupWindow(context).builder.bindView(v, 0)
                    .setPopupItemList(new String[]{"复制", "删除"})
                    .setPointers(CommentView2Generation.getRawX(commentView), CommentView2Generation.getRawY(commentView))
                    .setOnPopuListItemClickListener((parent, index, position) ->
                            onPopupItemClick(CommentLongClickListener.this, parent, index, position)).show();
            v.setBackgroundResource(CommentView2Generation.getBg(commentView));
        } else if (CommentView2Generation.isMyFilmComment(commentView)) {
            new QQLikePopupWindow(context).builder.bindView(v, 0)
                    .setPopupItemList(new String[]{"复制", "删除", "举报"})
                    .setPointers(CommentView2Generation.getRawX(commentView), CommentView2Generation.getRawY(commentView))
                    .setOnPopuListItemClickListener(new CommentMoreActionListener(this, context, 0)).show();
            v.setBackgroundResource(CommentView2Generation.getBg(commentView));
        } else {
            new QQLikePopupWindow(context).builder.bindView(v, 0)
                    .setPopupItemList(new String[]{"复制", "举报"})
                    .setPointers(CommentView2Generation.getRawX(commentView), CommentView2Generation.getRawY(commentView))
                    .setOnPopuListItemClickListener(new CommentMoreActionListener(this, context, 1)).show();
            v.setBackgroundResource(CommentView2Generation.getBg(commentView));
        }
        // True consumes the gesture, so the click that would otherwise follow on release is not
        // performed.
        return true;
    }
}
