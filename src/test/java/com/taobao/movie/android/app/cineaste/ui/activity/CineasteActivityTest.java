package com.taobao.movie.android.app.cineaste.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.app.home.ApplicationInitHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import localgateway.LocalGateway;

/**
 * Job 10 (cast and crew): pg cineastelist with a film's showid opens the cast list, which asks
 * getArtistesByShowId for that film and shows each role group (in the answer's order) with its people.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CineasteActivityTest {
    private final CastPage cast = new CastPage();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theFilmsCastIsListedByRole() {
        Application app = cast.setUpRequests();
        cast.answerTheCast(LocalGateway.install());

        // the film page's cast link: pg cineastelist through the page table
        Bundle bundle = new Bundle();
        bundle.putString("action", "cineastelist");
        bundle.putString("showid", "9001");
        bundle.putString("showname", "长安");
        assertTrue(ApplicationInitHelp.getInstance().startPage(app, bundle));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // the manifest takes the route's intent to the cast page
        assertEquals(CineasteActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        CineasteActivity page = Robolectric.buildActivity(CineasteActivity.class, intent).setup().get();

        CastPage.waitFor(page, "李四");
        assertEquals("[9001]", cast.asked.toString());
        List<String> shown = CastPage.texts(page);
        assertTrue(shown.toString(), shown.contains("长安演职人员"));
        // groups in the answer's order (directors first), each under its count, with its people's names and roles
        assertEquals(shown.toString(), Arrays.asList("导演（1）", "王五", "演员（2）", "张三", "李四"),
                shown.stream().filter(Arrays.asList("导演（1）", "王五", "演员（2）", "张三", "李四")::contains).collect(Collectors.toList()));
        assertTrue(shown.toString(), shown.contains("Wang Wu") && shown.contains("饰 李白"));
    }
}
