/*
 * Extends ShowComment with the nickname, content and mixed user id of the comment being replied
 * to. It also adds a nullable display flag and a collapsed flag that starts as true.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.model.comment.ShowComment;

public class ArticleComment extends ShowComment {
    public String replyToNickname;
    public String replyToContent;
    public String replyToMixUserId;
    //通过这个字段来控制是否显示被回复内容
    public Boolean displayReplyToContent;
    public boolean collapsed = true;
}
