package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.VideoView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.VideoMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The trailer player (action "videoPlay" with a video and its url): on Wi-Fi the url goes to the video view at once. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Test
    public void playsTheUrlOnWifi() {
        MainActivity main = FromStart.mainScreen();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // as a web page's video or an article's video opens the player: the video with its url, by the action name
        VideoMo video = new VideoMo();
        video.androidPhoneUrl = "https://example.com/t.mp4";
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", video);
        assertTrue(MovieNavigator.gotoAction(main, "videoPlay", bundle));
        Activity page = FromStart.next(main);
        assertTrue(page instanceof VideoPlayerActivity);
        assertEquals("https://example.com/t.mp4",
                shadowOf((VideoView) page.findViewById(com.taobao.movie.android.component.R.id.videoview)).getVideoPath());
    }
}
