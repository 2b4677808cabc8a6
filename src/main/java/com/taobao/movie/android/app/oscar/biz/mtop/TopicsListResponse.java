/*
 * Response typed through BaseResponseT to carry a list of TopicResult items.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class TopicsListResponse extends BaseResponseT<List<TopicResult>> {
}
