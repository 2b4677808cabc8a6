/*
 * Keeps one static, app-wide table of sort positions for the film detail blocks. The fields from
 * headerOrder to baseOrder are fixed, and createBlockOrder rewrites every field after baseOrder,
 * counting up from baseOrder in one of two sequences chosen by watched state. Every reader sees
 * whatever the last call wrote, and before any call the defaults hold.
 */
package com.taobao.movie.android.app.ui.filmdetail.block.common;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.shawshank.utils.ShawshankLog;

public class BlockOrder {
    /**
     * Recomputes the orders of the blocks that follow baseOrder; a watched film
     * moves the session block group ahead of the score block group.
     */
    public static void createBlockOrder(boolean isWatched) {
        // When the runtime supports a replacement for this method, the call is passed to it with
        // the boxed flag and the local body is skipped.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1550701400")) {
            ipChange.ipc$dispatch("1550701400", new Object[]{Boolean.valueOf(isWatched)});
            return;
        }
        ShawshankLog.log("FD", "createBlockOrder: isWatched=" + isWatched);
        // Every later position is derived from baseOrder, so changing baseOrder shifts both
        // sequences by the same amount.
        int i = baseOrder;
        if (!isWatched) {
            // With baseOrder 13 this branch gives score 16, news 17, award 18, poster 19, comment
            // 21, watch 22, session 24 and so on up to end 35, exactly the field defaults.
            scoreOrder = i + 3;
            newsOrder = scoreOrder + 1;
            awardOrder = newsOrder + 1;
            posterOrder = awardOrder + 1;
            // Steps of 2 here and below leave unused positions, such as 20, 23 and 33 in the
            // default table.
            commentOrder = posterOrder + 2;
            watchOrder = commentOrder + 1;
            sessionOrder = watchOrder + 2;
            likeOrder = sessionOrder + 1;
            shareOrder = likeOrder + 1;
            tagOrder = shareOrder + 1;
            sceneOrder = tagOrder + 1;
            videoOrder = sceneOrder + 1;
            wantOrder = videoOrder + 1;
            seatOrder = wantOrder + 1;
            linkOrder = seatOrder + 1;
            footerOrder = linkOrder + 2;
            endOrder = footerOrder + 1;
        } else {
            // With baseOrder 13 this gives session 14 through want 20, then score 23, news 24,
            // award 25, poster 26, comment 28 and watch 29; seat 31, link 32, footer 34 and end 35
            // come out the same as in the other branch.
            sessionOrder = i + 1;
            likeOrder = sessionOrder + 1;
            shareOrder = likeOrder + 1;
            tagOrder = shareOrder + 1;
            sceneOrder = tagOrder + 1;
            videoOrder = sceneOrder + 1;
            wantOrder = videoOrder + 1;
            scoreOrder = wantOrder + 3;
            newsOrder = scoreOrder + 1;
            awardOrder = newsOrder + 1;
            posterOrder = awardOrder + 1;
            commentOrder = posterOrder + 2;
            watchOrder = commentOrder + 1;
            seatOrder = watchOrder + 2;
            linkOrder = seatOrder + 1;
            footerOrder = linkOrder + 2;
            endOrder = footerOrder + 1;
        }
    }

    private static transient IpChange $ipChange;
    /**
     * Positions up to and including baseOrder are never recomputed, so they stay at these values
     * whatever the watched state.
     */
    public static int headerOrder = 2;
    public static int bannerOrder = 4;
    public static int introOrder = 5;
    public static int ratingOrder = 6;
    public static int castOrder = 7;
    public static int trailerOrder = 9;
    public static int reviewOrder = 11;
    public static int photoOrder = 12;
    public static int baseOrder = 13;
    public static int scoreOrder = 16;
    public static int newsOrder = 17;
    public static int awardOrder = 18;
    public static int posterOrder = 19;
    public static int commentOrder = 21;
    public static int watchOrder = 22;
    public static int sessionOrder = 24;
    public static int likeOrder = 25;
    public static int shareOrder = 26;
    public static int tagOrder = 27;
    public static int sceneOrder = 28;
    public static int videoOrder = 29;
    public static int wantOrder = 30;
    public static int seatOrder = 31;
    public static int linkOrder = 32;
    public static int footerOrder = 34;
    public static int endOrder = 35;
}
