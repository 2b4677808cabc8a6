// Stand-in for the mini-app container (app layer): the helper an app's activity delegates to. The
// engine is not in this build: setupParams reads the start bundle, onCreate creates no app (getApp()
// stays null), the other callbacks do nothing.
package com.alibaba.ariver.app.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.activity.StartClientBundle;

public class ActivityHelper {
    protected final FragmentActivity activity;
    private StartClientBundle startClientBundle;

    public ActivityHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setupParams(Intent intent) {
        intent.setExtrasClassLoader(StartClientBundle.class.getClassLoader());
        startClientBundle = intent.getParcelableExtra("ariverStartBundle");
    }

    public StartClientBundle getStartClientBundle() {
        return startClientBundle;
    }

    public void onCreate() {
        if (startClientBundle == null) {
            handleStartClientBundleNull();
        }
    }

    public boolean handleStartClientBundleNull() {
        return false;
    }

    protected AppContext createAppContext(App app, FragmentActivity fragmentActivity) {
        return null;
    }

    public App getApp() {
        return null;
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void moveTaskToBack() {
    }

    public void onDestroy() {
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    public void onUserLeaveHint() {
    }

    public void onUserInteraction() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void finishAndRemoveTask() {
    }

    public void finish() {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
