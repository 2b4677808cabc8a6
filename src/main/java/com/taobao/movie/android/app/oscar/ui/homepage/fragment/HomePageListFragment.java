/*
 * Hosts the home tab: it gets a home config, builds the pager tabs and top theme from it, and runs
 * pull-to-refresh together with a "second floor" banner that a long pull opens. Config comes from
 * the static fields when present, otherwise from the HomepagePresenter, and every result goes
 * through showContentView, which feeds PagerModule, rebuilds the toolbar and sets up the floating
 * banner image. onCreate registers the pager and top-theme modules and queues idle-time preloads
 * for the cinema tab. The view setup in initViewContent registers local broadcast receivers and
 * EventBus handlers, and onDestroyView releases them. Fields shared across callbacks, such as
 * secondFloorData, scrollFloat and nowShowCityCode, tie the refresh, scroll, tab and lifecycle
 * paths together.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.motu.tbrest.SendService;
import com.alibaba.pictures.bricks.component.home.notice.HomeNoticeView;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.stick.StickyListPreLoadRecyclerAdapter;
import com.taobao.movie.android.app.common.widget.NoScrollViewPager;
import com.taobao.movie.android.app.home.HomepagePresenter;
import com.taobao.movie.android.app.home.activity.splash.IMainPageBringFrontListener;
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper;
import com.taobao.movie.android.app.home.alerttask.IHomeLocationGuide;
import com.taobao.movie.android.app.home.alerttask.IHomeSecondFloorAnim;
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager;
import com.taobao.movie.android.app.home.tab.TabButtonView;
import com.taobao.movie.android.app.home.util.HomeConfigManager;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.TopThemeBehavior;
import com.taobao.movie.android.app.oscar.ui.homepage.frame.LocationHKTTipPopWindow;
import com.taobao.movie.android.app.oscar.ui.homepage.model.OnStateChangedListener;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModule;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModuleImpl;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModule;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModuleImpl;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.AlphaMovieControllerNew;
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.ITVideo;
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.TVideoMovieControllerNew;
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil;
import com.taobao.movie.android.app.presenter.article.DayuPresenter;
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.app.ui.article.receiver.SubsrcibeBroadcast;
import com.taobao.movie.android.app.ui.article.receiver.UpdateArticleCommentReceiver;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFragment;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.common.EquityCardItem;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.article.IDayuView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.app.vinterface.homepage.IHomepageView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.preload.PreloadCinemaListBanner;
import com.taobao.movie.android.app.oscar.ui.homepage.model.FeedTipEvent;
import com.taobao.movie.android.app.oscar.ui.widget.BusinessFeedItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.feed.model.BusinessFeedVo;
import com.taobao.movie.android.common.theme.HomeThemeHelper;
import com.taobao.movie.android.commonui.component.Backable;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.lcee.PullRefreshListFragment;
import com.taobao.movie.android.commonui.component.lcee.RefreshView;
import com.taobao.movie.android.commonui.component.lcee.ScrollableView;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.BottomSlideTipsView;
import com.taobao.movie.android.commonui.widget.IValueAniListener;
import com.taobao.movie.android.commonui.widget.LocationTipPopWindow;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ObservableViewFlipper;
import com.taobao.movie.android.commonui.widget.PullRefreshView;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.commonutil.LocalEventBus;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.BottomTipVO;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;
import com.taobao.movie.android.integration.oscar.uiInfo.IHomeConfig;
import com.taobao.movie.android.integration.oscar.uiInfo.SearchShade;
import com.taobao.movie.android.integration.skin.model.HomeThemeMo;
import com.taobao.movie.android.integration.skin.model.PullRefreshMo;
import com.taobao.movie.android.integration.utils.SpringAnimationIterator;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import unnamed.AdvertiseCodeHelper;
import unnamed.ArticleJumpHandler2;
import unnamed.ArticleTracker;
import com.taobao.movie.android.app.ui.common.BannerItem;
import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.CommentFavorUpdater;
import unnamed.CompositePresenter;
import unnamed.ConfigCenter2;
import unnamed.CustomizedWidgetHelper;
import unnamed.DensityUtil4;
import unnamed.ExtraPresenter;
import unnamed.FilmFavorPresenter;
import unnamed.GridPosition;
import unnamed.HomeSecondFloorConfig;
import unnamed.ImmersionStatusBar;
import unnamed.LazyStream;
import unnamed.LifecycleRunnables;
import unnamed.LocalEvent;
import unnamed.Logger4;
import unnamed.MatrixUtils;
import unnamed.MenuAnimator;
import unnamed.NavigatorProxy;
import unnamed.PagePair;
import unnamed.PageViewPreInflater;
import unnamed.PopupManager2;
import unnamed.RegionPresenter;
import unnamed.ResourceUtils;
import unnamed.ScoreViewBinder;
import unnamed.SecondFloorEvent;
import unnamed.ShapeBuilder;
import unnamed.ShawshankOscarExtService;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.ToastHelper2;
import unnamed.TrackEventBuilder;
import unnamed.UiUtils;
import unnamed.UrlHelper;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker;
import unnamed.ViewBehaviorHelper;
import unnamed.ViewInflater;
import unnamed.ViewUtils4;
import unnamed.WantedTipHelper;

/**
 * The fragment is the view for the presenters combined in createPresenter. It also receives
 * refresh-state changes from the pull view, LocalEvent messages and state-layout button events.
 * Sub-fragments and helpers reach it through the module registry and the static package accessors
 * near the end of the class.
 */
public class HomePageListFragment extends PullRefreshListFragment<CompositePresenter> implements IHomeLocationGuide,
        IHomeSecondFloorAnim, OverlayWindowManager.ITransVideoShowDelegate, IAddFavorView, IDayuView,
        IFilmDoFavorView, IHomepageView, HomeThemeHelper.onThemeLoaded, Backable, PageSelectable,
        Appbar.OnClickLicenseListener, PullRefreshView.OnRefreshStateChangeListener, IFragmentContainer,
        LocalEventBus.EventReceiver<LocalEvent>, StateEventListener {

    private static final String TAG = "HomePageListFragment";
    public static final int EVENT_RESUME = 0;
    public static final int EVENT_PAUSE = 1;
    public static final int EVENT_DESTROY = 2;
    public static final int EVENT_HIDDEN = 3;
    public static final int EVENT_SHOW = 4;

    private static final String AB_TEST_KEY = "HOME_HOT_SHOWS";

    /**
     * Handed in from outside before the view exists. loadData takes this one first, then
     * cacheHomepageVO, and clears whichever it used, so a later view creation starts a fresh load.
     */
    public static IHomeConfig responseHomepageVO;
    public static IHomeConfig cacheHomepageVO;
    /**
     * When true and loadData finds neither static config, the loading state is shown but no
     * refresh is started here, so the result is expected to come through another path.
     */
    public static boolean preload;
    /**
     * Makes sure SecondEnterExpose is sent at most once per pull. onScroll clears it after
     * sending, and it is set again when the refresh layout returns to state 0 or after the second
     * floor has been entered.
     */
    private boolean reportSecondEnterExpose = true;

    private Appbar appbar;
    public StateLayout stateLayout;
    private ITVideo tVideo;
    private View popLogin;
    private UpdateArticleCommentReceiver broadCastReceiver;
    private SubsrcibeBroadcast subsrcibeBroadcast;
    /**
     * Spring sequence for the "no new content" tip. showRefreshTips releases the previous sequence
     * before it builds a new one, so two sequences never run against refreshTips at the same time.
     */
    private SpringAnimationIterator feedCountTipAnimationCollections;
    /**
     * Set in onCreate to the status bar height plus the title bar height.
     */
    private int toolbarHeight;

    /**
     * needForceRefresh is cleared on every onRefresh call, and needRefresh is set only by a user
     * pull (lightly == true).
     */
    boolean needForceRefresh = false;
    boolean needRefresh = false;
    /**
     * Listeners told about home-tab visibility (iterateTabChangedListener) and pull-state changes
     * (onStateChanged). Null entries are skipped. The list is cleared in onDestroyView and in
     * showError when the city has changed.
     */
    private List<OnStateChangedListener> onStateChangedListenerList = new ArrayList<>();

    private ImageView ivFloatDialog;
    private static final int FRAMETIMER = 150;
    private static final int ANIMATIONTIMER = 400;
    /**
     * Set when loadData showed the config handed in through responseHomepageVO rather than cached
     * or freshly requested data.
     */
    private boolean preloadProcess;
    private static final float INDENTWIDTH = 52f;
    private static final int FRAMEWIDTH = 284;
    /**
     * These three flags come from config-center strings in onCreate. Each is true only for the
     * exact text "true", so a missing key leaves it false.
     */
    private boolean isFloatDelay2s;
    private boolean isFloatRemove;
    private boolean floatScrollStop;
    /**
     * Spring animations for the floating image, installed by setTranslationX1/2. translationX1 is
     * started by scrollStart and translationX2 by indentRunnable.
     */
    private SpringAnimation translationX1;
    private SpringAnimation translationX2;
    /**
     * Set by a GridPosition event and used once by showMemberLevelUpDialog, which clears it after
     * refreshing the member info.
     */
    private boolean isShowMemberLevelUpDialog;
    /**
     * True while the second-floor guide is pulled down by showSecondFloorAdTips. During that time
     * onScroll leaves the app bar and top theme alpha alone so the scroll handler does not fight
     * the guide animation.
     */
    private boolean isShowingSecondFloorAdTip = false;

    private BottomSlideTipsView refreshTips;

    public MaterialTabLayout tabLayout;
    public NoScrollViewPager homePager;

    /**
     * The last PagePair received. isShowing reads its second entry to decide whether the home tab
     * is the one on screen.
     */
    private PagePair tabChangeEvent;
    private RegionExtService regionExtService = new RegionExtServiceImpl();
    private OscarExtService oscarExtService = new ShawshankOscarExtService();
    /**
     * Makes queryPreloadAdevertise run once. It starts true, is cleared on the first query, and is
     * set again by a city change so the ads for the new city are fetched.
     */
    private boolean needQueryPreloadAdvertise = true;
    /**
     * The banner currently behind the second floor. When it is null the second-floor callbacks
     * skip tracking and navigation.
     */
    private BannerMo secondFloorData;
    /**
     * True only while a second-floor banner is active. showContentView recalculates it for network
     * data, and the onScroll exposure check reads it.
     */
    public boolean isShowSecondFloor = false;
    TopThemeBehavior behavior;

    /**
     * Built lazily by getArticleJumpInterface once the adapter exists.
     */
    ArticleJumpInterface articleJumpHelper;

    private HomeThemeMo homeThemeMo;

    @Override
    public int getLayoutId() {
        return R.layout.home_page_fragment;
    }

    /**
     * Visible and not placed at the top edge of the window.
     */
    public boolean checkVisible(View childView) {
        // A view is counted as hidden when its window y is exactly 0. For example, a visible view
        // pinned at the very top of the window returns false, and a null or non-VISIBLE view also
        // returns false.
        if (childView != null && childView.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            childView.getLocationInWindow(location);
            return location[1] != 0;
        }
        return false;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {

        super.initViewContent(rootView, savedInstanceState);
        // The refresh text comes from the config key homeRefreshText, and the framework "release
        // to refresh" string is the fallback.
        String pullRefresh = ConfigUtil.getConfigCenterString("homeRefreshText",
                ResourceUtils.getString(com.taobao.movie.android.component.R.string.framework_on_refresh_release));
        homePullRefreshView.setRefreshText(pullRefresh);

        stateLayout = rootView.findViewById(R.id.homepage_state_layout);
        stateLayout.setStateEventListener(this);

        homePager = rootView.findViewById(R.id.homePager);

        // The toolbar is built once with no config, so the search box shows the default hint until
        // showContentView calls initToolbar again with real data.
        initToolbar(null);
        appbar.setOnClickLicenseListener(this);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        ivFloatDialog = rootView.findViewById(R.id.float_img);
        refreshTips = rootView.findViewById(R.id.tv_smart_video_refresh_tips);
        behavior = ViewBehaviorHelper.find(rootView.findViewById(R.id.layoutTopTheme));
        // When the tab layout has a fixed height, that height becomes the refresh layout's extra
        // offset right away. Otherwise (wrap_content or match_parent give a height of 0 or less)
        // the measured height is applied after the next layout pass.
        if (tabLayout.getLayoutParams().height > 0) {
            refreshLayout.setExtraOffsetHeight(tabLayout.getLayoutParams().height);
        } else {
            if (tabLayout != null) {
                tabLayout.post(() -> refreshLayout.setExtraOffsetHeight(tabLayout.getMeasuredHeight()));
            }
        }
        // Callbacks for the point where a pull goes past the second-floor threshold. The
        // thresholds themselves are set by showSecondFloor or showDailyCheckNoSecondFloor.
        refreshLayout.setSecondListener(new PullRefreshView.SecondListener() {
            @Override
            public void onSecond() {
                // checkSecondStatus runs first so the refresh layout finishes its second-floor
                // move and the tab container goes back to y 0. Then the app bar and top theme,
                // which may have faded during the pull, are made fully opaque again.
                if (UiUtils.isFragmentAttached(HomePageListFragment.this)) {
                    if (homePullRefreshView != null) {
                        homePullRefreshView.setSecondBottomTip();
                    }
                    checkSecondStatus();
                    if (appbar != null) {
                        appbar.setAlpha(1.0f);
                    }
                    HomeTopThemeModule topThemeModule = getModule(HomeTopThemeModule.class);
                    if (topThemeModule != null) {
                        topThemeModule.setAlpha(1.0f);
                    }
                    // With no second-floor banner only the visual reset above happens: no click is
                    // tracked and nothing is opened.
                    if (secondFloorData == null) {
                        return;
                    }
                    UtTracker.tracker.click().enable(true).control("SecondEnterClick")
                            .fullSpm("secondenter.denter")
                            .arg("dispatch_id", secondFloorData.getDispatchId())
                            .arg("dispatch_system", secondFloorData.comboDispatchSystem)
                            .send();
                    MovieNavigator.canOpenUrl(getActivity(), secondFloorData.actionUrl);
                    // Sets the exposure flag again so the next pull that shows the second floor
                    // reports it once more.
                    reportSecondEnterExpose = true;
                }
            }

            @Override
            public void onReleaseSecond() {
                // Entering the second floor hides the floating image, the refresh tip and the
                // login pop, and stops the frame animation so it does not run behind the
                // second-floor page.
                if (ivFloatDialog.getVisibility() == View.VISIBLE) {
                    ivFloatDialog.setVisibility(View.GONE);
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                refreshTips.setVisibility(View.INVISIBLE);
                if (popLogin != null) {
                    popLogin.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setScrollListener(new PullRefreshView.ScrollListener() {
            @Override
            public void onScroll(int currentY) {

                // The app bar alpha drops linearly over a 48 dp pull and is clamped at 0. At 3x
                // density 48 dp is 144 px, so currentY 72 gives alpha 0.5 and any pull of 144 px
                // or more gives 0.
                float span = currentY * 1.0f;
                float alpha = 1f - span / DensityUtil4.dpToPx(48);
                if (alpha <= 0) {
                    alpha = 0 * 1.0f;
                }

                // Exposure is reported on the first positive scroll while a second floor exists.
                // The flag is cleared before the null check, so a pull without data is also
                // counted as reported.
                if (isShowSecondFloor && currentY > 0 && reportSecondEnterExpose) {
                    reportSecondEnterExpose = false;
                    if (secondFloorData == null) {
                        return;
                    }
                    UtTracker.tracker.exposure().exposeName("SecondEnterExpose")
                            .fullSpm("secondenter.denter")
                            .arg("dispatch_id", secondFloorData.getDispatchId())
                            .arg("dispatch_system", secondFloorData.comboDispatchSystem)
                            .send();
                }
                // State 0 sets the exposure flag again, so each new pull can report once.
                if (refreshLayout.currentState() == 0) {
                    reportSecondEnterExpose = true;
                }

                if (isShowingSecondFloorAdTip) {
                    //展示二楼联动banner期间,topview始终展示
                    return;
                }
                // The top theme alpha below is computed from span separately, so it does not build
                // on this clamped value.
                if (appbar != null) {
                    appbar.setAlpha(alpha);
                }
                HomeTopThemeModule homeTitleView_fragment = getModule(HomeTopThemeModule.class);
                if (homeTitleView_fragment != null) {
                    // The top theme fades twice as fast, over 24 dp. At 3x density a 72 px pull
                    // already reaches alpha 0. The theme views draw their screenshot block as soon as
                    // alpha drops below 1.
                    alpha = (1f - span / DensityUtil4.dpToPx(24)) <= 0 ? 0f : (1f - span / DensityUtil4.dpToPx(24));
                    homeTitleView_fragment.setAlpha(alpha);
                    behavior.setNeedScreenshot(alpha < 1f);
                }
            }

            @Override
            public void onReleaseScroll(int currentY) {
                // On release the tab layout's background is dropped and the tab container is
                // shifted by the release offset through offsetTabContainer.
                if (tabLayout.getBackground() != null) {
                    tabLayout.setBackground(null);
                }
                offsetTabContainer(currentY);
            }
        });
        // The fragment itself is the refresh state listener. onStateChanged locks or unlocks pager
        // swiping from these events.
        refreshLayout.addOnRefreshStateChangeListener(this);
        // Each of the four local receivers registered here is unregistered in onDestroyView. That
        // keeps registration tied to the view's lifetime, because a recreated view registers them
        // again.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(cityChangeBroadcastReceiver, new IntentFilter("ACTION_CITY_CHANGED"));
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(userChangeSkinBroadcastReceiver, new IntentFilter("NEBULANOTIFY_updateAppSkin"));

        // One receiver covers favor and comment updates from both the web container
        // (NEBULANOTIFY_) and native (NATIVE_) sources.
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_articleFavorNotification");
        intentFilter.addAction("NATIVE_articleFavorNotification");
        intentFilter.addAction("NEBULANOTIFY_articleCommentNotification");
        intentFilter.addAction("NATIVE_articleCommentNotification");
        broadCastReceiver = new UpdateArticleCommentReceiver() {

            @Override
            public void updateArticleCounts(String circleId, int favorCount, int commentCount, boolean favor) {
                if (UiUtils.isFragmentAttached(HomePageListFragment.this)) {
                    // Counts are applied to the shared adapter only while the fragment is
                    // attached, because a detached fragment's adapter no longer backs a visible
                    // list.
                    CommentFavorUpdater.updateCommentAndFavor(adapter, circleId, favorCount, commentCount, favor);
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, intentFilter);
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(loginReceiver, new IntentFilter("ACTION_LOGIN"));

        // The subscribe receiver works on the same adapter and is unregistered in onDestroyView.
        subsrcibeBroadcast = new SubsrcibeBroadcast(getContext(), adapter);
        subsrcibeBroadcast.register();

        // Data loading starts before the EventBus registration. The onEventMainThread handlers for
        // SecondFloorEvent, HomeThemeMo, FeedTipEvent, PagePair and GridPosition become active
        // only after this point and stay active until onDestroyView.
        loadData();
        EventBus.getDefault().register(this);

        HomeNoticeView.Companion.reset();
    }

    /**
     * Chooses where the first content comes from, in this order: the handed-in response, then the
     * cached config, then a loading state with a full refresh. Each static is cleared after use so
     * it is shown only once.
     */
    private void loadData() {
        IHomeConfig responseConfig = responseHomepageVO;
        if (responseConfig != null) {
            showContentView(false, responseConfig);
            preloadProcess = true;
            responseHomepageVO = null;
        } else {
            IHomeConfig cacheConfig = cacheHomepageVO;
            if (cacheConfig != null) {
                showContentView(true, cacheConfig);
                cacheHomepageVO = null;
            } else {
                // Neither static is available, so the state layout shows loading until the
                // presenter answers through showContentView or showError.
                stateLayout.showState("LoadingState");
                if (!preload) {
                    onRefresh(false);
                }
            }
        }
    }

    protected void checkSecondStatus() {
        // Only acts while the refresh layout is in its second-floor position. It ends that state
        // and puts the activity's tab container back at translation 0, undoing the shift made by
        // offsetTabContainer.
        if (refreshLayout != null && refreshLayout.isSecond()) {
            refreshLayout.moveSecondFinish();
            View headerCustomView = getActivity().findViewById(R.id.home_tab_container);
            if (headerCustomView == null) {
                return;
            }
            headerCustomView.setTranslationY(0);
        }
    }

    private void forceRecommendTabFirst(IHomeConfig config) {
        // Moves the first tab whose type is 3 to the front of the config's own list, changing the
        // config in place. For example, tab types [1, 5, 3, 3] become [3, 1, 5, 3]. Only the first
        // match moves, and with no match the order stays as it is.
        if (config == null || config.getTabs() == null) {
            return;
        }
        for (int i = 0; i < config.getTabs().size(); i++) {
            if (config.getTabs().get(i).type == 3) {
                config.getTabs().add(0, config.getTabs().remove(i));
                return;
            }
        }
    }

    private void checkAlphaVideo() {
        // Attaches the video controller to the fragment's root view, which is cast to FrameLayout.
        // initContainer calls this after a controller is created or reused.
        if (tVideo != null) {
            tVideo.setViewGroup((FrameLayout) layoutView);
        }
    }

    @Override
    public void onResponsiveLayout(@Nullable Configuration newConfig, int currentLayout, boolean hasChanged) {
        super.onResponsiveLayout(newConfig, currentLayout, hasChanged);
        // A real layout change (for example a size class switch) reapplies the current tab theme,
        // reloads the home config and lets the video controller adapt. Calls where hasChanged is
        // false are ignored.
        if (hasChanged && UiUtils.isFragmentAttached(this)) {
            PagerModule pagerModule = getModule(PagerModule.class);
            if (null != pagerModule) {
                pagerModule.refreshCurrentTheme();
            }
            getHomePagePresenter().refresh();
            if (null != tVideo) {
                tVideo.onResponsiveLayout(currentLayout);
            }
        }
    }

    @Override
    public Properties getProperties() {
        return new Properties();
    }

    @Override
    protected CustomRecyclerAdapter createAdapter() {
        PreLoadAdapter preLoadAdapter = PreLoadAdapter.AdapterRegistry.take(HomePageListFragment.class, false);
        if (preLoadAdapter != null) {
            return preLoadAdapter;
        }
        return new StickyListPreLoadRecyclerAdapter();
    }

    @Override
    public CompositePresenter createPresenter() {
        // Five presenters share one composite. getHomePagePresenter looks up the HomepagePresenter
        // part by class, so the home config calls go only to that part.
        CompositePresenter presenter = new CompositePresenter<>(
                new HomepagePresenter(),
                new DayuPresenter(),
                new ExtraPresenter(),
                new RegionPresenter(),
                new FilmFavorPresenter<>());
        return presenter;
    }

    private void iterateTabChangedListener(boolean isVisible) {
        // Tells each non-null listener whether the home tab has become visible (true) or hidden
        // (false).
        LazyStream.of(onStateChangedListenerList).filter(onStateChangedListener -> onStateChangedListener != null)
                .forEach(onStateChangedListener -> onStateChangedListener.onTabChanged(isVisible));
    }

    private void handleSelectCityClick(View view) {
        // A second tap that counts as a fast click is ignored, so the city picker does not open
        // twice.
        if (BooleanUtil.isFastClick(view)) {
            return;
        }
        TrackEventBuilder.create(UtTracker.tracker, "Page_MVHomePage", "SelectCityClicked")
                .spm("11118525", "toparea", "dcity").send();
        ScoreViewBinder.openCitySelect(getBaseActivity(), false, true);
    }

    private void handleDailyCheckClick(View view) {
        // The click is always tracked, but navigation happens only once dailyCheckUrl is known.
        // showContentView sets it from the config's secondFloorUrl.
        TrackEventBuilder.create(UtTracker.tracker, "Page_MVHomePage", "DailyCheckButtonClick")
                .spm("11118525", "top", "dailycheck").enable(true).send();
        if (!TextUtils.isEmpty(dailyCheckUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("daily_check_url", dailyCheckUrl);
            NavigatorProxy.INSTANCE.handleUrl(getActivity(), "tbmovie://movieapp.example/dailycheck", bundle);
        }
    }

    private void handleScanClick(View view) {
        TrackEventBuilder.create(UtTracker.tracker, "Page_MVHomePage", "ScanClicked")
                .spm("11118525", "top", "scan").enable(true).send();
        // Scanning starts from the app bar's second menu view.
        ScoreViewBinder.openScan(this, appbar.getAppbarMenu2());
    }

    /**
     * The search icon asks for an automatic search with the current hint (autoSearch true). A tap
     * on the search box itself (handleSearchClick) just opens the search page.
     */
    private void handleSearchIconClick(IHomeConfig config, View v) {
        gotoSearch(config, true);
    }

    private void gotoSearch(IHomeConfig config, boolean autoSearch) {
        // The tracking event is built first and sent on every path, after its arguments have been
        // added. The hint index is 0-based and the spm item is 1-based, so hint 2 is reported as
        // ditem_3.
        UtTracker cat = UtTracker.tracker.click()
                .page("Page_MVHomePage").enable(true);
        int position = appbar.getCurrentSearchHintIndex();
        if (autoSearch) {
            cat.control("SearchKeyWordClick")
                    .spm("11118525", "searchkeyword", "ditem_" + (position + 1));
        } else {
            cat.control("SearchClick")
                    .spm("11118525", "top", "searchbar")
                    .arg("page", "home");
        }
        UrlHelper.TbMovieUrlBuilder builder = UrlHelper.TbMovieUrlBuilder.of("goSearch");
        // The shaded keyword is used only when the index falls inside the config's shade list.
        // Otherwise a plain goSearch URL is opened with no keyword and no auto_search parameter.
        if (config != null && !CollectionUtils6.isEmpty(config.getSearchShadeList())
                && position >= 0 && position < config.getSearchShadeList().size()) {
            SearchShade searchShade = config.getSearchShadeList().get(position);
            cat.args("dispatch_id", searchShade.dispatchId, "dispatch_system", searchShade.comboDispatchSystem);
            // A shade with its own jumpUrl, tapped through the icon, opens that URL directly and
            // skips the search page.
            if (autoSearch && !TextUtils.isEmpty(searchShade.jumpUrl)) {
                MovieNavigator.canOpenUrl(getContext(), searchShade.jumpUrl);
                cat.send();
                return;
            }
            if (!TextUtils.isEmpty(searchShade.keyword)) {
                builder.appendParam("keyword", searchShade.keyword);
            }
            // auto_search reflects whether the icon (true) or the search box (false) was tapped,
            // so the search page can run the keyword immediately or just prefill it.
            builder.appendParam("auto_search", autoSearch ? "true" : "false");
        }
        cat.send();
        MovieNavigator.canOpenUrl(getContext(), builder.build());
    }

    private void handleSearchClick(IHomeConfig config, View v) {
        gotoSearch(config, false);
    }

    public ArticleJumpInterface getArticleJumpInterface() {
        // Stays null until the adapter exists, so callers such as playDayuVideo must check for
        // null. Once built, the helper is kept. Image clicks go to ArticleImageActivity with this
        // page's spm.
        if (articleJumpHelper == null && adapter != null) {
            articleJumpHelper = new ArticleJumpHandler2(this, adapter) {
                @Override
                public void navigateToImage(ArticleResult item, Object position, String tag) {
                    ArticleImageActivity.startActivity(HomePageListFragment.this.getContext(),
                            item, "", HomePageListFragment.this.getPageSPM());
                }
            };
        }
        return articleJumpHelper;
    }

    public void doArticleUT(ArticleResult result) {
        ArticleTracker.track(result.id, result.media, result.favorCount, result.commentCount, result.type, 1);
    }

    /**
     * Called twice in normal use: once from initViewContent with null and again from
     * showContentView with the loaded config. Each call replaces the click listeners, so the
     * search handlers always capture the latest config, and the exposure events are sent again
     * each time.
     */
    protected void initToolbar(@Nullable IHomeConfig config) {
        appbar = findViewById(R.id.title_bar);
        if (null != appbar) {
            if (null != appbar.getAppbarTitle()) {
                UtTracker.tracker.viewExposure(appbar.getAppbarTitle())
                        .page("Page_MVHomePage").exposeName("SelectCityExpose")
                        .spm("11118525", "top", "city").send();
            }
            if (null != appbar.getAppbarMenu1()) {
                UtTracker.tracker.viewExposure(appbar.getAppbarMenu1())
                        .page("Page_MVHomePage").exposeName("DailyCheckButtonExpose")
                        .spm("11118525", "top", "dailyCheck").send();
            }
            appbar.setTitleOnClickListener(view -> handleSelectCityClick(view));
            appbar.setMenu2ContainerOnClickLister(view -> handleDailyCheckClick(view));
            appbar.setSearchListIconClickListener(view -> handleScanClick(view));
            appbar.setSearchViewOnClickListener(view -> handleSearchClick(config, view));
            appbar.setOnClickSearchBtnListener(view -> handleSearchIconClick(config, view));
            // The daily check icon shows today's day of month, taken from server time rather than
            // the device clock. For example, server time on the 7th gives the overlay text "7".
            int dayOfMonth = DateUtils.getDayOfMonth(com.taobao.movie.shawshank.time.TimeSyncer.currentServerTime());
            if (null != appbar.getAppbarMenu2()) {
                appbar.getAppbarMenu2().setOverlayText(String.valueOf(dayOfMonth));
                //每日签到 title 展示
                MenuAnimator.show((ViewGroup) appbar.getAppbarMenu2().getParent());
            }
            if (null != appbar.getSearchView()) {
                UtTracker.tracker.viewExposure(appbar.getSearchView())
                        .page("Page_MVHomePage").exposeName("SearchExpose")
                        .spm("11118525", "top", "searchbar").arg("page", "home").send();
            }
            // The flipper listener is removed before it is added so repeated initToolbar calls
            // keep a single registration. exposedSearchShadedFlags is reset so each keyword of the
            // new list is reported once again.
            if (null != appbar.getSearchViewFlipper()) {
                //清空  埋点 证明是否需要上报
                exposedSearchShadedFlags = 0;
                appbar.getSearchViewFlipper().removeOnItemChangedListener(viewFlipperChangeListener);
                appbar.getSearchViewFlipper().addOnItemChangedListener(viewFlipperChangeListener);
                // With no shade list from the config (including the first call, where config is
                // null), a single default search hint is shown.
                if (config != null && !CollectionUtils6.isEmpty(config.getSearchShadeList())) {
                    appbar.setSearchShadeList(constructSearchShadeList(config.getSearchShadeList()));
                } else if (getContext() != null) {
                    appbar.setSearchShadeList(
                            CollectionUtils6.asList(getContext().getString(R.string.home_search_tip)));
                }
            }
        }
        // The city title is refreshed from the stored user region on every toolbar build.
        setupRegion(regionExtService.getUserRegion());
    }

    private List<String> constructSearchShadeList(List<SearchShade> list) {
        // Keeps only the keywords of non-null shades with non-empty keywords, in their original
        // order. An empty or null input gives an empty list.
        ArrayList<String> l = new ArrayList<>();
        if (list != null) {
            for (SearchShade s : list) {
                if (s != null && !TextUtils.isEmpty(s.keyword)) {
                    l.add(s.keyword);
                }
            }
        }
        return l;
    }

    private void setupRegion(RegionMo region) {
        // An unusable region, or a fragment that is no longer added, leaves the title and regionMo
        // unchanged.
        if (region == null || TextUtils.isEmpty(region.cityCode) || !isAdded()) {
            return;
        }
        // regionMo is replaced only when the city code differs, so the same city reported twice
        // keeps the existing object.
        if (regionMo == null || !TextUtils.equals(region.cityCode, regionMo.cityCode)) {
            regionMo = new RegionMo(region.regionName, region.cityCode);
        }
        if (appbar != null) {
            appbar.setTitle(region.regionName);
        }
        // The region name is also handed to the send service as its country field.
        SendService.getInstance().country = region.regionName;
    }

    public void onEventMainThread(SecondFloorEvent event) {
        checkSecondStatus();
    }

    protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after detach are ignored, since the refresh below needs a
            // live view.
            if (!UiUtils.isFragmentAttached(HomePageListFragment.this)) {
                return;
            }
            RegionMo region = regionExtService.getUserRegion();
            setupRegion(region);
            PagerModule pagerModule = getModule(PagerModule.class);
            // When the pager already has tabs and the home tab is on screen, a progress dialog
            // covers the reload so the old content stays visible. Otherwise the full loading state
            // is shown.
            if (pagerModule != null && pagerModule.itemCount() > 0 && isShowing()) {
                getBaseActivity().showProgressDialog("", true);
            } else {
                //加过载动画
                showLoadingView(false);
            }
            // A full refresh (lightly false) always reloads the home config for the new city. The
            // preload-ad flag is then set again and the ads for the new city are queried.
            onRefresh(false);
            needQueryPreloadAdvertise = true;
            queryPreloadAdevertise();
            CustomizedWidgetHelper.sendWidgetBroadcast(context, region);
        }
    };

    protected BroadcastReceiver userChangeSkinBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A skin change reloads the home config so the new theme data comes through
            // showContentView.
            if (UiUtils.isFragmentAttached(HomePageListFragment.this)) {
                getHomePagePresenter().refresh();
            }
        }
    };

    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_LOGIN".equalsIgnoreCase(action)) {
                int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                // Results 0 and 3 both trigger a refresh, but only result 0 removes the login pop.
                // The field is cleared so showLoginBottom builds a new pop the next time it is
                // needed.
                if (result == 0 || result == 3) { // 0登录成功
                    if (UiUtils.isFragmentAttached(HomePageListFragment.this)) {
                        onRefresh(false);
                    }
                    if (result == 0 && popLogin != null) {
                        popLogin.setVisibility(View.GONE);
                        popLogin = null;
                    }
                }
            }
        }
    };

    @Override
    public void enablePull(boolean enablePull) {
        refreshLayout.setEnablePull(enablePull);
    }

    @Override
    public void onThemeLoad(HomeThemeMo themeMo) {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        synchronized (HomePageListFragment.this) {
            homeThemeMo = themeMo;
            EventBus.getDefault().post(homeThemeMo);
        }
    }

    private void queryPreloadAdevertise() {
        // The flag is cleared before the presenter check, so a missing presenter also uses up the
        // one-shot query. The request asks for the loading, index banner and transparent video ad
        // codes combined into one call.
        if (needQueryPreloadAdvertise) {
            needQueryPreloadAdvertise = false;
            if (getHomePagePresenter() != null) {
                getHomePagePresenter().queryPreloadAdvertise(regionExtService.getUserRegion().cityCode, null, null,
                        AdvertiseCodeHelper.combine(CommonConstants.AdvertiseCode.LOADING_BANNER.getValue(),
                                CommonConstants.AdvertiseCode.INDEX_BANNER.getValue(),
                                CommonConstants.AdvertiseCode.TRANSPARENT_VIDEO.getValue()),
                        CommonConstants.AdvertiseType.NORMAL.code, new PreloadAdvertiseResultListener());
            }
        }
    }

    /**
     * Only a non-empty success result does anything: its banners are handed to the preload helper.
     * Cache hits and failures are ignored.
     */
    public class PreloadAdvertiseResultListener implements MtopResultListener<List<BannerMo>> {

        private PreloadAdvertiseResultListener() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(@Nullable List<BannerMo> result) {
            if (!CollectionUtils6.isEmpty(result)) {
                PreloadAdervertiseUtil.preloadBanners(result);
            }
        }

        @Override
        public void hitCache(boolean isCache, @Nullable List<BannerMo> result) {
        }

        @Override
        public void onFail(int errCode, int exceptionCode, String msg) {
        }

    }

    public void refreshActivityFloatView(boolean isRefresh) {
        // A null float view makes this a no-op. Showing it starts the frame animation, subject to
        // startFloatAnimation's config checks, and hiding it stops the animation first.
        if (null != ivFloatDialog) {
            ivFloatDialog.setVisibility(isRefresh ? View.VISIBLE : View.GONE);
            if (isRefresh) {
                ivFloatDialog.setVisibility(View.VISIBLE);
                startFloatAnimation();
            } else {
                stopFloatAnimation();
                ivFloatDialog.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(HomeThemeMo themeMo) {
        // Applies only the pull-to-refresh part of a theme: background, pull and refresh
        // animations, and title color. Each part is applied only when present, so a partial theme
        // keeps the other defaults.
        if (themeMo == null || !UiUtils.isFragmentAttached(this)) {
            return;
        }
        PullRefreshMo pullRefresh = themeMo.pullRefresh;
        if (null != pullRefresh) {
            if (null != pullRefresh.bg) {
                setRefreshImage(pullRefresh.bg);
            }
            if (null != pullRefresh.pullLottie) {
                setPullAnimation(pullRefresh.pullLottie);
            }
            if (null != pullRefresh.refreshLottie) {
                setRefreshAnimation(pullRefresh.refreshLottie);
            }
            if (!TextUtils.isEmpty(pullRefresh.titleColor)) {
                // The theme color comes without '#', so it is added before parsing. A malformed
                // value is caught and the old color stays.
                try {
                    setRefreshTextColor(ResourceUtils.parseColor("#" + pullRefresh.titleColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onEventListener(String eventType, View view) {
        showLoadingView(false);
        onRefresh(false);
    }

    protected void offsetTabContainer(int offset) {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        View headerCustomView = getActivity().findViewById(R.id.home_tab_container);
        if (headerCustomView == null) {
            return;
        }
        // The offset is added to the current translation and the result is capped at the screen
        // height. For example, translation 100 plus offset 50 gives 150. On a 2000 px screen, 1980
        // plus 50 is clamped to 2000. Negative results are not clamped.
        float currentY = headerCustomView.getTranslationY() + offset;
        int height = DensityUtil4.getScreenHeight();
        if (currentY > height) {
            currentY = height;
        }
        headerCustomView.setTranslationY(currentY);
    }

    @Override
    @NonNull
    public ITVideo getVideoController() {
        return tVideo;
    }

    @Override
    public void initContainer(boolean orangeSwitch) {
        if (orangeSwitch) {
            if (tVideo == null || tVideo instanceof AlphaMovieControllerNew) {
                releaseVideoController();
                tVideo = new TVideoMovieControllerNew(getContext());
            }
        } else {
            if (tVideo == null || tVideo instanceof TVideoMovieControllerNew) {
                releaseVideoController();
                tVideo = new AlphaMovieControllerNew(getContext(), this);
            }
        }
        tVideo.onCreate();
        tVideo.onResume();
        checkAlphaVideo();
    }

    private void releaseVideoController() {
        // Pauses before destroying. The field is not cleared here because initContainer assigns a
        // new controller right after.
        if (tVideo != null) {
            tVideo.onPause();
            tVideo.onDestroy();
        }
    }

    @Override
    public void onDoubleClick() {
        PagerModule module = getModule(PagerModule.class);
        if (module != null) {
            Fragment fragment = module.currentFragment();
            if (fragment instanceof ScrollableView) {
                ((ScrollableView) fragment).scrollToTop();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        PagerModule module = getModule(PagerModule.class);
        if (module != null) {
            Fragment fragment = module.currentFragment();
            return fragment instanceof Backable && fragment.isAdded() && ((Backable) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    public void onClickLicense() {
        // appLicenseUrl is read from config in onCreate, so it is set before any click can happen.
        MovieNavigator.canOpenUrl(getActivity(), appLicenseUrl);
    }

    public boolean isShowing() {
        // With no tab event yet, or an event whose second entry is missing, the home tab counts as
        // showing. Otherwise the home tab is showing only when the second entry's tab id is
        // "portal".
        return tabChangeEvent == null
                || tabChangeEvent.second == null
                || TextUtils.equals("portal", tabChangeEvent.second.tabId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic page tracking is turned off. When the main page is not yet in front, the page
        // start is reported by the bring-to-front listener instead.
        setUTPageName("Page_MVHomePage");
        setUTPageEnable(false);
        SplashPageHelper helper = SplashPageHelper.instance;
        if (!helper.isMainPageFront()) {
            helper.addMainPageBringFrontListener(new IMainPageBringFrontListener() {
                @Override
                public void onMainPageBringFront() {
                    UtTracker.tracker.startPage("Page_MVHomePage");
                }
            });
        }
        // Dark status bar content with system bar background drawing lets the home header draw
        // under the status bar.
        ImmersionStatusBar.setFragmentStatusBarDark(this, true);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusBarHeight = DensityUtil4.getStatusBarHeight(getActivity());

        //title栏的高度
        toolbarHeight = statusBarHeight + DensityUtil4.getTitleBarHeight();
        // Config switches: a 2 s rather than 1 s indent delay in scrollEnd, and whether the frame
        // animation stops and starts with scrolling (floatScrollStop).
        isFloatDelay2s = ConfigUtil.getConfigCenterString("home_animate_delay_930", "false").equals("true");
        isFloatRemove = ConfigUtil.getConfigCenterString("home_animate_remove_930", "false").equals("true");
        floatScrollStop = ConfigUtil.getConfigCenterString("home_animate_scroll_stop", "false").equals("true");

        appLicenseUrl = ConfigUtil.getConfigCenterString("app_license_url",
                "https://m.movietickets.example/tickets/dianying/pages/alfheim/content.html?spm=a21b3.23009439.0.0&id=1907771&interact=no&hsb=yes&displayType=plain&hidetitle=yes");
        // The modules are registered before the view is created, so getModule lookups during
        // initViewContent and showContentView find them.
        addModule(new PagerModuleImpl(this), PagerModule.class);
        addModule(new HomeTopThemeModuleImpl(this), HomeTopThemeModule.class);
        // Registers for LocalEvent delivery to onReceiveEvent; onDestroy unregisters it.
        LocalEventBus.getDefault().register(this);
        preloadCinemaListBanner();
        preloadCinemaListLayout();
    }

    public void preloadCinemaListBanner() {
        // Preloading is queued as an idle handler, so it runs only when the main looper has no
        // pending messages and does not delay the first frame. The start time is kept to log how
        // long the wait took.
        final long startTime = System.currentTimeMillis();
        Logger4.info("CinemaTabFragment===", "preloadCinemaListBanner start...");
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                Logger4.info("CinemaTabFragment===", "Banner queueIdle costTime:" + (System.currentTimeMillis() - startTime));
                int id_layout_top_banner = R.layout.oscar_film_frag_list_mode;
                PageViewPreInflater.instance.preInflateView(getActivity(), id_layout_top_banner);
                int id_layout_kind_list = R.layout.cinema_filter_group_view;
                ViewInflater.preload.preload(getActivity(), id_layout_kind_list, new FrameLayout(getActivity()), 1);
                // Layouts used by the cinema tab are inflated ahead of time so it can take them
                // instead of inflating when the user switches to it.
                PageViewPreInflater.instance.preInflateView(getActivity(), R.layout.cinemas_tab_fragment);
                ViewInflater.preload.preload(getActivity(), R.layout.equity_card_item, new FrameLayout(getActivity()), 1);
                String cityCode = regionExtService.getUserRegion().cityCode;
                PreloadCinemaListBanner.INSTANCE.preloadBanner(getActivity(), cityCode, CommonConstants.AdvertiseCode.CINEMA_LIST_BANNER.getValue(), null);
                // Returning false removes this idle handler after its first run, so the preload
                // happens once.
                return false;
            }
        });
    }

    public void preloadCinemaListLayout() {
        final long startTime = System.currentTimeMillis();
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                Logger4.info("CinemaTabFragment===", "Layout queueIdle costTime:" + (System.currentTimeMillis() - startTime));
                // An adapter already registered for CinemaTabFragment is left alone. Otherwise a
                // new one is filled with banner, equity card and cinema list items and registered
                // once its preload finishes.
                PreLoadAdapter adapter = PreLoadAdapter.AdapterRegistry.take(CinemaTabFragment.class, false);
                if (adapter == null) {
                    adapter = new PreLoadAdapter();
                    adapter.addPreloadItem(
                            new BannerItem(null, null, 0.22792023f),
                            1,
                            1);
                    adapter.addPreloadItem(new EquityCardItem(null, null),
                            1,
                            2);
                    adapter.addPreloadItem(
                            new CinemaInPageItem(null, null, false),
                            8,
                            10);

                    adapter.preload(getContext(), false, new PreLoadAdapter.onAddEnd() {
                        @Override
                        public void onAddItemEnd(@Nullable PreLoadAdapter loadedAdapter) {
                            Logger4.info("CinemaTabFragment===", "fetchAdapter queueIdle costTime:" + (System.currentTimeMillis() - startTime));
                            // Registration happens only in the completion callback, so the cinema
                            // tab never takes a half-built adapter.
                            PreLoadAdapter.AdapterRegistry.register(CinemaTabFragment.class, loadedAdapter);
                        }
                    });
                }
                return false;
            }
        });
    }

    @Override
    public Fragment getVisibleFragment() {
        // The visible fragment is whatever page the pager module reports. It is null when the
        // module is missing.
        PagerModule module = getModule(PagerModule.class);
        if (module != null) {
            return module.currentFragment();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With view_preload_v2 on and a pre-inflated home layout available, that view is reused.
        // This branch does the content setup itself: it wraps the view in the state helper, runs
        // initViewContent on the CoreState view and then notifies the presenter.
        if (ConfigCenter2.getInstance().isExpected("view_preload_v2", "true", true)) {
            View view = PageViewPreInflater.instance.takePreInflatedView(getLayoutId());
            if (view != null) {
                Logger4.debug(TAG, "复用homeview");
                layoutView = stateHelper.setContentView(view);
                View coreStateView = stateHelper.getStateView("CoreState");
                initViewContent(coreStateView, savedInstanceState);
                presenter.onViewContentInited();
                return layoutView;
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Balances the LocalEventBus registration from onCreate and destroys the video controller
        // that has lived since initContainer.
        LocalEventBus.getDefault().unregister(this);
        if (tVideo != null) {
            tVideo.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases everything registered in initViewContent: the four receivers, the subscribe
        // receiver and the EventBus handlers. Pending service calls tagged with this fragment's
        // hash code are cancelled too.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityChangeBroadcastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userChangeSkinBroadcastReceiver);
        oscarExtService.cancel(this.hashCode());
        subsrcibeBroadcast.unregister();
        EventBus.getDefault().unregister(this);
        // Each animation is stopped and its field cleared only if it is still running. One that
        // already finished keeps its reference.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable = null;
            }
        }
        if (translationX1 != null) {
            if (translationX1.isRunning()) {
                translationX1.cancel();
                translationX1 = null;
            }
        }
        if (translationX2 != null) {
            if (translationX2.isRunning()) {
                translationX2.cancel();
                translationX2 = null;
            }
        }
        onStateChangedListenerList.clear();

        // Detaches the flipper listener so the old app bar no longer calls back into this
        // fragment.
        if (appbar != null && appbar.getSearchViewFlipper() != null) {
            appbar.getSearchViewFlipper().removeOnItemChangedListener(viewFlipperChangeListener);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment shows again, the status bar uses dark content if the app bar style is
        // 0, or if there is no app bar. The tab shadow is reset after the next layout.
        if (!hidden) {
            if (appbar != null) {
                ImmersionStatusBar.setFragmentStatusBarDark(this, appbar.getStyle() == 0);
            } else {
                ImmersionStatusBar.setFragmentStatusBarDark(this, true);
            }
            if (ViewUtils4.isViewVisible(tabLayout)) {
                tabLayout.post(tabLayout::resetWithShadow);
            }
        }
        handleFloatVisible(hidden);
        onBannerScroll(!hidden);
    }

    private void handleFloatVisible(boolean hidden) {
        // Both branches apply only when a floating banner is active (scrollFloat). Hiding the
        // fragment hides the image and stops its frames, and showing the fragment shows it and
        // restarts them.
        if (hidden && scrollFloat) {
            ivFloatDialog.setVisibility(View.GONE);
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        } else if (scrollFloat) {
            ivFloatDialog.setVisibility(View.VISIBLE);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    /**
     * No-op hook that lifecycle methods call with whether banners may scroll.
     */
    public void onBannerScroll(boolean isOffsetY) {
    }

    @Override
    public void onPageSelect(Bundle bundle) {
        // A null bundle is ignored.
        if (bundle == null) {
            return;
        }
        PagerModule module = getModule(PagerModule.class);
        if (module != null) {
            // KEY_MAIN_TAB_HOME equal to 0 makes the pager jump to the tab of type 6 before the
            // bundle is passed on to the current page.
            if (bundle.getInt("KEY_MAIN_TAB_HOME", -1) == 0) {
                module.jump2TabByType(6);
            }
            Fragment currentFragment = module.currentFragment();
            if (currentFragment instanceof PageSelectable) {
                ((PageSelectable) currentFragment).onPageSelect(bundle);
            }
        }

        // The marker value "scrollToItem" scrolls the recommend page to its feed once the page has
        // been selected.
        if (TextUtils.equals(bundle.getString("scrollToItem"), "scrollToItem")) {
            scrollToTitleItem();
        }
    }

    private void scrollToTitleItem() {
        // Only acts when the current page is HomeRecommendFragment. Other pages ignore the
        // request.
        PagerModule module = getModule(PagerModule.class);
        if (module != null) {
            Fragment fragment = module.currentFragment();
            if (fragment instanceof HomeRecommendFragment) {
                ((HomeRecommendFragment) fragment).scrollToFeed();
            }
        }
    }

    @Override
    public void onPause() {
        // Video, banner scrolling and the float frame animation are paused before the base class
        // pause runs.
        if (tVideo != null) {
            tVideo.onPause();
        }
        onBannerScroll(false);
        if (scrollFloat) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (tVideo != null) {
            tVideo.onPause();
        }

        // The refresh layout is paused along with the video when the fragment stops being visible.
        if (null != refreshLayout) {
            refreshLayout.onPause();
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        if (tVideo != null) {
            tVideo.onStart();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        // The video resumes, and any leftover second-floor state is finished, before the base
        // class resume.
        if (tVideo != null) {
            tVideo.onResume();
        }
        onBannerScroll(true);
        checkSecondStatus();
        super.onResume();

        // After the base resume, the floating image is restored, the preload-ad query runs if its
        // flag is set, and alpha values left from a pull or guide are reset to fully opaque.
        updateFloatImage();
        queryPreloadAdevertise();

        if (null != appbar) {
            appbar.setAlpha(1f);
        }
        HomeTopThemeModule homeTitleView_fragment = getModule(HomeTopThemeModule.class);
        if (homeTitleView_fragment != null) {
            homeTitleView_fragment.setAlpha(1f);
        }
        // A login pop hidden earlier (for example when entering the second floor) is shown again
        // while the user is still logged out.
        if (popLogin != null && !LoginHelper.isLoggedIn()) {
            popLogin.setVisibility(View.VISIBLE);
        }

        showMemberLevelUpDialog();
    }

    private void updateFloatImage() {
        // The floating image comes back only on the first pager tab, outside the second floor, and
        // only while a floating banner is active. It is made visible only when the home tab is on
        // screen, but its frame animation is restarted in either case.
        if (scrollFloat) {
            if (refreshLayout != null && !refreshLayout.isSecond() && isFirstTabShowing()) {
                if (ivFloatDialog.getVisibility() != View.VISIBLE && isShowing()) {
                    ivFloatDialog.setVisibility(View.VISIBLE);
                }
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
        }
    }

    //底部引导
    public void showLoginBottom(TabButtonView tabButtonView, final BottomTipVO vo) {
        // Nothing happens when either argument is missing or the user is logged in.
        if (vo == null || tabButtonView == null) {
            return;
        }
        // The first time, the pop is built by a global layout listener on the tab button, so its
        // position can be worked out after layout. Later calls reuse the stored pop and only
        // update its texts.
        if (popLogin == null && !LoginHelper.isLoggedIn()) {
            //之前没有显示，并且没有登录
            ViewTreeObserver viewTreeObserver = tabButtonView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new BottomTipLayoutListener(this, vo, tabButtonView));
        } else if (popLogin != null && !LoginHelper.isLoggedIn()) {
            popLogin.setVisibility(View.VISIBLE);
            TextView tvTitle = popLogin.findViewById(R.id.tv_desc);
            TextView tvBtn = popLogin.findViewById(R.id.tv_action);
            tvBtn.setText(vo.btnTitle);
            tvTitle.setText(vo.description);
        }
    }

    /**
     * Assumes the composite was built by createPresenter, which always contains a
     * HomepagePresenter.
     */
    private HomepagePresenter getHomePagePresenter() {
        return (HomepagePresenter) ((CompositePresenter) presenter).getPresenter(HomepagePresenter.class);
    }

    @Override
    public void showLoadingView(boolean indeterminate) {
        stateLayout.showState("LoadingState");
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        stateLayout.showState("EmptyState");
    }

    @Override
    public void showError(boolean isSupport, int type, int errCode, String errMsg) {
        // The refresh is finished and any progress dialog is dismissed on every error.
        refreshFinished();
        if (null != getBaseActivity()) {
            getBaseActivity().dismissProgressDialog();
        }
        // If the city changed since content was last shown, the sub-page listeners are dropped and
        // the shown city is forgotten, so the next content for this city is not skipped as stale.
        if (!regionExtService.getUserRegion().cityCode.equals(nowShowCityCode)) {
            onStateChangedListenerList.clear();
            nowShowCityCode = null;
        }
        PagerModule module = getModule(PagerModule.class);
        // An empty pager is given an empty config so the page shows its core state rather than
        // staying on the loading view.
        if (module != null && module.itemCount() == 0) {
            showContentView(true, new HomeConfigVO());
        }
    }

    @Override
    public void showContentView(boolean fromCache, Object data) {
        // Results that arrive after the activity died are dropped.
        if (!UiUtils.isActivityAlive(getActivity())) {
            return;
        }
        super.showContentView(fromCache, data);
        // Cached data for the city already on screen is ignored after the base call, so a cache
        // hit does not overwrite fresher network data. Cached data for a different city is shown.
        if (fromCache && regionExtService.getUserRegion().cityCode.equals(nowShowCityCode)) {
            return;
        }
        if (!regionExtService.getUserRegion().cityCode.equals(nowShowCityCode)) {
            nowShowCityCode = regionExtService.getUserRegion().cityCode;
        }

        nowShowCityCode = regionExtService.getUserRegion().cityCode;

        if (null != getBaseActivity()) {
            getBaseActivity().dismissProgressDialog();
        }

        if (data instanceof IHomeConfig) {
            IHomeConfig homeConfig = (IHomeConfig) data;
            // Order matters: the recommend tab is moved first, then filtered tabs are removed, and
            // only then is the config handed to the pager.
            forceRecommendTabFirst(homeConfig);
            // 需要过滤的Aiyi
            homeConfig.filterAiyiTab();
            // A non-empty secondFloorUrl replaces the daily check URL and is persisted. An empty
            // one keeps the previous URL.
            String tempDailyCheckUrl = ((HomeConfigVO) data).secondFloorUrl;
            if (!TextUtils.isEmpty(tempDailyCheckUrl)) {
                dailyCheckUrl = tempDailyCheckUrl;
                saveDailyCheckUrl(dailyCheckUrl);
            }
            // The second floor is set up only from network data. Cached data turns
            // isShowSecondFloor off without touching the pull thresholds.
            isShowSecondFloor = false;
            if (!fromCache) {
                //展示二楼
                BannerMo secondFloorBanner = homeConfig.getSecondFloorBanner();
                PopupManager2 popupManager2 = PopupManager2.instance;
                popupManager2.setHomeSecondFloorData(secondFloorBanner, this);
                popupManager2.setLocationGuide(this);
                isShowSecondFloor = (secondFloorBanner != null);
                if (secondFloorBanner == null) {
                    showDailyCheckNoSecondFloor();
                } else {
                    //展示banner
                    showSecondFloor(secondFloorBanner, false);
                }
            }

            // The pager gets both the data to show and the refresh copy. The toolbar is then
            // rebuilt with the config so its search hints and listeners match.
            PagerModule module = getModule(PagerModule.class);
            if (module != null) {
                module.postData(homeConfig);
                module.setRefreshData(homeConfig);
            }
            initToolbar(homeConfig);
            // The floating banner is set up only while the fragment is added, since loading its
            // bitmap needs the activity.
            if (isAdded()) {
                addFloatDialog(homeConfig);
            }

            stateLayout.showState("CoreState");

            // This fragment is registered as the transparent-video delegate each time content is
            // shown. getVideoController hands out its tVideo.
            PopupManager2.instance.setTransVideoShowDelegate(this);
        }
    }

    private void saveDailyCheckUrl(String url) {
        MovieCacheSet.getInstance().putString("daily_check_url", url);
    }

    public boolean isFirstTabShowing() {
        // True only when the pager's current page index is 0. It is false when the module or its
        // ViewPager is missing.
        PagerModule module = getModule(PagerModule.class);
        if (module != null) {
            ViewPager viewPager = module.getViewPager();
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                return currentItem == 0;
            }
        }
        return false;
    }

    public void showRefreshTips(int count) {

        // Only count 0 gets past these checks while the home tab is on screen, so the tip only
        // ever reports that there is nothing new.
        if (!isShowing()) {
            return;
        }
        if (count != 0) {
            return;
        }
        refreshTips.setText("暂时没有新内容啦", false);
        refreshTips.setOnClickListener(null);
        // The previous spring sequence is released before a new one is built, so taps that come
        // quickly do not stack animations.
        if (feedCountTipAnimationCollections != null) {
            feedCountTipAnimationCollections.release();
        }
        feedCountTipAnimationCollections = new SpringAnimationIterator();
        feedCountTipAnimationCollections.addSpringAnimation(
                new SpringAnimation(refreshTips, DynamicAnimation.TRANSLATION_Y)
                        .setSpring(new SpringForce()
                                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                                .setStiffness(100)
                                .setFinalPosition(-DensityUtil4.dp2px(75)))
                        .setStartValue(DensityUtil4.dp2px(0))
        );
        // The second spring is given 800 here, because count is always 0 at this point. It drops
        // the tip from -75 dp to +50 dp after the first spring has raised it from 0 to -75 dp.
        feedCountTipAnimationCollections.addSpringAnimation(
                (count < 0) ? 4000 : 800,
                new SpringAnimation(refreshTips, DynamicAnimation.TRANSLATION_Y)
                        .setSpring(new SpringForce()
                                .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                                .setStiffness(200)
                                .setFinalPosition(DensityUtil4.dp2px(50)))
                        .setStartValue(-DensityUtil4.dp2px(75)));
        feedCountTipAnimationCollections.start();
        refreshTips.setVisibility(View.VISIBLE);
        // The tip passes touches through and is not clickable, so it never blocks the list beneath
        // it.
        refreshTips.setClickable(false);
        refreshTips.setOnTouchListener((v, event) -> false);
    }

    /** The pop of business media feeds that MainActivity hands over (a greeting tip's popFeeds). */
    private LinearLayout businessFeedPop;

    /**
     * Shows one BusinessFeedItem row per feed above the refresh tip, springing up from the bottom
     * like the tip; a tap opens the feed's url and closes the pop. An empty list only closes it.
     */
    public void updateBusinessFeedInfo(ArrayList<BusinessFeedVo> feedInfoList) {
        // Any pop already shown is removed first, so only one pop exists at a time. The checks
        // that follow also make sure refreshTips has a ViewGroup parent to host the new pop.
        dismissBusinessFeedInfo();
        if (feedInfoList == null || feedInfoList.isEmpty() || refreshTips == null
                || !(refreshTips.getParent() instanceof ViewGroup) || !UiUtils.isFragmentAlive(this)) {
            return;
        }
        businessFeedPop = new LinearLayout(getContext());
        businessFeedPop.setOrientation(LinearLayout.VERTICAL);
        for (final BusinessFeedVo feed : feedInfoList) {
            BusinessFeedItem item = new BusinessFeedItem(getContext());
            item.setData(feed);
            // Each row captures its own feed. A tap navigates to that feed's url and removes the
            // whole pop.
            item.setOnClickListener(v -> {
                MovieNavigator.navigate(getBaseActivity(), feed.url);
                dismissBusinessFeedInfo();
            });
            // The pop is added to refreshTips's parent with refreshTips's own layout params, so it
            // sits where the tip sits. The spring then lifts it from 0 to -75 dp, the same rise
            // the tip uses.
            businessFeedPop.addView(item);
        }
        ((ViewGroup) refreshTips.getParent()).addView(businessFeedPop, refreshTips.getLayoutParams());
        businessFeedAnimationCollections = new SpringAnimationIterator();
        businessFeedAnimationCollections.addSpringAnimation(
                new SpringAnimation(businessFeedPop, DynamicAnimation.TRANSLATION_Y)
                        .setSpring(new SpringForce()
                                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                                .setStiffness(100)
                                .setFinalPosition(-DensityUtil4.dp2px(75)))
                        .setStartValue(DensityUtil4.dp2px(0)));
        businessFeedAnimationCollections.start();
    }

    public void dismissBusinessFeedInfo() {
        // Each step checks its field first, so this can be called when no pop is shown, as
        // updateBusinessFeedInfo does on every call.
        if (businessFeedAnimationCollections != null) {
            businessFeedAnimationCollections.release();
            businessFeedAnimationCollections = null;
        }
        if (businessFeedPop != null && businessFeedPop.getParent() instanceof ViewGroup) {
            ((ViewGroup) businessFeedPop.getParent()).removeView(businessFeedPop);
        }
        businessFeedPop = null;
    }

    public void onEventMainThread(FeedTipEvent event) {
        // Only "show_tip" events are handled, and their count goes to showRefreshTips, which acts
        // only on 0.
        if (TextUtils.equals(event.type, "show_tip")) {
            showRefreshTips(event.count);
        }
    }

    @Override
    public void showAddFavorError(boolean isSupport, int errCode, int exceptionCode, String message) {
        // Favor errors are always sent down the isSupport path of handleStateError.
        handleStateError(true, errCode, exceptionCode, message);
    }

    @Override
    public void updateFavorStatus(boolean favor, FavorAndCommentMo data, boolean isSelect, int position) {
    }

    @Override
    public void updateFavorStatue(String circleId, boolean isFavor, Integer favorCount, int position) {
    }

    public void onFavoriteChange(CustomRecyclerAdapter adapter, String id, Integer favorCount, int flag) {
        // do nothing
    }

    @Override
    public void onLoginStatusChanged() {
        // do nothing

    }

    public void handleStateError(boolean isSupport, int errCode, int exceptionCode, String errMsg) {
        // Each error shape gets its own state. isSupport goes to the state helper, errCode 2 shows
        // the network error state, errCode 8 shows a login-cancel message with a retry button, and
        // anything else builds an error state from exceptionCode and errMsg.
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (isSupport) {
            getStateHelper().showError(getActivity(), isSupport, errCode, exceptionCode, errMsg);
        } else if (errCode == 2) {
            stateLayout.showState("NetErrorState");
        } else if (errCode == 8) {
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = getContext().getString(R.string.error_login_cancel);
            stateInfo.buttonText = getContext().getString(R.string.error_network_btn);
            stateLayout.showState(stateInfo);
        } else {
            StateInfo stateInfo = StateViewController.buildErrorState(getContext(), exceptionCode, errMsg);
            stateLayout.showState(stateInfo);
        }
    }

    @Override
    public void showWantedTip(boolean isFavor, ShowResultIndexMo showResultIndexMo, String btnLink) {
        // The want-to-see tip is shown only while the activity is alive.
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            WantedTipHelper helper = new WantedTipHelper(getBaseActivity());
            helper.showWantedTipDefault(true, showResultIndexMo, btnLink);
        }
    }

    @Override
    public void doFilmFavorStart() {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    @Override
    public void doFilmFavorFinish() {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void showRefreshVideoDialog() {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().showProgressDialog("");
        }
    }

    @Override
    public void playDayuVideo(TopicContentResult result) {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            if (getArticleJumpInterface() != null) {
                getArticleJumpInterface().navigateToMediaDetail(result, null);
            }
        }
    }

    @Override
    public void onRefreshVideoFail(String msg, TopicContentResult result) {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            ToastHelper2.showToast(0, msg, false);
        }
    }

    @Override
    public boolean onRefresh(boolean lightly) {
        // lightly is true for a user pull, which is tracked and sets needRefresh. lightly false is
        // a full programmatic refresh.
        needForceRefresh = false;
        if (lightly) {
            needRefresh = true;
            UtTracker.tracker.click().control("HomePagePullDownRefresh").send();
        }
        // The home config reloads on a full refresh, or on a pull while the first tab is showing.
        // A pull on another tab leaves the home config alone and refreshes that page instead. For
        // example, a pull on page 2 calls onViewRefresh(true) on page 2 only.
        if (isFirstTabShowing() || !lightly) {
            getHomePagePresenter().refresh();
        }

        PagerModule module = getModule(PagerModule.class);
        if (module != null && lightly) {
            Fragment fragment = module.currentFragment();
            if (fragment instanceof RefreshView && !isFirstTabShowing()) {
                ((RefreshView) fragment).onViewRefresh(true);
            }
        }
        // Always returns false.
        return false;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void showAnimTips(BannerMo bannerMo) {
        // The animated path shows the second-floor guide once the banner image has loaded.
        showSecondFloor(bannerMo, true);
    }

    public void scrollStart() {
        // The indent animation (translationX1) starts only when a floating banner is active, both
        // springs are idle and the image is not already indented. The frame animation stops while
        // it runs.
        if (!scrollFloat) {
            return;
        }
        if (translationX1 != null && !translationX1.isRunning()) {
            if (translationX2 != null && !translationX2.isRunning()) {
                if (!hasIndent) {
                    translationX1.start();
                    stopFloatAnimation();
                }
            }
        }

    }

    /**
     * Spring sequence for the business feed pop. dismissBusinessFeedInfo releases it.
     */
    private SpringAnimationIterator businessFeedAnimationCollections;

    public void scrollEnd() {
        if (!scrollFloat) {
            return;
        }
        // Each scroll end cancels the pending restore and schedules a new one, so only the last
        // scroll end in a series counts. The delay is 2 s with the config flag and 1 s without it.
        ivFloatDialog.removeCallbacks(indentRunnable);
        ivFloatDialog.postDelayed(indentRunnable, isFloatDelay2s ? 2000 : 1000);
    }

    private Runnable indentRunnable = new Runnable() {
        @Override
        public void run() {
            // A still-running indent is cancelled first. translationX2 then starts only when the
            // image was indented and is idle, and the frame animation is restarted.
            if (null != translationX1 && translationX1.isRunning()) {
                translationX1.cancel();
            }
            if (null != translationX1 && !translationX1.isRunning()) {
                if (null != translationX2 && !translationX2.isRunning() && hasIndent) {
                    translationX2.start();
                }
            }
            startFloatAnimation();
        }
    };

    /**
     * True while a floating banner is active: addFloatDialog sets it and setNoFloat clears it. The
     * scroll, visibility and frame animation handlers all check it first.
     */
    private boolean scrollFloat;
    /**
     * URL of the float image last requested. Asking for the same URL again does not download it
     * twice.
     */
    private String floatImageUrl;
    /**
     * Whether the floating image is currently indented. It is set from outside through
     * setHasIndent and read by scrollStart and indentRunnable.
     */
    private boolean hasIndent;

    /**
     * Starts as an empty drawable and is replaced through setAnimationDrawable once frames are
     * ready.
     */
    private AnimationDrawable animationDrawable = new AnimationDrawable();

    @Override
    public boolean showLocationGuide() {
        // When the first guide may show, it is anchored under the city title and dismissed after
        // 5000 ms on a lifecycle-bound timer, which then chains to the HKT guide. Returns true in
        // that case. Otherwise the HKT guide is tried directly and false is returned.
        if (LocationTipPopWindow.Companion.canShow(getContext())) {
            if (this.locationTipPop == null) {
                this.locationTipPop = new LocationTipPopWindow(getContext());
            }
            if (!this.locationTipPop.isShowing()) {
                locationTipPop.showAsDropDownAuto(appbar.getAppbarTitle(), 0, 0);
            }
            LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
                @Override
                public void run() {
                    dismissLocationGuide(true);
                }
            }, 5000);
            return true;
        }

        this.showLocationHKTGuide();
        return false;
    }

    LocationTipPopWindow locationTipPop = null;
    LocationHKTTipPopWindow locationHKTTipPop = null;

    private void dismissLocationGuide(boolean showHKTGuide) {
        // Dismissing a showing guide clears the show flag, so the first guide does not come back.
        if (locationTipPop != null && locationTipPop.isShowing()) {
            locationTipPop.dismiss();
            LocationTipPopWindow.Companion.markCanShowFlag(false);
        }

        // true chains to the HKT guide, false dismisses it, which the tab-switch handler uses to
        // clear both guides.
        if (showHKTGuide) {
            this.showLocationHKTGuide();
        } else {
            dismissLocationHKTGuide();
        }
    }

    public void showLocationHKTGuide() {
        // Shown under the city title only when its own helper allows, and dismissed after 5000 ms
        // on a lifecycle-bound timer.
        if (LocationHKTTipPopWindow.Companion.shouldShowHktTip()) {
            if (this.locationHKTTipPop == null) {
                this.locationHKTTipPop = new LocationHKTTipPopWindow(getContext());
            }
            if (!this.locationHKTTipPop.isShowing()) {
                locationHKTTipPop.showAsDropDownAuto(appbar.getAppbarTitle(), 0, 0);
            }
            LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
                @Override
                public void run() {
                    dismissLocationHKTGuide();
                }
            }, 5000);
        }
    }

    public void dismissLocationHKTGuide() {
        if (locationHKTTipPop != null && locationHKTTipPop.isShowing()) {
            locationHKTTipPop.dismiss();
        }
    }

    public void onEventMainThread(PagePair pagePair) {
        // Pairs with a missing entry are ignored. A valid pair is stored for isShowing before
        // branching.
        if (pagePair == null || pagePair.second == null || pagePair.first == null) {
            return;
        }
        tabChangeEvent = pagePair;
        // A first entry with tab id "portal" means the home tab is being hidden: the video is
        // told, the location guides are dismissed and the sub-pages are notified. A second entry
        // with "portal" means the home tab is being shown.
        if (TextUtils.equals("portal", pagePair.first.tabId)) {
            if (tVideo != null) {
                tVideo.onTabSelected(false);
            }
            dismissLocationGuide(false);
            Logger4.debug("TAB_ACTION_HOME_PAGE", "隐藏首页");
            iterateTabChangedListener(false);
        } else if (TextUtils.equals("portal", pagePair.second.tabId)) {
            //从非home-tab切回home-tab
            if (tVideo != null) {
                tVideo.onTabSelected(true);
            }
            Logger4.debug("TAB_ACTION_HOME_PAGE", "打开首页");
            iterateTabChangedListener(true);
        }
    }

    public void onEventMainThread(GridPosition event) {
        // Column 0 with row 1 or 10 sets the flag and refreshes member info right away. Any other
        // cell only clears the flag.
        boolean isCheckedMenu = event.column == 0 && (event.row == 1 || event.row == 10);
        isShowMemberLevelUpDialog = isCheckedMenu;
        showMemberLevelUpDialog();
    }

    @Override
    public void onReceiveEvent(LocalEvent event) {
        // A type 1 local event finishes the refresh unless the layout is in its second floor.
        if (event.getType() == 1 && !refreshLayout.isSecond()) {
            refreshFinished();
        }
    }

    private void addFloatDialog(IHomeConfig homeConfig) {
        // No floating banner, or the config home_float_animate set to anything but "true", removes
        // the float entirely.
        bannerMo = homeConfig.getFloatingBanner();
        if (bannerMo == null) {
            setNoFloat();
            return;
        }

        String floatAnimate = ConfigUtil.getConfigCenterString("home_float_animate", "true");
        if (!TextUtils.equals("true", floatAnimate)) {
            setNoFloat();
            return;
        }

        scrollFloat = true;
        // The float is turned on even when the URL did not change. Only the bitmap load is
        // skipped, so the current image stays.
        if (TextUtils.equals(floatImageUrl, bannerMo.smallPicUrl2)) {
            return;
        }
        floatImageUrl = bannerMo.smallPicUrl2;

        // The bitmap goes to DownloadCallback, which reaches back into this fragment through the
        // static accessors below.
        ImageHelper.loadBitmap(this.getActivity(), bannerMo.smallPicUrl2, new DownloadCallback(this));

    }

    private void setNoFloat() {
        // Clearing the URL makes the next banner load its image even if it repeats the previous
        // URL.
        floatImageUrl = null;
        scrollFloat = false;
        UiUtils.setVisibility2(ivFloatDialog, View.GONE);
    }

    // Package accessors for the float-image download callbacks and the bottom login tip listeners.
    static void applyNoFloat(HomePageListFragment fragment) {
        // Static accessors give DownloadCallback and BottomTipLayoutListener access to private
        // float and login-pop state without holding extra references.
        fragment.setNoFloat();
    }

    static BannerMo getBannerMo(HomePageListFragment fragment) {
        return fragment.bannerMo;
    }

    static ImageView getIvFloatDialog(HomePageListFragment fragment) {
        return fragment.ivFloatDialog;
    }

    static AnimationDrawable getAnimationDrawable(HomePageListFragment fragment) {
        return fragment.animationDrawable;
    }

    static void setAnimationDrawable(HomePageListFragment fragment, AnimationDrawable animationDrawable) {
        fragment.animationDrawable = animationDrawable;
    }

    static void setHasIndent(HomePageListFragment fragment, boolean hasIndent) {
        fragment.hasIndent = hasIndent;
    }

    static void setScrollFloat(HomePageListFragment fragment, boolean scrollFloat) {
        fragment.scrollFloat = scrollFloat;
    }

    static void setTranslationX1(HomePageListFragment fragment, SpringAnimation translationX1) {
        fragment.translationX1 = translationX1;
    }

    static void setTranslationX2(HomePageListFragment fragment, SpringAnimation translationX2) {
        fragment.translationX2 = translationX2;
    }

    static View getPopLogin(HomePageListFragment fragment) {
        return fragment.popLogin;
    }

    static void setPopLogin(HomePageListFragment fragment, View popLogin) {
        fragment.popLogin = popLogin;
    }

    private void startFloatAnimation() {
        // Frames restart only when a floating banner is active, floatScrollStop is on, the image
        // is visible and it is not already running.
        if (scrollFloat && floatScrollStop) {
            if (null != animationDrawable && !animationDrawable.isRunning() && ivFloatDialog.getVisibility() == View.VISIBLE) {
                animationDrawable.start();
            }
        }
    }

    private void stopFloatAnimation() {
        // Stopping happens only when floatScrollStop is on. Without that flag the frames keep
        // running through scrolls.
        if (floatScrollStop) {
            if (null != animationDrawable && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    public void setHomePullRefreshAnimIsDisplay(boolean animIsDisplay, boolean autoAnim) {
        if (homePullRefreshView != null) {
            homePullRefreshView.setPullRefreshAnimIsDisplay(animIsDisplay, autoAnim);
        }
    }

    private void showMemberLevelUpDialog() {
        // Refreshes member info once per request and clears the flag, so a later resume does not
        // refresh again.
        if (isShowMemberLevelUpDialog) {
            UserProfileManager.getInstance().refreshMemberInfo();
            isShowMemberLevelUpDialog = false;
        }
    }

    /**
     * With no second-floor banner the second-floor thresholds are pushed far out (1000 and 1300
     * dp), which a normal pull does not reach. The second-floor view is hidden, the pull animation
     * is turned on and the daily-check icon bounces.
     */
    private void showDailyCheckNoSecondFloor() {
        ((PullRefreshView) refreshLayout).setPullTipSecondHeight(DensityUtil4.dp2px(1000));
        ((PullRefreshView) refreshLayout).setPullSecondHeight(DensityUtil4.dp2px(1300));
        this.findViewById(R.id.second_floor_parent).setVisibility(View.GONE);
        setHomePullRefreshAnimIsDisplay(true, false);
        showDailyCheckAniAfterSecondFloor();
    }

    private void showSecondFloor(BannerMo bannerMo, boolean isAnim) {
        if (bannerMo == null) {
            return;
        }
        // A banner brings the thresholds down to 90 and 120 dp so a longer pull opens the second
        // floor, and the pull background takes the banner's color.
        isShowSecondFloor = true;
        ((PullRefreshView) refreshLayout).setPullTipSecondHeight(DensityUtil4.dp2px(90));
        ((PullRefreshView) refreshLayout).setPullSecondHeight(DensityUtil4.dp2px(120));

        if (homePullRefreshView != null) {
            homePullRefreshView.setSecondAdPullBgColor(bannerMo.backgroundColor);
        }
        this.secondFloorData = bannerMo;
        MoImageView moImageView = findViewById(R.id.second_floor_img);

        MoImageDownloader.getInstance().load(bannerMo.smallPicUrl2).download(new DownloadImgListener() {
            @Override
            public void onDownloaded(@Nullable String url, Object object) {
                Bitmap bitmap = (Bitmap) object;
                // Background and bottom gradient use the banner color, or black when it is empty.
                // They are applied before the bitmap check, so an empty bitmap still gets the
                // colored background.
                if (!TextUtils.isEmpty(bannerMo.backgroundColor)) {
                    findViewById(R.id.second_floor_bg).setBackgroundColor(
                            ResourceUtils.parseColor(bannerMo.backgroundColor));
                }
                View bottomMask = findViewById(R.id.second_floor_bottom_mask);
                ShapeBuilder.create().gradient(GradientDrawable.Orientation.TOP_BOTTOM,
                        ResourceUtils.getColor(com.taobao.movie.android.component.R.color.transparent),
                        TextUtils.isEmpty(bannerMo.backgroundColor) ?
                                ResourceUtils
                                        .getColor(
                                                R.color.color_tpp_primary_black) :
                                ResourceUtils.parseColor(bannerMo.backgroundColor))
                        .into(bottomMask);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    return;
                }
                // The image is scaled to screen width with its aspect ratio kept. For example, a
                // 750×300 bitmap on a 1080 px wide screen gets scale 1.44 and becomes 1080×432.
                float newSize = DensityUtil4.getScreenWidth();
                float scale = newSize / bitmap.getWidth();
                Matrix matrix = MatrixUtils.createScaleMatrix(scale, scale);
                Bitmap newBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                moImageView.setImageBitmap(newBitmap);
                moImageView.setScaleType(ImageView.ScaleType.FIT_START);
                // Only the animated path, which comes through showAnimTips, goes on to the guide.
                if (isAnim) {
                    showSecondFloorAdTips();
                }
            }

            @Override
            public void onFail(@NonNull MoImageLoadException exception, @Nullable String url) {
            }
        });
    }

    private void showSecondFloorAdTips() {
        // The guide runs at most once a day (the last show time is not today) and only while the
        // layout can refresh. Otherwise the location guide and the daily-check bounce run straight
        // away.
        if (!DateUtils.isToday(MovieCacheSet.getInstance().getLong("secondFloorAdTipsLastShowTime", 0L))
                && refreshLayout.canRefresh()) {
            boolean animate = TextUtils.equals(ConfigUtil.getConfigCenterString("homeSecondADAni", "true"), "true");
            HomeTopThemeModule topThemeModule = getModule(HomeTopThemeModule.class);
            if (homePullRefreshView != null) {
                homePullRefreshView.setSecondGuideTip(getResources().getString(R.string.framework_second_guide_tip));
            }
            Objects.requireNonNull(HomeSecondFloorConfig.getInstance());
            // The guide moves down by a fifth... no: by screen width / 3.75, for example 1080 /
            // 3.75 = 288 px. When animated, the app bar and top theme fade as 1 - progress and end
            // at 0 when the listener reports action 2 or 3. Without animation they are hidden at
            // once.
            if (animate) {
                isShowingSecondFloorAdTip = refreshLayout.secondGuideMoveDownWithAni(
                        (int) (DensityUtil4.getScreenWidth() / 3.75f), true, 100, new IValueAniListener() {
                            @Override
                            public void onAniAction(int action) {
                                if (action == 2 || action == 3) {
                                    if (appbar != null) {
                                        appbar.setAlpha(0f);
                                    }
                                    if (topThemeModule != null) {
                                        topThemeModule.setAlpha(0f);
                                    }
                                }
                            }

                            @Override
                            public void onProgress(float progress, float value) {
                                if (appbar != null) {
                                    appbar.setAlpha(1f - progress);
                                }
                                if (topThemeModule != null) {
                                    topThemeModule.setAlpha(1f - progress);
                                }
                            }
                        });
            } else {
                isShowingSecondFloorAdTip = true;
                if (appbar != null) {
                    appbar.setAlpha(0f);
                }
                if (topThemeModule != null) {
                    topThemeModule.setAlpha(0f);
                }
                refreshLayout.secondGuideMoveDown((int) (DensityUtil4.getScreenWidth() / 3.75f), true, 100);
            }
            // Pull the guide back up after it has been shown for a while
            LifecycleRunnables.runOnLifecycleDelayed(this, () -> {
                // After 3500 ms the timer puts the tip text back, clears the guide flag, records
                // server time as the last show time, moves the guide back up by the same distance,
                // restores alpha and bounces the daily-check icon.
                if (!UiUtils.isFragmentAttached(this)) {
                    return;
                }
                if (homePullRefreshView != null) {
                    homePullRefreshView.setSecondGuideTip(ResourceUtils.getString(R.string.framework_pull_refresh));
                }
                isShowingSecondFloorAdTip = false;
                MovieCacheSet.getInstance().putLong("secondFloorAdTipsLastShowTime", TimeSyncer.INSTANCE.getServerTime());
                if (animate) {
                    refreshLayout.secondGuideMoveDownWithAni(-(int) (DensityUtil4.getScreenWidth() / 3.75f), false, 0,
                            new IValueAniListener() {
                                @Override
                                public void onAniAction(int action) {
                                    if (action == 2 || action == 3) {
                                        if (appbar != null) {
                                            appbar.setAlpha(1f);
                                        }
                                        if (topThemeModule != null) {
                                            topThemeModule.setAlpha(1f);
                                        }
                                    }
                                }

                                @Override
                                public void onProgress(float progress, float value) {
                                    if (appbar != null) {
                                        appbar.setAlpha(progress);
                                    }
                                    if (topThemeModule != null) {
                                        topThemeModule.setAlpha(progress);
                                    }
                                }
                            });
                } else {
                    if (appbar != null) {
                        appbar.setAlpha(1f);
                    }
                    if (topThemeModule != null) {
                        topThemeModule.setAlpha(1f);
                    }
                    refreshLayout.secondGuideMoveDown(-(int) (DensityUtil4.getScreenWidth() / 3.75f), false, 0);
                }
                showDailyCheckAniAfterSecondFloor();
            }, 3500);
            return;
        }
        showLocationGuide();
        showDailyCheckAniAfterSecondFloor();
    }

    private void showDailyCheckAniAfterSecondFloor() {
        if (appbar == null) {
            return;
        }
        MenuAnimator.bounce((ViewGroup) appbar.getAppbarMenu2().getParent());
    }

    /**
     * One bit per search-hint index, set once that hint has been reported. For example, index 2
     * sets bit 0x04. initToolbar resets it whenever the hint list is rebuilt.
     */
    private int exposedSearchShadedFlags = 0;

    private ObservableViewFlipper.OnItemChangedListener viewFlipperChangeListener = (v2, index) -> {

        Logger4.debug(TAG, "onItemChanged: " + index);
        // Returns early for an index whose bit is already set, so each hint is reported once per
        // list.
        int bitDesc = 0x01 << index;
        if ((exposedSearchShadedFlags & bitDesc) > 0) {
            Logger4.debug(TAG, "onItemChanged: exposed: " + index);
            return;
        }
        Logger4.debug(TAG, "onItemChanged: not exposed: " + index);
        exposedSearchShadedFlags |= bitDesc;
        UtTracker dog = UtTracker.tracker.exposure().page("Page_MVHomePage").exposeName("SearchKeyWordExpose")
                .spm("11118525", "searchkeyword", "ditem_" + (index + 1)); //index是从0开始，序列号从1开始
        // Dispatch arguments come from the config manager's current config and are added only when
        // the index falls inside its shade list.
        HomeConfigVO config = HomeConfigManager.getInstance().getHomeConfig();
        if (config != null && !CollectionUtils6.isEmpty(config.getSearchShadeList())
                && index >= 0 && index < config.getSearchShadeList().size()) {
            SearchShade searchShade = config.getSearchShadeList().get(index);
            //埋点
            dog.args("dispatch_id", searchShade.dispatchId, "dispatch_system", searchShade.comboDispatchSystem);
        }
        dog.send();
    };

    /**
     * The floating banner from the last config, set by addFloatDialog and read by the download
     * callback through getBannerMo.
     */
    private BannerMo bannerMo = null;

    @Override
    public void onStateChanged(byte oldState, final byte state) {
        // Returns early without a pager module or a NoScrollViewPager. Otherwise refresh state 4
        // or 5 locks pager swiping, any other state unlocks it, and the state is passed on to each
        // non-null listener.
        PagerModule module = getModule(PagerModule.class);
        if (module == null) {
            return;
        }
        ViewPager viewPager = module.getViewPager();
        if (!(viewPager instanceof NoScrollViewPager)) {
            return;
        }

        if (state != 5 && state != 4) {
            ((NoScrollViewPager) viewPager).setScrollable(true);
        } else {
            ((NoScrollViewPager) viewPager).setScrollable(false);
        }

        //调用额外的Listener
        LazyStream.of(onStateChangedListenerList).filter(onStateChangedListener -> onStateChangedListener != null)
                .forEach(onStateChangedListener -> onStateChangedListener.onRefreshStateChanged(state));
    }

    private String appLicenseUrl;

    /**
     * City code of the content on screen. showContentView compares it with the user region to skip
     * stale cache, and showError clears it after a city change.
     */
    String nowShowCityCode;
    /**
     * Daily check URL taken from the config's secondFloorUrl and persisted under daily_check_url.
     */
    private String dailyCheckUrl;
    /**
     * Last region applied by setupRegion. It is replaced only when the city code changes.
     */
    protected RegionMo regionMo;

}
