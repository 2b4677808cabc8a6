/*
 * Shows a privacy document in a WebView under a toolbar whose title comes from the launching
 * intent. goToPrivacy puts the URL and title into intent extras under PRIVACYURL and PRIVACYTITLE.
 * onCreate reads the URL for the WebView, and initToolbar hands the toolbar's title bar to
 * initTitleBar, which reads the title. Each method first asks InstrumentAPI.support whether
 * $surgeonFlag handles its key; if it does, the arguments go through surgeon$dispatch and the
 * method's own body is skipped.
 */
package com.taobao.movie.android.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class PrivacyActivity extends AppCompatActivity {

    /**
     * Each method checks this flag under its own string key, "1" to "4". The anonymous click
     * listener and the WebViewClient declare their own flags, so their key "1" does not collide
     * with the "1" used by onCreate.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * These extra keys tie the writer, goToPrivacy, to the readers, onCreate and initTitleBar, so
     * all three must use the same constants.
     */
    public final static String PRIVACYURL = "privacyUrl";

    public final static String PRIVACYTITLE = "privacyTitle";

    private MToolBar toolbar;

    private WebView webView;

    public static void goToPrivacy(Context context, String privacyUrl, String privacyTitle) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra(PrivacyActivity.PRIVACYURL, privacyUrl);
            intent.putExtra(PrivacyActivity.PRIVACYTITLE, privacyTitle);
            context.startActivity(intent);
            return;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[]{context, privacyUrl, privacyTitle});
    }

    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, titleBar});
            return;
        }
        Intent intent = getIntent();
        // A missing PRIVACYTITLE extra gives null, and that null goes straight to setTitle.
        titleBar.setTitle(intent.getStringExtra(PRIVACYTITLE));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLineVisable(true);
        // The left button acts like the system back key and goes through the activity's
        // onBackPressed.
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (!InstrumentAPI.support($surgeonFlag, "1")) {
                    onBackPressed();
                } else {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                }
            }
        });
    }

    protected void initToolbar() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // This depends on the layout already being inflated; initToolbar is called from onCreate
        // only after setContentView, otherwise findViewById would find no toolbar.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
        initTitleBar(toolbar.getTitleBar());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            // The status bar is made transparent with dark icons before super.onCreate and
            // setContentView, so the window is configured before content is attached.
            ImmersionStatusBar.setTransparentStatusBar(getWindow());
            ImmersionStatusBar.setStatusBarDark(this, true);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_privacy_h5);
            initToolbar();

            webView = findViewById(R.id.web_view);
            webView.loadUrl(getIntent().getStringExtra(PRIVACYURL));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps the WebView from navigating by itself. Every link
                    // either opens the pre-setting screen or is loaded again into this same
                    // WebView through loadUrl.
                    if (!InstrumentAPI.support($surgeonFlag, "1")) {
                        // Only a link that both starts with this content-page address and carries
                        // that id opens PrivacyPreSettingActivity. For example, the same page with
                        // a different id falls to the else branch and loads in place.
                        if (url.startsWith("https://m.movieapp.example/tickets/dianying/pages/alfheim/content.html") && url.contains("id=2383726")) {
                            PrivacyPreSettingActivity.Companion.start(PrivacyActivity.this);
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    }
                    return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view, url})).booleanValue();
                }
            });
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
    }
}
