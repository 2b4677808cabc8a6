package com.alipay.mobile.beehive.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.beehive.photo.data.VideoEditInfo;
import com.alipay.mobile.beephoto.R;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The photo library's video edit screen, opened as its preview screen does: a VideoEditInfo under
 * "KEY_EXTRA_VIDEO_INFO". It shows its title with the filter panel, plays the file through the wallet
 * player (an engine that never plays here), and a cut that fails leaves the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewEditActivityWithFilterTest {

    /** From the main screen, the edit screen as the preview screen starts it (nothing in the tree routes to it yet). */
    private static ActivityController<VideoPreviewEditActivityWithFilter> edit(VideoEditInfo info) {
        MainActivity main = FromStart.mainScreen();
        Intent intent = new Intent(main, VideoPreviewEditActivityWithFilter.class);
        if (info != null) {
            intent.putExtra("KEY_EXTRA_VIDEO_INFO", info);
        }
        main.startActivity(intent);
        FromStart.idleFor(300);
        return Robolectric.buildActivity(VideoPreviewEditActivityWithFilter.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void theEditScreenShowsTheFilterPanelAndStaysWhenTheCutFails() {
        VideoEditInfo info = new VideoEditInfo();
        info.path = "/sdcard/DCIM/clip.mp4";
        info.videoDuration = 15000;
        info.videoWidth = 720;
        info.videoHeight = 1280;
        ActivityController<VideoPreviewEditActivityWithFilter> controller = edit(info);
        VideoPreviewEditActivityWithFilter activity = controller.get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VideoPreviewEditActivityWithFilter")) {
            assertTrue("the player was set up without error: " + item.msg, item.type < Log.ERROR);
        }
        assertEquals("视频预览", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_filter_select_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.video_cut_view).getVisibility());

        activity.findViewById(R.id.ll_cut_title).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_cut_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cv_filter_select_view).getVisibility());

        activity.findViewById(R.id.bt_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAVideoTheScreenClosesAtOnce() {
        VideoPreviewEditActivityWithFilter activity = edit(null).get();
        assertTrue(activity.isFinishing());
    }
}
