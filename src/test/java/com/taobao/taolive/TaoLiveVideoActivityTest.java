package com.taobao.taolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.utils.TimerBus;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.time.Duration;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The live room (the live show's TaoLiveVideoActivity), opened with a live id as its link carries it: a signed-in viewer's
 * room asks mtop.guide.video.liveDetail for the show and, the show being live, puts up its anchor bar and its
 * avatar, chat and like frames over the player; a viewer who follows the anchor gets no follow button.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the live-show case signs in; the reminder case keeps its session
public class TaoLiveVideoActivityTest {

    @Test
    public void aLiveShowPutsUpItsAnchorAndFrames() {
        // the phone's part: fastjson on Android parses without ASM
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        catalogue.lives.get(0).followers.add(Login.getUserId());
        // the host's part, as the app's live pages (out of the build) do: the live SDK's context and viewer
        TBLiveRuntime.setAppContext(main.getApplication());
        TBLiveRuntime.getInstance().setLoginStrategy(new SignedIn());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("taolive://video?id=1")).setClass(main, TaoLiveVideoActivity.class);
        ActivityController<TaoLiveVideoActivity> controller = Robolectric.buildActivity(TaoLiveVideoActivity.class, link).setup();
        TaoLiveVideoActivity room = controller.get();
        assertTrue(FromStart.waitFor(() -> room.mAavtarFrame != null));

        View front = room.mFrontView;
        assertEquals("星河旅人剧组", text(front, R.id.taolive_nickname_view));
        assertEquals("上海", text(front, R.id.taolive_loc_view));
        assertEquals(View.GONE, front.findViewById(R.id.taolive_follow_status).getVisibility()); // already followed
        assertEquals("R1001", text(front, R.id.taolive_room_num)); // the avatar frame
        assertNotNull(front.findViewById(R.id.taolive_person_current_count));
        assertNotNull(room.mFavourFrame);
        assertEquals(View.VISIBLE, room.mBottomBar.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.taolive_loading_progress).getVisibility());
        assertNull(room.findViewById(R.id.taolive_error_title)); // no error view
        assertFalse(room.isFinishing());
        controller.pause().stop().destroy();
        TBLiveRuntime.getInstance().setLoginStrategy(null);
    }

    /** The room's one-second ticker: a listener that leaves on its tick, as a finished countdown does, stops no other. */
    @Test
    public void aListenerLeavingOnItsTickStopsNoOther() {
        TimerBus bus = new TimerBus();
        List<String> ticked = new ArrayList<>();
        TimerBus.TimerListener once = new TimerBus.TimerListener() {
            @Override
            public void onTick(long tick) {
                ticked.add("once");
                bus.removeListener(this);
            }
        };
        TimerBus.TimerListener gifts = tick -> ticked.add("gifts");
        TimerBus.TimerListener banner = tick -> ticked.add("banner");
        bus.addListener(once);
        bus.addListener(gifts);
        bus.addListener(banner);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("once", "gifts", "banner"), ticked);
        bus.destroy();
    }

    @Test
    public void aViewerWhoLeavesBeforeTheFollowReminderGetsNone() {
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        MainActivity main = FromStart.mainScreen();
        if (!Login.checkSessionValid()) { // the session of the class's other case may still hold
            FromStart.signIn(main, "影迷小王");
        }
        // not following the anchor: the room reminds the viewer after a minute
        ((LocalGateway) MtopConfig.inProcessGateway).catalogue.lives.get(0).followers.remove(Login.getUserId());
        TBLiveRuntime.setAppContext(main.getApplication());
        TBLiveRuntime.getInstance().setLoginStrategy(new SignedIn());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("taolive://video?id=1")).setClass(main, TaoLiveVideoActivity.class);
        ActivityController<TaoLiveVideoActivity> controller = Robolectric.buildActivity(TaoLiveVideoActivity.class, link).setup();
        TaoLiveVideoActivity room = controller.get();
        assertTrue(FromStart.waitFor(() -> room.mAavtarFrame != null));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, room.mFollowTips.getVisibility()); // the closed room's reminder is gone with it
        TBLiveRuntime.getInstance().setLoginStrategy(null);
    }

    /** The app's signed-in user, as the live SDK asks for it. */
    private static class SignedIn implements ILoginStrategy {
        @Override
        public String getNick() {
            return Login.getNick();
        }

        @Override
        public String getSid() {
            return Login.getSid();
        }

        @Override
        public String getUserId() {
            return Login.getUserId();
        }

        @Override
        public boolean isLogin() {
            return Login.checkSessionValid();
        }

        @Override
        public void login(ILoginListener listener) {
            listener.onLoginSuccess();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
