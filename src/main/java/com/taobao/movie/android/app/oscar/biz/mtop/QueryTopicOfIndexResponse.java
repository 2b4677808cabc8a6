/*
 * Response whose payload is typed as a TopicIndexResult through the generic BaseResponseT
 * parameter.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class QueryTopicOfIndexResponse extends BaseResponseT<TopicIndexResult> {
}
