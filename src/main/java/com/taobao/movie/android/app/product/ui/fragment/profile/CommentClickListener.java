/*
 * Handles taps on a timeline comment card by opening the show comment detail page. The page opens
 * in one of two modes, chosen by whether the comment has any title, content or images.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.CollectionUtils;

public class CommentClickListener implements View.OnClickListener {
    final TimeLineMovieCommentItem item;
    final ShowComment comment;

    CommentClickListener(TimeLineMovieCommentItem item, ShowComment comment) {
        this.item = item;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens once the row's activity is cleared or no longer alive.
        Activity activity = TimeLineMovieCommentItem.getActivityOf(item);
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The show id is null when the comment has no linked show.
        bundle.putString("showid", ((UserTimeLine) item.data).commentVo.show != null ? ((UserTimeLine) item.data).commentVo.show.id : null);
        // With no title, no content and no images the page gets KEY_COMMENT_FORCE_SHOW_KEYBOARD
        // and no comment id; otherwise it gets the comment id and the Profile_Comment source tag.
        if (TextUtils.isEmpty(comment.title) && TextUtils.isEmpty(comment.content) && CollectionUtils.isEmpty(comment.imageList)) {
            bundle.putBoolean("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
        } else {
            bundle.putString("commentid", ((UserTimeLine) item.data).commentVo.id);
            bundle.putString("KEY_FROM", "Profile_Comment");
        }
        MovieNavigator.gotoActionAuto(activity, "showcommentdetail", bundle);
    }
}
