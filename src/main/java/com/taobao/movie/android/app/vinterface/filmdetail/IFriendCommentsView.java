package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.model.comment.ShowComment;

/**
 * Declares updateCommentFavorStatus with the same signature as ICommentAddFavorView, so an
 * implementer of both writes it once.
 */
public interface IFriendCommentsView extends ILceeView {

    /**
     * 评论点赞操作结果
     *
     * @param commentId 评论id
     * @param favor     点没点赞
     * @param count     赞总数
     */
    public void updateCommentFavorStatus(final String commentId, boolean favor, int count);

    /**
     * 评论赞点击
     *
     * @param showComment
     */
    void favoriteButtonClick(ShowComment showComment);

    /**
     * Comment detail and write actions both take the ShowComment the user acted on.
     */
    void jumpToCommentDetail(ShowComment item);

    void writeCommentButtonClick(ShowComment showComment);

}
