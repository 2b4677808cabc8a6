package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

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
import unnamed.ServiceLocator;
import unnamed.ShawshankOscarExtService;

/** A film's comments ("commentlist", showid): the tag row with the count, then one card per comment with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmTabCommentActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void listsTheFilmsComments() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppInitializer.init(app);
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        // As the app's start sets them (MovieBaseApplication, ApplicationInitHelp).
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(new com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl());
        ServiceLocator.registerService(OscarExtService.class.getName(), ShawshankOscarExtService.class.getName(), true);
        LocalGateway.install().register("mtop.film.MtopCommentAPI.queryTabShowComments", (data, catalogue) -> JSON.parseObject(
                "{\"count\":2,\"tabs\":[{\"code\":\"ALL\",\"title\":\"全部\",\"type\":0},{\"code\":\"HOT\",\"title\":\"热门\",\"type\":0}],\"comments\":["
                        + "{\"id\":\"c1\",\"showId\":\"s1\",\"nickName\":\"小林\",\"content\":\"配乐太好了\",\"favorCount\":12,\"replyCount\":3},"
                        + "{\"id\":\"c2\",\"showId\":\"s1\",\"nickName\":\"阿青\",\"content\":\"节奏有点慢\"}]}"));

        Intent intent = new Intent(app, FilmTabCommentActivity.class).putExtra("showid", "s1").putExtra("showname", "长安");
        FilmTabCommentActivity activity = Robolectric.buildActivity(FilmTabCommentActivity.class, intent).setup().get();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 30000;
        while ((list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            list = activity.findViewById(R.id.combolist);
        }
        list.measure(1080, 6000);
        list.layout(0, 0, 1080, 6000);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("共2条影评", text(list, 0, R.id.comments_counts_text));
        assertEquals("配乐太好了", text(list, 1, com.taobao.movie.android.bricks.R.id.common_comment_content));
        assertEquals("节奏有点慢", text(list, 2, com.taobao.movie.android.bricks.R.id.common_comment_content));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
