/*
 * Holds a grouped article-comment reply as one GroupArticleComment in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.GroupArticleComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryGroupArticleCommentsByOptionResponse extends BaseResponse {
    public GroupArticleComment returnValue;
}
