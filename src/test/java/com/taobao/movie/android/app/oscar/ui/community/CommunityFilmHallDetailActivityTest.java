/*
 * Drives three community pages from the main screen through the FromStart helpers and checks what
 * they render. The hall and the calendar are opened by deep link. Each of those tests waits until
 * its last expected title appears, then reads the page's text once and compares positions with
 * indexOf to check order. The festivals page is started directly, and its list rows are read one
 * group at a time.
 */
package com.taobao.movie.android.app.oscar.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * From the start: the art-house hall ("artshowroom") lists the films it shows online; the film calendar
 * ("filmcalendar") the films of the hall and the festivals, by opening day; the festivals page (the community's
 * festival entry) groups the catalogue's festivals by status.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFilmHallDetailActivityTest {

    @Test
    public void theHallListsTheFilmsItShowsOnline() {
        MainActivity main = FromStart.mainScreen();
        Activity hall = FromStart.open(main, "tbmovie://taobao.com/artshowroom");
        // The list loads asynchronously, so reading the text before this wait could see an empty
        // page.
        assertTrue(FromStart.waitFor(() -> FromStart.texts(hall).contains("山海之间")));
        // One snapshot keeps every assertion on the same text, and passing it as the message
        // prints the whole page when a check fails.
        String texts = FromStart.texts(hall);
        assertTrue(texts, texts.contains("在线看"));
        // The online film comes before the hall film that closes the list.
        assertTrue(texts, texts.indexOf("午夜列车") < texts.indexOf("山海之间"));
    }

    @Test
    public void theFilmCalendarListsTheArtFilmsByOpeningDay() {
        MainActivity main = FromStart.mainScreen();
        Activity calendar = FromStart.open(main, "tbmovie://taobao.com/filmcalendar");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(calendar).contains("山海之间")));
        String texts = FromStart.texts(calendar);
        // The two checks chain into 星河旅人 < 午夜列车 < 山海之间, one order across both sources.
        assertTrue(texts, texts.indexOf("星河旅人") < texts.indexOf("午夜列车"));
        assertTrue(texts, texts.indexOf("午夜列车") < texts.indexOf("山海之间"));
        assertTrue(texts, !texts.contains("归途")); // neither in the hall nor at a festival
    }

    @Test
    public void theFestivalsAreGroupedByStatus() {
        MainActivity main = FromStart.mainScreen();
        FilmFestivalIndexActivity.Companion.start(main, "2");
        // The page started by the call above is picked up from the main screen.
        Activity festivals = FromStart.next(main);
        RecyclerView list = festivals.findViewById(com.taobao.movie.android.bricks.R.id.combolist);
        // Two children mean two status groups have been bound.
        assertTrue(FromStart.waitFor(() -> list.getChildCount() == 2));
        assertEquals("进行中", title(list.getChildAt(0)));
        assertEquals("即将开幕", title(list.getChildAt(1)));
        assertTrue(FromStart.texts(list.getChildAt(0)).contains("上海国际电影节展映"));
    }

    /**
     * Reads a group row's title view, and needs that row to contain R.id.tv_film_festival_title.
     */
    private static String title(View group) {
        return ((TextView) group.findViewById(R.id.tv_film_festival_title)).getText().toString();
    }
}
