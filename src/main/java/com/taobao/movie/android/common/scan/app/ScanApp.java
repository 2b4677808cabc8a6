/*
 * Micro-application that opens the code-scanning screen: each start and restart builds an Intent
 * for ScanCodeActivity and hands it to the micro-application context to launch.
 */
package com.taobao.movie.android.common.scan.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.taobao.movie.android.common.scan.ui.ScanCodeActivity;

import pnf.this_.object.does.not.Exist;

public class ScanApp extends ActivityApplication {
    private static final String TAG;
    private Bundle bundle;

    static {
        TAG = ScanApp.class.getSimpleName();
    }

    public ScanApp() {
        super();
    }

    @Override
    public String getEntryClassName() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        // Keeps the creation bundle on the instance.
        this.bundle = bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    /**
     * Restarting relaunches the scan screen, just as onStart does.
     */
    @Override
    protected void onRestart(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        this.startScanCode();
    }

    @Override
    protected void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        this.startScanCode();
    }

    @Override
    protected void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    /**
     * Builds the Intent against the value from the context's a(), then passes it with this app to
     * the context's two-argument a().
     */
    private void startScanCode() {
        Exist.b(Exist.a() ? 1 : 0);
        Intent intent = new Intent(this.getMicroApplicationContext().a(), ScanCodeActivity.class);
        this.getMicroApplicationContext().a(this, intent);
    }
}
