/*
 * Fragment that lists the cinemas of one city in one of four list modes, picked from its
 * arguments. It registers as an observer on a data provider instance keyed by its own hashCode and
 * asks it to query. In notifyDataChanged it picks a page state, builds the date tabs and filters
 * the cinemas into the adapter. Banners come from a separate ext-service query and sit at adapter
 * position 0. A change of city from the provider, a city-list result, a login broadcast or an
 * event-bus string leads back to requestData. initParams must run before the title bar is built,
 * and the views must exist before updateRegion runs.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataProvider;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleDateWithOffView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowMyLocationView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.TabPageIndicator;
import com.taobao.movie.android.common.Constants;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.commonui.widget.TipsView;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

import unnamed.CinemaDataFilter;
import unnamed.CinemaFilterPopup;
import unnamed.CinemaListAdapter;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaDataObserver;
import unnamed.AreaCloseListener;
import unnamed.AmapClickListener;
import unnamed.BackClickListener2;
import unnamed.BannerCallback;
import unnamed.CityChangeListener;
import unnamed.DateTabClickListener;
import unnamed.EmptyTouchListener;
import unnamed.FilterClickListener;
import unnamed.ListDividerDecoration;
import unnamed.ListScrollListener;
import unnamed.LocationReloadListener;
import unnamed.LocationTipRunnable;
import unnamed.LoginResultCallback;
import unnamed.RefreshListener2;
import unnamed.SearchClickListener;
import unnamed.ScheduleUtils;
import unnamed.ShowUtils;
import unnamed.LoginHelper;
import unnamed.PageRouter;
import unnamed.SpannableUtils;
import unnamed.AppContextHolder;
import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.DateUtils;
import unnamed.KeyValueStore;
import unnamed.ToastUtils;
import unnamed.ServiceLocator;
import unnamed.StateEventListener;
import unnamed.PageStateFactory;
import unnamed.EmptyStateInfo;
import unnamed.PageStateInfo;
import unnamed.EventBus2;

/**
 * Acts as the provider's observer (preLoad, notifyDataChanged), as the adapter's click callback,
 * as the swipe layout's scroll-up check, and as the page-state button listener.
 */
public class CinemaListFragment extends StateManagerFragment implements CinemaDataObserver,
		CinemaListAdapter.CinemaListCallback, TMSwipeRefreshLayout.ICanScrollUp, StateEventListener {

	/**
	 * Chooses which provider query requestData uses: SIMPLE_INTERFACE calls queryItemCinema and
	 * NORMAL_INTERFACE calls queryCinemaListByCityCode. It is SIMPLE only when the activity id or
	 * item id argument is positive.
	 */
	public enum InterFaceMode {
		SIMPLE_INTERFACE, // simple
		NORMAL_INTERFACE; // normal
	}

	/**
	 * Drives the title bar, banners, date tabs, empty messages and toasts. initParams picks it by
	 * priority: activity or item id, then presale code, then movie id, else NORMAL_LIST.
	 */
	public enum CinemaListMode {
		SIMPLE_LIST, // 特定列表
		PRESALE_LIST, // 预售列表
		NORMAL_LIST, // 普通列表
		NORMAL_LIST_WITH_MOVIE
	}

	/**
	 * Stays NORMAL_LIST when the fragment has no arguments bundle.
	 */
	public CinemaListMode listMode = CinemaListMode.NORMAL_LIST;
	private InterFaceMode interfaceMode = InterFaceMode.NORMAL_INTERFACE;
	/**
	 * Parsed from the string argument KEY_ACTIVITY_ID; 0 means none. A positive value changes the
	 * empty-list message and is forwarded to the city list, the schedule list and seat picking.
	 */
	private long promotionId = 0;// 活动
	private String movieId;
	private String movieName = "";
	private String presaleCode = null;
	private long activityId = 0;
	private long itemId = 0;
	/**
	 * Show date of the selected tab, taken from dataHolder.dateMap and treated as seconds
	 * (updateCinemas multiplies it by 1000). It is 0 when no date is selected.
	 */
	private long time;
	/**
	 * Date from the arguments, applied once as the selected tab and then reset to 0 by
	 * updateDateAndArea.
	 */
	private long outTime;
	/**
	 * City being shown; requestData does nothing while it is null.
	 */
	private RegionMo region;
	private OscarExtService oscarExtService;
	private CinemaListDataProvider dataProvider;
	private CinemaListDataHolder dataHolder;
	public CinemaDataFilter dataFilter;

	public CinemaFilterPopup filterListPopupWindow;

	public ShowMyLocationView locationView;
	private TMSwipeRefreshLayout swipeLayout;
	private RecyclerView recyclerView;
	private CinemaListAdapter recyclerAdapter;
	private TextView emptyView;
	private View header;
	private View presaleView;
	public MTitleBar titleBar;
	private TextView groupbuyToast;
	public TabPageIndicator timeView;
	public View areaView;
	public TextView areaContent;
	private MIconfontTextView areaClose;

	public int currentRviewStat = 0;

	/**
	 * Set after a city is picked in the region list, so the next updateRegion does not overwrite
	 * that pick with the provider's user region. updateRegion clears it on every call, so it
	 * suppresses just one sync.
	 */
	private boolean regionUpdated = false;
	/**
	 * While true, preLoad skips the full-page loading state; notifyDataChanged resets it.
	 */
	public boolean pullRefreshing = false;
	/**
	 * Limits the "today's shows have ended" toast to once per fragment instance.
	 */
	private boolean hasNotShow = true;

	private String outCinemaId;

	private LocalBroadcastManager broadcastManager;

	/**
	 * Semicolon-separated list of cinema fields, passed unchanged to both provider queries.
	 */
	private static final String CINEMA_PROPERTIES = "i:id;cinemaName;regionName;address;distance;showMark;specialFlag;"
			+ "activities;"
			+ "scheduleCloseTime;"
			+ "minSeatPrice;"
			+ "availableScheduleCount;"
			+ "supportDate;"
			+ "availableTodayScheduleCount;"
			+ "availableCouponCount;"
			+ "refundableTimeBeforeOpen;"
			+ "supportListRefundDesc;"
			+ "refundDesc;"
			+ "supportFLag;"
			+ "specialRemind;"
			+ "specialSchedules;"
			+ "shows;" + "dolbyHall;" + "cinemaSeatPrice;" + "latitude;" + "longitude";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Page tracking is enabled before the name is set; getSimpleName depends on listMode, so
		// initParams must run first.
		setUTPageEnable(true);
		this.oscarExtService = (OscarExtService) ServiceLocator
				.getService(OscarExtService.class
						.getName());
		// Registration makes onEventMainThread receive bus strings; onDestroy unregisters it.
		EventBus2.getDefault().register(this);
		initParams();
		setUTPageName(getSimpleName());
		getBaseActivity().setUTPageName(getUTPageName());
		// Runs after initParams because the title layout depends on listMode and movieName.
		initTitleBar(getMTitleBar());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (recyclerAdapter != null) {
			// Banner auto-play follows the resume/pause cycle so it does not run while the page is
			// not in front.
			recyclerAdapter.setBannerAutoPlay(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (recyclerAdapter != null) {
			recyclerAdapter.setBannerAutoPlay(false);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The user's city may change while this fragment is hidden, so the region is rechecked on
		// every visibility change.
		updateRegion();
		if (recyclerAdapter != null) {
			recyclerAdapter.setBannerAutoPlay(!hidden);
		}
		if (!hidden) {
			// When the fragment is shown again, the one-time map tip gets another chance.
			checkIfShowTips();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Dismisses the filter popup so it is not left showing over a stopped page.
		if (filterListPopupWindow != null && filterListPopupWindow.isShowing()) {
			filterListPopupWindow.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Teardown mirrors setup: the observer is removed, and the provider instance keyed by
		// hashCode is destroyed. Requests tagged with the same hashCode (the banner query) are
		// cancelled, the bus is unregistered, and a pending tip check is dropped so it cannot run
		// after destruction.
		dataProvider.unRegisterDataObserver(this);
		CinemaListDataProvider.destory(this.hashCode());
		oscarExtService.cancel(this.hashCode());
		EventBus2.getDefault().unregister(this);
		handler.removeCallbacks(locationTipRunnable);
		LoginHelper.unregisterLoginReceiver(loginBroadCastReceiver);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are dropped and never reach super.
		if (Activity.RESULT_OK == resultCode) {
			// Request code 1 is the region list opened by startCityListActivity.
			if (1 == requestCode) {
				// Set even when the same city comes back, so the following updateRegion does not
				// replace the region with the provider's user region.
				regionUpdated = true;
				RegionMo selectedRegion = (RegionMo) data.getSerializableExtra("KEY_SEL_REGION");
				// Only a different city code triggers a reload. The area filter bar is hidden, the
				// city label is redrawn and the adapter page id changes to the new city.
				if (!StringUtils.equals(selectedRegion.cityCode, this.region.cityCode)) {
					this.region = selectedRegion;
					this.recyclerAdapter.setPageId(region.cityCode);
					requestData(true, false);

					areaView.setVisibility(View.GONE);
					formatCity(cityTextView, region.regionName, R.string.iconf_down_arrow);
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public MTitleBar getMTitleBar() {
		// Created lazily and kept, so onCreate and later callers share one title bar.
		if (null == titleBar) {
			titleBar = new MTitleBar(getBaseActivity());
		}
		return titleBar;
	}

	public String getSimpleName() {
		// Page name for tracking, derived from listMode; it is null only if listMode is null.
		return (CinemaListMode.NORMAL_LIST == listMode) ? "CinemaListFragNormal" :
				(CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode) ? "CinemaListFragMovie" :
						(CinemaListMode.PRESALE_LIST == listMode) ? "CinemaListFragPresale"
								: (CinemaListMode.SIMPLE_LIST == listMode ? "CinemaListFragSimple" : null);
	}

	private void initParams() {
		Bundle bundle = getArguments();
		if (null != bundle) {
			// A missing KEY_ACTIVITY_ID becomes "0"; a non-numeric string makes Long.parseLong
			// throw NumberFormatException.
			this.promotionId = Long.parseLong(bundle.getString("KEY_ACTIVITY_ID") == null ? "0"
					: bundle.getString("KEY_ACTIVITY_ID"));

			this.activityId = bundle.getLong("KEY_OSCAR_ACTIVITY_ID", 0);
			this.itemId = bundle.getLong("KEY_OSCAR_ITEM_ID", 0);
			this.movieId = bundle.getString("KEY_MOVIE_ID");
			this.movieName = bundle.getString("KEY_MOVIE_NAME");
			this.outCinemaId = bundle.getString("KEY_OSCAR_OUT_CINEMA_ID");
			this.presaleCode = bundle.getString("KEY_PRESALE_CODE");
			this.outTime = ScheduleUtils.parseDateTime(bundle.getString("KEY_OSCAR_OUT_DATE",
					""));

			// Checks run in priority order. For example, activityId 5 together with a presale code
			// gives SIMPLE_LIST, not PRESALE_LIST.
			if (activityId > 0 || itemId > 0) {
				this.listMode = CinemaListMode.SIMPLE_LIST;
			} else if (!TextUtils.isEmpty(presaleCode)) {
				this.listMode = CinemaListMode.PRESALE_LIST;
			} else if (!TextUtils.isEmpty(movieId)) {
				this.listMode = CinemaListMode.NORMAL_LIST_WITH_MOVIE;
			} else {
				this.listMode = CinemaListMode.NORMAL_LIST;
			}

			if (activityId > 0 || itemId > 0) {
				this.interfaceMode = InterFaceMode.SIMPLE_INTERFACE;
			} else {
				this.interfaceMode = InterFaceMode.NORMAL_INTERFACE;
			}
		}

		// The provider is looked up once per fragment, keyed by hashCode. setIntentParams passes
		// the same key to child screens, and onDestroy destroys that instance.
		if (null == dataProvider) {
			dataProvider = CinemaListDataProvider.getsInstance(this.hashCode());
			dataProvider.registerDataObserver(this, false);
			dataHolder = dataProvider.getDataHolder();
			// The out-cinema id is forwarded to the holder only when it is not blank.
			if (StringUtils.isNotBlank(this.outCinemaId)) {
				dataHolder.setOutCinemaId(this.outCinemaId);
			}
			// The filter wraps this holder; updateCinemas reads cinemas through it.
			dataFilter = new CinemaDataFilter(dataHolder);
		}
	}

	/**
	 * Search and filter always take the two right buttons. SIMPLE and PRESALE get type 2 with back
	 * and a city picker on the second left button. NORMAL_LIST_WITH_MOVIE gets back only, so
	 * cityTextView stays null there. NORMAL_LIST gets type 1 with the city picker on the left
	 * button.
	 */
	private void initTitleBar(MTitleBar titleBar) {
		titleBar.setRightButtonText(getString(R.string.iconf_search));
		titleBar.setRightButtonListener(searchListener);

		titleBar.setRight2ButtonText(getString(R.string.iconf_filter));
		titleBar.setRight2ButtonListener(filterListener);

		if (CinemaListMode.SIMPLE_LIST == listMode || CinemaListMode.PRESALE_LIST == listMode) {
			titleBar.setType(2);
			// SIMPLE_LIST shows a fixed title; PRESALE_LIST shows the movie name if it is not
			// blank, else the generic cinema title.
			titleBar.setTitle(CinemaListMode.SIMPLE_LIST == listMode ?
					getString(R.string.title_suitable_cinema_list) : (StringUtils.isNotBlank(this.movieName) ?
					this.movieName : getString(R.string.title_cinema)));
			titleBar.setLeftButtonText(getString(R.string.iconf_back));
			titleBar.setLeftButtonListener(backListener);

			titleBar.setLeft2ButtonListener(cityChangeListener);
			titleBar.getLeft2Button().setVisibility(View.VISIBLE);
			cityTextView = titleBar.getLeft2ButtonView();
		} else if (CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode) {
			titleBar.setType(2);
			titleBar.setTitle(movieName);
			titleBar.setLeftButtonText(getString(R.string.iconf_back));
			titleBar.setLeftButtonListener(backListener);
		} else {
			titleBar.setType(1);
			titleBar.setTitle(getString(R.string.title_cinema));
			titleBar.setLeftButtonListener(cityChangeListener);
			titleBar.getLeftButton().setVisibility(View.VISIBLE);
			cityTextView = titleBar.getLeftButtonView();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.cinema_list_fragment;
	}

	@Override
	public void initViewContent(View createdView, Bundle savedInstanceState) {
		// keep the content below the action bar when not hosted in CinemaMainActivity
		if (getActivity() != null && !(getActivity() instanceof CinemaMainActivity)) {
			// Pads the whole view by the theme's actionBarSize; nothing changes if the attribute
			// does not resolve.
			TypedValue tv = new TypedValue();
			if (createdView.getContext().getTheme().resolveAttribute(
					android.support.v7.appcompat.R.attr.actionBarSize, tv, true)) {
				int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
						.getDisplayMetrics());
				this.getOverallView().setPadding(0, actionBarSize, 0, 0);
			}
		}

		this.header = createdView.findViewById(R.id.header);
		this.presaleView = createdView.findViewById(R.id.presale_toast);
		this.groupbuyToast = (TextView) createdView.findViewById(R.id.groupbuy_toast);

		this.areaView = createdView.findViewById(R.id.areas);
		this.areaContent = (TextView) createdView.findViewById(R.id.areas_content);
		this.areaClose = (MIconfontTextView) createdView.findViewById(R.id.areas_close);
		this.timeView = (TabPageIndicator) createdView.findViewById(R.id.time_container);
		this.swipeLayout = (TMSwipeRefreshLayout) createdView.findViewById(R.id.swipe_refresh);
		this.recyclerView = (RecyclerView) createdView.findViewById(R.id.recyclerview);
		emptyView = (TextView) createdView.findViewById(R.id.empty_data);
		locationView = (ShowMyLocationView) createdView.findViewById(R.id.show_location);
		locationView.setAmapClickListener(amapListener);
		locationView.addReloadImpl(new LocationReloadListener(this));
		recyclerView.addOnScrollListener(new ListScrollListener(this));
		emptyView.setOnTouchListener(new EmptyTouchListener(this));
		swipeLayout.setOnRefreshListener(new RefreshListener2(this));
		swipeLayout.setCanScrollUpCallback(this);

		// The adapter takes listMode at construction; setListener routes item clicks to
		// onChildClick and onScheClick.
		recyclerAdapter = new CinemaListAdapter(getBaseActivity(), listMode);
		recyclerAdapter.setListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
		recyclerView.addItemDecoration(new ListDividerDecoration(getBaseActivity()));
		recyclerView.setAdapter(recyclerAdapter);
		areaClose.setOnClickListener(new AreaCloseListener(this));

		// State-page button taps arrive in onEventListener.
		setStateEventListener(this);
		LoginHelper.registerLoginReceiver(loginBroadCastReceiver);
		// Must follow the adapter and areaView setup, because updateRegion uses both. It also
		// fills region the first time, since regionUpdated starts false, so region.cityCode is
		// readable below.
		updateRegion();

		// Tracking properties: city code, promotion id as a string, and the movie id or an empty
		// string.
		Properties properties = new Properties();
		properties.setProperty("city_id", region.cityCode);
		properties.setProperty("activity_id", "" + promotionId);
		properties.setProperty("show_id", TextUtils.isEmpty(movieId) ? "" : movieId);
		updateUTPageProperties(properties);
	}

	private void updateRegion() {
		if (null != dataProvider) {
			// Syncs only when no manual pick is pending and the region is unset or its city code
			// differs from the provider's user region. For example, if the region has code 1 and
			// the user region has code 2, the fields are overwritten in place, the area bar is
			// hidden and data is requested again.
			if (!regionUpdated && (null == region || !StringUtils.equals(dataProvider
					.getUserRegion().cityCode, region.cityCode))) {
				if (null == region) {
					region = new RegionMo(dataProvider.getUserRegion().regionName, dataProvider.getUserRegion().cityCode);
				} else {
					region.regionName = dataProvider.getUserRegion().regionName;
					region.cityCode = dataProvider.getUserRegion().cityCode;
				}
				areaView.setVisibility(View.GONE);
				recyclerAdapter.setPageId(region.cityCode);
				requestData(true, false);
				formatCity(cityTextView, region.regionName, R.string.iconf_down_arrow);
			}
			regionUpdated = false;
		}
	}

	/**
	 * refresh and force are passed unchanged to the provider query.
	 */
	public final void requestData(boolean refresh, boolean force) {
		if (null != dataProvider && null != region) {
			if (InterFaceMode.SIMPLE_INTERFACE == interfaceMode) {
				dataProvider.queryItemCinema(region.cityCode, activityId, itemId,
						CINEMA_PROPERTIES, refresh, force);
			} else {
				dataProvider.queryCinemaListByCityCode(region.cityCode, movieId,
						(CinemaListMode.NORMAL_LIST == listMode) ? Constants.ActivityExtTagMap.APP_CINEMA.type
								: (CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode ? Constants.ActivityExtTagMap.APP_SHOW_CINEMA.type : ""),
						promotionId,
						CINEMA_PROPERTIES,
						refresh, force);
			}


			// SIMPLE and PRESALE lists show no banner. A banner already at position 0 is cleared
			// and its removal is notified, so the list does not keep a stale row.
			if (CinemaListMode.SIMPLE_LIST == listMode || CinemaListMode.PRESALE_LIST == listMode) {
				boolean hasBanner = recyclerAdapter.hasBanner();
				recyclerAdapter.setBanners((List<BannerMo>) null);
				if (hasBanner) {
					recyclerAdapter.notifyItemRemoved(0);
				}
			} else {
				// Other modes ask for banners with type 4 when a movie is set and 3 otherwise. The
				// request is tagged with hashCode so onDestroy's cancel covers it.
				oscarExtService.queryBanner(this.hashCode(), null, region.cityCode, movieId,
						null, null, (CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode ? 4L : 3L),
						new BannerCallback(this));
			}
		}
	}

	@Override
	public void preLoad() {
		// During pull-to-refresh the swipe indicator shows progress instead of the full-page
		// loading state.
		if (!pullRefreshing) {
			showState("LoadingState");
		}
	}

	@Override
	public void notifyDataChanged(int resultCode, String msg, CinemaListDataHolder holder) {
		// Refresh state is reset before the isAdded check, so the spinner stops even for a
		// detached fragment.
		dataHolder = holder;
		pullRefreshing = false;
		swipeLayout.setRefreshing(false);
		if (isAdded()) {
			// A null holder always gives the network error page.
			if (null == holder) {
				showState("NetErrorState");
			} else if (0 != resultCode && 32 != resultCode) {
				// show local cinema data instead of error
				boolean hasCinemaData = (dataHolder.allNormalCinemas != null && dataHolder.allNormalCinemas.size() > 0);
				// On error, a list already shown outside LoadingState is kept and only a toast
				// appears. For example, code 51000 with cinemas on screen gives a toast, while the
				// same code during loading gives the ExceptionState page from processReturnCode.
				if (2 == resultCode) {// 网络异常
					if (hasCinemaData && !"LoadingState".equals(getState())) {
						getBaseActivity().toast(getString(R.string.movie_network_error),
								Toast.LENGTH_SHORT);
					} else {
						showState(processReturnCode(resultCode));
					}
				} else if (hasCinemaData && !"LoadingState".equals(getState())) {
					getBaseActivity().toast(getToastString(resultCode), Toast.LENGTH_SHORT);
				} else {
					showState(processReturnCode(resultCode));
				}
			} else {
				// Empty-message priority: promotion (no button), then SIMPLE_LIST, then
				// PRESALE_LIST, then the normal list. The change-city buttons lead to
				// startCityListActivity through onEventListener.
				if (!holder.hasData()) {
					if (promotionId > 0) {
						String tips = ShowUtils
								.formatTips(getString(R.string.cinema_no_schedule_in_city,
										region.regionName));
						showState(new EmptyStateInfo("EmptyState").setMessage(tips).setButtonVisible(false));
					} else if (CinemaListMode.SIMPLE_LIST == listMode) {
						showState(new EmptyStateInfo("EmptyState")
								.setMessage(getString(R.string.no_suitable_cinema_in_city))
								.setButtonText(getString(R.string.change_city)));
					} else if (CinemaListMode.PRESALE_LIST == listMode) {
						showState(new EmptyStateInfo("EmptyState").setMessage(
								getString(R.string.cinema_no_schedule_in_city,
										region.regionName)).setButtonText(
								getString(R.string.change_city)));
					} else {
						showState(new EmptyStateInfo("EmptyState").setMessage(
								getString(R.string.no_cinema)).setButtonText(
								getString(R.string.change_city)));
					}
				} else {
					// The presale tip appears only in PRESALE_LIST with non-blank text; the
					// group-buy toast appears only in SIMPLE_LIST.
					String presale = ShowUtils.getPresaleTips();
					if (CinemaListMode.PRESALE_LIST == listMode
							&& StringUtils.isNotBlank(presale)) {
						presaleView.setVisibility(View.VISIBLE);
						((TextView) presaleView.findViewById(R.id.content))
								.setText(presale);
					} else {
						presaleView.setVisibility(View.GONE);
					}

					if (CinemaListMode.SIMPLE_LIST == listMode) {
						groupbuyToast.setVisibility(View.VISIBLE);
					} else {
						groupbuyToast.setVisibility(View.GONE);
					}
					recyclerAdapter.setShowSchedule(dataHolder.isCache());
					// Order matters: the date tabs are rebuilt before updateCinemas, which reads
					// the selected tab's date.
					showState("CoreState");
					updateDateAndArea(holder);
					updateCinemas();

					// The map tip check is delayed by 100 ms so the location view has time to lay
					// out.
					handler.postDelayed(locationTipRunnable, 100);
				}
			}
		}
	}

	public final void checkIfShowTips() {
		if (!isHidden()) {
			// Shown once ever: the stored flag defaults to true and is set false after the tip is
			// shown.
			boolean showTips = KeyValueStore.getInstance().getBoolean("showTips", true);
			if (showTips) {
				int[] location = new int[2];
				locationView.getLocationOnScreen(location);
				// Needs CoreState and a location view that is laid out on screen (y above 0,
				// height above 0). Otherwise locationTipRunnable is posted again after 100 ms.
				// Nothing is posted while the fragment is hidden.
				if (getState().equals("CoreState") && location[1] > 0 && locationView.getHeight() > 0) {
					new TipsView.Builder(getBaseActivity())
							.setMessage("可以在地图里查看所有影院了")
							.setPositionType(0, 0)
							.setDeltaX((int) DisplayUtil.dp2px(6.0F))
							.setArrowLeftMargin((int) DisplayUtil.dp2px(10.0F))
							.showAtView(locationView);
					KeyValueStore.getInstance().putBoolean("showTips", false);
				} else {
					handler.postDelayed(locationTipRunnable, 100);
				}
			}
		}
	}

	private void updateDateAndArea(CinemaListDataHolder holder) {
		// Only NORMAL_LIST_WITH_MOVIE and PRESALE_LIST show date tabs; the tab order follows
		// dateMap's key iteration order.
		if (CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode || CinemaListMode.PRESALE_LIST == listMode) {
			List<String> dates = new ArrayList<String>(holder.dateMap.keySet());

			// The previous tab's tag (its Long time) is remembered so the selection survives a
			// rebuild; a pending outTime overrides it once.
			View view = timeView.getCurrentItem();
			Long selectedTime = null;
			if (null != view) {
				selectedTime = (Long) view.getTag();
			}

			if (outTime > 0) {
				selectedTime = outTime;
				outTime = 0;
			}

			timeView.removeAllTabView();
			if (dates.size() > 0) {
				float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105,
						getResources().getDisplayMetrics());

				// Picks the first tab whose time equals the remembered one, else tab 0. For
				// example, with dates A=100 and B=200 and a remembered 200, index 1 is chosen; if
				// 200 is gone, index 0 is chosen.
				int checkIndex = -1;
				for (int i = 0; i < dates.size(); i++) {
					String date = dates.get(i);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width,
							LinearLayout.LayoutParams.MATCH_PARENT);
					ScheduleDateWithOffView dateView = constructDateButton(date);
					Long dateTime = holder.dateMap.get(date);
					if (selectedTime != null && dateTime != null && -1 == checkIndex
							&& selectedTime.longValue() == dateTime.longValue()) {
						checkIndex = i;
					}
					// The Long tag set here is what the next rebuild reads back as selectedTime.
					dateView.setTag(holder.dateMap.get(date));
					dateView.setOnClickListener(new DateTabClickListener(this, i));
					timeView.addTabView(dateView, params);
				}
				timeView.setCurrentItem(-1 == checkIndex ? 0 : checkIndex);
				timeView.setVisibility(View.VISIBLE);
			} else {
				timeView.setVisibility(View.GONE);
			}
		} else {
			timeView.removeAllTabView();
			timeView.setVisibility(View.GONE);
		}
	}

	private void updateTime() {
		// time stays 0, and the adapter gets 0, when no tab is visible or the date is missing from
		// dateMap.
		this.time = 0;
		String date = getSelectedDate();
		if (null == date) {
			recyclerAdapter.setShowTime(0);
		} else {
			Long getTime = dataHolder.dateMap.get(date);
			if (null != getTime) {
				time = getTime;
				recyclerAdapter.setShowTime(getTime);
			} else {
				recyclerAdapter.setShowTime(0);
			}
		}
	}

	public final void updateCinemas() {
		updateTime();
		String date = getSelectedDate();
		// The area is null while the area bar is hidden.
		String majorBizId = getSelectedArea();

		CinemaDataFilter.FilterResult result = dataFilter.filter(date, majorBizId);
		recyclerAdapter.setCinemas(result.listData, result.cinemas);

		// The "today ended" toast is a candidate only once, only for a selected date that is
		// today, and only in date-tab modes. Any filtered cinema with availableTodayScheduleCount
		// above 0 cancels it. With time 0, the product is epoch 0 and not today.
		boolean todayShowEnd = (hasNotShow && DateUtils.isToday(time * 1000)
				&& (CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode || CinemaListMode.PRESALE_LIST == listMode));

		if (todayShowEnd && result.cinemas.size() > 0) {
			for (CinemaMo one : result.cinemas) {
				if (one.availableTodayScheduleCount > 0) {
					todayShowEnd = false;
					break;
				}
			}
		}
		// An empty filter result swaps the list for the empty view, with the selected date, or an
		// empty string, in the message.
		if (result.cinemas.size() == 0) {
			String tip = date == null ? "" : date;
			emptyView.setText(Html.fromHtml(getString(R.string.no_suitable_cinema_by_filter, tip)));
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			recyclerAdapter.notifyDataSetChanged();
			if (todayShowEnd && getBaseActivity() != null) {
				getBaseActivity().toast(getString(R.string.cinema_show_end), Toast.LENGTH_SHORT);
				hasNotShow = false;
			}
		}

		// The header hides only when all four header rows are GONE.
		if (View.GONE == presaleView.getVisibility() && View.GONE == groupbuyToast.getVisibility() &&
				View.GONE == areaView.getVisibility() && View.GONE == timeView.getVisibility()) {
			header.setVisibility(View.GONE);
		} else {
			header.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The banner lives at adapter position 0. Had one with a new non-empty list: changed. Had none
	 * with a non-empty list: inserted. Had one with a null or empty list: removed. Otherwise
	 * nothing is notified.
	 */
	public final void updateBanner(List<BannerMo> bannerMos) {
		boolean hasBanner = recyclerAdapter.hasBanner();
		recyclerAdapter.setBanners(bannerMos);
		if (null != bannerMos && bannerMos.size() > 0) {
			if (hasBanner) {
				recyclerAdapter.notifyItemChanged(0);
			} else {
				recyclerAdapter.notifyItemInserted(0);
			}
		} else if (hasBanner) {
			recyclerAdapter.notifyItemRemoved(0);
		}
	}

	@Override
	public void onChildClick(int btnType, int position, CinemaMo cinema, boolean onSelSchedule) {
		// SIMPLE_LIST ignores all child clicks, and btnType 0 is always ignored.
		if (CinemaListMode.SIMPLE_LIST != listMode && 0 != btnType) {

			if (1 == btnType) {// login
				onUTButtonClick("Login_Button");
				LoginHelper.getInstance();
				LoginHelper.login(getActivity(),
						null);
			} else if (3 == btnType) {
				if (!onSelSchedule) {
					if (!TextUtils.isEmpty(cinema.specialRemind)) {
						getBaseActivity().toast(cinema.specialRemind, Toast.LENGTH_SHORT);
					} else {
						int resId = (CinemaListMode.NORMAL_LIST == listMode || CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode) ? R.string.cinema_no_schedule
								: R.string.cinema_no_exchange_schedule;
						String date = 0 == time ? "" : getSelectedDate();
						getBaseActivity().toast(date + getString(resId), Toast.LENGTH_SHORT);
					}
				} else {
					gotoScheduleList(cinema);
				}
			}
		}
	}

	public void onChildLongClick(int btnType, int position, CinemaMo cinema) {

	}

	@Override
	public void onScheClick(ScheduleMo schedule, CinemaMo cinema, boolean checkSchedules) {
		// Order: schedule-list request first, then the sale-closing check (closing minutes before
		// start), then the login check. When not logged in, the callback carries the cinema and
		// schedule.
		if (checkSchedules) {
			gotoScheduleList(cinema);
		} else if (!ScheduleUtils.isScheduleOnSale(schedule, cinema.scheduleCloseTime)) {
			ToastUtils.show("为保证用户的观影体验，影院在影片开始的" + cinema.scheduleCloseTime
					+ "分钟前停止在线购票服务");
		} else if (LoginHelper.getInstance().isLogin()) {
			gotoSelectSeat(cinema, schedule);
		} else {
			LoginHelper.getInstance();
			LoginHelper.login(getActivity(),
					new LoginResultCallback(this, cinema, schedule));
		}
	}

	@Override
	public void onEventListener(String state, View v) {
		// Network and exception pages retry with a refresh; the EmptyState button opens the city
		// list.
		if (StringUtils.equals("NetErrorState", state)
				|| StringUtils.equals("ExceptionState", state)) {
			requestData(true, false);
		} else if (StringUtils.equals("EmptyState", state)) {
			startCityListActivity();
		}
	}

	private BroadcastReceiver loginBroadCastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent data) {
			if (null != data) {
				// The action is compared by enum ordinal; a missing extra gives -1, which matches
				// neither login success nor logout.
				int action = data.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
				if (LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal() == action
						|| LoginAction.NOTIFY_LOGOUT.ordinal() == action) {
					CinemaListFragment.this.requestData(true, false);
				}
			}
		}
	};

	// Begin handle onEvent event
	public void onEventMainThread(String msg) {
		// Any bus string starting with this prefix reloads the list.
		if (msg.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
			CinemaListFragment.this.requestData(true, false);
		}
	}

	// End handle onEvent event

	// --------------------------------Utils---------------------------------------
	private void formatCity(View view, String city, int res) {
		// No-op when the view is null, as in NORMAL_LIST_WITH_MOVIE, which has no city picker. The
		// text is the city, a space, then the given icon glyph, with "16,10" passed as the size
		// spec.
		if (null != view) {
			((TextView) view).setText(SpannableUtils.buildSizedText("16,10", city + " ",
					getResources().getString(res)));
		}
	}

	private ScheduleDateWithOffView constructDateButton(String date) {
		// The tab label is the dateMap key, which is why getSelectedDate can look the date up by
		// its text.
		ScheduleDateWithOffView s = new ScheduleDateWithOffView(getActivity());
		s.getDate().setText(date);
		s.getOffcount().setVisibility(View.GONE);
		return s;
	}

	private PageStateInfo processReturnCode(int returnCode) {
		// 56003 maps to EmptyState, so its button opens the city list; 2 maps to the network error
		// page. Other codes get ExceptionState with a retry button.
		switch (returnCode) {
			case 70003:
				return new EmptyStateInfo("ExceptionState")
						.setMessage(getString(R.string.error_message_70003))
						.setButtonText(getString(R.string.error_network_btn));
			case 40000:
			case 40001:
				return new EmptyStateInfo("ExceptionState").setMessage(
						getString(R.string.error_system_failure))
						.setButtonText(getString(R.string.error_network_btn));
			case 56003:
				return new EmptyStateInfo("EmptyState").setMessage("该城市暂不支持在线选座").setButtonText("切换城市");

			case 2:
				return new PageStateFactory.NetErrorState();
			case 51000:
				return new EmptyStateInfo("ExceptionState").setMessage(
						getString(R.string.error_system_cinema_51000))
						.setButtonText(getString(R.string.error_network_btn));
			default:
				return new EmptyStateInfo("ExceptionState").setMessage(
						getString(R.string.error_system_failure))
						.setButtonText(getString(R.string.error_network_btn));
		}
	}

	private String getToastString(int resultCode) {
		// Same messages as processReturnCode, used as a toast when the list stays on screen;
		// unknown codes fall back to the system failure text.
		switch (resultCode) {
			case 70003:
				return getString(R.string.error_message_70003);
			case 51000:
				return getString(R.string.error_system_cinema_51000);
			case 40000:
			case 40001:
				return getString(R.string.error_system_failure);
			default:
				return getString(R.string.error_system_failure);
		}
	}

	private String getSelectedDate() {
		// Returns the current tab's label only while the tab strip is visible; otherwise null,
		// which both filtering and updateTime read as no date.
		return timeView.getVisibility() == View.VISIBLE && timeView.getCurrentItem() != null
				&& timeView.getCurrentItem() instanceof ScheduleDateWithOffView ?
				(((ScheduleDateWithOffView) timeView.getCurrentItem()).getDate().getText().toString()) : null;
	}

	public final String getSelectedArea() {
		return areaView.getVisibility() == View.VISIBLE ? areaContent.getText().toString() : null;
	}

	@Override
	public boolean canScrollUp() {
		// With the empty view shown, the list counts as at the top, so pull-to-refresh still
		// works.
		if (emptyView.getVisibility() == View.VISIBLE) {
			return false;
		} else {
			return ViewCompat.canScrollVertically(recyclerView, -1);
		}
	}

	public final void startCityListActivity() {
		Intent intentCityList = new Intent();
		// Activity id preference: activityId, then promotionId, then 0.
		long queryActivityId = 0;
		if (activityId > 0)
			queryActivityId = activityId;
		else if (promotionId > 0)
			queryActivityId = promotionId;
		intentCityList.putExtra("KEY_ACTIVITY_ID", queryActivityId);
		intentCityList.putExtra("KEY_PRODUCT_ID", itemId);
		intentCityList.putExtra("KEY_SEL_REGION", region);

		intentCityList.setClass(AppContextHolder.getInstance().getContext(),
				RegionListActivity.class);
		// Request code 1 is what onActivityResult matches.
		startActivityForResult(intentCityList, 1);
	}

	public final void setIntentParams(Intent intent) {
		intent.putExtra("KEY_OSCAR_MOVIE_DATE", time);
		intent.putExtra("KEY_MOVIE_ID", movieId);
		intent.putExtra("KEY_OSCAR_CINEMA_LIST_MODE", listMode);
		// Passes the hashCode that keys this fragment's provider instance.
		intent.putExtra("KEY_OSCAR_CINEMA_DATA_PROVIDER", this.hashCode());
		intent.putExtra("KEY_MOVIE_ID", movieId);
		intent.putExtra("KEY_ACTIVITY_ID", promotionId);
		intent.putExtra("KEY_PRESALE_CODE", presaleCode);
		intent.putExtra("KEY_COUPON",
				getArguments() == null ? "" : getArguments().getString("KEY_COUPON"));
	}

	private void gotoScheduleList(CinemaMo cinema) {
		Bundle b = new Bundle();
		b.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", cinema.isLastVisited);
		b.putString("KEY_CINEMA_ID", cinema.id);
		// The date label may be null when no tab is visible.
		b.putString("KEY_OSCAR_CINEMA_DATE", getSelectedDate());
		b.putString("KEY_MOVIE_ID", movieId);
		b.putLong("KEY_ACTIVITY_ID", promotionId);
		b.putString("KEY_PRESALE_CODE", presaleCode);
		b.putString("KEY_COUPON", getArguments() == null ? "" : getArguments().getString("KEY_COUPON"));
		Intent intent = new Intent();
		intent.setClass(getBaseActivity(), ScheduleListRootActivity.class);
		intent.putExtras(b);
		getBaseActivity().startActivity(intent);
	}

	public final void gotoSelectSeat(CinemaMo cinema, ScheduleMo schedule) {
		// Seat picking goes through "seatpick" only when interceptSelectSeat returns false.
		if (!ShowUtils.interceptSelectSeat(getActivity(), schedule, cinema, region, movieId, movieName, presaleCode)) {
			Bundle b = new Bundle();
			b.putString("KEY_MOVIE_NAME", movieName);
			b.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO", schedule);
			b.putString("KEY_CINEMA_NAME", cinema.cinemaName);
			// The promotion id goes in here as a decimal string, while other screens get it as a
			// long.
			b.putString("KEY_ACTIVITY_ID", String.format("%1$d", promotionId));
			b.putString("KEY_PRESALE_CODE", this.getArguments() == null ? "" : getArguments()
					.getString("KEY_PRESALE_CODE"));
			b.putString("KEY_COUPON",
					this.getArguments() == null ? "" : getArguments().getString("KEY_COUPON"));
			PageRouter.navigate(this, "seatpick", b);
		}
	}

	/**
	 * Set by initTitleBar only in modes that have a city picker; otherwise it stays null.
	 */
	private View cityTextView;
	/**
	 * Posts the map tip checks; onDestroy removes pending callbacks.
	 */
	private Handler handler = new Handler();

	/**
	 * Field initializers run during construction, before onCreate, so these listeners exist when
	 * initTitleBar and initViewContent attach them.
	 */
	private View.OnClickListener backListener = new BackClickListener2(this);

	private View.OnClickListener cityChangeListener = new CityChangeListener(this);

	private View.OnClickListener searchListener = new SearchClickListener(this);

	private View.OnClickListener amapListener = new AmapClickListener(this);

	private View.OnClickListener filterListener = new FilterClickListener(this);

	/**
	 * Posted by notifyDataChanged and by checkIfShowTips, and removed in onDestroy.
	 */
	private Runnable locationTipRunnable = new LocationTipRunnable(this);
}
