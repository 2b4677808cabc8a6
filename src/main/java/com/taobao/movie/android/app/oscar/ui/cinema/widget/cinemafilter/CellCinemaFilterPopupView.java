/*
 * Shows a full-screen filter popup whose RecyclerView holds one CinemaFilterFlexItem per filter
 * group. updateView rebuilds that list for one filter type from a CinemasPageFilter. The feature,
 * member-feature and version types add up to three groups, and the time type adds a single group
 * wired to the inherited selecteListener. Taps on cells reach cellSelectListener, which toggles
 * the one selected filter of each group whose type matches the tapped CinemaFilterMo. Reset clears
 * every group's selection, and confirm gathers one filter per group, passes the list to the
 * inherited clickListener when one is set, and dismisses.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterFlexItem;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.LoggerFormat;

/**
 * Flex样式
 */
public class CellCinemaFilterPopupView extends BaseCinemaFilterPopupView {
    /**
     * Instrumentation hook read at the start of most methods here; when InstrumentAPI reports
     * support for a method's key, the call and its arguments are dispatched to the hook and the
     * local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String TAG = "CinemaFilterPopView";
    /**
     * Holds the group items; every selection read and write in this class goes through
     * getItemsOfType on this adapter.
     */
    private CustomRecyclerAdapter adapter;
    /**
     * Click handler handed to the groups built by addGroup, but not to the time group built by
     * addGroupTime.
     */
    private View.OnClickListener cellSelectListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // Does nothing unless a result listener is set and the tapped view carries a
            // CinemaFilterMo tag; clickListener is only tested here, and results are reported
            // later by confirm.
            if (CellCinemaFilterPopupView.this.clickListener != null && v.getTag() != null && (v.getTag() instanceof CinemaFilterMo)) {
                CinemaFilterMo tag = (CinemaFilterMo) v.getTag();
                List<CinemaFilterFlexItem> itemsOfType = CellCinemaFilterPopupView.this.adapter.getItemsOfType(CinemaFilterFlexItem.class);
                if (!CollectionUtils.isEmpty(itemsOfType)) {
                    // Only groups with data whose type matches the tag's type change, and they act
                    // as a toggle. For example, with "A" selected, tapping "B" selects B, and
                    // tapping "B" again clears the group to null. Groups of other types keep their
                    // selection.
                    for (CinemaFilterFlexItem cinemaFilterFlexItem : itemsOfType) {
                        if (!CollectionUtils.isEmpty(cinemaFilterFlexItem.getData())) {
                            CinemaFilterMo.FilterType filterType = cinemaFilterFlexItem.getFilterType();
                            if (CellCinemaFilterPopupView.this.filterTypeEqual(filterType, tag.type) && cinemaFilterFlexItem.getSelectedFilter() != null && !tag.code.equals(cinemaFilterFlexItem.getSelectedFilter().code)) {
                                cinemaFilterFlexItem.setSelectedFilter(tag);
                                cinemaFilterFlexItem.remove();
                            } else if (CellCinemaFilterPopupView.this.filterTypeEqual(filterType, tag.type) && cinemaFilterFlexItem.getSelectedFilter() == null) {
                                cinemaFilterFlexItem.setSelectedFilter(tag);
                                cinemaFilterFlexItem.remove();
                            } else if (CellCinemaFilterPopupView.this.filterTypeEqual(filterType, tag.type) && cinemaFilterFlexItem.getSelectedFilter() != null && tag.code.equals(cinemaFilterFlexItem.getSelectedFilter().code)) {
                                cinemaFilterFlexItem.setSelectedFilter(null);
                                cinemaFilterFlexItem.remove();
                            }
                        }
                    }
                }
            }
        }
    };
    private RecyclerView contentContainer;
    private View bgView;
    private Context mContext;

    public CellCinemaFilterPopupView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Compares types by their name field rather than by identity. Two nulls count as equal, and a
     * single null never matches.
     */
    private boolean filterTypeEqual(CinemaFilterMo.FilterType type1, CinemaFilterMo.FilterType type2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, type1, type2})).booleanValue();
        }
        if (type1 == null || type2 == null) {
            return type1 == null && type2 == null;
        }
        return type1.name.equals(type2.name);
    }

    /**
     * Sets the selection of every group that has data back to null; nothing reaches clickListener
     * until confirm runs.
     */
    private void cleanAllSelect() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        List<CinemaFilterFlexItem> itemsOfType = this.adapter.getItemsOfType(CinemaFilterFlexItem.class);
        if (!CollectionUtils.isEmpty(itemsOfType)) {
            for (CinemaFilterFlexItem cinemaFilterFlexItem : itemsOfType) {
                if (!CollectionUtils.isEmpty(cinemaFilterFlexItem.getData())) {
                    cinemaFilterFlexItem.setSelectedFilter(null);
                    cinemaFilterFlexItem.remove();
                }
            }
        }
    }

    /**
     * Called only from the constructor. It must run before any tap, because cellSelectListener,
     * confirm and cleanAllSelect all read the adapter it creates.
     */
    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_cell_pop_container, this);
        this.contentContainer = (RecyclerView) findViewById(R.id.filter_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        this.adapter = new CustomRecyclerAdapter(this.mContext);
        // With no item animator, refreshing a group after a selection change redraws it without
        // change animations.
        this.contentContainer.setItemAnimator(null);
        this.contentContainer.setLayoutManager(linearLayoutManager);
        this.contentContainer.setAdapter(this.adapter);
        this.contentContainer.addItemDecoration(new RecyclerView.ItemDecoration() {});
        View findViewById = findViewById(R.id.flex_bg_layout);
        this.bgView = findViewById;
        // A tap on the backdrop dismisses the popup without reporting any selection.
        findViewById.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                CellCinemaFilterPopupView.this.dismiss();
            }
        });
        // -1 is MATCH_PARENT, so the popup fills its parent in both directions.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        findViewById(R.id.reset).setOnClickListener(view -> cleanAllSelect());
        findViewById(R.id.confirm).setOnClickListener(view -> confirm());
    }

    private void confirm() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        List<CinemaFilterFlexItem> itemsOfType = this.adapter.getItemsOfType(CinemaFilterFlexItem.class);
        // When the adapter holds no flex items, no callback is made, but the popup is still
        // dismissed below.
        if (!CollectionUtils.isEmpty(itemsOfType)) {
            ArrayList arrayList = new ArrayList();
            for (CinemaFilterFlexItem cinemaFilterFlexItem : itemsOfType) {
                CinemaFilterMo selectedFilter = cinemaFilterFlexItem.getSelectedFilter();
                if (selectedFilter != null) {
                    arrayList.add(selectedFilter);
                } else {
                    // An unselected group still contributes an entry with an empty code, the
                    // group's type and the title meaning "any". For example, with a version group
                    // and a feature group where only feature "X" is picked, the listener receives
                    // [placeholder(version), X] in adapter order.
                    CinemaFilterMo cinemaFilterMo = new CinemaFilterMo();
                    cinemaFilterMo.code = "";
                    cinemaFilterMo.type = cinemaFilterFlexItem.getFilterType();
                    cinemaFilterMo.title = "不限";
                    arrayList.add(cinemaFilterMo);
                }
            }
            BaseCinemaFilterPopupView.onFilterItemClick onfilteritemclick = this.clickListener;
            if (onfilteritemclick != null) {
                onfilteritemclick.onItemClick(arrayList);
            }
        }
        dismiss();
    }

    /**
     * setType stores the type that addGroupTime later reads, and clearItems empties the list so
     * each call rebuilds it from scratch.
     */
    @Override
    public void updateView(CinemaFilterMo.FilterType type, CinemasPageFilter filter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, type, filter});
            return;
        }
        setType(type);
        this.adapter.clearItems();
        switch (type) {
            case TYPE_FEATURE:
            case TYPE_MEMBER_FEATURE:
            case TYPE_VERSION:
                // 0 is View.VISIBLE, so the container is shown for these types; the time case
                // hides it with 8, View.GONE.
                findViewById(R.id.container).setVisibility(0);
                // Groups are added only if feature or member filters exist. When both are empty,
                // the method returns with no groups, even if versionFilters has entries. Otherwise
                // the order is version, then feature, then member.
                if (!CollectionUtils.isEmpty(filter.supportFilters) || !CollectionUtils.isEmpty(filter.memberSupportFilters)) {
                    if (!CollectionUtils.isEmpty(filter.versionFilters)) {
                        addGroup("特殊版本", filter.versionFilters, filter, CinemaFilterMo.FilterType.TYPE_VERSION);
                    }
                    if (!CollectionUtils.isEmpty(filter.supportFilters)) {
                        addGroup("影院特色", filter.supportFilters, filter, CinemaFilterMo.FilterType.TYPE_FEATURE);
                    }
                    if (!CollectionUtils.isEmpty(filter.memberSupportFilters)) {
                        addGroup("会员专享", filter.memberSupportFilters, filter, CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE);
                    }
                    break;
                } else {
                    return;
                }
            case TYPE_TIME:
                findViewById(R.id.container).setVisibility(8);
                // An empty time list returns at once, leaving the cleared list in place.
                if (CollectionUtils.isEmpty(filter.timeFilters)) {
                    return;
                }
                addGroupTime(null, filter.timeFilters, filter);
                break;
            // Any other type ends with the list cleared before the notify below.
            default:
                break;
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Copies the list into a fresh ArrayList, so the group item gets its own list. The group's
     * preselected value comes from getValueByType for the given type, and the elapsed milliseconds
     * are logged under TAG.
     */
    private void addGroup(String str, List<CinemaFilterMo> list, CinemasPageFilter cinemasPageFilter, CinemaFilterMo.FilterType filterType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str, list, cinemasPageFilter, filterType});
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        this.adapter.addItem(new CinemaFilterFlexItem(arrayList, str, this.cellSelectListener, cinemasPageFilter.getValueByType(filterType)));
        String str2 = TAG;
        LoggerFormat.d(str2, "addGroup:" + str + ";" + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Unlike addGroup, this uses the inherited selecteListener and this.type, so setType must
     * already have run, as updateView ensures. The title passed in is null.
     */
    private void addGroupTime(String str, List<CinemaFilterMo> list, CinemasPageFilter cinemasPageFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str, list, cinemasPageFilter});
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        this.adapter.addItem(new CinemaFilterFlexItem(arrayList, str, this.selecteListener, cinemasPageFilter.getValueByType(this.type)));
        String str2 = TAG;
        LoggerFormat.d(str2, "addGroup:" + str + ";" + (System.currentTimeMillis() - currentTimeMillis));
    }
}
