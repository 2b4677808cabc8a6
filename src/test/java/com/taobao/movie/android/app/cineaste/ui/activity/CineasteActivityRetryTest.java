package com.taobao.movie.android.app.cineaste.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsActions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localgateway.LocalGateway;

/**
 * Job 10 (cast and crew), a failed answer: the cast page shows the network error with a retry
 * button, and the retry asks again and lists the cast. (Its own class: compose keeps the first
 * test's frame clock in the JVM, and each test class runs in a fresh one.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CineasteActivityRetryTest {
    private final CastPage cast = new CastPage();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void aFailedAnswerOffersARetryThatLoadsTheCast() {
        Application app = cast.setUpRequests();
        LocalGateway gateway = LocalGateway.install(); // the cast api not there yet: the gateway refuses the call
        Intent intent = new Intent(app, CineasteActivity.class).putExtra("action", "artiste_list")
                .putExtra("showid", "9001").putExtra("showname", "长安"); // as the film page opens it
        CineasteActivity page = Robolectric.buildActivity(CineasteActivity.class, intent).setup().get();
        CastPage.waitFor(page, "网络出问题啦");
        assertTrue(CastPage.texts(page).toString(), CastPage.texts(page).contains("网络出问题啦"));

        cast.answerTheCast(gateway);
        CastPage.find(CastPage.rootNode(page), "刷新下").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        CastPage.waitFor(page, "李四");
        assertEquals("[9001]", cast.asked.toString());
        assertTrue(CastPage.texts(page).toString(), CastPage.texts(page).contains("张三") && !CastPage.texts(page).contains("网络出问题啦"));
    }
}
