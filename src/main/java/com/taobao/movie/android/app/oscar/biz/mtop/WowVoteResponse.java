/*
 * Response holder whose returnValue carries the VoteStatistic answering the vote statistics
 * request.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.VoteStatistic;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class WowVoteResponse extends BaseResponse {
    public VoteStatistic returnValue;
}
