/*
 * Shows a two-page screen of wanted films and wanted performances for one user: either the id pair
 * passed in the intent or, when none is passed, the logged-in account's. onCreate reads the intent
 * extras, picks title and tab texts by comparing those ids with the logged-in account, builds the
 * two list fragments, and wires a ViewPager, its ViewPagerAdapter and a NavigationTabStrip
 * together. The adapter creates and records the two fragment fields that getVisibleFragment later
 * reads, and page 0 maps to the film list while any other index maps to the performance list. Most
 * methods first ask InstrumentAPI.support whether their key is handled; if it is, the call goes to
 * surgeon$dispatch and that result replaces the method body.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.film.wantsee.WantedFilmListFragment;
import com.taobao.movie.android.app.ui.filmlist.fragment.WantedPerformanceListFragment;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.NavigationTabStrip;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;
import unnamed.IntentUtils;
import unnamed.TrackEventBuilder;
import unnamed.UtTracker;

public class WantedListActivity extends BaseToolBarActivity implements IFragmentContainer {
    /**
     * Per-class hook: when InstrumentAPI.support accepts a method's key for it, that method passes
     * itself and its arguments to surgeon$dispatch and returns that result instead of running its
     * own code.
     */
    private static transient ISurgeon $surgeonFlag;

    protected ViewPagerAdapter adapter;
    private MIconfontTextView backBtn;
    protected View dividerView;
    private boolean fromPersonal;
    private String mixUserId;
    /**
     * Tab texts chosen in onCreate and read by getPageTitle; they stay null when the title bar is
     * null.
     */
    private String navigationTabTitle1;
    private String navigationTabTitle2;
    protected NavigationTabStrip tabLayout;
    private MToolBar toolbar;
    private String userId;
    protected ViewPager viewPager;
    /**
     * Tab to open first, read from the "index" extra; it defaults to 0, the film page.
     */
    private int currentIndex = 0;
    protected int viewPagerIndex = -1;
    /**
     * Cached page fragments: onCreate sets them, getItem rebuilds them when null, and
     * instantiateItem replaces them with whatever instance the pager actually attached.
     */
    Fragment wantedFilmListFragment;
    Fragment wantedPerformanceListFragment;

    private void finishPage(View view) {
        finish();
    }

    /**
     * Returns the cached fragment for the current page (0 for films, anything else for
     * performances), falling back to adapter.getItem when the cache is null, which also fills that
     * cache.
     */
    @Override
    public Fragment getVisibleFragment() {
        Fragment fragment;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (Fragment) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        if (this.viewPager.getCurrentItem() == 0) {
            fragment = this.wantedFilmListFragment;
            if (fragment == null) {
                return this.adapter.getItem(this.viewPager.getCurrentItem());
            }
        } else {
            fragment = this.wantedPerformanceListFragment;
            if (fragment == null) {
                return this.adapter.getItem(this.viewPager.getCurrentItem());
            }
        }
        return fragment;
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        // The own-account check here uses userId only, so an empty userId or one that differs from
        // the logged-in id selects the "TA" title even when mixUserId matches.
        if (TextUtils.isEmpty(this.userId) || !this.userId.equals(LoginHelper.getInstance().userId)) {
            mTitleBar.setTitle("TA想看的电影和演出");
        } else {
            mTitleBar.setTitle("想看的电影和演出");
        }
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        // The title-bar back button goes through onBackPressed rather than calling finish
        // directly.
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    WantedListActivity.this.onBackPressed();
                }
            }
        });
        mTitleBar.setLineVisable(true);
    }

    protected void initToolbar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Runs right after setContentView in onCreate, since the toolbar is looked up in that
        // layout before it is registered as the action bar.
        MToolBar mToolBar = findViewById(R.id.toolbar);
        this.toolbar = mToolBar;
        mToolBar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Status-bar settings are applied before super.onCreate and setContentView.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.my_want_toolbar_activity);
        initToolbar();
        setUTPageEnable(false);
        startExpoTrack(this);
        this.userId = getIntent().getStringExtra("userId");
        this.mixUserId = getIntent().getStringExtra("mixUserId");
        this.fromPersonal = getIntent().getBooleanExtra("fromPersonal", false);
        this.currentIndex = IntentUtils.getIntExtra(getIntent(), "index", 0);
        // With no id pair in the intent and none from the login, there is nothing to list, so the
        // activity finishes before any view is looked up or any fragment is built.
        if (TextUtils.isEmpty(this.userId) && TextUtils.isEmpty(this.mixUserId) && TextUtils.isEmpty(LoginHelper.getInstance().userId) && TextUtils.isEmpty(LoginHelper.getUserInfo().mixUserId)) {
            finish();
            return;
        }
        // No user given: show the logged-in user's list
        if (TextUtils.isEmpty(this.userId) && TextUtils.isEmpty(this.mixUserId)) {
            this.userId = LoginHelper.getInstance().userId;
            this.mixUserId = LoginHelper.getUserInfo().mixUserId;
        }
        if (getTitleBar() != null) {
            // Other-user texts are used only when both ids differ from the logged-in pair. For
            // example, an empty userId together with a mixUserId equal to the login's gives false
            // on the second test, so the own-list texts are used.
            if (!TextUtils.equals(this.userId, LoginHelper.getInstance().userId) && !TextUtils.equals(this.mixUserId, LoginHelper.getUserInfo().mixUserId)) {
                getTitleBar().setTitle("TA想看的电影和演出");
                this.navigationTabTitle1 = "TA想看的电影";
                this.navigationTabTitle2 = "TA想看的演出";
            } else {
                getTitleBar().setTitle("想看的电影和演出");
                this.navigationTabTitle1 = "想看的电影";
                this.navigationTabTitle2 = "想看的演出";
            }
        }
        // Both fragments get the same resolved ids and fromPersonal flag that getItem uses if it
        // has to rebuild them.
        this.wantedFilmListFragment = WantedFilmListFragment.getInstance(this.userId, this.mixUserId, this.fromPersonal);
        this.wantedPerformanceListFragment = WantedPerformanceListFragment.getInstance(this.userId, this.mixUserId, this.fromPersonal);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.viewPager = findViewById(R.id.viewpager);
        this.dividerView = findViewById(R.id.tab_divider);
        this.backBtn = findViewById(R.id.back_btn);
        this.adapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.adapter);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        this.viewPager.setOffscreenPageLimit(1);
        int i = this.currentIndex;
        // An out-of-range index is ignored. For example, index 1 opens performances, while index 5
        // fails 5 < 2 and leaves the pager on page 0.
        if (i < this.adapter.getCount()) {
            this.viewPager.setCurrentItem(i);
        }
        this.tabLayout.setTypeface(Typeface.DEFAULT_BOLD);
        this.tabLayout.setViewPager(this.viewPager);
        // Only onPageSelected does work here; the scroll callbacks act only when their key is
        // dispatched.
        this.tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageScrollStateChanged(int i) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (!InstrumentAPI.support(iSurgeon2, "3")) {
                    return;
                }
                iSurgeon2.surgeon$dispatch("3", new Object[]{this, new Integer(i)});
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this, new Integer(i), new Float(f), new Integer(i2)});
                }
            }

            @Override
            public void onPageSelected(int i) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, new Integer(i)});
                    return;
                }
                // For example, selecting page 1 sends WantTabClick on Page_MVWishPerformanceList
                // with spm "tab.dtab_1", and page 0 sends it on Page_MVFilmListFavour with
                // "tab.dtab_0".
                if (i == 0) {
                    TrackEventBuilder.create(UtTracker.instance, "Page_MVFilmListFavour", "WantTabClick").setSpm("tab.dtab_" + i).send();
                    return;
                }
                TrackEventBuilder.create(UtTracker.instance, "Page_MVWishPerformanceList", "WantTabClick").setSpm("tab.dtab_" + i).send();
            }
        });
        // The layout's own back button finishes the activity directly through finishPage, unlike
        // the title-bar button.
        this.backBtn.setOnClickListener(view -> onBackClick(this, view));
    }

    /**
     * Static bridge used by the back-button lambda; it closes the given activity.
     */
    public static void onBackClick(WantedListActivity wantedListActivity, View view) {
        wantedListActivity.finishPage(view);
    }

    /**
     * Inner adapter that reads and writes the outer activity's fragment fields, so both sides stay
     * in step on which fragment is on each page.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private static transient ISurgeon $surgeonFlag;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                if (i == 0) {
                    if (WantedListActivity.this.wantedFilmListFragment == null) {
                        WantedListActivity wantedListActivity = WantedListActivity.this;
                        wantedListActivity.wantedFilmListFragment = WantedFilmListFragment.getInstance(WantedListActivity.this.userId, WantedListActivity.this.mixUserId, wantedListActivity.fromPersonal);
                    }
                    return WantedListActivity.this.wantedFilmListFragment;
                }
                if (WantedListActivity.this.wantedPerformanceListFragment == null) {
                    WantedListActivity wantedListActivity2 = WantedListActivity.this;
                    wantedListActivity2.wantedPerformanceListFragment = WantedPerformanceListFragment.getInstance(WantedListActivity.this.userId, WantedListActivity.this.mixUserId, wantedListActivity2.fromPersonal);
                }
                return WantedListActivity.this.wantedPerformanceListFragment;
            }
            return (Fragment) iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)});
        }

        @Override
        public int getCount() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
            }
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                return (CharSequence) iSurgeon.surgeon$dispatch("3", new Object[]{this, new Integer(i)});
            }
            if (i == 0) {
                return TextUtils.isEmpty(WantedListActivity.this.navigationTabTitle1) ? WantedListActivity.this.getString(R.string.want_list_title_film) : WantedListActivity.this.navigationTabTitle1;
            }
            return TextUtils.isEmpty(WantedListActivity.this.navigationTabTitle2) ? WantedListActivity.this.getString(R.string.want_list_title_performance) : WantedListActivity.this.navigationTabTitle2;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            Object obj = super.instantiateItem(viewGroup, i);
            if (i == 0) {
                WantedListActivity.this.wantedFilmListFragment = (Fragment) obj;
            } else {
                WantedListActivity.this.wantedPerformanceListFragment = (Fragment) obj;
            }
            return obj;
        }

        @Override
        public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, viewGroup, new Integer(i), obj});
                return;
            }
            super.setPrimaryItem(viewGroup, i, obj);
            boolean isBaseFragment = obj instanceof BaseFragment;
        }
    }
}
