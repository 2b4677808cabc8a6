/*
 * Response whose payload is a list of TopicResult, with a separate count field alongside it.
 */
package com.taobao.movie.android.app.subscribe;

import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class MineFollowTopicResponse extends BaseResponseT<List<TopicResult>> {
    public long count;
}
