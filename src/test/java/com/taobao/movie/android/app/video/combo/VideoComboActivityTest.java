package com.taobao.movie.android.app.video.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A video combo (pg videocombo, "videoComboId"): the page asks mtop.film.cc.aristotle.get (pattern
 * kuaikan_combo_home) for the combo and lists its banner head, then its videos.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoComboActivityTest {

    @Test
    public void theComboListsItsBannerThenItsVideos() {
        MainActivity main = FromStart.mainScreen();
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/videocombo?videoComboId=1");
        assertTrue(activity instanceof VideoComboActivity);
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        assertTrue(FromStart.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return list.getChildCount() >= 3;
        }));

        // combo 1, 热映快看: the making-ofs and features of the films open
        assertEquals("热映快看", text(list.getChildAt(0), R.id.tv_title)); // the banner head
        assertEquals("《星河旅人》幕后花絮", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("《星河旅人》角色特辑", text(list.getChildAt(2), R.id.tv_title));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
