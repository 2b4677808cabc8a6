/*
 * Shows a row of five filter tabs for a cinema list (area, sort, time, feature, brand) and one
 * shared popup listing the options of whichever tab was tapped. reset must be called first: it
 * stores the CinemasPageFilter that holds both the option lists and the current selected codes,
 * hides tabs that have no options, and sets each visible tab's label from its selected code.
 * Tapping a tab builds a LinkedHashMap of titled groups for the popup and toggles it. When an item
 * is picked, its code is normalized and it is passed to the FilterChangeListener, and dismissing
 * the popup collapses every tab.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.FilterLogger;
import unnamed.OnViewClickListener;
import unnamed.TrackUtil;
import unnamed.TrackUtils;

/**
 * 影院列表筛选项
 *
 */
public class CinemaFilterGroupView extends LinearLayout {

    /**
     * Null until reset is called; the show methods return early while it is null, but
     * getTitleWithCode and resetFilterTitle read it without a check.
     */
    private CinemasPageFilter pageFilter;
    //筛选项
    private CinemaFilterType areaFilter,
            sortFilter,
            timeFilter,
            featureFilter, brandFilter;

    //筛选器
    private CinemaFilterPopupView popupView;

    //筛选变化事件监听
    private FilterChangeListener filterChangeListener;

    public CinemaFilterGroupView(Context context) {
        super(context);
        initView(context);
    }

    public CinemaFilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CinemaFilterGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated layout must contain CinemaFilterType views with these five ids, since the
        // casts and later calls depend on them.
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_container, this);
        areaFilter = (CinemaFilterType) findViewById(R.id.filter_area);
        TrackUtils.bindViewName(areaFilter, "filter.area");
        sortFilter = (CinemaFilterType) findViewById(R.id.filter_order);
        TrackUtils.bindViewName(sortFilter, "filter.sort");
        timeFilter = (CinemaFilterType) findViewById(R.id.filter_time);
        TrackUtils.bindViewName(timeFilter, "filter.time");
        featureFilter = (CinemaFilterType) findViewById(R.id.filter_feature);
        TrackUtils.bindViewName(featureFilter, "filter.feature");
        brandFilter = (CinemaFilterType) findViewById(R.id.filter_brand);
        TrackUtils.bindViewName(brandFilter, "filter.brand");
        areaFilter.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onClicked(View v) {
                showAreaFilter();
            }
        });
        sortFilter.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onClicked(View v) {
                showSortFilter();
            }
        });
        timeFilter.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onClicked(View v) {
                showTimeFilter();
            }
        });
        featureFilter.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onClicked(View v) {
                showFeatureFilter();
            }
        });
        brandFilter.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onClicked(View v) {
                showBrandFilter();
            }
        });
        // These default labels are the same strings that resetFilterTitle falls back to and that
        // isFilterEmpty compares against.
        areaFilter.setText("区域");
        sortFilter.setText("离我最近");
        timeFilter.setText("时段");
        featureFilter.setText("特色");
        brandFilter.setText("品牌");
        popupView = new CinemaFilterPopupView(context);
        // All five tabs are collapsed, whichever one opened the popup.
        popupView.setOnDismissListener(new CinemaFilterPopupView.DismissListener() {
            @Override
            public void onDismiss() {
                areaFilter.doExpand(false);
                sortFilter.doExpand(false);
                timeFilter.doExpand(false);
                featureFilter.doExpand(false);
                brandFilter.doExpand(false);
            }
        });
        popupView.setOnItemClick(new CinemaFilterPopupView.ItemClickListener() {
            @Override
            public void onItemClick(CinemaFilterMo filter) {
                // The picked item is changed in place: its code is set to "" when it should clear
                // the filter, and the listener receives that same object.
                if (null != filter) {
                    switch (filter.type) {
                        case TYPE_AREA:
                            // Picking the option whose title the area tab already shows clears the
                            // code; for example, with the tab reading "X", choosing "X" again
                            // sends the item with code "".
                            if (TextUtils.equals(filter.title, areaFilter.getValue())) {
                                filter.code = "";
                            }
                            break;
                        case TYPE_TIME:
                            if (TextUtils.equals(filter.title, timeFilter.getValue())) {
                                filter.code = "";
                            }
                            break;
                        case TYPE_BRAND:
                            // A null brand code becomes "", so the listener never receives null
                            // for brands.
                            if (TextUtils.isEmpty(filter.code)) {
                                filter.code = "";
                            }
                            break;
                        case TYPE_FEATURE:
                        case TYPE_MEMBER_FEATURE:
                            // A feature clears when its title matches the tab's label or when it
                            // has no code, which includes the "不限" entry built in
                            // showFeatureFilter.
                            if (TextUtils.equals(filter.title, featureFilter.getValue()) || TextUtils.isEmpty(filter.code)) {
                                filter.code = "";
                            }
                            break;
                        case TYPE_SORT:
                            break;
                    }

                    // When the code is empty the tracked code value falls back to the type name,
                    // so cleared selections are still recorded.
                    TrackUtil.trackEvent("SelectCinemaFilterItem", new String[]{
                            "type", filter.type.name,
                            "value", filter.title,
                            "code", TextUtils.isEmpty(filter.code) ? filter.type.name : filter.code});
                    if (filterChangeListener != null) {
                        filterChangeListener.onFilterChanged(filter);
                    }

                }

            }
        });
    }

    //返回对应类型中与code匹配的展示名称
    public String getTitleWithCode(CinemaFilterMo.FilterType type, String code){
        // Finds the display title of the entry whose code equals the given code in the option list
        // for the type. For features both member and regular lists are searched, member entries
        // first, so the member entry wins when a code appears in both. It returns null when the
        // list is empty or nothing matches; TextUtils.equals treats two nulls as equal.
        List<CinemaFilterMo> filters = null;
        String title = null;
        switch (type) {
            case TYPE_AREA:
                filters = pageFilter.regionNameFilters;
                break;
            case TYPE_TIME:
                filters = pageFilter.timeFilters;
                break;
            case TYPE_FEATURE:
            case TYPE_MEMBER_FEATURE:
                filters = new ArrayList<>();
                if (pageFilter.memberSupportFilters != null) {
                    filters.addAll(pageFilter.memberSupportFilters);
                }
                if (pageFilter.supportFilters != null) {
                    filters.addAll(pageFilter.supportFilters);
                }
                break;
            case TYPE_SORT:
                filters = pageFilter.sortTypeFilters;
                break;
            case TYPE_BRAND:
                filters = pageFilter.brandFilters;
                break;
        }
        if(!CollectionUtil.isEmpty(filters)){
            for(CinemaFilterMo mo:filters){
                if(TextUtils.equals(mo.code,code)){
                    title = mo.title;
                    break;
                }
            }
        }
        return title;
    }
    //重置展示筛选项的值
    public void resetFilterTitle(CinemaFilterMo.FilterType type){
        // An empty selected code restores the default label; otherwise the label is the title
        // looked up by code, and setText receives null if no entry matches. TYPE_MEMBER_FEATURE
        // has no case here, so it leaves every label unchanged.
        switch (type) {
            case TYPE_AREA:
                if(TextUtils.isEmpty(pageFilter.regionName)){
                    areaFilter.setText("区域");
                }else{
                    areaFilter.setText(getTitleWithCode(type,pageFilter.regionName));
                }
                break;
            case TYPE_TIME:
                if(TextUtils.isEmpty(pageFilter.time)){
                    timeFilter.setText("时段");
                }else{
                    timeFilter.setText(getTitleWithCode(type,pageFilter.time));
                }
                break;
            case TYPE_FEATURE:
                // The member feature code takes priority over the regular one; for example,
                // memberSupport "m1" with support "s1" looks up "m1".
                String code=!TextUtils.isEmpty(pageFilter.memberSupport)?pageFilter.memberSupport:pageFilter.support;
                if(TextUtils.isEmpty(pageFilter.support) && TextUtils.isEmpty(pageFilter.memberSupport)){
                    featureFilter.setText("特色");
                }else{
                    featureFilter.setText(getTitleWithCode(type,code));
                }
                break;
            case TYPE_SORT:
                if(TextUtils.isEmpty(pageFilter.sortType)){
                    sortFilter.setText("离我最近");
                }else{
                    sortFilter.setText(getTitleWithCode(type,pageFilter.sortType));
                }
                break;
            case TYPE_BRAND:
                if(TextUtils.isEmpty(pageFilter.brandCode)){
                    brandFilter.setText("品牌");
                }else{
                    brandFilter.setText(getTitleWithCode(type,pageFilter.brandCode));
                }
                break;
        }

    }

    //重置filter选中项
    public void reset(CinemasPageFilter pageFilter) {
        // pageFilter must be non-null, because toString is called on it before anything else.
        FilterLogger.log("CinemaFilter", "reset:" + pageFilter.toString());
        this.pageFilter = pageFilter;
        // Any open popup is closed first, so it never shows option lists from the previous filter.
        hideWindow();
        // Each tab is hidden when its option list is empty; a hidden tab keeps its old label,
        // which isFilterEmpty still reads.
        if (CollectionUtil.isEmpty(pageFilter.regionNameFilters)) {
            areaFilter.setVisibility(GONE);
        } else {
            areaFilter.setVisibility(VISIBLE);
            resetFilterTitle(CinemaFilterMo.FilterType.TYPE_AREA);
        }
        if (CollectionUtil.isEmpty(pageFilter.timeFilters)) {
            timeFilter.setVisibility(GONE);
        } else {
            timeFilter.setVisibility(VISIBLE);
            resetFilterTitle(CinemaFilterMo.FilterType.TYPE_TIME);
        }
        // The feature tab stays visible when either the regular or the member feature list has
        // entries.
        if (CollectionUtil.isEmpty(pageFilter.supportFilters)
                && CollectionUtil.isEmpty(pageFilter.memberSupportFilters)) {
            featureFilter.setVisibility(GONE);
        } else {
            featureFilter.setVisibility(VISIBLE);
            if(TextUtils.isEmpty(pageFilter.support) && TextUtils.isEmpty(pageFilter.memberSupport)){
                featureFilter.setText("特色");
            }else{
                resetFilterTitle(CinemaFilterMo.FilterType.TYPE_FEATURE);
            }

        }
        if (CollectionUtil.isEmpty(pageFilter.sortTypeFilters)) {
            sortFilter.setVisibility(GONE);
        } else {
            sortFilter.setVisibility(VISIBLE);
            resetFilterTitle(CinemaFilterMo.FilterType.TYPE_SORT);
        }
        if (CollectionUtil.isEmpty(pageFilter.brandFilters)){
            brandFilter.setVisibility(GONE);
        }else{
            brandFilter.setVisibility(VISIBLE);
            resetFilterTitle(CinemaFilterMo.FilterType.TYPE_BRAND);
        }
    }
    //筛选变化伺服事件接口
    public static interface FilterChangeListener {
        public void onFilterChanged(CinemaFilterMo filter);
    }

    public FilterChangeListener getFilterChangeInterface() {
        return filterChangeListener;
    }

    public void setOnFilterChange(FilterChangeListener filterChangeListener) {
        this.filterChangeListener = filterChangeListener;
    }

    /**
     * 展示时段筛选
     */
    private void showTimeFilter(){
        // Each show method follows the same toggle: with nothing to show it returns; if the popup
        // is open it is dismissed, and a second tap on the same tab ends there, while a tap on
        // another tab reopens the popup with that tab's data.
        if (null == pageFilter || CollectionUtil.isEmpty(pageFilter.timeFilters)) {
            return;
        }
        if (popupView.isShowing()) {
            popupView.dismiss();
            if (popupView.getType() == CinemaFilterMo.FilterType.TYPE_TIME) {
                return;
            }
        }

        // The tab is expanded after any dismiss above, so only this tab ends up expanded.
        timeFilter.doExpand(true);
        LinkedHashMap<String, List<CinemaFilterMo>> filters
                = new LinkedHashMap<String, List<CinemaFilterMo>>(1);
        // The null key makes one group with no header; a null selected time is passed as "".
        filters.put(null, pageFilter.timeFilters);
        popupView.updateData(CinemaFilterPopupView.ViewType.CELL,
                filters, (null == pageFilter.time ? "" : pageFilter.time));

        popupView.setType(CinemaFilterMo.FilterType.TYPE_TIME);
        showPopup();
        TrackUtil.trackEvent("OpenCinemaFilter", new String[]{"type", "time"});
    }
    /**
     * 展示特色筛选
     */
    private void showFeatureFilter(){
        if (null == pageFilter || (CollectionUtil.isEmpty(pageFilter.supportFilters)
                && CollectionUtil.isEmpty(pageFilter.memberSupportFilters))) {
            return;
        }
        if (popupView.isShowing()) {
            popupView.dismiss();
            if (popupView.getType() == CinemaFilterMo.FilterType.TYPE_FEATURE) {
                return;
            }
        }
        featureFilter.doExpand(true);

        LinkedHashMap<String, List<CinemaFilterMo>> filters
                = new LinkedHashMap<String, List<CinemaFilterMo>>(1);
        List<CinemaFilterMo> nullGroupList
                = new ArrayList<CinemaFilterMo>(1);
        // A synthetic "不限" entry with an empty code is always placed first in its own untitled
        // group, so the user can clear the feature filter.
        CinemaFilterMo nullMo = new CinemaFilterMo();
        nullMo.title = "不限";
        nullMo.code = "";
        nullMo.type = CinemaFilterMo.FilterType.TYPE_FEATURE;
        nullGroupList.add(nullMo);
        filters.put(null, nullGroupList);

        if (!CollectionUtil.isEmpty(pageFilter.supportFilters)) {
            // LinkedHashMap keeps the insertion order, so the popup shows the clear option, then
            // "影院特色", then "会员专享", and omits any empty group.
            filters.put("影院特色", pageFilter.supportFilters);
        }
        if (!CollectionUtil.isEmpty(pageFilter.memberSupportFilters)) {
            filters.put("会员专享", pageFilter.memberSupportFilters);
        }
        String selected = "";
        if (!TextUtils.isEmpty(pageFilter.memberSupport)
                || !TextUtils.isEmpty(pageFilter.support)) {
            // As in resetFilterTitle, the member feature code is highlighted in preference to the
            // regular one.
            selected=TextUtils.isEmpty(pageFilter.memberSupport)?pageFilter.support:pageFilter.memberSupport;
        }
        popupView.updateData(CinemaFilterPopupView.ViewType.CELL,
                filters, selected);
        popupView.setType(CinemaFilterMo.FilterType.TYPE_FEATURE);
        showPopup();
        TrackUtil.trackEvent("OpenCinemaFilter", new String[]{"type", "feature"});
    }

    /**
     * 展示品牌筛选
     */
    private void showBrandFilter(){
        if (null == pageFilter || CollectionUtil.isEmpty(pageFilter.brandFilters)) {
            return;
        }
        if (popupView.isShowing()) {
            popupView.dismiss();
            if (popupView.getType() == CinemaFilterMo.FilterType.TYPE_BRAND) {
                return;
            }
        }

        brandFilter.doExpand(true);
        LinkedHashMap<String, List<CinemaFilterMo>> filters
                = new LinkedHashMap<String, List<CinemaFilterMo>>(1);
        filters.put(null, pageFilter.brandFilters);
        // Brand and sort use the LINEAR popup layout, while area, time and feature use CELL.
        popupView.updateData(CinemaFilterPopupView.ViewType.LINEAR,
                filters, (null == pageFilter.brandCode ? "" : pageFilter.brandCode));

        popupView.setType(CinemaFilterMo.FilterType.TYPE_BRAND);
        showPopup();
        TrackUtil.trackEvent("OpenCinemaFilter", new String[]{"type", "brand"});
    }

    /**
     * 展示排序筛选
     */
    private void showSortFilter() {
        if (null == pageFilter || CollectionUtil.isEmpty(pageFilter.sortTypeFilters)) {
            return;
        }
        if (popupView.isShowing()) {
            popupView.dismiss();
            if (popupView.getType() == CinemaFilterMo.FilterType.TYPE_SORT) {
                return;
            }
        }
        sortFilter.doExpand(true);
        LinkedHashMap<String, List<CinemaFilterMo>> filters
                = new LinkedHashMap<String, List<CinemaFilterMo>>(1);
        filters.put(null, pageFilter.sortTypeFilters);
        popupView.updateData(CinemaFilterPopupView.ViewType.LINEAR,
                filters, (null == pageFilter.sortType ? "sorttype" : pageFilter.sortType.toString()));
        popupView.setType(CinemaFilterMo.FilterType.TYPE_SORT);
        showPopup();
        TrackUtil.trackEvent("OpenCinemaFilter", new String[]{"type", "sort"});
    }

    /**
     * 展示区域筛选
     */
    private void showAreaFilter() {
        if (null == pageFilter || CollectionUtil.isEmpty(pageFilter.regionNameFilters)) {
            return;
        }
        if (popupView.isShowing()) {
            popupView.dismiss();
            if (popupView.getType() == CinemaFilterMo.FilterType.TYPE_AREA) {
                return;
            }
        }
        areaFilter.doExpand(true);
        LinkedHashMap<String, List<CinemaFilterMo>> filters
                = new LinkedHashMap<String, List<CinemaFilterMo>>(1);
        filters.put(null, pageFilter.regionNameFilters);
        popupView.updateData(CinemaFilterPopupView.ViewType.CELL,
                filters, (null == pageFilter.regionName ? "" : pageFilter.regionName));
        popupView.setType(CinemaFilterMo.FilterType.TYPE_AREA);
        showPopup();
        TrackUtil.trackEvent("OpenCinemaFilter", new String[]{"type", "area"});
    }

    private void showPopup(){
        int[] location = new int[2];
        getLocationInWindow(location);
        // The popup is placed at x 0, just below this view; for example, a view whose top is at
        // 300 in the window and whose height is 120 shows the popup at y 420.
        popupView.show(0, location[1] + getHeight());
    }

    public void hideWindow() {
        // Dismisses only when the popup is showing, so calling it with the popup closed changes
        // nothing; reset relies on this.
        if (popupView.isShowing()) {
            popupView.dismiss();
        }
    }

    /**
     * 所有筛选项是否均为默认标题
     */
    public boolean isFilterEmpty() {
        // Returns true only when all five tabs still show their default labels, which include the
        // text of any hidden tabs.
        return "区域".equals(areaFilter.getValue())
                && "特色".equals(featureFilter.getValue())
                && "时段".equals(timeFilter.getValue())
                && TextUtils.equals("离我最近", sortFilter.getValue())&&TextUtils.equals(brandFilter.getValue(), "品牌");
    }

    /**
     * Exposes the feature tab view itself, so callers can change it outside reset and
     * resetFilterTitle.
     */
    public CinemaFilterType getFeatureFilter() {
        return featureFilter;
    }
}
