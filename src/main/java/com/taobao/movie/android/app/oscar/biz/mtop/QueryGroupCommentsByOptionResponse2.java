/*
 * Holds the newer comment-list reply as one GroupArticleComment2 in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryGroupCommentsByOptionResponse2 extends BaseResponse {
    public GroupArticleComment2 returnValue;
}
