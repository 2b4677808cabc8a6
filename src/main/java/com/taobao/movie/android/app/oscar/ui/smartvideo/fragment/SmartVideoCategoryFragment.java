/*
 * Shows a tabbed video page: a ViewPager of per-category child fragments under a scrollable
 * TabLayout header. On view creation it passes the cached category list straight to
 * showSmartVideoTabs and then asks the presenter for fresh data. showSmartVideoTabs is the view
 * callback that takes a category list; it rebuilds the adapter, the tabs and the pager/tab
 * listener wiring, then selects the tab for mInitialCategoryId. Every page change runs through
 * onTabSelected, which updates the shared ViewStyleChangeHelper singleton and tells the old and
 * new child fragments. The helper's style callbacks animate the background and the tab bar, and
 * the last non-empty result goes back to VideoCache in onDestroy.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.moimage.MoImageView;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.SmartVideoTabLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.SmartVideoTabViewPager;
import com.taobao.movie.android.app.presenter.video.SmartVideoCategoryPresenter;
import com.taobao.movie.android.app.vinterface.video.ISmartVideoCategoryView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.ImmersionStatusBar;
import unnamed.PagePair;
import unnamed.RefreshEvent;
import unnamed.ScaleMath;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.VideoCache;

/**
 * 小视频首页，包含多种分类，每种分类都有一个listFragment来展示视频列表
 */
@Deprecated
public class SmartVideoCategoryFragment extends LceeFragment<SmartVideoCategoryPresenter>
        implements ViewPager.OnPageChangeListener,
        IViewNeedChangeListener,
        ISmartVideoCategoryView,
        PageSelectable, IFragmentContainer
{
    /**
     * Id of the recommend category. The int form is the fallback position when no category has
     * this id.
     */
    public static final String DEFAULT_TAB_INDEX_STR = "0";
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Special category ids: "-2" gets a VideoListVerticalFragment and a fixed logo tab, and "-1"
     * gets a NaughtyVideoListFragment and is the target of jumpToNaughtyTab.
     */
    public static final String PORTRAIT_VIDEO_INDEX_STR = "-2";
    public static final int PORTRAIT_VIDEO_INDEX = -2;
    public static final String TAOQI_FILM_INDEX_STR = "-1";
    public static final int TAOQI_FILM_INDEX = -1;

    /**
     * Last PagePair received over EventBus in onEventMainThread.
     */
    private PagePair mBottomTabChangeEvent;
    private SmartVideoTabViewPager mTabsViewPager;
    private SmartVideoTabLayout mTabsIndicator;//标签指示器
    private ImageView mRootBg;//tab模块的背景图
    private CategoryPageAdapter mTabsAdapter;
    private SmartVideoVo lastSuccessVO = null;
    /**
     * Static, so every instance shares it. It is measured in showSmartVideoTabs before
     * setCategories copies it into each category's localFieldneedOffsetVertical, so that order
     * must be kept.
     */
    private static float mTabIndicatorHeight;
    /**
     * Positions of the current and previous selected pages. -1 means nothing has been selected
     * yet.
     */
    private int mCurSmartVideoListPos = -1;
    private int mLastSmartVideoListPos = -1;

    private View multitabContainer;
    /**
     * Request code checked in onActivityResult. Result 102 reports label info and result 103
     * refreshes after a delay.
     */
    private final int REQUEST_LABEL_UPLOAD = 101;

    private boolean isCheckLabel = false;

    /**
     * Static position of the portrait (-2) category in the current list, or -1 when there is none.
     * setCategories resets it and switchPStyel reads it.
     */
    private static int videoListVerticalFragmentIndex = -1;

    /**
     * Kept so a running animation can be ended before the next one starts. Without this, two
     * animators would write the same alpha at once.
     */
    ValueAnimator valueAnimatorOfViewStyle;
    ValueAnimator valueAnimatorOfWindowStyle;

    /**
     * Kept so showSmartVideoTabs can remove the previous pair before adding new ones. Otherwise
     * every rebuild would add another set of listeners to the pager and the tab bar.
     */
    private TabLayout.TabLayoutOnPageChangeListener mTabPageListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;


    /**
     * Builds one child fragment per category, chosen by id and categoryType. Null entries and
     * categories of type 1 get no fragment, so getCount counts only the fragments actually
     * created.
     */
    public class CategoryPageAdapter extends FragmentStatePagerAdapter {
        List<SmartVideoCategoryMo> categories;
        List<Fragment> fragments;
        SmartVideoCategoryMo recommendCategory;
        Context context;
        int selectedPosition;
        /**
         * Handed to the naughty and vertical fragments when they are created. It must be set
         * before setCategories.
         */
        boolean cacheData = false;

        /**
         * Prepares a single recommend category with id "0". setCategories falls back to it when it
         * gets a null or empty list.
         */
        public CategoryPageAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            recommendCategory = new SmartVideoCategoryMo();
            recommendCategory.id = DEFAULT_TAB_INDEX_STR;
            recommendCategory.categoryName = this.context.getResources().getString(R.string.smartvideo_category_recommend);
            categories = new ArrayList<>();
            fragments = new ArrayList<>();
        }

        /**
         * Set by setCategories to the index that matches mInitialCategoryId, or to the default
         * tab's index when nothing matches.
         */
        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Linear search that returns the first index whose id equals the target, or -1 for an
         * empty list or no match. For example, ids ["0","-2","5"] with target "5" give 2.
         */
        public int getCategoryPosition(String targetCategoryId) {
            int index = -1;
            if (CollectionUtils.isEmpty(categories)) {
                return index;
            }
            for (int i = 0; i < categories.size(); i++) {
                if (TextUtils.equals(categories.get(i).id, targetCategoryId)) {
                    index = i;
                    break;
                }
            }
            return index;
        }

        public void setCacheData(boolean isCacheData){
            this.cacheData = isCacheData;
        }

        public void clearCategories() {
            setCategories(null);
        }

        /**
         * Replaces all fragments with new instances. A null or empty list becomes the single
         * recommend category. A non-empty list is kept as the adapter's own categories reference,
         * not copied into the existing list.
         */
        public void setCategories(List<SmartVideoCategoryMo> dataList) {
            // Reset first so that a list without a portrait category leaves it at -1.
            videoListVerticalFragmentIndex = -1;
            if (dataList == null || dataList.size() == 0){
                categories.clear();
                recommendCategory.localFieldneedOffsetVertical = mTabIndicatorHeight;
                categories.add(recommendCategory);
            }else{
                categories = dataList;
            }
            // Old fragment instances are dropped. Each call builds a full new set, even for
            // categories that did not change.
            fragments.clear();

            // If ids repeat, the last match sets selectedPosition, because the loop does not stop
            // at the first match.
            boolean hasMatch = false;
            for(int i = 0; i<categories.size(); i++){
                SmartVideoCategoryMo category = categories.get(i);
                if(category == null) {
                    continue;
                }
                category.localFieldneedOffsetVertical = mTabIndicatorHeight;
                if(TAOQI_FILM_INDEX_STR.equals(category.id)){
                    NaughtyVideoListFragment fragment = new NaughtyVideoListFragment();
                    fragment.setIsCacheData(cacheData);
                    fragment.setArguments(new Bundle());
                    fragment.setCategoryMo(category,i);
                    fragments.add(fragment);
                }else{
                    if(PORTRAIT_VIDEO_INDEX_STR.equals(category.id)){
                        VideoListVerticalFragment  videoListVerticalFragment = VideoListVerticalFragment.newInstance(i, category, 8);
                        videoListVerticalFragment.setIsCacheData(cacheData);
                        fragments.add(videoListVerticalFragment);
                        // Records the category index, which switchPStyel later uses to find this
                        // tab.
                        videoListVerticalFragmentIndex = i;
                    }else if(category.categoryType != null && 2 == category.categoryType){
                        //电影节fragment
                        FilmFestivalFragment  filmFestivalFragment = FilmFestivalFragment.newInstance(category,i);
                        fragments.add(filmFestivalFragment);
                    }else if(category.categoryType != null && 1 == category.categoryType){
                        // 频道类型不创建fragment
                    }else {
                        SmartVideoListFragment fragment = new SmartVideoListFragment();
                        fragment.setArguments(new Bundle());
                        fragment.setCategoryMo(category.id, null);
                        fragments.add(fragment);
                    }
                }
                // Compares against the outer fragment's pending target id, so a target set before
                // the data arrived is selected here.
                if(TextUtils.equals(mInitialCategoryId, category.id)){
                    selectedPosition = i;
                    hasMatch = true;
                }
            }
            // No category matched, so the pending id is reset to "0" and the tab falls back to the
            // default.
            if(!hasMatch){
                //未找到指定category时回到默认tab
                mInitialCategoryId = DEFAULT_TAB_INDEX_STR;
                selectedPosition = getDefaultTabIndex();
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the index of the first category with id "0", or 0 when there is none. For
         * example, ids ["-2","0","7"] give 1.
         */
        private int getDefaultTabIndex(){
            int index = DEFAULT_TAB_INDEX;
            if(CollectionUtils.isEmpty(categories)){
                return index;
            }
            for(int i=0; i < categories.size(); i++){
                SmartVideoCategoryMo category = categories.get(i);
                if(category != null && TextUtils.equals(DEFAULT_TAB_INDEX_STR, category.id)){
                    index = i;
                    break;
                }
            }

            return index;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns null for any position at or past the end of the fragment list.
         */
        @Override
        public Fragment getItem(int position) {
            if (position >= fragments.size()) {
                return null;
            }
            return fragments.get(position);
        }

        /**
         * Titles are read by category index and are "" when the position is past the end of the
         * categories.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (categories != null && categories.size() > position) {
                return categories.get(position).categoryName;
            }
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_video_category;
    }


    /**
     * Category id the pager should show next. setCategories and jumpToTabByCategoryId read and
     * update it, so a jump that finds no tab stays pending until a later list contains that id.
     */
    private String mInitialCategoryId = DEFAULT_TAB_INDEX_STR;

    /**
     * Runs when a tab's image loads. It finds the tab by URL, sizes the image to 16dp tall while
     * keeping its aspect ratio, and shows the image in place of the text. For example, with a
     * 120x40 image rect and 16dp equal to 48px, the width is 120*48/40=144. Multiplying before
     * dividing keeps the integer result exact here.
     */
    private IAniViewContainer.IAniViewLoadListener mTabImgLoadListener = new IAniViewContainer.IAniViewLoadListener() {
        @Override
        public void onAniViewLoadedSucess(String url, IAniViewContainer view) {
            TabLayout.Tab tab = mImgUrlToTabMap.get(url);
            if (tab == null || null == tab.getCustomView())
                return;
            View customView = tab.getCustomView();
            TppAnimImageView imageView = (TppAnimImageView) customView.findViewById(R.id.tab_item_imgview);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            Rect r = imageView.getViewState().getImageRect();
            if (r != null && com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(r) > 0 && com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(r) > 0) {
                layoutParams.height = (int) DensityUtil.dpToPxFloat(16.0f);
                layoutParams.width = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(r) * (int) DensityUtil.dpToPxFloat(16.0f) / com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(r);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.start();
            imageView.setVisibility(View.VISIBLE);
            imageView.setAutoPlay(true);
            customView.findViewById(R.id.tab_item_tv).setVisibility(View.GONE);

        }

        // On failure the text label set in initViewTabs stays visible.
        @Override
        public void onAniViewLoadFail(String url, IAniViewContainer view) {

        }
    };
    /**
     * Maps an image URL to its tab for the load listener. initViewTabs clears it, and if two
     * categories share a URL, the later tab replaces the earlier one.
     */
    private HashMap<String, TabLayout.Tab> mImgUrlToTabMap = new HashMap<>();

    /**
     * Rebuilds the header tabs, one for each non-null category, including type 1 categories that
     * have no page. A null or empty list returns at once and leaves the existing tabs as they are.
     */
    private void initViewTabs(SmartVideoVo vo) {
        if (vo == null || CollectionUtils.isEmpty(vo.tinyVideoCategoryList))
            return;

        List<SmartVideoCategoryMo> categoryList = vo.tinyVideoCategoryList;
        mTabsIndicator.removeAllTabs();
        mImgUrlToTabMap.clear();
        for (SmartVideoCategoryMo category : categoryList) {
            if (category == null) {
                continue;
            }
            final TabLayout.Tab tab = mTabsIndicator.newTab();
            mTabsIndicator.addTab(tab);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.smart_video_tab_layout, null);
            // setCustomView puts the view into the tab's own layout, which is why the view has
            // layout params to adjust on the next line.
            tab.setCustomView(view);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            linearLayoutParams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
            mTabsIndicator.requestLayout();

            TextView tv = (TextView) view.findViewById(R.id.tab_item_tv);
            TppAnimImageView imageView = (TppAnimImageView) view.findViewById(R.id.tab_item_imgview);
            //人工拉取逗你封面
            if (TextUtils.equals(PORTRAIT_VIDEO_INDEX_STR, category.id)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.naughty_tv_logo));
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(category.categoryName);
                // The URL is mapped before setUrl so the load listener can find this tab when the
                // image arrives.
                if (!TextUtils.isEmpty(category.categoryImage)) {
                    mImgUrlToTabMap.put(category.categoryImage, tab);
                    imageView.setAutoPlay(true);
                    imageView.setloadListener(mTabImgLoadListener);
                    imageView.setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);
                    imageView.setUrl(category.categoryImage);
                }
            }
        }
        // When called from showSmartVideoTabs, the new adapter has no categories yet, so this
        // gives -1. The scroll at the end of that method then does the positioning.
        int position = mTabsAdapter.getCategoryPosition(mInitialCategoryId);
        if (position >= 0) {
            mTabsIndicator.scrollTabToScreenArea(position);
        }
    }

    //跳转逗你tab的总入口
    private void jumpToNaughtyTab() {
        jumpToTabByCategoryId(TAOQI_FILM_INDEX_STR);
    }

    /**
     * Does nothing until the pager and adapter exist and the fragment is attached.
     */
    private void jumpToTabByCategoryId(String categoryId) {
        if (mTabsViewPager == null || mTabsAdapter == null || !UiUtils.isFragmentAttached(this))
            return;

        int position = mTabsAdapter.getCategoryPosition(categoryId);
        mInitialCategoryId = categoryId; //清空上次不能成功跳转的id

        if (position >= 0) {
            mTabsViewPager.setCurrentItem(position);
            mTabsIndicator.scrollTabToScreenArea(position);
        }
    }

    /**
     * Reads "target" from the bundle: "naughtyVideo" jumps to the -1 tab, and any other value must
     * parse as an int to be used as a category id. Integer.MAX_VALUE serves as the marker for a
     * value that failed to parse.
     */
    @Override
    public void onPageSelect(Bundle bd) {
        if (bd != null) {
            if ("naughtyVideo".equals(bd.getString("target"))) {
                jumpToNaughtyTab();
                return;
            }

            String tabId = bd.getString("target");
            if (!TextUtils.isEmpty(tabId)) {
                int category = CollectionUtils.parseInt(tabId, Integer.MAX_VALUE);
                if (category != Integer.MAX_VALUE)
                    jumpToTabByCategoryId(StringUtils.appendInt("", category));
            }
        }
    }

    /**
     * These helpers check the type of fragment at the current position. They return false, or
     * null, when nothing is selected or the position is past the end of the list.
     */
    private boolean currentIsSmartVideoList() {
        if (mCurSmartVideoListPos != -1 && mTabsAdapter.getCount() > mCurSmartVideoListPos) {
            Fragment f = mTabsAdapter.getItem(mCurSmartVideoListPos);
            return (f instanceof SmartVideoListFragment);
        }
        return false;
    }

    private boolean currentIsOperationalVideo() {
        if (mCurSmartVideoListPos != -1 && mTabsAdapter.getCount() > mCurSmartVideoListPos) {
            Fragment f = mTabsAdapter.getItem(mCurSmartVideoListPos);
            return (f instanceof NaughtyVideoListFragment);
        }
        return false;
    }

    private Integer currentTabCategoryId() {
        Integer id = null;
        if (mCurSmartVideoListPos != -1 && mTabsAdapter.getCount() > mCurSmartVideoListPos) {
            Fragment f = mTabsAdapter.getItem(mCurSmartVideoListPos);
            if (f instanceof SmartVideoListFragment){
                id = ((SmartVideoListFragment) f).getCategoryId();
            }
        }
        return id;
    }

    /**
     * Updates the view style first, then shifts the current position into the previous one. The
     * previous fragment gets onPageDisSelected and the new one gets onPageSelected with both
     * positions.
     */
    private void onTabSelected(int position,boolean isInitOp) {
        switchPStyel(videoListVerticalFragmentIndex, position);
        mLastSmartVideoListPos = mCurSmartVideoListPos;
        mCurSmartVideoListPos = position;
        if (mTabsAdapter != null) {
            // Skipped when isInitOp is true, because showSmartVideoTabs has just replaced the
            // adapter and the previous position belongs to the old one.
            if(mLastSmartVideoListPos >= 0 && !isInitOp){
                Fragment pre = mTabsAdapter.getItem(mLastSmartVideoListPos);
                if(pre instanceof ISmartVideoListInterfaces.HorizontalPageSelectListener){
                    ((ISmartVideoListInterfaces.HorizontalPageSelectListener)pre).onPageDisSelected(mLastSmartVideoListPos);
                }
            }
            Fragment curFragment = mTabsAdapter.getItem(mCurSmartVideoListPos);
            if(curFragment instanceof ISmartVideoListInterfaces.HorizontalPageSelectListener){
                ((ISmartVideoListInterfaces.HorizontalPageSelectListener)curFragment).onPageSelected(mLastSmartVideoListPos,mCurSmartVideoListPos,isInitOp);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Forces the helper's orientation to 2. With no portrait tab the style is always 1. When the
     * portrait tab is current, its image is fully opaque (255) and the style is 0. Otherwise its
     * image is dimmed to 180 and the style is 1.
     */
    private void switchPStyel(int videoListVerticalFragmentIndex,int curIndex){
        if(ViewStyleChangeHelper.getInstance().getOrientation() != 2){
            ViewStyleChangeHelper.getInstance().setOrientation(2);
        }
        if(videoListVerticalFragmentIndex == -1){
            if(ViewStyleChangeHelper.getInstance().getViewStyle() != 1){
                ViewStyleChangeHelper.getInstance().setViewStyle(1, false);
            }
        }else if(videoListVerticalFragmentIndex == curIndex){
            ViewStyleChangeHelper.getInstance().setVerticalTabSelected(true);
            TabLayout.Tab tab = mTabsIndicator.getTabAt(videoListVerticalFragmentIndex);
            if(tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tab_item_imgview) instanceof ImageView){
                ((ImageView)tab.getCustomView().findViewById(R.id.tab_item_imgview)).setImageAlpha(255);
            }
            ViewStyleChangeHelper.getInstance().setViewStyle(0, false);
        }else{
            ViewStyleChangeHelper.getInstance().setVerticalTabSelected(false);
            TabLayout.Tab tab = mTabsIndicator.getTabAt(videoListVerticalFragmentIndex);
            if(tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tab_item_imgview) instanceof ImageView){
                ((ImageView)tab.getCustomView().findViewById(R.id.tab_item_imgview)).setImageAlpha(180);
            }
            ViewStyleChangeHelper.getInstance().setViewStyle(1, false);
        }
    }

    /**
     * Returns the pager's current page, or null before the pager and adapter exist.
     */
    public Fragment getCurrentFragment() {
        Fragment f = null;
        if (mTabsAdapter != null && mTabsViewPager != null) {
            int item = mTabsViewPager.getCurrentItem();
            f = mTabsAdapter.getItem(item);
        }
        return f;
    }

    @Override
    public void onPageSelected(int position) {
        onTabSelected(position,false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Widens the tab bar to the screen and moves it below the status bar by adding the status bar
     * height to its top margin. It then shows cached categories at once and starts a fresh fetch.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        mTabsViewPager = (SmartVideoTabViewPager) view.findViewById(R.id.smartvideo_multitab_pager);
        mRootBg = (ImageView) view.findViewById(R.id.smartvideo_root_bg);
        CommonImageProloadUtil.loadImageSrc(mRootBg, "http://img.cdn.example/smartvideo/root_bg.jpg");
        mTabsIndicator = (SmartVideoTabLayout) view.findViewById(R.id.tab_indicator);
        mTabsIndicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        ViewGroup.LayoutParams params = mTabsIndicator.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            params.width = DensityUtil.getScreenWidth();
            FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) params;
            l.setMargins(l.leftMargin, l.topMargin + statusBarHeight, l.rightMargin, l.bottomMargin);
            mTabsIndicator.setLayoutParams(params);
        }
        multitabContainer = view.findViewById(R.id.smartvideo_multitab_container);

        ImmersionStatusBar.setFragmentStatusBarDark(this, false);

        // Runs before this fragment is added as a page listener, so the first page selection is
        // handled by the explicit onTabSelected call in showSmartVideoTabs.
        showSmartVideoTabs(VideoCache.getCachedCategory(), SmartVideoListFragment.TYPE_FROM_CACHE);
        mTabsViewPager.addOnPageChangeListener(this);
        // Registered once here and removed in onDestroy, because the helper is a singleton that
        // would otherwise keep this fragment.
        ViewStyleChangeHelper.getInstance().addListener(this);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LABEL_UPLOAD) {
            if (resultCode == 102) {
                presenter.reportLabelInfo();
            } else if (resultCode == 103) {
                // Handler() is bound to the calling thread's looper, which is the main thread
                // here. The attach check is needed because the fragment may be detached before the
                // one-second delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(UiUtils.isFragmentAttached(SmartVideoCategoryFragment.this)){
                            onRefresh();
                        }
                    }
                }, 1000L); //延时1s刷新页面;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVFilmListVideo");
        // EventBus delivers events to the onEventMainThread methods on the main thread. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the last non-empty category result so the next initViewContent can show it before
        // its fetch returns.
        if (lastSuccessVO != null)
            VideoCache.setCachedCategory(lastSuccessVO);
        ViewStyleChangeHelper.getInstance().removeListener(this);

        EventBus.getDefault().unregister(this);
    }

    /**
     * 将双击事件转发给当前的视频列表
     */
    @Override
    public void onDoubleClick() {
        if (mTabsAdapter != null) {
            try {
                Fragment fragment = mTabsAdapter.getItem(mCurSmartVideoListPos);
                if (fragment instanceof SmartVideoListFragment) {
                    SmartVideoListFragment smartVideoListFragment = (SmartVideoListFragment) mTabsAdapter.getItem(mCurSmartVideoListPos);
                    if (smartVideoListFragment != null) {
                        smartVideoListFragment.onDoubleClick();
                    }
                } else if (mTabsAdapter.getItem(mCurSmartVideoListPos) instanceof NaughtyVideoListFragment) {
                    NaughtyVideoListFragment naughtyVideoListFragment = (NaughtyVideoListFragment) mTabsAdapter.getItem(mCurSmartVideoListPos);
                    if (naughtyVideoListFragment != null) {
                        naughtyVideoListFragment.onDoubleClick();
                    }
                }
            } catch (Error e) {

            }
        }
    }

    public void onEventMainThread(RefreshEvent event) {
        onRefreshClick();
    }


    /**
     * Only stores the event. The field is not read anywhere else in this class.
     */
    public void onEventMainThread(PagePair event) {
        mBottomTabChangeEvent = event;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the same status bar setting as initViewContent again each time the fragment is
        // shown.
        if (!hidden) {
            ImmersionStatusBar.setFragmentStatusBarDark(this, false);
        }
    }


    /**
     * Always fetches with the pull-down type and logs categoryId "0", whichever tab is current.
     */
    public void onRefresh() {
        presenter.fetchData(SmartVideoListFragment.TYPE_PULL_DOWN_REFRESH);
        onUTButtonClick("TinyVideoListRefresh", "type", SmartVideoListFragment.TYPE_PULL_DOWN_REFRESH,
                "categoryId", "0");

    }

    //小视频版本 就是刷新
    @Override
    public void onRefreshClick() {
        onRefresh();
    }

    /**
     * Ends any running animation so it finishes before the new one starts. It then animates the
     * background image's alpha through ScaleMath.scale, toward target 0 for style 0 and toward 1
     * for any other style.
     */
    @Override
    public void onViewStyleChange(int style, boolean changed) {
        if (valueAnimatorOfViewStyle != null && valueAnimatorOfViewStyle.isRunning()) {
            valueAnimatorOfViewStyle.end();
        }
        ViewStyleChangeHelper.EmptyValueChangeListener l = new ViewStyleChangeHelper.EmptyValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                super.onValueChange(value);
                mRootBg.setImageAlpha((int) ScaleMath.scale(value, 0.5f, 0.5f, 255.0f));
            }
        };
        if (style == 0) {
            valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance().animateValue(0, l);
        } else {
            valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance().animateValue(1, l);
        }
    }

    /**
     * Style 3 animates the tab bar's alpha toward 0 and hides the bar when the animation ends.
     * Moving from 3 to 2 or 4 makes the bar visible at the start and then fades it back in. Any
     * other change leaves the bar as it is.
     */
    @Override
    public void onWindowStyleChange(int oldStyle, int newStyle) {
        if (valueAnimatorOfWindowStyle != null && valueAnimatorOfWindowStyle.isRunning()) {
            valueAnimatorOfWindowStyle.end();
        }
        if (newStyle == 3) {
            valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance().animateValue(0, new ViewStyleChangeHelper.EmptyValueChangeListener() {
                @Override
                public void onValueChange(float value) {
                    mTabsIndicator.setAlpha(value);
                }


                @Override
                public void onValueChangeEnd() {
                    mTabsIndicator.setVisibility(View.GONE);
                }

                @Override
                public void onValueChangeStart() {

                }
            });
        } else if (newStyle == 2) {
            if (oldStyle == 3) {
                valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance().animateValue(1, new ViewStyleChangeHelper.EmptyValueChangeListener() {
                    @Override
                    public void onValueChange(float value) {
                        mTabsIndicator.setAlpha(value);
                    }

                    @Override
                    public void onValueChangeStart() {

                        mTabsIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onValueChangeEnd() {

                    }
                });
            }
        } else if (newStyle == 4) {
            if (oldStyle == 3) {
                valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance().animateValue(1, new ViewStyleChangeHelper.EmptyValueChangeListener() {
                    @Override
                    public void onValueChange(float value) {
                        mTabsIndicator.setAlpha(value);
                    }

                    @Override
                    public void onValueChangeStart() {

                        mTabsIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onValueChangeEnd() {

                    }
                });
            }
        }
    }

    @Override
    public void showVideoResponseEmpty(String msg) {


    }

    /**
     * Builds a new adapter on every call. Tabs are created before categories are set, listeners
     * are swapped, and the bar is measured so setCategories can copy its height. Then the selected
     * page is shown.
     */
    @Override
    public void showSmartVideoTabs(SmartVideoVo smartVideoVO, String sourceType) {


        mTabsAdapter = new CategoryPageAdapter(getChildFragmentManager(), getContext());
        // Must run before setCategories, because the fragments read the flag when they are
        // created.
        mTabsAdapter.setCacheData(TextUtils.equals(sourceType, SmartVideoListFragment.TYPE_FROM_CACHE));
        mTabsViewPager.setAdapter(mTabsAdapter);
        mTabsIndicator.setVisibility(View.VISIBLE);
        initViewTabs(smartVideoVO);
        // Removes the tab bar itself and the previous listener pair, so repeated calls do not
        // leave older listeners attached.
        mTabsViewPager.removeOnPageChangeListener(mTabsIndicator);
        mTabsViewPager.removeOnPageChangeListener(mTabPageListener);
        mTabsIndicator.removeOnTabSelectedListener(mTabSelectedListener);
        mTabPageListener = new TabLayout.TabLayoutOnPageChangeListener(mTabsIndicator);
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mTabsViewPager);
        mTabsViewPager.addOnPageChangeListener(mTabsIndicator);
        mTabsViewPager.addOnPageChangeListener(mTabPageListener);
        mTabsIndicator.addOnTabSelectedListener(mTabSelectedListener);
        mTabsIndicator.setSelectedTabIndicatorHeight(DensityUtil.dpToPx(2.0f));
        mTabsIndicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // Passing 0 for both dimensions is an unspecified measure spec, so the bar reports its
        // natural height even before it is laid out.
        mTabsIndicator.measure(0,0);

        mTabIndicatorHeight = mTabsIndicator.getMeasuredHeight();

        if (smartVideoVO != null && smartVideoVO.tinyVideoCategoryList != null && smartVideoVO.tinyVideoCategoryList.size() > 0) {
            // Only a non-empty list is kept for VideoCache. An empty result falls back to the
            // single recommend tab.
            lastSuccessVO = smartVideoVO;
            List<SmartVideoCategoryMo> categoryList = lastSuccessVO.tinyVideoCategoryList;
            mTabsAdapter.setCategories(categoryList);
        } else {
            mTabsAdapter.clearCategories();
        }
        if (LoginHelper.isLoggedIn() && smartVideoVO != null &&
                !smartVideoVO.userFavorTagExist &&
                !CollectionUtils.isEmpty(smartVideoVO.tinyVideoUserTags)) {
            SmartVideoListFragment.TYPE_FROM_CACHE.equals(sourceType);
        }
        mTabsViewPager.setCurrentItem(mTabsAdapter.getSelectedPosition());
        mTabsIndicator.scrollTabToScreenArea(mTabsAdapter.getSelectedPosition());
        // Called directly with isInitOp true so the new page is set up even if the pager does not
        // report a page change, and the old adapter's page gets no onPageDisSelected.
        onTabSelected(mTabsAdapter.getSelectedPosition(),true);
    }

    /**
     * Errors are ignored, so the tabs already shown (often the cached ones) stay on screen.
     */
    @Override
    public void showError(String errorMsg, int timeOut, int errCode, String result) {
        //do nothing
    }

    @Override
    public SmartVideoCategoryPresenter createPresenter() {
        return new SmartVideoCategoryPresenter();
    }

    /**
     * Same lookup as getCurrentFragment. It returns null before the adapter and pager are set up.
     */
    @Override
    public Fragment getVisibleFragment() {
        if(mTabsAdapter != null && mTabsViewPager != null){
            return mTabsAdapter.getItem(mTabsViewPager.getCurrentItem());
        }
        return null;
    }
}
