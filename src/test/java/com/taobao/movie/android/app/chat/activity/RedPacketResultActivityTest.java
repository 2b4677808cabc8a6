package com.taobao.movie.android.app.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.AppInitializer;
import unnamed.UrlHelper;

/**
 * A chat red packet's result (act redpacketresult, "id" = the packet's flowId, as the chat room's floating packet
 * opens it once received): the page asks mtop.film.MtopMovieDateAPI.queryRedPacketList for the packet and lists its
 * head (title, the user's own amount, how many received it) and one row per user who received a share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPacketResultActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    private static JSONObject reward(String nick, int fen, String tag) {
        JSONObject reward = new JSONObject();
        reward.put("userNick", nick);
        reward.put("costPrice", fen);
        reward.put("userTag", tag);
        return reward;
    }

    @Test
    public void theResultPageListsWhoReceivedThePacket() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app); // the request needs a signed-in session
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopMovieDateAPI.queryRedPacketList", (data, catalogue) -> {
            asked.add(data);
            JSONArray rewards = new JSONArray();
            rewards.add(reward("小明", 300, "手气最佳"));
            rewards.add(reward("小红", 200, null));
            JSONObject packet = new JSONObject();
            packet.put("title", "周五观影红包");
            packet.put("myCostPrice", 500);
            packet.put("rewardTotalCount", 2);
            packet.put("userRewards", rewards);
            return packet;
        });

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        UrlHelper.openRedPacketResult(chat, "77"); // the chat room's floating packet, already received (status 3)
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPacketResultActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        RedPacketResultActivity page = Robolectric.buildActivity(RedPacketResultActivity.class,
                next.setClass(app, RedPacketResultActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            Thread.yield();
        } while (list.getChildCount() < 3 && System.currentTimeMillis() < end);

        assertEquals("77", asked.get(0).getString("flowId"));
        assertEquals(3, list.getChildCount()); // the head, then one row per user reward
        assertEquals("周五观影红包", text(list.getChildAt(0), R.id.title_txt));
        assertEquals(app.getString(R.string.receive_sum, "2"), text(list.getChildAt(0), R.id.txtReceive));
        assertEquals("小明", text(list.getChildAt(1), R.id.txtNick));
        assertEquals("3" + app.getString(R.string.common_yuan), text(list.getChildAt(1), R.id.txtMoney));
        assertEquals("手气最佳", text(list.getChildAt(1), R.id.txtReword));
        assertEquals("小红", text(list.getChildAt(2), R.id.txtNick));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.layoutReword).getVisibility()); // no tag
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
