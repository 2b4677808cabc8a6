package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: writing a film comment ("addcomment", showid/showname) as a signed-in user: the page first
 * asks to agree to the community rules, asks about the cinema of the user's ticket of the film, counts the text, and
 * publishing needs text or a rating; the published comment then shows on its share page, with the comments of users
 * who rated alike, and leads the film's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmShowSingleCommentActivityTest {

    @Test
    public void aPublishedCommentLeadsTheFilmsComments() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // a paid ticket of the film at 江边影城, whose show has begun
        Catalogue.Schedule seen = new Catalogue.Schedule("9001", "2003", "1001", "1号厅", catalogue.today - 5 * 3600_000L, 3900);
        catalogue.schedules.add(seen);
        Catalogue.Order ticket = new Catalogue.Order("900000099", Login.getUserId(), seen.id, java.util.List.of("5排5座"), 3900, seen.showTime - 86400_000L);
        ticket.state = Catalogue.Order.PAID;
        catalogue.orders.add(ticket);
        Activity film = FromStart.open(main, "tbmovie://taobao.com/showdetail?showid=1001");
        Activity page = FromStart.open(film, "tbmovie://taobao.com/addcomment?showid=1001&showname=星河旅人");
        assertEquals("星河旅人", ((TextView) page.findViewById(R.id.tv_movie_name)).getText().toString());

        // a first comment asks to agree to the community rules; confirming without the tick keeps asking
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.btn_confirm).performClick();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.tv_agree_protocol).performClick();
        rules.findViewById(R.id.btn_confirm).performClick();
        assertFalse(rules.isShowing());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("这次观影的影院体验怎么样？")));
        assertTrue(FromStart.texts(page).contains("江边影城"));

        EditText content = page.findViewById(R.id.et_content);
        TextView publish = page.findViewById(R.id.btn_publish);
        content.setText("");
        FromStart.idleFor(300);
        assertFalse(publish.isEnabled()); // no text and no rating: nothing to publish
        content.setText("星空和配乐都让人难忘");
        FromStart.idleFor(300);
        assertEquals("10/500 再写一些吧", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        FromStart.texts(page); // laid out, a finger taps the last star: five stars, a score of 10
        View stars = page.findViewById(R.id.rating_bar);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
        publish.performClick();
        assertTrue(FromStart.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null));
        Catalogue.Comment mine = catalogue.comments.get(catalogue.comments.size() - 1);
        assertEquals(Login.getUserId(), mine.userId);
        assertEquals(10, mine.score);

        // the share page shows the comment on its templates, and below them the comments of users who rated alike
        Intent shareIntent = shadowOf(page).peekNextStartedActivityForResult().intent;
        Activity share = FromStart.next(page);
        assertEquals(FilmCommentTemplateActivity.class, share.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(share).contains("节奏有点慢，但结尾很动人")));
        String shown = FromStart.texts(share);
        assertTrue(shown, shown.contains(" | 影迷小王 | 10.0 | ") && shown.contains("星空和配乐都让人难忘"));
        assertTrue(shown, shown.indexOf("配乐太好了") < shown.indexOf("节奏有点慢，但结尾很动人"));
        assertTrue(shown, shown.endsWith(" | 查看全部3条影评"));

        // back closes it, and the comment page with it: the film is in front again
        share.onBackPressed();
        shadowOf(page).receiveResult(shareIntent, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        assertTrue(page.isFinishing());
        assertFalse(film.isFinishing());

        Activity list = FromStart.open(main, "tbmovie://taobao.com/commentlist?showid=1001");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(list).contains("星空和配乐都让人难忘")));
        String texts = FromStart.texts(list);
        assertTrue(texts, texts.contains("共3条影评"));
        assertTrue(texts, texts.indexOf("星空和配乐都让人难忘") < texts.indexOf("配乐太好了"));
    }
}
