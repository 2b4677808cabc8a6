/*
 * Response body for the show comment query, carrying the list of show comments and a count.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.List;

public class QueryCommentsByOptionResponse extends BaseResponse {
    public List<ShowComment> returnValue;
    public int count;
}
