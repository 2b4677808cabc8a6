/*
 * Serializable response carrying a SmartVideoVo returnValue, the same payload type as
 * SmartVideoDynamicRecommendResponse.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.videos.model.SmartVideoVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class SmartVideoListResponse extends BaseResponse implements Serializable {

    //影片小视频信息
    public SmartVideoVo returnValue;
}
