package com.taobao.movie.android.app.ui.profile.voidehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.HomeData;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The video watch history (job 50, "videohistory"): the signed-in user's play records, latest first under a header
 * a day, each with how much was watched.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryActivityTest {

    @Test
    public void showsThePlayRecordsByDay() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        long hour = 3600L * 1000;
        String me = Login.getUserId();
        catalogue.playRecords.add(new HomeData.PlayRecord(me, "1", 49, catalogue.today + hour)); // 星河旅人's trailer (98 s), half
        catalogue.playRecords.add(new HomeData.PlayRecord(me, "5", 225, catalogue.today + 2 * hour)); // 午夜列车's making-of, to the end
        catalogue.playRecords.add(new HomeData.PlayRecord(me, "8", 21, catalogue.today - 2 * 24 * hour)); // 山海之间's making-of (216 s)

        Activity activity = FromStart.open(main, "tbmovie://taobao.com/videohistory");
        RecyclerView list = activity.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5));
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        // header, today's two (the later first), header, the one of two days ago
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(list.getAdapter().getItemViewType(0), list.getAdapter().getItemViewType(3));
        assertEquals("午夜列车 已观看100%", row(list, 1));
        assertEquals("星河旅人 已观看50%", row(list, 2));
        assertEquals("山海之间 已观看9%", row(list, 4));
    }

    private static String row(RecyclerView list, int position) {
        return text(list, position, R.id.tv_video_name) + " " + text(list, position, R.id.tv_percent);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
