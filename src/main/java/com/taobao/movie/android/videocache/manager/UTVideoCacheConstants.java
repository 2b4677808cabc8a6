/*
 * Groups string constants in two nested interfaces, two control names and two parameter keys. As
 * interface fields they are implicitly public, static and final.
 */
package com.taobao.movie.android.videocache.manager;

public interface UTVideoCacheConstants {
    public interface ControlName {
        String CONTROL_VIDEO_PROXY_BIG_RANGE_OFFSET_BEYOND_500M =
                "video_proxy_big_range_offset_beyond_500m";
        String CONTROL_VIDEO_PROXY_BIG_RANGE_OFFSET_BEYOND_1G =
                "video_proxy_big_range_offset_beyond_1g";

    }

    public interface Params {
        String KEY_VIDEO_RANGEOFFSET = "key_video_range_offset";
        String KEY_VIDEO_URL = "key_video_url";
    }
}
