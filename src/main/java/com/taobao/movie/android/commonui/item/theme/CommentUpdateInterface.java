/*
 * Callback with one method that reports a comment update by item position, a delete flag and a
 * value id.
 */
package com.taobao.movie.android.commonui.item.theme;

/**
 * 更新详情评论
 *
 */

public interface CommentUpdateInterface {

	public void onCommentUpdated(int itemPos, boolean isDelete, int valueId);

}
