package com.taobao.movie.android.app.ui.profile.voidehistory;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.ShawshankLoginListener;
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

/** The video watch history ("videohistory"): the user's play records, grouped under a header per day, each with how much was watched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoHistoryActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void showsThePlayRecordsByDay() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), new SignedIn(), null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        long day = 24L * 3600 * 1000, noon = 1765800000000L;
        LocalGateway.install().register("mtop.film.MtopVideoAPI.queryUserPlayRecord", (data, catalogue) -> JSON.parseArray(
                "[{\"showId\":\"1\",\"videoId\":\"v1\",\"showName\":\"长安\",\"time\":30,\"totalTime\":60,\"lastUpdateTime\":" + noon + "},"
                        + "{\"showId\":\"2\",\"videoId\":\"v2\",\"showName\":\"海边\",\"isEnd\":1,\"lastUpdateTime\":" + (noon - 3600000) + "},"
                        + "{\"showId\":\"3\",\"videoId\":\"v3\",\"showName\":\"雪山\",\"time\":6,\"totalTime\":60,\"lastUpdateTime\":" + (noon - 2 * day) + "}]"));

        VideoHistoryActivity activity = Robolectric.buildActivity(VideoHistoryActivity.class,
                new Intent(app, VideoHistoryActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 5) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        // header, 长安, 海边 (same day), header, 雪山
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(list.getAdapter().getItemViewType(0), list.getAdapter().getItemViewType(3));
        assertEquals("长安", text(list, 1, R.id.tv_video_name));
        assertEquals("已观看50%", text(list, 1, R.id.tv_percent));
        assertEquals("已观看100%", text(list, 2, R.id.tv_percent));
        assertEquals("雪山", text(list, 4, R.id.tv_video_name));
        assertEquals("已观看10%", text(list, 4, R.id.tv_percent));
    }

    /** A signed-in user's session (the records need one). */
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

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
