/*
 * Carries an Intent and the presenter into a login callback. OnResultStatus defers to the surgeon
 * hook when it supports key "1". Otherwise it acts only on status 0.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Intent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class IntentLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    FilmDetailBasePresenter presenter;
    /**
     * The Intent is captured at creation, so the same object is in hand whenever the result
     * arrives.
     */
    final Intent intent;

    IntentLoginListener(FilmDetailBasePresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            // Returning after dispatch keeps the status check from also running.
            return;
        }
        if (i == 0) {
            throw null;
        }
    }
}
