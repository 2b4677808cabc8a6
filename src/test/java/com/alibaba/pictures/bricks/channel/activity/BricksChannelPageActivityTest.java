package com.alibaba.pictures.bricks.channel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.R;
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
import unnamed.AppEntry;

/** The show channel (route channel): its tabs come from the category api, and the selected tab's OneArch page from the MEC gateway. */
@RunWith(RobolectricTestRunner.class)
public class BricksChannelPageActivityTest {

    private final List<String> askedTabs = new CopyOnWriteArrayList<>();
    private final List<JSONObject> askedPages = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theChannelShowsTheServersTabsAndTheSelectedTabsPage() {
        // A user who has opened the channel before: the tabs of that visit are cached.
        AppEntry.getAbGroups().putString("channelTabList", "[{\"name\":\"旧栏目\",\"type\":1,\"patternName\":\"old_channel\",\"patternVersion\":\"1.0\"}]");
        openTheChannel();
    }

    @Test
    public void theFirstOpenWithoutCachedTabsShowsTheServersTabs() {
        // No tab list cached: the bundled default list stands until the server's tabs answer.
        openTheChannel();
        // The server's tabs are kept for the next open.
        assertTrue(AppEntry.getAbGroups().getString("channelTabList", "").contains("category_concert"));
    }

    private void openTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.damai.wireless.search.cms.category.get", (data, catalogue) -> {
            askedTabs.add(String.valueOf(data));
            return new LocalGateway.Answer(null).with("data", JSON.parseArray(
                    "[{\"name\":\"演唱会\",\"type\":1,\"patternName\":\"category_concert\",\"patternVersion\":\"3.0\",\"objArgs\":{\"categoryId\":\"1\"}},"
                            + "{\"name\":\"话剧\",\"type\":1,\"patternName\":\"category_drama\",\"patternVersion\":\"3.0\",\"objArgs\":{\"categoryId\":\"2\"}}]"));
        });
        gateway.register("mtop.damai.mec.aristotle.get", (data, catalogue) -> {
            askedPages.add(data);
            // Only the page of the server's first tab has content.
            if (!"category_concert".equals(data.getString("patternName"))) {
                return new LocalGateway.Answer(null).with("nodes", JSON.parseArray("[]"));
            }
            return new LocalGateway.Answer(null)
                    .with("nodes", JSON.parseArray("[{\"type\":1,\"nodes\":[{\"type\":7588,\"data\":{\"title\":\"近期热门\"},\"nodes\":[{\"type\":7588,\"data\":{}}]}]}]"));
        });

        // The intent the router gives the inner damai page "channel".
        Intent intent = new Intent().setPackage(app.getPackageName()).setData(Uri.parse("tbmovie://channel"));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(BricksChannelPageActivity.class.getName(), target.activityInfo.name);

        BricksChannelPageActivity activity = Robolectric.buildActivity(BricksChannelPageActivity.class, intent).setup().get();
        View page = activity.findViewById(android.R.id.content);
        long end = System.currentTimeMillis() + 30000;
        while (!shows(page, "近期热门") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            Thread.yield();
        }

        assertEquals(1, askedTabs.size());
        // The server's tabs replace the cached ones in the tab bar.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.horScrollView)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("演唱会", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The first tab's page is asked with its pattern and its arguments (the pager also loads its neighbour).
        JSONObject asked = null;
        for (JSONObject one : askedPages) {
            if ("category_concert".equals(one.getString("patternName"))) {
                asked = one;
            }
        }
        assertEquals("3.0", asked.getString("patternVersion"));
        assertEquals("1", JSON.parseObject(asked.getString("args")).getString("categoryId"));
        assertTrue(shows(page, "近期热门"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
