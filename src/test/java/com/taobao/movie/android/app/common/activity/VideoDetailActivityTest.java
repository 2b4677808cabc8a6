package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.videobase.view.BaseVideoView;
import com.taobao.movie.android.home.R;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.ShawshankLoginListener;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppInitializer;

/** A video's detail page ("videodetail"): the video from getVideo plays, and its related videos are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDetailActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void showsTheVideoAndItsRelatedVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // fastjson on Android parses without ASM; its ASM deserializer on the JVM writes generic fields (BaseResponseT.returnValue) wrongly.
        com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance().setAsmEnable(false);
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppInitializer.init(app); // the MovieSdk the requests sign with, as MovieApplication starts it
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl()); // as MovieBaseApplication does
        freshAppInfo();
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, false, MovieOnlineConfig.getInstance(), null, null);
        MovieAppInfo.getInstance().setAppForeground2(true); // as FrameworkStartedReceiver does when the app comes to the front
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), new SignedIn(), null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        LocalGateway.install().register("mtop.film.MtopTinyVideoAPI.getVideo", (data, catalogue) -> JSON.parseObject(
                "{\"video\":" + video(Integer.parseInt(data.getString("id")), "终极预告") + ",\"relatedVideos\":["
                        + video(302, "幕后花絮") + "," + video(303, "角色特辑") + "]}"));

        // ApplicationInitHelp.startPage: "videodetail" -> VideoDetailActivity with the page's bundle.
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("videoid", "301");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        RecyclerView page = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while (videoRows(page) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        RecyclerView rows = videoRows(page);
        layout(rows);

        // The video itself heads its related videos.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("终极预告", name(rows, 0));
        assertEquals("幕后花絮", name(rows, 1));
        assertEquals("角色特辑", name(rows, 2));
        // The video goes to the player by its play URL.
        BaseVideoView player = (BaseVideoView) ((ViewGroup) activity.findViewById(R.id.fl_smart_video_container)).getChildAt(0);
        assertEquals("https://example.com/301.mp4", player.getVideoSrc());
    }

    private static String video(int id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"videoType\":1,\"playUrl\":{\"hd\":\"https://example.com/" + id + ".mp4\"}}";
    }

    /** The row list inside the page's videos block, once it is shown. */
    private static RecyclerView videoRows(RecyclerView page) {
        layout(page);
        for (int i = 0; i < page.getChildCount(); i++) {
            View list = page.getChildAt(i).findViewById(R.id.video_list);
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > 0) {
                return (RecyclerView) list;
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_name)).getText().toString();
    }

    /** A signed-in user's session (getVideo needs one). */
    static class SignedIn implements ShawshankSDKLoginCallback {
        public boolean isSessionValid() {
            return true;
        }

        public void registerSession(String token) {
        }

        public void doRegisterSessionFailedUt(String token) {
        }

        public void login(boolean auto, ShawshankLoginListener listener) {
            listener.onLoginSuccess();
        }
    }

    /** MovieAppInfo is a process singleton that outlives Robolectric's per-test application: start this test with a fresh one. */
    private static void freshAppInfo() throws Exception {
        java.lang.reflect.Field instance = MovieAppInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
