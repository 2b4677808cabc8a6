/*
 * Holds the grouped show-comment reply as one GroupShowComment in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryGroupCommentsByOptionResponse extends BaseResponse {
    public GroupShowComment returnValue;
}
