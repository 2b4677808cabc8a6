package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.NoAppDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A link from outside (tbmovie://...): the phone hands it to the app's link entry, which opens the linked
 * page; before consent it only opens the app; a link to a page that no screen handles opens the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionViewWakerActivityTest {
    /** The page that a link from another app opens, as the phone resolves it. */
    private static Activity follow(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity waker = FromStart.build(intent);
        assertEquals(ActionViewWakerActivity.class, waker.getClass());
        Activity page = FromStart.next(waker);
        assertTrue(waker.isFinishing());
        return page;
    }

    @Test
    public void aLinkOpensTheLinkedPage() {
        FromStart.mainScreen();
        Activity page = follow("tbmovie://taobao.com/showdetail?showid=1001&citycode=310100&cityname=%E4%B8%8A%E6%B5%B7");
        if (page instanceof MainActivity) { // the main screen comes first and goes on to the linked page
            assertTrue(page.getIntent().getStringExtra("outerTargetUri").contains("showid=1001"));
            page = FromStart.next(page);
        }
        assertEquals(FilmDetailActivity.class, page.getClass());
        assertEquals("1001", page.getIntent().getStringExtra("showid"));
        assertEquals("true", page.getIntent().getStringExtra("fromoutside"));
    }

    @Test
    public void beforeConsentTheLinkOnlyOpensTheApp() {
        FromStart.phone();
        Activity page = follow("tbmovie://taobao.com/showdetail?showid=1001");
        assertEquals(MainActivity.class, page.getClass());
        assertNull(page.getIntent().getStringExtra("outerTargetUri"));
    }

    @Test
    public void aLinkToAPageNoScreenHandlesShowsTheNotice() {
        FromStart.mainScreen();
        // links from some phone makers' stores go straight to their page
        Activity notice = follow("tbmovie://taobao.com/nosuchpage?appLinkFrom=huawei&citycode=310100&cityname=%E4%B8%8A%E6%B5%B7");
        assertEquals(NoAppDialogActivity.class, notice.getClass());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FrameLayout content = dialog.findViewById(com.taobao.movie.android.bricks.R.id.content);
        assertEquals(notice.getString(R.string.action_can_not_handle), ((TextView) content.getChildAt(0)).getText().toString());
        TextView confirm = dialog.findViewById(com.taobao.movie.android.bricks.R.id.confirm);
        assertEquals(notice.getString(R.string.action_can_not_handle_confirm), confirm.getText().toString());
        confirm.performClick();
        FromStart.idleFor(300);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aLinkWithoutAPageOpensTheMainScreen() {
        FromStart.mainScreen();
        Activity page = follow("tbmovie://taobao.com?citycode=310100&cityname=%E4%B8%8A%E6%B5%B7");
        assertEquals(MainActivity.class, page.getClass());
        assertFalse(page.isFinishing());
    }
}
