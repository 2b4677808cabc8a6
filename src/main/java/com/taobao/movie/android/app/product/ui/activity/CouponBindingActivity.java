/*
 * Hosts coupon-binding fragments in a ViewPager linked to a TabLayout. The inner adapter builds
 * one custom tab view and one fragment per position, and gives each fragment the activity's intent
 * extras as its arguments. getCount returns 1, so only the code-binding page at position 0 is
 * created. The tab bar's parent container is then hidden, leaving a single page under a title bar
 * whose back button calls onBackPressed. Each method hands its arguments to surgeon$dispatch and
 * returns when InstrumentAPI.support accepts its id.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.product.ui.fragment.CouponCodeBindingFragment;
import com.taobao.movie.android.app.product.ui.fragment.PhoneBindingFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

/***
 * 卡券绑定页面
 */
public class CouponBindingActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_viewpager);

        // Page tracking is turned off here; the other activities in this document enable it and
        // set a page name.
        this.setUTPageEnable(false);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Lets the pager keep up to two pages on each side of the current one; with a count of 1
        // there are no neighbours to keep.
        viewPager.setOffscreenPageLimit(2);
        BindFragmentAdapter adpater = new BindFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adpater);
        // setupWithViewPager creates one tab per adapter page, so the loop below runs getCount
        // times, which is once with the current count, and replaces each default tab with the
        // adapter's custom view.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = adpater.getTabView(i);
            // Only the first view is marked selected in advance, matching setCurrentItem(0) below,
            // so the initial tab looks active before any user swipe.
            if (i == 0) {
                view.setSelected(true);
            }
            tab.setCustomView(view);
        }
        // Page 0 is shown; right after this the tab bar's parent is set to GONE, so the tabs are
        // built but never displayed.
        viewPager.setCurrentItem(0);
        ((View) tabLayout.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonTextSize(16);
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                onBackPressed();
            }
        });
        mTitleBar.setLeftButtonVisable(View.VISIBLE);
        mTitleBar.setTitle(getString(R.string.coupon_add_title));
        mTitleBar.setLineVisable(false);
    }

    /**
     * Declared as an inner, non-static class so it can call the enclosing activity's
     * getLayoutInflater and getIntent.
     */
    public class BindFragmentAdapter extends FragmentPagerAdapter {
        private static transient ISurgeon $surgeonFlag;

        public BindFragmentAdapter(FragmentManager fm) {
           super(fm);
        }

        public View getTabView(int index){
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (View) surgeon.surgeon$dispatch("3", new Object[]{this, index});
            }
            View view = getLayoutInflater().inflate(R.layout.common_badge_layout_tab, null);
            TextView tvTitle = view.findViewById(R.id.tab_title);
            // An index other than 0 or 1 keeps whatever title the tab layout file defines.
            switch (index){
                case 0:
                    tvTitle.setText(R.string.coupon_get_title);
                    break;
                case 1:
                    tvTitle.setText(R.string.phone_coupon_get_title);
                    break;
            }
            return view;
        }

        @Override
        public Fragment getItem(int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this, position});
            }
            Fragment fragment = null;
            // Position 1 gives the phone page; every other position, including unexpected ones,
            // falls back to the code page, so fragment is never null at setArguments.
            switch (position){
                case 0:
                    fragment = new CouponCodeBindingFragment();
                    break;
                case 1:
                    fragment = new PhoneBindingFragment();
                    break;
                default:
                    fragment =  new CouponCodeBindingFragment();
                    break;
            }

            // Each fragment receives the entire extras bundle of the launching intent; when the
            // intent carries no extras, getExtras returns null and the fragment gets no arguments.
            fragment.setArguments(getIntent().getExtras());
            return fragment;
        }

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            // Returning 1 means getItem and getTabView are only asked for position 0, even though
            // both also handle position 1.
            return 1;
        }
    }



}
