/*
 * Builds a film model by hand with a share title, text and url, and asks ShareUtils to show the
 * share sheet on the main screen. The test then polls the fragment manager until a DialogFragment
 * has a view. Every TextView in the sheet is collected depth first so all labels can be compared
 * as one list. Finally it taps the copy-link entry and reads the clipboard.
 */
package com.taobao.movie.android.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel;
import com.taobao.movie.android.app.ui.filmdetail.v2.ShareContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Share a film: the film detail page's share button (FilmDetailTitleBar -> ShareUtils.showFilmDetailShareV2, with
 * the film the page shows; here from the main screen, as the page's data comes from its gateway area) opens the
 * share sheet, which lists the configured channels (ShareInit's default "1234567") and
 * "copy link"; "copy link" puts the film's share url on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailShareTest {
    @Test
    public void theShareSheetOffersTheChannelsAndCopiesTheFilmsLink() {
        MainActivity page = FromStart.mainScreen();
        // Only the id, name and share content are filled in; the url is the value the clipboard
        // check expects back.
        FilmDetailTopModel film = new FilmDetailTopModel();
        film.showId = "123";
        film.showName = "长安三万里";
        film.shareContentVO = new ShareContentModel();
        film.shareContentVO.title = "长安三万里";
        film.shareContentVO.content = "一起来看";
        film.shareContentVO.url = "https://m.example.com/film/123";
        ShareUtils.showFilmDetailShareV2(page, film);
        DialogFragment sheet = null;
        long end = System.currentTimeMillis() + 30000;
        // The sheet arrives through a fragment transaction, which needs the main looper idled. A
        // fragment counts only once its view exists, and if several qualify the last one listed
        // wins.
        while (sheet == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    sheet = (DialogFragment) fragment;
                }
            }
            Thread.yield();
        }

        assertNotNull(sheet);
        List<TextView> entries = new ArrayList<>();
        texts(sheet.getView(), entries);
        List<String> names = new ArrayList<>();
        for (TextView entry : entries) {
            names.add(entry.getText().toString());
        }
        // The list's toString joins the labels with ", " inside brackets, in view tree order, so
        // reordering the sheet's layout changes this string.
        assertEquals("[微信好友, 朋友圈, 微博, 支付宝好友, QQ, QQ空间, 保存到手机, 复制链接, 取消]", names.toString());
        // Both lists were filled in the same order, so a label's index in names is also its
        // TextView's index in entries.
        entries.get(names.indexOf("复制链接")).performClick();
        // Lets any work posted by the click run before the clipboard is read.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.example.com/film/123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Pre-order walk: a TextView (including subclasses such as Button) is added before its
     * children are visited. The instanceof test in the loop condition stops the walk at views that
     * are not groups.
     */
    private static void texts(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
