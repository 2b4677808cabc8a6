package com.taobao.movie.android.app.cineaste.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Cast and crew (page "cineastelist" with a film): the film's directors and actors by role group, with their parts;
 * an artiste's page (page "cineastedetail"): the artiste, and their films with their parts.
 */
@RunWith(RobolectricTestRunner.class)
public class CineasteActivityTest {
    @Test
    public void theFilmsCastIsListedByRole() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/cineastelist?showid=1001&showname=星河旅人");
        assertEquals(CineasteActivity.class, page.getClass());
        CastPage.waitFor(page, "陈默");
        List<String> shown = CastPage.texts(page);
        assertTrue(shown.toString(), shown.contains("星河旅人演职人员"));
        // the catalogue's cast of 星河旅人: its director first, then its two actors, each group under its count
        List<String> cast = Arrays.asList("导演（1）", "林远", "演员（2）", "苏晴", "陈默");
        assertEquals(shown.toString(), cast, shown.stream().filter(cast::contains).collect(Collectors.toList()));
        assertTrue(shown.toString(), shown.contains("Lin Yuan") && shown.contains("饰 舰长"));
    }

    @Test
    public void anArtistesPageShowsTheArtisteAndTheirFilms() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/cineastedetail?artisteid=4003");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("归途")));
        String shown = FromStart.texts(page);
        assertTrue(shown, shown.contains(" | 陈默 | Chen Mo | 演员 | 成都 | "));
        // the catalogue's films of 陈默, each with the part and its open day (left out here); those on sale with 购票
        assertTrue(shown, shown.replaceAll(" \\d{4}-\\d\\d-\\d\\d \\|", "").contains(" | 作品 | 星河旅人 | 演员 饰 领航员 | 评分 | 8.6 | 购票 | 午夜列车 | 演员 饰 乘务员 | 评分 | 7.9 | 购票 | 归途 | 演员 饰 父亲 | "));
    }
}
