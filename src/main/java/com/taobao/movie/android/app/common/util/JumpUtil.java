/*
 * Opens the film comment template screen for a show comment and does nothing when the comment is
 * null.
 */
package com.taobao.movie.android.app.common.util;

import android.content.Context;

import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;

public class JumpUtil {
    public static void jumpToCommentTemplate(Context context, ShowComment showComment, WantShowIndexMo wantShowIndex){
        if(showComment==null){
            return;
        }
        // Needs a non-null context, because startActivity is called on it directly.
        context.startActivity(FilmCommentTemplateActivity.createIntent(context,showComment));
    }
}
