/*
 * Builds the bottom login tip once the tab button has been laid out. It inflates the login bar,
 * fills its text and button from the BottomTipVO, and attaches a LoginTouchListener. It then docks
 * the bar at the bottom of the fragment's state layout, just above the tab button, and sends an
 * exposure event. The inflated view is stored on the fragment as its pop-login view, and the other
 * calls read it back from there. LoginTouchListener later reads the fragment through this object.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.tab.TabButtonView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.uiInfo.BottomTipVO;

import unnamed.DisplayUtil2;
import unnamed.UtTracker;

public class BottomTipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;
    final TabButtonView anchorView;
    final HomePageListFragment homeFragment;
    final BottomTipVO tipVo;

    BottomTipLayoutListener(HomePageListFragment fragment, BottomTipVO bottomTipVO, TabButtonView tabButtonView) {
        this.homeFragment = fragment;
        this.tipVo = bottomTipVO;
        this.anchorView = tabButtonView;
    }

    @Override
    public void onGlobalLayout() {
        // When the ISurgeon hook supports key "1", the whole call goes to the hook and the layout
        // work below is skipped.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // A new bar is inflated on every call with no parent, and it replaces the fragment's
        // stored pop-login view.
        HomePageListFragment.setPopLogin(this.homeFragment, this.homeFragment.getLayoutInflater().inflate(R.layout.common_login_bottom_view, (ViewGroup) null));
        TextView textView = HomePageListFragment.getPopLogin(this.homeFragment).findViewById(R.id.tv_desc);
        ((TextView) HomePageListFragment.getPopLogin(this.homeFragment).findViewById(R.id.tv_action)).setText(this.tipVo.btnTitle);
        textView.setText(this.tipVo.description);
        // Deregistering here makes the listener do its work once per registration, even though
        // global layout fires many times.
        this.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        HomePageListFragment.getPopLogin(this.homeFragment).setOnTouchListener(new LoginTouchListener(this));
        // The bar is added only when it is not already a child of stateLayout, which avoids adding
        // the same view twice.
        if (this.homeFragment.stateLayout.indexOfChild(HomePageListFragment.getPopLogin(this.homeFragment)) < 0) {
            // The bar is as wide as the screen in pixels and 45 dp tall.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.homeFragment.getBaseActivity().getResources().getDisplayMetrics().widthPixels, DisplayUtil2.dpToPx(this.homeFragment.getBaseActivity(), 45.0f));
            layoutParams.gravity = Gravity.BOTTOM;
            // The bar sits at the bottom with a margin of 90% of the tab button's height, so it
            // floats just above the tabs. For example, a 50 px tab gives int(45.0), which is a 45
            // px margin.
            layoutParams.bottomMargin = (int) (this.anchorView.getHeight() * 0.9);
            this.homeFragment.stateLayout.addView(HomePageListFragment.getPopLogin(this.homeFragment), layoutParams);
            // The exposure event is sent only when the bar was actually added. It carries the bar
            // view's id as its argument.
            UtTracker.INSTANCE.exposure(HomePageListFragment.getPopLogin(this.homeFragment)).controlName("NewLoginExposure").addArg("NewLoginExposure", "" + HomePageListFragment.getPopLogin(this.homeFragment).getId()).send();
        }
    }
}
