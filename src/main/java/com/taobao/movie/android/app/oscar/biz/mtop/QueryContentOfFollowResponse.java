/*
 * Declares the follow-content reply purely through the BaseResponseT type argument
 * TopicFollowResult, with no fields of its own.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class QueryContentOfFollowResponse extends BaseResponseT<TopicFollowResult>{}
