/*
 * Hosts three order lists in a ViewPager with a MaterialTabLayout: a native MyOrdersFragment on
 * tab 0 and two GalveMexH5Fragment web pages on tabs 1 and 2. onCreate reads the pageType argument
 * into schemeIndex. initViewContent wires the pager, adapter and tabs and jumps to that tab when
 * it is in range. ViewPagerAdapter.getItem builds each child from its own copy of this fragment's
 * arguments. Page changes flow through onPageSelected to onFragmentSelected, which sets
 * mCurrentSelectedFragment for getVisibleFragment and sends a TabClick tracking event. Each method
 * first checks its class's static $surgeonFlag hook and hands the call to it when supported.
 */
package com.taobao.movie.android.app.ui.product;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.galvemex.android.h5container.ui.GalveMexH5Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImmersionStatusBar;
import unnamed.ResourceUtils;
import unnamed.UtTracker;

public class MyOtherOrdersFragment extends StateManagerFragment implements IFragmentContainer {
    // 热修复派发入口，由补丁框架设置
    private static transient ISurgeon $surgeonFlag;
    protected MaterialTabLayout tabLayout;
    public ViewPager viewPager;
    protected ViewPagerAdapter adapter;
    /**
     * Last selected page; it starts at -1, so the first onPageSelected passes -1 as the previous
     * index.
     */
    protected int viewPagerIndex = -1;
    //用户缓存之前选中的tab索引
    public static int prePosition = 0;
    protected View dividerView;
    /**
     * Zero-based tab to open, derived in onCreate from the one-based pageType argument; -1 means
     * no tab was requested.
     */
    private int schemeIndex = -1;

    /**
     * Tab positions used by getTitle, getItem and the selection methods; they must match the order
     * in which ViewPagerAdapter adds its titles.
     */
    public int tabIndexSale = 0;
    public int tabIndexIPMall = 1;

    public int tabIndexNFT = 2;


    /**
     * Returned by getVisibleFragment and set from getItem and onFragmentSelected; it stays null
     * until the first child is built.
     */
    private Fragment mCurrentSelectedFragment;
    /**
     * This fragment's arguments; getItem copies them for each child, so keys added for one tab do
     * not reach the others.
     */
    protected Bundle bundle;
    private MyOrdersFragment myGoodsOrdersFragment;
    private GalveMexH5Fragment ipMallOrdersFragment;
    private GalveMexH5Fragment myVIPOrdersFragment;
    public static MyOtherOrdersFragment newInstance(Bundle args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (MyOtherOrdersFragment) surgeon.surgeon$dispatch("3", new Object[]{args});
        }
        MyOtherOrdersFragment fragment = new MyOtherOrdersFragment();
        // With null args no arguments are set, so bundle starts null and schemeIndex stays -1.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.fragment_my_goods_container;
    }


    private String getTitle(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this, position});
        }
        // Any position other than the sale and IP mall indices falls through to the third title.
        if (position == tabIndexSale) {
            return ResourceUtils.getString4(R.string.sale_foods);
        } else if (position == tabIndexIPMall) {
            return ResourceUtils.getString4(R.string.ipmall);
        } else {
            return ResourceUtils.getString4(R.string.nft);
        }
    }

    private void initTabIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Resets the indices to the same values as their field initialisers.
        tabIndexSale = 0;
        tabIndexIPMall = 1;
        tabIndexNFT = 2;
    }

    @Override
    public Fragment getVisibleFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Fragment) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return mCurrentSelectedFragment;
    }

    @Override
    public void initViewContent(View mainView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, mainView, savedInstanceState});
            return;
        }
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position, positionOffset, positionOffsetPixels});
                }
            }

            @Override
            public void onPageSelected(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, position});
                    return;
                }
                // The previous index is passed before viewPagerIndex is updated, so
                // onFragmentSelected sees both the old and the new position.
                onFragmentSelected(viewPagerIndex, position);
                viewPagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, state});
                }
            }
        });
        dividerView = findViewById(R.id.tab_divider);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every built page attached, so switching tabs does
        // not rebuild the children.
        viewPager.setOffscreenPageLimit(2);
        // Tab labels come from the adapter's getPageTitle, so this call must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Example: pageType 3 gives schemeIndex 2 and opens the third tab. pageType 5 gives 4,
        // which fails the count check and leaves the pager on tab 0.
        if (schemeIndex >= 0 && schemeIndex < adapter.getCount()) {
            viewPager.setCurrentItem(schemeIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        bundle = getArguments();
        if (bundle != null) {
            // A missing pageType defaults to 1, which gives schemeIndex 0.
            schemeIndex = bundle.getInt("pageType", 1) - 1;
        }
        ImmersionStatusBar.setFragmentStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the tab indices are set before initViewContent and
        // getItem use them.
        initTabIndex();
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The static field is shared by all instances and is reset after the base teardown, so the
        // next instance starts from 0.
        prePosition = 0;
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.onDestroyView();
    }


    private void markCurrentSelectedFragment(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, position});
            return;
        }

        // Maps a position to the child that getItem stored; the field can still be null if that
        // page has not been built yet.
        if (position == tabIndexSale) {
            mCurrentSelectedFragment = myGoodsOrdersFragment;
        }  else if (position == tabIndexNFT) {
            mCurrentSelectedFragment = myVIPOrdersFragment;
        } else {
            mCurrentSelectedFragment = ipMallOrdersFragment;
        }
    }

    protected void onFragmentSelected(int lastIndex, int currentIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, lastIndex, currentIndex});
            return;
        }
        markCurrentSelectedFragment(currentIndex);
        if (currentIndex == tabIndexSale) {
            mCurrentSelectedFragment = myGoodsOrdersFragment;
        } else if (currentIndex == tabIndexIPMall) {
            mCurrentSelectedFragment = ipMallOrdersFragment;
        } else {
            mCurrentSelectedFragment = myVIPOrdersFragment;
        }
        String currentTitle = getTitle(currentIndex);
        // The tab index is sent one-based with the title from getTitle; for example, position 2 is
        // reported as "3".
        UtTracker.instance.newEvent().setName("TabClick").setSpm("tabclick.dtab")
                .addArg("tablename", currentTitle)
                .addArg("tabIndex", String.valueOf(currentIndex + 1)).send();
    }


    @Override
    public void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onPause();
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Three titles in tab order; their count is the adapter's page count.
         */
        List<CharSequence> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            titles.add(ResourceUtils.getString4(R.string.sale_foods));
            titles.add(ResourceUtils.getString4(R.string.ipmall));
            titles.add("星票VIP速通卡");
        }

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return titles.size();
        }

        /**
         * Each call builds a fresh fragment and stores it in its field. It also sets
         * mCurrentSelectedFragment from the pager's current item, so preloading keeps it on the
         * visible page.
         */
        @Override
        public Fragment getItem(int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this, position});
            }
            // The arguments are null when newInstance received null, so an empty bundle is created
            // to copy from.
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (position == tabIndexSale) {
                if (bundle != null) {
                    // The copy gets pageType 1, overriding whatever pageType this container was
                    // opened with.
                    Bundle buck = new Bundle(bundle);
                    buck.putInt("pageType", 1);
                    myGoodsOrdersFragment = MyOrdersFragment.newInstance(buck);
                }
                markCurrentSelectedFragment(viewPager.getCurrentItem());
                return myGoodsOrdersFragment;
            } else if (position == tabIndexIPMall) {
                if (bundle != null) {
                    Bundle buck = new Bundle(bundle);
                    // Both web tabs set hidenavbar to "1" and load a fixed address, which passes
                    // through PageRouter.normalizeHostForEnv before it is stored under url.
                    buck.putString("hidenavbar", "1");
                    String baseUrl = "https://m.tickets.example/movies/orders.html?type=merch";
                    baseUrl = PageRouter.normalizeHostForEnv(baseUrl);
                    buck.putString("url", baseUrl);
                    ipMallOrdersFragment = new GalveMexH5Fragment();

                    ipMallOrdersFragment.setArguments(buck);
                }
                markCurrentSelectedFragment(viewPager.getCurrentItem());
                return ipMallOrdersFragment;
            }  else {
                if (bundle != null) {
                    Bundle buck = new Bundle(bundle);
                    buck.putString("hidenavbar", "1");
                    String baseUrl = "https://m.tickets.example/tickets/moviemine/pages/mine/orders-list.html?type=accard";
                    baseUrl = PageRouter.normalizeHostForEnv(baseUrl);
                    buck.putString("url", baseUrl);
                    myVIPOrdersFragment = new GalveMexH5Fragment();
                    myVIPOrdersFragment.setArguments(buck);
                }
                markCurrentSelectedFragment(viewPager.getCurrentItem());
                return myVIPOrdersFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (CharSequence) surgeon.surgeon$dispatch("3", new Object[]{this, position});
            }
            // An out-of-range position gets an empty title instead of an index exception.
            if (position < titles.size()) {
                return titles.get(position);
            }
            return "";
        }
    }


}
