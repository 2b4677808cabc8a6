package com.taobao.movie.android.app.community.youmaylike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Guess what you like (page "youmaylike"): the films showing in the city, best score first, as cards. */
@RunWith(RobolectricTestRunner.class)
public class YouMayLikeActivityTest {
    @Test
    public void theFilmsShowingAreGuessedBestScoreFirst() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/youmaylike");
        assertEquals(YouMayLikeActivity.class, page.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("猜你喜欢")));
        String texts = FromStart.texts(page);
        // 山海之间 (9.1) before 星河旅人 (8.6): the cards the screen shows
        assertTrue(texts, texts.contains(" | 山海之间 | 9.1 | ") && texts.indexOf("山海之间") < texts.indexOf("星河旅人 | 8.6"));
    }
}
