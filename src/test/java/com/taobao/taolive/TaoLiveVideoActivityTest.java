package com.taobao.taolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.taolive.thirdparty.ILoginStrategy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;

/**
 * The live room (job 51's TaoLiveVideoActivity), opened with a live id as its link carries it: a signed-in viewer's
 * room asks mtop.guide.video.liveDetail for the show and, the show being live, puts up its anchor bar and its
 * avatar, chat and like frames over the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaoLiveVideoActivityTest {

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        TBLiveRuntime.getInstance().setLoginStrategy(null);
    }

    @Test
    public void aLiveShowPutsUpItsAnchorAndFrames() {
        Application app = RuntimeEnvironment.getApplication();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        TBLiveRuntime.setAppContext(app);
        TBLiveRuntime.getInstance().setLoginStrategy(new SignedIn());
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.guide.video.liveDetail", (data, catalogue) -> {
            asked.add(data);
            JSONObject anchor = new JSONObject();
            anchor.put("accountId", "501");
            anchor.put("accountName", "主播小王");
            anchor.put("follow", true);
            return new LocalGateway.Answer(null).with("id", "9001").with("status", 0).with("groupChatNum", "room-9001")
                    .with("liveUrl", "rtmp://live.invalid/9001").with("roomNum", "R9001").with("location", "杭州")
                    .with("broadCaster", anchor);
        });

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("taolive://video?id=9001")).setClass(app, TaoLiveVideoActivity.class);
        ActivityController<TaoLiveVideoActivity> controller = Robolectric.buildActivity(TaoLiveVideoActivity.class, link).setup();
        TaoLiveVideoActivity room = controller.get();
        long end = System.currentTimeMillis() + 30000;
        while (room.mAavtarFrame == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("9001", asked.get(0).getString("liveId"));
        assertEquals("1001", asked.get(0).getString("userId"));
        View front = room.mFrontView;
        assertEquals("主播小王", text(front, R.id.taolive_nickname_view));
        assertEquals("杭州", text(front, R.id.taolive_loc_view));
        assertEquals(View.GONE, front.findViewById(R.id.taolive_follow_status).getVisibility()); // already followed
        assertEquals("R9001", text(front, R.id.taolive_room_num)); // the avatar frame
        assertNotNull(front.findViewById(R.id.taolive_person_current_count));
        assertNotNull(room.mFavourFrame);
        assertEquals(View.VISIBLE, room.mBottomBar.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.taolive_loading_progress).getVisibility());
        assertNull(room.findViewById(R.id.taolive_error_title)); // no error view
        assertFalse(room.isFinishing());
        controller.pause().stop().destroy();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The host's signed-in viewer. */
    private static class SignedIn implements ILoginStrategy {
        @Override
        public String getNick() {
            return "影迷";
        }

        @Override
        public String getSid() {
            return "sid";
        }

        @Override
        public String getUserId() {
            return "1001";
        }

        @Override
        public boolean isLogin() {
            return true;
        }

        @Override
        public void login(ILoginListener listener) {
            listener.onLoginSuccess();
        }
    }
}
