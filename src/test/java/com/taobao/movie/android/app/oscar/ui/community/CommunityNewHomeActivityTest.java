package com.taobao.movie.android.app.oscar.ui.community;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/** The community home (page "community"): the homepage's feed cards under "今日精选". */
@RunWith(RobolectricTestRunner.class)
public class CommunityNewHomeActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theFeedCardsAreShown() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        JSONObject asked = new JSONObject();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopCommunityAPI.communityHomepage", (data, catalogue) -> {
            asked.putAll(data);
            JSONObject card = new JSONObject();
            card.put("id", "a1");
            card.put("columnType", 5); // an information card
            card.put("columnName", "资讯");
            card.put("showName", "流浪地球3");
            card.put("content", "定档春节");
            card.put("backgroundImage", "https://img.example/a1.jpg");
            JSONArray feed = new JSONArray();
            feed.add(card);
            JSONObject home = new JSONObject();
            home.put("communityFeedList", feed);
            return new LocalGateway.Answer(home);
        });
        // the next page of the feed: nothing more
        gateway.register("mtop.film.MtopCommunityFeedAPI.communityFeedList", (data, catalogue) -> new LocalGateway.Answer(new JSONObject()));

        CommunityNewHomeActivity activity = Robolectric.buildActivity(CommunityNewHomeActivity.class, new Intent(app, CommunityNewHomeActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(com.taobao.movie.android.home.R.id.combolist);
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (!texts.contains("发送") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            texts.clear();
            texts(list, texts);
        }
        assertEquals("310100", asked.getString("cityCode"));
        // the column title, then the card: column, film, text, and its comment input
        assertEquals(Arrays.asList("今日精选", "资讯", "流浪地球3", "定档春节", "我想说...", "发送"), texts);

    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
