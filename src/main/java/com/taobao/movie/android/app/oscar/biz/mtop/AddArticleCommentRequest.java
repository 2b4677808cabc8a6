/*
 * Adds article-reply fields, namely parent, pageCode and the replied-to user and content, to the
 * comment-add request.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

public class AddArticleCommentRequest extends AddCommentRequest {
    public int pageCode;
    public String parentId;
    public String replyToContent;
    public String replyToMixUserId;
    public String replyToNickname;
}
