/*
 * Describes a fetch of one short video's details and supplies a cache key built from its identity.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * <p>Description: 小视频详情<br>
 */
public class VideoDetailRequest extends BaseRequest implements NetCacheAble {
    public String API_NAME = "mtop.film.MtopTinyVideoAPI.getVideo";
    public String VERSION = "7.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    /**
     * 视频id
     */
    public String id;
    /**
     * 是否带多视频
     */
    public boolean needRelatedVideo;

    public String cityCode;

    public VideoDetailRequest() {
    }

    @Override
    public String getNetCacheUrl() {
        // For id 123 this yields the API name plus -7.4-123; needRelatedVideo and cityCode are not
        // part of it, so requests differing only in those share a key.
        return API_NAME + "-" + VERSION + "-" + id;
    }
}
