/*
 * Response body for the article comment query, holding the returned article comments and a count
 * beside them.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArticleComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.List;

public class QueryArticleCommentsByOptionResponse extends BaseResponse {
    public List<ArticleComment> returnValue;
    public int count;
}
