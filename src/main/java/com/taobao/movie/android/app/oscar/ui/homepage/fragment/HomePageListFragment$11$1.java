/*
 * Handles touches on the login bar at the bottom of the home page by starting a login flow. Every
 * touch event is consumed, and a click is logged on press. The loginInProgress flag keeps repeated
 * touch events from launching more than one login until onLoginViewDismissed resets it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;

import unnamed.CityItemClickHandler;

public class HomePageListFragment$11$1 implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final HomePageListFragment$11 this$1;
    private boolean loginInProgress;

    HomePageListFragment$11$1(HomePageListFragment$11 outer) {
        this.this$1 = outer;
        this.loginInProgress = false;
    }

    /**
     * Always re-enables login on touch; only a result of 0 also hides the bottom bar and drops the
     * fragment's reference to it.
     */
    public static void onLoginViewDismissed(HomePageListFragment$11$1 listener, int result) {
        listener.loginInProgress = false;
        if (result == 0 && HomePageListFragment.getLoginBottomView(listener.this$1.this$0) != null) {
            HomePageListFragment.getLoginBottomView(listener.this$1.this$0).setVisibility(View.GONE);
            HomePageListFragment.setLoginBottomView(listener.this$1.this$0, null);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event});
        } else {
            // Action 0 is ACTION_DOWN, so one gesture logs one click rather than one per move or
            // up event.
            if (event.getAction() == 0) {
                DogCat.INSTANCE.click().controlName("NewLoginClick").commit();
            }

            // A gesture delivers several events; without this guard each of them would start
            // another login.
            if (this.loginInProgress) {
                return true;
            } else {
                this.loginInProgress = true;
                LoginHelper.loginFromActivity(this.this$1.this$0.getActivity(),
                    new CityItemClickHandler(this));
                return true;
            }
        }
    }
}
