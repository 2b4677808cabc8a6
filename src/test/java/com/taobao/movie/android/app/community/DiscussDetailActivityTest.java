package com.taobao.movie.android.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;

/**
 * Job 32 (discussions): pg discussdetail with a discussid asks the gateway for that discussion
 * (MtopCommunityAPI.queryDiscussionDetail) and shows it as the page's first row.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussDetailActivityTest {
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theDiscussionOfTheRouteIsAskedForAndShown() {
        // the app's own MovieApplication has set up the gateway and the request layer
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway.install().register("mtop.film.MtopCommunityAPI.queryDiscussionDetail", (data, catalogue) -> {
            asked.add(String.valueOf(data.get("discussionId")));
            JSONObject discussion = new JSONObject();
            discussion.put("id", 7001L);
            discussion.put("type", "NORMAL");
            discussion.put("content", "结尾的长镜头值得再看一遍");
            discussion.put("userNick", "影迷小周");
            discussion.put("status", 0);
            JSONObject detail = new JSONObject();
            detail.put("discussion", discussion);
            return new LocalGateway.Answer(detail);
        });

        // MovieNavigator -> the page table (ApplicationInitHelp.startPage), as a discussion card opens its detail
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("discussid", "7001");
        bundle.putString("action", "discussdetail");
        ApplicationInitHelp.getInstance().startPage(app, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DiscussDetailActivity.class.getName(), intent.getComponent().getClassName());
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while (content(list).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("[7001]", asked.toString());
        assertEquals("结尾的长镜头值得再看一遍", content(list));
    }

    @Test
    public void aRefusedDiscussionShowsTheGatewaysMessage() {
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway.install().register("mtop.film.MtopCommunityAPI.queryDiscussionDetail", (data, catalogue) -> {
            throw new LocalGateway.Refusal(404, "该讨论已被删除");
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class).putExtra("discussid", "7002");
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 30000;
        while (!shows(root, "该讨论已被删除") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(shows(root, "该讨论已被删除"));
        assertEquals("", content(activity.findViewById(R.id.combolist)));
    }

    /** Whether a shown text view under the root reads the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The discussion's text in the list's first rows, once it is shown. */
    private static String content(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(R.id.community_txt_content);
            if (text instanceof TextView) {
                return ((TextView) text).getText().toString();
            }
        }
        return "";
    }
}
