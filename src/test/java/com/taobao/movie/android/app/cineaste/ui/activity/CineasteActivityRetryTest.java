package com.taobao.movie.android.app.cineaste.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Cast and crew, a failed answer: the cast page shows the network error with a retry button, and the retry asks
 * again and lists the cast. (Its own class: compose keeps the first test's frame clock in the JVM, and each test class
 * runs in a fresh one.)
 */
@RunWith(RobolectricTestRunner.class)
public class CineasteActivityRetryTest {
    @Test
    public void aFailedAnswerOffersARetryThatLoadsTheCast() {
        Activity main = FromStart.mainScreen();
        // the gateway is down for the cast for a while (a failure its catalogue never gives)
        LocalGateway gateway = (LocalGateway) MtopConfig.inProcessGateway;
        LocalGateway failing = new LocalGateway(gateway.catalogue);
        failing.register("mtop.film.MtopArtisteAPI.getArtistesByShowId", (data, catalogue) -> {
            throw new LocalGateway.Refusal(-1, "系统繁忙");
        });
        MtopConfig.inProcessGateway = failing;
        Activity page = FromStart.open(main, "tbmovie://taobao.com/cineastelist?showid=1001&showname=星河旅人");
        CastPage.waitFor(page, "网络出问题啦");
        assertTrue(CastPage.texts(page).toString(), CastPage.texts(page).contains("网络出问题啦"));

        MtopConfig.inProcessGateway = gateway; // back up
        CastPage.find(CastPage.rootNode(page), "刷新下").getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                .getAction().invoke();
        CastPage.waitFor(page, "陈默");
        assertTrue(CastPage.texts(page).toString(), CastPage.texts(page).contains("林远") && !CastPage.texts(page).contains("网络出问题啦"));
    }
}
