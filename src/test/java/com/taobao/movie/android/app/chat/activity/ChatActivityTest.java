package com.taobao.movie.android.app.chat.activity;

import static org.junit.Assert.assertEquals;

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
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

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
import unnamed.ImInitHelper;
import unnamed.RegionInfoImpl;
import unnamed.RegionInfoProxy;

/**
 * The chat room of a film date (pg chatroom, "id" = the group): with the user signed in and the IM service started as
 * the app starts it on sign-in (MainActivity: ImInitHelper.onLogin), the page asks mtop.film.MtopChatAPI.getMessages
 * for the group's messages (a page of 50, newest first) and lists them, oldest at the top, under the film date that
 * mtop.film.MtopChatAPI.getGroupDetail gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        ImInitHelper.getInstance().onLogout();
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    private static JSONObject message(long seq, String from, String text) {
        JSONObject content = new JSONObject();
        content.put("text", text);
        JSONObject message = new JSONObject();
        message.put("type", "TEXT");
        message.put("toId", 88);
        message.put("msgSeqId", seq);
        message.put("mixSendId", from);
        message.put("time", 1700000000000L + seq * 1000);
        message.put("content", content);
        return message;
    }

    @Test
    public void theGroupsMessagesAreListedUnderItsFilmDate() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankFacade.getInstance().init(); // the request layer with the app's sign-in callback, as the start sets it up
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        RegionInfoImpl region = new RegionInfoImpl(); // the region and sign-in proxies, as MovieBaseApplication sets them
        RegionInfoProxy.INSTANCE.setImpl(region, null);
        com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy.INSTANCE.setImpl(region);
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.mtopuserapi.getminiuserprofile", (data, catalogue) -> {
            JSONObject profile = new JSONObject(); // the IM database is the signed-in user's (by mixUserId)
            profile.put("mixUserId", "u1");
            profile.put("userNick", "影迷");
            return profile;
        });
        gateway.register("mtop.film.MtopChatAPI.getMessages", (data, catalogue) -> {
            asked.add(data);
            JSONArray messages = new JSONArray();
            if (!data.containsKey("groupId")) {
                return messages; // the service's first sync of all groups: nothing new
            }
            for (int seq = 50; seq >= 1; seq--) { // one full page (50), newest first
                messages.add(message(seq, seq % 2 == 0 ? "u2" : "u3", "消息" + seq));
            }
            return messages;
        });
        gateway.register("mtop.film.MtopChatAPI.getGroupDetail", (data, catalogue) -> {
            JSONObject schedule = new JSONObject();
            schedule.put("showName", "长安三万里");
            JSONObject date = new JSONObject();
            date.put("id", 5);
            date.put("title", "周五一起看");
            date.put("schedule", schedule);
            JSONObject group = new JSONObject();
            group.put("id", Long.parseLong(data.getString("groupId")));
            JSONObject detail = new JSONObject();
            detail.put("chatGroup", group);
            detail.put("movieDate", date);
            return detail;
        });
        ImInitHelper.getInstance().onLogin(); // what MainActivity does when the user signs in: the IM service starts
        long end = System.currentTimeMillis() + 30000;
        while (asked.isEmpty() && System.currentTimeMillis() < end) { // until its first sync has asked for messages
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("id", "88")).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        TextView title = activity.findViewById(R.id.txtTitle);
        end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            Thread.yield();
        } while ((messages(list).size() < 50 || title.getText().length() == 0) && System.currentTimeMillis() < end);

        assertEquals("88", asked.get(asked.size() - 1).getString("groupId"));
        List<String> shown = messages(list);
        assertEquals(50, shown.size());
        assertEquals("消息1", shown.get(0)); // oldest at the top
        assertEquals("消息50", shown.get(49));
        assertEquals("周五一起看", title.getText().toString()); // the film date above the chat (getGroupDetail)
        assertEquals("长安三万里", ((TextView) activity.findViewById(R.id.txtFilmName)).getText().toString());
    }

    private static List<String> messages(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.message_txt);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
