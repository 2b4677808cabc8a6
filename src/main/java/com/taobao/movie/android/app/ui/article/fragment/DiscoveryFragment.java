/*
 * Hosts a pager of article pages under a title bar, and switches between two layouts based on
 * whether the user is gray. A gray user gets two tabs (selected articles and followed topics) and
 * a toolbar that scrolls away; any other user gets one page with the tabs hidden and a fixed
 * toolbar. The gray state comes from UserProfileManager when the view is built, from UserProfile
 * events on EventBus, and from a login broadcast with result 3, which forces the one-page layout.
 * A badge on the follow tab is acknowledged when that tab is selected and on the one-page path.
 * The adapter stores the page fragments it creates so the host can forward banner, tip and
 * double-click actions to them.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BaseViewPagerFragment;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.NavigationTabStrip;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import de.greenrobot.event.EventBus;

import unnamed.DensityUtil4;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.StatusBarHelper;
import unnamed.TrackerUtil;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

/**
 * 发现页
 *
 */
public class DiscoveryFragment extends BaseViewPagerFragment implements ViewPager.OnPageChangeListener, PageSelectable {

    /**
     * Static handler checked at the start of each method; when InstrumentAPI.support accepts the
     * method's id, the call is handed over and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public static final String TAG = DiscoveryFragment.class.getSimpleName();


    /**
     * Page count of the two-tab layout; the one-page layout uses 1.
     */
    public static final int INT_TAB_SIZE = 2;


    protected NavigationTabStrip tabLayout;
    protected Toolbar toolbar;

    protected MTitleBar mTitleBar;

    protected ViewPagerAdapter adapter;


    protected BaseFragment currentFragment;

    protected BaseFragment followedTopicContentFragment;
    protected ArticleFragment articleFragment;
    protected LoginExtService loginExtService;
    protected Bundle bundle;

    public static final int INT_IDX_SELECTED = 0; // 精选

    public static final int INT_IDX_MY_FOLLOW = 1; // 关注

    /**
     * Static, so it is shared by every instance; it is reset to false in onCreate and tracks the
     * hidden state in onHiddenChanged.
     */
    public static boolean isListModeHidden = false;

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            // The result defaults to 1 when the extra is absent. Only result 3, and only while
            // this fragment is attached, switches to the one-page layout.
            int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (result == 3 && UiUtils.isFragmentAttached(DiscoveryFragment.this)) {
                refreshForGrayUser(false);
            }
        }
    };

    /**
     * Handed to each ArticleFragment the adapter creates. An empty text hides the title bar's
     * right button; otherwise the button shows a tip icon that opens the text as a URL.
     */
    private ArticleBaseFragment.ContentTipsCallback contentTipsCallback = new ArticleBaseFragment.ContentTipsCallback() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void setTipsText(final String text) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, text});
                return;
            }
            // Ignores calls that arrive before initViewContent has found the title bar.
            if(mTitleBar == null){
                return;
            }
            if (TextUtils.isEmpty(text)) {
                mTitleBar.setRightButtonVisable(View.GONE);
            } else {
                mTitleBar.setRightButtonVisable(View.VISIBLE);
                mTitleBar.setRightButtonTextSize(18);
                mTitleBar.setRightButtonText(getResources().getString(R.string.icon_font_tip_icon));
                mTitleBar.setRightButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;
                    @Override
                    public void onClick(View v) {
                    	ISurgeon iSurgeon = $surgeonFlag;
                    	if (InstrumentAPI.support(iSurgeon, "1")) {
                    		iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                    		return;
                    	}
                        // text is captured as final, so each setTipsText call installs a listener
                        // for its own text.
                        MovieNavigator.canOpenUrl(getContext(), text);
                    }
                });
            }
        }
    };

    /**
     * Builds a new adapter on every call, so the pager asks getItem for fresh pages; the old
     * adapter's count is updated first. Any exception is logged and not thrown, and the pager
     * always returns to the selected-articles tab.
     */
    private void resetViewPager(int count) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(count)});
            return;
        }
        try {
            if(adapter != null) {
                adapter.setPageCount(count);
            }
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.setPageCount(count);
            viewPager.setAdapter(adapter);
            // The tab strip is bound after the new adapter is set so it reads the new count and
            // titles.
            tabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(INT_IDX_SELECTED);
        }catch (Exception e) {
            Logger4.error(TAG, e.toString());
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.oscar_discovery_frag;
    }

    @Override
    public void initViewContent(final View view, Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, view, savedInstanceState});
            return;
        }
        // Sizes the decorate view to the status bar height so content starts below the status bar.
        ImmersionStatusBar.setViewHeightToStatusBar(getActivity(), getOverallView().findViewById(R.id.decorate_view));
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setOnDoubleClickListener(this);
        mTitleBar.setType(1);
        mTitleBar.setLineVisable(false);
        mTitleBar.setTitle(getString(R.string.tab_title_article));


        tabLayout = view.findViewById(R.id.tab_layout);
        toolbar = view.findViewById(R.id.toolbar);
        viewPager = view.findViewById(R.id.viewpager);

        // The pager starts with two pages; the gray check below may rebuild it with one.
        resetViewPager(INT_TAB_SIZE);

        viewPager.addOnPageChangeListener(this);

        // Runs only after toolbar and viewPager are found, because refreshForGrayUser reads the
        // toolbar's layout params and resets the pager.
        refreshForGrayUser(UserProfileManager.getInstance().isGrayUser());


        BadgeView badge = new BadgeView(view.getContext());
        // The badge is attached to tab index 1 (the follow tab) with a 2dp offset converted to
        // pixels.
        tabLayout.addExtView(1, badge, DensityUtil4.dip2px(2.0F));
        setupBadgeView(badge);

        initViewPager();

        // On a double click, forwards to the page the pager last reported as primary, and expands
        // the app bar if it is visible.
        mTitleBar.setOnDoubleClickListener(new MTitleBar.OnDoubleClickListener() {
            private static transient ISurgeon $surgeonFlag;
            @Override
            public void onDoubleClick() {
            	ISurgeon iSurgeon = $surgeonFlag;
            	if (InstrumentAPI.support(iSurgeon, "1")) {
            		iSurgeon.surgeon$dispatch("1", new Object[]{this});
            		return;
            	}
                if(currentFragment!=null){
                    currentFragment.onDoubleClick();
                }
                AppBarLayout appBarLayout = view.findViewById(R.id.appbar_layout);
                if(appBarLayout!=null && appBarLayout.getVisibility()==View.VISIBLE ) {
                    appBarLayout.setExpanded(true, true);
                }
            }
        });
    }

    /**
     * Forwards only when the adapter has already created the article page.
     */
    public void onBannerScroll(boolean enable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(enable)});
        } else if (articleFragment != null) {
            articleFragment.onBannerScroll(enable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        // The dark status bar style is set before super.onCreate runs.
        ImmersionStatusBar.setFragmentStatusBarDark(this, true);
        super.onCreate(savedInstanceState);

        getStateManager().setOverlayView((ViewGroup)LayoutInflater.from(getActivity()).inflate(R.layout.immersion_common_layout, null));
        // Registered here and unregistered in onDestroy, for the lifetime of the fragment
        // instance.
        EventBus.getDefault().register(this);
        setUTPageEnable(false);
        loginExtService = new LoginExtServiceImpl();
        loginExtService.registerLoginReceiver(loginReceiver);

        // Each new instance resets the shared static flag to not hidden.
        isListModeHidden = false;
    }

    @Override
    public void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this });
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this });
            return;
        }
        super.onDestroyView();
        loginExtService.unregisterLoginReceiver(loginReceiver);
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so the layout switch below can
     * touch views directly. The gray flag is logged at error level.
     */
    public void onEventMainThread(UserProfile userProfile) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, userProfile});
            return;
        }
        Logger4.error(TAG, "UserProfile.grayUser:" + userProfile.grayUser);
        refreshForGrayUser(userProfile.grayUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(hidden)});
            return;
        }
        super.onHiddenChanged(hidden);
        // While hidden, banner scrolling is turned off; when shown again, it is turned back on and
        // the status bar is refreshed and set dark.
        isListModeHidden = hidden;
        onBannerScroll(!hidden);
        if (!hidden) {
            StatusBarHelper.refreshStatusBar(getBaseActivity());
            ImmersionStatusBar.setFragmentStatusBarDark(this, true);
        }
    }

    @Override
    public void onPageSelect(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, bundle});
            return;
        }
        // Only pages the adapter creates after this call get this bundle as arguments; pages
        // already created keep their earlier arguments.
        this.bundle = bundle;
    }

    @Override
    public void onPageSelected(int position) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(position)});
            return;
        }

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }

        // Selecting the follow tab refreshes it only when cleanBadgeData finds a pending badge
        // count; with a count of zero, nothing is reloaded.
        if (position == INT_IDX_MY_FOLLOW) {
            if (cleanBadgeData()){
                if (UiUtils.isFragmentAttached(followedTopicContentFragment)){
                    ((FollowedTopicContentFragment)followedTopicContentFragment).onRefresh(true);
                }
            }
        }
    }

    @Override
    public void onStart() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this });
            return;
        }
        super.onStart();
        // Refreshes the status bar only while this fragment is visible.
        if (!isHidden()) {
            StatusBarHelper.refreshStatusBar(getBaseActivity());
        }
    }

    private void setupBadgeView(BadgeView badgeView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, badgeView});
            return;
        }
        TrackerUtil.initBadge(badgeView);
        // The tag matches the widget id that cleanBadgeData looks up and acknowledges.
        TrackerUtil.setBadgeTag(badgeView, "TBMOVIE_MY_FOLLOW");
    }

    /**
     * Returns true only when the follow widget exists with a message count above zero. The
     * AckMtopTransfer is installed before ackAll so that the acknowledgement goes through that
     * transfer.
     */
    public boolean cleanBadgeData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("14", new Object[]{this })).booleanValue();
        }
        BadgeManager manager = BadgeManager.getInstance(getBaseActivity());
        WidgetInfo widgetInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MY_FOLLOW");
        if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
            manager.setBadgeDataTransfer(new AckMtopTransfer());
            manager.ackAll("TBMOVIE_MY_FOLLOW");
            return true;
        }
        return false;
    }

    /**
     * Gray shows the tabs, makes the toolbar scroll and enter always, and uses two pages. Non-gray
     * clears the badge, shows the title line, hides the tip button and tabs, fixes the toolbar and
     * uses one page. The title bar is updated before the early return.
     */
    public void refreshForGrayUser(boolean isGray) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(isGray)});
            return;
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)toolbar.getLayoutParams();
        if (isGray) {
            if (mTitleBar != null) {
                mTitleBar.setLineVisable(false);
            }
            // If the flags already match the target layout, the method returns before
            // resetViewPager. Example: a gray event while the flags are already
            // SCROLL|ENTER_ALWAYS keeps the current tab and its fragments.
            if (layoutParams.getScrollFlags() == (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    |AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)) {
                return;
            }
            layoutView.findViewById(R.id.tab_container).setVisibility(View.VISIBLE);
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    |AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            toolbar.setLayoutParams(layoutParams);
        } else {
            cleanBadgeData();
            if (mTitleBar != null) {
                mTitleBar.setLineVisable(true);
                mTitleBar.setRightButtonVisable(View.GONE);
            }
            if (layoutParams.getScrollFlags() == 0) {
                return;
            }
            layoutView.findViewById(R.id.tab_container).setVisibility(View.GONE);
            layoutParams.setScrollFlags(0);
            toolbar.setLayoutParams(layoutParams);
        }
        // Non-gray gives 1 page, so only position 0 (selected articles) exists; gray gives
        // INT_TAB_SIZE, which is 2.
        resetViewPager(!isGray ? 1 : INT_TAB_SIZE);
    }

    /**
     * Creates a new fragment for a position each time the pager asks for one, and records it in
     * the host's fields. Its page count can be changed at run time.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private static transient ISurgeon $surgeonFlag;

        private int pageCount = INT_TAB_SIZE;
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setPageCount(int count){
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(count)});
                return;
            }
            // notifyDataSetChanged makes the pager read getCount again.
            pageCount = count;
            notifyDataSetChanged();
        }
        @Override
        public Fragment getItem(int position) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return (Fragment) iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(position)});
            }
            // Position 0 gives an article page wired to the tips callback; any other position
            // gives the followed-topics page. When bundle is set, both pages get that same Bundle
            // instance as arguments; otherwise each gets its own empty Bundle.
            if (position == INT_IDX_SELECTED) {
                articleFragment = new ArticleFragment();
                articleFragment .setTopicTipsCallBack(contentTipsCallback);
                if (bundle != null) {
                    articleFragment.setArguments(bundle);
                }else{
                    Bundle bundle1 = new Bundle();
                    articleFragment.setArguments(bundle1);
                }
                return articleFragment;
            }  else {
                 followedTopicContentFragment = new FollowedTopicContentFragment();
                if (bundle != null) {
                    followedTopicContentFragment.setArguments(bundle);
                }else{
                    Bundle bundle2 = new Bundle();
                    followedTopicContentFragment.setArguments(bundle2);
                }
                return followedTopicContentFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                return (CharSequence) iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(position)});
            }
            // Position 0 gets the selected title; every other position gets the follow title.
            if(position == INT_IDX_SELECTED){
                return getString(R.string.discovery_selected);
            }
            return getString(R.string.my_follow);
        }

        @Override
        public int getCount() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this })).intValue();
            }
            return pageCount;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, container, Integer.valueOf(position), object});
                return;
            }
            super.setPrimaryItem(container, position, object);
            // Tracks the page the pager currently shows, for double-click forwarding; objects that
            // are not a BaseFragment leave it unchanged.
            if (object instanceof BaseFragment) {
                currentFragment = (BaseFragment)object;
            }
        }

    }


    /**
     * No work is done here beyond the handler dispatch.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(state)});
        }
    }

    /**
     * No work is done here beyond the handler dispatch.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
        }
    }
}
