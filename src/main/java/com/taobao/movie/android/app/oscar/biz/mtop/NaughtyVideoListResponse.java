/*
 * Serializable response whose returnValue holds the NaughtyVideoVo returned for the video list
 * call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

/**
 * 调皮视频列表接口
 *
 */
public class NaughtyVideoListResponse extends BaseResponse implements Serializable {
    public NaughtyVideoVo returnValue;
}
