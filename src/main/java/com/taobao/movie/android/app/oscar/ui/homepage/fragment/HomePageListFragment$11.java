/*
 * Creates the login bar at the bottom of the home page once the tab button has been laid out,
 * because its height sets the bar's position. The bar is inflated from a layout and filled from
 * the BottomTipVO. It is then stored on the fragment, given the touch listener that starts login,
 * and added to stateLayout above the tab bar with an exposure log.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.tab.TabButtonView;
import com.taobao.movie.android.common.albumselector.utils.DensityUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.uiInfo.BottomTipVO;

public class HomePageListFragment$11 implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;
    final HomePageListFragment this$0;
    final BottomTipVO val$tipVO;
    final TabButtonView val$tabButton;

    HomePageListFragment$11(HomePageListFragment fragment, BottomTipVO tipVO, TabButtonView tabButton) {
        this.this$0 = fragment;
        this.val$tipVO = tipVO;
        this.val$tabButton = tabButton;
    }

    @Override
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            // Each run inflates a new bar and replaces the fragment's reference, so running twice
            // would orphan the first bar.
            HomePageListFragment.setLoginBottomView(this.this$0, this.this$0.getLayoutInflater().inflate(R.layout.common_login_bottom_view, null));
            TextView desc = (TextView) HomePageListFragment.getLoginBottomView(this.this$0).findViewById(R.id.tv_desc);
            TextView tv_action = (TextView) HomePageListFragment.getLoginBottomView(this.this$0).findViewById(R.id.tv_action);
            tv_action.setText(this.val$tipVO.btnTitle);
            desc.setText(this.val$tipVO.description);
            // Unregistering here makes this body run for one layout pass only, since global layout
            // fires on every later layout too.
            this.val$tabButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            HomePageListFragment.getLoginBottomView(this.this$0).setOnTouchListener(
                new HomePageListFragment$11$1(this));
            // The bar is added, and its exposure logged, only when stateLayout does not already
            // contain it.
            if (this.this$0.stateLayout.indexOfChild(HomePageListFragment.getLoginBottomView(this.this$0)) < 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtil.getScreenWidth(this.this$0.getBaseActivity()), DensityUtil.dip2px(this.this$0.getBaseActivity(), 45.0f));
                params.gravity = Gravity.BOTTOM;
                // The bottom margin is 90% of the tab button height; e.g. a 150px tab gives a
                // 135px margin, so the 45dp bar slightly overlaps the tab bar.
                params.bottomMargin = (int) (this.val$tabButton.getHeight() * 0.9);
                this.this$0.stateLayout.addView(HomePageListFragment.getLoginBottomView(this.this$0), params);
                DogCat.INSTANCE.exposure(HomePageListFragment.getLoginBottomView(this.this$0)).controlName("NewLoginExposure").property("NewLoginExposure", "" + HomePageListFragment.getLoginBottomView(this.this$0).getId()).commit();
            }

        }
    }
}
