package com.taobao.movie.android.app.oscar.ui.smartvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The immersive short-video lists: a video's related videos, a topic's videos, the city's hot previews;
 * each row shows its title, and the first row's video starts playing.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmerseVideoListActivityTest {

    @Test
    public void listsTheVideoThenTheOthersOfItsFilm() {
        RecyclerView list = open("tbmovie://taobao.com/smartrelatedvideo?videoid=1", 3);
        assertEquals(Arrays.asList("《星河旅人》终极预告", "《星河旅人》幕后花絮", "《星河旅人》角色特辑"), titles(list).subList(0, 3));

        // turned, the page keeps the one list that it restored and stacks no second one over it
        Activity turned = FromStart.turn();
        assertTrue(FromStart.waitFor(() -> titles(turned.findViewById(R.id.combolist)).size() >= 3));
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.content)).getChildCount());
    }

    /** With a topicid the page is the topic's list (getTopicTinyVideos): the topic's name heads its videos. */
    @Test
    public void aTopicListsItsVideosUnderItsName() {
        RecyclerView list = open("tbmovie://taobao.com/smartvideotopic?topicid=2", 2);
        assertEquals("幕后故事", ((TextView) list.getChildAt(0).findViewById(R.id.tv_immerse_video_theme_name)).getText().toString());
        // the topic's making-ofs, one a film
        assertEquals(Arrays.asList("《星河旅人》幕后花絮", "《午夜列车》幕后花絮"), titles(list).subList(0, 2));
    }

    @Test
    public void theHotPreviewsAreTheTrailersOfTheCitysFilmsThenOfThoseComing() {
        RecyclerView list = open("tbmovie://taobao.com/smartvideopreview", 2);
        assertEquals(Arrays.asList("《星河旅人》终极预告", "《午夜列车》终极预告"), titles(list).subList(0, 2));
    }

    private static RecyclerView open(String url, int rows) {
        MainActivity main = FromStart.mainScreen();
        Activity page = FromStart.open(main, url);
        assertTrue(page instanceof ImmerseVideoListActivity);
        RecyclerView list = page.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> titles(list).size() >= rows));
        FromStart.idleFor(500); // the first row's video is handed to the player
        return list;
    }

    /** The titles of the info rows shown, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_video_title);
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
