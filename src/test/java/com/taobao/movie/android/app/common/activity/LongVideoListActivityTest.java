/*
 * Drives the film video page end to end under Robolectric. It signs in, seeds one comment into the
 * in-process gateway's community thread and opens the page by its tbmovie link. It then waits for
 * the page's combined list to hold a non-empty video row list and checks the three names, the
 * player's source and the seeded comment. VideoDetailActivityTest reuses the package-visible
 * helpers videoRows, layout and name, so their behaviour must suit both tests.
 */
package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.videobase.view.BaseVideoView;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * A film's trailers ("filmvideo"): for a signed-in user the page lists the film's videos from getShowVideos,
 * and the player gets the one asked for; under it, the video's comments (commentType 8, the video as target).
 */
@RunWith(RobolectricTestRunner.class)
public class LongVideoListActivityTest {

    @Test
    public void listsTheFilmsVideosAndPlaysTheOneAskedForOverItsComments() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Community community = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community;
        // The comment is added before the page opens, so it is already in the gateway's thread
        // when the page first asks. thread(8, "2") keys it by comment type 8 and video id 2, the
        // same id as videoid=2 in the link.
        community.thread(8, "2").add(new Catalogue.Comment(community.newId(), null, "7001", "幕后比正片还好看", 0, System.currentTimeMillis()));
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/filmvideo?showid=1001&videoid=2");
        assertTrue(activity instanceof LongVideoListActivity);
        RecyclerView page = activity.findViewById(R.id.combolist);
        // The rows arrive asynchronously, so waitFor polls until videoRows finds them; the list is
        // then looked up again outside the lambda.
        assertTrue(FromStart.waitFor(() -> videoRows(page) != null));
        RecyclerView rows = videoRows(page);
        // The rows are measured and laid out first, because findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        layout(rows);

        // the catalogue's three videos of 星河旅人
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("《星河旅人》终极预告", name(rows, 0));
        assertEquals("《星河旅人》幕后花絮", name(rows, 1));
        assertEquals("《星河旅人》角色特辑", name(rows, 2));
        // The player is taken as the first child of the container, and the cast fails if another
        // view sits there first.
        BaseVideoView player = (BaseVideoView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        assertEquals("https://video.example.com/2.mp4", player.getVideoSrc());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(activity).contains("幕后比正片还好看")));
        assertTrue(FromStart.texts(activity).contains("小林"));
    }

    /** The short videos' row list inside the page's videos block, once it is shown. */
    static RecyclerView videoRows(RecyclerView page) {
        // The page list is laid out on every call so that its children, and the nested list inside
        // them, exist; a RecyclerView that was never laid out has no children.
        layout(page);
        for (int i = 0; i < page.getChildCount(); i++) {
            View list = page.getChildAt(i).findViewById(R.id.video_list);
            // Only a RecyclerView whose adapter holds at least one item counts, so a block that is
            // still empty yields null and waitFor keeps polling.
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > 0) {
                return (RecyclerView) list;
            }
        }
        return null;
    }

    static void layout(View view) {
        // A fixed 1080 by 4000 pixel size, EXACTLY in both directions, so the list binds rows
        // whatever size the test display has.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static String name(RecyclerView rows, int position) {
        // The row at position must already be laid out; otherwise the holder is null and this
        // throws NullPointerException, so callers lay the list out first.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_name)).getText().toString();
    }
}
