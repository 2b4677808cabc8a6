/*
 * Hosts a three-page coupon screen: a ViewPager whose adapter builds a coupon-list fragment, a
 * performance-discount fragment and an external-coupon fragment, with tabs bound to the pager and
 * badges on the first and last tabs. onCreate copies the launch Intent extras into one Bundle that
 * every page fragment receives, fixes the tab indices before the adapter is built, then posts a
 * task that moves to the requested tab. Page changes flow through onFragmentSelected, which
 * records the visible fragment and acknowledges that tab's badge. The discount fragment reports
 * counts back through setPageTitleNum, which rewrites its tab title. Most methods first ask
 * InstrumentAPI whether $surgeonFlag handles their id and, if so, hand the call to it and skip the
 * local body.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.app.ui.product.DiscountCountCallback;
import com.taobao.movie.android.app.ui.product.ExtCouponsFragment;
import com.taobao.movie.android.app.ui.product.MyCouponsFragment;
import com.taobao.movie.android.app.ui.product.PerformanceDiscountsFragment;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.FineTextSizeColorSpan;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImmersionStatusBar;
import unnamed.PreferenceHelper;
import unnamed.ResourceUtils;
import unnamed.TipPopupWindow;
import unnamed.TrackerUtil;
import unnamed.UiUtils;
import unnamed.UtTracker;

public class MyCouponsActivity extends BaseToolBarActivity implements IFragmentContainer {
    /**
     * Shared by the class; each method checks it with InstrumentAPI.support under its own string
     * id and, when supported, passes its arguments to surgeon$dispatch instead of running the
     * local body. Each inner class holds its own flag with ids of its own.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Built once in onCreate; setPageTitleNum ignores title updates while it is still null.
     */
    protected ViewPagerAdapter adapter;
    private WidgetInfo badgeExtCoupons;
    private WidgetInfo badgeMyCoupons;
    protected Bundle bundle;
    private PerformanceDiscountsFragment dmCouponsFragment;
    private BadgeView extCouponsBadgeView;
    private ExtCouponsFragment extCouponsFragment;
    /**
     * Created lazily by showAddCouponEntryTip and reused on later calls; onDestroy dismisses it.
     */
    private TipPopupWindow mAddCouponEntryTip;
    /**
     * Returned by getVisibleFragment. It stays null until a page is built or selected, because the
     * fragment fields it is copied from are only filled by ViewPagerAdapter.getItem.
     */
    private BaseFragment mCurrentSelectedFragment;
    private BadgeView myCouponsBadgeView;
    private MyCouponsFragment myCouponsFragment;
    protected MaterialTabLayout tabLayout;
    private MToolBar toolbar;
    protected ViewPager viewPager;
    /**
     * -1 means no page has been selected yet; afterwards onPageSelected and the posted start-up
     * task keep it equal to the pager's current item.
     */
    protected int viewPagerIndex = -1;
    /**
     * Page positions of the three fragments. getItem, markCurrentSelectedFragment and
     * onFragmentSelected all compare against these, and initTabIndex resets the last two before
     * the adapter exists.
     */
    public int tabIndexMovie = 0;
    public int tabIndexDamai = 1;
    public int tabIndexExt = 2;
    /**
     * Read from the KEY_ORDER_BACK_TO_ORDERING extra with a default of true; when false, going
     * back also opens the home screen on its profile tab.
     */
    private boolean backToOrdering = true;

    /**
     * Keeps one styled title per page. getCount returns the size of the title list, so the titles
     * added in the constructor decide how many pages exist.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private static transient ISurgeon $surgeonFlag;
        List<CharSequence> titles = new ArrayList();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Initial titles use a count of 0 until setPageTitleNum replaces them. The damai title
            // is only added when its index is above 0; with initTabIndex's value of 1 this gives
            // three titles and so three pages.
            this.titles.add(buildTitle(MyCouponsActivity.this.getString(R.string.mycoupons_title_tpp, 0)));
            if (MyCouponsActivity.this.tabIndexDamai > 0) {
                this.titles.add(buildTitle(MyCouponsActivity.this.getString(R.string.mycoupons_title_dm, 0)));
            }
            this.titles.add(buildTitle(MyCouponsActivity.this.getString(R.string.mycoupons_title_ext, 0)));
        }

        /**
         * Expects the formatted title to contain "(". The span runs from that index to the end:
         * for a title of length 8 with "(" at index 5, characters 5 to 7 get the smaller size and
         * the assist color.
         */
        private CharSequence buildTitle(String title) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (CharSequence) surgeon.surgeon$dispatch("5", new Object[]{this, title});
            }
            // The count part starting at "(" is drawn smaller and in the assist color
            int indexOf = title.indexOf("(");
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new FineTextSizeColorSpan(DensityUtil.dp2px(11.0f), ResourceUtils.getColor(R.color.color_tpp_primary_assist)), indexOf, spannableString.length(), 33);
            return spannableString;
        }

        /**
         * Silently ignores an index outside the list or an empty string, so a count for a page
         * that does not exist is dropped. Tabs only redraw once the caller notifies the adapter.
         */
        public void updateTitle(int i, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), str});
            } else if (i >= 0 && i < this.titles.size() && !TextUtils.isEmpty(str)) {
                this.titles.set(i, buildTitle(str));
            }
        }

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            return !InstrumentAPI.support(surgeon, "2") ? this.titles.size() : ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }

        @Override
        public Fragment getItem(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
            }
            if (i == MyCouponsActivity.this.tabIndexMovie) {
                MyCouponsActivity.this.myCouponsFragment = new MyCouponsFragment();
                MyCouponsActivity.this.myCouponsFragment.setArguments(MyCouponsActivity.this.bundle);
                MyCouponsActivity myCouponsActivity = MyCouponsActivity.this;
                // Only the movie page presets the visible fragment, since position 0 is the
                // pager's starting page.
                myCouponsActivity.mCurrentSelectedFragment = myCouponsActivity.myCouponsFragment;
                return MyCouponsActivity.this.myCouponsFragment;
            } else if (i == MyCouponsActivity.this.tabIndexDamai) {
                // The callback turns each count into a new tab title: a count of 3 formats
                // mycoupons_title_dm with 3, then setPageTitleNum puts the result into the damai
                // slot and notifies the adapter.
                MyCouponsActivity.this.dmCouponsFragment = new PerformanceDiscountsFragment(new DiscountCountCallback() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onCouponCountUpdated(int i) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                            return;
                        }
                        MyCouponsActivity.this.setPageTitleNum(MyCouponsActivity.this.tabIndexDamai, ResourceUtils.getFormattedString(R.string.mycoupons_title_dm, i));
                    }
                });
                MyCouponsActivity.this.dmCouponsFragment.setArguments(MyCouponsActivity.this.bundle);
                return MyCouponsActivity.this.dmCouponsFragment;
            } else {
                MyCouponsActivity.this.extCouponsFragment = new ExtCouponsFragment();
                MyCouponsActivity.this.extCouponsFragment.setArguments(MyCouponsActivity.this.bundle);
                return MyCouponsActivity.this.extCouponsFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (CharSequence) surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
            } else if (i < this.titles.size()) {
                return this.titles.get(i);
            } else {
                return "";
            }
        }
    }

    /**
     * Must run before the adapter is constructed, because the adapter's constructor reads
     * tabIndexDamai to decide whether the damai page exists.
     */
    private void initTabIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.tabIndexDamai = 1;
            this.tabIndexExt = 2;
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    /**
     * Runs from a posted task, so the activity may already be finishing; the alive check keeps the
     * popup off a dead window. Clearing the cache flag after showing means showTip skips the tip
     * from then on.
     */
    private void showAddCouponEntryTip(View view) {
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        if (this.mAddCouponEntryTip == null) {
            this.mAddCouponEntryTip = new TipPopupWindow(this);
            this.mAddCouponEntryTip.setTipBackground(R.drawable.tips_arrow_up_right);
            this.mAddCouponEntryTip.setTipText("输入券码，可兑优惠券和文惠券哦");
        }
        this.mAddCouponEntryTip.showWithGravity(view, 5, DensityUtil.dp2px(6.0f));
        MovieCacheSet.getDefault().putBoolean("flagAddCouponEntryGuideShow", false);
    }

    /**
     * Maps a page index to the fragment field for that page; an index matching none leaves the
     * previous value in place. The chosen field may still be null if getItem has not built that
     * page yet.
     */
    private void markCurrentSelectedFragment(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            int i2 = this.tabIndexMovie;
            if (i == i2) {
                this.mCurrentSelectedFragment = this.myCouponsFragment;
            } else if (i == this.tabIndexExt) {
                this.mCurrentSelectedFragment = this.extCouponsFragment;
            } else if (i == this.tabIndexDamai) {
                this.mCurrentSelectedFragment = this.dmCouponsFragment;
            }
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
        }
    }

    /**
     * The flag defaults to true when it was never stored, so the tip appears on first use. Posting
     * to the view defers the popup until the current UI work is done and the anchor view has a
     * position.
     */
    private void showTip(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            if (view != null && MovieCacheSet.getDefault().getBoolean("flagAddCouponEntryGuideShow", true)) {
                view.post(() -> showAddCouponEntryTip(view));
            }
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, view});
        }
    }

    /**
     * Acknowledges all badge messages for the given widget id, but only when the badge currently
     * holds at least one message. The transfer is installed first so that ackAll uses
     * AckMtopTransfer.
     */
    public void cleanBadgeData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            BadgeManager instance = BadgeManager.getInstance(this);
            WidgetInfo widgetInfoByWidgetId = instance.getWidgetInfoByWidgetId(str);
            if (widgetInfoByWidgetId != null && widgetInfoByWidgetId.getMsgCount() > 0) {
                instance.setBadgeDataTransfer(new AckMtopTransfer());
                instance.ackAll(str);
            }
        } else {
            surgeon.surgeon$dispatch("15", new Object[]{this, str});
        }
    }

    @Override
    public Fragment getVisibleFragment() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "7") ? this.mCurrentSelectedFragment : (Fragment) surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    MyCouponsActivity.this.onBackPressed();
                }
            });
            mTitleBar.setLeftButtonVisable(0);
            mTitleBar.setRightButtonText(getString(R.string.btn_add_copon_fcode));
            IconFontTextView rightButtonView = mTitleBar.getRightButtonView();
            rightButtonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            rightButtonView.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            mTitleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    PreferenceHelper.putPreference(UtTracker.instance, "AddCouponClick", "addcoupon.dbutton", true);
                    MovieNavigator.gotoActionForResult(MyCouponsActivity.this, "bindcoupon", null, 1001);
                }
            });
            mTitleBar.setRightButtonVisable(0);
            mTitleBar.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
            mTitleBar.setTitle(getString(R.string.my_coupons));
            mTitleBar.setLineVisable(false);
            showTip(rightButtonView);
            return;
        }
        surgeon.surgeon$dispatch("9", new Object[]{this, mTitleBar});
    }

    /**
     * Must run after setContentView so findViewById can find the toolbar.
     */
    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            this.toolbar = findViewById(R.id.toolbar);
            this.toolbar.setType(1);
            setSupportActionBar(this.toolbar);
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            if (i2 == Activity.RESULT_OK && i == 1001) {
                MyCouponsFragment myCouponsFragment2 = this.myCouponsFragment;
                if (myCouponsFragment2 != null && myCouponsFragment2.isAdded()) {
                    this.myCouponsFragment.onRefresh(false);
                    return;
                }
            }
            super.onActivityResult(i, i2, intent);
            return;
        }
        surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), intent});
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            if (!this.backToOrdering) {
                MovieNavigator.gotoHomeAction(this, new Bundle(), "profile");
            }
            super.onBackPressed();
            return;
        }
        surgeon.surgeon$dispatch("14", new Object[]{this});
    }

    @Override
    public void onCreate(Bundle bundle2) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            ImmersionStatusBar.setTransparentStatusBar(getWindow());
            ImmersionStatusBar.setStatusBarDark(this, true);
            super.onCreate(bundle2);
            setUTPageEnable(false);
            UtTracker.instance.registerPage(this);
            setContentView(R.layout.activity_my_coupon_container);
            // One Bundle holding a copy of all launch extras. The adapter passes this same object
            // to every page fragment as its arguments.
            this.bundle = new Bundle();
            if (!(getIntent() == null || getIntent().getExtras() == null)) {
                // Missing extras leave backToOrdering at its default of true.
                this.backToOrdering = getIntent().getBooleanExtra("KEY_ORDER_BACK_TO_ORDERING", true);
                this.bundle.putAll(getIntent().getExtras());
            }
            initToolbar();
            // The tab indices must be fixed before the adapter below is created.
            initTabIndex();
            this.tabLayout = findViewById(R.id.tab_layout);
            this.viewPager = findViewById(R.id.viewpager);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        return;
                    }
                    surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)});
                }

                @Override
                public void onPageSelected(int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "2")) {
                        MyCouponsActivity myCouponsActivity = MyCouponsActivity.this;
                        // The old index is passed before viewPagerIndex is overwritten, so
                        // onFragmentSelected receives both the previous and the new page.
                        myCouponsActivity.onFragmentSelected(myCouponsActivity.viewPagerIndex, i);
                        MyCouponsActivity.this.viewPagerIndex = i;
                        return;
                    }
                    surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
                    }
                }
            });
            this.adapter = new ViewPagerAdapter(getSupportFragmentManager());
            this.viewPager.setAdapter(this.adapter);
            // A limit of 2 pages on each side of the current one covers all three pages, so every
            // fragment is created and kept, which also fills the fragment fields used for
            // selection.
            this.viewPager.setOffscreenPageLimit(2);
            // Tabs are built from the adapter's titles, so the badge views below can only be
            // fetched after this call has created the tabs.
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Badges exist only for the movie and external tabs. Each badge is shown only when
            // both the tab's badge view and the stored widget info are found.
            BadgeManager instance = BadgeManager.getInstance(this);
            this.badgeMyCoupons = instance.getWidgetInfoByWidgetId("TBMOVIE_MY_TPPCOUPONS");
            this.badgeExtCoupons = instance.getWidgetInfoByWidgetId("TBMOVIE_MY_EXTCOUPON");
            MaterialTabLayout materialTabLayout = this.tabLayout;
            this.myCouponsBadgeView = materialTabLayout.getTabBadgeView(this.tabIndexMovie);
            MaterialTabLayout materialTabLayout2 = this.tabLayout;
            this.extCouponsBadgeView = materialTabLayout2.getTabBadgeView(this.tabIndexExt);
            BadgeView badgeView = this.myCouponsBadgeView;
            if (!(badgeView == null || this.badgeMyCoupons == null)) {
                TrackerUtil.onBadgeShown(badgeView);
                this.myCouponsBadgeView.updateWidgetInfo(this.badgeMyCoupons);
            }
            BadgeView badgeView2 = this.extCouponsBadgeView;
            if (!(badgeView2 == null || this.badgeExtCoupons == null)) {
                TrackerUtil.onBadgeShown(badgeView2);
                this.extCouponsBadgeView.updateWidgetInfo(this.badgeExtCoupons);
            }
            this.viewPager.post(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        // Posted so that it runs after the pager has laid out its pages.
                        // KEY_TAB_IDX defaults to 0. The index is read back with getCurrentItem
                        // because ViewPager clamps out-of-range values: a KEY_TAB_IDX of 5 ends on
                        // item 2, the external page.
                        int intExtra = MyCouponsActivity.this.getIntent().getIntExtra("KEY_TAB_IDX", 0);
                        MyCouponsActivity.this.viewPager.setCurrentItem(intExtra, false);
                        MyCouponsActivity myCouponsActivity = MyCouponsActivity.this;
                        // ViewPager only fires onPageSelected when the item changes, and it starts
                        // at 0. A call with the default 0 would otherwise never mark or clear
                        // anything, so selection is run explicitly with -1 as the previous index
                        // when no page has been selected yet.
                        if (myCouponsActivity.viewPagerIndex == -1) {
                            myCouponsActivity.onFragmentSelected(-1, myCouponsActivity.viewPager.getCurrentItem());
                        }
                        MyCouponsActivity myCouponsActivity2 = MyCouponsActivity.this;
                        // Whichever path ran, the stored index and the visible fragment end up
                        // matching the page that is actually shown.
                        myCouponsActivity2.viewPagerIndex = myCouponsActivity2.viewPager.getCurrentItem();
                        MyCouponsActivity myCouponsActivity3 = MyCouponsActivity.this;
                        myCouponsActivity3.markCurrentSelectedFragment(myCouponsActivity3.viewPagerIndex);
                        return;
                    }
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            });
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle2});
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            TipPopupWindow tipPopupWindow = this.mAddCouponEntryTip;
            if (tipPopupWindow != null) {
                tipPopupWindow.dismiss();
            }
            super.onDestroy();
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    /**
     * Takes the previous and the new page index. The visible fragment is set for all three pages,
     * but only the movie and external pages have badges to acknowledge and report as cleared; the
     * damai page has no badge.
     */
    protected void onFragmentSelected(int i, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            markCurrentSelectedFragment(i2);
            if (i2 == this.tabIndexMovie) {
                this.mCurrentSelectedFragment = this.myCouponsFragment;
                cleanBadgeData("TBMOVIE_MY_TPPCOUPONS");
                TrackerUtil.onBadgeCleared(this.myCouponsBadgeView);
            } else if (i2 == this.tabIndexExt) {
                this.mCurrentSelectedFragment = this.extCouponsFragment;
                cleanBadgeData("TBMOVIE_MY_EXTCOUPON");
                TrackerUtil.onBadgeCleared(this.extCouponsBadgeView);
            } else if (i2 == this.tabIndexDamai) {
                this.mCurrentSelectedFragment = this.dmCouponsFragment;
            }
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            setIntent(intent);
            if (!(getIntent() == null || getIntent().getExtras() == null)) {
                this.backToOrdering = getIntent().getBooleanExtra("KEY_ORDER_BACK_TO_ORDERING", true);
            }
            super.onNewIntent(intent);
            return;
        }
        surgeon.surgeon$dispatch("11", new Object[]{this, intent});
    }

    @Override
    protected void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onResume();
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    /**
     * Drops the update once the activity is finishing, or before onCreate has built the adapter.
     * notifyDataSetChanged makes the pager and the observers of its adapter re-read the titles, so
     * the new count appears on the tab.
     */
    public void setPageTitleNum(int i, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(i), str});
        } else if (!isFinishing() && this.adapter != null) {
            this.adapter.updateTitle(i, str);
            this.adapter.notifyDataSetChanged();
        }
    }
}
