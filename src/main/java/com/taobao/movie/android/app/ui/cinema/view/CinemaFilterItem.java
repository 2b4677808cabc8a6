/*
 * Sticky list item that shows the cinema page filter: a row of date tabs and a filter group view,
 * both bound from a CinemasPageFilter held as the item data. Binding rebuilds the date tabs only
 * when supportDates differs from the list stored as the tab layout's tag, then selects the tab
 * matching chooseDate. The item registers itself as the group view's filter-change listener. Its
 * listener callbacks forward only to the $surgeonFlag hook. Like the other methods, each callback
 * checks its own hook key first.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.StickDataItem;
import com.taobao.listitem.recycle.StickViewHolder;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterGroupView;
import com.taobao.movie.android.commonui.widget.ScheduleDateWithPreSchedule;
import com.taobao.movie.android.commonui.widget.SpecialScheduleMaterialTabLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

public class CinemaFilterItem extends StickDataItem implements CinemaFilterGroupView
        .FilterChangeInterface {
    /**
     * Hook checked with keys "1" to "7" across the static and instance methods.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts with null data. onBindViewHolder casts data to CinemasPageFilter, and bindDateTabs
     * reads its fields directly, so a non-null filter must be in place before binding.
     */
    protected CinemaFilterItem() {
        super(null);
    }

    /**
     * Static, so it can reuse the same rebuild logic for any tab layout. cinemasPageFilter must be
     * non-null, and the layout's tag serves as the cache of the dates last built.
     */
    public static void bindDateTabs(SpecialScheduleMaterialTabLayout timeFilter,
                                    CinemasPageFilter cinemasPageFilter) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{timeFilter, cinemasPageFilter});
            return;
        }
        // An empty dateFilters hides the row and skips tab selection. The tag is left unchanged,
        // so a later non-empty filter is still compared with the old dates.
        if (DataUtil.isEmpty(cinemasPageFilter.dateFilters)) {
            timeFilter.setVisibility(View.GONE);
            return;
        } else {
            timeFilter.setVisibility(View.VISIBLE);
            // The tag holds the supportDates list from the last rebuild. When it matches, the
            // existing tabs are kept instead of being torn down and recreated on every bind.
            List currentDate = (List) timeFilter.getTag();
            boolean needOverride = !OscarBizUtil
                    .isSameList(currentDate, cinemasPageFilter.supportDates);
            if (needOverride) {
                //需要重新刷新日期
                timeFilter.setTag(cinemasPageFilter.supportDates);
                timeFilter.removeAllTabs();
                int index = 0;
                // Tabs are built from dateFilters, but the selection below indexes supportDates,
                // so both lists must line up position by position.
                for (CinemasPageFilter.DateFilterMo filterMo : cinemasPageFilter.dateFilters) {

                    SpecialScheduleMaterialTabLayout.Tab tab = timeFilter.newTab();
                    tab.setTag(filterMo);

                    ScheduleDateWithPreSchedule schedule = new
                            ScheduleDateWithPreSchedule(timeFilter.getContext());
                    tab.setCustomView(schedule);

                    schedule.getDate().setText(filterMo.dateStr);
                    schedule.getDay().setText(filterMo.day);
                    // Indexes run 0, 1, 2… in dateFilters order.
                    schedule.setIndex(index++);


                    schedule.getTagView().setVisibility(filterMo.hasPreSchedule ? View
                            .VISIBLE : View.GONE);
                    schedule.getSpecialTagView().setVisibility(filterMo.hasSpecialSchedule ?
                            View.VISIBLE : View.GONE);
                    // The drawable is set on every tab; only the visibility above decides whether
                    // it shows.
                    schedule.getSpecialTagView().setLocalDrawable(R.drawable.special_schedule);

                    timeFilter.addTab(tab);

                }
            }

            // A null chooseDate leaves the current selection as is. Otherwise the first equal
            // entry wins. For example, with supportDates [d0, d1, d2] and chooseDate equal to d1,
            // tab 1 is selected and the loop stops.
            if (cinemasPageFilter.chooseDate != null) {

                for (int i = 0; i < cinemasPageFilter.supportDates.size(); i++) {
                    if (cinemasPageFilter.chooseDate.equals(cinemasPageFilter.supportDates.get(i))) {
                        timeFilter.getTabAt(i).select();
                        break;
                    }
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.oscar_cinema_list_filter_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the dispatch check, so the holder must be this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else {
            // Date tabs are bound first. Then the group view is reset from the same filter with
            // false and given this item as its listener, which replaces any earlier one on each
            // bind.
            bindDateTabs(viewHolder.timeFilter, (CinemasPageFilter) data);

            viewHolder.groupView.reset((CinemasPageFilter) data, false);
            viewHolder.groupView.setOnFilterChange(this);
        }
    }


    @Override
    public void onFilterSelected(CinemaFilterMo cinemaFilterMo) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            throw null;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[]{this, cinemaFilterMo});
    }

    @Override
    public void onFilterSelected(List<CinemaFilterMo> filterMos) {
        if (!InstrumentAPI.support($surgeonFlag, "5")) {
            throw null;
        }
        $surgeonFlag.surgeon$dispatch("5", new Object[]{this, filterMos});
    }

    @Override
    public void onFilterCitySelected() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
    }

    @Override
    public void showLocateSettingDialog() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
    }

    /**
     * Looks up the date tab row and the filter group view once by id.
     */
    public static class ViewHolder extends StickViewHolder {

        SpecialScheduleMaterialTabLayout timeFilter;
        CinemaFilterGroupView groupView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.timeFilter = (SpecialScheduleMaterialTabLayout) itemView.findViewById(R.id
                    .time_filter);
            this.groupView = (CinemaFilterGroupView) itemView.findViewById(R.id.group_filter);
        }
    }
}
