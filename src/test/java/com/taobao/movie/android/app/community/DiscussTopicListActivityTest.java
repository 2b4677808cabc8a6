package com.taobao.movie.android.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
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

/** Picking a discussion topic ("topicselection"): the gateway's topic list (a list in returnValue) fills the rows; a tap picks one and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscussTopicListActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void listsTheTopicsAndPicksOne() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        LocalGateway.install().register("mtop.film.MtopCommunityAPI.queryDiscussionSubjectList", (data, catalogue) -> JSON.parseArray(
                "[{\"id\":\"11\",\"title\":\"最爱的结局\",\"personCount\":\"12\",\"discussionCount\":\"3\"},"
                        + "{\"id\":\"12\",\"title\":\"配乐\",\"personCount\":\"5\",\"discussionCount\":\"1\"}]"));

        DiscussTopicListActivity activity = Robolectric.buildActivity(DiscussTopicListActivity.class,
                new Intent(app, DiscussTopicListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("最爱的结局", ((TextView) first.itemView.findViewById(R.id.topic_item_title)).getText().toString());
        assertEquals("12人，3个讨论", ((TextView) first.itemView.findViewById(R.id.topic_people_count)).getText().toString());

        first.itemView.findViewById(R.id.subject_list_content_item).performClick();
        assertTrue(activity.isFinishing());
    }
}
