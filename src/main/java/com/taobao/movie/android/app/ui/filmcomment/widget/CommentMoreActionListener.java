/*
 * Handles a choice in a comment's more-actions popup. The choice can copy the comment, delete it,
 * or open a report dialog from the common widget package. Copy and report also send tracking
 * events. The CommentLongClickListener supplies the comment view; every action and every id lookup
 * through CommentView2Generation runs on that view. The context is used only to build the report
 * dialog.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.commonui.widget.banner.QQLikePopupWindow;

import unnamed.UtTracker;
import unnamed.UtTracker2;

public final class CommentMoreActionListener implements QQLikePopupWindow.OnPopupListItemClickListener
{
    /**
     * Selects the index mapping in onPopupListItemClick. Only itemIndex is read there, not the
     * position argument.
     */
    public final int kind;
    public final CommentLongClickListener actionHolder;
    public final Context context;

    @Override
    public final void onPopupListItemClick(View view, int position, int itemIndex)
    {
        // kind 0: menu with a delete entry at index 1; otherwise no delete entry
        switch (kind)
        {
            case 0:
            {
                CommentLongClickListener holder = actionHolder;
                Context context = this.context;
                // Index 0 copies the comment and sends a click event of type 1 with the video and
                // show ids.
                if (itemIndex == 0) {
                    CommentView2Generation.copyComment(holder.commentView);
                    UtTracker.instance.clickEvent().controlName("MoreActionClick")
                            .params("video_id", CommentView2Generation.getVideoId(holder.commentView), "show_id",
                            CommentView2Generation.getShowId(holder.commentView), "type", "1").send();
                } else if (itemIndex == 1) {
                    // Deletion is handed to the comment view's listener, and no tracking event is
                    // sent for it.
                    CommentView2Generation.getListener(holder.commentView).onDeleteCommentEvent(holder.commentView);
                } else {
                    // Every index above 1 lands here. The dialog gets the comment view as its
                    // extra button listener. Then a report event with the comment id and a click
                    // event of type 2 are sent.
                    com.taobao.movie.android.app.common.widget.ReportDialog dialog = new com.taobao.movie.android.app.common.widget.ReportDialog(context);
                    dialog.setExtraButtonListener(holder.commentView);
                    dialog.show();
                    UtTracker2.trackControl("ncCommentReport", "commentId", CommentView2Generation.getCommentId(holder.commentView));
                    UtTracker.instance.clickEvent().controlName("MoreActionClick")
                            .params("video_id", CommentView2Generation.getVideoId(holder.commentView), "show_id",
                            CommentView2Generation.getShowId(holder.commentView), "type", "2").send();
                }
                return;
            }
            default:
            {
                CommentLongClickListener holder = actionHolder;
                Context context = this.context;
                // Without a delete entry, every non-zero index reports. For example, itemIndex 1
                // with kind 3 opens the report dialog rather than deleting.
                if (itemIndex == 0) {
                    CommentView2Generation.copyComment(holder.commentView);
                    UtTracker.instance.clickEvent().controlName("MoreActionClick")
                            .params("video_id", CommentView2Generation.getVideoId(holder.commentView), "show_id",
                            CommentView2Generation.getShowId(holder.commentView), "type", "1").send();
                } else {
                    com.taobao.movie.android.app.common.widget.ReportDialog dialog = new com.taobao.movie.android.app.common.widget.ReportDialog(context);
                    dialog.setExtraButtonListener(holder.commentView);
                    dialog.show();
                    UtTracker2.trackControl("ncCommentReport", "commentId", CommentView2Generation.getCommentId(holder.commentView));
                    UtTracker.instance.clickEvent().controlName("MoreActionClick")
                            .params("video_id", CommentView2Generation.getVideoId(holder.commentView), "show_id",
                            CommentView2Generation.getShowId(holder.commentView), "type", "2").send();
                }
                return;
            }
        }

    }

    /**
     * Only stores its arguments; the holder and context are used at click time.
     */
    public CommentMoreActionListener(final CommentLongClickListener actionHolder, final Context context, final int kind)
    {
        this.kind = kind;
        this.actionHolder = actionHolder;
        this.context = context;
    }
}
