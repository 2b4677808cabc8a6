package com.taobao.movie.android.app.vinterface.filmcomment;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * commentId is a String here and identifies which comment the favor result belongs to.
 */
public interface ICommentAddFavorView extends ILceeView {

    /**
     * 更新评论点赞结果
     *
     * @param commentId 评论id
     * @param favor     点没点赞
     * @param count     赞总数
     */
    public void updateCommentFavorStatus(final String commentId, boolean favor, int count);

    /**
     * 用户登录态改变回调
     */
    void userLoginSuccess();

}
