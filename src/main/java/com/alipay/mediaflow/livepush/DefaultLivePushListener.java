/*
 * Implements every OnLivePushListener callback as an empty method, so subclasses override only the
 * events they need and all others are ignored.
 */
package com.alipay.mediaflow.livepush;

import android.os.Bundle;

public class DefaultLivePushListener implements OnLivePushListener {
    @Override
    public void onPrepared(final LivePushParams info) {

    }

    @Override
    public void onStart(final LivePushParams info) {

    }

    @Override
    public void onPaused(final LivePushParams info) {

    }

    @Override
    public void onResume(final LivePushParams info) {

    }

    @Override
    public void onStop(final LivePushParams info) {

    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(final int code, final int level, final int intParam0, final String strParam0, final Bundle data) {

    }

    @Override
    public void onInfo(final int code, final int level, final int intParam0, final String strParam0, final Bundle data) {

    }
}
