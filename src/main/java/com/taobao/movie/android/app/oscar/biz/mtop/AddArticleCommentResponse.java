/*
 * Gives the article comment call its own response type, adding nothing to AddCommentResponse.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

public class AddArticleCommentResponse extends AddCommentResponse {
}
