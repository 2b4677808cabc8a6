/*
 * Shows a row of four filter tabs (area/subway, sort, combined filters, brand) above a cinema list
 * and opens one dropdown popup at a time just below the row. reset() takes a CinemasPageFilter,
 * rebuilds the three selection lists from its comma-separated code strings, pushes them into any
 * popups that already exist, and refreshes each tab's label, count and visibility. Popups are
 * created on first tap; a tap closes the other popups, and each popup's dismiss listener swaps in
 * a fresh instance that keeps the popup type and the confirmed selection. Item clicks from the
 * popups go through onFilterItemClick, which tracks the event and forwards it to the
 * FilterChangeInterface given to setOnFilterChange. reset() must run before taps do anything,
 * because the show methods and the area-title logic read filterInfo.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.cityfilter.CityFilterClickListener;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource;
import com.taobao.movie.android.common.widget.BaseTipWindow;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ClickTrackHelper;
import unnamed.CityRegionHolder;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.LocationPermission;
import unnamed.Logger4;
import unnamed.PreferenceHelper;
import unnamed.ToastHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ViewCache;

public class CinemaFilterGroupView extends LinearLayout implements CityFilterClickListener {
    /**
     * The four tabs, looked up by id in initd(); later methods use them without null checks.
     */
    private CinemaFilterType mallAndSubwayFilter;
    private CinemaFilterType sortFilter;
    private CinemaFilterType filterAll;
    private CinemaFilterType brandFilter;
    /**
     * One popup per tab. Each is created on first use and replaced by a new instance in its own
     * dismiss listener, so these fields change identity over time and code must read the field
     * again rather than keep an old reference.
     */
    private SingleListCinemaFilterPopupView singleListCinemaFilterPopupView;
    private MultipleListCinemaFilterPopupView multipleListCinemaFilterPopupView;
    private FilterPopupView filterPopupView;
    private BrandFilterPopupView brandFilterPopupView;
    private FilterChangeInterface filterChangeInterface;
    /**
     * Tip text for the sort tab, taken in reset() from the sort option whose code is "3". It is
     * null when there are no sort options or no such tip, which keeps the tips icon hidden and
     * makes showSortFilterTips() return at once.
     */
    private String sortFilterTipMessage;
    /**
     * Set by reset(). When true, the area popup shows a city entry and the area tab's default
     * label is the city name plus a suffix instead of the plain default.
     */
    private boolean mNeedCity = false;
    /**
     * Set by setLocateSuccess(). While false, choosing the sort option with code "1" does not
     * reach onFilterSelected.
     */
    private boolean locateSuccess;
    /**
     * City name read once when the view is constructed. resetLocationName() replaces it and
     * rebuilds mallAndSubwayWithCity from it.
     */
    private String mallAndSubwayWithoutSuffix = CityRegionHolder.instance.getRegionName();
    private String mallAndSubwayWithCity = mallAndSubwayWithoutSuffix + "全城";
    /**
     * Last filter data given to reset(), with its language items retyped. It is null until then,
     * which is why the show methods return early; resetFilterTitle and getMailAndSubWayTitle read
     * it without a check.
     */
    private CinemasPageFilter filterInfo;
    /**
     * Current selections for the combined popup, the brand popup and the external list. reset()
     * clears and refills them in place, and they are handed to the popups when those are created.
     */
    private List<CinemaFilterMo> cinemaFilterMoList = new ArrayList<>();
    private List<CinemaFilterMo> brandFilterMoList = new ArrayList<>();
    private List<CinemaFilterMo> externalFilterMoList = new ArrayList<>();
    private static final String filterDefault = "筛选";
    private static final String filterBrand = "影城品牌";
    private static final String mallAndSubwayDefault = "全城";
    private static final String sortDefault = "离我最近";
    /**
     * Where the row is hosted. It sets popDelayTime and the left padding, and decides whether the
     * combined popup shows a time filter. Defaults to CINEMA_LIST.
     */
    private CinemaTabFromSource fromSource = CinemaTabFromSource.CINEMA_LIST;
    BaseTipWindow baseTipWindow;
    MoTipPopWindow filterGuideTipWindow;
    /**
     * Delay in milliseconds for postDelayed between notifying filterClick and opening a popup;
     * setFromSource sets it to 0, 20 or 60.
     */
    private int popDelayTime = 0;
    private IFilterClick filterClick;
    /**
     * Shared item handler for all popups. For single items it first adjusts codes: an empty brand
     * code becomes "", and tapping the station or mall that is already selected clears its code
     * and its parent's code so the listener sees a deselect. It then tracks the pick and forwards
     * it, except a nearest-style sort pick while location failed.
     */
    private BaseCinemaFilterPopupView.onFilterItemClick onFilterItemClick = new BaseCinemaFilterPopupView.onFilterItemClick() {
        @Override
        public void onItemClick(CinemaFilterMo filterMo) {
            if (filterMo != null && filterMo.type != null) {
                switch (filterMo.type) {
                    case TYPE_BRAND:
                        if (TextUtils.isEmpty(filterMo.code)) {
                            filterMo.code = "";
                        }
                        break;
                    case TYPE_SUBWAY://穿过来是TYPE_SUBWAY 点完变成TYPE_SUBWAY_STATION
                    case TYPE_SUBWAY_STATION:
                        // A pick counts as the current selection only when both its own code and
                        // its parent's code match filterInfo. Example: filterInfo has subwayCode
                        // "L2" and stationCode "S5"; tapping S5 under L2 sets both codes to "",
                        // while S5 under another line, or with no parent, is forwarded unchanged.
                        if (TextUtils.equals(filterMo.code, filterInfo.stationCode)) {
                            if (filterMo.parent == null || !TextUtils.equals(filterMo.parent.code, filterInfo.subwayCode)) {
                                break;
                            }
                            filterMo.code = "";
                            if (filterMo.parent != null) {
                                filterMo.parent.code = "";
                            }
                        }
                        break;
                    case TYPE_MALL:
                        // Same toggle-off rule for malls, matched against mallCode and the
                        // parent's areaCode.
                        if (TextUtils.equals(filterMo.code, filterInfo.mallCode)) {
                            if (filterMo.parent == null || !TextUtils.equals(filterMo.parent.code, filterInfo.areaCode)) {
                                break;
                            }
                            filterMo.code = "";
                            if (filterMo.parent != null) {
                                filterMo.parent.code = "";
                            }
                        }
                        break;
                    default:
                        break;
                }
                // After a toggle-off the code is empty, so the tracked code falls back to the
                // type's name.
                UtTracker2.trackCustomEvent("SelectCinemaFilterItem",
                    "type",
                    filterMo.type.name,
                    "value",
                    filterMo.title,
                    "code",
                    TextUtils.isEmpty(filterMo.code) ? filterMo.type.name : filterMo.code);
                // With no location fix, the sort code "1" pick is stopped here. If the permission
                // is granted, a retry toast is shown; otherwise the interface is asked to show the
                // location-settings dialog. Neither path calls onFilterSelected.
                if (!locateSuccess && filterMo.type == CinemaFilterMo.FilterType.TYPE_SORT && TextUtils.equals("1",
                    filterMo.code)) {
                    if (LocationPermission.hasLocationPermission(getContext())) {
                        ToastHelper.showTextToast("定位失败，无法获取到附近影院，请重试");
                    } else if (getFilterChangeInterface() != null) {
                        getFilterChangeInterface().showLocateSettingDialog();
                    }
                } else {
                    if (getFilterChangeInterface() != null) {
                        getFilterChangeInterface().onFilterSelected(filterMo);
                    }
                }
            }
        }

        @Override
        public void onItemClick(List<CinemaFilterMo> cinemaFilterMos) {
            // Multi-select results are forwarded only when the list is non-null and non-empty, so
            // an empty confirm produces no selection event.
            if (!CollectionUtils6.isEmpty(cinemaFilterMos)) {
                getFilterChangeInterface().onFilterSelected(cinemaFilterMos);
            }
        }

    };

    /**
     * Creates the area popup once; later calls return at once. The dismiss listener below repeats
     * this same setup on each replacement, so a change here must be mirrored there.
     */
    private void createMultipleListCinemaFilterPopupView() {
        if (multipleListCinemaFilterPopupView != null) {
            return;
        }
        multipleListCinemaFilterPopupView = new MultipleListCinemaFilterPopupView(getContext());
        multipleListCinemaFilterPopupView.showCityFilter(mNeedCity);
        multipleListCinemaFilterPopupView.setFromSource(fromSource);
        if (mNeedCity) {
            multipleListCinemaFilterPopupView.setCurrentCity(mallAndSubwayWithoutSuffix);
        }
        multipleListCinemaFilterPopupView.setOnCityFilterClick(this);
        multipleListCinemaFilterPopupView.setOnDismissListener(new BaseCinemaFilterPopupView.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After the popup closes, the tab's highlight is checked against filterInfo:
                // checkAreaFilterColor can clear it but never sets it.
                mallAndSubwayFilter.doNotChangeColorExpand(false);
                checkAreaFilterColor();
                // The type is read from the closing instance before the field is replaced, so the
                // next show compares against the same type.
                CinemaFilterMo.FilterType type = multipleListCinemaFilterPopupView.getType();
                multipleListCinemaFilterPopupView = new MultipleListCinemaFilterPopupView(getContext());
                multipleListCinemaFilterPopupView.showCityFilter(mNeedCity);
                multipleListCinemaFilterPopupView.setFromSource(fromSource);
                if (mNeedCity) {
                    multipleListCinemaFilterPopupView.setCurrentCity(mallAndSubwayWithoutSuffix);
                }
                multipleListCinemaFilterPopupView.setOnCityFilterClick(CinemaFilterGroupView.this);
                multipleListCinemaFilterPopupView.setOnItemClick(onFilterItemClick);
                // The listener is attached only after this dismiss() call, so that call cannot
                // re-enter this handler; attaching `this` makes each replacement repeat the same
                // swap when it is later closed.
                multipleListCinemaFilterPopupView.dismiss();
                multipleListCinemaFilterPopupView.setType(type);
                multipleListCinemaFilterPopupView.setOnDismissListener(this);
            }
        });
        multipleListCinemaFilterPopupView.setOnItemClick(onFilterItemClick);
    }

    /**
     * Creates the sort popup once. On dismiss the sort tab is collapsed and a new popup with the
     * same type and item handler replaces the old one.
     */
    private void createSingleListCinemaFilterPopupView() {
        if (singleListCinemaFilterPopupView != null) {
            return;
        }
        singleListCinemaFilterPopupView = new SingleListCinemaFilterPopupView(getContext());
        singleListCinemaFilterPopupView.setOnDismissListener(new BaseCinemaFilterPopupView.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortFilter.doExpand(false);
                CinemaFilterMo.FilterType type = singleListCinemaFilterPopupView.getType();
                singleListCinemaFilterPopupView = new SingleListCinemaFilterPopupView(getContext());
                singleListCinemaFilterPopupView.setOnItemClick(onFilterItemClick);
                singleListCinemaFilterPopupView.setType(type);
                singleListCinemaFilterPopupView.dismiss();
                singleListCinemaFilterPopupView.setOnDismissListener(this);
            }
        });
        singleListCinemaFilterPopupView.setOnItemClick(onFilterItemClick);
    }

    /**
     * Creates the combined-filter popup once. The first instance takes its confirmed list from
     * cinemaFilterMoList, while replacements made on dismiss take the list the closing popup
     * reports plus a time range parsed from it, so a confirmed choice survives the swap.
     */
    private void createFilterPopupView() {
        if (filterPopupView != null) {
            return;
        }
        filterPopupView = new FilterPopupView(getContext());
        filterPopupView.isShowTimeFilter(isShowTimeFilter());

        filterPopupView.setConfirmFilterList(cinemaFilterMoList);
        filterPopupView.setBrandPopupList(brandFilterMoList);
        filterPopupView.addFilterList(externalFilterMoList);
        filterPopupView.setOnDismissListener(new BaseCinemaFilterPopupView.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Read before replacement: the closing popup's type and confirmed list seed the
                // new instance, and the time range starts at the popup's defaults.
                CinemaFilterMo.FilterType type = filterPopupView.getType();
                List<CinemaFilterMo> confirmFilterMoList = filterPopupView.getConfirmFilterList();
                int beginTime = FilterPopupView.BEGIN_TIME;//开始时间
                int endTime = FilterPopupView.END_TIME;//结束时间

                // The tab shows the number of confirmed items, highlighted when the popup reports
                // a confirmed filter, or a zero count otherwise.
                filterAll.doExpand(false);
                if (filterPopupView.hasConfirmFilter()) {
                    filterAll.setRedColor();
                    filterAll.setText(filterDefault);
                    filterAll.setTextNum(confirmFilterMoList.size());
                } else {
                    filterAll.cleanRedColor();
                    filterAll.setText(filterDefault);
                    filterAll.setTextNum(0);
                }

                // Only the first time item whose code contains "-" is used. Its two halves go
                // through getProgressByTime; for example "10:30-22:00" gives begin 21 and end 44.
                for (CinemaFilterMo cinemaFilterMo : confirmFilterMoList) {
                    if (cinemaFilterMo.type == CinemaFilterMo.FilterType.TYPE_TIME && !TextUtils.isEmpty(cinemaFilterMo.code) && cinemaFilterMo.code.contains("-")) {
                        beginTime = getProgressByTime(cinemaFilterMo.code.split("-")[0]);
                        endTime = getProgressByTime(cinemaFilterMo.code.split("-")[1]);
                        break;
                    }
                }

                // The new popup is loaded with brand and external lists, handler, time range,
                // type, and the confirmed list as both selected and confirmed, then closed before
                // its listener is attached, as in the other popups.
                filterPopupView = new FilterPopupView(getContext());
                filterPopupView.isShowTimeFilter(isShowTimeFilter());
                filterPopupView.setBrandPopupList(brandFilterMoList);
                filterPopupView.addFilterList(externalFilterMoList);
                filterPopupView.setOnItemClick(onFilterItemClick);
                filterPopupView.setBeginTime(beginTime);
                filterPopupView.setEndTime(endTime);
                filterPopupView.setType(type);
                filterPopupView.setSelectFilterList(confirmFilterMoList);
                filterPopupView.setConfirmFilterList(confirmFilterMoList);
                filterPopupView.dismiss();
                filterPopupView.setOnDismissListener(this);
            }
        });
        filterPopupView.setOnItemClick(onFilterItemClick);
    }

    /**
     * The time filter is shown only when fromSource is none of CINEMA_LIST, CINEMA_VENUE and
     * MOVIE_CHANNEL.
     */
    private boolean isShowTimeFilter() {
        return fromSource != CinemaTabFromSource.CINEMA_LIST &&
            fromSource != CinemaTabFromSource.CINEMA_VENUE &&
            fromSource != CinemaTabFromSource.MOVIE_CHANNEL;
    }

    /**
     * Creates the brand popup once. Like the combined popup, it shares cinemaFilterMoList and
     * externalFilterMoList, and on dismiss it carries its confirmed brand list into the
     * replacement.
     */
    private void createBrandFilterPopupView() {
        if (brandFilterPopupView != null) {
            return;
        }
        brandFilterPopupView = new BrandFilterPopupView(getContext());
        brandFilterPopupView.setConfirmFilterList(brandFilterMoList);
        brandFilterPopupView.setFilterPopupList(cinemaFilterMoList);
        brandFilterPopupView.addFilterList(externalFilterMoList);
        brandFilterPopupView.setOnDismissListener(new BaseCinemaFilterPopupView.OnDismissListener() {
            @Override
            public void onDismiss() {
                CinemaFilterMo.FilterType type = brandFilterPopupView.getType();
                List<CinemaFilterMo> confirmFilterMoList = brandFilterPopupView.getConfirmFilterList();
                brandFilter.doExpand(false);
                // Label rule: with one confirmed brand, the tab shows that brand's title, or the
                // default label if the title is blank; with more than one, it shows the default
                // label and the count. Example: three brands give the default label with count 3,
                // one brand gives its title with count 0.
                if (brandFilterPopupView.hasConfirmFilter()) {
                    brandFilter.setRedColor();
                    String result = "影城品牌";
                    if (!confirmFilterMoList.isEmpty() && confirmFilterMoList.get(0) != null) {
                        if (!TextUtils.isEmpty(confirmFilterMoList.get(0).title)) {
                            result = confirmFilterMoList.get(0).title;
                        }
                    }
                    brandFilter.setText(confirmFilterMoList.size() <= 1 ? result : "影城品牌");
                    brandFilter.setTextNum(confirmFilterMoList.size() > 1 ? confirmFilterMoList.size() : 0);
                } else {
                    brandFilter.cleanRedColor();
                    brandFilter.setText(filterBrand);
                    brandFilter.setTextNum(0);
                }
                brandFilterPopupView = new BrandFilterPopupView(getContext());
                brandFilterPopupView.setFilterPopupList(cinemaFilterMoList);
                brandFilterPopupView.addFilterList(externalFilterMoList);
                brandFilterPopupView.setOnItemClick(onFilterItemClick);
                brandFilterPopupView.setType(type);
                brandFilterPopupView.setSelectFilterList(confirmFilterMoList);
                brandFilterPopupView.setConfirmFilterList(confirmFilterMoList);
                brandFilterPopupView.dismiss();
                brandFilterPopupView.setOnDismissListener(this);
            }
        });
        brandFilterPopupView.setOnItemClick(onFilterItemClick);
    }

    /**
     * Default area label: the city name plus suffix when a city is shown, otherwise the plain
     * default.
     */
    private String getMallAndSubwayDefaultName() {
        return mNeedCity ? mallAndSubwayWithCity : mallAndSubwayDefault;
    }

    /**
     * Converts "HH:MM" into half-hour steps: hour times 2, plus 1 when the minutes are exactly
     * "30". Example: "10:30" gives 21 and "09:00" gives 18. An empty string or one without ":"
     * gives 0.
     */
    private int getProgressByTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        if (time.contains(":")) {
            int beginTime = Integer.parseInt(time.split(":")[0]);
            int progressBeginTime = beginTime * 2;
            // Only a minute part equal to "30" adds the half step, so "10:45" gives 20. A
            // non-numeric hour makes Integer.parseInt throw NumberFormatException.
            progressBeginTime += TextUtils.equals(time.split(":")[1], "30") ? 1 : 0;
            return progressBeginTime;
        } else {
            return 0;
        }
    }

    /**
     * All three constructors finish with initd(), so the tabs and listeners exist before any
     * setter is called.
     */
    public CinemaFilterGroupView(Context context) {
        super(context);
        initd(context);
    }

    public CinemaFilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public CinemaFilterGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * Builds the row: adds the layout, sets padding, finds the four tabs, wires their clicks, and
     * sets each tab's default label and collapsed state.
     */
    private void initd(Context context) {
        // A view from ViewCache is added as a child; if the cache has none, the layout is inflated
        // straight into this view.
        View view = ViewCache.instance.getView(R.layout.cinema_filter_group_view);
        if (view != null) {
            addView(view);
        } else {
            LayoutInflater.from(context).inflate(R.layout.cinema_filter_group_view, this);
        }
        setPadding(DensityUtil4.dp(5.0f), DensityUtil4.dp(4.0f), DensityUtil4.dp(10.0f), 0);
        mallAndSubwayFilter = findViewById(R.id.filter_mall_subway);
        sortFilter = findViewById(R.id.filter_order);
        // Tapping the sort tab's tips icon opens the tip window and stores false under the
        // tip-click preference key.
        sortFilter.setTipsViewClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortFilterTips();
                PreferenceHelper.putPreference(UtTracker.instance,
                    "RankingTipClick",
                    "toparea.drankingtip", false);
            }
        });

        filterAll = findViewById(R.id.filter_all);
        brandFilter = findViewById(R.id.filter_brand);

        mallAndSubwayFilter.setOnClickListener(new MallAndSubwayClickListener());
        sortFilter.setOnClickListener(new SortClickListener());
        // With a filterClick set, it is notified first and the popup opens popDelayTime ms later
        // on this view's message queue; without one, the popup opens at once.
        filterAll.setOnClickListener(v -> {
            if (filterClick != null) {
                filterClick.onFilterClick();
                postDelayed(() -> showAllFilter(), popDelayTime);
            } else {
                showAllFilter();
            }
        });
        brandFilter.setOnClickListener(v -> {
            if (filterClick != null) {
                filterClick.onFilterClick();
                postDelayed(() -> showBrandFilter(), popDelayTime);
            } else {
                showBrandFilter();
            }
        });

        //初始化
        mallAndSubwayFilter.setText(getMallAndSubwayDefaultName());
        mallAndSubwayFilter.doExpand(false);

        sortFilter.setText(sortDefault);
        sortFilter.doExpand(false);

        filterAll.setText(filterDefault);
        filterAll.doExpand(false);

        brandFilter.setText(filterBrand);
        brandFilter.doExpand(false);

    }

    /**
     * Replaces the city name. The area popup gets the new name only if it exists and the city
     * entry is on. The suffixed label is rebuilt and set on the tab even when mNeedCity is false.
     */
    public void resetLocationName(String name) {
        mallAndSubwayWithoutSuffix = name;

        if (multipleListCinemaFilterPopupView != null && mNeedCity) {
            multipleListCinemaFilterPopupView.setCurrentCity(name);
        }
        //加“全城”后缀
        mallAndSubwayWithCity = mallAndSubwayWithoutSuffix + "全城";
        mallAndSubwayFilter.setText(mallAndSubwayWithCity);
    }

    /**
     * Main entry for new filter data. It stores the data, hides any open popup, sets the area
     * label and tab visibility, rebuilds the selection lists from the code strings, syncs existing
     * popups and refreshes every tab label. A null filterInfo throws NullPointerException at the
     * log call.
     */
    public void reset(CinemasPageFilter filterInfo, boolean needCity, String locationName) {
        Logger4.log("CinemaFilter", "reset:" + filterInfo.toString());
        // dealLanguageFilter changes the item types in the passed object itself, so the caller's
        // object is affected too.
        this.filterInfo = dealLanguageFilter(filterInfo);
        mNeedCity = needCity;
        hideWindow();
        // When a city is shown but locationName is empty, the area label keeps whatever text it
        // had.
        if (mNeedCity) {
            if (!TextUtils.isEmpty(locationName)) {
                resetLocationName(locationName);
            }
        } else {
            mallAndSubwayFilter.setText(mallAndSubwayDefault);
        }
        // The area tab is only ever made visible here, never hidden; resetFilterTitle then sets
        // its label and highlight.
        if (!CollectionUtils6.isEmpty(filterInfo.subwayStationFilters) || !CollectionUtils6.isEmpty(filterInfo.areaMallFilters)) {
            mallAndSubwayFilter.setVisibility(View.VISIBLE);
            resetFilterTitle(CinemaFilterMo.FilterType.TYPE_SUBWAY);
        }
        // The combined tab is hidden only when version, support and member option lists are all
        // empty; language options alone do not make it visible.
        if (CollectionUtils6.isEmpty(filterInfo.versionFilters) && CollectionUtils6.isEmpty(filterInfo.supportFilters) && CollectionUtils6.isEmpty(filterInfo.memberSupportFilters)) {
            filterAll.setVisibility(View.GONE);
        } else {
            filterAll.setVisibility(View.VISIBLE);
        }
        // Cleared in place, so the list objects stay in the fields that the popups were given.
        cinemaFilterMoList.clear();
        brandFilterMoList.clear();
        externalFilterMoList.clear();
        if (!TextUtils.isEmpty(filterInfo.supportList)) {
            // Each comma-separated code is looked up by exact code match; codes with no match are
            // skipped and repeated codes add repeated items. Example: supportList "a,b" where only
            // "a" exists adds one item.
            for (String code : Arrays.asList(filterInfo.supportList.split(","))) {
                if (getCinemaFilterMo(filterInfo.supportFilters, code) != null) {
                    cinemaFilterMoList.add(getCinemaFilterMo(filterInfo.supportFilters, code));
                }
            }
        }
        // Each version code is looked up in both the version and the language lists, so a code
        // present in both adds two items.
        if (!TextUtils.isEmpty(filterInfo.versionCode)) {
            for (String code : filterInfo.versionCode.split(",")) {
                if (getCinemaFilterMo(filterInfo.versionFilters, code) != null) {
                    cinemaFilterMoList.add(getCinemaFilterMo(filterInfo.versionFilters, code));
                }

                if (getCinemaFilterMo(filterInfo.languageFilters, code) != null) {
                    cinemaFilterMoList.add(getCinemaFilterMo(filterInfo.languageFilters, code));
                }
            }
        }
        // The time selection becomes a new item carrying only the raw code and TYPE_TIME, with no
        // title.
        if (!TextUtils.isEmpty(filterInfo.time)) {
            CinemaFilterMo time = new CinemaFilterMo();
            time.code = filterInfo.time;
            time.type = CinemaFilterMo.FilterType.TYPE_TIME;
            cinemaFilterMoList.add(time);
        }
        if (!TextUtils.isEmpty(filterInfo.memberSupport)) {
            for (String code : filterInfo.memberSupport.split(",")) {
                if (getCinemaFilterMo(filterInfo.memberSupportFilters, code) != null) {
                    cinemaFilterMoList.add(getCinemaFilterMo(filterInfo.memberSupportFilters, code));
                }
            }
        }
        // Brand codes fill brandFilterMoList and external codes fill externalFilterMoList; neither
        // counts toward the combined tab's number.
        if (!TextUtils.isEmpty(filterInfo.brandCode)) {
            for (String code : filterInfo.brandCode.split(",")) {
                if (getCinemaFilterMo(filterInfo.brandFilters, code) != null) {
                    brandFilterMoList.add(getCinemaFilterMo(filterInfo.brandFilters, code));
                }
            }
        }
        if (!TextUtils.isEmpty(filterInfo.externalSupport)) {
            for (String code : filterInfo.externalSupport.split(",")) {
                if (getCinemaFilterMo(filterInfo.fastFilters, code) != null) {
                    externalFilterMoList.add(getCinemaFilterMo(filterInfo.fastFilters, code));
                }
            }
        }
        // Only a popup that already exists is synced here; one created later reads the lists in
        // createFilterPopupView.
        if (filterPopupView != null) {
            filterPopupView.setBrandPopupList(brandFilterMoList);
            filterPopupView.addFilterList(externalFilterMoList);
            // With no support, version, time or member query, the popup gets new empty selection
            // lists and the default time range instead of the shared list.
            if (TextUtils.isEmpty(filterInfo.supportList)
                && TextUtils.isEmpty(filterInfo.versionCode)
                && TextUtils.isEmpty(filterInfo.time)
                && TextUtils.isEmpty(filterInfo.memberSupport)) {
                filterPopupView.setSelectFilterList(new ArrayList<CinemaFilterMo>());//没有查询条件时，默认没有选项
                filterPopupView.setConfirmFilterList(new ArrayList<CinemaFilterMo>());
                filterPopupView.setBeginTime(FilterPopupView.BEGIN_TIME);
                filterPopupView.setEndTime(FilterPopupView.END_TIME);
            } else {
                if (filterPopupView != null) {
                    filterPopupView.setSelectFilterList(cinemaFilterMoList);
                    filterPopupView.setConfirmFilterList(cinemaFilterMoList);
                    // The time range is parsed only when the time code contains "-"; otherwise the
                    // defaults are used.
                    if (!TextUtils.isEmpty(filterInfo.time) && filterInfo.time.contains("-")) {
                        filterPopupView.setBeginTime(getProgressByTime(filterInfo.time.split("-")[0]));
                        filterPopupView.setEndTime(getProgressByTime(filterInfo.time.split("-")[1]));
                    } else {
                        filterPopupView.setBeginTime(FilterPopupView.BEGIN_TIME);
                        filterPopupView.setEndTime(FilterPopupView.END_TIME);
                    }
                }
            }
        }
        // If query strings are present but none of their codes matched, neither branch runs and
        // the tab keeps its earlier label and count.
        if (TextUtils.isEmpty(filterInfo.supportList)
            && TextUtils.isEmpty(filterInfo.versionCode)
            && TextUtils.isEmpty(filterInfo.time)
            && TextUtils.isEmpty(filterInfo.memberSupport)) {
            filterAll.cleanRedColor();
            filterAll.setText(filterDefault);
            filterAll.setTextNum(0);
        } else if (!CollectionUtils6.isEmpty(cinemaFilterMoList)) {
            filterAll.setRedColor();
            filterAll.setText(filterDefault);
            filterAll.setTextNum(cinemaFilterMoList.size());
        }
        // The sort tip message is refreshed before resetFilterTitle, because the title step
        // decides whether to show the tips icon.
        if (CollectionUtils6.isEmpty(filterInfo.sortTypeFilters)) {
            sortFilter.setVisibility(GONE);
            sortFilterTipMessage = null;
        } else {
            sortFilter.setVisibility(VISIBLE);
            sortFilterTipMessage = getSortFilterTipMessage(filterInfo.sortTypeFilters);
            resetFilterTitle(CinemaFilterMo.FilterType.TYPE_SORT);
        }
        // The brand tab is hidden when no brand options exist; otherwise its label follows the
        // same one-title-or-count rule as the brand popup's dismiss handler.
        if (CollectionUtils6.isEmpty(filterInfo.brandFilters)) {
            brandFilter.setVisibility(GONE);
        } else {
            brandFilter.setVisibility(VISIBLE);
            if (brandFilterPopupView != null) {
                brandFilterPopupView.setFilterPopupList(cinemaFilterMoList);
                brandFilterPopupView.addFilterList(externalFilterMoList);
            }
            if (!TextUtils.isEmpty(filterInfo.brandCode)) {
                if (brandFilterPopupView != null) {
                    brandFilterPopupView.setSelectFilterList(brandFilterMoList);
                }
                if (!brandFilterMoList.isEmpty()) {
                    brandFilter.setRedColor();
                    String result = "影城品牌";
                    if (!brandFilterMoList.isEmpty() && brandFilterMoList.get(0) != null) {
                        if (!TextUtils.isEmpty(brandFilterMoList.get(0).title)) {
                            result = brandFilterMoList.get(0).title;
                        }
                    }
                    brandFilter.setText(brandFilterMoList.size() <= 1 ? result : "影城品牌");
                    brandFilter.setTextNum(brandFilterMoList.size() > 1 ? brandFilterMoList.size() : 0);
                } else {
                    brandFilter.setText(filterBrand);
                    brandFilter.setTextNum(0);
                    brandFilter.cleanRedColor();
                    if (brandFilterPopupView != null) {
                        brandFilterPopupView.setSelectFilterList(new ArrayList<CinemaFilterMo>());
                        brandFilterPopupView.setConfirmFilterList(new ArrayList<CinemaFilterMo>());
                    }
                }
            } else {
                brandFilter.setText(filterBrand);
                brandFilter.cleanRedColor();
                brandFilter.setTextNum(0);
                if (brandFilterPopupView != null) {
                    brandFilterPopupView.setSelectFilterList(new ArrayList<CinemaFilterMo>());
                    brandFilterPopupView.setConfirmFilterList(new ArrayList<CinemaFilterMo>());
                }
            }
        }
    }

    /**
     * Returns the first item whose code equals the given code, using the null-safe
     * TextUtils.equals; null for a null or empty list or no match.
     */
    private CinemaFilterMo getCinemaFilterMo(List<CinemaFilterMo> list, String code) {
        if (CollectionUtils6.isEmpty(list)) {
            return null;
        }
        for (CinemaFilterMo cinemaFilterMo : list) {
            if (TextUtils.equals(cinemaFilterMo.code, code)) {
                return cinemaFilterMo;
            }
        }
        return null;
    }

    /**
     * Refreshes a tab's label from filterInfo. Any area, mall or subway type updates the area tab;
     * TYPE_SORT updates the sort tab; other types do nothing.
     */
    public void resetFilterTitle(final CinemaFilterMo.FilterType filterType) {
        switch (filterType) {
            case TYPE_SUBWAY:
            case TYPE_SUBWAY_STATION:
            case TYPE_MALL_AREA:
            case TYPE_MALL:
                // With all four location codes empty, the default label is shown without
                // highlight.
                if (TextUtils.isEmpty(filterInfo.areaCode)
                    && TextUtils.isEmpty(filterInfo.mallCode)
                    && TextUtils.isEmpty(filterInfo.subwayCode)
                    && TextUtils.isEmpty(filterInfo.stationCode)) {
                    mallAndSubwayFilter.setText(getMallAndSubwayDefaultName());
                    mallAndSubwayFilter.cleanRedColor();
                } else {
                    String titleWithCode = getMailAndSubWayTitle();
                    mallAndSubwayFilter.setText(titleWithCode);
                    // An areaCode of "ALL", or a title that resolves to the default label, clears
                    // the highlight; any other resolved place sets it.
                    if (TextUtils.equals("ALL", filterInfo.areaCode)
                        || TextUtils.equals(getMallAndSubwayDefaultName(), titleWithCode)) {
                        mallAndSubwayFilter.cleanRedColor();
                    } else {
                        mallAndSubwayFilter.setRedColor();
                    }
                }
                break;

            case TYPE_SORT:
                // An empty sortType shows the default sort label. A code with no matching option
                // makes getTitleWithCode return null, and that null is passed to setText.
                String titleWithCode = TextUtils.isEmpty(filterInfo.sortType)
                    ? sortDefault : getTitleWithCode(filterType, filterInfo.sortType);
                sortFilter.setText(titleWithCode);
                // The tips icon is shown only when the sort title equals that literal label and a
                // tip message was found in reset().
                if ("综合排序".equals(titleWithCode) && !TextUtils.isEmpty(sortFilterTipMessage)) {
                    sortFilter.setTipsViewVisibility(View.VISIBLE);
                } else {
                    sortFilter.setTipsViewVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only clears the highlight, for empty codes or areaCode "ALL"; it never sets it. Without data
     * it does nothing.
     */
    private void checkAreaFilterColor() {
        if (filterInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(filterInfo.areaCode)
            && TextUtils.isEmpty(filterInfo.mallCode)
            && TextUtils.isEmpty(filterInfo.subwayCode)
            && TextUtils.isEmpty(filterInfo.stationCode)) {
            mallAndSubwayFilter.cleanRedColor();
        } else if (TextUtils.equals("ALL", filterInfo.areaCode)) {
            mallAndSubwayFilter.cleanRedColor();
        }
    }

    /**
     * Resolves the area tab title from filterInfo. A subway selection wins over an area selection;
     * if neither resolves, the default label is returned.
     */
    public String getMailAndSubWayTitle() {
        // Both station and subway codes are needed for the subway branch. Example: subwayCode "L2"
        // with stationCode "ALL" returns the line's title, and a station code returns that
        // station's title.
        if (!TextUtils.isEmpty(filterInfo.stationCode)
            && !TextUtils.isEmpty(filterInfo.subwayCode)) {
            //stationCode和subwayCode都是ALL时，返回默认名称
            if (TextUtils.equals("ALL", filterInfo.stationCode) && TextUtils.equals("ALL", filterInfo.subwayCode)) {
                return getMallAndSubwayDefaultName();
            }
            for (CinemaFilterMo cinemaFilterMo : filterInfo.subwayStationFilters) {
                if (TextUtils.equals(cinemaFilterMo.code, filterInfo.subwayCode)) {
                    if (TextUtils.equals("ALL", filterInfo.stationCode)) {
                        return cinemaFilterMo.title;
                    }
                    for (CinemaFilterMo subFilter : cinemaFilterMo.subFilters) {
                        if (TextUtils.equals(subFilter.code, filterInfo.stationCode)) {
                            return subFilter.title;
                        }
                    }
                }
            }
        }
        // Areas are matched by code or by title. With mallCode "ALL" or no sub-items the area
        // title is used; otherwise the mall whose code matches is used, and no matching mall falls
        // through to later areas or the default.
        if (!TextUtils.isEmpty(filterInfo.areaCode)) {
            //mallCode和areaCode都是ALL时，返回默认名称
            if (TextUtils.equals("ALL", filterInfo.mallCode) && TextUtils.equals("ALL", filterInfo.areaCode)) {
                return getMallAndSubwayDefaultName();
            }
            for (CinemaFilterMo cinemaFilterMo : filterInfo.areaMallFilters) {
                if (TextUtils.equals(cinemaFilterMo.code, filterInfo.areaCode) || TextUtils.equals(cinemaFilterMo.title, filterInfo.areaCode)) {
                    if (TextUtils.equals("ALL", filterInfo.mallCode) || CollectionUtils6.isEmpty(cinemaFilterMo.subFilters)) {
                        return cinemaFilterMo.title;
                    } else {
                        for (CinemaFilterMo subFilter : cinemaFilterMo.subFilters) {
                            if (TextUtils.equals(subFilter.code, filterInfo.mallCode)) {
                                return subFilter.title;
                            }
                        }
                    }
                }
            }
        }
        return getMallAndSubwayDefaultName();
    }

    /**
     * Looks up the title for a code in the option list for the given type. Feature types search
     * member options before support options. Types not listed, or no match, return null.
     */
    public String getTitleWithCode(final CinemaFilterMo.FilterType filterType, String code) {
        List<CinemaFilterMo> cinemaFilterMos = null;
        switch (filterType) {
            case TYPE_SORT:
                cinemaFilterMos = filterInfo.sortTypeFilters;
                break;
            case TYPE_AREA:
                cinemaFilterMos = filterInfo.regionNameFilters;
                break;
            case TYPE_FEATURE:
            case TYPE_MEMBER_FEATURE:
                cinemaFilterMos = new ArrayList<>();
                cinemaFilterMos.addAll(filterInfo.memberSupportFilters);
                cinemaFilterMos.addAll(filterInfo.supportFilters);
                break;
            case TYPE_TIME:
                cinemaFilterMos = filterInfo.timeFilters;
                break;
            case TYPE_BRAND:
                cinemaFilterMos = filterInfo.brandFilters;
                break;
            default:
                break;
        }
        if (!CollectionUtils6.isEmpty(cinemaFilterMos)) {
            for (CinemaFilterMo cinemaFilterMo : cinemaFilterMos) {
                if (TextUtils.equals(cinemaFilterMo.code, code)) {
                    return cinemaFilterMo.title;
                }
            }
        }
        return null;
    }

    /**
     * Opens the area popup. It does nothing without data or when the city has neither area nor
     * subway options.
     */
    private void showMallAndSubwayFilter() {
        if (filterInfo == null) {
            return;
        }
        //没有二级筛选的城市，只有一级筛选，这个时候不弹
        if (CollectionUtils6.isEmpty(filterInfo.areaMallFilters)
            && CollectionUtils6.isEmpty(filterInfo.subwayStationFilters)) {
            return;
        }
        createMultipleListCinemaFilterPopupView();
        // A tap while the popup is open closes it, and when the type is TYPE_SUBWAY it stops
        // there, so a second tap acts as a toggle.
        if (multipleListCinemaFilterPopupView.isShowing()) {
            multipleListCinemaFilterPopupView.dismiss();
            if (multipleListCinemaFilterPopupView.getType() == CinemaFilterMo.FilterType.TYPE_SUBWAY) {
                return;
            }
        }
        // Other popups are closed first so only one is open.
        if (singleListCinemaFilterPopupView != null) {
            singleListCinemaFilterPopupView.dismiss();
        }
        if (filterPopupView != null) {
            filterPopupView.dismiss();
        }
        if (brandFilterPopupView != null) {
            brandFilterPopupView.dismiss();
        }
        // The tab is expanded, data is loaded for TYPE_SUBWAY, the popup is placed under the row,
        // and the open is tracked.
        mallAndSubwayFilter.doExpand(true);
        multipleListCinemaFilterPopupView.updateData(CinemaFilterMo.FilterType.TYPE_SUBWAY, filterInfo);
        showFilter(multipleListCinemaFilterPopupView);
        ClickTrackHelper.trackClick(UtTracker.instance, "OpenCinemaFilter", "cinema.filter", "type", "area");
    }

    /**
     * Same toggle, close-others and open steps for the sort popup; it does nothing when there are
     * no sort options.
     */
    private void showSortFilter() {
        if (filterInfo == null) {
            return;
        }
        if (CollectionUtils6.isEmpty(filterInfo.sortTypeFilters)) {
            return;
        }
        createSingleListCinemaFilterPopupView();
        if (singleListCinemaFilterPopupView.isShowing()) {
            singleListCinemaFilterPopupView.dismiss();
            if (singleListCinemaFilterPopupView.getType() == CinemaFilterMo.FilterType.TYPE_SORT) {
                return;
            }
        }
        if (multipleListCinemaFilterPopupView != null) {
            multipleListCinemaFilterPopupView.dismiss();
        }
        if (filterPopupView != null) {
            filterPopupView.dismiss();
        }
        if (brandFilterPopupView != null) {
            brandFilterPopupView.dismiss();
        }
        sortFilter.doExpand(true);
        singleListCinemaFilterPopupView.updateData(CinemaFilterMo.FilterType.TYPE_SORT, filterInfo);
        showFilter(singleListCinemaFilterPopupView);
        ClickTrackHelper.trackClick(UtTracker.instance, "OpenCinemaFilter", "cinema.filter", "type", "sort");
    }

    /**
     * Same steps for the combined popup with TYPE_FILTER_ALL; unlike the others, it opens even
     * when the option lists are empty.
     */
    private void showAllFilter() {
        if (filterInfo == null) {
            return;
        }
        createFilterPopupView();
        if (filterPopupView.isShowing()) {
            filterPopupView.dismiss();
            if (filterPopupView.getType() == CinemaFilterMo.FilterType.TYPE_FILTER_ALL) {
                return;
            }
        }
        if (singleListCinemaFilterPopupView != null) {
            singleListCinemaFilterPopupView.dismiss();
        }
        if (multipleListCinemaFilterPopupView != null) {
            multipleListCinemaFilterPopupView.dismiss();
        }
        if (brandFilterPopupView != null) {
            brandFilterPopupView.dismiss();
        }
        filterAll.doExpand(true);
        filterPopupView.updateData(CinemaFilterMo.FilterType.TYPE_FILTER_ALL, filterInfo);
        showFilter(filterPopupView);
        ClickTrackHelper.trackClick(UtTracker.instance, "OpenCinemaFilter", "cinema.filter", "type", "filter");
    }

    /**
     * Same steps for the brand popup with TYPE_BRAND.
     */
    private void showBrandFilter() {
        if (filterInfo == null) {
            return;
        }
        createBrandFilterPopupView();
        if (brandFilterPopupView.isShowing()) {
            brandFilterPopupView.dismiss();
            if (brandFilterPopupView.getType() == CinemaFilterMo.FilterType.TYPE_BRAND) {
                return;
            }
        }
        if (singleListCinemaFilterPopupView != null) {
            singleListCinemaFilterPopupView.dismiss();
        }
        if (multipleListCinemaFilterPopupView != null) {
            multipleListCinemaFilterPopupView.dismiss();
        }
        if (filterPopupView != null) {
            filterPopupView.dismiss();
        }
        brandFilter.doExpand(true);
        brandFilterPopupView.updateData(CinemaFilterMo.FilterType.TYPE_BRAND, filterInfo);
        showFilter(brandFilterPopupView);
        ClickTrackHelper.trackClick(UtTracker.instance, "OpenCinemaFilter", "cinema.filter", "type", "brand");
    }


    /**
     * Places the popup at x 0 and at this view's bottom edge in window coordinates. Example: top
     * 300 and height 88 give y 388.
     */
    private void showFilter(BaseCinemaFilterPopupView filterPopupView) {
        int[] location = new int[2];
        getLocationInWindow(location);
        int y = location[1];
        filterPopupView.show(0, y + getHeight());
    }

    /**
     * Debounced area-tab click with the same filterClick and delay rule as the lambda listeners in
     * initd().
     */
    public class MallAndSubwayClickListener extends DebounceClickListener {

        MallAndSubwayClickListener() {
        }

        @Override
        protected void onClicked(View clickedView) {
            if (filterClick != null) {
                filterClick.onFilterClick();
                CinemaFilterGroupView.this.postDelayed(() -> showMallAndSubwayFilter(), popDelayTime);
            } else {
                showMallAndSubwayFilter();
            }
        }
    }

    /**
     * Debounced sort-tab click with the same delay rule.
     */
    public class SortClickListener extends DebounceClickListener {

        SortClickListener() {
        }

        @Override
        public void onClicked(View clickedView) {
            if (filterClick != null) {
                filterClick.onFilterClick();
                CinemaFilterGroupView.this.postDelayed(() -> showSortFilter(), popDelayTime);
            } else {
                showSortFilter();
            }
        }
    }

    /**
     * Stateless tracking helpers for filter items. Both methods do nothing for a null item or a
     * null type.
     */
    public static class CinemaFilterTracker {
        public void trackItemClick(CinemaFilterMo cinemaFilterMo, int position, boolean selected) {
            if (cinemaFilterMo != null && cinemaFilterMo.type != null) {
                final CinemaFilterMo.FilterType type = cinemaFilterMo.type;
                String group = null;
                String isSelect = selected ? "1" : "0";
                // A group is sent only for feature, member-feature and version items; language
                // items reach this case after dealLanguageFilter has retyped them.
                if (type == CinemaFilterMo.FilterType.TYPE_FEATURE || type == CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE) {
                    group = type.name;
                } else if (type == CinemaFilterMo.FilterType.TYPE_VERSION) {
                    group = type.name;
                }
                // Sort and brand clicks are always reported as selected, whatever the selected
                // argument is.
                if (type == CinemaFilterMo.FilterType.TYPE_SORT
                    || type == CinemaFilterMo.FilterType.TYPE_BRAND) {
                    isSelect = "1";
                }
                UtTracker2.trackCustomEvent("CinemaFilterNewItemClick",
                    "isSelect", isSelect,
                    "index", position + "",
                    "module", cinemaFilterMo.type.module,
                    "section", cinemaFilterMo.type.section,
                    "group", group,
                    "parent", (cinemaFilterMo.parent != null) ? cinemaFilterMo.parent.code : null,
                    "code", cinemaFilterMo.code,
                    "value", cinemaFilterMo.title);
            }
        }

        /**
         * Exposure event for an item; the unique id includes the view's hashCode, so each item
         * view gets its own exposure key.
         */
        public void trackItemShow(View view, CinemaFilterMo cinemaFilterMo, int pos, boolean selected) {
            if (cinemaFilterMo != null && cinemaFilterMo.type != null) {
                final CinemaFilterMo.FilterType lineType = cinemaFilterMo.type;
                String group = null;
                if (lineType == CinemaFilterMo.FilterType.TYPE_FEATURE
                    || lineType == CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE) {
                    group = lineType.name;
                } else if (lineType == CinemaFilterMo.FilterType.TYPE_VERSION) {
                    group = lineType.name;
                }
                UtTracker.instance.exposure().setControlName("CinemaFilterNewItemShow")
                    .setUniqueId("CinemaFilterNewItemShow." + view.hashCode())
                    .setArgs("isSelect", !selected ? "0" : "1",
                        "index", pos + "",
                        "module", cinemaFilterMo.type.module,
                        "section", cinemaFilterMo.type.section,
                        "group", group,
                        "parent", (cinemaFilterMo.parent != null) ? cinemaFilterMo.parent.code : null,
                        "code", cinemaFilterMo.code,
                        "value", cinemaFilterMo.title)
                    .build()
                    .send();
            }
        }
    }

    /**
     * Closes whichever popups exist and are open; popups not yet created are skipped.
     */
    public void hideWindow() {
        if (singleListCinemaFilterPopupView != null && singleListCinemaFilterPopupView.isShowing()) {
            singleListCinemaFilterPopupView.dismiss();
        }
        if (multipleListCinemaFilterPopupView != null && multipleListCinemaFilterPopupView.isShowing()) {
            multipleListCinemaFilterPopupView.dismiss();
        }
        if (filterPopupView != null && filterPopupView.isShowing()) {
            filterPopupView.dismiss();
        }
        if (brandFilterPopupView != null && brandFilterPopupView.isShowing()) {
            brandFilterPopupView.dismiss();
        }
    }

    /**
     * Returns the first open popup, checked in the order sort, area, combined, brand; null when
     * none is open.
     */
    private BaseCinemaFilterPopupView getCurrentShowingWindow() {
        if (singleListCinemaFilterPopupView != null && singleListCinemaFilterPopupView.isShowing()) {
            return singleListCinemaFilterPopupView;
        } else if (multipleListCinemaFilterPopupView != null && multipleListCinemaFilterPopupView.isShowing()) {
            return multipleListCinemaFilterPopupView;
        } else if (filterPopupView != null && filterPopupView.isShowing()) {
            return filterPopupView;
        } else if (brandFilterPopupView != null && brandFilterPopupView.isShowing()) {
            return brandFilterPopupView;
        }
        return null;
    }

    /**
     * Moves the open popup back under the row's current bottom edge, using the same position rule
     * as showFilter.
     */
    public void updatePopWindowLocation(int scrollY, boolean scroll) {
        int[] location = new int[2];
        getLocationInWindow(location);
        BaseCinemaFilterPopupView currentWindow = getCurrentShowingWindow();
        if (currentWindow != null) {
            int y = location[1];
            currentWindow.updatePosition(0, y + getHeight());
        }
    }

    /**
     * Forwards the area popup's city tap; setOnFilterChange must have been called before.
     */
    @Override
    public void onCityFilterClick() {
        filterChangeInterface.onFilterCitySelected();
    }


    /**
     * Callbacks to the screen: single and multiple selections, the city entry, and the
     * location-settings dialog request.
     */
    public interface FilterChangeInterface {
        void onFilterSelected(List<CinemaFilterMo> filterSelectItemList);

        void onFilterSelected(CinemaFilterMo cinemaFilterMo);

        void onFilterCitySelected();

        void showLocateSettingDialog();
    }

    /**
     * When set, each tab tap notifies it before the popup opens after popDelayTime.
     */
    public void setFilterClick(IFilterClick filterClick) {
        this.filterClick = filterClick;
    }

    /**
     * Sets the source, the popup delay (20 ms for MOVIE_CHANNEL, 60 ms for CINEMA_VENUE, 0
     * otherwise) and the left padding. Popups already created keep their old source until their
     * next replacement on dismiss.
     */
    public void setFromSource(CinemaTabFromSource fromSource) {
        this.fromSource = fromSource;
        if (fromSource == CinemaTabFromSource.CINEMA_LIST) {
            popDelayTime = 0;
        } else if (fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            popDelayTime = 20;
        } else if (fromSource == CinemaTabFromSource.CINEMA_VENUE) {
            popDelayTime = 60;
        } else {
            popDelayTime = 0;
        }
        // The left padding is 8 for channel or venue hosts and 5 otherwise; the other sides match
        // initd().
        setPadding(DensityUtil4.dp(isFromChannelOrTab() ? 8.0f : 5.0f), DensityUtil4.dp(4.0f), DensityUtil4.dp(10.0f), 0);
    }

    private boolean isFromChannelOrTab() {
        return this.fromSource == CinemaTabFromSource.MOVIE_CHANNEL
            || this.fromSource == CinemaTabFromSource.CINEMA_VENUE;
    }

    public void setLocateSuccess(boolean success) {
        this.locateSuccess = success;
    }

    public void setOnFilterChange(FilterChangeInterface filterChangeInterface) {
        this.filterChangeInterface = filterChangeInterface;
    }

    /**
     * Shows a guide tip under the combined tab's value view, reusing one tip window. Empty text
     * does nothing, and nothing is shown if that value view is missing.
     */
    public void showFilterGuideTips(String tipsStr, int hiddenTime) {
        if (TextUtils.isEmpty(tipsStr)) {
            return;
        }
        if (filterGuideTipWindow == null) {
            filterGuideTipWindow = new MoTipPopWindow(getContext());
        }
        filterGuideTipWindow.setTips(tipsStr);
        if (filterAll != null && filterAll.getFilterValueView() != null) {
            filterGuideTipWindow.configPopContentWidth(230f);
            filterGuideTipWindow.showAsDropDownAuto(filterAll.getFilterValueView(), 3f, 2f);
        }
    }

    /**
     * Shows the sort tip under the tips icon. The window is built on first use and reused, with
     * layout and text id from the adapter and no extra binding.
     */
    private void showSortFilterTips() {
        if (TextUtils.isEmpty(sortFilterTipMessage)) {
            return;
        }
        if (baseTipWindow == null)
            baseTipWindow = new BaseTipWindow(new BaseTipWindow.ITipsBindAdapter() {
                @Override
                public int getLayoutId() {
                    return R.layout.cinema_sort_filter_tips;
                }

                @Override
                public int contentViewId() {
                    return R.id.tv_content;
                }

                @Override
                public void onBind(BaseTipWindow.TipsViewHolder viewHolder) {

                }
            });

        baseTipWindow.setTipsContent(sortFilterTipMessage);
        baseTipWindow.show(sortFilter.getTipsView(), DensityUtil4.dp(-4.5f), 0);
    }

    /**
     * Returns the tip text of the first sort option with code "3" that has a non-empty message;
     * null otherwise.
     */
    private String getSortFilterTipMessage(List<CinemaFilterMo> sortFilters) {
        if (!CollectionUtils6.isEmpty(sortFilters)) {
            for (CinemaFilterMo sortFilter : sortFilters) {
                if (null != sortFilter && TextUtils.equals("3", sortFilter.code)) {
                    if (null != sortFilter.tipMessage && !TextUtils.isEmpty(sortFilter.tipMessage.message)) {
                        return sortFilter.tipMessage.message;
                    }
                }
            }
        }
        return null;
    }

    /**
     * After normal measuring, if the visible children plus 6-unit gaps are wider than the content
     * width, the area tab is re-measured to an exact width so the row fits; the other tabs keep
     * their sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width excludes the padding set in initd() or setFromSource().
        int parentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childTotalWidth = 0;
        int otherChildTotalWidth = 0;
        // childTotalWidth sums the visible children. otherChildTotalWidth sums only those that are
        // neither the area nor the brand tab, each CinemaFilterType counted at no less than
        // dp(58).
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == VISIBLE) {
                int viewWidth = view.getMeasuredWidth();
                childTotalWidth += viewWidth;
                if (view instanceof CinemaFilterType) {
                    if (view.getId() != R.id.filter_mall_subway && view.getId() != R.id.filter_brand) {
                        viewWidth = Math.max(viewWidth, DensityUtil4.dp(58.0f));
                    }
                }
                if (view.getId() != R.id.filter_mall_subway && view.getId() != R.id.filter_brand) {
                    otherChildTotalWidth += viewWidth;
                    // A gap is added only for indices below childCount - 2, checked by index
                    // whether or not later children are visible.
                    if (i < getChildCount() - 2) {
                        otherChildTotalWidth += DensityUtil4.dp(6.0f);
                    }
                }
                if (i < getChildCount() - 2) {
                    childTotalWidth += DensityUtil4.dp(6.0f);
                }
            }
        }
        // Example, taking DensityUtil4.dp(x) as x: content width 300 and children of width 120
        // (area), 70, 50 and 90 (brand). childTotal is 342 and other is 134, plus the 12 reserve
        // gives 146. With no location codes the area tab gets (300 - 146) / 2 - 2 = 75; with a
        // code set it gets 300 - 146 - 4 = 150.
        if (childTotalWidth > parentWidth) {
            otherChildTotalWidth += DensityUtil4.dp(12.0f);
            int minNormalWidth = mallAndSubwayFilter.getMeasuredWidth();
            // The wider width is used only when a location is chosen and more than dp(58) is left;
            // otherwise the tab gets half of the leftover.
            if ((filterInfo != null && (!TextUtils.isEmpty(filterInfo.areaCode)
                || !TextUtils.isEmpty(filterInfo.mallCode)
                || !TextUtils.isEmpty(filterInfo.subwayCode)
                || !TextUtils.isEmpty(filterInfo.stationCode)))
                && parentWidth - otherChildTotalWidth > DensityUtil4.dp(58.0f)) {
                mallAndSubwayFilter.measure(
                    MeasureSpec.makeMeasureSpec(parentWidth - otherChildTotalWidth - 4, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(DensityUtil4.dp(30.0f), MeasureSpec.EXACTLY));
            } else {
                mallAndSubwayFilter.measure(
                    MeasureSpec.makeMeasureSpec((parentWidth - otherChildTotalWidth) / 2 - 2, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(DensityUtil4.dp(30.0f), MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * 用于判断是否是离我最近
     */
    public boolean isFilterEmpty() {
        // True only when the sort tab shows the default sort label; other filters are not checked.
        return TextUtils.equals(sortDefault, sortFilter.getValue());
    }

    public FilterChangeInterface getFilterChangeInterface() {
        return filterChangeInterface;
    }

    /**
     * Retypes each language item as TYPE_VERSION in place and returns the same object; a null
     * argument throws NullPointerException.
     */
    private CinemasPageFilter dealLanguageFilter(CinemasPageFilter filtersPage) {
        if (!CollectionUtils6.isEmpty(filtersPage.languageFilters)) {
            for (CinemaFilterMo cinemaFilterMo : filtersPage.languageFilters) {
                cinemaFilterMo.type = CinemaFilterMo.FilterType.TYPE_VERSION;
            }
        }
        return filtersPage;
    }
}
