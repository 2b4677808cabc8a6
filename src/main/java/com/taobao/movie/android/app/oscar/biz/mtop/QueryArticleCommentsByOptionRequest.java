/*
 * Article comment query that reuses every field and the cache key of the general comment request
 * unchanged.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

public class QueryArticleCommentsByOptionRequest extends QueryCommentsByOptionRequest {

}
