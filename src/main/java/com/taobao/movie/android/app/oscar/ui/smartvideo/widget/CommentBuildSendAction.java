/*
 * Extends the comment-sending contract with an overload that takes an ArticleComment2 as the reply
 * target. The other methods are redeclared from CommentSendAction with the same signatures.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

public interface CommentBuildSendAction extends CommentSendAction{

    /**
     * 添加tweet
     */
    @Override
    void addArticleComment(final String articleId, String content, String rootId, String toCommentId ,String pageUrl);

    /*
    如果是新键评论就是content
    如果是回复就是@昵称 content
     */
    @Override
    void updateCommentContent(String content);

    /**
     * This is an overload of the ShowComment version, not an override, so implementers must supply
     * both.
     */
    void updateReplyCommentInfoFacade(ArticleComment2 showComment);

    @Override
    void cleanReplyCommentInfoFacade();
}
