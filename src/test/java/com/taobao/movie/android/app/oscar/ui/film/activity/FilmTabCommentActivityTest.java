/*
 * Opens a film's comment list by deep link and checks the count line and the order of the
 * catalogue's two comments for film 1001.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start: a film's comments ("commentlist", showid), the newest first under their count.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmTabCommentActivityTest {

    @Test
    public void theFilmsCommentsAreListedNewestFirst() {
        MainActivity main = FromStart.mainScreen();
        Activity list = FromStart.open(main, "tbmovie://taobao.com/commentlist?showid=1001");
        // Waits for the older comment, which is listed last, so the whole list has loaded before
        // it is read.
        assertTrue(FromStart.waitFor(() -> FromStart.texts(list).contains("配乐太好了")));
        String texts = FromStart.texts(list);
        assertTrue(texts, texts.contains("共2条影评"));
        // The newer comment must come before the older one.
        assertTrue(texts, texts.indexOf("节奏有点慢，但结尾很动人") < texts.indexOf("配乐太好了"));
    }
}
