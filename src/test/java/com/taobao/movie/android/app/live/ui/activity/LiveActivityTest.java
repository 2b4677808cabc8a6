package com.taobao.movie.android.app.live.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A live show ("liveshow", id): for a signed-in user the show is fetched (getlivebyid), then the page hands
 * over to the anchor's live page and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void handsOverToTheAnchorsLivePage() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity live = FromStart.open(main, "tbmovie://taobao.com/liveshow?id=1");
        assertTrue(live instanceof LiveActivity);
        assertTrue(FromStart.waitFor(live::isFinishing));

        // live 1's anchor (星河旅人剧组, user 5001): its live page
        Intent next = shadowOf(live).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        String url = next.getStringExtra("url");
        assertTrue(url, url.contains("/act/talent/live.html?") && url.endsWith("&userId=5001"));
    }
}
