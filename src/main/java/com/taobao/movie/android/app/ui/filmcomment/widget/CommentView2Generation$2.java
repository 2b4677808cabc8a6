/*
 * Handles a long press on a comment view of the enclosing CommentView2Generation. It picks a popup
 * menu based on who owns the comment, shows it at the outer view's stored raw touch coordinates,
 * and sets the pressed view's background. Each menu's item listener receives this object.
 * handlePopupItemClick maps a chosen position either to copying the comment and logging a click
 * event, or to passing deletion to the outer view's listener. All state is read through the outer
 * instance's static accessors.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.widget.banner.QQLikePopupWindow;

import unnamed.MoreFoodClickListener;

public class CommentView2Generation$2 implements View.OnLongClickListener {
    /**
     * When a surgeon is set and supports a method key, that call is sent to the surgeon and its
     * result returned instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;

    final CommentView2Generation this$0;

    CommentView2Generation$2(CommentView2Generation this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onLongClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, view})).booleanValue();
        }
        Context context = this.this$0.getContext();
        // With no context or a display status of -1, the method returns false, so the press is not
        // consumed and no menu opens.
        if (context == null || CommentView2Generation.getDisplayStatus(this.this$0) == -1) {
            return false;
        }
        // The current user's own comment gets copy and delete entries. A comment for which
        // isMyFilmComment holds gets copy, delete and report. Any other comment gets copy and
        // report, and the final 0 or 1 passed to CommentPopupClickListener tells those last two
        // cases apart.
        if (UserProfileWrapper.getInstance().isCurrentUser(CommentView2Generation.getMixUserId(this.this$0))) {
            MoreFoodClickListener onPopuListItemClickListener = new MoreFoodClickListener(this);
            QQLikePopupWindow qQLikePopupWindow = new QQLikePopupWindow(context);
            qQLikePopupWindow.builder.bindView(view, 0).setPopupItemList(new String[]{"复制", "删除"}).setPointers(CommentView2Generation.getRawX(this.this$0), CommentView2Generation.getRawY(this.this$0)).setOnPopuListItemClickListener(onPopuListItemClickListener).show();
            view.setBackgroundResource(CommentView2Generation.getBg(this.this$0));
        } else if (CommentView2Generation.isMyFilmComment(this.this$0)) {
            CommentPopupClickListener onPopuListItemClickListener2 = new CommentPopupClickListener(this, context, 0);
            QQLikePopupWindow qQLikePopupWindow2 = new QQLikePopupWindow(context);
            qQLikePopupWindow2.builder.bindView(view, 0).setPopupItemList(new String[]{"复制", "删除", "举报"}).setPointers(CommentView2Generation.getRawX(this.this$0), CommentView2Generation.getRawY(this.this$0)).setOnPopuListItemClickListener(onPopuListItemClickListener2).show();
            view.setBackgroundResource(CommentView2Generation.getBg(this.this$0));
        } else {
            CommentPopupClickListener onPopuListItemClickListener3 = new CommentPopupClickListener(this, context, 1);
            QQLikePopupWindow qQLikePopupWindow3 = new QQLikePopupWindow(context);
            qQLikePopupWindow3.builder.bindView(view, 0).setPopupItemList(new String[]{"复制", "举报"}).setPointers(CommentView2Generation.getRawX(this.this$0), CommentView2Generation.getRawY(this.this$0)).setOnPopuListItemClickListener(onPopuListItemClickListener3).show();
            view.setBackgroundResource(CommentView2Generation.getBg(this.this$0));
        }
        // Returning true consumes the long press whichever menu was shown.
        return true;
    }

    public static void handlePopupItemClick(CommentView2Generation$2 onLongClickListener, View view, int i, int position) {
        // Position 0 copies the comment and sends a MoreActionClick event with video_id, show_id
        // and type 1. Position 1 asks the outer view's listener to delete. Any other position does
        // nothing here.
        if (position == 0) {
            CommentView2Generation.copyComment2(onLongClickListener.this$0);
            DogCat.INSTANCE.clickEvent().controlName("MoreActionClick")
                    .extra("video_id", CommentView2Generation.getVideoId(onLongClickListener.this$0), "show_id", CommentView2Generation.getShowId(onLongClickListener.this$0), "type", "1")
                    .send();
        } else if (position == 1) {
            CommentView2Generation.getListener(onLongClickListener.this$0).onDeleteCommentEvent(onLongClickListener.this$0);
        }
    }

}
