/*
 * Adds four integer event identifiers for creator comment reply, favor, item click and head click
 * to the inherited comment constants.
 */
package com.taobao.movie.android.app.ui.creatorcomment.widget;

import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;

public interface CreatorCommentConstants extends CommentConstants {

    int EVENT_ID_CREATOR_COMMENT_ADD_REPLY = 0x1001;
    int EVENT_ID_CREATOR_COMMENT_ADD_FAVOR = 0x1002;
    int EVENT_ID_CREATOR_COMMENT_ITEM_CLICK = 0x1003;
    int EVENT_ID_CREATOR_COMMENT_HEAD_CLICK = 0x1004;



}
