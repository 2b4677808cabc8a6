package com.taobao.movie.android.common.h5windvane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web page: a link to a page on the web (h5jump) opens the web screen, which loads it under its default title; back with no history closes it. */
@RunWith(RobolectricTestRunner.class)
public class WVActivityTest {
    @Test
    public void aWebLinkLoadsThePageUnderItsTitleAndBackCloses() {
        WVActivity page = (WVActivity) FromStart.open(FromStart.mainScreen(),
                "tbmovie://taobao.com/h5jump?url=https%3A%2F%2Fexample.com%2Factivity.html&defaultTitle=%E6%B4%BB%E5%8A%A8");
        FromStart.idleFor(500);

        assertEquals("活动", ((TextView) page.getTitleBar().findViewById(R.id.titlebar_title)).getText().toString());
        FrameLayout content = page.findViewById(com.taobao.movie.android.business.R.id.content);
        WebView web = (WebView) content.getChildAt(0);
        assertEquals("https://example.com/activity.html", shadowOf(web).getLastLoadedUrl());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
