/*
 * Lets outside code push new favor and comment values into an item.
 */
package com.taobao.movie.android.common.item.theme;

public interface CommentUpdateInterface {
    public void setFavorAndCommentCount(int favorNum, boolean isFavor, int commentCount);
}
