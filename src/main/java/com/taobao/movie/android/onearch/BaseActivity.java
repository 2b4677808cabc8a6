/*
 * Activity base that routes lifecycle events, incoming intents and the overridden launch methods
 * through one helper wrapper, calling the helper before the parent class. The helper is built in
 * onCreate, and all other methods rely on it. In onCreate, onDestroy and finish, helper errors are
 * caught and logged so the parent call still runs; the other methods call the helper unguarded.
 */
package com.taobao.movie.android.onearch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonui.wrapper.ActivityHelperWrapper;
import com.taobao.movie.android.commonui.wrapper.ActivityHelperWrapperImpl;
import com.taobao.movie.appinfo.util.LogUtil;

public abstract class BaseActivity extends com.velnotor.onearch.adapter.BaseActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Assigned only in onCreate; the other methods read it without a null check.
     */
    private ActivityHelperWrapper activityHelperWrapper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            activityHelperWrapper = new ActivityHelperWrapperImpl(this);
            activityHelperWrapper.onCreate(savedInstanceState);
        } catch (Exception e) {
            LogUtil.e(TAG, Log.getStackTraceString(e));
        }
        // Runs after the helper setup even when that setup threw, so the parent's creation is
        // never skipped.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The helper and the parent each get their own try block, so a failure in one still lets
        // the other run; finish below follows the same pattern.
        try {
            activityHelperWrapper.onDestroy();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void finish() {
        try {
            activityHelperWrapper.finish();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        try {
            super.finish();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Returns the intent the helper holds, which it gets through onNewIntent below.
     */
    public Intent getNewIntent() {
        return activityHelperWrapper.getNewIntent();
    }

    public void clearNewIntent() {
        activityHelperWrapper.cleaNewIntent();
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        // The helper sees the intent before the parent handles it.
        activityHelperWrapper.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        // The launch overrides each pass the intent to the helper first, then hand the same
        // arguments to the parent unchanged.
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(@NonNull Fragment fragment, Intent intent, int requestCode) {
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivityFromFragment(android.app.Fragment fragment, Intent intent, int requestCode) {
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivityFromFragment(fragment, intent, requestCode);
    }
}
