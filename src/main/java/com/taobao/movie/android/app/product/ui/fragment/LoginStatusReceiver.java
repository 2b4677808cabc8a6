/*
 * Relays every broadcast it receives to the profile fragment's presenter. The fragment creates one
 * per instance, registers it with LoginHelper in initViewContent, and unregisters it in
 * onDestroyView.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginStatusReceiver extends BroadcastReceiver {
    final NewProfileFragment fragment;

    LoginStatusReceiver(NewProfileFragment newProfileFragment) {
        this.fragment = newProfileFragment;
    }

    // Re-syncs the logged-in user whenever a login state broadcast arrives.
    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.newProfilePresenter.syncLoginUser();
    }
}
