/*
 * Presents a paged, filterable cinema list to an ICinemasView, and also sends side requests for
 * best schedules and a flash red-packet banner. initParam copies the entry Bundle into initParams,
 * then into the working params that every page request sends. onViewContentInited creates the
 * CinemaListCallback pager, starts loadData and registers the broadcast, region and login
 * listeners; detachView removes them again. loadData picks a location path: a recent cached fix, a
 * fresh one-shot locate handed to CinemaLocationListener, or none. The cached and no-location
 * paths restart the pager at page one directly. Filter, date and city changes update params and
 * cinemaFilter together and reload from the first page.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.cornerstone.common.ILoginListener;
import com.alibaba.pictures.cornerstone.common.IRegionChangeListener;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.home.simplified.FloatingPageName;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.biz.util.UnionCardBroadcast;
import com.taobao.movie.android.app.oscar.biz.mtop.FlashRedPacketRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RecentBestSchedulesRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RecentBestSchedulesResponse;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiResult;
import unnamed.AppEntry;
import unnamed.CinemaRefreshEvent;
import unnamed.CinemaRequests;
import unnamed.CinemasSuccessAction;
import unnamed.CityRegionHolder;
import unnamed.CollectionUtils6;
import unnamed.ShowUtils;
import unnamed.DoloresRequestBuilder;
import unnamed.EmptyFailAction;
import unnamed.FestivalDateFormatter;
import unnamed.ListPageLoader;
import unnamed.LocalBroadcastUtils;
import unnamed.LocationInfo2;
import com.alibaba.pictures.piclocation.LocationInfoPic;
import unnamed.LocationPermission;
import unnamed.LocationSdk;
import unnamed.Logger4;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.PerfTimer;
import unnamed.RefreshFailAction;
import unnamed.RefreshConfig;
import unnamed.RegionInfoProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import com.taobao.movie.android.app.oscar.biz.service.impl.ScheduleExtServiceImpl;
import unnamed.SeatLocationHelper;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcatUtils;
import unnamed.StringUtils6;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker2;

public abstract class CinemasBasePresenter extends AbstractLceePresenter {
	/**
	 * Hook shared by the methods of this class. When InstrumentAPI.support reports that it handles
	 * a method's key, the method passes its receiver and arguments to surgeon$dispatch and returns
	 * without running its own body. Each inner class below has its own field of the same name that
	 * works the same way.
	 */
	private static transient ISurgeon $surgeonFlag;
	/**
	 * Pager created in onViewContentInited. isRequesting, getPageIndex, hasMore, loadMore and the
	 * filter, date and city handlers all call it directly, so they need the view content to be
	 * initialised first.
	 */
	protected CinemaListCallback listHelper;
	/**
	 * Most recent page result handed to the pager. getCardBanners, getFlashRedPacket and
	 * showMemberFilterTip read it.
	 */
	protected CinemasPageResult cinemaResult;
	/**
	 * Filter state shown in the filter bar. Each first page replaces it with the server's filter
	 * but keeps the local hallSupport value. onFilterSelected and applyFilters edit it in place,
	 * always in step with params.
	 */
	protected CinemasPageFilter cinemaFilter;
	protected Bundle initBundle;
	protected Context context;
	/**
	 * Gate for loadCinemas and requestFlashRedPacket. Both return early while it is false, and it
	 * starts out false.
	 */
	boolean canLoad;
	/**
	 * Cinema id taken from the entry bundle. When it is non-empty, retainOutCinema removes every
	 * other cinema from each page.
	 */
	private String outCinemaId;
	protected boolean located;
	/**
	 * Stays true until the first location outcome. loadData reuses a cached fix only while it is
	 * true, and loadWithoutLocation resets a remembered sort type only on that first pass.
	 */
	private boolean firstLoad = true;
	/**
	 * Lets the "show ended" toast appear once. onDataReceived clears it right after showing the
	 * toast.
	 */
	private boolean showEndPending = true;
	/**
	 * Reused for every best-schedule query; loadCinemas overwrites its coordinates, city and show
	 * id before each send.
	 */
	RecentBestSchedulesRequest bestScheduleRequest = new RecentBestSchedulesRequest();
	/**
	 * Reused for every red-packet query; requestFlashRedPacket refills city, show id and order id
	 * before each send.
	 */
	FlashRedPacketRequest redPacketRequest = new FlashRedPacketRequest();
	/**
	 * Set by onDateSelected from the chosen chip's text. onDataReceived clears it when no date
	 * chip is today.
	 */
	protected boolean todaySelected = true;
	/**
	 * Set in initParam when the entry is a date flow or carries a presale code. While true, it
	 * stops both the best-schedule and the red-packet requests.
	 */
	protected boolean fromPresale = false;
	protected boolean fromListWithFilm = false;
	protected boolean fromSceneDialog = false;
	/**
	 * Set when a login or region change arrives while the page is not showing. In loadData, a
	 * cinema tab opened from a venue then skips the full loading overlay.
	 */
	public boolean needUpdateList = false;
	private String cityName;
	private RegionMo region;
	/**
	 * True from the constructor. When true, onViewContentInited loads at once and locateReceiver
	 * reloads on a new position. When false, only certain tab sources load.
	 */
	protected boolean autoLoad;
	private PreHandleResponseAction preHandleAction;
	protected BroadcastReceiver memberCardReceiver;
	private BroadcastReceiver memberPriceReceiver;
	protected ILoginListener loginListener;
	protected ScheduleExtService scheduleService;
	/**
	 * The working query sent with every page request. initParams keeps the values from the entry
	 * scheme, and syncWithScheme copies them back whenever parameters are reset.
	 */
	protected CinemasPageParams params;
	/**
	 * init scheme include param
	 */
	public CinemasPageParams initParams;

	/**
	 * A recommended cinema takes priority over schedules. If the response carries a cinema, the
	 * view shows it and clears the best-schedule list. Schedules are shown, and the recommended
	 * cinema cleared, only when the cinema is null and schedules are present. A null response does
	 * nothing, and a view that does not implement IRecentBestSchedules is never touched.
	 */
	public static void handleBestSchedules(CinemasBasePresenter cinemasPresenter, RecentBestSchedulesResponse bestSchedulesResponse) {
		if (bestSchedulesResponse == null) {
			return;
		} else if (bestSchedulesResponse.cinema != null) {
			if (cinemasPresenter.isViewAttached()) {
				if (cinemasPresenter.getView() instanceof IRecentBestSchedules) {
					((IRecentBestSchedules) cinemasPresenter.getView()).showRecommendCinema(bestSchedulesResponse.cinema, cinemasPresenter.params.showId);
					((IRecentBestSchedules) cinemasPresenter.getView()).showBestSchedules(null, cinemasPresenter.params.showId);
				}
			}
		} else if (bestSchedulesResponse.schedules != null) {
			if (cinemasPresenter.isViewAttached() && cinemasPresenter.getView() instanceof IRecentBestSchedules) {
				((IRecentBestSchedules) cinemasPresenter.getView()).showRecommendCinema(null, cinemasPresenter.params.showId);
				((IRecentBestSchedules) cinemasPresenter.getView()).showBestSchedules(bestSchedulesResponse.schedules, cinemasPresenter.params.showId);
			}
		}
	}

	/**
	 * Clears the banner by passing null to the view with the flag false, whereas onDataReceived
	 * passes true.
	 */
	public static void hideFlashRedPacket(CinemasBasePresenter cinemasPresenter, ApiResult apiResult) {
		((ICinemasView) cinemasPresenter.getView()).showFlashRedPacket(null, false);
	}

	/**
	 * A null banner returns early, so whatever banner is showing stays on screen.
	 */
	public static void showFlashRedPacket2(CinemasBasePresenter cinemasPresenter, FlashRedPacketMo flashRedPacket) {
		if (flashRedPacket == null) {
			return;
		}
		((ICinemasView) cinemasPresenter.getView()).showFlashRedPacket(flashRedPacket, false);
	}

	public CinemasBasePresenter() {
		// The city name and region are read once here. Only doChangeCity replaces them later, and
		// only for a region with a non-empty name.
		this.cityName = CityRegionHolder.INSTANCE.getRegionName();
		this.region = CityRegionHolder.INSTANCE.getRegionModel();
		autoLoad = true;
		//影院数据上屏前预处理
		preHandleAction = new PreHandleResponseAction() {
			private static transient ISurgeon $surgeonFlag;

			@Override
			public void onPreHandleResponse(@Nullable Object data) {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "1")) {
					iSurgeon.surgeon$dispatch("1", new Object[]{this, data});
					return;
				}
				// Changes the page result in place: it adds leading catch-all entries, tags each
				// filter list with its FilterType, builds the date chips and writes station or
				// mall distance labels. Data that is not a CinemasPageResult, or a result without
				// a filter, is left as it is.
				CinemasPageResult result = data instanceof CinemasPageResult ? (CinemasPageResult) data : null;
				if (result == null) {
					return;
				} else {
					CinemasPageFilter filter = result.cinemaFilter;
					if (filter == null) {
						return;
					} else {
						// The "不限区域" entry has an empty code and goes in at index 0, before the
						// tagging loop, so it is also typed TYPE_AREA. Choosing it makes
						// onFilterSelected set params.regionName to an empty string.
						if (!CollectionUtils6.isEmpty(filter.regionNameFilters)) {
							CinemaFilterMo all = new CinemaFilterMo();
							all.code = "";
							all.title = "不限区域";
							filter.regionNameFilters.add(0, all);
							for (CinemaFilterMo areaFilter : filter.regionNameFilters) {
								areaFilter.type = CinemaFilterMo.FilterType.TYPE_AREA;
							}
						}
						// Same handling for show times: an empty-coded "不限时段" entry is put first
						// and then typed TYPE_TIME together with the rest.
						if (!CollectionUtils6.isEmpty(filter.timeFilters)) {
							CinemaFilterMo all = new CinemaFilterMo();
							all.code = "";
							all.title = "不限时段";
							filter.timeFilters.add(0, all);
							for (CinemaFilterMo timeFilter : filter.timeFilters) {
								timeFilter.type = CinemaFilterMo.FilterType.TYPE_TIME;
							}
						}
						// The feature, version, member and sort lists only get their type; no
						// catch-all entry is added to them.
						if (!CollectionUtils6.isEmpty(filter.supportFilters)) {
							for (CinemaFilterMo supportFileter : filter.supportFilters) {
								supportFileter.type = CinemaFilterMo.FilterType.TYPE_FEATURE;
							}
						}
						if (!CollectionUtils6.isEmpty(filter.versionFilters)) {
							for (CinemaFilterMo vFilter : filter.versionFilters) {
								vFilter.type = CinemaFilterMo.FilterType.TYPE_VERSION;
							}
						}
						if (!CollectionUtils6.isEmpty(filter.memberSupportFilters)) {
							for (CinemaFilterMo memberSupportFilter : filter.memberSupportFilters) {
								memberSupportFilter.type = CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE;
							}
						}
						if (!CollectionUtils6.isEmpty(filter.sortTypeFilters)) {
							for (CinemaFilterMo sortFilter : filter.sortTypeFilters) {
								sortFilter.type = CinemaFilterMo.FilterType.TYPE_SORT;
							}
						}
						// A null brand code becomes an empty string, so TextUtils.equals in
						// onFilterSelected treats a missing code the same as a cleared brand.
						if (!CollectionUtils6.isEmpty(filter.brandFilters)) {
							for (CinemaFilterMo brandFilter : filter.brandFilters) {
								brandFilter.type = CinemaFilterMo.FilterType.TYPE_BRAND;
								if (brandFilter.code == null) {
									brandFilter.code = "";
								}
							}
						}
						// supportDates are in seconds and are multiplied by 1000 for the
						// formatters; for example, 86400 becomes 86400000 ms. Null dates are
						// skipped, so the list can end up shorter than its initial capacity.
						if (!CollectionUtils6.isEmpty(filter.supportDates)) {
							filter.dateFilters = new ArrayList<CinemasPageFilter.DateFilterMo>(filter.supportDates.size());
							for (Long date : filter.supportDates) {
								if (null == date) {
									continue;
								}

								CinemasPageFilter.DateFilterMo dateFilter = new CinemasPageFilter.DateFilterMo();
								dateFilter.date = date;
								dateFilter.dateStr = FestivalDateFormatter.getInstance().getShortDate(date * 1000L);
								dateFilter.day = DateUtils.formatChineseMonthDay(date * 1000L);
								// Pre-schedule and special-schedule flags are only computed when
								// their sources are non-empty; otherwise the chip keeps its
								// default values.
								if (!CollectionUtils6.isEmpty(result.preScheduleDates)) {
									dateFilter.hasPreSchedule = hasPreSchedule(CinemasBasePresenter.this, date, result.preScheduleDates);
								}
								if (!CollectionUtils6.isMapEmpty(result.cinemaFilter.specialDateMap)) {
									dateFilter.hasSpecialSchedule = hasSpecialSchedule(CinemasBasePresenter.this, date, result.cinemaFilter.specialDateMap);
								}
								filter.dateFilters.add(dateFilter);
							}
						}

						// Each subway line is typed TYPE_SUBWAY. A line with no stations gets a
						// single "全部" child with code "ALL" and the line's own count, so the line
						// can still be picked as a station. Every child gets a parent link, which
						// onFilterSelected uses to set subwayCode.
						if (!CollectionUtils6.isEmpty(filter.subwayStationFilters)) {
							for (CinemaFilterMo subwayFilter : filter.subwayStationFilters) {
								if (null == subwayFilter) {
									continue;
								}
								subwayFilter.type = CinemaFilterMo.FilterType.TYPE_SUBWAY;
								if (CollectionUtils6.isEmpty(subwayFilter.subFilters)) {
									List<CinemaFilterMo> newSubFilters = new ArrayList<>();
									CinemaFilterMo cinemaFilterMo = new CinemaFilterMo();
									cinemaFilterMo.code = "ALL";
									cinemaFilterMo.count = subwayFilter.count;
									cinemaFilterMo.title = "全部";
									newSubFilters.add(cinemaFilterMo);
									subwayFilter.subFilters = newSubFilters;
								}
								for (CinemaFilterMo subFilter : subwayFilter.subFilters) {
									subFilter.type = CinemaFilterMo.FilterType.TYPE_SUBWAY_STATION;
									subFilter.parent = subwayFilter;
								}
							}
						}
						// Mall areas are built the same way as subway lines: an "ALL" child is
						// added when sub-filters are missing, and each mall is linked to its area
						// so that selecting it also sets areaCode.
						if (!CollectionUtils6.isEmpty(filter.areaMallFilters)) {
							for (CinemaFilterMo areaFilter : filter.areaMallFilters) {
								if (null == areaFilter) {
									continue;
								}
								areaFilter.type = CinemaFilterMo.FilterType.TYPE_MALL_AREA;
								if (CollectionUtils6.isEmpty(areaFilter.subFilters)) {
									List<CinemaFilterMo> newSubFilters = new ArrayList<>();
									CinemaFilterMo cinemaFilterMo = new CinemaFilterMo();
									cinemaFilterMo.code = "ALL";
									cinemaFilterMo.count = areaFilter.count;
									cinemaFilterMo.title = "全部";
									newSubFilters.add(cinemaFilterMo);
									areaFilter.subFilters = newSubFilters;
								}
								for (CinemaFilterMo subFilter : areaFilter.subFilters) {
									subFilter.type = CinemaFilterMo.FilterType.TYPE_MALL;
									subFilter.parent = areaFilter;
								}
							}
						}
						List<PageCinameMo> cinemaMos = result.cinemas;
						// Distance labels are added only when a specific station is chosen: both
						// codes are non-empty, neither is "ALL", and the page has cinemas. The
						// labelled break stops both loops at the first station whose line and
						// station codes match.
						if (!TextUtils.isEmpty(filter.stationCode) && !TextUtils.isEmpty(filter.subwayCode)
								&& !TextUtils.equals("ALL", filter.subwayCode)
								&& !TextUtils.equals("ALL", filter.stationCode)  //选中具体站点
								&& !CollectionUtils6.isEmpty(cinemaMos)) {
							CinemaFilterMo selectedStation = null;
							findStation:
							for (CinemaFilterMo subway : filter.subwayStationFilters) {
								if (!TextUtils.equals(subway.code, filter.subwayCode)) {
									continue;
								}
								for (CinemaFilterMo station : subway.subFilters) {
									if (TextUtils.equals(station.code, filter.stationCode)) {
										selectedStation = station;
										break findStation;
									}
								}
							}
							// Distances are in km. Below 1 km the label shows whole metres;
							// otherwise it shows km with one decimal. For example, 0.4567 becomes
							// "457m" and 2.36 becomes "2.4km", each preceded by "距" and the
							// station title. If formatting throws, that cinema's label is left
							// unchanged.
							if (selectedStation != null) {  //设置距离
								for (PageCinameMo cinemaMo : cinemaMos) {
									if (cinemaMo.stationDistance != null) {
										String distanceStr;
										try {
											if (cinemaMo.stationDistance < 1) {
												distanceStr = String.format("%1$.0f", cinemaMo.stationDistance * 1000) + "m";
											} else {
												distanceStr = String.format("%1$.1f", cinemaMo.stationDistance) + "km";
											}
											cinemaMo.stationDistanceDoc = new StringBuilder()
													.append("距").append(selectedStation.title).append(distanceStr).toString();
										} catch (Exception e) {
										}
									}
								}
							}

						}

						// Same label logic for a specific mall: area and mall codes are both set,
						// neither is "ALL", and the page has cinemas. The match is found through
						// the area's sub-filters.
						if (!TextUtils.isEmpty(filter.areaCode) && !TextUtils.isEmpty(filter.mallCode)
								&& !TextUtils.equals("ALL", filter.areaCode)
								&& !TextUtils.equals("ALL", filter.mallCode)  //选中具体商圈
								&& !CollectionUtils6.isEmpty(cinemaMos)) {
							CinemaFilterMo selectedMall = null;
							findMall:
							for (CinemaFilterMo area : filter.areaMallFilters) {
								if (!TextUtils.equals(area.code, filter.areaCode)) {
									continue;
								}
								for (CinemaFilterMo mall : area.subFilters) {
									if (TextUtils.equals(mall.code, filter.mallCode)) {
										selectedMall = mall;
										break findMall;
									}
								}
							}
							// Uses the same metre/km rule as the station label and writes to
							// mallDistanceDoc, so a page can carry both kinds of label.
							if (selectedMall != null) {  //设置距离
								for (PageCinameMo cinemaMo : cinemaMos) {
									if (cinemaMo.mallDistance != null) {
										String distanceStr;
										try {
											if (cinemaMo.mallDistance < 1) {
												distanceStr = String.format("%1$.0f", cinemaMo.mallDistance * 1000) + "m";
											} else {
												distanceStr = String.format("%1$.1f", cinemaMo.mallDistance) + "km";
											}
											cinemaMo.mallDistanceDoc = new StringBuilder()
													.append("距").append(selectedMall.title).append(distanceStr).toString();
										} catch (Exception e) {
										}
									}
								}
							}

						}
					}
				}
			}
		};
		memberCardReceiver = new BroadcastReceiver() {
			private static transient ISurgeon $surgeonFlag;

			@Override
			public void onReceive(Context context, Intent intent) {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "1")) {
					iSurgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
					return;
				}
				// Reloads without the pull-down flag only for this action name.
				// onViewContentInited registers it for this action, and detachView unregisters it.
				if ("NEBULANOTIFY_MCardPaySuccess".equals(intent.getAction())) {
					loadData(false);
				}
			}
		};
		memberPriceReceiver = new BroadcastReceiver() {
			private static transient ISurgeon $surgeonFlag;

			@Override
			public void onReceive(Context context, Intent intent) {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "1")) {
					iSurgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
					return;
				}
				// Reloads in the same way when member pricing is activated.
				if ("NEBULANOTIFY_activateMemberPrice".equals(intent.getAction())) {
					loadData(false);
				}
			}
		};
		loginListener = new LoginBindListener() {
			private static transient ISurgeon $surgeonFlag;

			@Override
			public void onLoginOut() {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "2")) {
					iSurgeon.surgeon$dispatch("2", new Object[]{this});
					return;
				}
				// All four login callbacks follow the same rule. If a view exists but its page is
				// not showing, the reload is put off by setting needUpdateList. If the page is
				// showing, or there is no view, loadData runs at once.
				if (CinemasBasePresenter.this.getView() != null
						&& !((ICinemasView) CinemasBasePresenter.this.getView()).getPageAppear()) {
					Logger4.log("CinemasBasePresenter::", "loginBroadCastReceiver onLoginOut: needUpdateCinemaList = true;");
					needUpdateList = true;
				} else {
					loadData(false);
				}
			}

			@Override
			public void onLoginSuccess() {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "1")) {
					iSurgeon.surgeon$dispatch("1", new Object[]{this});
					return;
				}
				if (CinemasBasePresenter.this.getView() != null
						&& !((ICinemasView) CinemasBasePresenter.this.getView()).getPageAppear()) {
					Logger4.log("CinemasBasePresenter::",
							"loginBroadCastReceiver onLoginSuccess: needUpdateCinemaList = true;");
					needUpdateList = true;
				} else {
					loadData(false);
				}
			}

			@Override
			public void onTBAccountBind() {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "3")) {
					iSurgeon.surgeon$dispatch("3", new Object[]{this});
					return;
				}
				if (CinemasBasePresenter.this.getView() != null
						&& !((ICinemasView) CinemasBasePresenter.this.getView()).getPageAppear()) {
					Logger4.log("CinemasBasePresenter::",
							"loginBroadCastReceiver onTBAccountBind: needUpdateCinemaList = true;");
					needUpdateList = true;
				} else {
					loadData(false);
				}
			}

			@Override
			public void onTBAccountUnBind() {
				ISurgeon iSurgeon = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon, "4")) {
					iSurgeon.surgeon$dispatch("4", new Object[]{this});
					return;
				}
				if (CinemasBasePresenter.this.getView() != null
						&& !((ICinemasView) CinemasBasePresenter.this.getView()).getPageAppear()) {
					Logger4.log("CinemasBasePresenter::",
							"loginBroadCastReceiver onTBAccountUnBind: needUpdateCinemaList = true;");
					needUpdateList = true;
				} else {
					loadData(false);
				}
			}
		};
		// Service used by setUserCinemaFavorite to add or remove a favourite cinema.
		scheduleService = new ScheduleExtServiceImpl();
		params = new CinemasPageParams();
		initParams = new CinemasPageParams();
	}

	static boolean isShowEndPending(CinemasBasePresenter presenter) {
		return presenter.showEndPending;
	}

	static PreHandleResponseAction getPreHandleAction(CinemasBasePresenter presenter) {
		return presenter.preHandleAction;
	}

	static void setShowEndPending(CinemasBasePresenter presenter, boolean showEndPending) {
		presenter.showEndPending = showEndPending;
	}

	public CinemasPageParams getParams() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "1")) {
			return (CinemasPageParams) iSurgeon.surgeon$dispatch("1", new Object[]{this});
		}
		return params;
	}

	public String getShowId() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "8")) {
			return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this});
		}
		return params.showId;
	}


	public boolean hasDateFilter() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "37")) {
			return (Boolean) iSurgeon.surgeon$dispatch("37", new Object[]{this});
		}
		// Uses the filter from the last first page, so this is false before any data has arrived.
		return hasSupportDates(cinemaFilter);
	}

	public boolean hasSupportDates(CinemasPageFilter filter) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "38")) {
			return (Boolean) iSurgeon.surgeon$dispatch("38", new Object[]{this, filter});
		}
		// False for a null filter, a null supportDates list or an empty one.
		return !(filter == null || filter.supportDates == null || filter.supportDates.isEmpty());
	}

	public boolean isPresale() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "33")) {
			return (Boolean) iSurgeon.surgeon$dispatch("33", new Object[]{this});
		}
		// Presale mode is marked only by a non-empty presale code in the working params.
		return !TextUtils.isEmpty(params.presaleCode);
	}

	public boolean hasUserParam() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "28")) {
			return (Boolean) iSurgeon.surgeon$dispatch("28", new Object[]{this});
		}
		return params.hasUserParam();
	}

	public boolean isEmptyOptEnabled() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "36")) {
			return (Boolean) iSurgeon.surgeon$dispatch("36", new Object[]{this});
		}
		// A configuration switch read on every call. It decides whether isDataEmpty counts a page
		// that has date chips but no cinemas as empty, and when onDataReceived shows the content
		// view.
		return AppEntry.getNotifyGroups().isExpected("cinema_main_page_empty_opt", "on", true);
	}

	public boolean isFromListWithFilm() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "50")) {
			return (Boolean) iSurgeon.surgeon$dispatch("50", new Object[]{this});
		}
		return fromListWithFilm;
	}

	/**
	 * Whether the city can be changed from this list's own filter bar: the film's cinema list
	 * (CinemaListWithFilmFragment) carries the city in its filter; the cinema tab takes its city from
	 * the home city picker, so its empty page sends the user to the city page instead.
	 */
	public boolean canSelectCity() {
		return fromListWithFilm;
	}

	public boolean isRequesting() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "31")) {
			return (Boolean) iSurgeon.surgeon$dispatch("31", new Object[]{this});
		}
		return listHelper.isRequesting();
	}

	public boolean openCinemaMap() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "25")) {
			return (Boolean) iSurgeon.surgeon$dispatch("25", new Object[]{this});
		}
		// Returns false only when the view is detached; otherwise it opens the map page with the
		// shared parameter bundle and returns true.
		if (!isViewAttached()) {
			return false;
		}

		Bundle bundle = buildParamBundle();
		PageRouter2.openPage(((ICinemasView) getView()).getActivity(), "cinemalistamap", bundle);
		return true;
	}

	public void openCitySelector() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "27")) {
			iSurgeon.surgeon$dispatch("27", new Object[]{this});
			return;
		}
		// Does nothing unless the view is attached and its activity is still alive.
		if (!isViewAttached() || !UiUtils.isActivityAlive(((ICinemasView) getView()).getActivity())) {
			return;
		}

		Bundle bundle = new Bundle();
		// Negative or zero activity ids are sent as 0; for example, -5 becomes 0. Request code 1
		// identifies the city selector result.
		bundle.putLong("KEY_ACTIVITY_ID", params.activityId > 0 ? params.activityId : 0);
		bundle.putSerializable("KEY_SEL_REGION", params.region);
		PageRouter2.openPageForResult(((ICinemasView) this.getView()).getFragment().getContext(), "selectcity",
				bundle, 1);

		((ICinemasView) getView()).getActivity().overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty);
	}

	/**
	 * Builds the schedule page's bundle from params, the entry scheme and the current filter. If
	 * the host activity is a SimplifiedBusinessActivity, it navigates inside that activity;
	 * otherwise it opens the "selectschedule" page.
	 */
	public void openSchedule(PageCinameMo cinemaMo) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "20")) {
			iSurgeon.surgeon$dispatch("20", new Object[]{this, cinemaMo});
			return;
		}

		if (!isViewAttached()) {
			return;
		}

		Bundle bundle = new Bundle();
		// 上次去过的影院
		bundle.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", cinemaMo.alwaysGO);
		// Leaves out the cinema id key entirely when the id is null, instead of storing an empty
		// value.
		if (cinemaMo.cinemaId != null) {
			bundle.putString("KEY_CINEMA_ID", cinemaMo.cinemaId.toString());
		}
		// 外来选择，透传日期
		if (params.showDate != 0) {
			bundle.putString("KEY_OSCAR_CINEMA_DATE",
					FestivalDateFormatter.getInstance().getFestivalOrDate(params.showDate * 1000L, false));
			bundle.putLong("KEY_OSCAR_CINEMA_CHOOSE_DATE", params.showDate * 1000L);
		}
		bundle.putBoolean("jump_from_yueying", initParams.isDateFlow);

		bundle.putString("KEY_MOVIE_ID", params.showId);
		// The check reads the activity type from initParams, while the value stored under
		// KEY_ACTIVITY_TYPE comes from params.
		if (!"bogo_code".equals(initParams.activityType)) {
			bundle.putLong("KEY_ACTIVITY_ID", params.activityId);
		}
		bundle.putString("KEY_ACTIVITY_TYPE", params.activityType);
		bundle.putString("presalecode", params.presaleCode);
		bundle.putString("couponid", params.coupon);
		// The version and hall-support keys are added only when the current filter has non-empty
		// values for them.
		if (cinemaFilter != null) {
			if (!TextUtils.isEmpty(cinemaFilter.versionCode)) {
				bundle.putString("KEY_VERSIONCODE", cinemaFilter.versionCode);
			}
			if (!TextUtils.isEmpty(cinemaFilter.hallSupport)) {
				bundle.putString("KEY_HALL_SUPPORT", cinemaFilter.hallSupport);
			}
		}
		if (((ICinemasView) getView()).getActivity() instanceof SimplifiedBusinessActivity) {
			((SimplifiedBusinessActivity) ((ICinemasView) getView()).getActivity()).navigateTo(FloatingPageName.PageCinemaSchedule, bundle);
		} else {
			PageRouter2.openPage(((ICinemasView) getView()).getActivity(), "selectschedule", bundle);
		}
	}

	public void openSearch() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "26")) {
			iSurgeon.surgeon$dispatch("26", new Object[]{this});
			return;
		}

		if(!isViewAttached()){
			return;
		}

		Bundle bundle = buildParamBundle();
		PageRouter2.openPage(((ICinemasView) this.getView()).getActivity(), "searchcinema", bundle);
	}

	public void selectSchedule(final FastSelectScheduleVO scheduleMo, final PageCinameMo cinemaMo) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "21")) {
			iSurgeon.surgeon$dispatch("21", new Object[]{this, scheduleMo, cinemaMo});
			return;
		}

		// With no schedule picked, this falls back to the whole-cinema schedule page, which does
		// its own attach check.
		if (null == scheduleMo) {
			openSchedule(cinemaMo);
			return;
		}
		if(!isViewAttached() || !UiUtils.isActivityAlive(((ICinemasView) getView()).getActivity())){
			return;
		}
		// If the cinema has a close time and OscarUtilV2 says the show is not at least that many
		// minutes away, the user sees a toast with that number of minutes and the seat page does
		// not open.
		if (cinemaMo.scheduleCloseTime != null
				&& !OscarUtilV2.INSTANCE.isVoShowTimeAfterMinutes(scheduleMo, cinemaMo.scheduleCloseTime.intValue())) {
			ToastHelper2.showToast(0,
					((ICinemasView) this.getView()).getActivity().getString(R.string.cinema_can_not_buy_toast, cinemaMo.scheduleCloseTime.toString()), false);
			return;
		}
		// A logged-in user goes straight to seat selection. Otherwise a login prompt opens, and
		// seat selection continues on success with the same cinema and schedule held by the
		// callback.
		if (LoginManagerProxy.instance.isLogin()) {
			openSeatPick(cinemaMo, scheduleMo);
		} else {
			LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
				private static transient ISurgeon $surgeonFlag;

				@Override
				public void onLoginSuccess() {
					ISurgeon iSurgeon = $surgeonFlag;
					if (InstrumentAPI.support(iSurgeon, "1")) {
						iSurgeon.surgeon$dispatch("1", new Object[]{this});
						return;
					}
					CinemasBasePresenter.this.openSeatPick(cinemaMo, scheduleMo);
				}
			});
		}
	}

	@Override
	public void attachView(MvpView view) {
		// The cast runs before the hook check, so a view that is not an ICinemasView fails even
		// when the hook would take over.
		ICinemasView mvpView = (ICinemasView) view;
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "3")) {
			iSurgeon.surgeon$dispatch("3", new Object[]{this, mvpView});
			return;
		}
		super.attachView(mvpView);
		// Keeps the activity as context for permission checks and strings. The EventBus
		// registration that follows lets the onEventMainThread methods receive events until
		// detachView unregisters them.
		this.context = mvpView.getActivity();
		EventBus.getDefault().register(this);
	}

	/**
	 * Hook for subclasses. checkHasMore allows another page only while this returns true.
	 */
	protected boolean shouldLoadMore() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "58")) {
			return (Boolean) iSurgeon.surgeon$dispatch("58", new Object[]{this});
		}
		return true;
	}

	public void changeRegion(RegionMo region, boolean forceLoad) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "44")) {
			iSurgeon.surgeon$dispatch("44", new Object[]{this, region, forceLoad});
			return;
		}
		// Always asks doChangeCity to reset parameters to the entry scheme. Only forceLoad decides
		// whether a hidden page reloads.
		doChangeCity(region, forceLoad, true);
	}

	public void doChangeCity(RegionMo region, boolean reload, boolean resetParams) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "45")) {
			iSurgeon.surgeon$dispatch("45", new Object[]{this, region, reload, resetParams});
			return;
		}

		// The stored name and region change only for a non-null region with a non-empty name. A
		// null region is resolved below but leaves them as they are.
		if (region != null && !TextUtils.isEmpty(region.regionName)) {
			cityName = region.regionName;
			this.region = region;
		}
		// A second hook key can take over the rest of the method once the name has been updated.
		ISurgeon iSurgeon2 = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon2, "46")) {
			iSurgeon2.surgeon$dispatch("46", new Object[]{this, region, reload, resetParams});
			return;
		}
		// A null region stands for the user's current region from RegionInfoProxy.
		if (region == null) {
			region = RegionMo.convert(RegionInfoProxy.INSTANCE.getUserRegion());
		}
		// Returns early when the city code is unchanged, so repeated calls for the same city do
		// not reload or reset filters.
		if (TextUtils.equals(params.cityCode, region.cityCode))  //城市号不变 无更新
		{
			return;
		}

		if (!isViewAttached()) {
			return;
		}
		// The order decides which values win if syncWithScheme also writes the city. With
		// resetParams, the new city is written after the sync; without it, the sync runs last.
		if(resetParams){
			params.syncWithScheme(initParams);
			params.cityCode = region.cityCode;
			params.region = region;
		}else{
			params.cityCode = region.cityCode;
			params.region = region;
			params.syncWithScheme(initParams);
		}
		// Clears any chosen date so the new city starts with its default date.
		params.showDate = 0L;
		((ICinemasView) getView()).updateCity(region.regionName);
		Logger4.log("CinemasBasePresenter::", "doChangeCity getPageAppear;" + ((ICinemasView) getView()).getPageAppear());
		// When no reload is forced and the page is hidden, params and the title change but no data
		// is requested.
		if (!reload && !((ICinemasView) getView()).getPageAppear()) {
			return;
		}
		//从场馆页进入时不显示loading
		boolean needLoading = true;
		if (getView() != null && ((ICinemasView) getView()).getFragment() != null
				&& ((ICinemasView) getView()).getFragment() instanceof CinemaTabFragment) {
			CinemaTabFromSource fromSource =
					((CinemaTabFragment) ((ICinemasView) getView()).getFragment()).fromSource;
			if (fromSource == CinemaTabFromSource.CINEMA_VENUE) {
				needLoading = false;
			}
		}

		if (needLoading) {
			((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_ALL);
		}
		// Stops the page in progress before requesting page one for the new city.
		listHelper.cancel();
		listHelper.loadFirstPage();
	}

	public String getCityName() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "52")) {
			return (String) iSurgeon.surgeon$dispatch("52", new Object[]{this});
		}
		return cityName;
	}

	public RegionMo getRegion() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "53")) {
			return (RegionMo) iSurgeon.surgeon$dispatch("53", new Object[]{this});
		}
		return region;
	}

	public List<SchedulePageNotifyBannerViewMo> getCardBanners() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "40")) {
			return (List) iSurgeon.surgeon$dispatch("40", new Object[]{this});
		}
		// Returns the result's own list when it has banners, so callers see and change
		// cinemaResult's copy. Otherwise a new empty list is returned, never null.
		List<SchedulePageNotifyBannerViewMo> banners = new ArrayList<>();
		if (cinemaResult != null && !CollectionUtils6.isEmpty(cinemaResult.mCardBanners)) {
			banners = cinemaResult.mCardBanners;
		}
		return banners;
	}

	public FlashRedPacketMo getFlashRedPacket() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "34")) {
			return (FlashRedPacketMo) iSurgeon.surgeon$dispatch("34", new Object[]{this});
		}
		return findRedPacketBanner(cinemaResult);
	}

	private FlashRedPacketMo findRedPacketBanner(CinemasPageResult result) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "35")) {
			return (FlashRedPacketMo) iSurgeon.surgeon$dispatch("35", new Object[]{this, result});
		}
		// Returns the first non-null activity banner whose type is "28". A null result, an empty
		// list or no match gives null.
		if (result != null && !CollectionUtils6.isEmpty(result.activityBanners)) {
			for (FlashRedPacketMo banner : result.activityBanners) {
				if (banner != null && TextUtils.equals(banner.getType(), "28")) {
					return banner;
				}
			}
		}
		return null;
	}

	static FlashRedPacketMo findRedPacketBannerStatic(CinemasBasePresenter presenter, CinemasPageResult result) {
		return presenter.findRedPacketBanner(result);
	}

	@Override
	public void detachView(boolean retainInstance) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "4")) {
			iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(retainInstance)});
			return;
		}
		// Cancels the pager and removes every listener registered in onViewContentInited, plus the
		// EventBus subscription from attachView. LocalBroadcastManager keeps one instance per
		// application, so unregistering through the application reaches the same manager the
		// activity registered with.
		super.detachView(retainInstance);
		listHelper.cancel();
		LoginManagerProxy.instance.unRegisterLoginListener(loginListener);
		AppEntry appEntry = AppEntry.INSTANCE;
		LocalBroadcastManager.getInstance(appEntry.getApplication()).unregisterReceiver(locateReceiver);
		RegionInfoProxy.INSTANCE.unregisterRegionChangeListener(regionChangeListener);
		LocalBroadcastManager.getInstance(appEntry.getApplication()).unregisterReceiver(memberCardReceiver);
		LocalBroadcastManager.getInstance(appEntry.getApplication()).unregisterReceiver(memberPriceReceiver);
		EventBus.getDefault().unregister(this);
	}

	public void loadCinemas(final double longitude, final double latitude) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "54")) {
			iSurgeon.surgeon$dispatch("54", new Object[]{this, Double.valueOf(longitude), Double.valueOf(latitude)});
			return;
		}

		// Presale entries and a closed canLoad gate skip the best-schedule query.
		if (fromPresale || !canLoad) {
			return;
		}   //预售不查询

		// A chosen date other than today skips the query. A showDate of 0, meaning no chosen date,
		// is allowed through.
		if (params.showDate > 0 && !DateUtils.isToday(params.showDate * 1000L)) {
			return;
		}

		bestScheduleRequest.latitude = latitude;
		bestScheduleRequest.longitude = longitude;
		// The city code comes from RegionInfoProxy, not from params.cityCode.
		bestScheduleRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
		bestScheduleRequest.showId = params.showId;
		// The result goes to CinemasSuccessAction with mode 1, and any failure goes to
		// EmptyFailAction.
		DoloresRequestBuilder.of(bestScheduleRequest)
				.bindViewModel(viewModel)
				.build()
				.doOnSuccess(new CinemasSuccessAction(this, 1))
				.doOnFail(EmptyFailAction.INSTANCE);
	}

	public void requestFlashRedPacket(boolean refresh) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "55")) {
			iSurgeon.surgeon$dispatch("55", new Object[]{this, Boolean.valueOf(refresh)});
			return;
		}
		if (fromPresale || !canLoad) {
			return;
		}
		// The share order id from the entry bundle is sent with the city and show.
		redPacketRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
		redPacketRequest.showId = params.showId;
		redPacketRequest.orderId = params.shareOrderId;
		// CinemaRequestCallbacks handles start, null success and finish with indices 0, 1 and 2.
		// Success uses CinemasSuccessAction mode 0, and the refresh flag goes to
		// RefreshFailAction.
		DoloresRequestBuilder.of(redPacketRequest)
				.bindViewModel(viewModel)
				.build()
				.doOnStart(new CinemaRequestCallbacks(this, 0))
				.doOnSuccess(new CinemasSuccessAction(this, 0))
				.doOnSuccessNull(new CinemaRequestCallbacks(this, 1))
				.doOnFail(new RefreshFailAction(refresh))
				.doOnFinish(new CinemaRequestCallbacks(this, 2));
	}

	@Override
	public void initParam(Bundle param) {
		ISurgeon iSurgeon = $surgeonFlag;
		// scenarioType starts at 0 and is replaced only when hook key "10" supplies a value.
		int scenarioType = 0;
		if (InstrumentAPI.support(iSurgeon, "5")) {
			iSurgeon.surgeon$dispatch("5", new Object[]{this, param});
			return;
		}
		super.initParam(param);
		initBundle = param;
		// A sort type remembered from an earlier onFilterSelected choice is applied before the
		// bundle is read.
		String sortType = MovieCacheSet.getInstance().getString("filterSortType");
		if (params != null && !TextUtils.isEmpty(sortType)) {
			params.sortType = sortType;
		}
		if (param != null) {
			// A missing activity id is parsed as "0". If the text is not a number, the exception
			// leaves initParams.activityId unchanged.
			try {
				initParams.activityId = Long.parseLong(param.getString("KEY_ACTIVITY_ID") == null ? "0" :
						param.getString("KEY_ACTIVITY_ID"));
			} catch (Exception e) {
			}
			initParams.activityType = param.getString("KEY_ACTIVITY_TYPE");
			initParams.showId = param.getString("KEY_MOVIE_ID");
			initParams.showName = param.getString("showname");
			String dateString = param.getString("KEY_OSCAR_OUT_DATE", "");
			// showDate is parsed only from a non-empty date string, so a missing extra keeps the
			// default.
			if (!TextUtils.isEmpty(dateString)) {
				initParams.showDate = ShowUtils.parseShowDate(dateString);
			}
			initParams.presaleCode = param.getString("presalecode");
			initParams.shareOrderId = param.getString("orderId");
			initParams.shareOrderType = param.getString("orderIdType");
			initParams.regionName = param.getString("filterRegion");
			initParams.showTime = param.getString("filterTime");
			initParams.support = param.getString("filterFeature");
			// The single filterFeature extra fills both support and supportList.
			initParams.supportList = param.getString("filterFeature");
			initParams.coupon = param.getString("couponid");
			initParams.sortType = param.getString("KEY_OSCAR_OUT_SORT_TYPE");
			initParams.memberSupport = param.getString("filterMemberSupport");
			initParams.isDateFlow = param.getBoolean("jump_from_yueying", false);

			// fromPresale must be decided here, before any load, because loadCinemas and
			// requestFlashRedPacket check it.
			fromPresale = initParams.isDateFlow || !TextUtils.isEmpty(initParams.presaleCode);
			initParams.region = (RegionMo) param.getSerializable(RegionMo.class.getName());
			// The filters set after the sync go only into params, not into initParams.
			params.syncWithScheme(initParams);
			params.areaCode = param.getString("filterArea");
			params.mallCode = param.getString("filterMall");
			params.subwayCode = param.getString("filterSubway");
			params.stationCode = param.getString("filterStation");
			params.brandCode = param.getString("filterBrand");
			params.externalSupport = param.getString("filterExternalSupport");
			params.versionCode = param.getString("filterVersion");
			outCinemaId = param.getString("KEY_OSCAR_OUT_CINEMA_ID");
			fromListWithFilm = param.getBoolean("KEY_OSCAR_FROM_LIST_WITH_FILM");
			fromSceneDialog = param.getBoolean("FROM_SCENE_DIALOG");
		}
		// With no region in the bundle, the user's current region and city code from
		// RegionInfoProxy are used.
		if (params.region == null) {
			com.alibaba.pictures.cornerstone.common.RegionMo region =
					RegionInfoProxy.INSTANCE.getUserRegion();
			params.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
			params.region = RegionMo.convert(region);
		}
		CinemasPageParams cinemasPageParams = params;
		ISurgeon iSurgeon2 = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon2, "10")) {
			scenarioType = ((Integer) iSurgeon2.surgeon$dispatch("10", new Object[]{this})).intValue();
		}
		cinemasPageParams.scenarioType = scenarioType;
		// Page size is fixed here from getPageSize, so request pages and checkHasMore use the same
		// threshold.
		params.pageSize = getPageSize();
	}

	@Override
	public void onViewContentInited() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "9")) {
			iSurgeon.surgeon$dispatch("9", new Object[]{this});
			return;
		}
		super.onViewContentInited();
		if (!isViewAttached()) {
			return;
		}

		// The pager has to exist before loadData and before the listeners below, because both may
		// request pages.
		listHelper = createListHelper(((ICinemasView) getView()).getActivity());
		com.alibaba.pictures.cornerstone.common.RegionMo region = RegionInfoProxy.INSTANCE.getUserRegion();
		((ICinemasView) getView()).initTitle(region.getRegionName(), getTitleText());
		// Without autoLoad, only cinema tabs opened from a venue or the movie channel load. A
		// venue tab with location permission passes update=true, which skips loadData's full
		// loading overlay.
		if (autoLoad) {
			loadData(false);
		} else {
			if (getView() != null && ((ICinemasView) getView()).getFragment() != null
					&& ((ICinemasView) getView()).getFragment() instanceof CinemaTabFragment) {
				CinemaTabFromSource fromSource =
						((CinemaTabFragment) ((ICinemasView) getView()).getFragment()).fromSource;
				if (fromSource == CinemaTabFromSource.CINEMA_VENUE
						|| fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
					loadData(fromSource == CinemaTabFromSource.CINEMA_VENUE && LocationPermission.hasLocationPermission(
							this.context) ? true : false);
				}
			}
		}
		// Listeners are registered through the activity's LocalBroadcastManager after the first
		// load starts. detachView removes each of them.
		LocalBroadcastUtils.registerAction("BROADCAST_LOCATE_DONE", LocalBroadcastManager.getInstance(((ICinemasView) getView()).getActivity()), locateReceiver);
		RegionInfoProxy.INSTANCE.registerRegionChangeListener(regionChangeListener);
		LocalBroadcastUtils.registerAction("NEBULANOTIFY_MCardPaySuccess",
				LocalBroadcastManager.getInstance(((ICinemasView) getView()).getActivity()), memberCardReceiver);
		LocalBroadcastUtils.registerAction("NEBULANOTIFY_activateMemberPrice",
				LocalBroadcastManager.getInstance(((ICinemasView) getView()).getActivity()), memberPriceReceiver);
		LoginManagerProxy.instance.registerLoginListener(loginListener);
	}

	public void resetToSchemeParams() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "29")) {
			iSurgeon.surgeon$dispatch("29", new Object[]{this});
			return;
		}
		// Restores the scheme parameters and reloads page one, showing loading only in the cinema
		// area. It does not cancel a page already in progress.
		params.syncWithScheme(initParams);
		listHelper.loadFirstPage();
		if (isViewAttached()) {
			((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_CINEMAS);
		}
	}

	public void setLocated(boolean located) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "60")) {
			iSurgeon.surgeon$dispatch("60", new Object[]{this, Boolean.valueOf(located)});
			return;
		}
		this.located = located;
	}

	public void setPageCode(String pageCode) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "6")) {
			iSurgeon.surgeon$dispatch("6", new Object[]{this, pageCode});
			return;
		}
		this.params.pageCode = pageCode;
	}

	public void showMemberFilterTip() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "57")) {
			iSurgeon.surgeon$dispatch("57", new Object[]{this});
			return;
		}
		if (cinemaResult != null) {
			CinemasPageFilter filter = cinemaResult.cinemaFilter;
			// The tip appears only when the last result offers member filters and the view is
			// attached.
			if (filter != null && !CollectionUtils6.isEmpty(filter.memberSupportFilters) && isViewAttached()) {
				((ICinemasView) getView()).showFilterTipPop("可以筛选买一赠一、印花票根、定制电影票等特权影院哦～", 0);
			}
		}
	}

	public boolean isLocated() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "61")) {
			return (Boolean) iSurgeon.surgeon$dispatch("61", new Object[]{this});
		}
		return located;
	}

	public String getPageCode() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "7")) {
			return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
		}
		return params.pageCode;
	}

	public int getPageIndex() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "30")) {
			return (Integer) iSurgeon.surgeon$dispatch("30", new Object[]{this});
		}
		// Delegates to the pager, which must already exist.
		return listHelper.getPageIndex();
	}

	public abstract String getTitleText();

	public void onFilterSelected(CinemaFilterMo mo) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "18")) {
			iSurgeon.surgeon$dispatch("18", new Object[]{this, mo});
			return;
		}
		// A filter object is created on demand so the first selection can be recorded before any
		// page arrives.
		if (cinemaFilter == null) {
			cinemaFilter = new CinemasPageFilter();
		}

		boolean filterChanged = false;
		// Single-select handling. Each case compares the new code with params and, on a change,
		// writes both params and cinemaFilter. Types without a case, such as version or a subway
		// line, change nothing.
		switch (mo.type) {
			case TYPE_AREA:
				if (!TextUtils.equals(mo.code, params.regionName)) {
					filterChanged = true;
					params.regionName = mo.code;
					cinemaFilter.regionName = mo.code;
				}
				break;
			case TYPE_FEATURE:
				// Feature and member feature exclude each other. An empty feature code also counts
				// as a change while a member filter is set, so picking the catch-all feature
				// clears member filtering.
				if (!TextUtils.equals(mo.code, params.support)
						|| (TextUtils.isEmpty(mo.code) && !TextUtils.isEmpty(params.memberSupport))) {
					filterChanged = true;
					params.support = mo.code;
					cinemaFilter.support = mo.code;
					params.memberSupport = "";
					cinemaFilter.memberSupport = "";
				}
				break;
			case TYPE_MEMBER_FEATURE:
				if (!TextUtils.equals(mo.code, params.memberSupport)) {
					filterChanged = true;
					params.memberSupport = mo.code;
					cinemaFilter.memberSupport = mo.code;
					params.support = "";
					cinemaFilter.support = "";
				}
				break;
			case TYPE_TIME:
				if (!TextUtils.equals(mo.code, params.showTime)) {
					filterChanged = true;
					params.showTime = mo.code;
					cinemaFilter.time = mo.code;
				}
				break;
			case TYPE_SORT:
				if (!TextUtils.equals(mo.code, params.sortType)) {
					filterChanged = true;
					params.sortType = mo.code;
					cinemaFilter.sortType = mo.code;
					// The new sort is stored in the cache so that initParam applies it next time.
					MovieCacheSet.getInstance().putString("filterSortType", mo.code);
				}
				break;
			case TYPE_BRAND:
				if (!TextUtils.equals(mo.code, params.brandCode)) {
					filterChanged = true;
					params.brandCode = mo.code;
					cinemaFilter.brandCode = mo.code;
				}
				break;
			case TYPE_MALL_AREA:
				// Mall-area and subway selections exclude each other, so choosing an area clears
				// station and line.
				if (!TextUtils.equals(mo.code, params.areaCode)) {
					filterChanged = true;
					params.areaCode = mo.code;
					cinemaFilter.areaCode = mo.code;
					params.stationCode = "";
					params.subwayCode = "";
					cinemaFilter.stationCode = "";
					cinemaFilter.subwayCode = "";
				}
				break;
			case TYPE_MALL:
				// The parent area also counts. Picking mall m1 under area a2 while areaCode is a1
				// is a change: mallCode becomes m1, areaCode becomes a2, and the subway codes are
				// cleared.
				if (!TextUtils.equals(mo.code, params.mallCode)
						|| (mo.parent != null && !TextUtils.equals(mo.parent.code, params.areaCode))) {
					filterChanged = true;
					params.mallCode = mo.code;
					cinemaFilter.mallCode = mo.code;
					if (mo.parent != null) {
						params.areaCode = mo.parent.code;
						cinemaFilter.areaCode = mo.parent.code;
					}
					params.stationCode = "";
					params.subwayCode = "";
					cinemaFilter.stationCode = "";
					cinemaFilter.subwayCode = "";
				}
				break;
			case TYPE_SUBWAY_STATION:
				// Mirror of the mall case. The station's parent sets subwayCode, and the mall and
				// area are cleared.
				if (!TextUtils.equals(mo.code, params.stationCode)
						|| (mo.parent != null && !TextUtils.equals(mo.parent.code, params.subwayCode))) {
					filterChanged = true;
					params.stationCode = mo.code;
					cinemaFilter.stationCode = mo.code;
					if (mo.parent != null) {
						params.subwayCode = mo.parent.code;
						cinemaFilter.subwayCode = mo.parent.code;
					}
					params.mallCode = "";
					params.areaCode = "";
					cinemaFilter.mallCode = "";
					cinemaFilter.areaCode = "";
				}
				break;
			default:
		}
		if (filterChanged) {
			// Cancels any page in progress, reloads page one, reruns the best-schedule query with
			// the stored coordinates, then updates the filter bar and loading state.
			if (listHelper.isRequesting()) {
				listHelper.cancel();
			}

			listHelper.loadFirstPage();
			loadCinemas(params.longitude, params.latitude);
			if (isViewAttached()) {
				((ICinemasView) getView()).showFilter(cinemaFilter);
				((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_CINEMAS);
			}
		}
	}

	public void onDateSelected(CinemasPageFilter.DateFilterMo mo) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "19")) {
			iSurgeon.surgeon$dispatch("19", new Object[]{this, mo});
			return;
		}

		// Acts only on a date different from the current one. Choosing the same chip again is
		// ignored.
		if (params.showDate != mo.date) {
			if (isViewAttached()) {
				// Clears the external filter whenever the date changes.
				params.externalSupport = "";
				params.showDate = mo.date;
				// Today is detected from the chip text: only a dateStr that contains "今天" sets
				// todaySelected.
				if (!TextUtils.isEmpty(mo.dateStr) && mo.dateStr.contains("今天")) {
					todaySelected = true;
				} else {
					todaySelected = false;
				}
				// The recommendation block receives !todaySelected, so its state changes with
				// every date switch.
				if (isViewAttached() && getView() instanceof IRecentBestSchedules) {
					((IRecentBestSchedules) getView()).hideOrShowRecommendBlock(!todaySelected);
				}
				((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_CINEMAS);

				// Unlike onFilterSelected, this reloads only the list and does not rerun the
				// best-schedule query.
				if (listHelper.isRequesting()) {
					listHelper.cancel();
				}

				listHelper.loadFirstPage();
			}
		}
	}

	public void applyFilters(List<CinemaFilterMo> filters) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "17")) {
			iSurgeon.surgeon$dispatch("17", new Object[]{this, filters});
			return;
		}
		// A null or empty list returns at once and leaves every current filter as it is.
		if (CollectionUtils6.isEmpty(filters) || params == null) {
			return;
		}
		String support = "";
		String memberSupport = "";
		String versionCode = "";
		String brandCode = "";
		String external = "";
		String hallSupport = "";
		String time = "";
		// Multi-select handling. Codes of the same type are joined into one comma-separated
		// string. For time, only the last TYPE_TIME entry counts. Other types, such as area, are
		// ignored.
		for (CinemaFilterMo mo : filters) {
			if (mo.type == CinemaFilterMo.FilterType.TYPE_FEATURE) {
				if (!TextUtils.isEmpty(mo.code)) {
					support = StringUtils6.concat(StringBuilderUtil2.createBuilder(support), mo.code, ",");
					// Feature codes in group "2" or "supportList" are also collected into
					// hallSupport, comma-separated without a trailing comma.
					if (TextUtils.equals("2", mo.groupId) || TextUtils.equals("supportList", mo.groupId)) {
						if (!TextUtils.isEmpty(hallSupport)) {
							hallSupport = StringConcatUtils.concat(hallSupport, ",");
						}
						hallSupport = StringBuilderUtil2.createBuilder(hallSupport).append(mo.code).toString();
					}
				}
			} else if (mo.type == CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE) {
				memberSupport = StringUtils6.concat(StringBuilderUtil2.createBuilder(memberSupport), mo.code, ",");
			} else if (mo.type == CinemaFilterMo.FilterType.TYPE_VERSION) {
				versionCode = StringUtils6.concat(StringBuilderUtil2.createBuilder(versionCode), mo.code, ",");
			} else if (mo.type == CinemaFilterMo.FilterType.TYPE_BRAND) {
				brandCode = StringUtils6.concat(StringBuilderUtil2.createBuilder(brandCode), mo.code, ",");
			} else if (mo.type == CinemaFilterMo.FilterType.TYPE_TIME) {
				time = mo.code;
			} else if (mo.type == CinemaFilterMo.FilterType.TYPE_EXTERNAL) {
				external = StringUtils6.concat(StringBuilderUtil2.createBuilder(external), mo.code, ",");
			}
		}

		// If a joined string contains a comma, everything from its last comma onwards is dropped;
		// for example, "a,b," becomes "a,b".
		if (versionCode.contains(",")) {
			versionCode = versionCode.substring(0, versionCode.lastIndexOf(","));
		}
		if (brandCode.contains(",")) {
			brandCode = brandCode.substring(0, brandCode.lastIndexOf(","));
		}
		if (support.contains(",")) {
			support = support.substring(0, support.lastIndexOf(","));
		}
		if (memberSupport.contains(",")) {
			memberSupport = memberSupport.substring(0, memberSupport.lastIndexOf(","));
		}
		if (external.contains(",")) {
			external = external.substring(0, external.lastIndexOf(","));
		}
		boolean filterChanged = false;
		// Each field is compared with params, and both params and cinemaFilter change only when
		// the value differs.
		if (!TextUtils.equals(params.supportList, support)) {
			filterChanged = true;
			params.supportList = support;
			cinemaFilter.supportList = support;
		}
		if (!TextUtils.equals(params.memberSupport, memberSupport)) {
			filterChanged = true;
			params.memberSupport = memberSupport;
			cinemaFilter.memberSupport = memberSupport;
		}
		if (!TextUtils.equals(params.versionCode, versionCode)) {
			filterChanged = true;
			params.versionCode = versionCode;
			cinemaFilter.versionCode = versionCode;
		}

		if (!TextUtils.equals(params.brandCode, brandCode)) {
			filterChanged = true;
			params.brandCode = brandCode;
			cinemaFilter.brandCode = brandCode;
		}

		if (!TextUtils.equals(params.externalSupport, external)) {
			filterChanged = true;
			params.externalSupport = external;
			cinemaFilter.externalSupport = external;
		}

		if (!TextUtils.equals(params.showTime, time)) {
			filterChanged = true;
			params.showTime = time;
			cinemaFilter.time = time;
		}

		// hallSupport is always overwritten but never counts as a change, so a change in it alone
		// does not reload.
		cinemaFilter.hallSupport = hallSupport;

		// Cancels any page in progress and reloads page one without rerunning the best-schedule
		// query.
		if (filterChanged) {
			if (listHelper.isRequesting()) {
				listHelper.cancel();
			}

			listHelper.loadFirstPage();

			if (isViewAttached()) {
				((ICinemasView) getView()).showFilter(cinemaFilter);
				((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_CINEMAS);
			}
		}
	}

	@Override
	public boolean hasMore() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "11")) {
			return (Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this});
		}
		return listHelper.hasMore();
	}

	public boolean loadMore() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "32")) {
			return (Boolean) iSurgeon.surgeon$dispatch("32", new Object[]{this});
		}
		if (!isViewAttached()) {
			return false;
		}

		// Returns true only when the pager accepted a next-page request, and only then shows the
		// load-more indicator.
		if (listHelper.loadNextPage()) {
			((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_MORE);
			return true;
		}

		return false;
	}

	static boolean hasPreSchedule(CinemasBasePresenter presenter, Long date, List preScheduleDates) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "43")) {
			return ((Boolean) iSurgeon.surgeon$dispatch("43", new Object[]{presenter, date, preScheduleDates})).booleanValue();
		}
		// Linear search using Long equality; for example, date 100 matches the list [50, 100]. A
		// null or empty list returns false.
		boolean hasPreSchedule = false;
		if (CollectionUtils6.isEmpty(preScheduleDates)) {
			return false;
		}

		for (Object preDate : preScheduleDates) {
			if (date.equals((Long) preDate)) {
				hasPreSchedule = true;
				break;
			}
		}

		return hasPreSchedule;
	}

	static boolean hasSpecialSchedule(CinemasBasePresenter presenter, Long date, Map specialDateMap) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "42")) {
			return ((Boolean) iSurgeon.surgeon$dispatch("42", new Object[]{presenter, date, specialDateMap})).booleanValue();
		}
		// True only when the map has a non-null entry for the date and that entry's "tagUrl" is
		// non-null. The lookup uses a Long key, so an entry stored under an Integer key is not
		// found.
		return !(CollectionUtils6.isMapEmpty(specialDateMap) || specialDateMap.get(date) == null
				|| ((Map) specialDateMap.get(date)).get("tagUrl") == null);
	}

	/**
	 * 定位失败或者是没有获取到定位权限的情况下，需要加载的数据
	 */
	private void loadWithoutLocation() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "15")) {
			iSurgeon.surgeon$dispatch("15", new Object[]{this});
			return;
		}
		// Zero coordinates mark the requests as having no position, and the view's location item
		// appears as off.
		this.located = false;
		params.latitude = 0;
		params.longitude = 0;
		if (firstLoad) {
			firstLoad = false;
			// A remembered sort type "1" is cleared from both params and the cache, but only on
			// the first load. The tracked reason is "0" when permission exists and "1" when it
			// does not.
			if (params.sortType != null && params.sortType.equals("1")) {
				params.sortType = "";
				MovieCacheSet.getInstance().putString("filterSortType", "");
				ISurgeon iSurgeon2 = $surgeonFlag;
				if (InstrumentAPI.support(iSurgeon2, "16")) {
					iSurgeon2.surgeon$dispatch("16", new Object[]{this});
				} else {
					try {
						UtTracker2.trackControl(
								"CinemaLastSortActionFail", "reason", LocationPermission.hasLocationPermission(context) ? "0" : "1");
					} catch (Exception e) {
					}
				}//埋点
			}
		}
		// Loads page one and the best-schedule query with zero coordinates.
		listHelper.loadFirstPage();
		loadCinemas(0, 0);
	}

	static void loadWithoutLocationStatic(CinemasBasePresenter presenter) {
		presenter.loadWithoutLocation();
	}

	/**
	 * 定位成功的情况下加载数据
	 */
	private void onLocationSuccess(LocationInfo2 locationInfo) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "14")) {
			iSurgeon.surgeon$dispatch("14", new Object[]{this, locationInfo});
			return;
		}
		PerfTimer.printer.logStep("影院列表定位成功，开始请求数据");
		// located must be set before loading, because onDataReceived uses it to decide whether the
		// location item appears as off.
		this.located = true;
		if (firstLoad) {
			firstLoad = false;
		}
		// Coordinates are stored in params before loadFirstPage so the first page request carries
		// them.
		params.longitude = locationInfo.longitude;
		params.latitude = locationInfo.latitude;

		listHelper.loadFirstPage();
		loadCinemas(locationInfo.longitude, locationInfo.latitude);
		if (isViewAttached()) {
			((ICinemasView) getView()).updateLoactionInfo(locationInfo);
		}
	}

	static void retainOutCinema(CinemasBasePresenter cinemasPresenter, List list) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "41")) {
			iSurgeon.surgeon$dispatch("41", new Object[]{cinemasPresenter, list});
		} else if (!TextUtils.isEmpty(cinemasPresenter.outCinemaId) && !CollectionUtils6.isEmpty(list)) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				if (!TextUtils.equals(cinemasPresenter.outCinemaId, ((PageCinameMo) it.next()).cinemaId.toString())) {
					it.remove();
				}
			}
		}
	}

	protected void showCinemas2(List<PageCinameMo> mos, boolean tomorrowEnable, boolean todayEnable, boolean isLast,
			boolean isFirst) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "39")) {
			iSurgeon.surgeon$dispatch("39", new Object[]{this, mos, Boolean.valueOf(tomorrowEnable), Boolean.valueOf(todayEnable), Boolean.valueOf(isLast), Boolean.valueOf(isFirst)});
			return;
		}
		((ICinemasView) getView()).showCinemas(mos, tomorrowEnable, todayEnable, isLast, isFirst);
	}

	// 生成默认参数
	private Bundle buildParamBundle() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "24")) {
			return (Bundle) iSurgeon.surgeon$dispatch("24", new Object[]{this});
		}
		// Shared by openCinemaMap and openSearch. The formatted date and raw seconds are added
		// only when a date is set. KEY_OSCAR_MOVIE_DATE is always present and is 0 when unset.
		Bundle bundle = new Bundle();
		bundle.putString("KEY_CITY_CODE", params.cityCode);
		bundle.putDouble("KEY_LONGITUDE", params.longitude);
		bundle.putDouble("KEY_LATITUDE", params.latitude);
		if (params.showDate != 0) {
			bundle.putString("KEY_OSCAR_CINEMA_DATE",
					FestivalDateFormatter.getInstance().getFestivalOrDate(params.showDate * 1000L, false));
			bundle.putLong("KEY_OSCAR_CINEMA_TIME", params.showDate);
		}
		bundle.putLong("KEY_OSCAR_MOVIE_DATE", params.showDate);
		bundle.putString("KEY_MOVIE_ID", params.showId);
		bundle.putLong("KEY_ACTIVITY_ID", params.activityId);
		bundle.putString("presalecode", params.presaleCode);
		// The coupon comes from the original entry bundle, or an empty string when there was none.
		bundle.putString("couponid", initBundle == null ? "" : initBundle.getString("couponid"));
		bundle.putSerializable(CinemasPageParams.class.getName(), params);
		bundle.putBoolean("jump_from_yueying", params.isDateFlow);
		return bundle;
	}

	public void onEventMainThread(String eventStr) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "47")) {
			iSurgeon.surgeon$dispatch("47", new Object[]{this, eventStr});
		} else if (eventStr.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
			loadData(false);
		}
	}

	public void onEventMainThread(CinemaRefreshEvent event) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "48")) {
			iSurgeon.surgeon$dispatch("48", new Object[]{this, event});
			return;
		}
		// Null events are ignored; any other refresh event reloads without the pull-down flag.
		if (event == null) {
			return;
		}
		loadData(false);
	}

	public void onEventMainThread(UnionCardBroadcast broadcast) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "49")) {
			iSurgeon.surgeon$dispatch("49", new Object[]{this, broadcast});
			return;
		}
		// Every union-card event reloads the list.
		loadData(false);
	}

	public void loadData(final boolean update) {
		try {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "12")) {
				iSurgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(update)});
				return;
			}
			// update=true, used for pull-down and after favourite changes, skips the full loading
			// overlay. So does a venue-opened tab whose refresh was deferred.
			boolean shouldLoading = true;
			Logger4.log("CinemasBasePresenter::", "loadData: pullDown=" + update);
			//从场馆页进入且需要刷新影院列表时，不显示loading
			if (getView() != null && ((ICinemasView) getView()).getFragment() != null
					&& ((ICinemasView) getView()).getFragment() instanceof CinemaTabFragment) {
				CinemaTabFromSource fromSource =
						((CinemaTabFragment) ((ICinemasView) getView()).getFragment()).fromSource;
				if (fromSource == CinemaTabFromSource.CINEMA_VENUE && needUpdateList) {
					shouldLoading = false;
				}
			}

			if (!update && isViewAttached() && shouldLoading) {
				((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_ALL);
			}

			ISurgeon iSurgeon2 = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon2, "13")) {
				iSurgeon2.surgeon$dispatch("13", new Object[]{this});
				return;
			}

			PerfTimer.printer.logStart("影院列表开始定位");

			// A cached fix is used only on the first load and only while the configuration switch
			// is on.
			boolean useCachedLocation = firstLoad &&
					AppEntry.getNotifyGroups().isExpected("load_opt_page_flag", "on", true);

			// The last known position from the location SDK, if any, is copied into LocationInfo2
			// together with its city.
			final LocationInfoPic locationPic = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
			final LocationInfo2 locationInfo = locationPic != null ? new LocationInfo2(locationPic.latitude, locationPic.longitude, locationPic.cityId, locationPic.cityName) : null;
			long locateTime = locationInfo != null ? locationInfo.locateTime : 0;
			//如果没有定位权限，就按照没定位成功的逻辑请求
			if (LocationPermission.hasLocationPermission(this.context)) {
				//如果5分钟内有上次的定位结果，则直接使用位置信息请求列表页
				if (useCachedLocation && locationInfo != null && locationInfo.longitude != -1 && locationInfo.latitude != -1 &&
						SystemClock.elapsedRealtime() - locateTime < 300000L) {
					onLocationSuccess(locationInfo);
				} else {//否则重新定位
					// Otherwise a single fresh locate runs, with a 15000 ms timeout on
					// HUAWEI-brand devices and 1200 ms on others; CinemaLocationListener receives
					// the result.
					RefreshConfig refreshConfig = new RefreshConfig();
					refreshConfig.setTag("CinemasBasePresenter-影院列表主接口请求参数");
					refreshConfig.setOnceLocation(true);
					refreshConfig.setTimeout(Build.getBRAND().equalsIgnoreCase("HUAWEI") ? 15000L : 1200L);
					LocationSdk.INSTANCE.getLocationClient().startLocation(new CinemaLocationListener(this), refreshConfig);
				}
			} else {
				loadWithoutLocation();
			}
		} catch (Throwable thrown) {
			// Rethrows the caught Throwable unchanged through the generic cast, so checked
			// exceptions pass through without being wrapped.
			throw rethrowUnchecked(thrown);
		}
	}

	static void onLocationSuccessStatic(CinemasBasePresenter presenter, LocationInfo2 locationInfo) {
		presenter.onLocationSuccess(locationInfo);
	}

	protected CinemaListCallback createListHelper(Context context) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "2")) {
			return (CinemaListCallback) iSurgeon.surgeon$dispatch("2", new Object[]{this, context});
		}
		// Factory for subclasses; the pager is built with the view's activity.
		return new CinemaListCallback(context);
	}

	//位置信息改变监听
	private BroadcastReceiver locateReceiver = new BroadcastReceiver() {
		private static transient ISurgeon $surgeonFlag;

		@Override
		public void onReceive(Context context, Intent intent) {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "1")) {
				iSurgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
				return;
			}
			// Fills in a position only when params lacks positive coordinates and permission is
			// granted. Missing extras default to -1 and are rejected, while 0 is accepted. Page
			// one reloads only when autoLoad is set.
			if (params.longitude > 0 && params.latitude > 0) {
				return;
			}
			if (!LocationPermission.hasLocationPermission(context)) {
				return;
			}
			if (intent.getDoubleExtra("KEY_LONGITUDE", -1.0) >= 0 && intent
					.getDoubleExtra("KEY_LATITUDE", -1.0)
					>= 0) {
				located = true;
				params.longitude = intent.getDoubleExtra("KEY_LONGITUDE", -1.0);
				params.latitude = intent.getDoubleExtra("KEY_LATITUDE", -1.0);
				if (autoLoad) {
					listHelper.loadFirstPage();
				}
			}
		}
	};

	IRegionChangeListener regionChangeListener = new IRegionChangeListener() {
		private static transient ISurgeon $surgeonFlag;

		@Override
		public void onRegionChange(@Nullable com.alibaba.pictures.cornerstone.common.RegionMo region) {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "1")) {
				iSurgeon.surgeon$dispatch("1", new Object[]{this, region});
				return;
			}
			// A region change while the page is hidden marks the list for a later refresh.
			if (getView() != null && !((ICinemasView) getView()).getPageAppear()) {
				needUpdateList = true;
			}
			if (getView() != null && ((ICinemasView) getView()).getFragment() != null
					&& ((ICinemasView) getView()).getFragment() instanceof CinemaTabFragment) {
				CinemaTabFromSource fromSource =
						((CinemaTabFragment) ((ICinemasView) getView()).getFragment()).fromSource;
				// Venue and movie-channel tabs switch to the given region and force a reload.
				if (fromSource == CinemaTabFromSource.CINEMA_VENUE
						|| fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
					changeRegion(RegionMo.convert(region), true);
					return;
				}
			}
			// Other pages resolve the user's region through changeRegion(null, false), so they
			// reload only while visible.
			changeRegion(null, false);
		}
	};

	/**
	 * Pager that fetches cinema pages with the presenter's params and applies each result to the
	 * presenter's state and view.
	 */
	public class CinemaListCallback extends ListPageLoader {
		private static transient ISurgeon $surgeonFlag;

		public CinemaListCallback(Context context) {
			super(context);
		}

		@Override
		protected boolean isDataEmpty(Object data) {
			CinemasPageResult result = (CinemasPageResult) data;
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "4")) {
				return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, result})).booleanValue();
			}
			// With the empty option on, a page with no cinemas but with support dates is not
			// empty, so the date bar is still shown. With it off, any page without cinemas is
			// empty.
			if (isEmptyOptEnabled()) {
				return result == null || CollectionUtils6.isEmpty(result.cinemas)
						&& !hasSupportDates(result.cinemaFilter);
			} else {
				return result == null || CollectionUtils6.isEmpty(result.cinemas);
			}
		}

		@Override
		protected void onDataReceived(boolean isPageOne, Object data) {
			CinemasPageResult result = (CinemasPageResult) data;
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "5")) {
				iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(isPageOne), result});
				return;
			}
			super.onDataReceived(isPageOne, result);
			// The result is stored and params takes over the server's values before anything is
			// shown.
			cinemaResult = result;
			params.resetByServer(result);
			// On the first page the server filter replaces the local one, but the locally built
			// hallSupport is carried over.
			if (isFirstPage()) {
				String hallString = cinemaFilter != null ? cinemaFilter.hallSupport : null;
				if (result.cinemaFilter != null) {
					cinemaFilter = result.cinemaFilter;
					cinemaFilter.hallSupport = hallString;
				}
			}
			if (isViewAttached()) {
				if (!TextUtils.isEmpty(params.presaleCode)) {
					String notice = AppEntry.getNotifyGroups().getString("presaleCinemaNotice", "");
					((ICinemasView) getView()).showWarningTips(notice);
				}
				// chooseDate is in seconds and defaults to 0 when missing. isTodayReq decides the
				// today flag passed to the list and whether the end toast can appear.
				long time = (result == null || result.cinemaFilter == null || result.cinemaFilter.chooseDate == null)
						? 0 : result.cinemaFilter.chooseDate;
				boolean isTodayReq = DateUtils.isToday(time * 1000L);
				if (isFirstPage() && result != null) {
					((ICinemasView) getView()).showFilter(result.cinemaFilter);
					// A null banner list becomes an empty list before it is passed to the view.
					if (result.mCardBanners == null) {
						result.mCardBanners = new ArrayList<>();
					}
					((ICinemasView) getView()).showEquityCard(result.mCardBanners);
					if (!fromSceneDialog) {
						((ICinemasView) getView()).showFlashRedPacket(findRedPacketBannerStatic(CinemasBasePresenter.this, result), true);
					}
					// If no date chip's text contains "今天", today is deselected and the
					// best-schedule list is cleared.
					if (result.cinemaFilter != null && !CollectionUtils6.isEmpty(result.cinemaFilter.dateFilters)) {
						boolean containToday = false;
						for (int i = 0; i < result.cinemaFilter.dateFilters.size(); ++i) {
							if (result.cinemaFilter.dateFilters.get(i) != null && result.cinemaFilter
									.dateFilters.get(i).dateStr != null && result.cinemaFilter
									.dateFilters.get(i).dateStr.contains("今天")) {
								containToday = true;
							}
						}
						if (!containToday) {
							todaySelected = false;
							if (isViewAttached() && getView() instanceof IRecentBestSchedules) {
								((IRecentBestSchedules) getView()).showBestSchedules(null, params.showId);
							}
						}
					}
				}

				boolean isLogin = LoginManagerProxy.instance.isLogin();
				((ICinemasView) getView()).showLogin(isLogin ? null : (TextUtils.isEmpty(result.noLoginTip) ? "" : result.noLoginTip));
				// The location item appears as off when permission is missing or the last load did
				// not locate.
				boolean locationOff = !LocationPermission.hasLocationPermission(context)
						|| !located;
				((ICinemasView) getView()).handlerLocationItem(locationOff);
				if (result != null) {
					retainOutCinema(CinemasBasePresenter.this, result.cinemas);  //保留指定影院
				}
				if (result != null && result.show != null) {
					((ICinemasView) getView()).showFilmInfo(result.show, false);
				}
				if (CollectionUtils6.isEmpty(result.cinemas)) {
					((ICinemasView) getView()).showEmpty();
				} else {
					// Member fields from the page are copied onto each cinema so rows can show
					// them without the page object.
					for (PageCinameMo mo : result.cinemas) {
						mo.memberFlag = result.memberFlag;
						mo.memberPriceActivated = result.memberPriceActivated;
						mo.memberVersion = result.memberVersion;
					}
					showCinemas2(result.cinemas, isFirstPage(), result.cinemaFilter != null &&
							result.cinemaFilter.chooseDate != null && isTodayReq,
							TextUtils.equals(
							cinemaFilter != null ? cinemaFilter.sortType : "",
							"3"), this.moreEnabled);
					if (isShowEndPending(CinemasBasePresenter.this) && isFirstPage() && isTodayReq) {
						boolean showEndToast = true;
						// Scans cinemas in order. A positive scheduleCount stops the scan with no
						// toast. The first cinema not marked alwaysGO without schedules stops it
						// with the toast, and alwaysGO cinemas without schedules are skipped. For
						// example, [alwaysGO 0, normal 0, normal 5] gives the toast, but [alwaysGO
						// 0, normal 3] does not.
						for (PageCinameMo cinemaMo : result.cinemas) {
							if (cinemaMo.scheduleCount != null && cinemaMo.scheduleCount > 0) {
								showEndToast = false;
								break;
							} else if (!cinemaMo.alwaysGO) {
								break;
							}
						}
						if (showEndToast) {
							setShowEndPending(CinemasBasePresenter.this, false);

							((ICinemasView) getView()).showToast(
									context.getResources().getString(R.string.cinema_show_end));
						}
					}
					// With the empty option on, the content view is shown only when there are
					// cinemas. With it off, it is always shown below.
					if (isEmptyOptEnabled()) {
						showMemberFilterTip();
						((ICinemasView) getView()).showContentView(isPageOne, result);
					}
				}
				if (!isEmptyOptEnabled()) {
					showMemberFilterTip();
					((ICinemasView) getView()).showContentView(isPageOne, result);
				}
			}
		}

		@Override
		protected void onDataEmpty(Boolean isUseCache, Object data) {
			CinemasPageResult result = (CinemasPageResult) data;
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "6")) {
				iSurgeon.surgeon$dispatch("6", new Object[]{this, isUseCache, result});
				return;
			}
			super.onDataEmpty(isUseCache, result);
			if (isViewAttached()) {
				// An empty later page shows a "no more" toast, stops loading, adds a blank row and
				// turns moreEnabled off so no further page is requested.
				if (!isFirstPage()) {
					((ICinemasView) getView()).showToast(context.getString(R.string.no_more_cinema));
					((ICinemasView) getView()).showLoading(ICinemasView.LoadState.LOADING_NONE);
					((ICinemasView) getView()).addBlankItem();
					moreEnabled = false;
				} else {
					// An empty first page with the empty option on still takes the server's
					// filter, so an empty view can offer other choices.
					if (isEmptyOptEnabled() && result != null) {
						cinemaFilter = result.cinemaFilter;
					}
					((ICinemasView) getView()).showEmpty();
				}
			}
		}

		@Override
		protected void onDataFail(boolean isPageOne, int errCode, int errSubCode, String msg) {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "7")) {
				iSurgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(isPageOne), Integer.valueOf(errCode), Integer.valueOf(errSubCode), msg});
			} else if (isViewAttached()) {
				((ICinemasView) getView()).showError(!isFirstPage(), errCode, errSubCode, msg);
			}
		}

		@Override
		public void cancel() {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "1")) {
				iSurgeon.surgeon$dispatch("1", new Object[]{this});
			} else {
				// Only the inherited loading flag is cleared here.
				loading = false;
			}
		}


		@Override
		protected void requestPage(int pageNo) {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "3")) {
				iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(pageNo)});
				return;
			}
			// No request is sent while the view is detached. The query is tagged with this pager's
			// hashCode and runs preHandleAction on the result.
			if (isViewAttached()) {
				((ICinemasView) getView()).showLoadingView(false);
				CinemaRequests.queryCinemasPage(hashCode(), getPreHandleAction(CinemasBasePresenter.this), pageNo, params, null, this);
			}
		}

		@Override
		protected boolean checkHasMore(boolean isPageOne, Object data) {
			CinemasPageResult result = (CinemasPageResult) data;
			ISurgeon iSurgeon = $surgeonFlag;
			boolean z = false;
			if (InstrumentAPI.support(iSurgeon, "2")) {
				return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isPageOne), result})).booleanValue();
			}
			if (result != null) {
				retainOutCinema(CinemasBasePresenter.this, result.cinemas);
			}
			// More pages are expected only when the trimmed page holds at least getPageSize
			// entries and shouldLoadMore agrees. With size 10, ten cinemas mean more and seven
			// mean the end.
			if ((result != null) && (result.cinemas != null) && result.cinemas.size() >= getPageSize() && shouldLoadMore()) {
				z = true;
			} else {
				z = false;
			}
			return z;

		}
	}

	/**
	 * Handles one add- or remove-favourite call: it shows a progress dialog, shows a toast for the
	 * outcome, and reloads after a confirmed change.
	 */
	public class FavoriteCallback extends MtopResultSimpleListener {
		private static transient ISurgeon $surgeonFlag;
		private final boolean isFavorite;

		public FavoriteCallback(boolean isFavorite) {
			this.isFavorite = isFavorite;
		}

		@Override
		public void onFail(int errCode, int errSubCode, String msg) {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "3")) {
				iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(errCode), Integer.valueOf(errSubCode), msg});
			} else if (isViewAttached() && getView() != null) {
				((ICinemasView) getView()).dismissProgressDialog();
				if (!isFavorite) {
					((ICinemasView) getView()).showToast(
							ResourceUtils.getString4(R.string.cinema_un_favorite_fail));
				} else {
					((ICinemasView) getView()).showToast(
							ResourceUtils.getString4(R.string.cinema_favorite_fail));
				}
			}
		}

		@Override
		public void onPreExecute() {
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "1")) {
				iSurgeon.surgeon$dispatch("1", new Object[]{this});
			} else if (isViewAttached() && getView() != null) {
				((ICinemasView) getView()).showProgressDialog("");
			}
		}

		@Override
		public void onSuccess(Object data) {
			UpdateUserCinemaInfo cinemaInfo = ((UpdateUserCinemaInfo) data);
			ISurgeon iSurgeon = $surgeonFlag;
			if (InstrumentAPI.support(iSurgeon, "2")) {
				iSurgeon.surgeon$dispatch("2", new Object[]{this, cinemaInfo});
			} else if (isViewAttached() && getView() != null) {
				((ICinemasView) getView()).dismissProgressDialog();
				// A response without the success flag only dismisses the dialog. A successful one
				// reloads with update=true, skipping the full overlay.
				if (cinemaInfo.success) {
					if (isFavorite) {
						((ICinemasView) getView()).showToast(
								ResourceUtils.getString4(R.string.cinema_favorite_success));
					} else {
						((ICinemasView) getView()).showToast(
								ResourceUtils.getString4(R.string.cinema_un_favorite_success));
					}

					loadData(true);
				}
			}
		}

	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
		throw (T) th;
	}

	public int getPageSize() {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "59")) {
			return ((Integer) iSurgeon.surgeon$dispatch("59", new Object[]{this})).intValue();
		}
		// Page size sent with every request and used as the hasMore threshold.
		return 10;
	}

	public void setUserCinemaFavorite(Long id, boolean isFavorite) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "56")) {
			iSurgeon.surgeon$dispatch("56", new Object[]{this, id, Boolean.valueOf(isFavorite)});
			return;
		}
		if (isFavorite) {
			// The id is turned into text by concatenation, so a null id is sent as "null".
			// Requests are tagged with the presenter's hashCode.
			scheduleService.addUserCinema(this.hashCode(), "" + id, new FavoriteCallback(isFavorite));
		} else {
			scheduleService.removeUserCinema(this.hashCode(), "" + id, new FavoriteCallback(isFavorite));
		}
	}

	protected void openSeatPick(PageCinameMo cinemaMo, FastSelectScheduleVO scheduleMo) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "22")) {
			iSurgeon.surgeon$dispatch("22", new Object[]{this, cinemaMo, scheduleMo});
			return;
		}
		if (isViewAttached()) {
			ISurgeon iSurgeon2 = $surgeonFlag;
			Bundle bundle;
			// Hook key "23" can supply the whole bundle in place of the one built below.
			if (InstrumentAPI.support(iSurgeon2, "23")) {
				bundle = (Bundle) iSurgeon2.surgeon$dispatch("23", new Object[]{this, cinemaMo, scheduleMo});
			} else {
				bundle = new Bundle();
				bundle.putString("seatshowidfortheme",
						params.showId);    // 影片ID
				bundle.putString("KEY_CINEMA_ID", cinemaMo.cinemaId.toString());
				bundle.putString("showname", params.showName);
				bundle.putString("scheduleid", scheduleMo.scheduleId.toString());
				bundle.putBoolean("KEY_OSCAR_SEAT_FROM_APP", true);
				bundle.putString("cinemaname", cinemaMo.cinemaName);
				// The activity id is sent as a decimal string here, while openSchedule sends it as
				// a long.
				bundle.putString("KEY_ACTIVITY_ID", String.format("%1$d", Long.valueOf(params.activityId)));
				bundle.putString("presalecode", params.presaleCode);
				bundle.putString("couponid", params.coupon);
				bundle.putString("lotteryMixId", scheduleMo.lotteryMixId);
			}
			// If the host is a SimplifiedBusinessActivity, navigation stays inside it; otherwise
			// the "seatpick" page opens.
			if (((ICinemasView) getView()).getActivity() instanceof SimplifiedBusinessActivity) {
				((SimplifiedBusinessActivity) ((ICinemasView) getView()).getActivity()).navigateTo(FloatingPageName.PageChoiceSeat, bundle);
			} else {
				PageRouter2.openPage(((ICinemasView) getView()).getActivity(), "seatpick", bundle);
			}

			//记录影院位置
			SeatLocationHelper.saveCinemaLocation(cinemaMo);
		}
	}

}
