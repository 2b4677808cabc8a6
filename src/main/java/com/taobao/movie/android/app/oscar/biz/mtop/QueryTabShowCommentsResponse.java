/*
 * Holds the tab show-comment reply as one TabShowComment in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryTabShowCommentsResponse extends BaseResponse {
    public TabShowComment returnValue;
}
