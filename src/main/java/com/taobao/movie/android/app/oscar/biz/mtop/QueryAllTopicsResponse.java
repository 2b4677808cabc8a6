/*
 * Typed response carrying the TopicAllResult payload for the all-topics query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TopicAllResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class QueryAllTopicsResponse extends BaseResponseT<TopicAllResult> {
}
