/*
 * Drives the first-launch consent through to the agreement page. The splash is built from the
 * package's launch intent, the consent dialog is found by its "Privacy" tag, and the first
 * PrivacyPolicySpan in its text is clicked. The PrivacyActivity that opens is checked for its
 * title and for the policy URL its WebView last loaded. Its WebViewClient is then given two URLs
 * to see which one starts another screen and which one loads in place.
 */
package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The terms behind the consent: the privacy policy's link in the first launch's consent dialog opens the
 * agreement page under its title; on that page one link opens the privacy pre-settings, others load in place, and
 * back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * shouldOverrideUrlLoading must return true for this link and start PrivacyPreSettingActivity,
     * leaving the WebView on the policy URL.
     */
    private static final String PRESETTING =
            "https://m.movieapp.example/tickets/dianying/pages/alfheim/content.html?id=2383726";

    @Test
    public void thePolicyLinkOfTheConsentOpensTheAgreement() {
        Application app = FromStart.phone();
        SplashActivity splash = (SplashActivity) FromStart.build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The consent dialog is looked up by tag only after this 1500 ms wait.
        FromStart.idleFor(1500);
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
        TextView content = consent.getDialog().findViewById(com.taobao.movie.android.home.R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), PrivacyDialogFragment.PrivacyPolicySpan.class)[0].onClick(content);

        PrivacyActivity page = (PrivacyActivity) FromStart.next(splash);
        assertEquals("星影通基本功能隐私政策", ((TextView) page.findViewById(R.id.titlebar_title)).getText().toString());
        WebView webView = page.findViewById(com.taobao.movie.android.home.R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        String policy = web.getLastLoadedUrl();
        assertTrue(policy, policy.contains("id=30390"));

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, PRESETTING));
        assertEquals(PrivacyPreSettingActivity.class.getName(), FromStart.next(page).getClass().getName());
        // The WebView still shows the policy, because the pre-settings link opened a screen
        // instead of loading.
        assertEquals(policy, web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/other.html");
        // Any other URL replaces the policy page in the same WebView.
        assertEquals("https://example.com/other.html", web.getLastLoadedUrl());

        page.findViewById(R.id.titlebar_left_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
