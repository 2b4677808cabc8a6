package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The portrait short videos ("portraitvideo", "videoid"): getQuickLookVideos gives the video and the ones
 * after it, paged vertically, the asked-for video first with its name over the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitVideoActivityTest {

    @Test
    public void theVideoAndTheOnesAfterItArePaged() {
        MainActivity main = FromStart.mainScreen();
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/portraitvideo?videoid=13");
        assertTrue(activity instanceof PortraitVideoActivity);
        ViewPager2 pager = activity.findViewById(R.id.vertical_view_pager);
        assertTrue(FromStart.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() >= 3 && name(activity) != null));

        // video 13 and the two after it, the catalogue's last
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("《归途》终极预告", name(activity));
    }

    private static String name(Activity activity) {
        View name = activity.findViewById(R.id.video_name);
        return name instanceof TextView && ((TextView) name).getText().length() > 0 ? ((TextView) name).getText().toString() : null;
    }
}
