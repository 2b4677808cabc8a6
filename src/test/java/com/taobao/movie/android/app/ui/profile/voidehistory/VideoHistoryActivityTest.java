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

import java.util.Arrays;
import java.util.HashSet;

import localgateway.Catalogue;
import localgateway.HomeData;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The video watch history ("videohistory"): the signed-in user's play records, latest first under a header
 * a day, each with how much was watched; a video the user opens is reported by its player and joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryActivityTest {

    @Test
    public void showsThePlayRecordsByDayWithTheOneJustOpened() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        long now = System.currentTimeMillis();
        String me = Login.getUserId();
        catalogue.playRecords.add(new HomeData.PlayRecord(me, "1", 49, now - 60000)); // 星河旅人's trailer (98 s), half
        catalogue.playRecords.add(new HomeData.PlayRecord(me, "5", 225, now - 120000)); // 午夜列车's making-of, to the end
        catalogue.playRecords.add(new HomeData.PlayRecord(me, "8", 21, now - 2 * 24 * 3600000L)); // 山海之间's making-of (216 s)
        // the quick look player reports the video it opens with (山海之间's trailer), not yet played
        FromStart.open(main, "tbmovie://taobao.com/portraitvideo?videoid=7").finish();
        assertTrue(FromStart.waitFor(() -> catalogue.playRecords.size() == 4));

        Activity activity = FromStart.open(main, "tbmovie://taobao.com/videohistory");
        RecyclerView list = activity.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6));
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        // header, today's three (the one just opened among them), header, the one of two days ago
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(list.getAdapter().getItemViewType(0), list.getAdapter().getItemViewType(4));
        assertEquals(new HashSet<>(Arrays.asList("星河旅人 已观看50%", "午夜列车 已观看100%", "山海之间 已观看0%")),
                new HashSet<>(Arrays.asList(row(list, 1), row(list, 2), row(list, 3))));
        assertEquals("山海之间 已观看9%", row(list, 5));
    }

    private static String row(RecyclerView list, int position) {
        return text(list, position, R.id.tv_video_name) + " " + text(list, position, R.id.tv_percent);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
