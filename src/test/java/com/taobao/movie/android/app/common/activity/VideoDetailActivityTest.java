package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.videobase.view.BaseVideoView;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A video's detail page ("videodetail"): for a signed-in user the video from getVideo plays, and it heads
 * its related videos (the others of its film first).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void showsTheVideoAndItsRelatedVideos() {
        // the phone's part: fastjson on Android parses without ASM (on the JVM its ASM deserializer writes
        // generic fields, BaseResponseT.returnValue, wrongly)
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/videodetail?videoid=4");
        assertTrue(activity instanceof VideoDetailActivity);
        RecyclerView page = activity.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> LongVideoListActivityTest.videoRows(page) != null));
        RecyclerView rows = LongVideoListActivityTest.videoRows(page);
        LongVideoListActivityTest.layout(rows);

        // video 4 (午夜列车's trailer), then the first of its related ones: the other two of its film (the page shows three)
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("《午夜列车》终极预告", LongVideoListActivityTest.name(rows, 0));
        assertEquals("《午夜列车》幕后花絮", LongVideoListActivityTest.name(rows, 1));
        assertEquals("《午夜列车》角色特辑", LongVideoListActivityTest.name(rows, 2));
        BaseVideoView player = (BaseVideoView) ((ViewGroup) activity.findViewById(R.id.fl_smart_video_container)).getChildAt(0);
        assertEquals("https://video.example.com/4.mp4", player.getVideoSrc());
    }
}
