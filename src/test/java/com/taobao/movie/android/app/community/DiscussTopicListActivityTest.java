package com.taobao.movie.android.app.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start: picking a discussion topic ("topicselection") lists the catalogue's topics with how many
 * people and discussions each has; a tap picks one and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussTopicListActivityTest {

    @Test
    public void listsTheTopicsAndPicksOne() {
        MainActivity main = FromStart.mainScreen();
        Activity topics = FromStart.open(main, "tbmovie://taobao.com/topicselection");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(topics).contains("悬疑片的反转有多重要")));
        String texts = FromStart.texts(topics);
        assertTrue(texts, texts.contains("今年最期待的科幻片 | 1人，1个讨论"));

        FromStart.tap(topics, "今年最期待的科幻片");
        assertTrue(topics.isFinishing());
    }
}
