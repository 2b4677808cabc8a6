/*
 * Opens the feedback or settings page chosen by the bundle's "action" value. The bundle from
 * onCreate is held until onStart launches the page, so onCreate must run first; onRestart launches
 * straight from its own bundle. An unknown or missing action, or a null bundle, opens nothing.
 */
package com.taobao.movie.android.app.settings.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.taobao.movie.android.app.settings.ui.FeedbackActivity;
import com.taobao.movie.android.app.settings.ui.SettingActivity;

import unnamed.MovieSdk;

public class SettingsApp extends ActivityApplication {
    private Bundle startBundle;

    @Override
    protected void onCreate(Bundle bundle) {
        this.startBundle = bundle;
    }

    @Override
    protected void onStart() {
        launchTargetPage(startBundle);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        launchTargetPage(bundle);
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * Each target gets its own context source: MovieSdk's context for feedback and the
     * AlipayApplication instance for settings. The full incoming bundle goes along as extras.
     */
    private void launchTargetPage(Bundle bundle) {
        Intent intent = null;
        if (bundle != null) {
            String action = bundle.getString("action");
            if ("feedback".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), FeedbackActivity.class);
            }
            else if ("settings".equals(action)) {
                intent = new Intent(AlipayApplication.getInstance(), SettingActivity.class);
            }
        }
        else {
            bundle = new Bundle();
        }
        if (intent != null) {
            intent.putExtras(bundle);
            getMicroApplicationContext().a(this, intent);
        }
    }
}
