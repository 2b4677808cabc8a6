/*
 * Response carrying YouKuBindInfo, the result of the binding information request.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.YouKuBindInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class YoukuBindInfoResponse extends BaseResponseT<YouKuBindInfo> {
}
