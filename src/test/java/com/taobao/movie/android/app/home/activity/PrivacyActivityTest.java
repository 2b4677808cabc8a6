package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.movie.android.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The privacy agreement page: its title and page come from goToPrivacy; one link opens the pre-settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyActivityTest {
    private static final String URL = "https://example.com/privacy.html";
    private static final String PRESETTING =
            "https://m.movieapp.example/tickets/dianying/pages/alfheim/content.html?id=2383726";

    @Test
    public void opensTheAgreementUnderItsTitleAndRoutesThePreSettingLink() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyActivity.goToPrivacy(host, URL, "隐私政策");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.titlebar_title)).getText().toString());
        WebView webView = activity.findViewById(com.taobao.movie.android.home.R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        assertEquals(URL, web.getLastLoadedUrl());

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, PRESETTING));
        assertEquals(PrivacyPreSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(URL, web.getLastLoadedUrl());

        web.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/other.html");
        assertEquals("https://example.com/other.html", web.getLastLoadedUrl());

        activity.findViewById(R.id.titlebar_left_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
