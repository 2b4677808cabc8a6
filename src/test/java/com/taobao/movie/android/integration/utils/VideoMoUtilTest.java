/*
 * Exercises VideoMoUtil's static helpers: the preferred quality order on Wi-Fi and on mobile data,
 * the display names of quality tags, and size strings for a stream found by its URL. The first
 * test initialises Cornerstone and AppEntry before reading the order. The second builds a
 * tag-to-URL map and a tag-to-byte-count map, and each size is found through the tag whose URL
 * matches.
 */
package com.taobao.movie.android.integration.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEntry;

/**
 * Trailers and videos: the quality picked first on Wi-Fi and on mobile data when the config
 * gives no order, the quality names, and the size shown for the playing stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoMoUtilTest {

    @Test
    public void wifiStartsWithTheHighQualityAndMobileDataWithTheStandardOne() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        // true gives the Wi-Fi order and false the mobile-data order; ud comes last in both.
        assertArrayEquals(new String[]{"hd", "sd", "ld", "ud"}, VideoMoUtil.getPriorityDefinitionKey(true));
        assertArrayEquals(new String[]{"sd", "ld", "hd", "ud"}, VideoMoUtil.getPriorityDefinitionKey(false));
        assertEquals("超清", VideoMoUtil.getResolutionTextByTag("hd"));
        assertEquals("蓝光", VideoMoUtil.getResolutionByTag("ud"));
        // An unknown tag gives null, not a fallback name.
        assertNull(VideoMoUtil.getResolutionByTag("4k"));
    }

    @Test
    public void thePlayingStreamsSizeIsShownIn1024Steps() {
        Map<String, String> videos = new HashMap<>();
        videos.put("sd", "https://v.example/a_sd.mp4");
        videos.put("hd", "https://v.example/a_hd.mp4");
        Map<String, String> sizes = new HashMap<>();
        sizes.put("sd", "1572864");
        sizes.put("hd", "3221225472");
        // 1572864 bytes is 1.5 × 1024 × 1024 and shows as 1.5M; 3221225472 is 3 × 1024³ and shows
        // as 3.0G, so each unit step is 1024 and one decimal is kept.
        assertEquals("1.5M", VideoMoUtil.getPlaySizeByUrl("https://v.example/a_sd.mp4", sizes, videos));
        assertEquals("3.0G", VideoMoUtil.getPlaySizeByUrl("https://v.example/a_hd.mp4", sizes, videos));
        assertEquals("高清", VideoMoUtil.getResolutionByUrl("https://v.example/a_sd.mp4", videos));
        // A URL missing from the videos map has no tag, so there is no size to show.
        assertNull(VideoMoUtil.getPlaySizeByUrl("https://v.example/other.mp4", sizes, videos));
        // 1536 is 1.5 × 1024, shown as 1.5K; an empty string comes back empty, while non-numeric
        // text gives null.
        assertEquals("1.5K", VideoMoUtil.getPlaySizeStr("1536"));
        assertEquals("", VideoMoUtil.getPlaySizeStr(""));
        assertNull(VideoMoUtil.getPlaySizeStr("big"));
    }
}
