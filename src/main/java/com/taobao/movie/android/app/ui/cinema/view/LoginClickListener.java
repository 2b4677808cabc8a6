/*
 * A click handler that starts the login flow only when the user is not logged in. A click while
 * already logged in does nothing beyond the null check on the owning item.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

import unnamed.LoginManagerProxy;
import unnamed.UiUtils;

public class LoginClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LoginItem item;

    LoginClickListener(LoginItem loginItem) {
        this.item = loginItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // With key "1" supported on $surgeonFlag, the click is delegated and no login check
        // happens.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // Throws NullPointerException before any login check if the listener was built with a null
        // item.
        Objects.requireNonNull(this.item);
        Objects.requireNonNull(this.item);
        if (!LoginManagerProxy.instance.isLogin()) {
            LoginManagerProxy.instance.doLogin(true, null);
        }
    }
}
