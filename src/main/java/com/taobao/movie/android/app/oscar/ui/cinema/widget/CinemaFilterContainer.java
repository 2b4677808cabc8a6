/*
 * Drives a bar of five filter tabs (area, sort, time, feature, brand) above a cinema list, with
 * one popup shared by all of them. Tapping a tab reads that tab's option list from the presenter,
 * loads it into the popup with the current selection, and opens the popup just below the bar.
 * Picking an item writes into a single FilterParams object, logs an event and passes that same
 * object to the registered listener. updateFilter goes the other way: it pushes outside values
 * into the params and the tab labels. setPresenter must be called first, because every show method
 * returns early while presenter is null.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.model.cinema.FilterParams;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterType;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView.CinemaListMode;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.Area;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.Brand;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.MemberSupport;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.SortType;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.SupportFeature;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.TimeMap;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter.filterable;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CinemaFilterContainer extends LinearLayout {
    /**
     * Default tab captions. isFilterEmpty treats a tab as unfiltered only while its label equals
     * one of these exact strings.
     */
    private static final String areaDefault = "区域";
    private static final String timeDefault = "时段";
    private static final String featureDefault = "特色";
    private static final String sortDefault = "离我最近";
    private static final String brandDefault = "品牌";
    private static final int redTextColor = 0xffff4d64;
    private static final int grayTextColor = ResHelper.getColor(R.color.color_tpp_primary_title);

    private CinemaFilterType areaFilter;
    private CinemaFilterType sortFilter;
    private CinemaFilterType timeFilter;
    private CinemaFilterType featureFilter;
    private CinemaFilterType brandFilter;
    /**
     * Created once in initd and refilled on each tab tap; its getType reports which tab last
     * loaded data into it, which the show methods use to toggle.
     */
    private CinemaFilterPopView73 cinemaFilterPopView73;
    private CinemaListPresenter presenter;
    private FilterChangeInterface filterChangeInterface;

    public interface FilterChangeInterface {
        void onFilterChange(FilterParams filterParams);
    }

    public enum FilterType {
        TYPE_AREA, TYPE_FEATURE, TYPE_TIME, TYPE_SORT, TYPE_BRAND
    }

    private FilterType type;
    /**
     * Owned by this view and mutated in place; getFilterParams and the listener both receive this
     * same instance, so callers that hold it see later selections.
     */
    private FilterParams filterParams = new FilterParams();

    public CinemaFilterContainer(Context context) {
        super(context);
        initd(context);
    }

    public CinemaFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public CinemaFilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * Shared by all three constructors: inflates the layout into this view, binds the five tabs,
     * wires their clicks to the show methods, sets the default captions and builds the popup.
     */
    private void initd(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_container, this);
        areaFilter = (CinemaFilterType) findViewById(R.id.filter_area);
        sortFilter = (CinemaFilterType) findViewById(R.id.filter_order);
        timeFilter = (CinemaFilterType) findViewById(R.id.filter_time);
        featureFilter = (CinemaFilterType) findViewById(R.id.filter_feature);
        brandFilter = (CinemaFilterType) findViewById(R.id.filter_brand);
        areaFilter.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onClicked(View v) {
                showAreaFilter();
            }
        });
        sortFilter.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onClicked(View v) {
                showSortFilter();
            }
        });
        timeFilter.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onClicked(View v) {
                showTimeFilter();
            }
        });
        featureFilter.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onClicked(View v) {
                showFeatureFilter();
            }
        });
        brandFilter.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onClicked(View v) {
                showBrandFilter();
            }
        });
        type = null;
        areaFilter.setText(areaDefault);
        sortFilter.setText(sortDefault);
        timeFilter.setText(timeDefault);
        featureFilter.setText(featureDefault);
        brandFilter.setText(brandDefault);
        cinemaFilterPopView73 = new CinemaFilterPopView73(context);
        // Only one tab is expanded at a time, but collapsing all five on dismiss means the handler
        // does not need to know which one was open.
        cinemaFilterPopView73.setOnDismissListener(new CinemaFilterPopView73.OnDismissListener() {
            @Override
            public void onDismiss() {
                areaFilter.doExpand(false);
                sortFilter.doExpand(false);
                timeFilter.doExpand(false);
                featureFilter.doExpand(false);
                brandFilter.doExpand(false);
            }
        });
        // Dispatches on the runtime class of the picked item. The checks are independent ifs, so
        // an item matching none of the six classes leaves type null, changes no params, and still
        // logs and notifies.
        cinemaFilterPopView73.setOnItemClick(new CinemaFilterPopView73.onFilterItemClick() {
            @Override
            public void onItemClick(filterable filterable) {
                if (filterable == null) {
                    return;
                }
                String type = null;
                // A time item clears timeName when its code is empty or when its select name
                // equals the time tab's current label, so tapping the active choice again
                // deselects it. timeCode still takes the item's code in both cases.
                if (filterable instanceof TimeMap) {
                    filterParams.timeName = filterable.getName();
                    filterParams.timeCode = filterable.getCode();
                    if (TextUtils.isEmpty(filterable.getCode())
                        || TextUtils.equals(filterable.getSelectName(), timeFilter.getValue())){
                        filterParams.timeName = "";
                    }
                    type = "time";
                }
                // Feature and member support share one tab and exclude each other. A feature pick
                // clears memberSupportCode, and a member pick resets featureName and featureCode.
                // parseInt throws NumberFormatException if the code is null or not numeric.
                if (filterable instanceof SupportFeature) {
                    filterParams.featureName = filterable.getName();
                    filterParams.featureCode = Integer.parseInt(filterable.getCode());
                    // Code "0" or re-tapping the shown feature resets to no feature, with
                    // featureCode 0 and an empty name.
                    if (TextUtils.equals(filterable.getSelectName(), featureFilter.getValue())
                        || TextUtils.equals(filterable.getCode(), "0")) {
                        filterParams.featureName = "";
                        filterParams.featureCode = 0;
                    }
                    filterParams.memberSupportCode = "";
                    type = "feature";
                }
                if (filterable instanceof MemberSupport) {
                    filterParams.memberSupportCode = filterable.getCode();
                    if (TextUtils.equals(filterable.getSelectName(), featureFilter.getValue())) {
                        filterParams.memberSupportCode = "";
                    }
                    filterParams.featureName = "";
                    filterParams.featureCode = 0;
                    type = "member";
                }
                // Area toggles off the same way: if the picked item's select name equals the area
                // tab's label, areaCode is cleared to "".
                if (filterable instanceof Area) {
                    filterParams.areaCode = filterable.getCode();
                    if (TextUtils.equals(filterable.getSelectName(), areaFilter.getValue())){
                        filterParams.areaCode = "";
                    }
                    type = "area";
                }
                // Sort and brand have no toggle-off branch; re-picking the current item keeps its
                // code.
                if (filterable instanceof SortType) {
                    filterParams.sortCode = filterable.getCode();
                    type = "sort";
                }
                if (filterable instanceof Brand) {
                    filterParams.brandCode = filterable.getCode();
                    type = "brand";
                }
                // When the item has no code, the event's code field falls back to the type string,
                // for example "time".
                UTFacade.trackEvent("SelectCinemaFilterItem",
                    "type", type,
                    "value", filterable.getName(),
                    "code", !TextUtils.isEmpty(filterable.getCode()) ? filterable.getCode() : type);
                if (filterChangeInterface != null) {
                    filterChangeInterface.onFilterChange(filterParams);
                }
            }
        });
    }

    public void setOnFilterChange(FilterChangeInterface filterChangeInterface) {
        this.filterChangeInterface = filterChangeInterface;
    }

    public void setPresenter(CinemaListPresenter presenter) {
        this.presenter = presenter;
        // Refreshes tab visibility right away, because the visibility rules depend on the
        // presenter's mode and brand list.
        updateFilterType();
    }

    public FilterParams getFilterParams() {
        return filterParams;
    }

    /**
     * Sets only featureCode. featureName and the feature tab label are left unchanged.
     */
    public void updateFeatureValue(int supportFeautureFlag) {
        filterParams.featureCode = supportFeautureFlag;
    }

    /**
     * In NORMAL_LIST mode the time tab is hidden, and in any other mode the sort tab is hidden.
     * Neither is set back to VISIBLE here, so a mode change cannot restore them. Only the brand
     * tab toggles both ways, depending on whether the brand list is empty.
     */
    public void updateFilterType() {
        if (presenter != null) {
            if (presenter.getCinemaListMode() == CinemaListMode.NORMAL_LIST) {
                timeFilter.setVisibility(View.GONE);
            }
            if (presenter.getCinemaListMode() != CinemaListMode.NORMAL_LIST) {
                sortFilter.setVisibility(View.GONE);
            }
            if (DataUtil.isEmpty(presenter.getBrandList())) {
                brandFilter.setVisibility(View.GONE);
            } else {
                brandFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies outside filter values. filterArea serves as both areaCode and the area tab's
     * caption. timeCode is cleared only when filterTime is empty; otherwise the previous timeCode
     * stays. featureCode is never touched here.
     */
    public void updateFilter(String filterArea, String filterFeature, String filterTime, String filterMemberSupport,
                             String filterSort, String filterBrand) {
        filterParams.areaCode = filterArea;
        filterParams.featureName = filterFeature;
        filterParams.timeName = filterTime;
        if (TextUtils.isEmpty(filterTime)) {
            filterParams.timeCode = "";
        }
        filterParams.memberSupportCode = filterMemberSupport;
        filterParams.sortCode = filterSort;
        filterParams.brandCode = filterBrand;

        if (TextUtils.isEmpty(filterArea)) {
            areaFilter.setText(areaDefault);
        } else {
            areaFilter.setText(filterArea);
        }

        // The feature tab shows the feature name first. Only when that is empty does it look up
        // the member-support name, and it falls back to the default caption if the lookup finds
        // nothing.
        if (TextUtils.isEmpty(filterFeature) && TextUtils.isEmpty(filterMemberSupport)) {
            featureFilter.setText(featureDefault);
        } else {
            if (!TextUtils.isEmpty(filterFeature)) {
                featureFilter.setText(filterFeature);
            } else {
                // presenter is dereferenced without a null check here, as it is for non-empty sort
                // and brand codes, so this path needs setPresenter to have run.
                String filterMemberSupportText = presenter.getMemberSupportName(filterMemberSupport);
                if (!TextUtils.isEmpty(filterMemberSupportText)) {
                    featureFilter.setText(filterMemberSupportText);
                } else {
                    featureFilter.setText(featureDefault);
                }
            }
        }

        if (TextUtils.isEmpty(filterTime)) {
            timeFilter.setText(timeDefault);
        } else {
            timeFilter.setText(filterTime);
        }

        if (TextUtils.isEmpty(filterSort)) {
            sortFilter.setText(sortDefault);
        } else {
            // An unknown sort code falls back to the default caption, but sortCode keeps the
            // unknown value, so label and params can disagree.
            String filterSortText = presenter.getSortTypeName(filterSort);
            if (!TextUtils.isEmpty(filterSortText)) {
                sortFilter.setText(filterSortText);
            } else {
                sortFilter.setText(sortDefault);
            }
        }

        if (TextUtils.isEmpty(filterBrand)) {
            // Normalises a null brand to "" in the params. The other fields keep whatever empty
            // value was passed in.
            filterParams.brandCode = "";
            brandFilter.setText(brandDefault);
        } else {
            String filterBrandText = presenter.getBrandName(filterBrand);
            if (!TextUtils.isEmpty(filterBrandText)) {
                brandFilter.setText(filterBrandText);
            } else {
                brandFilter.setText(brandDefault);
            }
        }
    }

    private void showAreaFilter() {
        if (presenter == null) {
            return;
        }
        // Nothing opens when there are no areas, so the tab then does nothing on tap.
        if (DataUtil.isEmpty(presenter.getAreaList())) {
            return;
        }
        // Acts as a toggle. If the popup is open, it is dismissed first. If it was showing areas,
        // the tap only closes it; if it was showing another tab, the popup reopens with area data.
        if (cinemaFilterPopView73.isShowing()) {
            cinemaFilterPopView73.dismiss();
            if (cinemaFilterPopView73.getType() == FilterType.TYPE_AREA) {
                return;
            }
        }
        areaFilter.doExpand(true);
        // Areas form one group under a null key. Sort, brand and time build their data the same
        // way.
        LinkedHashMap<String, List<? extends filterable>> data = new LinkedHashMap<>(1);
        data.put(null, presenter.getAreaList());
        // The current areaCode is passed so the popup can mark the active item. Sort, brand and
        // time pass their own codes.
        cinemaFilterPopView73.updateData(FilterType.TYPE_AREA, data, filterParams.areaCode);
        showFilter();
        // The open event is logged only when the presenter supplies a non-empty page name. All
        // five show methods follow this rule.
        if (presenter != null && !TextUtils.isEmpty(presenter.getPageName())) {
            DogCat.g.f()
                .o(presenter.getPageName())
                .k("OpenCinemaFilter")
                .t("filter.area")
                .r("type", "area").j();
        }
    }

    private void showSortFilter() {
        if (presenter == null) {
            return;
        }
        if (DataUtil.isEmpty(presenter.getSortTypeList())) {
            return;
        }

        if (cinemaFilterPopView73.isShowing()) {
            cinemaFilterPopView73.dismiss();
            if (cinemaFilterPopView73.getType() == FilterType.TYPE_SORT) {
                return;
            }
        }
        sortFilter.doExpand(true);
        LinkedHashMap<String, List<? extends filterable>> data = new LinkedHashMap<>(1);
        data.put(null, presenter.getSortTypeList());
        cinemaFilterPopView73.updateData(FilterType.TYPE_SORT, data, filterParams.sortCode);
        showFilter();
        if (presenter != null && !TextUtils.isEmpty(presenter.getPageName())) {
            DogCat.g.f()
                .o(presenter.getPageName())
                .k("OpenCinemaFilter")
                .t("filter.sort")
                .r("type", "sort").j();
        }
    }

    private void showBrandFilter() {
        if (presenter == null) {
            return;
        }
        if (DataUtil.isEmpty(presenter.getBrandList())) {
            return;
        }
        if (cinemaFilterPopView73.isShowing()) {
            cinemaFilterPopView73.dismiss();

            if (cinemaFilterPopView73.getType() == FilterType.TYPE_BRAND) {
                return;
            }
        }
        brandFilter.doExpand(true);
        LinkedHashMap<String, List<? extends filterable>> data = new LinkedHashMap<>(1);
        data.put(null, presenter.getBrandList());
        cinemaFilterPopView73.updateData(FilterType.TYPE_BRAND, data, filterParams.brandCode);
        showFilter();
        if (presenter != null && !TextUtils.isEmpty(presenter.getPageName())) {
            DogCat.g.f()
                .o(presenter.getPageName())
                .k("OpenCinemaFilter")
                .t("filter.brand")
                .r("type", "brand").j();
        }
    }

    private void showFeatureFilter() {
        if (presenter == null) {
            return;
        }
        // Opens if either the feature list or the member-support list has entries, since both feed
        // this one tab.
        if (DataUtil.isEmpty(presenter.getFeatureList()) && DataUtil.isEmpty(presenter.getMemberSupportList())) {
            return;
        }
        if (cinemaFilterPopView73.isShowing()) {
            cinemaFilterPopView73.dismiss();

            if (cinemaFilterPopView73.getType() == FilterType.TYPE_FEATURE) {
                return;
            }
        }
        featureFilter.doExpand(true);
        // The first group, under a null key, holds a single synthetic catch-all item. Feature and
        // member-support groups follow only when non-empty, and LinkedHashMap keeps that order in
        // the popup.
        List<SupportFeature> supportFeatures = new ArrayList<>(1);
        supportFeatures.add(new SupportFeature("不限"));
        LinkedHashMap<String, List<? extends filterable>> data = new LinkedHashMap<>(1);
        data.put(null, supportFeatures);
        if (!DataUtil.isEmpty(presenter.getFeatureList())) {
            data.put("影院特色", presenter.getFeatureList());
        }
        if (!DataUtil.isEmpty(presenter.getMemberSupportList())) {
            data.put("会员专享", presenter.getMemberSupportList());
        }
        // The selection passed is featureCode as text; for example, featureCode 4 gives "4" and no
        // feature gives "0". When a member-support code is set, a fixed marker string replaces it
        // and memberSupportCode is passed separately.
        String selected = Integer.toString(filterParams.featureCode);
        if (!TextUtils.isEmpty(filterParams.memberSupportCode)) {
            selected = "duang";
        }
        cinemaFilterPopView73.updateData(FilterType.TYPE_FEATURE, data, selected, filterParams.memberSupportCode);
        showFilter();
        if (presenter != null && !TextUtils.isEmpty(presenter.getPageName())) {
            DogCat.g.f()
                .o(presenter.getPageName())
                .k("OpenCinemaFilter")
                .t("filter.feature")
                .r("type", "feature").j();
        }
    }

    private void showTimeFilter() {
        if (presenter == null) {
            return;
        }

        if (DataUtil.isEmpty(presenter.getTimeList())) {
            return;
        }
        if (cinemaFilterPopView73.isShowing()) {
            cinemaFilterPopView73.dismiss();
            if (cinemaFilterPopView73.getType() == FilterType.TYPE_TIME) {
                return;
            }
        }
        timeFilter.doExpand(true);
        LinkedHashMap<String, List<? extends filterable>> data = new LinkedHashMap<>(1);
        data.put(null, presenter.getTimeList());
        cinemaFilterPopView73.updateData(FilterType.TYPE_TIME, data, filterParams.timeCode);
        showFilter();
        if (presenter != null && !TextUtils.isEmpty(presenter.getPageName())) {
            DogCat.g.f()
                .o(presenter.getPageName())
                .k("OpenCinemaFilter")
                .t("filter.time")
                .r("type", "time").j();
        }
    }

    private void showFilter() {
        // Places the popup at x 0 and just under the bar. For example, a bar whose top is at 300
        // px in the window and whose height is 120 px puts the popup at y 420.
        final int[] location = new int[2];
        getLocationInWindow(location);
        cinemaFilterPopView73.show(0, location[1] + getHeight());
    }

    /**
     * Lets the host close the popup from outside, for example before leaving the screen; it does
     * nothing if the popup is already closed.
     */
    public void hideWindow() {
        if (cinemaFilterPopView73.isShowing()) {
            cinemaFilterPopView73.dismiss();
        }
    }

    /**
     * Judges emptiness by the tab labels, not by FilterParams. A param set without a label change,
     * such as through updateFeatureValue, still counts as empty. equals is called on the constant,
     * and TextUtils.equals is used for sort and brand, so a null label gives false rather than a
     * crash.
     */
    public boolean isFilterEmpty() {
        return areaDefault.equals(areaFilter.getValue())
                && featureDefault.equals(featureFilter.getValue())
                && timeDefault.equals(timeFilter.getValue())
                && TextUtils.equals(sortDefault, sortFilter.getValue())
                && TextUtils.equals(brandFilter.getValue(), brandDefault);
    }

    /**
     * Exposes the feature tab view itself, so callers can change its state outside this class.
     */
    public CinemaFilterType getFeatureFilter() {
        return featureFilter;
    }
}
