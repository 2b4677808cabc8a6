package com.taobao.movie.android.app.home.redpacket;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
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
import java.util.Arrays;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.AppInitializer;
import unnamed.LoginManagerProxy;
import unnamed.RegionInfoImpl;
import unnamed.RegionInfoProxy;

/**
 * The home's red packet popup (TinyRedPacketActivity.start: the packet under TinyRedPacketMo's class name): a closed
 * packet shows its cover; a signed-in user's opening it draws all its rewards at once (mtop.film.MtopLuckyDrawAPI.batchLotteryDraw with
 * the packet's lotteryMixIds), then the opened packet lists the rewards and the tail reads "已领取".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TinyRedPacketActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    private static RedPacket reward(String mixId, String desc) {
        RedPacket reward = new RedPacket();
        reward.lotteryMixId = mixId;
        reward.drawDesc = desc;
        reward.canDraw = true;
        return reward;
    }

    @Test
    public void openingThePacketDrawsItsRewards() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        RegionInfoImpl region = new RegionInfoImpl(); // the region and sign-in proxies, as MovieBaseApplication sets them
        RegionInfoProxy.INSTANCE.setImpl(region, null);
        com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy.INSTANCE.setImpl(region);
        LoginManagerImpl login = new LoginManagerImpl(); // a signed-in user (the draw needs a session)
        LoginManagerProxy.instance.setImpl(login, login);
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(login);
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopLuckyDrawAPI.batchLotteryDraw", (data, catalogue) -> {
            asked.add(data);
            JSONArray results = new JSONArray();
            for (String mixId : new String[]{"L1", "L2"}) {
                JSONObject result = new JSONObject();
                result.put("lotteryMixId", mixId);
                results.add(result);
            }
            JSONObject drawn = new JSONObject();
            drawn.put("batchStatusV2", "success");
            drawn.put("drawResults", results);
            return drawn;
        });
        TinyRedPacketMo packet = new TinyRedPacketMo();
        packet.packetType = "PACKET";
        packet.lotteryMixIds = "L1,L2";
        packet.trackId = "T9";
        packet.drawRewards = new ArrayList<>(Arrays.asList(reward("L1", "5元观影券"), reward("L2", "10元小吃券")));
        TinyRedPacketActivity activity = Robolectric.buildActivity(TinyRedPacketActivity.class,
                new Intent(app, TinyRedPacketActivity.class).putExtra(TinyRedPacketMo.class.getName(), packet)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tiny_red_packet_tips).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_tiny_red_packet_dialog).getVisibility());

        activity.findViewById(R.id.layout_button_tips_container).performClick();
        TextView tail = activity.findViewById(R.id.tv_tail);
        long end = System.currentTimeMillis() + 30000;
        while (!"已领取".contentEquals(tail.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("L1,L2", asked.get(0).getString("lotteryMixIds"));
        assertEquals("已领取", tail.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tiny_red_packet_dialog).getVisibility());
        ViewGroup rewards = activity.findViewById(R.id.red_packet_container);
        assertEquals(2, rewards.getChildCount());
        assertEquals("5元观影券", ((TextView) rewards.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("10元小吃券", ((TextView) rewards.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
