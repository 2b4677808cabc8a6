package com.taobao.movie.android.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel;
import com.taobao.movie.android.app.ui.filmdetail.v2.ShareContentModel;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.AppEnvironment;

/**
 * Share from the film detail page (its title bar's share button: FilmDetailTitleBar -> ShareUtils.showFilmDetailShareV2,
 * the path the built page uses): the share sheet lists the configured channels (ShareInit's default "1234567") and
 * "copy link"; "copy link" puts the film's share url on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmDetailShareTest {
    @Test
    public void theShareSheetOffersTheChannelsAndCopiesTheFilmsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        Field instance = MovieBaseApplication.class.getDeclaredField("mInstance"); // the app object the start's share setup reads
        instance.setAccessible(true);
        instance.set(null, app);
        ShareInit.INSTANCE.init(app); // the share setup of the app's start (ApplicationInitHelp)
        FilmDetailTopModel film = new FilmDetailTopModel();
        film.showId = "123";
        film.showName = "长安三万里";
        film.shareContentVO = new ShareContentModel();
        film.shareContentVO.title = "长安三万里";
        film.shareContentVO.content = "一起来看";
        film.shareContentVO.url = "https://m.example.com/film/123";
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ShareUtils.showFilmDetailShareV2(page, film);
        DialogFragment sheet = null;
        long end = System.currentTimeMillis() + 30000;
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
        assertEquals("[微信好友, 朋友圈, 微博, 支付宝好友, QQ, QQ空间, 保存到手机, 复制链接, 取消]", names.toString());
        entries.get(names.indexOf("复制链接")).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.example.com/film/123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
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
