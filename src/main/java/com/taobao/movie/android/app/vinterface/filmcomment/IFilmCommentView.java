/*
 * Film comment view that extends the favor view with callbacks for loading, errors, jumping to the
 * magic comment list, and adding, deleting and refreshing replies.
 */
package com.taobao.movie.android.app.vinterface.filmcomment;

import com.taobao.movie.android.model.comment.CommentReply;

public interface IFilmCommentView extends ICommentAddFavorView {

    /**
     * 展示评论列表
     */
    public void updateMtopDoInBackground();

    /**
     * 评论请求失败
     */
    public void commentError(boolean isRefresh, int errorCode, int direction, String ex);

    /**
     * 跳转神评列表页
     */
    public void jumpToMagicCommentList();

    /**
     * Receives a reply that was just posted.
     */
    public void addCommentSuccess(CommentReply commentReply);

    /**
     * 用户删除影评
     */
    public void confirmCommentDelete(CommentReply item);

    public void replyCommentDeleted(CommentReply commentReply);

    /**
     * 最新回复
     */
    public void updateReplyCommentInfo(CommentReply item);
}
