/*
 * Builds a full-screen cinema filter panel with a half-hour time range slider and up to five chip
 * grids: version, language, cinema type (group "2"), cinema service (group "3") and member
 * privileges. Callers set the current selection and brand entries, then call updateView, which
 * fills each grid from a CinemasPageFilter. Chip clicks add to or remove from selectFilterList
 * through filterItemClickListener, and slider moves update beginTime, endTime and the time
 * strings. Confirm or clear rebuilds that list, appends the brand entries and hands the result to
 * clickListener. Confirm also keeps a snapshot without the brand entries in confirmFilterList.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterElementItem;
import com.taobao.movie.android.commonui.rangseekbar.OnRangeChangedListener;
import com.taobao.movie.android.commonui.rangseekbar.RangeSeekBar;
import com.taobao.movie.android.commonui.rangseekbar.RangeSeekBarSide;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.integration.oscar.model.FilterGroupMo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.ColorTheme;
import unnamed.ResourceUtils;
import unnamed.CollectionUtil;
import unnamed.DisplayUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import unnamed.TrackUtil;

/**
 * 影院筛选项
 */
public class FilterPopupView extends BaseCinemaFilterPopupView {
    /**
     * Static default of zero, the leftmost slider step.
     */
    public static int BEGIN_TIME;
    // time slider steps are half hours, 48 = 24:00
    public static int END_TIME = 48;
    private View bgLayout;
    private Button cancleBtn;
    private View cinemaLine;
    private MIconfontTextView cinemaMoreIconFont;
    private TextView cinemaMoreTxt;
    private RecyclerView cinemaRecyclerView;
    private CustomRecyclerAdapter cinemaServiceAdapter;
    private MIconfontTextView cinemaServiceIconFont;
    private View cinemaServiceLine;
    private TextView cinemaServiceMoreTxt;
    private RecyclerView cinemaServiceRecyclerView;
    private TextView cinemaServiceTxt;
    private TextView cinemaTxt;
    private CustomRecyclerAdapter cinemaTypeAdapter;
    private Button confirmButton;
    private String endTimeStr;
    private TextView endTimeTxt;
    private View fillBgLayout;
    /**
     * Set by updateView; every expand or collapse click reads it, so those clicks need updateView
     * to have run first.
     */
    private CinemasPageFilter filterInfo;
    private MIconfontTextView introduceTxt;
    private CustomRecyclerAdapter languageAdapter;
    private View languageLine;
    private MIconfontTextView languageMoreIconFont;
    private TextView languageMoreTxt;
    private RecyclerView languageRecyclerView;
    private TextView languageTxt;
    /**
     * Kept from init; the adapters and layout managers are built with it.
     */
    private Context mContext;
    private boolean mIsLeft;
    private MIconfontTextView privilegeMoreIconFont;
    private TextView privilegeMoreTxt;
    private RecyclerView privilegeRecyclerView;
    private TextView privilegeTxt;
    private CustomRecyclerAdapter privilegesAdapter;
    private View privilegesLine;
    /**
     * Working selection that chip events, confirm and clear all change. The same list object is
     * passed to clickListener and returned by getSelectFilterList.
     */
    private String selectValue;
    private String startTimeStr;
    private TextView startTimeTxt;
    private ViewStub stubConfirmCancelLayout;
    private ViewStub stubConfirmCancelPioneerLayout;
    private TextView timeAreaTxt;
    private TextView timeFilterTxt;
    private View timeLine;
    private RangeSeekBar timeSeekBar;
    private CustomRecyclerAdapter versionAdapter;
    private View versionLine;
    private MIconfontTextView versionMoreIconFont;
    private TextView versionMoreTxt;
    private RecyclerView versionRecyclerView;
    private TextView versionTxt;
    private int spanCount = 3;
    private List<CinemaFilterMo> selectFilterList = new ArrayList<>();
    /**
     * Entries supplied from outside the panel. They are appended after the panel's own entries in
     * every list sent to clickListener.
     */
    private List<CinemaFilterMo> brandPopupList = new ArrayList<>();
    /**
     * Snapshot of the last confirmed selection, taken before the brand entries are appended.
     */
    private List<CinemaFilterMo> confirmFilterList = new ArrayList<>();
    /**
     * -1 means the slider has not been set. updateView maps -1 to step 0 for the start and to
     * END_TIME for the end.
     */
    private int beginTime = -1;
    private int endTime = -1;
    /**
     * Set by isShowTimeFilter; only when true does confirm add a time range entry.
     */
    private boolean isFromListWithFilm = false;
    /**
     * Shared by every chip item in all five grids, so the whole selection for the panel gathers in
     * one list.
     */
    RecyclerExtDataItem.OnItemEventListener filterItemClickListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int event, Object data, Object extra) {
            // 205: item selected, 206: item deselected
            if (event == 205) {
                if (data instanceof CinemaFilterMo) {
                    selectFilterList.add((CinemaFilterMo) data);
                }
            } else if (event == 206 && data instanceof CinemaFilterMo) {
                selectFilterList.remove(data);
            }
            // Returns false whatever the event.
            return false;
        }
    };

    public FilterPopupView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Clears the chip highlights in all five grids, then empties both selection lists before
     * notifying the listener.
     */
    private void cleanAllSelect() {
        List<CinemaFilterElementItem> items = new ArrayList<>();
        items.addAll(versionAdapter.getItems(CinemaFilterElementItem.class));
        items.addAll(cinemaTypeAdapter.getItems(CinemaFilterElementItem.class));
        items.addAll(cinemaServiceAdapter.getItems(CinemaFilterElementItem.class));
        items.addAll(languageAdapter.getItems(CinemaFilterElementItem.class));
        items.addAll(privilegesAdapter.getItems(CinemaFilterElementItem.class));
        // Only items already marked selected are reset and redrawn; other items are left alone.
        if (!CollectionUtil.isEmpty(items)) {
            for (CinemaFilterElementItem item : items) {
                if (item.isSelected()) {
                    item.setSelectedCode(null);
                    item.refreshItem();
                }
            }
        }
        // The slider is reset only while visible, so a hidden slider keeps its old steps.
        if (timeSeekBar.getVisibility() == View.VISIBLE) {
            timeSeekBar.setProgress(0.0F, END_TIME);
        }
        selectFilterList.clear();
        confirmFilterList.clear();
        if (clickListener != null) {
            // The list was cleared just above, so this check always passes here. The listener
            // therefore gets one placeholder entry with an empty code, followed by the brand
            // entries.
            if (CollectionUtil.isEmpty(selectFilterList)) {
                CinemaFilterMo mo = new CinemaFilterMo();
                mo.code = "";
                mo.type = CinemaFilterMo.FilterType.TYPE_FEATURE;
                selectFilterList.add(mo);
            }
            selectFilterList.addAll(brandPopupList);
            clickListener.onItemClick(selectFilterList);
        }
    }

    /**
     * Sends the new selection only when some chip is selected or the slider has produced a time
     * string. Otherwise it just dismisses.
     */
    private void confirm() {
        if (!CollectionUtil.isEmpty(selectFilterList) || !TextUtils.isEmpty(startTimeStr)
                || !TextUtils.isEmpty(endTimeStr)) {
            // Drops any earlier time entry so that a repeated confirm never holds two time ranges.
            Iterator<CinemaFilterMo> iterator = selectFilterList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().type == CinemaFilterMo.FilterType.TYPE_TIME) {
                    iterator.remove();
                }
            }
            if (isFromListWithFilm) {
                // a time filter is only added when the range is not the whole day
                boolean wholeDay = (beginTime == -1 || beginTime == 0) && (endTime == -1 || endTime == END_TIME);
                // Example: beginTime 20 and endTime 48 give the code "10:00-24:00". Empty time
                // strings fall back to "00:00" and "24:00".
                if (!wholeDay) {
                    CinemaFilterMo mo = new CinemaFilterMo();
                    mo.code = (TextUtils.isEmpty(startTimeStr) ? "00:00" : startTimeStr) + "-"
                            + (TextUtils.isEmpty(endTimeStr) ? "24:00" : endTimeStr);
                    mo.type = CinemaFilterMo.FilterType.TYPE_TIME;
                    selectFilterList.add(mo);
                }
            }
            if (clickListener != null) {
                // A placeholder with an empty code stands for "no filter" when nothing is
                // selected. hasSelectFilter and hasConfirmFilter later strip such entries.
                if (CollectionUtil.isEmpty(selectFilterList)) {
                    CinemaFilterMo mo = new CinemaFilterMo();
                    mo.code = "";
                    mo.type = CinemaFilterMo.FilterType.TYPE_FEATURE;
                    selectFilterList.add(mo);
                }
                // The snapshot is copied before the brand entries are added, so confirmFilterList
                // never holds them, while selectFilterList does after this point.
                confirmFilterList.clear();
                confirmFilterList.addAll(selectFilterList);
                selectFilterList.addAll(brandPopupList);
                clickListener.onItemClick(selectFilterList);
            }
        }
        dismiss();
    }

    /**
     * Hides the six time slider views. updateView calls it when the filter info has no time
     * filters.
     */
    private void dismissTimeFilter() {
        timeSeekBar.setVisibility(View.GONE);
        timeFilterTxt.setVisibility(View.GONE);
        timeAreaTxt.setVisibility(View.GONE);
        startTimeTxt.setVisibility(View.GONE);
        endTimeTxt.setVisibility(View.GONE);
        timeLine.setVisibility(View.GONE);
    }

    private void filterNullCode(List<CinemaFilterMo> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        Iterator<CinemaFilterMo> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().code)) {
                iterator.remove();
            }
        }
    }

    /**
     * Builds the label shown above the slider from two half-hour steps, where step n is hour n/2
     * plus 30 minutes if n is odd. The full range 0 to 48 gives the same fixed label as
     * updateView. An open end gives the start time plus a fixed suffix, for example 19 and 48 give
     * "09:30" plus that suffix. A start of 0 gives the end time plus another suffix, for example 0
     * and 20 give "10:00" plus it.
     */
    private String filterTimeArea(int start, int end) {
        if (start == 0 && end == END_TIME) {
            return "\u5168\u90e8\u65f6\u6bb5";
        }
        int last = END_TIME;
        String s;
        // The check on start excludes 48 to 48, which falls to the last branch and yields "24:00".
        // In the same way, 0 to 0 yields "00:00".
        if (end == last && start != last) {
            int startHour = start / 2;
            if (start % 2 != 0) {
                s = (startHour < 10 ? "0" + startHour : Integer.valueOf(startHour)) + ":30\u4ee5\u540e";
            } else {
                s = (startHour < 10 ? "0" + startHour : Integer.valueOf(startHour)) + ":00\u4ee5\u540e";
            }
        } else if (start == 0 && end != 0) {
            int endHour = end / 2;
            if (end % 2 != 0) {
                s = (endHour < 10 ? "0" + endHour : Integer.valueOf(endHour)) + ":30\u4ee5\u524d";
            } else {
                s = (endHour < 10 ? "0" + endHour : Integer.valueOf(endHour)) + ":00\u4ee5\u524d";
            }
        } else {
            int startHour = start / 2;
            int endHour = end / 2;
            if (start % 2 != 0) {
                s = (startHour < 10 ? "0" + startHour : Integer.valueOf(startHour)) + ":30";
            } else {
                s = (startHour < 10 ? "0" + startHour : Integer.valueOf(startHour)) + ":00";
            }
            String endText;
            if (end % 2 != 0) {
                endText = (endHour < 10 ? "0" + endHour : Integer.valueOf(endHour)) + ":30";
            } else {
                endText = (endHour < 10 ? "0" + endHour : Integer.valueOf(endHour)) + ":00";
            }
            // When both ends format to the same text, only one time is shown. Otherwise the result
            // is a range: 19 and 27 give "09:30~13:30".
            if (!TextUtils.equals(s, endText)) {
                s = s + "~" + endText;
            }
        }
        return s;
    }

    /**
     * Turns a slider step into zero-padded hh:mm text. Step 19 gives "09:30" and step 48 gives
     * "24:00".
     */
    private String getCurrentTime(int step) {
        int hour = step / 2;
        return step % 2 != 0 ? (hour < 10 ? "0" + hour : Integer.valueOf(hour)) + ":30"
                : (hour < 10 ? "0" + hour : Integer.valueOf(hour)) + ":00";
    }

    /**
     * Linear scan of supportFilters for entries whose groupId matches. It returns a new, possibly
     * empty list and never returns null.
     */
    private List<CinemaFilterMo> getFilterListByGroupId(String groupId) {
        ArrayList<CinemaFilterMo> list = new ArrayList<>();
        if (CollectionUtil.isEmpty(filterInfo.supportFilters)) {
            return list;
        }
        for (CinemaFilterMo mo : filterInfo.supportFilters) {
            if (TextUtils.equals(groupId, mo.groupId)) {
                list.add(mo);
            }
        }
        return list;
    }

    /**
     * Joins the codes of the selected entries of one type, each followed by a comma. Codes "A" and
     * "B" give "A,B,", and an empty selection gives "". Each chip item receives the result.
     */
    private String getSelectValues(CinemaFilterMo.FilterType type) {
        if (CollectionUtil.isEmpty(selectFilterList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (CinemaFilterMo mo : selectFilterList) {
            if (mo.type == type) {
                builder.append("");
                builder.append(mo.code);
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Toggles a grid between its first count items and the full list. The grid's item count
     * decides which way to go: more than count means it is expanded, so it collapses.
     */
    private void moreIconClick(TextView moreTxt, MIconfontTextView moreIcon, CustomRecyclerAdapter adapter,
            List<CinemaFilterMo> list, int count) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        String selectValues = getSelectValues(list.get(0).type);
        if (adapter.getItemCount() > count) {
            // collapse to the first items
            moreTxt.setText("\u5c55\u5f00");
            moreIcon.setText(R.string.iconf_portrait_video_open_index_arrow);
            // Collapsing rebuilds the grid from scratch. Empty-code entries are skipped, and
            // selected entries past count stay in selectFilterList but are no longer shown.
            adapter.removeItems(CinemaFilterElementItem.class, true);
            for (CinemaFilterMo mo : list.subList(0, count)) {
                if (!TextUtils.isEmpty(mo.code)) {
                    adapter.addItem(new CinemaFilterElementItem(mo, filterItemClickListener, adapter, selectValues), true);
                }
            }
        } else {
            // expand with the remaining items
            moreTxt.setText("\u6536\u8d77");
            moreIcon.setText(R.string.iconf_comment_up_arrow);
            // Expanding appends only the entries after the first count, which assumes the grid
            // currently holds exactly those first count entries.
            for (CinemaFilterMo mo : list.subList(count, list.size())) {
                if (!TextUtils.isEmpty(mo.code)) {
                    adapter.addItem(new CinemaFilterElementItem(mo, filterItemClickListener, adapter, selectValues), true);
                }
            }
            refreshRecycleView(adapter, moreTxt);
        }
    }

    /**
     * Waits 200 ms and then redraws every filter item in the adapter. The delay runs after the
     * items added by the caller.
     */
    private void refreshRecycleView(CustomRecyclerAdapter adapter, TextView view) {
        if (adapter != null && view != null) {
            view.postDelayed(() -> {
                List items = adapter.getItems(CinemaFilterElementItem.class);
                if (!CollectionUtil.isEmpty(items)) {
                    for (CinemaFilterElementItem item : (List<CinemaFilterElementItem>) items) {
                        item.refreshItem();
                    }
                }
            }, 200L);
        }
    }

    /**
     * Fills one grid and sets its header views. Lists longer than count are cut to count items and
     * get expand controls. An empty or null list hides the grid, its title, its line and its
     * expand controls.
     */
    private void showFilters(List<CinemaFilterMo> list, View line, RecyclerView recyclerView,
            CustomRecyclerAdapter adapter, TextView moreTxt, MIconfontTextView moreIcon, TextView titleTxt,
            String selectValues, int count) {
        if (!CollectionUtil.isEmpty(list)) {
            recyclerView.setVisibility(View.VISIBLE);
            if (list.size() > count) {
                List<CinemaFilterMo> shownList = list.subList(0, count);
                // show everything when a hidden item is already selected
                if (!CollectionUtil.isEmpty(selectFilterList)) {
                    for (CinemaFilterMo mo : list.subList(count, list.size())) {
                        for (CinemaFilterMo selected : selectFilterList) {
                            if (mo.type == selected.type && mo.code.equals(selected.code)) {
                                moreTxt.setText("\u6536\u8d77");
                                shownList = list;
                                break;
                            }
                        }
                    }
                }
                list = shownList;
                moreIcon.setVisibility(View.VISIBLE);
                moreTxt.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                moreIcon.setVisibility(View.GONE);
                moreTxt.setVisibility(View.GONE);
            }
            // Unlike moreIconClick, this adds every entry, including those with empty codes.
            for (CinemaFilterMo mo : list) {
                adapter.addItem(new CinemaFilterElementItem(mo, filterItemClickListener, adapter, selectValues), true);
            }
            refreshRecycleView(adapter, moreTxt);
        } else {
            recyclerView.setVisibility(View.GONE);
            moreTxt.setVisibility(View.GONE);
            moreIcon.setVisibility(View.GONE);
            titleTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to the brand entries, while setBrandPopupList replaces them.
     */
    public void addFilterList(List<CinemaFilterMo> list) {
        brandPopupList.addAll(list);
    }

    public int getBeginTime() {
        return beginTime;
    }

    public List<CinemaFilterMo> getConfirmFilterList() {
        return confirmFilterList;
    }

    public int getEndTime() {
        return endTime;
    }

    public List<CinemaFilterMo> getSelectFilterList() {
        return selectFilterList;
    }

    /**
     * Strips placeholder entries with empty codes from the snapshot, then reports whether anything
     * is left. This changes the stored list.
     */
    public boolean hasConfirmFilter() {
        if (!CollectionUtil.isEmpty(confirmFilterList)) {
            Iterator<CinemaFilterMo> iterator = confirmFilterList.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.isEmpty(iterator.next().code)) {
                    iterator.remove();
                }
            }
            return !CollectionUtil.isEmpty(confirmFilterList);
        }
        return false;
    }

    /**
     * Same stripping as hasConfirmFilter, applied to the working selection. Example: after a clear
     * with no brand entries, only the placeholder remains, so it is removed and the result is
     * false.
     */
    public boolean hasSelectFilter() {
        if (!CollectionUtil.isEmpty(selectFilterList)) {
            Iterator<CinemaFilterMo> iterator = selectFilterList.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.isEmpty(iterator.next().code)) {
                    iterator.remove();
                }
            }
            return !CollectionUtil.isEmpty(selectFilterList);
        }
        return false;
    }

    /**
     * Inflates the panel, looks up its views and attaches the adapters and listeners. It runs
     * once, from the constructor.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.filter_cinema_pop_container, this, true);
        cinemaServiceRecyclerView = findViewById(R.id.cinema_service_recycle);
        languageRecyclerView = findViewById(R.id.cinema_language_recycle);
        cinemaRecyclerView = findViewById(R.id.cinema_type_recycle);
        privilegeRecyclerView = findViewById(R.id.privileges_recycle);
        versionRecyclerView = findViewById(R.id.film_version_recycle);
        introduceTxt = findViewById(R.id.introduce_txt);
        versionTxt = findViewById(R.id.film_version_txt);
        cinemaTxt = findViewById(R.id.cinema_type_txt);
        cinemaServiceTxt = findViewById(R.id.cinema_service_txt);
        languageTxt = findViewById(R.id.cinema_language_txt);
        privilegeTxt = findViewById(R.id.privileges_txt);
        versionLine = findViewById(R.id.version_line);
        timeLine = findViewById(R.id.first_line);
        cinemaLine = findViewById(R.id.second_line);
        cinemaServiceLine = findViewById(R.id.third_line);
        languageLine = findViewById(R.id.forth_line);
        privilegesLine = findViewById(R.id.privileges_line);
        timeSeekBar = findViewById(R.id.time_seekbar);
        timeAreaTxt = findViewById(R.id.time_area);
        startTimeTxt = findViewById(R.id.start_time_txt);
        endTimeTxt = findViewById(R.id.end_time_txt);
        timeFilterTxt = findViewById(R.id.start_note_txt);
        bgLayout = findViewById(R.id.bg_layout);
        fillBgLayout = findViewById(R.id.fill_bg_layout);
        versionMoreTxt = findViewById(R.id.version_more_txt);
        cinemaMoreTxt = findViewById(R.id.cinema_more_txt);
        privilegeMoreTxt = findViewById(R.id.privileges_more_txt);
        languageMoreTxt = findViewById(R.id.language_more_txt);
        languageMoreIconFont = findViewById(R.id.language_arrow);
        privilegeMoreIconFont = findViewById(R.id.privileges_arrow);
        cinemaServiceMoreTxt = findViewById(R.id.cinema_service_more_txt);
        cinemaServiceIconFont = findViewById(R.id.cinema_service_arrow);
        cinemaMoreIconFont = findViewById(R.id.cinema_arrow);
        versionMoreIconFont = findViewById(R.id.version_arrow);
        privilegeMoreIconFont = findViewById(R.id.privileges_arrow);
        stubConfirmCancelLayout = findViewById(R.id.stub_filter_brand_pop_container);
        stubConfirmCancelPioneerLayout = findViewById(R.id.stub_filter_brand_pop_container_pioneer);
        timeAreaTxt.setTextColor(ColorTheme.getColor(R.color.tpp_primary_red, R.color.color_FF7600));
        timeSeekBar.setProgressColor(ColorTheme.getColor(R.color.tpp_primary_red, R.color.color_FF7600));
        AppEnvironment appConfig = AppEnvironment.INSTANCE;
        View buttonLayout;
        // Exactly one of the two button stubs is inflated, chosen by the app config provider's
        // flag. The buttons come from whichever one was inflated.
        if (appConfig.getAppConfigProvider() != null && appConfig.getAppConfigProvider().getIsPioneerOpen()) {
            buttonLayout = stubConfirmCancelPioneerLayout.inflate();
        } else {
            buttonLayout = stubConfirmCancelLayout.inflate();
        }
        // If no button layout came back, both buttons stay null, and the listener setup near the
        // end checks for that.
        if (buttonLayout != null) {
            cancleBtn = buttonLayout.findViewById(R.id.clear_btn);
            confirmButton = buttonLayout.findViewById(R.id.confirm_btn);
        }
        cinemaTypeAdapter = new CustomRecyclerAdapter(mContext);
        cinemaServiceAdapter = new CustomRecyclerAdapter(mContext);
        languageAdapter = new CustomRecyclerAdapter(mContext);
        versionAdapter = new CustomRecyclerAdapter(mContext);
        privilegesAdapter = new CustomRecyclerAdapter(mContext);
        // All five grids use the same three-column layout that cannot scroll, and each has its own
        // decoration bound to its adapter.
        cinemaRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, spanCount));
        cinemaRecyclerView.setAdapter(cinemaTypeAdapter);
        cinemaRecyclerView.addItemDecoration(new RecyclerItemDecoration(cinemaTypeAdapter));
        cinemaServiceRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, spanCount));
        cinemaServiceRecyclerView.setAdapter(cinemaServiceAdapter);
        cinemaServiceRecyclerView.addItemDecoration(new RecyclerItemDecoration(cinemaServiceAdapter));
        languageRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, spanCount));
        languageRecyclerView.setAdapter(languageAdapter);
        languageRecyclerView.addItemDecoration(new RecyclerItemDecoration(languageAdapter));
        privilegeRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, spanCount));
        privilegeRecyclerView.setAdapter(privilegesAdapter);
        privilegeRecyclerView.addItemDecoration(new RecyclerItemDecoration(privilegesAdapter));
        versionRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, spanCount));
        versionRecyclerView.setAdapter(versionAdapter);
        versionRecyclerView.addItemDecoration(new RecyclerItemDecoration(versionAdapter));
        // Tapping either background area closes the panel without notifying clickListener.
        bgLayout.setOnClickListener(view -> dismiss());
        fillBgLayout.setOnClickListener(view -> dismiss());
        versionMoreTxt.setOnClickListener(view ->
                moreIconClick(versionMoreTxt, versionMoreIconFont, versionAdapter, filterInfo.versionFilters));
        versionMoreIconFont.setOnClickListener(view ->
                moreIconClick(versionMoreTxt, versionMoreIconFont, versionAdapter, filterInfo.versionFilters));
        languageMoreTxt.setOnClickListener(view ->
                moreIconClick(languageMoreTxt, languageMoreIconFont, languageAdapter, filterInfo.languageFilters));
        languageMoreIconFont.setOnClickListener(view ->
                moreIconClick(languageMoreTxt, languageMoreIconFont, languageAdapter, filterInfo.languageFilters));
        // The cinema type and service lists are rebuilt from supportFilters on every click, by
        // group "2" and "3".
        cinemaMoreTxt.setOnClickListener(view ->
                moreIconClick(cinemaMoreTxt, cinemaMoreIconFont, cinemaTypeAdapter, getFilterListByGroupId("2")));
        cinemaMoreIconFont.setOnClickListener(view ->
                moreIconClick(cinemaMoreTxt, cinemaMoreIconFont, cinemaTypeAdapter, getFilterListByGroupId("2")));
        cinemaServiceMoreTxt.setOnClickListener(view -> moreIconClick(cinemaServiceMoreTxt, cinemaServiceIconFont,
                cinemaServiceAdapter, getFilterListByGroupId("3")));
        cinemaServiceIconFont.setOnClickListener(view -> moreIconClick(cinemaServiceMoreTxt, cinemaServiceIconFont,
                cinemaServiceAdapter, getFilterListByGroupId("3")));
        // The privileges grid uses a count of 3 rather than the default 6, matching the count
        // updateView gives it.
        privilegeMoreTxt.setOnClickListener(view -> moreIconClick(privilegeMoreTxt, privilegeMoreIconFont,
                privilegesAdapter, filterInfo.memberSupportFilters, 3));
        privilegeMoreIconFont.setOnClickListener(view -> moreIconClick(privilegeMoreTxt, privilegeMoreIconFont,
                privilegesAdapter, filterInfo.memberSupportFilters, 3));
        introduceTxt.setOnClickListener(view -> {
            TrackUtil.click("HallIntroductionClick");
            // Reads the first group's url. updateView shows this view only when that url is
            // non-empty.
            String url = filterInfo.filterGroupList.get(0).url;
            MovieNavigator.openUrl(getContext(), url);
        });
        timeSeekBar.setProgress(0.0F, 48.0F);
        timeSeekBar.setProgressRight(END_TIME);
        RangeSeekBarSide leftSeekBar = timeSeekBar.getLeftSeekBar();
        leftSeekBar.setThumbDrawable(ResourceUtils.getDrawable(ColorTheme.chooseInt(R.drawable.time_filter_bg, R.drawable.time_filter_pioneer_bg)));
        timeSeekBar.getRightSeekBar().setThumbDrawable(
                ResourceUtils.getDrawable(ColorTheme.chooseInt(R.drawable.time_filter_bg, R.drawable.time_filter_pioneer_bg)));
        timeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar bar, float leftValue, float rightValue, boolean isFromUser) {
                // Float slider values are cut to whole half-hour steps. The time strings stored
                // here are what confirm and onStopTrackingTouch read.
                int start = (int) leftValue;
                beginTime = start;
                int end = (int) rightValue;
                endTime = end;
                timeAreaTxt.setText(filterTimeArea(start, end));
                startTimeStr = getCurrentTime(start);
                bar.getLeftSeekBar().setIndicatorText(startTimeStr);
                bar.postInvalidate();
                endTimeStr = getCurrentTime(end);
                bar.getRightSeekBar().setIndicatorText(endTimeStr);
                bar.postInvalidate();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar bar, boolean isLeft) {
                mIsLeft = isLeft;
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar bar, boolean isLeft) {
                // Reports the range in the same "start-end" form and with the same defaults that
                // confirm uses for its time entry.
                TrackUtil.click("CinemaFilterNewItemClick", "index", "", "module", "filter", "group", "time", "code",
                        (TextUtils.isEmpty(startTimeStr) ? "00:00" : startTimeStr) + "-"
                                + (TextUtils.isEmpty(endTimeStr) ? "24:00" : endTimeStr));
            }
        });
        if (cancleBtn != null) {
            cancleBtn.setOnClickListener(view -> cleanAllSelect());
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(view -> confirm());
        }
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the flag confirm checks and shows or hides the six time views. If updateView then finds
     * no time filters, it hides them again, so calling this after updateView can bring them back.
     */
    public void isShowTimeFilter(boolean isFromListWithFilm) {
        this.isFromListWithFilm = isFromListWithFilm;
        timeAreaTxt.setVisibility(isFromListWithFilm ? View.VISIBLE : View.GONE);
        timeSeekBar.setVisibility(isFromListWithFilm ? View.VISIBLE : View.GONE);
        timeFilterTxt.setVisibility(isFromListWithFilm ? View.VISIBLE : View.GONE);
        startTimeTxt.setVisibility(isFromListWithFilm ? View.VISIBLE : View.GONE);
        endTimeTxt.setVisibility(isFromListWithFilm ? View.VISIBLE : View.GONE);
        timeLine.setVisibility(isFromListWithFilm ? View.VISIBLE : View.GONE);
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Replaces the brand entries with a copy of the given list's contents, which must not be null.
     */
    public void setBrandPopupList(List<CinemaFilterMo> list) {
        if (brandPopupList != null) {
            brandPopupList.clear();
            brandPopupList.addAll(list);
        }
    }

    /**
     * Restores a previous confirmed snapshot, copying its contents into the panel's own list.
     */
    public void setConfirmFilterList(List<CinemaFilterMo> list) {
        confirmFilterList.clear();
        confirmFilterList.addAll(list);
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Should run before updateView: showFilters reads the selection to decide whether a grid opens
     * expanded, and getSelectValues builds each item's selected codes from it.
     */
    public void setSelectFilterList(List<CinemaFilterMo> list) {
        selectFilterList.clear();
        selectFilterList.addAll(list);
    }

    /**
     * Rebuilds the whole panel from new filter info. It clears every adapter first, so calling it
     * again does not duplicate items.
     */
    @Override
    public void updateView(CinemaFilterMo.FilterType type, CinemasPageFilter filterInfo) {
        setType(type);
        cinemaTypeAdapter.clearItems();
        cinemaServiceAdapter.clearItems();
        languageAdapter.clearItems();
        versionAdapter.clearItems();
        privilegesAdapter.clearItems();
        timeAreaTxt.setText("\u5168\u90e8\u65f6\u6bb5");
        this.filterInfo = filterInfo;
        // Restores the slider to the stored steps, using the full range when they are unset.
        timeSeekBar.setProgress(beginTime == -1 ? 0.0F : beginTime, endTime == -1 ? (float) END_TIME : endTime);
        if (CollectionUtil.isEmpty(filterInfo.timeFilters)) {
            dismissTimeFilter();
        }
        CinemaFilterMo.FilterType versionType = CinemaFilterMo.FilterType.TYPE_VERSION;
        showFilters(filterInfo.versionFilters, versionLine, versionRecyclerView, versionAdapter, versionMoreTxt,
                versionMoreIconFont, versionTxt, getSelectValues(versionType));
        List<CinemaFilterMo> cinemaTypeFilters = getFilterListByGroupId("2");
        CinemaFilterMo.FilterType featureType = CinemaFilterMo.FilterType.TYPE_FEATURE;
        showFilters(cinemaTypeFilters, cinemaLine, cinemaRecyclerView, cinemaTypeAdapter, cinemaMoreTxt,
                cinemaMoreIconFont, cinemaTxt, getSelectValues(featureType));
        // Language chips are given the codes built from TYPE_VERSION entries.
        showFilters(filterInfo.languageFilters, languageLine, languageRecyclerView, languageAdapter, languageMoreTxt,
                languageMoreIconFont, languageTxt, getSelectValues(versionType));
        showFilters(getFilterListByGroupId("3"), cinemaServiceLine, cinemaServiceRecyclerView, cinemaServiceAdapter,
                cinemaServiceMoreTxt, cinemaServiceIconFont, cinemaServiceTxt, getSelectValues(featureType));
        showFilters(filterInfo.memberSupportFilters, privilegesLine, privilegeRecyclerView, privilegesAdapter,
                privilegeMoreTxt, privilegeMoreIconFont, privilegeTxt,
                getSelectValues(CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE), 3);
        // Takes the cinema type and service titles from the groups with ids "2" and "3". Other
        // groups are ignored.
        if (!CollectionUtil.isEmpty(filterInfo.filterGroupList)) {
            for (FilterGroupMo mo : filterInfo.filterGroupList) {
                if (mo.groupId.equals("2")) {
                    cinemaTxt.setText(mo.groupName);
                    continue;
                }
                if (mo.groupId.equals("3")) {
                    cinemaServiceTxt.setText(mo.groupName);
                }
            }
            // The intro link follows the cinema type title's visibility, so it is hidden whenever
            // that section was hidden for having no items.
            if (!TextUtils.isEmpty(filterInfo.filterGroupList.get(0).url)) {
                introduceTxt.setVisibility(cinemaTxt.getVisibility());
            } else {
                introduceTxt.setVisibility(View.GONE);
            }
        } else {
            introduceTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Default expand and collapse for a grid with six items visible when collapsed.
     */
    private void moreIconClick(TextView moreTxt, MIconfontTextView moreIcon, CustomRecyclerAdapter adapter,
            List<CinemaFilterMo> list) {
        moreIconClick(moreTxt, moreIcon, adapter, list, 6);
    }

    /**
     * Default fill for a grid with six items visible when collapsed.
     */
    private void showFilters(List<CinemaFilterMo> list, View line, RecyclerView recyclerView,
            CustomRecyclerAdapter adapter, TextView moreTxt, MIconfontTextView moreIcon, TextView titleTxt,
            String selectValues) {
        showFilters(list, line, recyclerView, adapter, moreTxt, moreIcon, titleTxt, selectValues, 6);
    }

    /**
     * Vertical scrolling is turned off, so each grid shows all its rows inside the panel.
     */
    public class NoScrollGridLayoutManager extends GridLayoutManager {

        public NoScrollGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    /**
     * Spaces the chips in a three-column grid: the outer columns get no outer margin and the
     * columns between chips share halfSpace on each side.
     */
    public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Integer division: if 9 dp were 27 px, each side would get 13 px.
         */
        private int halfSpace = DisplayUtil.dp2px(9.0F) / 2;
        private int bottomSpace = DisplayUtil.dp2px(9.0F);
        private int columnCount = 3;
        private CustomRecyclerAdapter adapter;

        public RecyclerItemDecoration(CustomRecyclerAdapter adapter) {
            DisplayUtil.dp2px(15.0F);
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);
            // position among the filter items, used to find the column
            int position = parent.getChildLayoutPosition(view) - adapter.indexOfItem(CinemaFilterElementItem.class);
            int columns = this.columnCount;
            if (position % columns == 0) {
                rect.left = 0;
                rect.right = halfSpace;
            } else if (position % columns == 2) {
                rect.left = halfSpace;
                rect.right = 0;
            } else {
                rect.right = rect.left = halfSpace;
            }
            rect.bottom = bottomSpace;
        }
    }
}
