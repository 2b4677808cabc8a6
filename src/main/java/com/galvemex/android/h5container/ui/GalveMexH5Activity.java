package com.galvemex.android.h5container.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Full-screen H5 page: hosts one GalveMexH5Fragment that shows the "url" extra (or the intent's
 * data URI) in the system WebView. The back key goes to the page first.
 */
public class GalveMexH5Activity extends FragmentActivity {
    private static final String FRAGMENT_TAG = "galvemex_h5_fragment";

    private GalveMexH5Fragment h5Fragment;

    /** Title bar back button. */
    public static void handleClick(GalveMexH5Activity self, View view) {
        self.onBackPressed();
    }

    /** Title bar back button. */
    public static void onViewClick(GalveMexH5Activity self, View view) {
        self.onBackPressed();
    }

    /** Shows the page's title. */
    public static void handleString(GalveMexH5Activity self, String title) {
        self.setTitle(title);
    }

    /** Loads another URL in the page. */
    public static void h(GalveMexH5Activity self, String url) {
        if (self.h5Fragment != null && !TextUtils.isEmpty(url)) {
            self.h5Fragment.loadUrl(url);
        }
    }

    /** A tap on a title bar action: the page gets it as the "optionMenu" event. */
    public static void onTitleActionClick(GalveMexH5Activity self, String value, View view) {
        if (self.h5Fragment != null) {
            self.h5Fragment.fireEvent("optionMenu", value);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            h5Fragment = (GalveMexH5Fragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        }
        container.setId(h5Fragment != null ? h5Fragment.getId() : View.generateViewId());
        setContentView(container);
        if (h5Fragment != null) {
            return;
        }

        Intent intent = getIntent();
        Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        Uri data = intent.getData();
        if (TextUtils.isEmpty(args.getString("url")) && data != null) {
            args.putString("url", data.toString());
        }
        h5Fragment = new GalveMexH5Fragment();
        h5Fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), h5Fragment, FRAGMENT_TAG).commit();
    }

    @Override
    public void onBackPressed() {
        if (h5Fragment != null && h5Fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
