package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/**
 * The portrait short videos (act portraitvideo, "videoid"): the page asks
 * mtop.film.MtopQuickLookVideoAPI.getQuickLookVideos for the video and the ones that follow it and pages through them
 * vertically, the asked-for video first, its name over the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitVideoActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private static String video(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"videoType\":1,\"playUrl\":{\"hd\":\"https://example.com/" + id + ".mp4\"}}";
    }

    @Test
    public void theVideoAndTheOnesAfterItArePaged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        List<JSONObject> asked = new ArrayList<>();
        JSONObject answer = JSON.parseObject("{\"relatedVideos\":[" + video("601", "三分钟看完") + "," + video("602", "幕后故事") + "]}");
        LocalGateway.install().register("mtop.film.MtopQuickLookVideoAPI.getQuickLookVideos", (data, catalogue) -> {
            asked.add(data);
            return answer;
        });

        Intent intent = new Intent("portraitvideo").setPackage(app.getPackageName()).putExtra("videoid", "601");
        assertEquals(PortraitVideoActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        PortraitVideoActivity activity = Robolectric.buildActivity(PortraitVideoActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vertical_view_pager);
        long end = System.currentTimeMillis() + 30000;
        while ((pager.getAdapter() == null || pager.getAdapter().getItemCount() < 2 || name(activity) == null) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("601", asked.get(0).getString("videoId"));
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("三分钟看完", name(activity));
    }

    private static String name(PortraitVideoActivity activity) {
        View name = activity.findViewById(R.id.video_name);
        return name instanceof TextView && ((TextView) name).getText().length() > 0 ? ((TextView) name).getText().toString() : null;
    }
}
