/*
 * Touch handler that logs a click event on each touch-down and starts a login request through
 * LoginHelper, passing an ActionDispatcher built from this listener. The loginInProgress flag is
 * set before the request and cleared only by onLoginPopupClosed, so further touches cannot start a
 * second request while one is open.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;

import unnamed.ActionDispatcher;

public class HomePageListFragment$10$1 implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final /* synthetic */ HomePageListFragment$10 this$1;
    private boolean loginInProgress = false;

    HomePageListFragment$10$1(HomePageListFragment$10 outer) {
        this.this$1 = outer;
    }

    // Called back once the login flow ends; a result of 0 removes the login tip view.
    public static void onLoginPopupClosed(HomePageListFragment$10$1 listener, int resultCode) {
        listener.loginInProgress = false;
        if (resultCode == 0 && HomePageListFragment.getLoginTipView(listener.this$1.this$0) != null) {
            HomePageListFragment.getLoginTipView(listener.this$1.this$0).setVisibility(8);
            HomePageListFragment.setLoginTipView(listener.this$1.this$0, null);
        }
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        // When the instrumentation hook claims method id "1", its result replaces all of the logic
        // below.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean)iSurgeon.surgeon$dispatch("1", new Object[]{this, view, motionEvent})).booleanValue();
        }
        if (motionEvent.getAction() == 0) {
            DogCat.g.f().k("NewLoginClick").j();
        }
        // Still returns true while blocked, so the event is consumed and does not pass to views
        // underneath.
        if (this.loginInProgress) {
            return true;
        }
        // Set before requestLogin because a single gesture delivers both a down and an up event;
        // without the flag, each of them would open another login request.
        this.loginInProgress = true;
        LoginHelper.requestLogin(this.this$1.this$0.getActivity(), new ActionDispatcher(this));
        return true;
    }
}
