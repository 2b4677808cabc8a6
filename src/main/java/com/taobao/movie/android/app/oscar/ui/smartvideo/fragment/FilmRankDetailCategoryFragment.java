/*
 * Shows ranking lists as a row of tabs over a swipeable pager, with one page per rank category.
 * onCreate reads the requested rank type from the arguments, and initViewContent links the tab
 * strip and pager and asks the presenter for categories. showTabs then builds the tabs, hands the
 * same list to CategoryPageAdapter and selects the page for the current type. mDefaultRankType is
 * shared state: getItem reads it to decide which page reuses the list the presenter already holds.
 * Every method except the constructors first asks InstrumentAPI whether the surgeon supports its
 * key, and if so dispatches the call there instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.SmartVideoTabLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.SmartVideoTabViewPager;
import com.taobao.movie.android.app.vinterface.video.IFilmRankDetailCategoryView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.integration.videos.model.RankTypesCategoryMo;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.DensityUtil;
import unnamed.FilmRankDetailCategoryPresenter;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.StringUtils;
import unnamed.ToastHelper;

/**
 * Acts as the category view for the presenter through IFilmRankDetailCategoryView, and as an
 * IFragmentContainer that exposes the visible child page.
 */
public class FilmRankDetailCategoryFragment extends LceeFragment<CompositePresenter> implements IFilmRankDetailCategoryView, IFragmentContainer {

    /**
     * When InstrumentAPI.support accepts this for a method's key, that call goes to
     * surgeon$dispatch with this and the arguments, and the method returns the dispatched result.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Argument key that getIntentData reads for the rank type to open first.
     */
    public static final String KEY_RANK_TYPE = "ranktype";
    /**
     * Starts empty and stays empty when no argument is given. showTabs replaces it with the
     * result's current type, and getItem clears it when the default page has an unknown model
     * type.
     */
    private String mDefaultRankType = "";
    private SmartVideoTabLayout mTabsIndicator;
    private SmartVideoTabViewPager mTabsViewPager;
    private CategoryPageAdapter mTabsAdapter;
    /**
     * Set in createPresenter and used by initViewContent, onRefreshClick and getItem, so those
     * rely on createPresenter having run first.
     */
    private FilmRankDetailCategoryPresenter mFilmRankDetailCategoryPresenter;

    /**
     * Returns the cached fragment for the pager's current page. It returns null when the views are
     * not set up yet or that position has no cached fragment, for example after destroyItem
     * removed it.
     */
    @Override
    public Fragment getVisibleFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Fragment) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        if (mTabsAdapter == null || mTabsViewPager == null) {
            return null;
        }
        return mTabsAdapter.getFragment(mTabsViewPager.getCurrentItem());
    }

    /**
     * Rebuilds the tab strip from scratch, adding one custom tab view for each entry that is
     * non-null and has a non-empty type. Skipped entries still count as pages in the adapter, so
     * tab and page indices match only when no entry is skipped.
     */
    private void createTabLayoutData(List<RankTypesCategoryMo> rankTypesCategoryMos) {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "9");
        if (!support) {
            mTabsIndicator.removeAllTabs();
            if (!CollectionUtils.isEmpty(rankTypesCategoryMos)) {
                for (int i = 0; i < rankTypesCategoryMos.size(); i++) {
                    if (rankTypesCategoryMos.get(i) != null && !TextUtils.isEmpty(rankTypesCategoryMos.get(i).type)) {
                        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.film_rank_detail_tab_layout, null);
                        TextView textView = inflate.findViewById(R.id.tab_item_tv);
                        String str2 = rankTypesCategoryMos.get(i).rankName;
                        // long rank names are cut to 9 characters plus an ellipsis
                        if (!TextUtils.isEmpty(str2) && str2.length() > 10) {
                            // A 10-character name stays whole, since only lengths above 10 are
                            // cut, while an 11-character name becomes 9 characters plus the
                            // ellipsis.
                            str2 = StringUtils.appendSubstring(str2, 0, 9, new StringBuilder(), "...");
                        }
                        // An empty name leaves whatever text the tab layout already has.
                        if (!TextUtils.isEmpty(str2)) {
                            textView.setText(str2);
                        }
                        // Adds 12dp of horizontal padding on each side, converted to pixels for
                        // the screen density.
                        textView.setPadding(DensityUtil.dp2px(12.0f), 0, DensityUtil.dp2px(12.0f), 0);
                        TabLayout.Tab newTab = mTabsIndicator.newTab();
                        newTab.setCustomView(inflate);
                        mTabsIndicator.addTab(newTab);
                    }
                }
            }
        } else {
            surgeon.surgeon$dispatch("9", new Object[]{this, rankTypesCategoryMos});
        }
    }

    /**
     * Leaves mDefaultRankType unchanged when there is no activity or no arguments. A missing or
     * empty argument resets it to the empty string, which findPositionByType maps to page 0.
     */
    private void getIntentData() {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "2");
        if (!support) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    String string = arguments.getString(KEY_RANK_TYPE);
                    if (!TextUtils.isEmpty(string)) {
                        mDefaultRankType = string;
                    } else {
                        mDefaultRankType = "";
                    }
                }
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    /**
     * Inner class, so it can read the fragment's resources. Because it extends the pager listener,
     * a tab selection also moves the pager, and then the tab label is recoloured: black for a
     * selected or reselected tab, the subtitle colour for the tab losing selection.
     */
    public class ColorTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        /**
         * Separate from the outer field, so this class's keys are checked independently of the
         * outer class's keys.
         */
        private static transient ISurgeon $surgeonFlag;

        public ColorTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            boolean support = InstrumentAPI.support(surgeon, "1");
            if (!support) {
                // The custom view must hold a TextView with id tab_item_tv, as createTabLayoutData
                // sets up, or the cast and lookup below fail.
                super.onTabSelected(tab);
                if (tab != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_item_tv)).setTextColor(FilmRankDetailCategoryFragment.this.getResources().getColor(R.color.color_tpp_primary_black));
                }
            } else {
                surgeon.surgeon$dispatch("1", new Object[]{this, tab});
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            boolean support = InstrumentAPI.support(surgeon, "3");
            if (!support) {
                super.onTabReselected(tab);
                if (tab != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_item_tv)).setTextColor(FilmRankDetailCategoryFragment.this.getResources().getColor(R.color.color_tpp_primary_black));
                }
            } else {
                surgeon.surgeon$dispatch("3", new Object[]{this, tab});
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            boolean support = InstrumentAPI.support(surgeon, "2");
            if (!support) {
                super.onTabUnselected(tab);
                if (tab != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_item_tv)).setTextColor(FilmRankDetailCategoryFragment.this.getResources().getColor(R.color.color_tpp_primary_subtitle));
                }
            } else {
                surgeon.surgeon$dispatch("2", new Object[]{this, tab});
            }
        }
    }

    /**
     * The layout must contain tab_indicator and view_pager, which initViewContent looks up.
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.video_rank_aggregate_fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "1");
        if (!support) {
            super.onCreate(bundle);
            setUTPageName("Page_MVRankListDetail");
            // Reading the arguments here means mDefaultRankType is known before initViewContent
            // requests categories with it.
            getIntentData();
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "5");
        if (!support) {
            mTabsIndicator = view.findViewById(R.id.tab_indicator);
            mTabsViewPager = view.findViewById(R.id.view_pager);
            // Mode 0 is TabLayout's scrollable mode, so many categories can run past the edge of
            // the strip and be scrolled sideways.
            mTabsIndicator.setTabMode(0);
            mTabsAdapter = new CategoryPageAdapter(getChildFragmentManager(), getContext());
            mTabsViewPager.setAdapter(mTabsAdapter);
            // Pager swipes update the tab strip and tab taps update the pager, so the two stay in
            // step in both directions.
            mTabsViewPager.addOnPageChangeListener(mTabsIndicator);
            mTabsViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabsIndicator));
            mTabsIndicator.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mTabsViewPager));
            mTabsIndicator.addOnTabSelectedListener(new ColorTabSelectedListener(mTabsViewPager));
            mTabsIndicator.setSelectedTabIndicatorHeight(DensityUtil.dp2px(3.0f));
            mTabsIndicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.tpp_primary_red));
            // The request goes out last, after the adapter and listeners exist, because the result
            // arrives through showTabs, which uses them.
            mFilmRankDetailCategoryPresenter.requestCategories(mDefaultRankType);
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, view, bundle});
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Keeps a direct reference to the category presenter as well as wrapping it, because other
        // methods call its requestCategories and getRankList directly.
        this.mFilmRankDetailCategoryPresenter = new FilmRankDetailCategoryPresenter();
        return new CompositePresenter<>(this.mFilmRankDetailCategoryPresenter);
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Retries with the current default type, which after a successful load is the result's
        // current type rather than the original argument.
        this.mFilmRankDetailCategoryPresenter.requestCategories(this.mDefaultRankType);
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.showEmpty();
        // Replaces the base empty view with an exception state that carries a fixed message and
        // the network-error button text.
        StateViewController stateHelper = getStateHelper();
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.message = "都被你看光啦，过会儿再来吧~";
        stateInfo.buttonText = getResources().getString(R.string.error_network_btn);
        stateHelper.showState(stateInfo);
    }

    @Override
    public void showCore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else {
            super.showCore();
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        // The flag is ignored, and nothing is shown while the fragment is not added.
        if (isAdded()) {
            getStateHelper().showState("LoadingState");
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onDestroy();
    }

    @Override
    public void showTabs(FilmRankListVo filmRankListVo) {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "8");
        if (!support) {
            // Switches to the content view before the tabs are filled, so a null result leaves the
            // content view empty.
            showCore();
            if (filmRankListVo != null) {
                // Example: opened with type a while the result's current type is b, a toast says
                // the list was not found and the page for b is selected instead. With no requested
                // type, no toast appears.
                if (!TextUtils.isEmpty(mDefaultRankType) && !mDefaultRankType.equals(filmRankListVo.currentRankType)) {
                    ToastHelper.showToast(0, "未找到对应榜单", false);
                }
                if (!TextUtils.isEmpty(filmRankListVo.currentRankType)) {
                    // Updated before setRankTypes so that getItem, which runs when the pager
                    // builds pages, sees the type whose list the presenter already holds.
                    mDefaultRankType = filmRankListVo.currentRankType;
                }
                createTabLayoutData(filmRankListVo.rankTypes);
                mTabsAdapter.setRankTypes(filmRankListVo.rankTypes);
                // If the type is not in the list this is 0, so the first page is shown.
                int findPositionByType = mTabsAdapter.findPositionByType(mDefaultRankType);
                mTabsViewPager.setCurrentItem(findPositionByType);
                mTabsIndicator.scrollTabToScreenArea(findPositionByType);
            }
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, filmRankListVo});
        }
    }

    /**
     * Supplies one fragment per rank category from rankTypes, and tracks live page fragments by
     * position so getVisibleFragment can reach the current one.
     */
    public class CategoryPageAdapter extends FragmentStatePagerAdapter {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Replaced as a whole by setRankTypes, which may store null; getCount then reports 0
         * pages.
         */
        List<RankTypesCategoryMo> rankTypes = new ArrayList<>();
        /**
         * Filled in instantiateItem and emptied per position in destroyItem, and it stores only
         * Fragment values.
         */
        WeakHashMap<Integer, Object> fragmentCache = new WeakHashMap<>(3);

        public CategoryPageAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }

        public void setRankTypes(List<RankTypesCategoryMo> list) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, list});
                return;
            }
            this.rankTypes = list;
            // Makes the pager ask again for the count and the pages.
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup, Integer.valueOf(i)});
            }
            // The base class may return a fragment it already holds instead of calling getItem, so
            // the cache is filled here rather than in getItem.
            Object instantiateItem = super.instantiateItem(viewGroup, i);
            if (instantiateItem instanceof Fragment) {
                this.fragmentCache.put(Integer.valueOf(i), instantiateItem);
            }
            return instantiateItem;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, Integer.valueOf(i), obj});
                return;
            }
            super.destroyItem(viewGroup, i, obj);
            // Removing the entry stops getFragment from returning a fragment the pager has
            // destroyed.
            this.fragmentCache.remove(Integer.valueOf(i));
        }

        public Fragment getFragment(int i) {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "4") ? (Fragment) surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i)}) : this.fragmentCache.get(Integer.valueOf(i)) instanceof Fragment ? (Fragment) this.fragmentCache.get(Integer.valueOf(i)) : null;
        }

        public int findPositionByType(String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this, str})).intValue();
            }
            // Returns 0 for an empty type, a null or empty list, or no match, so a caller cannot
            // tell a miss from a match at position 0.
            if (TextUtils.isEmpty(str) || CollectionUtils.isEmpty(this.rankTypes)) {
                return 0;
            }
            for (int i = 0; i < this.rankTypes.size(); i++) {
                if (TextUtils.equals(this.rankTypes.get(i).type, str)) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "7") ? ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue() : this.rankTypes != null ? this.rankTypes.size() : 0;
        }

        @Override
        public Fragment getItem(int i) {
            ISurgeon surgeon = $surgeonFlag;
            FilmRankListVo filmRankListVo = null;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (Fragment) surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
            }
            // Out-of-range positions, null entries and entries with an empty type produce an
            // empty fragment.
            if (i <= -1 || i >= this.rankTypes.size() || this.rankTypes.get(i) == null || TextUtils.isEmpty(this.rankTypes.get(i).type)) {
                return new Fragment();
            }
            RankTypesCategoryMo rankTypesCategoryMo = this.rankTypes.get(i);
            // only the page of the default rank type reuses the list the presenter already loaded
            if (RankTypesCategoryMo.RANK_MODEL_TYPE_PREVIEW.equals(rankTypesCategoryMo.rankModelType)) {
                if (FilmRankDetailCategoryFragment.this.mDefaultRankType.equals(rankTypesCategoryMo.type)) {
                    filmRankListVo = FilmRankDetailCategoryFragment.this.mFilmRankDetailCategoryPresenter.getRankList();
                }
                // For any page other than the default, filmRankListVo is still null when it is
                // passed.
                return VideoBillboardListFragment.newInstance(filmRankListVo, rankTypesCategoryMo);
            } else if (RankTypesCategoryMo.RANK_MODEL_TYPE_FILM.equals(rankTypesCategoryMo.rankModelType)) {
                if (FilmRankDetailCategoryFragment.this.mDefaultRankType.equals(rankTypesCategoryMo.type)) {
                    filmRankListVo = FilmRankDetailCategoryFragment.this.mFilmRankDetailCategoryPresenter.getRankList();
                }
                // Film pages also receive their position in the pager.
                return FilmRankListFragment.newInstance(rankTypesCategoryMo, filmRankListVo, i);
            } else {
                // An unknown model type yields an empty page, and if it was the default type the default
                // is cleared, so later pages do not treat any type as preloaded.
                if (FilmRankDetailCategoryFragment.this.mDefaultRankType.equals(rankTypesCategoryMo.type)) {
                    FilmRankDetailCategoryFragment.this.mDefaultRankType = "";
                }
                return new Fragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int i) {
            ISurgeon surgeon = $surgeonFlag;
            // Returns the full rank name, without the shortening that createTabLayoutData applies
            // to tab labels.
            return InstrumentAPI.support(surgeon, "8") ? (CharSequence) surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(i)}) : (this.rankTypes == null || this.rankTypes.size() <= -1) ? "" : this.rankTypes.get(i).rankName;
        }
    }
}
