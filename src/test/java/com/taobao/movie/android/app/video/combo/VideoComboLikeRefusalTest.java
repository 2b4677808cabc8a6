/*
 * Drives a like on a combo video against an in-process gateway handler that records each request
 * and always throws a refusal built from two fields, so the test picks the refusal by setting
 * those fields before each click. It signs in, registers the handler, opens combo 1, lays the list
 * out and clicks the praise button of the first video row twice. Toast counts are compared against
 * a baseline taken just before the first click.
 */
package com.taobao.movie.android.app.video.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * A like on a video of a combo that the server refuses (mtop.film.mtopmindapi.changefavorstatus, an error path the
 * catalogue can't produce): return code 280001 shows no toast (VideoComboViewHolder), any other refusal shows the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoComboLikeRefusalTest {
    /**
     * Every request body the handler received, in call order; its size shows that a click reached
     * the gateway.
     */
    private final List<JSONObject> likes = new ArrayList<>();
    /**
     * Read by the handler at the moment of each call, so setting it before performClick chooses
     * the refusal that click gets.
     */
    private int refusalCode;
    private String refusalMessage;

    @Test
    public void aLikeRefusedWith280001ShowsNoToastAnotherRefusalShowsItsMessage() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        ((LocalGateway) MtopConfig.inProcessGateway).register("mtop.film.mtopmindapi.changefavorstatus", (data, catalogue) -> {
            likes.add(data);
            // The handler has no success path: each like ends in a Refusal.
            throw new LocalGateway.Refusal(refusalCode, refusalMessage);
        });

        Activity activity = FromStart.open(main, "tbmovie://taobao.com/videocombo?videoComboId=1");
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        // Layout runs inside each poll because the RecyclerView creates no child rows until it is
        // measured and laid out.
        assertTrue(FromStart.waitFor(() -> laidOut(list).getChildCount() >= 2));
        View row = list.getChildAt(1); // the first video (the banner heads the list)
        // Taken as a baseline so toasts shown before this point do not count.
        int toastsBefore = ShadowToast.shownToastCount();

        refusalCode = 280001;
        refusalMessage = "系统维护中";
        row.findViewById(R.id.ll_praise_layout).performClick();
        // Not asserted: with 280001 the toast count should not rise, so this wait is expected to
        // time out and only gives the click time to reach the handler.
        FromStart.waitFor(() -> likes.size() == 1 && ShadowToast.shownToastCount() > toastsBefore);
        assertEquals("2", likes.get(0).getString("targetId")); // 星河旅人's making-of
        assertEquals(toastsBefore, ShadowToast.shownToastCount());

        refusalCode = 280002;
        refusalMessage = "操作太频繁";
        // Same row clicked again; likes grows to 2.
        row.findViewById(R.id.ll_praise_layout).performClick();
        assertTrue(FromStart.waitFor(() -> likes.size() == 2 && ShadowToast.shownToastCount() > toastsBefore));
        assertEquals(toastsBefore + 1, ShadowToast.shownToastCount());
        // The toast's view is walked recursively because the message may sit in a nested TextView.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("操作太频繁"));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 5000 specs give the list room to lay out several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * A TextView gives its text; a ViewGroup joins its children's texts, each followed by a
     * newline; any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
