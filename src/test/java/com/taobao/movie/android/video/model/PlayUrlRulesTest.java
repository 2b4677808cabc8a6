package com.taobao.movie.android.video.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEntry;

/**
 * Which address a short video is preloaded from (MVideoConfigCache.getPlayUrl, used by the
 * app's VideoHelperImpl.preDownLoadVideo): the preview for a paid video the user has no right to,
 * the user's chosen definition when the video has it, else the first definition by the network's
 * order (Wi-Fi: hd, sd, ld, ud; mobile: sd, ld, hd, ud), and nothing for a Youku long video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayUrlRulesTest {

    @Before
    public void setUp() throws Exception {
        // the chosen definition lives in the one cache instance: start each test without one
        java.lang.reflect.Field instance = MVideoConfigCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
    }

    private static Map<String, String> urls(String... definitions) {
        Map<String, String> map = new HashMap<>();
        for (String definition : definitions) {
            map.put(definition, "https://v.example/" + definition + ".mp4");
        }
        return map;
    }

    private static SmartVideoMo video(Map<String, String> play) {
        SmartVideoMo video = new SmartVideoMo();
        video.playUrl = play;
        video.previewPlayURL = urls("ld");
        return video;
    }

    @Test
    public void withoutAChosenDefinitionTheNetworksOrderDecides() {
        MVideoConfigCache cache = MVideoConfigCache.getInstance();
        String expected = NetWorkHelper.isWifi() ? "https://v.example/hd.mp4" : "https://v.example/sd.mp4";
        assertEquals(expected, cache.getPlayUrl(video(urls("ud", "sd", "hd"))));
        assertEquals("https://v.example/ud.mp4", cache.getPlayUrl(video(urls("ud"))));
    }

    @Test
    public void theChosenDefinitionWinsWhenTheVideoHasIt() {
        MVideoConfigCache cache = MVideoConfigCache.getInstance();
        cache.setDefinitionKey("ud");
        assertEquals("https://v.example/ud.mp4", cache.getPlayUrl(video(urls("ud", "sd", "hd"))));
        assertEquals("https://v.example/ld.mp4", cache.getPlayUrl(video(urls("ld"))));
    }

    @Test
    public void aPaidVideoWithoutTheRightPlaysThePreview() {
        SmartVideoMo paid = video(urls("hd", "sd"));
        paid.price = 500;
        assertEquals("https://v.example/ld.mp4", MVideoConfigCache.getInstance().getPlayUrl(paid));
        paid.hasRight = true;
        assertEquals(MVideoConfigCache.getInstance().getPlayUrl(video(urls("hd", "sd"))),
                MVideoConfigCache.getInstance().getPlayUrl(paid));
    }

    @Test
    public void aYoukuLongVideoOrNoAddressGivesNone() {
        SmartVideoMo youku = video(urls("hd"));
        youku.videoType = 2;
        youku.videoSourceCode = 2;
        assertEquals("", MVideoConfigCache.getInstance().getPlayUrl(youku));
        assertEquals("", MVideoConfigCache.getInstance().getPlayUrl(video(new HashMap<>())));
        assertEquals("", MVideoConfigCache.getInstance().getPlayUrl(null));
    }
}
