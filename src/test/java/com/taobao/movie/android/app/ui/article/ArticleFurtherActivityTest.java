package com.taobao.movie.android.app.ui.article;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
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

import unnamed.AppInitializer;

/** The topic list ("articletopiclist" opens ArticleFurtherActivity with type TOPIC): each topic the gateway sends is a card with its title and how many people discuss it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleFurtherActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void showsTheTopics() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        LocalGateway.install().register("mtop.film.MtopArticleAPI.queryArticleByOption", (data, catalogue) -> JSON.parseArray(
                "[{\"id\":\"a1\",\"type\":\"TOPIC\",\"title\":\"年度最佳配乐\",\"userCount\":128},"
                        + "{\"id\":\"a2\",\"type\":\"TOPIC\",\"title\":\"冷门佳片\"}]"));

        Intent intent = new Intent(app, ArticleFurtherActivity.class).putExtra("type", "TOPIC");
        ArticleFurtherActivity activity = Robolectric.buildActivity(ArticleFurtherActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("年度最佳配乐", text(list, 0, com.taobao.movie.android.business.R.id.article_title));
        assertEquals("128 人参与讨论", text(list, 0, com.taobao.movie.android.business.R.id.article_topic));
        assertEquals("冷门佳片", text(list, 1, com.taobao.movie.android.business.R.id.article_title));
        assertEquals("新话题", text(list, 1, com.taobao.movie.android.business.R.id.article_topic));
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
