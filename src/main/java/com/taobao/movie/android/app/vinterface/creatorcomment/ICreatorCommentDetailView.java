/*
 * Creator comment detail page built on CommentView2: it gets the creator detail data or a load
 * error, the result of liking the comment, and a login callback.
 */
package com.taobao.movie.android.app.vinterface.creatorcomment;

import com.taobao.movie.android.app.presenter.comment.CommentView2;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;

/**
 * The error callback takes the same isRefresh, errorCode, direction and message arguments as the
 * other comment error callbacks.
 */
public interface ICreatorCommentDetailView extends CommentView2 {

    /**
     * 设置主创评论数据
     */
    public void setCreatorCommentData(ShowCreatorDetailMo showCreatorDetailMo);

    /**
     * 主创评论数据加载失败
     */
    public void setCreatorCommentDataError(boolean isRefresh, int errorCode, int direction, String ex);

    /**
     * 更新评论点赞结果
     * @param favor 是否点赞成功
     * @param count 赞数量
     */
    void updateCreatorCommentFavorStatus(boolean favor, int count);

    /**
     * 用户登录态改变回调
     */
    void userLoginSuccess();

}
