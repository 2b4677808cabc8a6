/*
 * Pages between a FollowedFragment and a FollowedMediaFragment in a ViewPager, with a
 * NavigationTabStrip as the tab row. onCreate styles the status bar, inflates the layout, installs
 * the toolbar as the action bar, looks up the pager, tab and divider views, and finally calls
 * initData. initData fills mFrgList and binds the adapter. The inner ViewPagerAdapter reads
 * mFrgList from the enclosing activity, so the list must be filled before the pager is given the
 * adapter. Every method and adapter method can be routed to a $surgeonFlag hook by key instead of
 * running its body.
 */
package com.taobao.movie.android.app.friend.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.friend.ui.fragment.FollowedFragment;
import com.taobao.movie.android.app.friend.ui.fragment.FollowedMediaFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.NavigationTabStrip;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImmersionStatusBar;

public class FollowedActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    private ViewPagerAdapter adapter;
    /**
     * Fragments in page order; the adapter reads from it by position.
     */
    private List<Fragment> mFrgList;
    protected NavigationTabStrip tabLayout;
    private MToolBar toolbar;
    protected ViewPager viewPager;
    protected View dividerView;
    protected int viewPagerIndex = -1;

    @Override
    public void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.friend_followed_activity);
        setUTPageName("Page_MVFollowingListView");
        // Runs after setContentView because it looks up R.id.toolbar in the inflated layout; any
        // earlier, that lookup finds nothing.
        initToolbar();
        this.viewPager = findViewById(R.id.viewpager);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.dividerView = findViewById(R.id.tab_divider);
        // Must come after the view lookups above, since initData uses viewPager and tabLayout
        // directly.
        initData();
    }

    private void initData() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.mFrgList = new ArrayList<>();
        FollowedFragment followedFragment = new FollowedFragment();
        FollowedMediaFragment followedMediaFragment = new FollowedMediaFragment();
        // Insertion order is page order: index 0 is FollowedFragment and index 1 is
        // FollowedMediaFragment, matching the titles at positions 0 and 1 in getPageTitle.
        this.mFrgList.add(followedFragment);
        this.mFrgList.add(followedMediaFragment);
        // The list is filled before the adapter exists, so the first getItem call already finds
        // both fragments.
        this.adapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.adapter);
        // Bound after the adapter is set, so the pager already holds its pages when the strip
        // attaches.
        this.tabLayout.setViewPager(this.viewPager);
    }

    private void initToolbar() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.toolbar = (MToolBar) findViewById(R.id.toolbar);
        this.toolbar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, mTitleBar});
        } else if (mTitleBar != null) {
            mTitleBar.setTitle("\u6211\u5173\u6ce8\u7684");
            mTitleBar.setLineVisable(false);
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                    } else {
                        // Closes the activity directly rather than going through onBackPressed.
                        FollowedActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Inner class that reaches mFrgList through the enclosing activity, so it only works after
     * initData has filled the list.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private static transient ISurgeon $surgeonFlag;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (Fragment) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(position)});
            }
            // Returns the instance held in the list rather than a new one; an index outside
            // 0..size-1 throws from List.get.
            return (Fragment) FollowedActivity.this.mFrgList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                return (CharSequence) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(position)});
            }
            // Positions map to fixed titles: 0 gives the people tab, 1 the media tab, and anything
            // else gives an empty title.
            if (position == 0) {
                return "\u6211\u5173\u6ce8\u7684\u4eba";
            }
            if (position == 1) {
                return "\u6211\u5173\u6ce8\u7684\u5a92\u4f53";
            }
            return "";
        }

        @Override
        public int getCount() {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
            }
            // Hard-coded to the two fragments that initData adds; if mFrgList changes size, this
            // and getPageTitle must change with it or pages go missing.
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, container, Integer.valueOf(position), object});
                return;
            }
            // Without a hook this only defers to the base pager behaviour.
            super.setPrimaryItem(container, position, object);
        }
    }
}
