/*
 * Response whose returnValue holds the show's short video data as a ShowVideoMo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class ShowVideoResponse extends BaseResponse {

    //影片小视频信息
    public ShowVideoMo returnValue;
}
