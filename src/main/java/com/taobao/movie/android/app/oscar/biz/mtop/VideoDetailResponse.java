package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.VideoDetailInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

/**
 * <p>Description:小视频详情<br>
 */
public class VideoDetailResponse extends BaseResponseT<VideoDetailInfo> {
}
