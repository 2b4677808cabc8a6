/*
 * Response shape for the home page, with a HomepageVO payload plus a numeric timestamp.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class HomePageResponse extends BaseResponse {
    public HomepageVO returnValue;
    public long timestamp;
}
