package com.taobao.movie.android.app.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start: the topic list ("articletopiclist") shows the catalogue's topic cards, each with how many
 * take part (none yet: 新话题); a film's articles ("articlefurther", type articlelist) are its articles alone; the
 * magic comments ("magiccomments") list the magic comments alone, once also when the page is turned.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleFurtherActivityTest {

    @Test
    public void theTopicListShowsTheTopicCards() {
        MainActivity main = FromStart.mainScreen();
        Activity topics = FromStart.open(main, "tbmovie://taobao.com/articletopiclist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(topics).contains("年度最佳配乐")));
        assertTrue(FromStart.texts(topics).contains("新话题"));
        assertFalse(FromStart.texts(topics).contains("星河旅人幕后"));
    }

    @Test
    public void aFilmsArticlesListItsArticlesAlone() {
        MainActivity main = FromStart.mainScreen();
        Activity articles = FromStart.open(main, "tbmovie://taobao.com/articlefurther?type=articlelist&showid=1001");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(articles).contains("星河旅人幕后：一场关于星辰的对话")));
        assertFalse(FromStart.texts(articles).contains("山海之间的画面是怎样炼成的"));
    }

    @Test
    public void theMagicCommentsListTheMagicComments() {
        MainActivity main = FromStart.mainScreen();
        Activity comments = FromStart.open(main, "tbmovie://taobao.com/magiccomments");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(comments).contains("配乐太好了")));
        assertTrue(FromStart.texts(comments).contains("小林"));
        assertFalse(FromStart.texts(comments).contains("年度最佳配乐"));

        // turned, the page keeps the one list that it restored and stacks no second one over it
        Activity turned = FromStart.turn();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(turned).contains("配乐太好了")));
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.content)).getChildCount());
    }
}
