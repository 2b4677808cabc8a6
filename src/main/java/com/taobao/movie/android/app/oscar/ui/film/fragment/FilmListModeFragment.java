/*
 * Hosts a four-page tab screen of film lists: a title bar with city, map, scan and search actions,
 * a tab strip, and a ViewPager whose child fragments come from one of two adapters picked by a
 * remote config flag. initViewContent wires the views, adapter and page-change listener. Each page
 * selection then updates the title-bar menu, sends tracking, sets banner state and repositions the
 * coupon popup. The static prePosition holds the last selected page across instances until
 * onDestroy resets it, and several handlers read it as the current page. A skin-supplied bitmap
 * drives a snow overlay attached to the window decor view and started or stopped with visibility
 * and lifecycle, and a lazily inflated surprise red-packet view is shown through the
 * ISurpriseRedCouponShow callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.taobao.movie.android.app.community.CommunityNewHomeInTppFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.adapter.BaseFragmentPagerAdapter;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.NaughtyVideoListFragment;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource;
import com.taobao.movie.android.app.ui.coupon.CouponNotifyViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.preload.PreloadCinemaList;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.SelectPosListener;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.skin.core.SkinImageloader;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.SnowFlowerView;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.WidgetUtil;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.BooleanUtil;
import unnamed.DensityUtil4;
import unnamed.ImmersionStatusBar;
import unnamed.LocalBroadcastUtils;
import com.alibaba.pictures.piclocation.LocationInfoPic;
import unnamed.LocationInfo2;
import unnamed.LocationPermission;
import unnamed.LocationSdk;
import unnamed.Logger4;
import unnamed.PageViewPreInflater;
import unnamed.PreferenceHelper;
import unnamed.ScoreViewBinder;
import unnamed.UrlHelper;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

/**
 * Child pages call back into this fragment through the listener interfaces it implements, and the
 * adapters store each created child in the matching field below so the rest of the class can reach
 * it by page index.
 */
public class FilmListModeFragment extends StateManagerFragment implements ISurpriseRedCouponShow, IFilmChildFragmentListener, PageSelectable, SelectPosListener, IFragmentContainer {
   private static final int PAGE_SIZE = 4;
   /**
    * Static, so other classes can read it without an instance; onCreate sets it to false and
    * onHiddenChanged overwrites it with each hidden change.
    */
   public static boolean isListModeHidden;
   /**
    * Index of the last selected page, starting at 0 and shared by every instance because it is
    * static; search, tab restore and banner logic treat it as the current page, and onDestroy
    * resets it to 0.
    */
   public static int prePosition;
   /**
    * Either a ViewPagerAdapter or a FilmListModePagerAdapter, depending on the config flag read in
    * initViewContent; onPageSelect bounds requested page indexes by its count.
    */
   protected PagerAdapter adapter;
   protected AppBarLayout appBarLayout;
   /**
    * Last bundle passed to onPageSelect; adapters hand it as arguments to every child they build
    * after that, and a fresh empty Bundle is used while it is null.
    */
   protected Bundle bundle;
   private CommunityNewHomeInTppFragment communityNewHomeFragment;
   private CouponNotifyViewModel couponNotifyViewModel;
   /**
    * Set from setPrimaryItem of whichever adapter is active, so it follows the page the pager
    * currently treats as primary; getVisibleFragment and onDoubleClick read it.
    */
   private BaseFragment currentFragment;
   protected RegionExtService regionExtService = new RegionExtServiceImpl();
   protected ViewGroup decorViewGroup;
   protected FrameLayout flRoot;
   private CinemaTabFragment mCinemaTabFragment;
   protected Appbar mTitleBar;
   protected MaterialTabLayout navigationTabStrip;
   private NowPlayingFilmListFragment nowPlayingFilmListFragment;
   /**
    * Copy of the region last shown in the title, kept so setupRegion can skip updates when the
    * city code has not changed.
    */
   protected RegionMo regionMo;
   /**
    * Recomputed on every checkIfShowSnowFlower call; playAnimation refuses to start the overlay
    * while it is false.
    */
   protected boolean showFlower;
   protected Bitmap snowFlowerBitmap;
   protected SnowFlowerView snowFlowerView;
   private SurpriseRedCouponView surpriseRedCouponView;
   private ViewStub surpriseRedCouponViewStub;
   /**
    * Kept after the first inflate because ViewStub.inflate removes the stub from its parent, and a
    * second inflate call throws IllegalStateException.
    */
   private View surpriseRedCouponViewStubInflateView;
   private SurpriseRedPacketViewModel surpriseRedPacketViewModel;
   private UpcomingFilmStikyFragment upcomingFilmStikyFragment;
   public ViewPager viewPager;
   /**
    * Registered through LoginHelper at the end of initViewContent and unregistered in
    * onDestroyView.
    */
   protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
      }
   };
   /**
    * Listens for ACTION_CITY_CHANGED from initViewContent until onDestroyView, re-reading the user
    * region so the title bar shows the new city.
    */
   protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         FilmListModeFragment.this.setupRegion(FilmListModeFragment.this.regionExtService.getUserRegion());
      }
   };

   /**
    * Sets showFlower only when a bitmap is held, it is not recycled and this fragment is not
    * hidden, then reconciles the overlay with the decor view: attached and showing gets the new
    * bitmap, attached and not showing is removed, detached and showing is added, detached and not
    * showing is left alone.
    */
   private void checkIfShowSnowFlower() {
      this.showFlower = false;
      if (this.snowFlowerBitmap != null && !this.snowFlowerBitmap.isRecycled() && !this.isHidden()) {
         this.showFlower = true;
      }

      // indexOfChild returns -1 when the overlay is not a direct child of the decor view.
      if (this.decorViewGroup.indexOfChild(this.snowFlowerView) >= 0) {
         if (this.showFlower) {
            this.snowFlowerView.setContentBitmap(this.snowFlowerBitmap);
         } else {
            this.decorViewGroup.removeView(this.snowFlowerView);
         }
      } else if (this.showFlower) {
         this.snowFlowerView.setContentBitmap(this.snowFlowerBitmap);
         ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         // The decor view covers the whole window, including the status bar, so the top margin
         // starts the overlay below the status bar.
         lp.topMargin = WidgetUtil.getStatusBarHeight();
         this.decorViewGroup.addView(this.snowFlowerView, lp);
      }

      // Starts the animation only when showFlower is true and stops it otherwise, so a removed
      // overlay is also halted.
      this.playAnimation(this.showFlower);
   }

   /**
    * Replaces ViewPager's private mScroller through reflection so every scroll, including tab
    * clicks and setCurrentItem with smooth scrolling, finishes at once. If the field lookup or
    * assignment throws, the error is logged and the pager keeps its normal animated scroller.
    */
   private void disableViewPagerScrollAnimation() {
      if (this.viewPager != null) {
         try {
            // Swap the pager's scroller for one that always scrolls with zero duration
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller newScroller = new Scroller(this.viewPager.getContext()) {
               @Override
               public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                  // Both startScroll overloads are overridden because the four-argument form would
                  // otherwise use the Scroller's default duration.
                  super.startScroll(startX, startY, dx, dy, 0);
               }

               @Override
               public void startScroll(int startX, int startY, int dx, int dy) {
                  super.startScroll(startX, startY, dx, dy, 0);
               }
            };
            field.set(this.viewPager, newScroller);
         } catch (Exception e) {
            Logger4.error("FilmListModeFragment", e);
         }

      }
   }

   /**
    * Sends a click event named after the newly selected position, but only while the fragment for
    * the previous position exists and is added. Example: moving from page 1 to page 2 with the
    * cinema fragment added sends ComingSoonClick. If page 1 was never created, nothing is sent,
    * and positions beyond 3 send nothing.
    */
   private void doUT(int position, int lastPosition) {
      Fragment fragment = this.getFragmentByPosition(lastPosition);
      if (fragment != null && fragment.isAdded()) {
         switch (position) {
            case 0:
               UtTracker.INSTANCE.click().controlName("NowShowingClick").send();
               return;
            case 1:
               UtTracker.INSTANCE.click().controlName("CinemaClick").send();
               return;
            case 2:
               UtTracker.INSTANCE.click().controlName("ComingSoonClick").send();
               return;
            case 3:
               UtTracker.INSTANCE.click().controlName("MVCommunityCinemaTabClick").send();
            default:
         }
      }
   }

   private AppBarLayout getAppBarLayout() {
      return this.appBarLayout;
   }

   /**
    * Tags the coupon request with "cinemaList" when the pager shows index 1 and "hot" otherwise.
    * The request itself runs only with a context and root view, so calls from onStart or
    * onPageRefresh before the views exist do nothing.
    */
   private void getCouponNotify() {
      if (this.couponNotifyViewModel != null) {
         if (this.viewPager != null) {
            this.couponNotifyViewModel.setPage(this.viewPager.getCurrentItem() == 1 ? "cinemaList" : "hot");
         }

         if (this.getContext() != null && this.flRoot != null) {
            this.couponNotifyViewModel.getCouponNotify(null, this.getContext(), this.flRoot);
         }

      }
   }

   /**
    * Maps a page index to the stored child; the result is null for indexes outside 0 to 3 or for
    * pages the adapter has not built yet.
    */
   private BaseFragment getFragmentByPosition(int position) {
      switch (position) {
         case 0:
            return this.nowPlayingFilmListFragment;
         case 1:
            return this.mCinemaTabFragment;
         case 2:
            return this.upcomingFilmStikyFragment;
         case 3:
            return this.communityNewHomeFragment;
         default:
            return null;
      }
   }

   /**
    * Falls back to page 1 both when there are no arguments and when the key is absent.
    */
   private int getInitPageIndex() {
      Bundle bundle = this.getArguments();
      return bundle == null ? 1 : bundle.getInt("KEY_MAIN_TAB_FILM_LIST", 1);
   }

   private void handleCinemaMapClick(View v) {
      this.jumpToCinemaMap();
   }

   private void handleCitySelectClick(View v) {
      // isFastClick filters repeated taps on the same view, so a rapid double tap opens the city
      // picker once.
      if (!BooleanUtil.isFastClick(v)) {
         UtTracker.INSTANCE.click().controlName("SelectCityClicked").spm("toparea.dcity").withFlag(true).send();
         ScoreViewBinder.openCitySelect(this.getBaseActivity(), false, true);
      }

   }

   private void handleScanClick(View v) {
      // Opens the scanner anchored to the second menu item and then records the scan click.
      ScoreViewBinder.openScan(this, this.mTitleBar.getAppbarMenu2());
      PreferenceHelper.putPreference(UtTracker.INSTANCE, "ScanClicked", "top.scan", true);
   }

   /**
    * Uses prePosition as the current page: on page 1 the search is delegated to the cinema tab, on
    * other pages a generic search URL is opened. The tracking event is sent in both cases with the
    * same page property.
    */
   private void handleSearchClick(View v) {
      if (prePosition == 1) {
         this.jumpToCinemaSearch();
      } else {
         String url = UrlHelper.TbMovieUrlBuilder.of("goSearch").build();
         MovieNavigator.canOpenUrl(this.getContext(), url);
      }

      UtClickHelper.buildClickCat(UtTracker.INSTANCE, "SearchClick", "top.searchbar").property("page", "cinema_list").setFlag(true).send();
   }

   /**
    * Callback for the skin loader. It takes the HomeAnimationImage entry from the map, and a null
    * or empty map, a missing entry or a recycled bitmap all leave snowFlowerBitmap null, which
    * makes checkIfShowSnowFlower remove and stop the overlay.
    */
   private void handleSnowFlowerImages(Map maps) {
      Bitmap bitmap = null;
      if (maps != null && maps.size() > 0) {
         bitmap = (Bitmap)maps.get(SkinType.Key.HomeAnimationImage.getDesc());
      }

      if (bitmap != null && bitmap.isRecycled()) {
         this.snowFlowerBitmap = null;
      } else {
         this.snowFlowerBitmap = bitmap;
      }

      this.checkIfShowSnowFlower();
   }

   private void initTitleBar() {
      this.mTitleBar.setTitleOnClickListener(this::handleCitySelectClick);
      this.mTitleBar.setMenu1OnClickListener(this::handleCinemaMapClick);
      this.mTitleBar.setMenu2OnClickListener(this::handleScanClick);
      this.mTitleBar.setSearchViewOnClickListener(this::handleSearchClick);
      // The global layout listener sends the search exposure once the search view exists and then
      // removes itself; while getSearchView returns null it stays registered and retries on the
      // next layout pass.
      this.mTitleBar.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            if (FilmListModeFragment.this.mTitleBar != null && FilmListModeFragment.this.mTitleBar.getSearchView() != null) {
               UtTracker.INSTANCE.expose(FilmListModeFragment.this.mTitleBar.getSearchView()).exposeName("SearchExpose").exposeKey("SearchExpose", "1").exposeProperty("page", "movie").commitExpose();
               FilmListModeFragment.this.mTitleBar.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

         }
      });
      // Shows the stored user region at once; later city changes arrive through
      // cityChangeBroadcastReceiver.
      this.setupRegion(this.regionExtService.getUserRegion());
   }

   private void loadAndShowSnowFlower() {
      // The loaded images are handed to handleSnowFlowerImages, which needs decorViewGroup and
      // snowFlowerView already set.
      SkinImageloader.getInstance().loadImage(SkinType.Style.HomeAnimation.getDesc(), this::handleSnowFlowerImages);
   }

   /**
    * Both the computed showFlower flag and the caller's request must be true, so onResume's
    * playAnimation(true) still leaves the overlay stopped when no usable bitmap is held.
    */
   private void playAnimation(boolean start) {
      if (this.showFlower && start) {
         this.snowFlowerView.start();
      } else {
         this.snowFlowerView.stop();
      }

   }

   /**
    * Moves the tab indicator back to prePosition with zero offset; onConfigurationChanged runs it
    * after a delay.
    */
   private void restoreTabPosition() {
      if (this.navigationTabStrip != null) {
         this.navigationTabStrip.setScrollPosition(prePosition, 0.0F, true, true);
         this.navigationTabStrip.onPageScroll(prePosition, prePosition, 0.0F, 2, 1);
      }
   }

   private void setCurrentPage(int position) {
      if (this.viewPager != null) {
         // Always switches without smooth scrolling.
         this.viewPager.setCurrentItem(position, false);
      }

   }

   /**
    * Ignores a null region, an empty city code, a missing title bar or a fragment that is not
    * added. Otherwise it updates the title only when the city code differs from the stored one, so
    * a region with the same code but a new name leaves the title unchanged.
    */
   private void setupRegion(RegionMo mo) {
      if (mo != null && !TextUtils.isEmpty(mo.cityCode) && this.mTitleBar != null && this.isAdded()) {
         if (this.regionMo == null || !TextUtils.equals(mo.cityCode, this.regionMo.cityCode)) {
            // Stores a new object holding only the name and code rather than keeping the caller's
            // instance.
            this.regionMo = new RegionMo(mo.regionName, mo.cityCode);
            if (this.mTitleBar != null) {
               this.mTitleBar.setTitle(mo.regionName);
            }
         }

      }
   }

   private void updateTitleBarMenu(int position) {
      // 0 and 8 are View.VISIBLE and View.GONE, so the first menu item, which opens the cinema
      // map, shows only on page 1, and the search hint switches between the cinema and the general
      // text.
      this.mTitleBar.setMenuVisibility(0, position == 1 ? 0 : 8);
      this.mTitleBar.setSearchViewHint(position == 1 ? this.getString(R.string.cineam_search_tip) : this.getString(R.string.home_search_tip));
   }

   @Override
   public boolean enableShow() {
      // False until onShow has found the coupon view, and false whenever that view reports that
      // querying is disabled.
      return this.surpriseRedCouponView != null && !this.surpriseRedCouponView.disableQuerySurpriseRedPacket();
   }

   @Override
   public int getLayoutId() {
      return R.layout.oscar_film_frag_list_mode;
   }

   @Override
   public MTitleBar getMTitleBar() {
      // Returns null; the title bar this fragment drives is the Appbar held in mTitleBar.
      return null;
   }

   @Override
   public Fragment getVisibleFragment() {
      return this.currentFragment;
   }

   @Override
   public boolean hasCache() {
      // True only when the coupon view exists and already holds a red-packet model.
      return this.surpriseRedCouponView != null && this.surpriseRedCouponView.getRedPacketMo() != null;
   }

   /**
    * The order of steps matters here. The title bar is wired before the tabs, decorViewGroup and
    * snowFlowerView are created before the snow images are requested because the loader callback
    * uses both, and the page listener is added before the initial setCurrentItem so that switching
    * to the initial page goes through onPageSelected.
    */
   @Override
   public void initViewContent(View view, Bundle savedInstanceState) {
      ImmersionStatusBar.setViewHeightToStatusBar(this.getActivity(), this.getOverallView().findViewById(R.id.decorate_view));
      this.appBarLayout = (AppBarLayout)view.findViewById(R.id.mix_appbar_layout);
      this.mTitleBar = view.findViewById(R.id.title_bar);
      this.surpriseRedCouponViewStub = view.findViewById(R.id.surprise_red_packet_now_playing);
      this.initTitleBar();
      this.flRoot = view.findViewById(R.id.root_view);
      LocalBroadcastUtils.registerAction("ACTION_CITY_CHANGED", LocalBroadcastManager.getInstance(this.getActivity()), this.cityChangeBroadcastReceiver);
      this.navigationTabStrip = view.findViewById(R.id.navigate_tab);
      this.viewPager = view.findViewById(R.id.viewpager);
      // Only the exact string "true" selects the FragmentStatePagerAdapter path; a missing key
      // yields the default "false" and the FilmListModePagerAdapter path.
      String ffangOrange = ConfigUtil.getConfigCenterString("config_film_list_mode_downgrade_adapter", "false");
      if ("true".equals(ffangOrange)) {
         Logger4.info("FilmListModeFragment:", "降级为旧的adapter");
         this.adapter = new ViewPagerAdapter(this.getChildFragmentManager());
         this.viewPager.setAdapter(this.adapter);
         // With four pages, an offscreen limit of 3 keeps every page attached once it has been
         // created.
         this.viewPager.setOffscreenPageLimit(3);
      } else {
         Logger4.info("FilmListModeFragment:", "使用新的adapter");
         this.adapter = new FilmListModePagerAdapter(this.getChildFragmentManager());
         FilmListModePagerAdapter filmListModePagerAdapter = (FilmListModePagerAdapter)this.adapter;
         filmListModePagerAdapter.addKeepAliveClass(NowPlayingFilmListFragment.class);
         filmListModePagerAdapter.addKeepAliveClass(CinemaTabFragment.class);
         filmListModePagerAdapter.addKeepAliveClass(UpcomingFilmStikyFragment.class);
         filmListModePagerAdapter.addKeepAliveClass(NaughtyVideoListFragment.class);
         this.viewPager.setAdapter(this.adapter);
         // Only the pages next to the current one stay attached on this path.
         this.viewPager.setOffscreenPageLimit(1);
      }

      // Acts on the pager field and must run after the pager has been looked up, otherwise it does
      // nothing.
      this.disableViewPagerScrollAnimation();
      this.decorViewGroup = (ViewGroup)this.getActivity().getWindow().getDecorView();
      this.snowFlowerView = new SnowFlowerView(this.getActivity());
      this.loadAndShowSnowFlower();
      this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Whichever page was chosen, the app bar is expanded when the now-playing or the
            // upcoming fragment is in an empty, exception, error or net-error state.
            AppBarLayout appBarLayout = FilmListModeFragment.this.getAppBarLayout();
            if (appBarLayout != null) {
               if (FilmListModeFragment.this.nowPlayingFilmListFragment != null && (FilmListModeFragment.this.nowPlayingFilmListFragment.getState().equals("EmptyState") || FilmListModeFragment.this.nowPlayingFilmListFragment.getState().equals("ExceptionState") || FilmListModeFragment.this.nowPlayingFilmListFragment.getState().equals("ErrorState") || FilmListModeFragment.this.nowPlayingFilmListFragment.getState().equals("NetErrorState"))) {
                  appBarLayout.setExpanded(true, true);
               }

               if (FilmListModeFragment.this.upcomingFilmStikyFragment != null && (FilmListModeFragment.this.upcomingFilmStikyFragment.getState().equals("EmptyState") || FilmListModeFragment.this.upcomingFilmStikyFragment.getState().equals("ExceptionState") || FilmListModeFragment.this.upcomingFilmStikyFragment.getState().equals("ErrorState") || FilmListModeFragment.this.upcomingFilmStikyFragment.getState().equals("NetErrorState"))) {
                  appBarLayout.setExpanded(true, true);
               }
            }

            // onSelect updates the title-bar menu for the new page.
            FilmListModeFragment.this.onSelect(position);
            // doUT must run before prePosition is overwritten, because it checks the fragment of
            // the page being left.
            FilmListModeFragment.this.doUT(position, FilmListModeFragment.prePosition);
            FilmListModeFragment.prePosition = position;
            // Only page 2 passes true to the upcoming fragment; pages 0, 1 and 3 all end up
            // sending false to it.
            if (position == 0) {
               FilmListModeFragment.this.onBannerScroll(true, false);
            } else if (position == 2) {
               FilmListModeFragment.this.onBannerScroll(false, true);
            } else {
               FilmListModeFragment.this.onBannerScroll(false, false);
            }

            if (FilmListModeFragment.this.mCinemaTabFragment != null) {
               // Any open filter view of the cinema tab is closed on every page change.
               FilmListModeFragment.this.mCinemaTabFragment.filterViewHide();
            }

            if (FilmListModeFragment.this.couponNotifyViewModel != null && FilmListModeFragment.this.couponNotifyViewModel.getPopupWindow() != null && FilmListModeFragment.this.flRoot != null && FilmListModeFragment.this.viewPager != null) {
               // The coupon popup is re-tagged for the new page, "cinemaList" on index 1 and "hot"
               // otherwise, and shown again over the root view.
               FilmListModeFragment.this.couponNotifyViewModel.getPopupWindow().setPage(FilmListModeFragment.this.viewPager.getCurrentItem() == 1 ? "cinemaList" : "hot");
               FilmListModeFragment.this.couponNotifyViewModel.getPopupWindow().show(FilmListModeFragment.this.flRoot);
            }

         }
      });
      int initPage = this.getInitPageIndex();
      this.navigationTabStrip.setupWithViewPager(this.viewPager);
      // When initPage equals the pager's current item, no selection event fires, so onSelect is
      // called directly next to set the title-bar menu anyway.
      this.viewPager.setCurrentItem(initPage);
      this.onSelect(initPage);
      LoginHelper.registerReceiver2(this.loginReceiver);
   }

   /**
    * Does nothing until the cinema tab has been created and added, for example when a map tap
    * comes before page 1 was built.
    */
   public void jumpToCinemaMap() {
      if (this.mCinemaTabFragment != null && this.mCinemaTabFragment.isAdded()) {
         this.mCinemaTabFragment.jumpToCinemaMap();
      }

   }

   public void jumpToCinemaSearch() {
      if (this.mCinemaTabFragment != null && this.mCinemaTabFragment.isAdded()) {
         this.mCinemaTabFragment.jumpToCinemaSearch();
      }

   }

   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
   }

   /**
    * Only the upcoming flag is forwarded, and only once the upcoming fragment exists.
    */
   public void onBannerScroll(boolean isNowPlaying, boolean isUpcomming) {
      if (this.upcomingFilmStikyFragment != null) {
         this.upcomingFilmStikyFragment.onBannerScroll(isUpcomming);
      }

   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      (new Handler()).postDelayed(this::restoreTabPosition, 100L);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Sets the dark status-bar style before the superclass onCreate runs.
      ImmersionStatusBar.setFragmentStatusBarDark(this, true);
      super.onCreate(savedInstanceState);
      this.getStateManager().setOverlayView((ViewGroup)LayoutInflater.from(this.getActivity()).inflate(R.layout.immersion_film_list_layout, null));
      isListModeHidden = false;
      // Both view models are obtained with this fragment as owner, and the red-packet one is later
      // shared with the now-playing child through the adapters.
      this.surpriseRedPacketViewModel = ViewModelExt.obtainViewModel(this, SurpriseRedPacketViewModel.class);
      this.couponNotifyViewModel = ViewModelExt.obtainViewModel(this, CouponNotifyViewModel.class);
      this.couponNotifyViewModel.setPage("hot");
      // The cinema list is preloaded only when location permission is held. It uses the user's
      // city code and the kept location fix, or a null location when no fix is available.
      if (LocationPermission.hasLocationPermission(this.getActivity())) {
         LocationInfoPic locationPic = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
         // The kept fix, as the cinema list presenter converts it; its time is the fix time.
         LocationInfo2 locationInfo = locationPic != null ? new LocationInfo2(locationPic.latitude, locationPic.longitude, locationPic.cityId, locationPic.cityName) : null;
         if (locationInfo != null) {
            locationInfo.locateTime = locationPic.time;
         }
         PreloadCinemaList.INSTANCE.preload(this.regionExtService.getUserRegion().cityCode, locationInfo);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Reuses a view pre-inflated for the same layout id when one is available, which skips the
      // superclass inflation; the state manager still wraps it and its result becomes layoutView.
      View preInflatedView = PageViewPreInflater.INSTANCE.takePreInflatedView(this.getLayoutId());
      if (preInflatedView != null) {
         Logger4.info("FilmListModeFragment:", "复用filmModeView");
         this.layoutView = this.stateManager.setContentView(preInflatedView);
         return this.layoutView;
      } else {
         return super.onCreateView(inflater, container, savedInstanceState);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Resets the shared static so the next instance starts with page 0 as the previous page.
      prePosition = 0;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Undoes the two registrations made in initViewContent, since views and receivers are set up
      // again when the view is recreated.
      LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.cityChangeBroadcastReceiver);
      LoginHelper.unregisterReceiver2(this.loginReceiver);
   }

   @Override
   public void onDismiss() {
      if (this.surpriseRedCouponView != null) {
         this.surpriseRedCouponView.dismiss();
      }

   }

   /**
    * Forwards the double tap to the currently visible child first, then expands the app bar.
    */
   @Override
   public void onDoubleClick() {
      super.onDoubleClick();
      if (this.currentFragment != null) {
         this.currentFragment.onDoubleClick();
      }

      AppBarLayout appBarLayout = this.getAppBarLayout();
      if (appBarLayout != null) {
         appBarLayout.setExpanded(true, true);
      }

   }

   /**
    * The parameter shadows the static field of the same name, and the static is assigned
    * explicitly later. On becoming visible, the method restores the dark status bar, resends the
    * search exposure and re-applies the banner flag from prePosition.
    */
   @Override
   public void onHiddenChanged(boolean isListModeHidden) {
      super.onHiddenChanged(isListModeHidden);
      if (!isListModeHidden) {
         ImmersionStatusBar.setFragmentStatusBarDark(this, true);
      }

      if (!isListModeHidden) {
         UtTracker.INSTANCE.expose(this.mTitleBar.getSearchView()).exposeName("SearchExpose").exposeKey("SearchExpose", "1").exposeProperty("page", "movie").commitExpose();
      }

      if (!isListModeHidden) {
         if (prePosition == 0) {
            this.onBannerScroll(true, false);
         } else if (prePosition == 2) {
            this.onBannerScroll(false, true);
         } else {
            this.onBannerScroll(false, false);
         }
      }

      FilmListModeFragment.isListModeHidden = isListModeHidden;
      // checkIfShowSnowFlower reads isHidden, which the superclass has already updated, so hiding
      // removes the overlay and showing can add it back.
      this.checkIfShowSnowFlower();
      // Hiding always stops the animation; showing starts it only when showFlower was just set.
      this.playAnimation(!isListModeHidden);
   }

   @Override
   public void onLocationItemChange(boolean isVisible) {
      // Acts only while the coupon popup is tagged for the cinema list: the bottom margin is 0
      // when the location item is visible and 28 when it is not, and the popup is shown again.
      if (this.couponNotifyViewModel != null && this.couponNotifyViewModel.getPopupWindow() != null && this.flRoot != null && "cinemaList".equals(this.couponNotifyViewModel.getPage())) {
         this.couponNotifyViewModel.getPopupWindow().setBottomMargin(isVisible ? 0.0F : 28.0F);
         this.couponNotifyViewModel.getPopupWindow().show(this.flRoot);
      }

   }

   @Override
   public void onPageRefresh() {
      this.getCouponNotify();
   }

   @Override
   public void onPageSelect(Bundle bundle) {
      // The bundle is stored even when no page switch follows, so children built later receive it
      // as their arguments.
      this.bundle = bundle;
      if (bundle != null) {
         int pageIndex = bundle.getInt("KEY_MAIN_TAB_FILM_LIST", -1);
         // The index must lie in [0, count): with four pages, 4 or the default -1 is ignored. A
         // valid index switches pages after 100 ms without animation.
         if (this.viewPager != null && pageIndex >= 0 && pageIndex < this.adapter.getCount()) {
            (new Handler()).postDelayed(() -> this.setCurrentPage(pageIndex), 100L);
         }
      }

   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // playAnimation still does nothing unless showFlower is true.
      this.playAnimation(true);
   }

   @Override
   public void onSelect(int position) {
      this.updateTitleBarMenu(position);
   }

   /**
    * The stub is inflated once, and the coupon view is looked up again on every call. The view is
    * set up from the shared view model and shown only when enableShow holds.
    */
   @Override
   public void onShow() {
      if (this.surpriseRedCouponViewStubInflateView == null) {
         this.surpriseRedCouponViewStubInflateView = this.surpriseRedCouponViewStub.inflate();
      }

      this.surpriseRedCouponView = this.surpriseRedCouponViewStubInflateView.findViewById(R.id.surprise_red_packet);
      if (this.surpriseRedCouponView != null) {
         if (this.enableShow()) {
            this.surpriseRedCouponView.setVisibility(View.GONE);
            this.surpriseRedCouponView.setTopOffsetHeight(DensityUtil4.getTopOffsetHeight());
            this.surpriseRedCouponView.setFragmentAndViewModel(this);
            this.surpriseRedCouponView.setSourceSqm(this.surpriseRedPacketViewModel.getSourceSqm());
            this.surpriseRedCouponView.setPageName(this.surpriseRedPacketViewModel.getPageName());
            this.surpriseRedCouponView.setShowId(this.surpriseRedPacketViewModel.getShowId());
            this.surpriseRedCouponView.setCinemaId(this.surpriseRedPacketViewModel.getCinemaId());
            this.surpriseRedCouponView.setRedPacketMo(this.surpriseRedPacketViewModel.getRedPacketMo());
            this.surpriseRedCouponView.show(null);
         }
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      // Each start requests the coupon notice for whichever page the pager currently shows.
      this.getCouponNotify();
   }

   @Override
   public void onStop() {
      super.onStop();
      // Stops the snow animation while the fragment is not visible; onResume tries to start it
      // again.
      this.playAnimation(false);
   }

   /**
    * Builds each page's child once and keeps it in the outer fragment's field. Later
    * createFragment calls reuse that instance, reattach the listeners and view model, and reset
    * its arguments from the current bundle.
    */
   public class FilmListModePagerAdapter extends BaseFragmentPagerAdapter {
      public FilmListModePagerAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override
      public Fragment createFragment(int position, @NonNull ViewGroup container) {
         if (position == 0) {
            if (FilmListModeFragment.this.nowPlayingFilmListFragment == null) {
               FilmListModeFragment.this.nowPlayingFilmListFragment = new NowPlayingFilmListFragment();
            }

            // Only the now-playing child gets the red-packet view model, the coupon-show callback
            // and this fragment as its child listener.
            FilmListModeFragment.this.nowPlayingFilmListFragment.setSurpriseRedCouponViewModel(FilmListModeFragment.this.surpriseRedPacketViewModel);
            FilmListModeFragment.this.nowPlayingFilmListFragment.setSurpriseRedCouponShow(FilmListModeFragment.this);
            FilmListModeFragment.this.nowPlayingFilmListFragment.setIChildFragmentListener(FilmListModeFragment.this);
            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.nowPlayingFilmListFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.nowPlayingFilmListFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.nowPlayingFilmListFragment;
         } else if (position == 1) {
            if (FilmListModeFragment.this.mCinemaTabFragment == null) {
               FilmListModeFragment.this.mCinemaTabFragment = new CinemaTabFragment();
            }

            // The cinema tab is told it is embedded in the cinema list and given its tracking page
            // name before it is returned.
            FilmListModeFragment.this.mCinemaTabFragment.setFromSource(CinemaTabFromSource.CINEMA_LIST);
            FilmListModeFragment.this.mCinemaTabFragment.setUTPageNameFromSource("Page_MVCinemaList");
            FilmListModeFragment.this.mCinemaTabFragment.setIChildFragmentListener(FilmListModeFragment.this);
            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.mCinemaTabFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.mCinemaTabFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.mCinemaTabFragment;
         } else if (position == 2) {
            if (FilmListModeFragment.this.upcomingFilmStikyFragment == null) {
               FilmListModeFragment.this.upcomingFilmStikyFragment = new UpcomingFilmStikyFragment();
            }

            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.upcomingFilmStikyFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.upcomingFilmStikyFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.upcomingFilmStikyFragment;
         } else {
            if (FilmListModeFragment.this.communityNewHomeFragment == null) {
               FilmListModeFragment.this.communityNewHomeFragment = new CommunityNewHomeInTppFragment();
            }

            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.communityNewHomeFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.communityNewHomeFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.communityNewHomeFragment;
         }
      }

      @Override
      public int getCount() {
         // Must stay in step with the four positions handled in createFragment and
         // getFragmentByPosition.
         return 4;
      }

      @Override
      public CharSequence getPageTitle(int position) {
         if (position == 0) {
            return FilmListModeFragment.this.getString(R.string.title_film_btn_nowplaying_new);
         } else if (position == 1) {
            return FilmListModeFragment.this.getString(R.string.title_cinema);
         } else if (position == 2) {
            return FilmListModeFragment.this.getString(R.string.title_film_btn_upcoming);
         } else {
            // The fourth tab title differs from the one ViewPagerAdapter uses for the same
            // position.
            return FilmListModeFragment.this.getString(R.string.list_my_art_castle);
         }
      }

      /**
       * Records the primary page's fragment so onDoubleClick and getVisibleFragment reach the page
       * on screen.
       */
      @Override
      public void setPrimaryItem(ViewGroup container, int position, Object object) {
         super.setPrimaryItem(container, position, object);
         if (object instanceof BaseFragment) {
            FilmListModeFragment.this.currentFragment = (BaseFragment)object;
         }

      }
   }

   /**
    * Builds a fresh child on every getItem call and overwrites the outer field with it, so the
    * field always points to the most recently created instance for that position.
    */
   public class ViewPagerAdapter extends FragmentStatePagerAdapter {
      public ViewPagerAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override
      public Fragment getItem(int position) {
         // Gets the same view model, callback and listener wiring as the reusing adapter's page 0.
         if (position == 0) {
            FilmListModeFragment.this.nowPlayingFilmListFragment = new NowPlayingFilmListFragment();
            FilmListModeFragment.this.nowPlayingFilmListFragment.setSurpriseRedCouponViewModel(FilmListModeFragment.this.surpriseRedPacketViewModel);
            FilmListModeFragment.this.nowPlayingFilmListFragment.setSurpriseRedCouponShow(FilmListModeFragment.this);
            FilmListModeFragment.this.nowPlayingFilmListFragment.setIChildFragmentListener(FilmListModeFragment.this);
            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.nowPlayingFilmListFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.nowPlayingFilmListFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.nowPlayingFilmListFragment;
         } else if (position == 1) {
            // Wires the cinema tab the same way as the reusing adapter, but always with a new
            // instance.
            FilmListModeFragment.this.mCinemaTabFragment = new CinemaTabFragment();
            FilmListModeFragment.this.mCinemaTabFragment.setFromSource(CinemaTabFromSource.CINEMA_LIST);
            FilmListModeFragment.this.mCinemaTabFragment.setUTPageNameFromSource("Page_MVCinemaList");
            FilmListModeFragment.this.mCinemaTabFragment.setIChildFragmentListener(FilmListModeFragment.this);
            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.mCinemaTabFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.mCinemaTabFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.mCinemaTabFragment;
         } else if (position == 2) {
            FilmListModeFragment.this.upcomingFilmStikyFragment = new UpcomingFilmStikyFragment();
            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.upcomingFilmStikyFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.upcomingFilmStikyFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.upcomingFilmStikyFragment;
         } else {
            FilmListModeFragment.this.communityNewHomeFragment = new CommunityNewHomeInTppFragment();
            if (FilmListModeFragment.this.bundle != null) {
               FilmListModeFragment.this.communityNewHomeFragment.setArguments(FilmListModeFragment.this.bundle);
            } else {
               Bundle bundle = new Bundle();
               FilmListModeFragment.this.communityNewHomeFragment.setArguments(bundle);
            }

            return FilmListModeFragment.this.communityNewHomeFragment;
         }
      }

      @Override
      public int getCount() {
         return 4;
      }

      @Override
      public CharSequence getPageTitle(int position) {
         if (position == 0) {
            return FilmListModeFragment.this.getString(R.string.title_film_btn_nowplaying_new);
         } else if (position == 1) {
            return FilmListModeFragment.this.getString(R.string.title_cinema);
         } else if (position == 2) {
            return FilmListModeFragment.this.getString(R.string.title_film_btn_upcoming);
         } else {
            // The fourth title here uses the online-video string rather than the community one.
            return FilmListModeFragment.this.getString(R.string.title_film_btn_online_video);
         }
      }

      /**
       * Keeps currentFragment in step with the primary page, as the other adapter does.
       */
      @Override
      public void setPrimaryItem(ViewGroup container, int position, Object object) {
         super.setPrimaryItem(container, position, object);
         if (object instanceof BaseFragment) {
            FilmListModeFragment.this.currentFragment = (BaseFragment)object;
         }

      }
   }
}
