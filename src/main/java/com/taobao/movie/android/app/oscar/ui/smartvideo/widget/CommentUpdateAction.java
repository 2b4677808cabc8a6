/*
 * Declares callbacks for a comment input: showing the keyboard, setting or clearing the reply
 * target, and attaching a CommentSendAction.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import com.taobao.movie.android.integration.oscar.model.ShowComment;

public interface CommentUpdateAction {
    void showKeyboard();

    void updateReplyCommentInfo(ShowComment showComment);

    void cleanReplyCommentInfo();

    void addSendActionHelper(CommentSendAction commentSendAction);
}
