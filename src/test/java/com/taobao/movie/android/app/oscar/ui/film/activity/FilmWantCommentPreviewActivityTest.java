/*
 * Builds the want-comment preview straight from an intent, with a signed-in session and a stub
 * addComment handler on the local gateway. It then publishes and checks both the request the
 * handler saw and the share-channel grid that appears. The handler copies the request data into
 * asked and answers with a saved comment that echoes showId and content. tearDown undoes the
 * set-up: it destroys the activity, uninstalls the gateway, clears the session and puts back the
 * session held before the test. Small helpers poll the main looper and walk the view tree for
 * texts.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import localgateway.LocalGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The want-to-see comment preview, opened as the comment editor opens it for a "want" comment (type 0, the want index
 * handed along): the card shows the film, the comment and the want count with no share channels yet; publishing adds
 * the comment at the gateway and turns the page into its share page, which lists the channels.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmWantCommentPreviewActivityTest {
    /**
     * Captured when JUnit creates the instance for this test, before the test replaces
     * Login.session, so tearDown can restore it.
     */
    private final SessionManager sessionBefore = Login.session;
    /**
     * Filled by the gateway handler, so the assertions can check the exact fields the page sent.
     */
    private final JSONObject asked = new JSONObject();
    private ActivityController<FilmWantCommentPreviewActivity> controller;

    @After
    public void tearDown() {
        // Lifecycle calls run in Android's own order, so the activity is fully torn down before
        // the gateway goes away.
        controller.pause().stop().destroy();
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    @Test
    public void publishingThePreviewedWantCommentOpensItsSharePage() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager session = SessionManager.getInstance(app);
        // In seconds, and the last two login arguments are now plus one hour and now.
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        ShawshankFacade.getInstance().init();
        // The handler receives the request data and the catalogue. For this comment it returns id
        // "c9", showId "123", content "一定要去看" and wantStatus 1.
        LocalGateway.install().register("mtop.film.MtopCommentAPI.addComment", (data, catalogue) -> {
            asked.putAll(data);
            JSONObject saved = new JSONObject();
            saved.put("id", "c9");
            saved.put("showId", data.getString("showId"));
            saved.put("content", data.getString("content"));
            saved.put("wantStatus", 1);
            return saved;
        });
        ShowComment comment = new ShowComment();
        comment.showId = "123";
        comment.showName = "长安三万里";
        comment.nickName = "影迷";
        comment.content = "一定要去看";
        comment.wantStatus = 1;
        WantShowIndexMo index = new WantShowIndexMo();
        index.showId = "123";
        index.showName = "长安三万里";
        index.index = 12;
        Intent intent = new Intent(app, FilmWantCommentPreviewActivity.class).putExtra("CommentMo", comment)
                .putExtra("WantShowIndex", index).putExtra("isSyncToWeixin", false).putExtra("type", 0);
        // setup() carries the activity through create, start and resume, so its views are bound
        // before they are read.
        controller = Robolectric.buildActivity(FilmWantCommentPreviewActivity.class, intent).setup();
        FilmWantCommentPreviewActivity page = controller.get();

        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("长安三万里") && shown.contains("一定要去看")
                && shown.contains("我想看的第12部电影") && shown.contains("发布想看影评"));
        View channelsTitle = page.findViewById(R.id.share_menu_title);
        // Before publishing, the share channels' title is hidden.
        assertEquals(View.GONE, channelsTitle.getVisibility());

        View publish = find(page.getWindow().getDecorView(), "发布想看影评");
        // Climbs from the matched text to the nearest ancestor that has a click listener.
        while (!publish.hasOnClickListeners()) { // the title bar's listener is on the button's item
            publish = (View) publish.getParent();
        }
        publish.performClick();
        // Returns once the channel title shows, which happens only after the gateway has answered.
        waitFor(() -> channelsTitle.getVisibility() == View.VISIBLE);

        assertEquals("123", asked.getString("showId"));
        assertEquals("一定要去看", asked.getString("content"));
        // getString stringifies the value, so a numeric 1 or the text "1" both pass.
        assertEquals("1", asked.getString("wantStatus"));
        assertEquals(View.VISIBLE, channelsTitle.getVisibility());
        assertFalse(page.isFinishing()); // the page stays open as the share page
        // The result is OK even though the page stays open.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        GridView channels = page.findViewById(R.id.common_share_menu);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < channels.getCount(); i++) {
            // Each item's view comes straight from the adapter, so every channel counts even if
            // the grid has not laid it out as a child.
            names.addAll(texts(channels.getAdapter().getView(i, null, channels)));
        }
        // "save to phone" is added to the configured channels, last and once
        assertEquals(names.toString(), "保存到手机", names.get(names.size() - 1));
        assertEquals(names.toString(), 1, Collections.frequency(names, "保存到手机"));
    }

    /**
     * Idles the main looper until done holds or 30 seconds pass. It returns silently on timeout,
     * leaving the caller's assertions to report the failure.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    private static TextView find(View view, String text) {
        // contentEquals compares any CharSequence, so styled text still matches. The search is
        // depth-first, takes the first match, and returns null when there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still collected. Empty texts are skipped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
