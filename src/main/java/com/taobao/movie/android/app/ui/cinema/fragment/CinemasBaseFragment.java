/*
 * Drives a cinema list screen. A subclass supplies a CinemasBasePresenter through
 * createCinemaPresenter, and createPresenter binds it to the fragment arguments. The presenter
 * then calls back through the ICinemasView methods here, such as showCinemas, showFilter,
 * showLoading, showError, showEmpty and showEquityCard, which rebuild the recycler adapter and
 * switch the child StateLayout. User input travels the other way: filter clicks, date tabs, fast
 * filters, banner and location events, scrolling and lifecycle callbacks all end in presenter
 * calls such as loadData, loadMore, applyFilters or onDateSelected. The adapter, childStateLayout,
 * locationView and presenter are shared across these callbacks, and fromSource decides sizes,
 * colours, footers and when tips may show, so setFromSource and setFilterClick have to run before
 * initViewContent reads them.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.recycle.StickViewHolder;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.fragment.BlankItem;
import com.taobao.movie.android.app.order.ui.fragment.CinemaPageListBlankItem;
import com.taobao.movie.android.app.order.ui.fragment.SpaceItem;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.ScheduleEquityCardsPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.ScheduleUnionCardsPopupWindow;
import com.taobao.movie.android.app.oscar.search.SearchLambdaFunction;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CommonLoginView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowMyLocationView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterGroupView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.IFilterClick;
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter;
import com.taobao.movie.android.app.presenter.cinema.ICinemasView;
import com.taobao.movie.android.app.ui.cinema.view.CinemaBlankItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaHkMoInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaLocaitonTipHkmoItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaLocaitonTipItem;
import com.taobao.movie.android.app.ui.cinema.view.FastFilterAdapter;
import com.taobao.movie.android.app.ui.cinema.view.GroupItem;
import com.taobao.movie.android.app.ui.common.EquityCardItem;
import com.taobao.movie.android.app.ui.common.StateItem;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageListFragment;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleDataItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSalesItem;
import com.taobao.movie.android.common.widget.BaseTipWindow;
import com.taobao.movie.android.commonui.component.DialogHelper;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.ScheduleDateWithPreSchedule;
import com.taobao.movie.android.commonui.widget.SpecialScheduleMaterialTabLayout;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.utils.TextSpanUtils;
import com.taobao.movie.statemanager.StateLayout;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.List;

import kotlin.Unit;

import com.taobao.listitem.recycle.AdapterOrderUtil;
import unnamed.AppEntry;
import unnamed.BundleFactory3;
import com.taobao.movie.android.app.ui.cinema.state.PioneerCinemaExceptionState;
import unnamed.CinemaNoDataView;
import unnamed.CollectionUtils6;
import unnamed.ColorResolver;
import unnamed.ColorTheme;
import unnamed.CompositePresenter;
import unnamed.DensityUtil4;
import unnamed.EventTracker;
import unnamed.ExposeTracker2;
import unnamed.HkMovieHelper;
import unnamed.ImmersionStatusBar;
import unnamed.LifecycleRunnables;
import unnamed.LocationInfo2;
import unnamed.LocationPermission;
import unnamed.Logger4;
import unnamed.LoginFragmentUtils;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.PermissionListenerAdapter;
import unnamed.PermissionUtil;
import unnamed.RegionInfoProxy;
import unnamed.ShapeBuilder;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.StringConcat;
import unnamed.TextViewHelper2;
import unnamed.ToastHelper2;
import unnamed.TrackFieldUtil;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ViewAnimations;
import com.taobao.movie.android.commonui.component.lcee.StateLoadingWebpView;

/**
 * Abstract base whose subclasses provide createCinemaPresenter and showSurpriseRedCoupon.
 * instanceof checks against CinemaTabFragment and CinemaListWithFilmFragment change the behaviour
 * of addBlankItem, adjustRootPadding, canNotShowCinemaTabFilterTip, onCinemaItemClick and the tip
 * methods.
 */
public abstract class CinemasBaseFragment extends LceeListFragment<CompositePresenter> implements ICinemasView {
    /**
     * Hook checked at the top of most methods and listeners here. When InstrumentAPI.support
     * reports that method's string id as supported, the call goes to surgeon$dispatch with this
     * and the arguments, its result is returned where there is one, and the local body is skipped.
     * Each anonymous listener has its own flag and its own ids.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Request code for the system location settings screen. gotoLocateSetting and onActivityResult
     * use the literal 101, which matches this value.
     */
    protected static final int LOCATE_REQCODE = 101;
    /**
     * Built in initViewContent over the adapter, with SpaceItem and CinemaLocaitonTipItem as its
     * order classes. handlerLocationItem inserts new location tip items through it rather than
     * appending them, so that method can only run after initViewContent.
     */
    protected AdapterOrderUtil adapterOrderUtil;
    /**
     * Favorite-tip popup that showFavoriteTipsSafety creates lazily and then reuses.
     * onPageDisAppear dismisses it if it is showing, and so does onPause when fromSource is
     * MOVIE_CHANNEL.
     */
    BaseTipWindow baseTipWindow;
    protected View bootomZone;
    public StateLayout childStateLayout;
    /**
     * Holds only the list from the latest showCinemas call. Each call replaces it, so after a
     * load-more it holds the newest page, not every cinema in the adapter.
     */
    List<PageCinameMo> cinemaMoList;
    protected CinemasBasePresenter cinemasPresenter;
    protected View cityTextView;
    private DialogHelper dialogHelper;
    protected ExceptionItem exceptionItem;
    protected RecyclerView fastFilter;
    private FastFilterAdapter fastFilterAdapter;
    private IFilterClick filterClick;
    protected CinemaFilterGroupView filterView;
    /**
     * Set in onCreate when the host activity is a SimplifiedBusinessActivity. While it is true,
     * initViewContent does not size the decorate view to the status bar height.
     */
    private boolean fromSceneDialog;
    /**
     * Entry context compared against CINEMA_VENUE, MOVIE_CHANNEL and CINEMA_LIST to pick sizes,
     * colours, footers, visibility and tip rules. It may be null, which the city-selection paths
     * check before calling name().
     */
    public CinemaTabFromSource fromSource;
    /**
     * Copy of the first-page flag from the latest showCinemas call. onResume repeats the tips for
     * MOVIE_CHANNEL only when the latest load was a first page.
     */
    protected boolean isFirstPage;
    /**
     * True between onResume and onPause. canNotShowCinemaTabFilterTip blocks tips for venue and
     * channel tabs while it is false.
     */
    protected boolean isResume;
    protected LinearLayout llFilterItem;
    protected ShowMyLocationView locationView;
    protected CommonLoginView loginView;
    private View mCinemaSpecialGuideView;
    protected DMTRPageLevel mDMTRPageLevel;
    private ScheduleEquityCardsPopupWindow mEquityWindow;
    /**
     * Preload runnable that prepareSchedulePageViewHolder posts to layoutView. onDestroy removes
     * it, so a run that is still pending is dropped with the fragment.
     */
    private Runnable mNextPageItemPreTask;
    private ScheduleUnionCardsPopupWindow.BannerItem2 receive88VipItem;
    /**
     * Region remembered by setupRegion. It is replaced only when the user region's city code
     * differs from the stored one.
     */
    protected RegionMo regionMo;
    protected SpecialScheduleMaterialTabLayout timeFilter;
    protected MTitleBar titleBar;
    protected ViewStub viewStubLoginView;
    protected ViewStub viewStubTimeFilter;
    protected ViewStub viewStubWarningTips;
    protected WarningTipsView warningTips;
    /**
     * Last RecyclerView scroll state seen by the first scroll listener (0 idle, 1 dragging, 2
     * settling). It stops the location bar from being animated again on each state change within
     * one gesture.
     */
    protected int currentRviewStat = 0;
    /**
     * Loaded in onCreate from the MovieCacheSet key "KEY_has_showFavoriteTips", and written back
     * as true the first time the favorite tip shows. While the stored value is true the tip is not
     * shown again, and showFilterTipPop requires it to be true before its own guide can appear.
     */
    private boolean hasShowFavoriteTips = false;
    /**
     * Set when a location permission request starts and cleared by either permission callback.
     * While it is true, showAllTips schedules nothing.
     */
    private boolean hasShowLocationPermissionDialog = false;
    private EquityCardItem equityCardItem = null;
    /**
     * Shared by the EquityCardItem and both location tip items, which all receive this listener,
     * and it branches on the event code. Code 1 is a click whose obj2 is a card count, code 3 an
     * exposure with the item view, 5 opens location settings, 6 carries a new LocationInfo2, and 7
     * hides the location bar and clears the located flag. Apart from the dispatch path, every
     * branch returns false.
     */
    protected RecyclerExtDataItem.OnItemEventListener bannersEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, obj, obj2});
            }
            String str = "";
            // Click: a count above 1 opens the multi-card popup. Otherwise a notify banner opens
            // its url through the session's handleUrl. Both paths then send one
            // UnionCardBannerClick event.
            if (i == 1) {
                if (obj2 instanceof Integer) {
                    Integer num2 = (Integer) obj2;
                    if (num2.intValue() > 1) {
                        CinemasBaseFragment.this.showEquityCardPopView();
                    } else if (obj instanceof SchedulePageNotifyBannerViewMo) {
                        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = (SchedulePageNotifyBannerViewMo) obj;
                        String str3 = schedulePageNotifyBannerViewMo.url;
                        // A banner for an 88VIP card that already exists (cardExistType 1) returns
                        // false here, so the url is not opened and the click is not tracked.
                        if (schedulePageNotifyBannerViewMo.cardExistType == 1 && schedulePageNotifyBannerViewMo.is88VipCardType()) {
                            return false;
                        }
                        AppEntry.getSession().handleUrl(CinemasBaseFragment.this.getContext(), str3);
                    }
                    if (num2.intValue() > 1) {
                        str = "";
                    }
                    boolean isBanner = obj instanceof SchedulePageNotifyBannerViewMo;
                    String str2 = "";
                    String cardId;
                    // The tracking type falls back to "MCard" when the banner has no subItemType.
                    // A non-banner object reports an empty type and an empty card id.
                    if (isBanner) {
                        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = (SchedulePageNotifyBannerViewMo) obj;
                        str2 = schedulePageNotifyBannerViewMo.subItemType;
                        cardId = schedulePageNotifyBannerViewMo.cardId;
                        if (TextUtils.isEmpty(str2)) {
                            str2 = "MCard";
                        }
                    } else {
                        cardId = "";
                    }
                    UtClickHelper.buildClickCat(UtTracker.instance, "UnionCardBannerClick", "marketingarea.dcardbanner").putArgs("has_sub_banner", str, "type", str2, "card_id", cardId, "is_in_page", "1").send();
                }
            } else if (i == 2) {
                boolean isBanner = obj instanceof SchedulePageNotifyBannerViewMo;
            } else if (i == 3) {
                // An exposure needs both the item view and the count. Other argument types fall
                // through to the final return false without tracking.
                if ((obj instanceof View) && (obj2 instanceof Integer)) {
                    CinemasBaseFragment.this.adapter.indexOfItem(EquityCardItem.class);
                    int intValue = (Integer) obj2;
                    View view = (View) obj;
                    if (intValue > 1) {
                        str = "";
                    }
                    List<SchedulePageNotifyBannerViewMo> cardBanners = CinemasBaseFragment.this.cinemasPresenter.getCardBanners();
                    // Only the first banner whose isBannerType() is true is reported as a bank
                    // banner exposure, tagged with RegionInfoProxy's current city code; the break
                    // stops after that one.
                    for (SchedulePageNotifyBannerViewMo next : cardBanners) {
                        if (next.isBannerType()) {
                            ExposeTracker2.buildExposeCat(UtTracker.instance, view, "BankBannerExpose", "marketingarea.dbankbanner").putArgs("banner_id", next.id, "city", RegionInfoProxy.INSTANCE.getCityCode()).send();
                            break;
                        }
                    }
                    // With a count above 1, one union exposure without a card id is sent and the
                    // method returns. With a count of 1 or less, the first banner's card id and
                    // sub type are sent, and an empty banner list sends nothing more.
                    if (intValue > 1) {
                        ExposeTracker2.buildExposeCat(UtTracker.instance, view, "UnionCardBannerExpose", "marketingarea.dcardbanner").putArgs("has_sub_banner", str, "is_in_page", "1").send();
                        return false;
                    }
                    if (!CollectionUtils6.isEmpty(cardBanners)) {
                        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo2 = cardBanners.get(0);
                        ExposeTracker2.buildExposeCat(UtTracker.instance, view, "UnionCardBannerExpose", "marketingarea.dcardbanner").putArgs("has_sub_banner", str, "card_id", schedulePageNotifyBannerViewMo2.cardId, "is_in_page", "1", "type", schedulePageNotifyBannerViewMo2.subItemType).send();
                    }
                    return false;
                }
            } else if (i == 7) {
                // Code 7: the bar is hidden and the presenter is told the user is not located.
                // Cinema items built later by createCinemaListItem read that through isLocated().
                CinemasBaseFragment.this.showToast("");
                CinemasBaseFragment.this.locationView.setVisibility(View.GONE);
                CinemasBaseFragment.this.cinemasPresenter.setLocated(false);
            } else if (i == 6) {
                // Code 6: a non-null location goes through doRreshLocate; a null one is ignored.
                LocationInfo2 locationInfo2 = (LocationInfo2) obj2;
                if (locationInfo2 != null) {
                    CinemasBaseFragment.this.doRreshLocate(locationInfo2);
                }
            } else if (i == 5) {
                // Code 5: opens the system location settings, whose result comes back to
                // onActivityResult with request code 101.
                CinemasBaseFragment.this.gotoLocateSetting();
            }
            return false;
        }
    };
    /**
     * Date tab listener, attached once in inflateTimeFilter. Each tab's tag is a DateFilterMo and
     * its custom view a ScheduleDateWithPreSchedule, both set by resetTimeFilter.
     */
    protected SpecialScheduleMaterialTabLayout.OnTabSelectedListener onTabSelectedListener = new SpecialScheduleMaterialTabLayout.OnTabSelectedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onTabSelected(SpecialScheduleMaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, tab});
                return;
            }
            // A tab without a DateFilterMo tag is ignored. Otherwise the presenter receives the
            // date, the tab view is drawn selected, and the control name carries the tab index,
            // e.g. "Date_Button2" for the third tab.
            CinemasPageFilter.DateFilterMo dateFilterMo = (CinemasPageFilter.DateFilterMo) tab.getTag();
            if (dateFilterMo != null) {
                CinemasBaseFragment.this.cinemasPresenter.onDateSelected(dateFilterMo);
                ScheduleDateWithPreSchedule scheduleDateWithPreSchedule = (ScheduleDateWithPreSchedule) tab.getCustomView();
                scheduleDateWithPreSchedule.selectDate(true);
                UtTracker2.trackControlOnPage("Page_MVFilmList", "Date_Button" + scheduleDateWithPreSchedule.getIndex());
            }
        }

        // Unselecting only clears the selected look of the custom view; reselection does nothing
        // beyond the hook check.
        @Override
        public void onTabUnselected(SpecialScheduleMaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, tab});
            } else {
                ((ScheduleDateWithPreSchedule) tab.getCustomView()).selectDate(false);
            }
        }

        @Override
        public void onTabReselected(SpecialScheduleMaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, tab});
            }
        }
    };
    protected RecyclerExtDataItem.OnItemEventListener<PageCinameMo> cinemaEventListener = new CinemaEventListener(this);
    /**
     * Flash red packet listener. Code 1 asks the presenter to request the red packet with true,
     * and without the hook it always returns false.
     */
    protected RecyclerExtDataItem.OnItemEventListener<FlashRedPacketMo> flashItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            FlashRedPacketMo flashRedPacketMo = (FlashRedPacketMo) obj;
            ISurgeon surgeon = $surgeonFlag;
            boolean support = InstrumentAPI.support(surgeon, "1");
            boolean z = false;
            if (support) {
                z = (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, flashRedPacketMo, obj2});
            } else if (i == 1) {
                CinemasBaseFragment.this.cinemasPresenter.requestFlashRedPacket(true);
            }
            return z;
        }
    };
    /**
     * Registered on the empty state view by fixEmptyStateVerticalCenter. Each attach re-runs
     * applyEmptyStateVerticalCenter on that view, and a detach does nothing.
     */
    private final View.OnAttachStateChangeListener emptyStateCenterFixer = new View.OnAttachStateChangeListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onViewAttachedToWindow(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            CinemasBaseFragment.this.applyEmptyStateVerticalCenter(view);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, view});
            }
        }
    };
    /**
     * Map and search buttons use DebounceClickListener and forward to jumpToCinemaMap and
     * jumpToCinemaSearch.
     */
    protected View.OnClickListener amapListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else {
                CinemasBaseFragment.this.jumpToCinemaMap();
            }
        }
    };
    protected View.OnClickListener searchListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else {
                CinemasBaseFragment.this.jumpToCinemaSearch();
            }
        }
    };
    /**
     * Back and close act the same way. They call the activity's onBackPressed only while the
     * fragment is added and its activity is not finishing, so a click that arrives after teardown
     * does nothing.
     */
    protected View.OnClickListener backListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else if (CinemasBaseFragment.this.isAdded() && !CinemasBaseFragment.this.getActivity().isFinishing()) {
                CinemasBaseFragment.this.getActivity().onBackPressed();
            }
        }
    };
    protected View.OnClickListener closeListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else if (CinemasBaseFragment.this.isAdded() && !CinemasBaseFragment.this.getActivity().isFinishing()) {
                CinemasBaseFragment.this.getActivity().onBackPressed();
            }
        }
    };
    /**
     * City picker button: sends the SelectCityClicked and City_Click events with the same spm,
     * then lets the presenter open the city selector.
     */
    protected View.OnClickListener pickCityListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            UtTracker tracker = UtTracker.instance;
            tracker.newClickCat().setControlName("SelectCityClicked").setSpm("toparea.dcity").send();
            tracker.newClickCat().setControlName("City_Click").setSpm("toparea.dcity").send();
            CinemasBaseFragment.this.cinemasPresenter.openCitySelector();
        }
    };

    /**
     * Only a LinearLayout state view is changed. Its children are centred and its bottom padding
     * is set to 0, while the left, top and right paddings are kept.
     */
    private void applyEmptyStateVerticalCenter(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            surgeon.surgeon$dispatch("58", new Object[]{this, view});
        } else if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(Gravity.CENTER);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
    }

    /**
     * Acts only in dark mode, and only when the child StateLayout has a view for "EmptyState".
     * Centring is applied now and again on later attaches. Removing the listener before adding it
     * keeps a single registration however often showEmpty calls this.
     */
    private void fixEmptyStateVerticalCenter() {
        StateLayout stateLayout;
        View stateView;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this});
        } else if (ColorTheme.isDarkMode() && (stateLayout = this.childStateLayout) != null && (stateView = stateLayout.getStateView("EmptyState")) != null) {
            applyEmptyStateVerticalCenter(stateView);
            stateView.removeOnAttachStateChangeListener(this.emptyStateCenterFixer);
            stateView.addOnAttachStateChangeListener(this.emptyStateCenterFixer);
        }
    }

    /**
     * Chooses the toast text for a failed load-more. Codes 40000, 40001 and 51000 use the system
     * failure string, 65536 returns the server message unchanged, 70003 has its own string, and
     * any other code falls back to the system failure string. For example, (70003, "x") yields
     * error_message_70003, while (65536, "x") yields "x".
     */
    private String getErrToastString(int i, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            return (String) surgeon.surgeon$dispatch("61", new Object[]{this, i, str});
        } else if (i == 40000 || i == 40001 || i == 51000) {
            return getString(R.string.error_system_failure);
        } else {
            if (i == 65536) {
                return str;
            }
            if (i != 70003) {
                return getString(R.string.error_system_failure);
            }
            return getString(R.string.error_message_70003);
        }
    }

    /**
     * Prefers the city code in the presenter's params. With no presenter, no params or an empty
     * code, it falls back to RegionInfoProxy's current city code.
     */
    private String getLocationViewCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            return (String) surgeon.surgeon$dispatch("46", new Object[]{this});
        }
        CinemasBasePresenter cinemasBasePresenter = this.cinemasPresenter;
        return (cinemasBasePresenter == null || cinemasBasePresenter.getParams() == null || TextUtils.isEmpty(this.cinemasPresenter.getParams().cityCode)) ? RegionInfoProxy.INSTANCE.getCityCode() : this.cinemasPresenter.getParams().cityCode;
    }

    /**
     * Skipped in dark mode when the presenter's page code is "APP_CINEMA"; otherwise the stub is
     * inflated at most once. A failed inflate is logged and loginView stays null, which showLogin
     * checks for.
     */
    private void inflateLoginView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this});
        } else if (!ColorTheme.isDarkMode() || !"APP_CINEMA".equals(this.cinemasPresenter.getPageCode())) {
            if (this.loginView != null) {
                return;
            }
            try {
                this.loginView = (CommonLoginView) this.viewStubLoginView.inflate();
            } catch (Exception e) {
                Logger4.info("inflateLoginView", StringBuilderUtil2.createBuilder("error:").append(e.getMessage()).toString());
            }
        }
    }

    /**
     * Inflates the warning tips stub on first use. If that throws, the error is logged and
     * warningTips stays null, so showWarningTips returns without doing anything.
     */
    private void inflateWarningTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this});
        } else if (this.warningTips == null) {
            try {
                this.warningTips = (WarningTipsView) this.viewStubWarningTips.inflate();
            } catch (Exception e) {
                Logger4.info("inflateWarningTips", StringBuilderUtil2.createBuilder("error:").append(e.getMessage()).toString());
            }
        }
    }

    /**
     * Reached through callOpenCinemaSchedule. It returns null typed as kotlin Unit, so it can back
     * a function that must return Unit.
     */
    private Unit openCinemaSchedule(PageCinameMo pageCinameMo) {
        this.cinemasPresenter.openSchedule(pageCinameMo);
        return null;
    }

    /**
     * Receives the selection from the FastFilterAdapter built in setFastFilter. The list is
     * changed in place, so the adapter has to pass a mutable list. For example, an empty selection
     * becomes one TYPE_FEATURE filter with code "" before applyFilters runs.
     */
    private void applyFastFilterList(List list) {
        // an empty selection still sends a placeholder feature filter
        if (CollectionUtils6.isEmpty(list)) {
            CinemaFilterMo cinemaFilterMo = new CinemaFilterMo();
            cinemaFilterMo.code = "";
            cinemaFilterMo.type = CinemaFilterMo.FilterType.TYPE_FEATURE;
            list.add(cinemaFilterMo);
        }
        this.cinemasPresenter.applyFilters(list);
    }

    /**
     * Builds the full-page error state, and every branch uses the same retry button text. Order of
     * precedence: MTOP_LIMIT_ERROR shows the server message; dark mode shows a fixed subtitle with
     * an empty title for any code; code 2 gets the network error icon and title. Then 40000 and
     * 40001 get the system failure title, 51000 the cinema title, 65536 the server message, 70003
     * its own title, and any other code the system failure title.
     */
    private StateInfo processReturnCode(int i, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            return (StateInfo) surgeon.surgeon$dispatch("63", new Object[]{this, i, str});
        }
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.buttonText = getString(R.string.error_network_btn);
        if (i == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            stateInfo.title = str;
            stateInfo.buttonText = getString(R.string.error_network_btn);
        } else if (ColorTheme.isDarkMode()) {
            if (i != 2) {
                stateInfo.title = "";
                stateInfo.subTitle = "\u522b\u7740\u6025\uff0c\u8bd5\u8bd5\u770b\u5237\u65b0\u9875\u9762~";
            } else {
                stateInfo.title = "";
                stateInfo.subTitle = "\u522b\u7740\u6025\uff0c\u8bd5\u8bd5\u770b\u5237\u65b0\u9875\u9762~";
            }
            stateInfo.buttonText = getString(R.string.error_network_btn);
        } else if (i != 2) {
            if (i == 40000 || i == 40001) {
                stateInfo.title = getString(R.string.error_system_failure);
                stateInfo.buttonText = getString(R.string.error_network_btn);
            } else if (i != 51000) {
                if (i == 65536) {
                    stateInfo.title = str;
                    stateInfo.buttonText = getString(R.string.error_network_btn);
                } else if (i != 70003) {
                    stateInfo.title = getString(R.string.error_system_failure);
                    stateInfo.buttonText = getString(R.string.error_network_btn);
                } else {
                    stateInfo.title = getString(R.string.error_message_70003);
                    stateInfo.buttonText = getString(R.string.error_network_btn);
                }
            } else {
                stateInfo.title = getString(R.string.error_system_cinema_51000);
                stateInfo.buttonText = getString(R.string.error_network_btn);
            }
        } else {
            stateInfo.iconRes = R.drawable.sys_network_error_icon;
            stateInfo.title = getString(R.string.movie_network_error);
            stateInfo.buttonText = getString(R.string.error_network_btn);
        }
        return stateInfo;
    }

    /**
     * showLoading passes true before adding a loading footer, which keeps the spacer, both
     * location tips and BlankItem; false removes those too. Exception, cinema blank, page-list
     * blank and loading items are removed in both cases.
     */
    private void removeAllSepcialItem(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this, z});
            return;
        }
        if (!z) {
            this.adapter.removeItem(SpaceItem.class);
            this.adapter.removeItem(CinemaLocaitonTipItem.class);
            this.adapter.removeItem(CinemaLocaitonTipHkmoItem.class);
            this.adapter.removeItem(BlankItem.class);
        }
        this.adapter.removeItem(ExceptionItem.class);
        this.adapter.removeItem(CinemaBlankItem.class);
        this.adapter.removeItem(CinemaPageListBlankItem.class);
        this.adapter.removeItem(LoadingItem.class);
    }

    /**
     * Walks every adapter item and hides the favorite cover on each CinemaInPageItem. It runs when
     * a drag starts and in onStop, and does nothing while the adapter is null.
     */
    private void resetFavoriteCover() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        if (this.adapter == null) {
            return;
        }
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            RecyclerDataItem item = this.adapter.getItem(i);
            if (item instanceof CinemaInPageItem) {
                ((CinemaInPageItem) item).hideFavoriteCover();
            }
        }
    }

    /**
     * Needs a non-empty city code and an attached fragment. A new RegionMo is built from the
     * region name and code only when none is stored or the city code has changed, so repeated
     * calls for the same city keep the existing object.
     */
    private void setupRegion(com.alibaba.pictures.cornerstone.common.RegionMo regionMo, CinemaFilterGroupView cinemaFilterGroupView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "76")) {
            surgeon.surgeon$dispatch("76", new Object[]{this, regionMo, cinemaFilterGroupView});
        } else if (regionMo != null && !TextUtils.isEmpty(regionMo.getCityCode()) && isAdded()) {
            RegionMo regionMo2 = this.regionMo;
            if (regionMo2 == null || !TextUtils.equals(regionMo.getCityCode(), regionMo2.cityCode)) {
                this.regionMo = new RegionMo(regionMo.getRegionName(), regionMo.getCityCode());
            }
        }
    }

    /**
     * Only a CinemaTabFragment opened from CINEMA_VENUE gets a footer. When z is false, the
     * no-more layout goes right after the last CinemaInPageItem; e.g. cinema items at positions 1
     * to 20 put the footer at 21. With no cinema item, nothing is added.
     */
    public void addBlankItem(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, z});
            return;
        }
        if (!(this instanceof CinemaTabFragment && this.fromSource == CinemaTabFromSource.CINEMA_VENUE)) {
            return;
        }
        if (!z) {
            int lastIndexOfItem = lastIndexOfItem(CinemaInPageItem.class);
            if (lastIndexOfItem >= 0) {
                this.adapter.insertItemAt(lastIndexOfItem + 1, new CinemaPageListBlankItem(R.layout.oscar_cinemas_page_list_item_hkmo_no_more), true);
            }
        }
    }

    /**
     * Root padding is cleared for every fragment that is not a CinemaTabFragment;
     * CinemaTabFragment keeps the padding from the layout.
     */
    protected void adjustRootPadding() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this});
        } else if (!(this instanceof CinemaTabFragment)) {
            this.layoutView.findViewById(R.id.cinema_root_view).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Does nothing before locationView is found, and otherwise picks one of three looks.
     * CINEMA_VENUE draws a 12dp rounded background whose colour depends on the special business
     * code check. Otherwise a special code uses applyHkMoStyle, and any other city gets a flat
     * background and assist text colour from resources.
     */
    protected void applyLocationViewStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this});
        } else if (this.locationView != null) {
            String locationViewCityCode = getLocationViewCityCode();
            boolean isSpecialBusinessCode = HkMovieHelper.isSpecialBusinessCode(locationViewCityCode);
            Logger4.debug("CinemasBaseFragment", "applyLocationViewStyle cityCode=" + locationViewCityCode + "" + isSpecialBusinessCode + " fromSource=" + this.fromSource);
            if (this.fromSource == CinemaTabFromSource.CINEMA_VENUE) {
                ShapeBuilder shapeBuilder = ShapeBuilder.create().cornerRadius(DensityUtil4.dp2px(12.0f));
                ColorResolver colorResolver = ColorResolver.INSTANCE;
                shapeBuilder.solidColor(colorResolver.parseColor(isSpecialBusinessCode ? "" : "#FFEFE6")).applyTo(this.locationView);
                this.locationView.setIconAndTipsTextColor(colorResolver.parseColor(isSpecialBusinessCode ? "" : ""));
            } else if (isSpecialBusinessCode) {
                this.locationView.applyHkMoStyle();
            } else {
                RelativeLayout relativeLayout = this.locationView;
                ColorResolver colorResolver = ColorResolver.INSTANCE;
                relativeLayout.setBackgroundColor(colorResolver.getColor(R.color.color_f5f6f8));
                this.locationView.setIconAndTipsTextColor(colorResolver.getColor(R.color.color_tpp_primary_assist));
            }
        }
    }

    /**
     * True only for a CinemaTabFragment: from CINEMA_LIST while the page has not appeared, or from
     * CINEMA_VENUE or MOVIE_CHANNEL while it is not resumed. Any other fragment or state allows
     * tips.
     */
    protected boolean canNotShowCinemaTabFilterTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "84")) {
            return (Boolean) surgeon.surgeon$dispatch("84", new Object[]{this});
        }
        if ((this instanceof CinemaTabFragment) && this.fromSource == CinemaTabFromSource.CINEMA_LIST && !isPageAppear()) {
            return true;
        }
        if ((this instanceof CinemaTabFragment) && (this.fromSource == CinemaTabFromSource.CINEMA_VENUE || this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL) && !this.isResume) {
            return true;
        }
        return false;
    }

    /**
     * Skipped entirely once the user has denied coarse location. While the request is open,
     * hasShowLocationPermissionDialog is true. A denial records the permission as denied, so later
     * calls return early; a grant restarts location with stopLocation followed by
     * startLocation(false).
     */
    protected void checkPermission() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this});
        } else if (!PermissionUtil.isPermissionDeniedByUser("android.permission.ACCESS_COARSE_LOCATION")) {
            this.hasShowLocationPermissionDialog = true;
            PermissionUtil.requestLocationPermission(getContext(), new PermissionListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPermissionDenied(@NonNull String[] strArr) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "2")) {
                        surgeon2.surgeon$dispatch("2", new Object[]{this, strArr});
                        return;
                    }
                    CinemasBaseFragment.this.hasShowLocationPermissionDialog = false;
                    PermissionUtil.addDeniedPermission("android.permission.ACCESS_COARSE_LOCATION");
                }

                @Override
                public void onPermissionGranted() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if (CinemasBaseFragment.this.locationView != null) {
                        CinemasBaseFragment.this.locationView.stopLocation();
                        CinemasBaseFragment.this.locationView.startLocation(false);
                    }
                    CinemasBaseFragment.this.hasShowLocationPermissionDialog = false;
                }
            });
        }
    }

    /**
     * The stored page level is attached to cinema click tracking in onCinemaItemClick, and stays
     * null until a caller sets it.
     */
    public void configDMTRPageLevel(DMTRPageLevel dMTRPageLevel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, dMTRPageLevel});
        } else {
            this.mDMTRPageLevel = dMTRPageLevel;
        }
    }

    /**
     * Subclasses may override this to build another item type. The located flag is read from the
     * presenter at creation, so each item keeps the value it had when it was built.
     */
    protected RecyclerDataItem createCinemaListItem(PageCinameMo pageCinameMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            return (RecyclerDataItem) surgeon.surgeon$dispatch("47", new Object[]{this, pageCinameMo});
        }
        CinemaInPageItem cinemaInPageItem = new CinemaInPageItem(pageCinameMo, this.cinemaEventListener, this.cinemasPresenter.isLocated());
        cinemaInPageItem.setTabFromSource(this.fromSource);
        return cinemaInPageItem;
    }

    /**
     * Acts only while the fragment is attached. In dark mode the DialogHelper built in onCreate is
     * used. Otherwise, or when that helper is missing, the base activity's dialog is dismissed;
     * showProgressDialog makes the same choice, so both calls reach the same dialog.
     */
    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "80")) {
            surgeon.surgeon$dispatch("80", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            if (ColorTheme.isDarkMode()) {
                DialogHelper dialogHelper = this.dialogHelper;
                if (dialogHelper != null) {
                    dialogHelper.dismissProgressDialog();
                    return;
                }
            }
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Marks the presenter located and updates the bar first. Only when latitude and longitude are
     * both at least 0 is the tip removed and BROADCAST_LOCATE_DONE sent with KEY_LONGITUDE and
     * KEY_LATITUDE. For example, a latitude of -1 still updates the bar but sends nothing.
     */
    protected void doRreshLocate(LocationInfo2 locationInfo2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "78")) {
            surgeon.surgeon$dispatch("78", new Object[]{this, locationInfo2});
            return;
        }
        this.cinemasPresenter.setLocated(true);
        this.locationView.updateLocationInfo(locationInfo2);
        if (locationInfo2.latitude >= 0.0d && locationInfo2.longitude >= 0.0d) {
            handlerLocationItem(false);
            Intent intent = new Intent();
            intent.setAction("BROADCAST_LOCATE_DONE");
            intent.putExtra("KEY_LONGITUDE", locationInfo2.longitude);
            intent.putExtra("KEY_LATITUDE", locationInfo2.latitude);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    public void filterViewHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
        } else {
            CinemaFilterGroupView cinemaFilterGroupView = this.filterView;
            if (cinemaFilterGroupView != null) {
                cinemaFilterGroupView.hideWindow();
            }
        }
    }

    /**
     * The view must be a TextView, and a null view is ignored. The city name is ellipsized and
     * passed, together with the icon glyph from resource i, to createStyledSpannable with the
     * sizes 16 and 8.
     */
    protected void formatCity(View view, String str, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this, view, str, i});
        } else if (view != null) {
            ((TextView) view).setText(TextSpanUtils.createStyledSpannable(16, TextSpanUtils.ellipsizeText(str) + "", 8, getResources().getString(i)));
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return R.layout.cinemas_fragment;
    }

    @Override
    public boolean getPageAppear() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "82") ? (Boolean) surgeon.surgeon$dispatch("82", new Object[]{this}) : isPageAppear();
    }

    /**
     * The settings screen's result returns to onActivityResult with request code 101. There, a
     * cancel result while location is now enabled triggers a reload.
     */
    protected void gotoLocateSetting() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "77")) {
            surgeon.surgeon$dispatch("77", new Object[]{this});
        } else {
            LocationPermission.openLocationSettings(this, 101);
        }
    }

    /**
     * Keeps a single kind of location tip in the list. For a special business city with overseas
     * support, the bar shows only if location is on, the reminder sheet was shown and permission
     * is granted; otherwise the standard tip is removed and the hkmo tip is added or refreshed.
     * For other cities the hkmo tip is removed; z true adds or refreshes the standard tip and
     * hides the bar, and z false removes it and shows the bar.
     */
    @Override
    public void handlerLocationItem(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, z});
            return;
        }
        String locationViewCityCode = getLocationViewCityCode();
        if (TextViewHelper2.isOverseasSupported() && HkMovieHelper.isSpecialBusinessCode(locationViewCityCode)) {
            boolean locationEnabled = LocationPermission.isLocationEnabled(getActivity());
            boolean isReminderSheetShown = HkMovieHelper.isReminderSheetShown();
            boolean isLocationPermissionGranted = HkMovieHelper.isLocationPermissionGranted();
            if (locationEnabled && isReminderSheetShown && isLocationPermissionGranted) {
                this.adapter.removeItemsOfType(CinemaLocaitonTipHkmoItem.class, true);
                this.locationView.setVisibility(View.VISIBLE);
            } else {
                if (!CollectionUtils6.isEmpty(this.adapter.getItemsOfType(CinemaLocaitonTipItem.class))) {
                    this.adapter.removeItemsOfType(CinemaLocaitonTipItem.class, true);
                }
                List itemsOfType = this.adapter.getItemsOfType(CinemaLocaitonTipHkmoItem.class);
                if (CollectionUtils6.isEmpty(itemsOfType)) {
                    this.adapterOrderUtil.addInOrder(new CinemaLocaitonTipHkmoItem(LocationPermission.isLocationEnabled(getActivity()), this.bannersEventListener));
                } else {
                    ((CinemaLocaitonTipHkmoItem) itemsOfType.get(0)).setData(LocationPermission.isLocationEnabled(getActivity()));
                    ((CinemaLocaitonTipHkmoItem) itemsOfType.get(0)).refreshItem();
                }
                this.locationView.setVisibility(View.GONE);
            }
        } else {
            if (!CollectionUtils6.isEmpty(this.adapter.getItemsOfType(CinemaLocaitonTipHkmoItem.class))) {
                this.adapter.removeItemsOfType(CinemaLocaitonTipHkmoItem.class, true);
            }
            if (z) {
                List itemsOfType2 = this.adapter.getItemsOfType(CinemaLocaitonTipItem.class);
                if (CollectionUtils6.isEmpty(itemsOfType2)) {
                    this.adapterOrderUtil.addInOrder(new CinemaLocaitonTipItem(LocationPermission.isLocationEnabled(getActivity()), this.bannersEventListener));
                } else {
                    ((CinemaLocaitonTipItem) itemsOfType2.get(0)).setData(LocationPermission.isLocationEnabled(getActivity()));
                    ((CinemaLocaitonTipItem) itemsOfType2.get(0)).refreshItem();
                }
                this.locationView.setVisibility(View.GONE);
            } else {
                this.adapter.removeItemsOfType(CinemaLocaitonTipItem.class, true);
                this.locationView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Subscription on the kubus bus. The event type is checked again, and a matching event reloads
     * through onRefresh(false).
     */
    @Subscribe(eventType = {"HIDE_CINEMA_LOCAITON_TIP_ITEM"})
    public void hideCinemaLocaitonTipItem(Event event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this, event});
        } else if ("HIDE_CINEMA_LOCAITON_TIP_ITEM".equals(event.type)) {
            onRefresh(false);
        }
    }

    /**
     * Inflates the date tab layout once. onTabSelectedListener and the theme's indicator colour
     * are attached at inflation only, and later calls keep the existing view. A failed inflate is
     * logged and timeFilter stays null.
     */
    protected void inflateTimeFilter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        try {
            if (this.timeFilter == null) {
                SpecialScheduleMaterialTabLayout specialScheduleMaterialTabLayout = (SpecialScheduleMaterialTabLayout) this.viewStubTimeFilter.inflate();
                this.timeFilter = specialScheduleMaterialTabLayout;
                specialScheduleMaterialTabLayout.addOnTabSelectedListener(this.onTabSelectedListener);
                this.timeFilter.setSelectedTabIndicatorColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
            }
        } catch (Exception e) {
            Logger4.info("inflateTimeFilter", StringBuilderUtil2.createBuilder("error:").append(e.getMessage()).toString());
        }
    }

    /**
     * Wires every view reference and listener. fromSource and filterClick are read here, so they
     * must already be set. The title bar is set up before super.initViewContent, and recyclerView
     * and adapter are used only after that call. The method ends on the core state and posts the
     * schedule view preload.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, view, bundle});
            return;
        }
        if (!this.fromSceneDialog) {
            ImmersionStatusBar.setViewHeightToStatusBar(getActivity(), getOverallView().findViewById(R.id.decorate_view));
        }
        MTitleBar mTitleBar = view.findViewById(R.id.titlebar);
        this.titleBar = mTitleBar;
        if (mTitleBar != null) {
            mTitleBar.setOnDoubleClickListener(this);
            this.titleBar.updateStyle();
            this.titleBar.setType(2);
        }
        super.initViewContent(view, bundle);
        // A change duration of 0 makes item updates redraw at once instead of cross-fading.
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.getItemAnimator().setChangeDuration(0L);
        this.childStateLayout = view.findViewById(R.id.cinemas_state_layout);
        // Extra states: a webp loading state in the main client, and dark mode adds its own
        // no-data and exception states.
        if (OscarUtilV2.INSTANCE.isTppClient()) {
            this.childStateLayout.addState(new StateLoadingWebpView());
        }
        if (ColorTheme.isDarkMode()) {
            this.childStateLayout.addState(new CinemaNoDataView());
            this.childStateLayout.addState(new PioneerCinemaExceptionState());
        }
        this.bootomZone = view.findViewById(R.id.bottom_zone);
        this.viewStubLoginView = view.findViewById(R.id.login_view);
        ShowMyLocationView showMyLocationView = view.findViewById(R.id.show_location);
        this.locationView = showMyLocationView;
        // Venue style: 30dp high with 12dp side margins, applied only when the params support
        // margins. Every other source gets a 28dp bar.
        if (this.fromSource == CinemaTabFromSource.CINEMA_VENUE) {
            ViewGroup.LayoutParams layoutParams = showMyLocationView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                layoutParams.height = DensityUtil4.dp2px(30.0f);
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DensityUtil4.dp2px(12.0f);
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = DensityUtil4.dp2px(12.0f);
            }
        } else {
            showMyLocationView.getLayoutParams().height = DensityUtil4.dp2px(28.0f);
        }
        applyLocationViewStyle();
        // A reload from the location bar sends LoacationRefresh_Click and then calls
        // loadData(false).
        this.locationView.addReloadImpl(new ShowMyLocationView.NeedReloadInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void reload() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                UtTracker2.trackControl("LoacationRefresh_Click");
                CinemasBaseFragment.this.cinemasPresenter.loadData(false);
            }
        });
        this.locationView.addLocationImpl(new ShowMyLocationView.LocationInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void requestPermission() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                } else {
                    CinemasBaseFragment.this.checkPermission();
                }
            }
        });
        this.viewStubWarningTips = view.findViewById(R.id.presale_tips);
        this.llFilterItem = view.findViewById(R.id.cinema_filter);
        this.viewStubTimeFilter = view.findViewById(R.id.view_stub_time_filter);
        CinemaFilterGroupView cinemaFilterGroupView = view.findViewById(R.id.group_filter);
        this.filterView = cinemaFilterGroupView;
        cinemaFilterGroupView.setFilterClick(this.filterClick);
        this.filterView.setFromSource(this.fromSource);
        this.fastFilter = view.findViewById(R.id.rv_fast_filter);
        // Hides the bar on the first non-idle state and shows it again on idle, in both cases only
        // when the user is located. Trace: idle to dragging stores 1 and hides; settling sees 1
        // and does nothing; idle stores 0 and shows; a second idle returns early.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, recyclerView, i});
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);
                if (i == 0) {
                    if (CinemasBaseFragment.this.currentRviewStat == i) {
                        return;
                    }
                    CinemasBaseFragment.this.currentRviewStat = i;
                    if (CinemasBaseFragment.this.cinemasPresenter.isLocated()) {
                        ViewAnimations.showSlideUp(CinemasBaseFragment.this.locationView);
                    }
                } else if (CinemasBaseFragment.this.currentRviewStat != 1 && CinemasBaseFragment.this.currentRviewStat != 2) {
                    CinemasBaseFragment.this.currentRviewStat = i;
                    if (CinemasBaseFragment.this.cinemasPresenter.isLocated()) {
                        ViewAnimations.hideSlideDown(CinemasBaseFragment.this.locationView);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, recyclerView, i, i2});
                    return;
                }
                super.onScrolled(recyclerView, i, i2);
                recyclerView.getChildCount();
            }
        });
        // The start of a drag (state 1) hides all favorite covers. onScrolled sets the sticky
        // shadow from the first two attached children.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, recyclerView, i});
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);
                if (i == 1) {
                    CinemasBaseFragment.this.resetFavoriteCover();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, recyclerView, i, i2});
                    return;
                }
                super.onScrolled(recyclerView, i, i2);
                View firstView = recyclerView.getChildAt(0);
                View secondView = recyclerView.getChildAt(1);
                // Needs at least two attached children; with fewer, the shadow is left as it is.
                if (firstView != null && secondView != null) {
                    RecyclerView.ViewHolder firstHolder = recyclerView.getChildViewHolder(firstView);
                    RecyclerView.ViewHolder secondHolder = recyclerView.getChildViewHolder(secondView);
                    boolean firstSticky = firstHolder instanceof StickViewHolder;
                    // show the sticky shadow only while a sticky header is on top
                    if (firstSticky && !(secondHolder instanceof StickViewHolder)) {
                        ((RecyclerView.ViewHolder) ((StickViewHolder) firstHolder).shadowHolder).itemView.setVisibility(View.VISIBLE);
                    } else if (!firstSticky && secondHolder instanceof StickViewHolder) {
                        ((RecyclerView.ViewHolder) ((StickViewHolder) secondHolder).shadowHolder).itemView.setVisibility(View.GONE);
                    }
                }
            }
        });
        this.adapterOrderUtil = AdapterOrderUtil.create(this.adapter, SpaceItem.class, CinemaLocaitonTipItem.class);
        adjustRootPadding();
        // Footer that showError adds after a failed later page. Tapping it loads more only when no
        // request is running and more pages exist, so repeated taps do not stack requests.
        this.exceptionItem = new ExceptionItem(new ExceptionItem.ExceptionBuilder().setText(getString(R.string.exception_item)).setClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view2});
                } else if (!CinemasBaseFragment.this.cinemasPresenter.isRequesting() && CinemasBaseFragment.this.cinemasPresenter.hasMore()) {
                    CinemasBaseFragment.this.cinemasPresenter.loadMore();
                }
            }
        }));
        // Starts on the core state, then posts the preload task.
        getStateHelper().showState("CoreState");
        prepareSchedulePageViewHolder();
    }

    /**
     * True only when the guide view exists and its visibility is VISIBLE (0).
     */
    public boolean isShowScheduleSpecialGuide() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "26") ? (Boolean) surgeon.surgeon$dispatch("26", new Object[]{this}) : this.mCinemaSpecialGuideView != null && this.mCinemaSpecialGuideView.getVisibility() == 0;
    }

    /**
     * Venue and channel pages always count as visible; other sources use the base class answer.
     */
    @Override
    public boolean isVisibleToUser() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (this.fromSource != CinemaTabFromSource.CINEMA_VENUE && this.fromSource != CinemaTabFromSource.MOVIE_CHANNEL) {
            return super.isVisibleToUser();
        }
        return true;
    }

    /**
     * Sends the two map click events, then shows a no-map toast when the presenter reports that it
     * could not open the map.
     */
    @Override
    public void jumpToCinemaMap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "69")) {
            surgeon.surgeon$dispatch("69", new Object[]{this});
            return;
        }
        UtTracker tracker = UtTracker.instance;
        tracker.newClickCat().setControlName("SwitchToMapViewClick").setSpm("toparea.dmap").send();
        tracker.newClickCat().setControlName("Map_Click").setSpm("toparea.dmap").send();
        if (!this.cinemasPresenter.openCinemaMap()) {
            ToastHelper2.showToast(0, getString(R.string.no_map_cinema), false);
        }
    }

    @Override
    public void jumpToCinemaSearch() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this});
        } else {
            this.cinemasPresenter.openSearch();
        }
    }

    /**
     * Scans adapter.items from the end and returns the first match, which is the last instance of
     * the class. It returns -1 for a null adapter, an empty list or no match. For example, items
     * [Space, Cinema, Cinema, Loading] with CinemaInPageItem give 2.
     */
    public int lastIndexOfItem(Class cls) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return (Integer) surgeon.surgeon$dispatch("43", new Object[]{this, cls});
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter == null || CollectionUtils6.isEmpty(customRecyclerAdapter.items)) {
            return -1;
        }
        for (int size = this.adapter.items.size() - 1; size >= 0; size--) {
            if (cls.isInstance(this.adapter.items.get(size))) {
                return size;
            }
        }
        return -1;
    }

    /**
     * RESULT_OK (-1) for request 1 hides the filter popup and applies the "KEY_SEL_REGION" region.
     * RESULT_CANCELED (0) for request 101 reloads if location is now enabled. Only other result
     * codes reach super, so OK and cancel results for other requests end here.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "67")) {
            surgeon.surgeon$dispatch("67", new Object[]{this, i, i2, intent});
        } else if (-1 == i2) {
            if (1 == i) {
                CinemaFilterGroupView cinemaFilterGroupView = this.filterView;
                if (cinemaFilterGroupView != null) {
                    cinemaFilterGroupView.hideWindow();
                }
                // The region extra is read from the intent and passed to changeRegion with true.
                RegionMo regionMo = (RegionMo) intent.getSerializableExtra("KEY_SEL_REGION");
                this.cinemasPresenter.changeRegion(regionMo, true);
            }
        } else if (i2 == 0) {
            if (101 == i && LocationPermission.isLocationEnabled(getActivity())) {
                onRefresh(true);
            }
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    /**
     * obj is the 1-based position, and intValue becomes position minus 1, or -1 when obj is not an
     * Integer. So position 3 gives spm "cinemalist.dcinema_2" and index "3". Tracking sits in a
     * catch-all for Exception, so a failure there does not stop the navigation that follows
     * through LoginFragmentUtils.runAfterLoginActivity with a SearchLambdaFunction over this
     * fragment and the cinema.
     */
    protected void onCinemaItemClick(Object obj, PageCinameMo pageCinameMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, obj, pageCinameMo});
        } else if (pageCinameMo != null) {
            Long l = pageCinameMo.cinemaId;
            String str = "";
            String l2 = l == null ? "" : l.toString();
            try {
                String str2 = pageCinameMo.isSupportMemBOGO() ? "1" : "0";
                String isContainSpecialSchedule = pageCinameMo.isContainSpecialSchedule();
                int intValue = (obj == null || !(obj instanceof Integer)) ? -1 : ((Integer) obj).intValue() - 1;
                UtTracker q = UtTracker.instance.newClickCat().setControlName(this instanceof CinemaTabFragment ? "CinemaListItemClick" : "CinemaFilmListItemClick").setSpm("cinemalist.dcinema_" + intValue).setDmtrPageLevel(this.mDMTRPageLevel, "static", "", l2, null);
                // 28 slots hold 14 key/value pairs, with keys at even indices and values right
                // after them.
                String[] strArr = new String[28];
                strArr[0] = "cinemaid";
                strArr[1] = l2;
                strArr[2] = "index";
                strArr[3] = String.valueOf(intValue + 1);
                strArr[4] = "cinema_id";
                strArr[5] = l2;
                strArr[6] = "citycode";
                strArr[7] = this.cinemasPresenter.getParams().cityCode;
                strArr[8] = "collect";
                strArr[9] = String.valueOf(pageCinameMo.alwaysGO ? 1 : 0);
                strArr[10] = "frequent";
                strArr[11] = String.valueOf(pageCinameMo.isFrequent() ? 1 : 0);
                strArr[12] = "lasttime";
                strArr[13] = String.valueOf(pageCinameMo.isLasttime() ? 1 : 0);
                strArr[14] = "buyonegettwo";
                strArr[15] = str2;
                strArr[16] = "is_vipprice";
                strArr[17] = pageCinameMo.vipPrice != null ? "1" : "0";
                strArr[18] = "recommend_schedule";
                strArr[19] = pageCinameMo.isRecommendCinema() ? "1" : "0";
                strArr[20] = "show_id";
                CinemasPageParams cinemasPageParams = this.cinemasPresenter.initParams;
                strArr[21] = cinemasPageParams == null ? "" : cinemasPageParams.showId;
                strArr[22] = "fastpackbanner";
                strArr[23] = this.cinemasPresenter.getFlashRedPacket() == null ? "0" : "1";
                strArr[24] = "fastpackproductid";
                if (this.cinemasPresenter.getFlashRedPacket() != null) {
                    str = this.cinemasPresenter.getFlashRedPacket().getProductId();
                }
                strArr[25] = str;
                strArr[26] = "special";
                strArr[27] = isContainSpecialSchedule;
                q.putArgs(strArr).withDmtr(true).send();
            } catch (Exception unused) {
            }
            // Nothing is opened once the fragment has lost its activity.
            if (getActivity() == null) {
                return;
            }
            LoginFragmentUtils.runAfterLoginActivity(getActivity(), new SearchLambdaFunction(this, pageCinameMo));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        ImmersionStatusBar.setImmersive(this, true);
        EventBus.getDefault().register(this);
        com.youku.kubus.EventBus.getDefault().register(this);
        this.hasShowFavoriteTips = MovieCacheSet.getDefault().getBoolean("KEY_has_showFavoriteTips", false);
        this.fromSceneDialog = getActivity() instanceof SimplifiedBusinessActivity;
        if (ColorTheme.isDarkMode()) {
            this.dialogHelper = new DialogHelper(getActivity());
        }
    }

    /**
     * Drops a pending preload task before unregistering. When either the task or layoutView is
     * null, nothing is removed.
     */
    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        Runnable runnable = this.mNextPageItemPreTask;
        if (!(runnable == null || this.layoutView == null)) {
            this.layoutView.removeCallbacks(runnable);
        }
        EventBus.getDefault().unregister(this);
        com.youku.kubus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The dialog variant dismisses the equity popup and gives it onRefreshClick as its dismiss
     * listener. The page variant reloads at once through onRefreshClick. Null events and other
     * types are ignored.
     */
    public void onEventMainThread(OneKeyReceive88VipEvent oneKeyReceive88VipEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "81")) {
            surgeon.surgeon$dispatch("81", new Object[]{this, oneKeyReceive88VipEvent});
        } else if (oneKeyReceive88VipEvent != null) {
            if (oneKeyReceive88VipEvent.getType() == OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE_DIALOG) {
                OrderingBasePopupWindow scheduleEquityCardsPopupWindow = this.mEquityWindow;
                if (scheduleEquityCardsPopupWindow != null) {
                    scheduleEquityCardsPopupWindow.dismiss();
                    this.mEquityWindow.setOnDismissListener(this::onRefreshClick);
                }
            } else if (oneKeyReceive88VipEvent.getType() == OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE) {
                onRefreshClick();
            }
        }
    }

    /**
     * Hiding the fragment closes any open filter window, so filterView must already exist by then.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, z});
            return;
        }
        super.onHiddenChanged(z);
        if (z) {
            this.filterView.hideWindow();
        }
    }

    /**
     * Load-more returns the presenter's answer unchanged.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "73") ? (Boolean) surgeon.surgeon$dispatch("73", new Object[]{this}) : this.cinemasPresenter.loadMore();
    }

    /**
     * Consumes needUpdateList. When it is set, loadData(false) runs and the flag is cleared, so
     * the next appearance does not reload again.
     */
    @Override
    public void onPageAppear(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, z});
            return;
        }
        super.onPageAppear(z);
        Logger4.info("CinemasBasePresenter::", "onPageAppear =");
        CinemasBasePresenter cinemasBasePresenter = this.cinemasPresenter;
        if (cinemasBasePresenter == null || !cinemasBasePresenter.needUpdateList) {
            return;
        }
        cinemasBasePresenter.loadData(false);
        this.cinemasPresenter.needUpdateList = false;
    }

    /**
     * A visible favorite tip is closed when the page disappears.
     */
    @Override
    public void onPageDisAppear(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, z});
            return;
        }
        super.onPageDisAppear(z);
        Logger4.info("CinemasBasePresenter::", "onPageDisAppear =");
        PopupWindow popupWindow = this.baseTipWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.baseTipWindow.dismiss();
        }
    }

    /**
     * Marks the fragment as not resumed. For MOVIE_CHANNEL, a showing tip is also dismissed here.
     */
    @Override
    public void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onPause();
        Logger4.info("CinemasBasePresenter::", "onPause =");
        this.isResume = false;
        if (this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            PopupWindow popupWindow = this.baseTipWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                this.baseTipWindow.dismiss();
            }
        }
    }

    /**
     * Reloads with the given flag when the presenter exists, and returns false in every case.
     */
    @Override
    public boolean onRefresh(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (Boolean) surgeon.surgeon$dispatch("33", new Object[]{this, z});
        }
        CinemasBasePresenter cinemasBasePresenter = this.cinemasPresenter;
        if (cinemasBasePresenter != null) {
            cinemasBasePresenter.loadData(z);
            return false;
        }
        return false;
    }

    /**
     * Retry path that reloads with loadData(true), unlike the onRefresh(false) used by the event
     * handlers.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this});
        } else {
            this.cinemasPresenter.loadData(true);
        }
    }

    /**
     * For a special business city with overseas support, the location tip is evaluated again from
     * the current settings. For MOVIE_CHANNEL, fragmentHelperWrapper.onResume is scheduled 280 ms
     * later through LifecycleRunnables, needUpdateList is consumed as in onPageAppear, and tips
     * show again when the latest load was a first page.
     */
    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
        String locationViewCityCode = getLocationViewCityCode();
        if (TextViewHelper2.isOverseasSupported() && HkMovieHelper.isSpecialBusinessCode(locationViewCityCode)) {
            handlerLocationItem(false);
        }
        Logger4.info("CinemasBasePresenter::", "onResume =");
        this.isResume = true;
        if (this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        CinemasBaseFragment.this.fragmentHelperWrapper.onResume(CinemasBaseFragment.this.getProperties());
                    }
                }
            }, 280L);
        }
        if (this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            CinemasBasePresenter cinemasBasePresenter = this.cinemasPresenter;
            if (cinemasBasePresenter != null && cinemasBasePresenter.needUpdateList) {
                cinemasBasePresenter.loadData(false);
                this.cinemasPresenter.needUpdateList = false;
            }
        }
        if (this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL && this.isFirstPage) {
            showAllTips();
        }
    }

    /**
     * The presenter's selection runs before any tracking. indexOf gives the schedule's position in
     * the cinema's list: 0 when that list is null, -1 when the schedule is not in it. So
     * cinemaIndex 3 with the second schedule gives spm "cinema_3.ditem_1".
     */
    protected void onScheduleItemClick(FastSelectScheduleVO fastSelectScheduleVO, PageCinameMo pageCinameMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, fastSelectScheduleVO, pageCinameMo});
            return;
        }
        this.cinemasPresenter.selectSchedule(fastSelectScheduleVO, pageCinameMo);
        String[] strArr = new String[10];
        strArr[0] = "showId";
        CinemasPageParams cinemasPageParams = this.cinemasPresenter.initParams;
        String str = "";
        strArr[1] = cinemasPageParams == null ? "" : cinemasPageParams.showId;
        strArr[2] = "cinemaId ";
        strArr[3] = "" + pageCinameMo.cinemaId;
        strArr[4] = "schedulePrice";
        strArr[5] = StringBuilderUtil2.createBuilder("").append(fastSelectScheduleVO.tradePrice).toString();
        strArr[6] = "from";
        strArr[7] = "1";
        strArr[8] = "cinema_index";
        strArr[9] = StringBuilderUtil3.append(new StringBuilder(), fastSelectScheduleVO.cinemaIndex, "");
        UtTracker2.trackCustomEvent("FilmSelectSchedule", strArr);
        int cinemaIndex = fastSelectScheduleVO.cinemaIndex;
        List<FastSelectScheduleVO> schedules = pageCinameMo.schedules;
        int indexOf = schedules != null ? schedules.indexOf(fastSelectScheduleVO) : 0;
        TrackFieldUtil.putArgAndSend(UtTracker.instance.newClickCat().setControlName("CinemaFilmItemClick").setSpm("cinema_" + cinemaIndex + ".ditem_" + indexOf).putArg("page", "FloatCinemaListFilm").putArg("show_id", pageCinameMo.showId).putArg("cinemaId", StringBuilderUtil2.createBuilder("").append(pageCinameMo.cinemaId).toString()).putArg("collect", pageCinameMo.alwaysGO ? "1" : "0").putArg("frequent", pageCinameMo.isFrequent() ? "1" : "0").putArg("lasttime", pageCinameMo.isLasttime() ? "1" : "0").putArg("recommend_schedule", pageCinameMo.isRecommendCinema() ? "1" : "0").putArg("special", pageCinameMo.isContainSpecialSchedule()).putArg("fastpackbanner", this.cinemasPresenter.getFlashRedPacket() == null ? "0" : "1"), "fastpackproductid", this.cinemasPresenter.getFlashRedPacket() != null ? this.cinemasPresenter.getFlashRedPacket().getProductId() : str, true);
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        super.onStop();
        resetFavoriteCover();
    }

    /**
     * Runs only when the "load_opt_page_flag" group check passes. The task builds a PreLoadAdapter
     * for FilmScheduleDataItem and FilmScheduleSalesItem with the given counts, but only if no
     * adapter is registered for SchedulePageListFragment, and registers it when preloading ends.
     * When layoutView is null the task is stored but not posted.
     */
    void prepareSchedulePageViewHolder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else if (AppEntry.getNotifyGroups().isExpected("load_opt_page_flag", "", true)) {
            // warm up schedule page item views so the next page opens faster
            Runnable r1 = new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else if (PreLoadAdapter.AdapterRegistry.take(SchedulePageListFragment.class, false) == null) {
                        PreLoadAdapter preLoadAdapter = new PreLoadAdapter();
                        preLoadAdapter.addPreloadItem(new FilmScheduleDataItem(null, 0, null, "", "", "", "", 0), 14, 16);
                        preLoadAdapter.addPreloadItem(new FilmScheduleSalesItem(null, null, false), 10, 12);
                        preLoadAdapter.preload(CinemasBaseFragment.this.getContext(), false, new PreLoadAdapter.onAddEnd() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onAddItemEnd(@Nullable PreLoadAdapter preLoadAdapter2) {
                                ISurgeon surgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon3, "1")) {
                                    surgeon3.surgeon$dispatch("1", new Object[]{this, preLoadAdapter2});
                                    return;
                                }
                                PreLoadAdapter.AdapterRegistry.register(SchedulePageListFragment.class, preLoadAdapter2);
                            }
                        });
                    }
                }
            };
            this.mNextPageItemPreTask = r1;
            View view = this.layoutView;
            if (view != null) {
                view.post(r1);
            }
        }
    }

    /**
     * Tabs are rebuilt only when supportDates differ from the list stored in the layout tag, so a
     * reload with the same dates keeps the existing tabs. Tab i is bound to dateFilters[i], while
     * the selection looks up chooseDate in supportDates, so the two lists are expected in the same
     * order. For example, chooseDate equal to supportDates[2] selects the third tab. With no date
     * filters, the layout is hidden.
     */
    protected void resetTimeFilter(SpecialScheduleMaterialTabLayout specialScheduleMaterialTabLayout, CinemasPageFilter cinemasPageFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, specialScheduleMaterialTabLayout, cinemasPageFilter});
            return;
        }
        int i = 0;
        if (cinemasPageFilter != null && !CollectionUtils6.isEmpty(cinemasPageFilter.dateFilters)) {
            specialScheduleMaterialTabLayout.setVisibility(View.VISIBLE);
            List list = (List) specialScheduleMaterialTabLayout.getTag();
            if (!OscarUtilV2.INSTANCE.isSameSupportDates(list, cinemasPageFilter.supportDates)) {
                specialScheduleMaterialTabLayout.setTag(cinemasPageFilter.supportDates);
                specialScheduleMaterialTabLayout.removeAllTabs();
                int i2 = 0;
                for (CinemasPageFilter.DateFilterMo dateFilterMo : cinemasPageFilter.dateFilters) {
                    SpecialScheduleMaterialTabLayout.Tab newTab = specialScheduleMaterialTabLayout.newTab();
                    newTab.setTag(dateFilterMo);
                    ScheduleDateWithPreSchedule scheduleDateWithPreSchedule = new ScheduleDateWithPreSchedule(specialScheduleMaterialTabLayout.getContext());
                    newTab.setCustomView(scheduleDateWithPreSchedule);
                    scheduleDateWithPreSchedule.getDate().setText(dateFilterMo.dateStr);
                    scheduleDateWithPreSchedule.getDay().setText(dateFilterMo.day);
                    scheduleDateWithPreSchedule.setIndex(i2);
                    i2++;
                    scheduleDateWithPreSchedule.getTagView().setVisibility(dateFilterMo.hasPreSchedule ? View.VISIBLE : View.GONE);
                    scheduleDateWithPreSchedule.getSpecialTagView().setVisibility(dateFilterMo.hasSpecialSchedule ? View.VISIBLE : View.GONE);
                    scheduleDateWithPreSchedule.getSpecialTagView().setLocalDrawable(ColorTheme.chooseInt(R.drawable.special_schedule, R.drawable.special_schedule_dm));
                    specialScheduleMaterialTabLayout.addTab(newTab);
                }
            }
            if (cinemasPageFilter.chooseDate != null) {
                // Stops at the first match. When nothing matches or chooseDate is null, the
                // current selection is left as it is.
                for (; i < cinemasPageFilter.supportDates.size(); i++) {
                    if (cinemasPageFilter.chooseDate.equals(cinemasPageFilter.supportDates.get(i))) {
                        specialScheduleMaterialTabLayout.getTabAt(i).select();
                        return;
                    }
                }
            }
        } else {
            specialScheduleMaterialTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden when there is no filter, no fast filter or no context. Otherwise each call sets a
     * fresh horizontal layout manager (orientation 0) and a new FastFilterAdapter, whose
     * selections go through applyFastFilterList.
     */
    public void setFastFilter(CinemasPageFilter cinemasPageFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, cinemasPageFilter});
        } else if (cinemasPageFilter == null || CollectionUtils6.isEmpty(cinemasPageFilter.fastFilters) || getContext() == null) {
            this.fastFilter.setVisibility(View.GONE);
        } else {
            this.fastFilter.setVisibility(View.VISIBLE);
            this.fastFilter.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            FastFilterAdapter fastFilterAdapter = new FastFilterAdapter(getContext(), cinemasPageFilter, list -> applyFastFilterList(list));
            this.fastFilterAdapter = fastFilterAdapter;
            this.fastFilter.setAdapter(fastFilterAdapter);
        }
    }

    /**
     * Only stored here. initViewContent hands it to the filter view, so it has to be set before
     * the views are built.
     */
    public void setFilterClick(IFilterClick iFilterClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, iFilterClick});
        } else {
            this.filterClick = iFilterClick;
        }
    }

    /**
     * Only stored here. initViewContent, createCinemaListItem and the styling methods read it, so
     * it has to be set before the views are built.
     */
    public void setFromSource(CinemaTabFromSource cinemaTabFromSource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, cinemaTabFromSource});
        } else {
            this.fromSource = cinemaTabFromSource;
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, z});
            return;
        }
        super.setUserVisibleHint(z);
    }

    /**
     * Defers the tips by 100 ms through LifecycleRunnables, and schedules nothing while a location
     * permission request is open.
     */
    public void showAllTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
        } else if (!this.hasShowLocationPermissionDialog) {
            LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    Logger4.debug("CinemasBaseFragment", StringBuilderUtil2.createBuilder("showFavoriteTips,this.isPageAppear()=").append(CinemasBaseFragment.this.isPageAppear()).append("CinemasBaseFragment.this.isVisible()=").append(CinemasBaseFragment.this.isVisible()).toString());
                    CinemasBaseFragment.this.showAllTipsSafety();
                }
            }, 100L);
        }
    }

    /**
     * Checks at run time that the fragment is attached and visible, that tips are allowed, and
     * that the favorite tip has not been shown before.
     */
    public void showAllTipsSafety() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this) && isVisible() && !canNotShowCinemaTabFilterTip()) {
            if ((!(this instanceof CinemaListWithFilmFragment) || isVisible()) && !this.hasShowFavoriteTips) {
                showFavoriteTipsSafety();
            }
        }
    }

    /**
     * z marks the first page: it restyles the location bar, drops grouped and cinema items,
     * scrolls to the top and reports success state 0. Each call removes blank, exception, state,
     * loading and BlankItem entries, then appends one item per cinema, so later pages add to the
     * earlier ones. A SpaceItem is inserted at 0 once, and z4 controls the no-more footer through
     * addBlankItem.
     */
    @Override
    public void showCinemas(List<PageCinameMo> list, boolean z, boolean z2, boolean z3, boolean z4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this, list, z, z2, z3, z4});
            return;
        }
        this.isFirstPage = z;
        if (z) {
            applyLocationViewStyle();
            this.adapter.removeItem(GroupItem.class);
            this.adapter.removeItem(CinemaInPageItem.class);
            this.adapter.removeItem(CinemaHkMoInPageItem.class);
            this.recyclerView.scrollToPosition(0);
            CorePageStateMonitor.Companion.reportPageState(0, "mtop.film.mtopcinemaapi.getcinemalistinpage", getPageSPM(), getUTPageName(), "", "");
        }
        this.adapter.removeItem(CinemaBlankItem.class);
        this.adapter.removeItem(CinemaPageListBlankItem.class);
        this.adapter.removeItem(ExceptionItem.class);
        this.adapter.removeItem(StateItem.class);
        this.adapter.removeItem(LoadingItem.class);
        this.adapter.removeItem(BlankItem.class);
        this.cinemaMoList = list;
        for (PageCinameMo pageCinameMo : list) {
            this.adapter.addItem(createCinemaListItem(pageCinameMo));
        }
        // An index below 0 means there is no spacer yet. Venue uses space3, channel uses space6,
        // and every other source uses the default space layout.
        if (this.adapter.indexOfItem(SpaceItem.class) < 0) {
            CinemaTabFromSource cinemaTabFromSource = this.fromSource;
            int i = R.layout.order_ui_space_item;
            if (cinemaTabFromSource == CinemaTabFromSource.CINEMA_VENUE) {
                i = R.layout.order_ui_space3_item;
            } else if (cinemaTabFromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
                i = R.layout.order_ui_space6_item;
            }
            this.adapter.insertItem(0, new SpaceItem(i));
        }
        addBlankItem(z4);
        this.adapter.notifyDataSetChanged();
        if (z) {
            showAllTips();
        }
    }

    /**
     * The city filter always shows for venue and channel sources; otherwise it shows only when the
     * presenter allows city selection.
     */
    protected boolean showCityFilter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "83")) {
            return (Boolean) surgeon.surgeon$dispatch("83", new Object[]{this});
        }
        return this.fromSource == CinemaTabFromSource.CINEMA_VENUE || this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL || this.cinemasPresenter.canSelectCity();
    }

    /**
     * After the base class shows content, both the outer state (showCore) and the child layout
     * return to "CoreState".
     */
    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, z, obj});
            return;
        }
        super.showContentView(z, obj);
        showCore();
        this.childStateLayout.showState("CoreState");
    }

    /**
     * Offers the clear-filter button only when the user has applied their own params. An empty
     * button text sends showEmpty down its other branches.
     */
    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this});
            return;
        }
        super.showEmpty();
        showEmpty(getResources().getString(R.string.no_filter_cinema_in_city), getResources().getString(R.string.no_filter_cinema_in_city_sub), this.cinemasPresenter.hasUserParam() ? getString(R.string.clear_filter) : "");
    }

    /**
     * With no EquityCardItem, the list is used as it is. With one that has a banner item, its
     * banners are merged into the new list first. upDateEquityCard then replaces the item.
     */
    @Override
    public void showEquityCard(List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, list});
            return;
        }
        int indexOfItem = this.adapter.indexOfItem(EquityCardItem.class);
        if (indexOfItem < 0) {
            upDateEquityCard(list);
        } else {
            EquityCardItem equityCardItem = (EquityCardItem) this.adapter.getItem(indexOfItem);
            upDateEquityCard(equityCardItem.hasBannerItem() ? equityCardItem.mergeBannerItems(list) : list);
        }
    }

    /**
     * The popup is created once and refreshed with setData afterwards, then shown with the
     * presenter's current card banners.
     */
    protected void showEquityCardPopView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this});
            return;
        }
        List<SchedulePageNotifyBannerViewMo> cardBanners = this.cinemasPresenter.getCardBanners();
        ScheduleEquityCardsPopupWindow scheduleEquityCardsPopupWindow = this.mEquityWindow;
        if (scheduleEquityCardsPopupWindow == null) {
            this.mEquityWindow = new ScheduleEquityCardsPopupWindow(getActivity(), cardBanners);
        } else {
            scheduleEquityCardsPopupWindow.setData(cardBanners);
        }
        this.mEquityWindow.show();
    }

    /**
     * Ends the refresh first. Unless i equals the network error code, the business code i2
     * replaces it. z true: a toast, plus an exception footer only from page 2 on, with more pages
     * left and no footer already present. z false: report state 2 with i2, then show a full-page
     * state whose button reloads with loadData(false).
     */
    @Override
    public void showError(boolean z, int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this, z, i, i2, str});
            return;
        }
        refreshFinished();
        if (BizResponseType.NET_WORK_ERROR.getCode() != i) {
            i = i2;
        }
        if (z) {
            showToast(getErrToastString(i, str));
            if (this.cinemasPresenter.getPageIndex() > 1 && this.cinemasPresenter.hasMore() && this.adapter.indexOfRecycleItem(this.exceptionItem) < 0) {
                this.adapter.removeItem(LoadingItem.class);
                this.adapter.removeItem(BlankItem.class);
                this.adapter.removeItem(StateItem.class);
                this.adapter.removeItem(CinemaBlankItem.class);
                this.adapter.removeItem(CinemaPageListBlankItem.class);
                this.adapter.addItem(this.exceptionItem);
                this.adapter.notifyDataSetChanged();
            }
        } else {
            CorePageStateMonitor.Companion.reportPageState(2, "mtop.film.mtopcinemaapi.getcinemalistinpage", getPageSPM(), getUTPageName(), StringConcat.concat(i2, ""), str);
            StateInfo stateInfo = processReturnCode(i, str);
            stateInfo.buttonListener = new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    CinemasBaseFragment.this.cinemasPresenter.loadData(false);
                }
            };
            if (showAsItem()) {
                showErrorEmptyItem(stateInfo);
            } else {
                this.childStateLayout.showState(stateInfo);
            }
        }
    }

    /**
     * Shows an error or empty state as a list row under "CoreState". It removes cinema items and
     * the special items (removeAllSepcialItem(false)), then adds one StateItem, or updates the
     * first existing one, so repeated calls reuse that row.
     */
    public void showErrorEmptyItem(StateInfo stateInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this, stateInfo});
            return;
        }
        this.childStateLayout.showState("CoreState");
        this.adapter.removeItem(CinemaInPageItem.class);
        removeAllSepcialItem(false);
        List itemsOfType = this.adapter.getItemsOfType(StateItem.class);
        if (CollectionUtils6.isEmpty(itemsOfType)) {
            StateItem stateItem = new StateItem("EmptyState");
            stateItem.setState(stateInfo);
            this.adapter.addItem(stateItem);
        } else {
            ((StateItem) itemsOfType.get(0)).setState(stateInfo);
            ((StateItem) itemsOfType.get(0)).refreshItem();
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Uses the first CinemaInPageItem and needs its title view. The flag is stored before the tip
     * shows, so it does not repeat while the stored value stays true. The popup is placed 105dp
     * above the title, and a Handler on the calling thread's looper dismisses it after 3000 ms.
     */
    public void showFavoriteTipsSafety() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this});
            return;
        }
        CinemaInPageItem cinemaInPageItem = null;
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            RecyclerDataItem item = this.adapter.getItem(i);
            if (item instanceof CinemaInPageItem) {
                cinemaInPageItem = (CinemaInPageItem) item;
                break;
            }
        }
        if (cinemaInPageItem != null && cinemaInPageItem.getTitleView() != null) {
            this.hasShowFavoriteTips = true;
            MovieCacheSet.getDefault().putBoolean("KEY_has_showFavoriteTips", this.hasShowFavoriteTips);
            if (this.baseTipWindow == null) {
                this.baseTipWindow = new BaseTipWindow(new BaseTipWindow.ITipsBindAdapter() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public int contentViewId() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        return InstrumentAPI.support(surgeon2, "2") ? (Integer) surgeon2.surgeon$dispatch("2", new Object[]{this}) : R.id.tv_content;
                    }

                    @Override
                    public int getLayoutId() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        return InstrumentAPI.support(surgeon2, "3") ? (Integer) surgeon2.surgeon$dispatch("3", new Object[]{this}) : R.layout.cinema_favorite_tips;
                    }

                    @Override
                    public void onBind(BaseTipWindow.TipsViewHolder tipsViewHolder) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, tipsViewHolder});
                        }
                    }
                });
            }
            this.baseTipWindow.showInstant(cinemaInPageItem.getTitleView(), 0, -DensityUtil4.dp2px(105.0f));
            new Handler().postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        CinemasBaseFragment.this.baseTipWindow.dismiss();
                    }
                }
            }, 3000L);
        }
    }

    /**
     * null hides the filter group. Otherwise the date tabs are inflated and reset only when
     * dateFilters is non-empty, and the group is reset with the city name and the located flag.
     * The change listener is installed only while none is set, and fast filters are shown through
     * setFastFilter.
     */
    @Override
    public void showFilter(CinemasPageFilter cinemasPageFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, cinemasPageFilter});
        } else if (cinemasPageFilter == null) {
            this.filterView.setVisibility(View.GONE);
        } else {
            this.filterView.setVisibility(View.VISIBLE);
            if (!CollectionUtils6.isEmpty(cinemasPageFilter.dateFilters)) {
                inflateTimeFilter();
                resetTimeFilter(this.timeFilter, cinemasPageFilter);
            }
            this.filterView.reset(cinemasPageFilter, showCityFilter(), this.cinemasPresenter.getCityName());
            this.filterView.setLocateSuccess(this.cinemasPresenter.isLocated());
            setupRegion(RegionInfoProxy.INSTANCE.getUserRegion(), this.filterView);
            if (this.filterView.getFilterChangeInterface() == null) {
                this.filterView.setOnFilterChange(new CinemaFilterGroupView.FilterChangeInterface() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFilterCitySelected() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "3")) {
                            surgeon2.surgeon$dispatch("3", new Object[]{this});
                        } else if (CinemasBaseFragment.this.getActivity() != null) {
                            Bundle createBooleanBundle = BundleFactory3.createBooleanBundle("KEY_SEL_REGION_FILTER", true);
                            createBooleanBundle.putSerializable("KEY_SEL_REGION", CinemasBaseFragment.this.cinemasPresenter.getRegion());
                            if (CinemasBaseFragment.this.fromSource != null) {
                                createBooleanBundle.putString("KEY_SEL_REGION_FILTER_FROM_SOURCE", CinemasBaseFragment.this.fromSource.name());
                            }
                            PageRouter2.INSTANCE.gotoSelectCity(CinemasBaseFragment.this.getActivity(), createBooleanBundle);
                            EventTracker.trackEvent(UtTracker.instance, "SelectCityClicked", "toparea.dcity");
                        }
                    }

                    @Override
                    public void onFilterSelected(CinemaFilterMo cinemaFilterMo) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, cinemaFilterMo});
                            return;
                        }
                        CinemasBaseFragment.this.cinemasPresenter.onFilterSelected(cinemaFilterMo);
                        // Choosing the TYPE_SORT filter with code "1" also starts a location
                        // permission request through checkPermission.
                        if (cinemaFilterMo != null && CinemaFilterMo.FilterType.TYPE_SORT == cinemaFilterMo.type && "1".equals(cinemaFilterMo.code)) {
                            CinemasBaseFragment.this.checkPermission();
                        }
                    }

                    @Override
                    public void showLocateSettingDialog() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "4")) {
                            surgeon2.surgeon$dispatch("4", new Object[]{this});
                            return;
                        }
                        // Location dialog: cancel only dismisses it, and confirm opens location
                        // settings (request 101) and then dismisses it.
                        PicturePermissionDialog picturePermissionDialog = new PicturePermissionDialog(CinemasBaseFragment.this.getActivity());
                        picturePermissionDialog.setCanceledOnTouchOutside(true);
                        picturePermissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_LOCATION);
                        picturePermissionDialog.setTipContent("\u672a\u5f00\u542f\u5b9a\u4f4d\uff0c\u65e0\u6cd5\u83b7\u53d6\u5230\u9644\u8fd1\u5f71\u9662");
                        picturePermissionDialog.setCancelButton("", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ISurgeon surgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon3, "1")) {
                                    surgeon3.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                                    return;
                                }
                                dialogInterface.dismiss();
                            }
                        });
                        picturePermissionDialog.setConfirmButton("", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ISurgeon surgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon3, "1")) {
                                    surgeon3.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                                    return;
                                }
                                CinemasBaseFragment.this.gotoLocateSetting();
                                dialogInterface.dismiss();
                            }
                        });
                        picturePermissionDialog.show();
                    }

                    @Override
                    public void onFilterSelected(List<CinemaFilterMo> list) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this, list});
                            return;
                        }
                        CinemasBaseFragment.this.cinemasPresenter.applyFilters(list);
                    }
                });
            }
            if (CollectionUtils6.isEmpty(cinemasPageFilter.fastFilters)) {
                this.fastFilter.setVisibility(View.GONE);
            } else {
                this.fastFilter.setVisibility(View.VISIBLE);
                setFastFilter(cinemasPageFilter);
            }
        }
    }

    /**
     * One-time member feature guide. It needs the filter view, the guide not yet stored as shown,
     * tips allowed, a member level other than 0 and the favorite tip already shown; it is then
     * shown and the flag is stored.
     */
    @Override
    public void showFilterTipPop(String str, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, str, i});
        } else if (this.filterView != null && !MovieCacheSet.getDefault().getBoolean("isMemberFeatureGuideShowed", false)) {
            if (canNotShowCinemaTabFilterTip()) {
                return;
            }
            if ((!(this instanceof CinemaListWithFilmFragment) || isVisible()) && LoginManagerProxy.instance.getMemberLevel() != 0 && this.hasShowFavoriteTips) {
                this.filterView.showFilterGuideTips(str, i);
                MovieCacheSet.getDefault().putBoolean("isMemberFeatureGuideShowed", true);
            }
        }
    }

    @Override
    public void showLoading(ICinemasView.LoadState loadState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, loadState});
            return;
        }
        // LOADING_NONE removes loading rows. LOADING_ALL hides the date tabs and the filter group
        // and shows the loading state. LOADING_CINEMAS shows the loading state and leaves the
        // filters as they are. LOADING_MORE appends a loading footer.
        switch (loadState) {
            case LOADING_NONE:
                this.adapter.removeItemsOfType(LoadingItem.class, true);
                break;
            case LOADING_ALL: {
                HorizontalScrollView timeFilter = this.timeFilter;
                if (timeFilter != null) {
                    timeFilter.setVisibility(View.GONE);
                }
                this.filterView.setVisibility(View.GONE);
                this.childStateLayout.showState("LoadingState");
                break;
            }
            case LOADING_CINEMAS:
                this.childStateLayout.showState("LoadingState");
                break;
            case LOADING_MORE: {
                removeAllSepcialItem(true);
                LoadingItem loadingItem = new LoadingItem("");
                // Adds 70dp of bottom padding only for CINEMA_VENUE; every other source gets 0.
                loadingItem.setBottomPadding(DensityUtil4.dip2px(this.fromSource == CinemaTabFromSource.CINEMA_VENUE ? 70.0f : 0.0f));
                this.adapter.addItem(loadingItem);
                this.adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    /**
     * An empty tip hides an existing login view without inflating one. A non-empty tip inflates
     * the view on demand and shows it, unless inflation failed.
     */
    @Override
    public void showLogin(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, str});
            return;
        }
        Logger4.info("showLogin", "tips:" + str);
        if (TextUtils.isEmpty(str)) {
            RelativeLayout commonLoginView = this.loginView;
            if (commonLoginView != null) {
                commonLoginView.setVisibility(View.GONE);
            }
            return;
        }
        inflateLoginView();
        if (this.loginView == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            this.loginView.setTip(str);
            this.loginView.setVisibility(View.VISIBLE);
            return;
        }
        this.loginView.setVisibility(View.GONE);
    }

    /**
     * In dark mode with a DialogHelper the dialog shows there; otherwise the base activity shows
     * it. Unlike dismissProgressDialog, there is no attach check.
     */
    @Override
    public void showProgressDialog(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "79")) {
            surgeon.surgeon$dispatch("79", new Object[]{this, str});
            return;
        }
        if (ColorTheme.isDarkMode()) {
            DialogHelper dialogHelper = this.dialogHelper;
            if (dialogHelper != null) {
                dialogHelper.showProgressDialog(str);
                return;
            }
        }
        getBaseActivity().showProgressDialog(str);
    }

    /**
     * Null or empty text shows no toast.
     */
    @Override
    public void showToast(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon.surgeon$dispatch("72", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(str)) {
            ToastHelper2.showToast(0, str, false);
        }
    }

    /**
     * Inflates the view first, even for empty text, which then hides it; non-empty text is shown.
     */
    @Override
    public void showWarningTips(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, str});
            return;
        }
        inflateWarningTips();
        if (this.warningTips == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            this.warningTips.setVisibility(View.GONE);
            return;
        }
        this.warningTips.setVisibility(View.VISIBLE);
        this.warningTips.setText(str);
    }

    /**
     * Always removes the old card item. A non-empty list inserts a new one right after the
     * SpaceItem, e.g. at position 1 when the spacer is at 0, or at 0 when there is no spacer.
     */
    public void upDateEquityCard(List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, list});
            return;
        }
        this.adapter.removeItem(EquityCardItem.class);
        if (!CollectionUtils6.isEmpty(list)) {
            EquityCardItem equityCardItem = new EquityCardItem(list, this.bannersEventListener);
            int indexOfItem = this.adapter.indexOfItem(SpaceItem.class);
            this.adapter.insertItemAt(indexOfItem >= 0 ? indexOfItem + 1 : 0, equityCardItem, true);
        }
    }

    /**
     * Does nothing while cityTextView is null; otherwise formats the name with the down-arrow
     * glyph.
     */
    @Override
    public void updateCity(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "65")) {
            surgeon.surgeon$dispatch("65", new Object[]{this, str});
            return;
        }
        View cityTextView = this.cityTextView;
        if (cityTextView != null) {
            formatCity(cityTextView, str, R.string.icon_font_arrow_down);
        }
    }

    @Override
    public void updateLoactionInfo(LocationInfo2 locationInfo2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, locationInfo2});
            return;
        }
        this.locationView.updateLocationInfo(locationInfo2);
    }

    /**
     * cinemasPresenter must be assigned and given the arguments through initParam before it is
     * wrapped, because the view callbacks use the field directly.
     */
    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        CinemasBasePresenter presenter = createCinemaPresenter();
        this.cinemasPresenter = presenter;
        presenter.initParam(getArguments());
        return new CompositePresenter<>(this.cinemasPresenter);
    }

    /**
     * Interface variant, the same as addBlankItem(false).
     */
    @Override
    public void addBlankItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this});
            return;
        }
        addBlankItem(false);
    }

    /**
     * Builds the empty state. A button text adds a button that resets the presenter to its scheme
     * params. Otherwise a list-with-film page with a date filter shows a no-schedule message
     * without a button, and any other page hides the filters and offers city selection. In dark
     * mode, the no_filter_cinema_in_city title is swapped for a fixed text.
     */
    protected void showEmpty(String title, String subTitle, String buttonText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, title, subTitle, buttonText});
            return;
        }
        StateInfo stateInfo = new StateInfo("EmptyState");
        stateInfo.extraText = "";
        stateInfo.title = title;
        stateInfo.subTitle = subTitle;
        if (ColorTheme.isDarkMode() && getResources().getString(R.string.no_filter_cinema_in_city).equals(title)) {
            stateInfo.title = "\u6ca1\u6709\u7b26\u5408\u7b5b\u9009\u6761\u4ef6\u7684\u5f71\u9662\u54e6";
        }
        if (!TextUtils.isEmpty(buttonText)) {
            stateInfo.buttonText = buttonText;
            stateInfo.buttonListener = new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    CinemasBaseFragment.this.cinemasPresenter.resetToSchemeParams();
                }
            };
        } else if (this.cinemasPresenter.isFromListWithFilm() && this.cinemasPresenter.hasDateFilter()) {
            stateInfo.showButton = false;
            stateInfo.buttonText = "";
            stateInfo.title = "\u5f53\u524d\u65e5\u671f\u4e0b\u6682\u6ca1\u6709\u573a\u6b21";
            stateInfo.subTitle = "\u8981\u4e0d\u6362\u4e2a\u65e5\u671f\u518d\u8bd5\u8bd5\u770b";
        } else {
            this.fastFilter.setVisibility(View.GONE);
            this.filterView.setVisibility(View.GONE);
            stateInfo.buttonText = "";
            stateInfo.buttonListener = new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // When city selection is not allowed and the source is neither venue nor
                    // channel, the plain selector opens with a null bundle. Every other case opens
                    // it in filter mode with the region and source name.
                    if (!CinemasBaseFragment.this.cinemasPresenter.canSelectCity()) {
                        CinemasBaseFragment fragment = CinemasBaseFragment.this;
                        CinemaTabFromSource fromSource = fragment.fromSource;
                        if (fromSource != CinemaTabFromSource.CINEMA_VENUE && fromSource != CinemaTabFromSource.MOVIE_CHANNEL) {
                            PageRouter2.INSTANCE.gotoSelectCity(fragment.getActivity(), null);
                            CinemasBaseFragment.this.onUTButtonClick("cinema_empty");
                            return;
                        }
                    }
                    Bundle bundle = BundleFactory3.createBooleanBundle("KEY_SEL_REGION_FILTER", true);
                    bundle.putSerializable("KEY_SEL_REGION", CinemasBaseFragment.this.cinemasPresenter.getRegion());
                    CinemaTabFromSource fromSource = CinemasBaseFragment.this.fromSource;
                    if (fromSource != null) {
                        bundle.putString("KEY_SEL_REGION_FILTER_FROM_SOURCE", fromSource.name());
                    }
                    PageRouter2.INSTANCE.gotoSelectCity(CinemasBaseFragment.this.getActivity(), bundle);
                    CinemasBaseFragment.this.onUTButtonClick("cinema_empty");
                }
            };
            if (ColorTheme.isDarkMode()) {
                stateInfo.showIcon = false;
                stateInfo.subTitle = "\u5f53\u524d\u57ce\u5e02\u6682\u65e0\u5f71\u9662";
            }
        }
        // showAsItem returns false unless the hook answers, so normally the state goes to the
        // child layout, reports state 1 and gets the dark-mode centring.
        if (showAsItem()) {
            showErrorEmptyItem(stateInfo);
        } else {
            CorePageStateMonitor.Companion.reportPageState(1, "mtop.film.mtopcinemaapi.getcinemalistinpage", getPageSPM(), getUTPageName(), "", "");
            this.childStateLayout.showState(stateInfo);
            fixEmptyStateVerticalCenter();
        }
    }

    /**
     * Static bridges that let lambdas and helper classes reach these private methods.
     */
    public static void callApplyFastFilterList(CinemasBaseFragment fragment, List list) {
        fragment.applyFastFilterList(list);
    }

    static void resetFavoriteCovers(CinemasBaseFragment fragment) {
        fragment.resetFavoriteCover();
    }

    public static Unit callOpenCinemaSchedule(CinemasBaseFragment fragment, PageCinameMo pageCinameMo) {
        return fragment.openCinemaSchedule(pageCinameMo);
    }

    /**
     * Only the hook can make this true, which keeps error and empty states in the StateLayout
     * rather than in the list.
     */
    private boolean showAsItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            return (Boolean) surgeon.surgeon$dispatch("60", new Object[]{this});
        }
        return false;
    }

    /**
     * Supplied by subclasses; createPresenter calls it and stores the result in cinemasPresenter.
     */
    public abstract CinemasBasePresenter createCinemaPresenter();

    @Override
    public Fragment getFragment() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "75") ? (Fragment) surgeon.surgeon$dispatch("75", new Object[]{this}) : this;
    }

    /**
     * Has no body beyond the hook check, as do showLoadingView, showSelectSeatPage and
     * showWantedTip.
     */
    @Override
    public void showFilmInfo(ShowMo showMo, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, showMo, z});
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this, z});
        }
    }

    @Override
    public void showSelectSeatPage(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon.surgeon$dispatch("71", new Object[]{this, bundle});
        }
    }

    public abstract void showSurpriseRedCoupon();

    @Override
    public void showWantedTip(boolean z, ShowResultIndexMo showResultIndexMo, String str, ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, z, showResultIndexMo, str, showMo});
        }
    }
}
