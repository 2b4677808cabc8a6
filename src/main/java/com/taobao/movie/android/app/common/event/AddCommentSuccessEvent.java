package com.taobao.movie.android.app.common.event;

/**
 * @desc:AddCommentSuccessEvent 添加评论成功事件
 */

public class AddCommentSuccessEvent {
}
