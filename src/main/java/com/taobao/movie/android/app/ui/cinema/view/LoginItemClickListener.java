/*
 * Click handler that holds a LoginItem and first offers each click to an optional static hook.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.UiUtils;

public class LoginItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final LoginItem loginItem;

    LoginItemClickListener(LoginItem loginItem) {
        this.loginItem = loginItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon incrementalChange = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1", the click goes to the hook with this
        // listener and the clicked view, and the method returns straight away.
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        if (UiUtils.isFragmentAttached(null)) {
            throw null;
        }
    }
}
