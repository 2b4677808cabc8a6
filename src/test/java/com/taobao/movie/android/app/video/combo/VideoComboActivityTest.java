package com.taobao.movie.android.app.video.combo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
 * A video combo (pg videocombo, "videoComboId"): the page asks the CMS (mtop.film.cc.aristotle.get, pattern
 * kuaikan_combo_home) for the combo in the user's city and lists its banner head, then its videos.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoComboActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private static JSONObject section(String componentId, JSONObject item) {
        JSONObject section = new JSONObject();
        section.put("componentId", componentId);
        section.put("item", item);
        return section;
    }

    @Test
    public void theComboListsItsBannerThenItsVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.cc.aristotle.get", (data, catalogue) -> {
            asked.add(data);
            JSONObject banner = JSON.parseObject("{\"title\":\"毕业季\",\"subTitle\":\"青春的告别\",\"feedSize\":2,\"userWatchedShowCount\":1200}");
            JSONObject videos = new JSONObject();
            videos.put("result", JSON.parseArray("[{\"id\":\"501\",\"title\":\"毕业快乐\"},{\"id\":\"502\",\"title\":\"青春不散场\"}]"));
            JSONArray sections = new JSONArray();
            sections.add(section("component_kuaikan_combo_banner", banner));
            sections.add(section("component_kuaikan_combo_videos", videos));
            JSONObject layer = new JSONObject();
            layer.put("sections", sections);
            JSONArray layers = new JSONArray();
            layers.add(layer);
            return new LocalGateway.Answer(null).with("layers", layers);
        });

        // ApplicationInitHelp.startPage: "videocombo" -> VideoComboActivity with the page's parameters as extras
        VideoComboActivity activity = Robolectric.buildActivity(VideoComboActivity.class,
                new Intent(app, VideoComboActivity.class).putExtra("videoComboId", "77")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            Thread.sleep(20);
        } while (list.getChildCount() < 3 && System.currentTimeMillis() < end);

        assertEquals("kuaikan_combo_home", asked.get(0).getString("patternName"));
        JSONObject args = JSON.parseObject(asked.get(0).getString("args"));
        assertEquals(77L, args.getLongValue("comboId"));
        assertEquals("310100", args.getString("comboAlipayCityId"));
        assertEquals(3, list.getChildCount());
        assertEquals("毕业季", text(list.getChildAt(0), R.id.tv_title)); // the banner head
        assertEquals("毕业快乐", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("青春不散场", text(list.getChildAt(2), R.id.tv_title));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
