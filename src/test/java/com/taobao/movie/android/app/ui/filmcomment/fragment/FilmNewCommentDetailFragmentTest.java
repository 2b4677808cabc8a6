/*
 * Uses the in-process gateway's catalogue both as the data the pages read and as a handle the
 * tests reach into. The first case opens the first stored comment, likes it and sends a reply,
 * then opens the page again and expects both. The second case adds a new comment for film 1005 to
 * the catalogue before opening its page, then taps 想看. Both cases run from the main screen with a
 * signed-in user.
 */
package com.taobao.movie.android.app.ui.filmcomment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: a comment's page ("showcommentdetail", commentid) shows the comment and its replies; a
 * signed-in user likes it and replies, and the next read shows both; the want button of the comment's coming film
 * marks the film.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmNewCommentDetailFragmentTest {

    @Test
    public void aReplyAndALikeShowOnTheNextRead() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // The comment id is taken from the catalogue itself, so the url always points at a comment
        // that exists.
        String url = "tbmovie://taobao.com/showcommentdetail?showid=1001&commentid=" + catalogue.comments.get(0).id;
        Activity detail = FromStart.open(main, url);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(detail).contains("同感，片尾曲循环中")));

        detail.findViewById(R.id.view_favor_circle).performClick();
        // Gives the like request time to finish before the reply is sent.
        FromStart.idleFor(1000);
        ((EditText) detail.findViewById(R.id.comment_reply_edit)).setText("我也想二刷");
        detail.findViewById(R.id.comment_reply_send_btn).performClick();
        FromStart.idleFor(1000);

        // The page is opened anew so the reply and the count come from a fresh read, not from the
        // first page's local state.
        Activity again = FromStart.open(main, url);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(again).contains("我也想二刷")));
        // The count is read from the reopened page, so it shows what the gateway kept, not only
        // the local toggle.
        assertEquals("3", ((TextView) again.findViewById(R.id.tv_favor_count)).getText().toString());
    }

    @Test
    public void theWantButtonOfAComingFilmMarksIt() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        if (!Login.checkSessionValid()) { // the session of the class's other case may still hold
            FromStart.signIn(main, "影迷小王");
        }
        // The id comes from the community's newId, so it cannot clash with stored comments; the
        // film id matches the showid in the url.
        Catalogue.Comment comment = new Catalogue.Comment(catalogue.community.newId(), "1005", "7001", "等了好久", 0, catalogue.today);
        catalogue.comments.add(comment);
        Activity detail = FromStart.open(main, "tbmovie://taobao.com/showcommentdetail?showid=1005&commentid=" + comment.id);
        // contains("想看") would also match "已想看", so this wait only shows the button is there, and
        // the next wait checks the change.
        assertTrue(FromStart.waitFor(() -> FromStart.texts(detail).contains("想看")));

        FromStart.tap(detail, "想看");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(detail).contains("已想看")));
    }
}
