/*
 * Types the index-tab reply as TabShowComment through BaseResponseT, with no fields of its own.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class QueryIndexShowCommentsResponse extends BaseResponseT<TabShowComment> {
}
