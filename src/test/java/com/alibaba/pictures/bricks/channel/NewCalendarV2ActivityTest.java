package com.alibaba.pictures.bricks.channel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.R;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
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
import unnamed.AppEnvironment;

/** The show calendar (route cms_common_second_v3): the page the url names comes from the OneArch gateway api and shows its components. */
@RunWith(RobolectricTestRunner.class)
public class NewCalendarV2ActivityTest {

    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    /** Starts the calendar with the intent, the gateway answering with one titled component; gives the page view. */
    private View open(Intent intent) {
        ShawshankFacade.getInstance().init();
        LocalGateway.install().register("mtop.damai.mec.aristotle.get", (data, catalogue) -> {
            asked.add(data);
            return new LocalGateway.Answer(null)
                    .with("nodes", JSON.parseArray("[{\"type\":1,\"nodes\":[{\"type\":7588,\"data\":{\"title\":\"本周演出\"},\"nodes\":[{\"type\":7588,\"data\":{}}]}]}]"));
        });
        NewCalendarV2Activity activity = Robolectric.buildActivity(NewCalendarV2Activity.class, intent).setup().get();
        View page = activity.findViewById(R.id.channel_fragment_container);
        long end = System.currentTimeMillis() + 30000;
        while ((page.findViewById(R.id.title) == null || ((TextView) page.findViewById(R.id.title)).getText().length() == 0)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            Thread.yield();
        }
        return page;
    }

    @Test
    public void theCalendarRouteAsksForThePageOfItsUrlAndShowsItsComponents() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent the router gives an inner damai page (NavigatorImpl / NativeRouterRuleHelper): tbmovie://<action>, the url's query as extras.
        Uri uri = Uri.parse("tbmovie://cms_common_second_v3?patternName=dm_calendar_node&patternVersion=2.0&dateType=20&sortType=10");
        Intent intent = new Intent().setPackage(app.getPackageName()).setData(uri).putExtras(NavigatorUtil.mergeUriParams(uri, null));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(NewCalendarV2Activity.class.getName(), target.activityInfo.name);

        View page = open(intent);

        assertEquals("dm_calendar_node", asked.get(0).getString("patternName"));
        assertEquals("2.0", asked.get(0).getString("patternVersion"));
        JSONObject args = JSON.parseObject(asked.get(0).getString("args"));
        assertEquals("20", args.getString("dateType"));
        assertEquals("10", args.getString("sortType"));
        // A component with a title gets the page's generic header (item type 9999) above it.
        assertEquals("本周演出", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    /** Opened without a url, the calendar shows the client's default page (this app: the tpp one, with the ranking). */
    @Test
    public void withoutAUrlTheClientsDefaultCalendarIsAsked() {
        assertEquals("tpp", AppEnvironment.INSTANCE.getAppClientName());

        View page = open(new Intent(RuntimeEnvironment.getApplication(), NewCalendarV2Activity.class));

        assertEquals("dm_calendar_node", asked.get(0).getString("patternName"));
        assertEquals("2.0", asked.get(0).getString("patternVersion"));
        JSONObject args = JSON.parseObject(asked.get(0).getString("args"));
        assertEquals("10", args.getString("dateType"));
        assertEquals("1", args.getString("needRank"));
        assertEquals("本周演出", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
