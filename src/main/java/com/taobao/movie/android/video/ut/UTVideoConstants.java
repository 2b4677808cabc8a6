/*
 * Holds string constants used for UT events in video code: a page name with its SPM value,
 * parameter keys for a video URL and range offset, and control names for large range offsets.
 */
package com.taobao.movie.android.video.ut;

public interface UTVideoConstants {
    interface Page {
        String PageTop100RankListVideo = "Page_MVRankList";
        String PageTop100RankListVideoSPM = "10702442";
    }

    interface Params {
        String KEY_VIDEO_URL = "key_video_url";
        String KEY_VIDEO_RANGEOFFSET = "key_video_range_offset";
    }

    interface ControlName {
        String CONTROL_VIDEO_PROXY_BIG_RANGE_OFFSET_BEYOND_500M = "video_proxy_big_range_offset_beyond_500m";
        String CONTROL_VIDEO_PROXY_BIG_RANGE_OFFSET_BEYOND_1G = "video_proxy_big_range_offset_beyond_1g";
    }
}
