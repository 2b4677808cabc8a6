package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.model.comment.ShowComment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppEntry;
import unnamed.AppEnvironment;

/**
 * The comment's share page as the comment preview opens it (here from the main screen: the preview is the
 * comment editor's page): the preview caches the card's picture under the comment's key and starts action
 * "filmcommentshare" for a result; the page lists the share channels with "save to
 * phone" added, once; Weibo is not installed here, so sharing there closes the page with no channel handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmCommentShareActivityTest {
    @Test
    public void theCachedCardOpensTheChannelsAndAnUninstalledAppClosesThePage() {
        MainActivity preview = FromStart.mainScreen();
        Application app = preview.getApplication();
        ShowComment comment = new ShowComment();
        comment.id = "c1";
        comment.showId = "123";
        comment.showName = "长安三万里";
        comment.nickName = "影迷";
        // What FilmCommentPreviewActivity.gotoShareActivity does before it starts the share page.
        FilmCommentPreviewActivity.SimpleBitmapManager.getInstance(preview).putBitmap(
                String.valueOf(comment.toString().hashCode()), Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888));
        Bundle bundle = new Bundle();
        bundle.putSerializable("CommentMo", comment);
        bundle.putBoolean("isSyncToWeixin", false);
        assertTrue(MovieNavigator.navigateForResult(preview, "filmcommentshare", bundle, 1));
        Intent started = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(FilmCommentShareActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        FilmCommentShareActivity page = (FilmCommentShareActivity) FromStart.build(started);
        List<TextView> entries = new ArrayList<>();
        texts(page.getWindow().getDecorView(), entries);
        List<String> names = new ArrayList<>();
        for (TextView entry : entries) {
            names.add(entry.getText().toString());
        }
        assertFalse(page.isFinishing()); // the cached card was found
        assertEquals(names.toString(), 1, Collections.frequency(names, "保存到手机")); // added to the configured list once
        assertTrue(names.toString(), names.contains("微博"));
        entries.get(names.indexOf("微博")).performClick();
        long end = System.currentTimeMillis() + 30000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    private static void texts(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
