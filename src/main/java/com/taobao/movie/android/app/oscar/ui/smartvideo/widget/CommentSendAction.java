/*
 * Declares the calls a comment input uses to submit a comment or reply, update its text, and set
 * or clear the comment being replied to.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import com.taobao.movie.android.integration.oscar.model.ShowComment;

public interface CommentSendAction {
    /**
     * 添加tweet
     */
    void addArticleComment(final String articleId, String content, String rootId, String toCommentId ,String pageUrl);

    /*
    如果是新键评论就是content
    如果是回复就是@昵称 content
     */
    void updateCommentContent(String content);

    void updateReplyCommentInfoFacade(ShowComment showComment);

    void cleanReplyCommentInfoFacade();
}
