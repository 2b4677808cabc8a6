/*
 * Touch handler for the bottom login bar. It logs a click on the first press and opens the login
 * flow once per touch sequence, using a pending flag. When the login callback reports status 0, it
 * hides the bar and clears the fragment's reference to it. The bar's stored view is reached
 * through the BottomTipLayoutListener that created this listener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;

import unnamed.UtTracker;

public class LoginTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final BottomTipLayoutListener bottomTipListener;
    /**
     * This flag is true from the start of a login until its callback runs. It stops further
     * touches from opening another login in the meantime.
     */
    private boolean loginPending;

    LoginTouchListener(BottomTipLayoutListener bottomTipListener) {
        this.bottomTipListener = bottomTipListener;
        this.loginPending = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, view, motionEvent})).booleanValue();
        }
        // The click is tracked only on ACTION_DOWN, so a move or up event in the same gesture does
        // not log it again.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            UtTracker.INSTANCE.click().controlName("NewLoginClick").send();
        }
        // Every event is consumed, including those that arrive while a login is pending, so the
        // touch never reaches views underneath.
        if (this.loginPending) {
            return true;
        }
        this.loginPending = true;
        // The lambda calls onLoginDismissed with the status that LoginHelper reports.
        LoginHelper.loginWithActivity(this.bottomTipListener.homeFragment.getActivity(), status -> onLoginDismissed(this, status));
        return true;
    }

    public static void onLoginDismissed(LoginTouchListener loginTouchListener, int i2) {
        loginTouchListener.loginPending = false;
        // The pending flag is reset for every status, so another tap can retry. The bar is removed
        // only for status 0, and only if it still exists.
        if (i2 == 0 && HomePageListFragment.getPopLogin(loginTouchListener.bottomTipListener.homeFragment) != null) {
            HomePageListFragment.getPopLogin(loginTouchListener.bottomTipListener.homeFragment).setVisibility(View.GONE);
            HomePageListFragment.setPopLogin(loginTouchListener.bottomTipListener.homeFragment, (View) null);
        }
    }
}
