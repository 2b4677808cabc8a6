/*
 * Declares the discussion detail screen callbacks on top of CommentView2: the top discussion once
 * it has loaded, or the refresh flag, status, code and message on failure.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.app.presenter.comment.CommentView2;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;

/**
 * 讨论详情页view接口
 */
public interface IDiscussDetailView extends CommentView2 {
    void showTopDiscussion(DiscussionDetailMo discussionDetailMo);

    void showTopDiscussionError(boolean refresh, int status, int errorCode, String msg);
}
