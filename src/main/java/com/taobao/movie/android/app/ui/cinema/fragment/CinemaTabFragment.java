/*
 * Shows a list of cinemas with a banner at the top, driven by a cinema-list presenter and a banner
 * presenter wrapped in one CompositePresenter. The value of fromSource sets the layout: for
 * CINEMA_VENUE and MOVIE_CHANNEL the bottom zone is moved into the parent fragment's FrameLayout,
 * backgrounds turn transparent and pull-to-refresh is off; other sources keep the standard look.
 * setUserVisibleHint, onResume and onPause control banner auto-play, banner auto-refresh, a
 * one-time permission check and a lazy first load when the list is still empty. A pre-inflated
 * root view and a preloaded recycled view pool are reused when available, and refresh completion
 * is reported through an optional Callback.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.banner.BannerPresenter;
import com.taobao.movie.android.app.presenter.banner.IBannerView;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter;
import com.taobao.movie.android.app.ui.cinema.view.CinemaHkMoInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaHkMoNoMoreItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.common.EquityCardItem;
import com.taobao.movie.android.app.oscar.ui.film.fragment.IFilmChildFragmentListener;
import com.taobao.movie.android.common.constants.AdvertiseCode;
import com.taobao.movie.android.common.preload.PreloadCinemaListBanner;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.integration.oscar.model.CinemaHkMoMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.List;
import java.util.Properties;

import unnamed.AppEntry;
import unnamed.CinemaEvent;
import com.taobao.movie.android.app.ui.cinema.view.CinemaBannerItem;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.DensityUtil;
import unnamed.DisplayHelper;
import unnamed.HkMovieHelper;
import unnamed.LifecycleRunnables;
import unnamed.Logger;
import unnamed.LoginManagerProxy;
import unnamed.PageViewPreInflater;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

public class CinemaTabFragment extends CinemasBaseFragment implements IBannerView, ICinemaTabPage {
    
    protected BannerPresenter bannerPresenter;
    /**
     * Mirrors the last value given to setUserVisibleHint. createCinemaPresenter reads it when
     * building the presenter, and the delayed task in setUserVisibleHint reads it through
     * isUserVisible.
     */
    private boolean isUserVisibe;

    private String pageName = "Page_MVCinemaList";
    private IFilmChildFragmentListener mChildFragmentListener;
    /**
     * Width-to-height ratio handed to each new CinemaBannerItem in showBannerView.
     */
    public static float HOME_CMS_RATIO_BANNER = 0.22792023f;

    /**
     * Set through setCallback and notified in refreshFinished once the base class has finished
     * refreshing.
     */
    private Callback reloadCallback;

    /**
     * Passed to locationView and to each CinemaHkMoInPageItem built in createCinemaListItem. A
     * value set before initViewContent is applied there; a later value is pushed to locationView
     * at once.
     */
    private String hkMoItemUTPageName;

    /**
     * The activity's app bar and its listener are kept so onDestroyView can unregister the
     * listener. The app bar outlives this fragment's view.
     */
    private AppBarLayout mixAppBarLayout;

    private AppBarLayout.OnOffsetChangedListener bottomZoneOffsetListener;

    /**
     * Any event from an advertise tip starts a login (passing true) with a CityPassLoginCallback
     * that holds the tip. Returning true marks the event as handled.
     */
    protected RecyclerExtDataItem.OnItemEventListener<BannerTipVO> advertiseTipsListener = new RecyclerExtDataItem.OnItemEventListener<BannerTipVO>() {
        @Override
        public boolean onEvent(int event, BannerTipVO vo, Object extra) {
            LoginManagerProxy.INSTANCE.doLogin(true, new CityPassLoginCallback(CinemaTabFragment.this, vo));
            return true;
        }
    };

    /**
     * Starting bottom margin of the bottom zone. MOVIE_CHANNEL gives 5dp; CINEMA_VENUE gives 6dp
     * through DisplayHelper plus 61dp through DensityUtil, minus 1 px; any other source gives
     * 45dp.
     */
    private int getInitBottomMargin() {
        if (fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            return  DensityUtil.dp2px(5f);
        } else  if (fromSource == CinemaTabFromSource.CINEMA_VENUE) {
            return DisplayHelper.INSTANCE.dpToPxInt(6f) + DensityUtil.dp2px(61f) - 1;
        } else {
            return DensityUtil.dp2px(45f);
        }
    }

    /**
     * Runs later through post from initViewContent, so it checks attachment again before touching
     * the parent. The zone is added only when the parent fragment's root view is a FrameLayout;
     * otherwise it stays detached.
     */
    private void addBottomZoneToParent() {
        if(! UiUtils.isFragmentAttached(this)){
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = getInitBottomMargin();
        if (getParentFragment() != null && getParentFragment().getView() instanceof FrameLayout) {
            ((FrameLayout) getParentFragment().getView()).addView(bootomZone, params);
            // A fragment that is not resumed keeps the zone hidden in the parent's layout;
            // onResume shows it.
            if (!isResumed()) {
                bootomZone.setVisibility(View.GONE);
            }
            // Raises the zone above the parent's other children so list content does not cover it.
            bootomZone.bringToFront();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName(pageName);
        if (fromSource != CinemaTabFromSource.CINEMA_LIST && fromSource != CinemaTabFromSource.CINEMA_VENUE) {
            PageViewPreInflater.INSTANCE.obtain(getLayoutId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the pre-inflater hands back a view, it is used instead of the base class's inflation.
        // The base steps are repeated by hand: set the content through stateHelper, init the
        // "CoreState" view, then notify the presenter. A null result falls back to super.
        View view = PageViewPreInflater.INSTANCE.obtain(getLayoutId());
        if (view == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        Logger.log("CinemaTabFragment", "复用CinemaTabView");
        layoutView = stateHelper.setContentView(view);
        initViewContent(stateHelper.getStateView("CoreState"), savedInstanceState);
        presenter.onViewContentInited();
        return layoutView;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        if(locationView!=null){
            locationView.setHkMoUtPageName(hkMoItemUTPageName);
        }
        if(layoutView != null && fromSource == CinemaTabFromSource.CINEMA_VENUE){
            ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
            if(layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams){
                ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = DisplayHelper.INSTANCE.dpToPxInt(-3f);
            }
        }

        // When the host activity has this app bar, a listener is registered that shrinks the
        // bottom zone's margin as the bar collapses. The listener is removed in onDestroyView.
        AppBarLayout mixLayoutParent = getActivity().findViewById(R.id.mix_appbar_layout);
        if(mixLayoutParent != null){
            mixAppBarLayout = mixLayoutParent;
            bottomZoneOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)bootomZone.getLayoutParams();
                    if(layoutParams != null) {
                        int maxDimes = DensityUtil.dp2px(45f);//内部的底部间距滑动最大可移动的距离，大于等于0
                        // The expression comes to maxDimes + i, because the multiply and the
                        // divide by maxDimes cancel. The offset i is 0 when the bar is expanded
                        // and grows negative as it collapses. Example: with 45dp = 135 px and an
                        // offset of -50, the margin is 135*85/135 = 85 px.
                        layoutParams.bottomMargin = maxDimes*(maxDimes+i)/maxDimes;//根据滑动的距离来缩小间距
                        bootomZone.setLayoutParams(layoutParams);
                    }
                }
            };
            mixLayoutParent.addOnOffsetChangedListener(bottomZoneOffsetListener);
        }
        if(bootomZone != null){
            if(fromSource == CinemaTabFromSource.CINEMA_VENUE || fromSource == CinemaTabFromSource.MOVIE_CHANNEL){
                // For embedded sources the zone is taken out of this layout and re-added, on the
                // parent's queue after initViewContent returns, to the parent fragment's
                // FrameLayout at its bottom.
                ViewGroup parent = (ViewGroup) bootomZone.getParent();
                if(parent != null) {
                    parent.removeView(bootomZone);
                    parent.post(this::addBottomZoneToParent);
                }
            }else {
                // Other sources keep the zone in place and only reset its margin.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bootomZone.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.bottomMargin = getInitBottomMargin();
                    bootomZone.setLayoutParams(layoutParams);
                }
            }
        }

        // Takes a preloaded adapter registered for this class. If it carries a recycled pool, the
        // pool is shared with recyclerView and its context is rebound, so view holders created
        // ahead of time are reused. setRecycleChildrenOnDetach returns child views to that pool
        // when the RecyclerView is detached.
        PreLoadAdapter inFlateState = PreLoadAdapter.AdapterRegistry.take(CinemaTabFragment.class, false);
        if(inFlateState!=null && inFlateState.getRecycledPool()!=null) {
            inFlateState.updateContext(recyclerView.getContext());
            recyclerView.setRecycledViewPool(inFlateState.getRecycledPool());
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setRecycleChildrenOnDetach(true);
            }
        }

        // Embedded sources turn off pull-to-refresh; reload() and onRefresh still trigger loading.
        if(cinemasPresenter != null && (fromSource == CinemaTabFromSource.CINEMA_VENUE || fromSource == CinemaTabFromSource.MOVIE_CHANNEL)) {
            refreshLayout.setEnabled(false);
        }

        // Embedded sources use transparent backgrounds and an invisible divider line. Other
        // sources use the primary background, white filter bars and a visible line.
        if(fromSource == CinemaTabFromSource.CINEMA_VENUE || fromSource == CinemaTabFromSource.MOVIE_CHANNEL){
            recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
            llFilterItem.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
            filterView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
            llFilterItem.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }else{
            recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
            llFilterItem.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            filterView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            llFilterItem.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        // cinemasPresenter is created and given the arguments before the banner presenter; the
        // banner presenter starts with the current visibility hint. setUserVisibleHint touches
        // them only once both exist.
        cinemasPresenter = createCinemaPresenter();
        cinemasPresenter.initParam(getArguments());
        bannerPresenter = new BannerPresenter(AdvertiseCode.CINEMA_LIST_BANNER.getValue(), getUserVisibleHint());
        bannerPresenter.setFromSource(fromSource);
        return new CompositePresenter<>(cinemasPresenter, bannerPresenter);
    }

    @Override
    public void showBannerView(QueryAdvertiseInfo info) {
        if (adapter == null) {
            return;
        }
        if (info == null || CollectionUtils.isEmpty(info.returnValue)) {
            adapter.removeItem(CinemaBannerItem.class);
        } else {
            List<CinemaBannerItem> list = adapter.getItemsOfType(CinemaBannerItem.class);
            if (CollectionUtils.isEmpty(list)) {
                CinemaBannerItem dataItem = new CinemaBannerItem(info, HOME_CMS_RATIO_BANNER);
                dataItem.setTabSource(fromSource);
                adapter.insertItemAt(0, dataItem, true);
            } else {
                ((CinemaBannerItem) list.get(0)).updateData(info);
            }
        }
    }

    /**
     * Starts or stops the banner's play state. Called from setUserVisibleHint, onResume and
     * onPause, and a no-op before the adapter exists.
     */
    public void bannerAutoPlay(boolean isPlay) {
        if (adapter == null) {
            return;
        }
        BannerItem item = (CinemaBannerItem) adapter.getItem(adapter.indexOfItem(CinemaBannerItem.class));
        if (item != null) {
            item.setPlaying(isPlay);
        }
    }

    @Override
    protected RecyclerDataItem createCinemaListItem(PageCinameMo mo) {
        // HK/Macau models get their own item with the UT page name and a located flag. The flag is
        // false when there is no presenter.
        if (mo instanceof CinemaHkMoMo) {
            return new CinemaHkMoInPageItem((CinemaHkMoMo) mo, hkMoItemUTPageName,
                cinemasPresenter != null && cinemasPresenter.isLocated());
        } else
            return super.createCinemaListItem(mo);
    }

    @Override
    public CinemasBasePresenter createCinemaPresenter() {

        // Uses the visibility hint stored so far. The page code "APP_CINEMA" is set on every
        // presenter built here.
        cinemasPresenter = new CinemaListPresenter(isUserVisibe);
        cinemasPresenter.setPageCode("APP_CINEMA");
        return cinemasPresenter;
    }

    @Override
    public void showFilter(CinemasPageFilter filterMo) {
        // For special business city codes the filter bar is hidden and the base class gets a null
        // filter. Otherwise the bar is shown and the real filter is passed on.
        if (cinemasPresenter != null && HkMovieHelper.isSpecialBusinessCode(cinemasPresenter.getParams().cityCode)) {
            if (llFilterItem != null) { llFilterItem.setVisibility(View.GONE); }
            super.showFilter(null);
        } else {
            if (llFilterItem != null) { llFilterItem.setVisibility(View.VISIBLE); }
            super.showFilter(filterMo);
        }
    }

    @Override
    public boolean onRefresh(boolean pulltoRefresh) {

        // After the base refresh, clears the shared preloaded banner list, refreshes banners and
        // tells the child listener. Returns false whatever the base class returned.
        super.onRefresh(pulltoRefresh);
        PreloadCinemaListBanner.INSTANCE.getBanners().clear();
        bannerPresenter.refresh();
        if (mChildFragmentListener != null) {
            mChildFragmentListener.onPageRefresh();
        }
        return false;
    }

    @Override
    protected void refreshFinished() {
        // Runs the base work first, then notifies the reload callback.
        super.refreshFinished();
        if (reloadCallback != null) {
            reloadCallback.onReloadFinish();
        }
    }

    @Override
    public void handlerLocationItem(boolean isShow) {
        // Forwards the location item's visibility to the child listener, if one is set.
        super.handlerLocationItem(isShow);
        if(mChildFragmentListener!=null){
            mChildFragmentListener.onLocationItemChange(isShow);
        }

    }

    @Override
    public void initTitle(String cityname, String regionName) {
        // Needs a title bar. The region name becomes the title, and the left button shows the city
        // and opens the city picker. The right button is search and the second right button is
        // wired to amapListener.
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle(regionName);
        titleBar.setLeftButtonListener(pickCityListener);
        titleBar.getLeftButton().setVisibility(View.VISIBLE);
        cityTextView = titleBar.getLeftButtonView();
        updateCity(cityname);

        titleBar.setRightButtonText(getString(R.string.icon_font_search));
        titleBar.setRightButtonListener(searchListener);

        titleBar.setRight2ButtonText(getString(R.string.icon_font_location));
        titleBar.setRight2ButtonListener(amapListener);
    }

    /**
     * Only read by onCreate, so it must be called before onCreate to affect the UT page name.
     */
    public void setUTPageNameFromSource(String s) {
        pageName = s;
    }

    @Override
    public Properties getProperties() {
        // Any exception is logged and the properties set before it are still returned. A null
        // cityCode or regionName also makes Properties.setProperty throw, so the keys after it are
        // skipped.
        Properties prop = new Properties();
        try {
            prop.setProperty("city_id", cinemasPresenter.getParams().cityCode);
            prop.setProperty("cityName", cinemasPresenter.getParams().region.regionName);
            prop.setProperty("activity_id", "" + cinemasPresenter.getParams().activityId);
        } catch (Exception e) {
            AppEntry.getDeviceInfo().e(e.toString());
        }
        return prop;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before anything else, so createCinemaPresenter and the delayed task
        // see the current value. The presenters may not exist yet, hence the null checks below.
        this.isUserVisibe = isVisibleToUser;
        if(cinemasPresenter != null && bannerPresenter != null) {
            ((CinemaListPresenter)cinemasPresenter).setFlagValue(isVisibleToUser);
            bannerPresenter.setAutoRefresh(isVisibleToUser);
        }
        if(isVisibleToUser){
            // After 100 ms the task checks visibility again, since the tab may have been left in
            // the meantime. The cached "isFirstOpenCinemaListTab" flag is cleared on first use, so
            // checkPermission runs only while that flag is still true. Location starts only if
            // there is no address yet.
            LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
                @Override
                public void run() {
                    if (isUserVisible(CinemaTabFragment.this) && MovieCacheSet.getDefault().getBoolean("isFirstOpenCinemaListTab", true)) {
                        MovieCacheSet.getDefault().putBoolean("isFirstOpenCinemaListTab", false);
                        checkPermission();
                    }
                    if (isUserVisible(CinemaTabFragment.this) && locationView!= null) {
                        locationView.startLocationIfNoAddress();
                    }

                }
            }, 100L);
        }

        // Lazy first load: a visible tab with an empty adapter fetches both the banner and the
        // cinemas.
        if (cinemasPresenter != null && bannerPresenter != null && adapter != null && adapter.getItemCount() == 0 && isVisibleToUser) {
            bannerPresenter.refresh();
            cinemasPresenter.loadData(false);
        }
        bannerAutoPlay(isVisibleToUser);
    }

    /**
     * Gives the delayed runnable in setUserVisibleHint read access to isUserVisibe.
     */
    static boolean isUserVisible(CinemaTabFragment fragment) {
        return fragment.isUserVisibe;
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        // Returns null without an activity. Otherwise it draws 7dp gaps only where the passed
        // value matches the view type id of cinema, HK/Macau or equity card items. The gaps have
        // no side padding and are transparent for embedded sources.
        if (getActivity() == null) {
            return null;
        }
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity()) {
            @Override
            public boolean needDraw(int viewLayoutPosition) {
                return viewLayoutPosition == adapter.getViewTypeId(CinemaInPageItem.class) || viewLayoutPosition == adapter
                    .getViewTypeId(CinemaHkMoInPageItem.class) 
                    || viewLayoutPosition == adapter.getViewTypeId(EquityCardItem.class) //权益卡样式
                    ;
            }

            @Override
            public boolean needDrawLinePaddingRight(int viewLayoutPosition) {
                return false;
            }

            @Override
            public boolean needDrawLinePaddingLeft(int viewLayoutPosition) {
                return false;
            }
        };
    	decoration.setHeight(DensityUtil.dp2px(7f));
        decoration.setColor(ResourceUtils.getColor((fromSource==CinemaTabFromSource.CINEMA_VENUE||fromSource == CinemaTabFromSource.MOVIE_CHANNEL) ?R.color.transparent: R.color.color_tpp_primary_bg));
        decoration.setDrawOver(false);

        return decoration;
    }

    /**
     * This tab shows neither the surprise coupon nor the flash red packet; both callbacks are
     * empty.
     */
    @Override
    public void showSurpriseRedCoupon() {

    }

    @Override
    public void showFlashRedPacket(FlashRedPacketMo flashRedPacketMo, boolean isShowFromHomePage) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.cinemas_tab_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//不隐藏时就更新定位
            cinemasPresenter.doChangeCity(null, false, false);
        }
    }

    @Override
    public void onResume() {
        // The banner resumes only when the fragment is added and has the visible hint. The bottom
        // zone, hidden while paused, is shown again for embedded sources.
        super.onResume();
        if(getUserVisibleHint()&&isAdded()) {
            bannerAutoPlay(true);
        }

        if(fromSource == CinemaTabFromSource.CINEMA_VENUE || fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            if (bootomZone != null) {
                bootomZone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the banner. For embedded sources it also closes the filter dropdown and hides the
        // bottom zone, because the zone lives in the parent's layout and would stay on screen.
        super.onPause();
        bannerAutoPlay(false);

        if(fromSource == CinemaTabFromSource.CINEMA_VENUE || fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            filterViewHide();
        }
        if(fromSource == CinemaTabFromSource.CINEMA_VENUE || fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            if (bootomZone != null) {
                bootomZone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, since the app bar belongs to the activity. Clearing both
        // fields lets the next initViewContent register a fresh listener.
        if (mixAppBarLayout != null && bottomZoneOffsetListener != null) {
            mixAppBarLayout.removeOnOffsetChangedListener(bottomZoneOffsetListener);
        }
        mixAppBarLayout = null;
        bottomZoneOffsetListener = null;
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        List<CinemaBannerItem> items = adapter.getItemsOfType(CinemaBannerItem.class);
        if (!CollectionUtils.isEmpty(items)) {
            ((CinemaBannerItem) items.get(0)).refreshItem();
        }
    }

    @Override
    public void reload() {
        // Forces a cinema reload (loadData(true)) and refreshes banners, each only if its
        // presenter exists.
        if (cinemasPresenter != null) {
            cinemasPresenter.loadData(true);
        }

        if (bannerPresenter != null) {
            bannerPresenter.refresh();
        }
    }

    @Override
    public void setCallback(@Nullable Callback callback) {
        reloadCallback = callback;
    }

    @Override
    @Nullable
    public Callback getCallback() {
        return reloadCallback;
    }

    @Override
    public void addBlankItem(boolean hasMore) {
        // Removes any earlier "no more" item first, so repeated calls never stack them. When there
        // are no more pages and the city code is special, a new one goes right after the last
        // HK/Macau item; if the last such item is at index 4, it is inserted at 5. With no such
        // item, nothing is added.
        super.addBlankItem(hasMore);
        if (adapter == null) {
            return;
        }
        adapter.removeItemsOfType(CinemaHkMoNoMoreItem.class, true);
        if (!hasMore
            && cinemasPresenter != null
            && HkMovieHelper.isSpecialBusinessCode(cinemasPresenter.getParams().cityCode)) {
            int index = lastIndexOfItem(CinemaHkMoInPageItem.class);
            if (index >= 0) {
                adapter.insertItemAt(index+1, new CinemaHkMoNoMoreItem(getString(R.string.no_more_cinema_hkmo)), true);
            }
        }
    }

    public void setIChildFragmentListener(IFilmChildFragmentListener listener){
        mChildFragmentListener = listener;
    }

    /**
     * Stored for items built later and for initViewContent, and pushed to locationView if it
     * already exists.
     */
    public void setHkMoItemUTPageName(String pageName) {
        hkMoItemUTPageName = pageName;
        if(locationView!=null){
            locationView.setHkMoUtPageName(pageName);
        }
    }

    /**
     * Handles string events only while attached. "CinemaTabFilterViewHide" closes the filter.
     * "CinemaVenueTabScrollTop" stops any fling first, so it cannot carry on after the jump to
     * position 0.
     */
    public void onEventMainThread(String event){
        if (!UiUtils.isFragmentAttached(this)){
            return ;
        }
        if("CinemaTabFilterViewHide".equals(event)){
            filterViewHide();
        }
        if("CinemaVenueTabScrollTop".equals(event) && recyclerView != null){
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }
    }

    public void onEventMainThread(CinemaEvent event){

    }
}
