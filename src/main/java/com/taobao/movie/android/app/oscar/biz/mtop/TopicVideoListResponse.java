/*
 * Serializable response whose returnValue is a VideoThemeResponseVo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class TopicVideoListResponse extends BaseResponse implements Serializable {

    public VideoThemeResponseVo returnValue;
}
