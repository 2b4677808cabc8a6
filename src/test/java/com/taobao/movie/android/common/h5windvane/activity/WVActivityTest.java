package com.taobao.movie.android.common.h5windvane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web page screen: the page of the "url" extra loads under the "defaultTitle"; back with no history closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WVActivityTest {
    @Test
    public void showsThePageUnderItsDefaultTitleAndBackCloses() {
        Intent intent = new Intent("h5windwane");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("url", "https://example.com/activity.html");
        intent.putExtra("defaultTitle", "活动");
        WVActivity activity = Robolectric.buildActivity(WVActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("活动", ((TextView) activity.getTitleBar().findViewById(R.id.titlebar_title)).getText().toString());
        FrameLayout content = activity.findViewById(com.taobao.movie.android.business.R.id.content);
        WebView page = (WebView) content.getChildAt(0);
        assertEquals("https://example.com/activity.html", shadowOf(page).getLastLoadedUrl());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
