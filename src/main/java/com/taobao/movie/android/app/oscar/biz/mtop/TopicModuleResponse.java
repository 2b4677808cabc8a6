/*
 * Response typed through BaseResponseT to carry a TopicModuleResult payload.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class TopicModuleResponse extends BaseResponseT<TopicModuleResult> {
}
