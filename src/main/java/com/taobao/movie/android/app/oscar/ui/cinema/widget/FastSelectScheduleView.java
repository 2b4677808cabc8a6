/*
 * A horizontal list of quick schedule picks with no item animations, built on a
 * CustomRecyclerAdapter created in the constructor. Each addFastSelectSchedule overload removes
 * the existing schedule items and the "more" item, and works out once whether any schedule carries
 * a card discount tag. It then adds one item per schedule and refreshes the whole list. The
 * overloads that take a PageCinameMo cap the list at maxCount, end with a single "more" item when
 * schedules remain, and scroll back to the start. The list overload adds every schedule and keeps
 * the scroll position.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.item.FastSelectScheduleItem;
import com.taobao.movie.android.app.oscar.ui.cinema.item.FastSelectScheduleMoreItem;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;

/**
 * 影院信息页，快速选择场次view
 */
public class FastSelectScheduleView extends RecyclerView {
    private static transient ISurgeon $surgeonFlag;

    /**
     * This view owns the adapter and sets it in the constructor, so every public method can use it
     * without a null check.
     */
    protected CustomRecyclerAdapter adapter;

    public FastSelectScheduleView(Context context) {
        this(context, null);
    }

    public FastSelectScheduleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastSelectScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is horizontal and not reversed, so item 0 sits at the left edge, which is
        // where scrollToPosition(0) returns.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CustomRecyclerAdapter(context);
        setAdapter(adapter);

        setOverScrollMode(OVER_SCROLL_NEVER);
        // With no item animator, each full refresh redraws at once without change animations.
        setItemAnimator(null);
    }

    public void addFastSelectSchedule(List<FastSelectScheduleVO> schedules, String selectedScheduleId,
        boolean isPresale, RecyclerExtDataItem.OnItemEventListener listener, boolean needMember) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, schedules, selectedScheduleId, isPresale, listener, needMember});
            return;
        }
        // Both item types are cleared so a rebuild never stacks on an earlier list; items of other
        // types in the adapter stay.
        adapter.removeItemsOfType(FastSelectScheduleItem.class, true);
        adapter.removeItemsOfType(FastSelectScheduleMoreItem.class, true);
        if (!CollectionUtils.isEmpty(schedules)) {
            // This is computed over the whole list, so every item gets the same answer about
            // whether a card discount exists anywhere.
            boolean isExistCardSchedule = hasCardDiscount(schedules);
            for (FastSelectScheduleVO schedule : schedules) {
                FastSelectScheduleItem scheduleItem = new FastSelectScheduleItem(null, schedule,
                    isExistCardSchedule, listener, needMember);
                // Every item receives the same selectedScheduleId and isPresale values.
                scheduleItem.setSelectedScheduleId(selectedScheduleId);
                scheduleItem.setPresale(isPresale);
                adapter.addItem(scheduleItem);
            }
        }

        // The refresh runs even for a null or empty list, which leaves the schedule items cleared.
        adapter.notifyDataSetChanged();
    }

    public void addFastSelectSchedule(PageCinameMo cinemaMo, int maxCount, int day,
        RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaMo, maxCount, day, listener});
            return;
        }
        adapter.removeItemsOfType(FastSelectScheduleItem.class, true);
        adapter.removeItemsOfType(FastSelectScheduleMoreItem.class, true);
        // cinemaMo must be non-null; only its schedules list may be null or empty.
        if (!CollectionUtils.isEmpty(cinemaMo.schedules)) {
            boolean isExistCardSchedule = hasCardDiscount(cinemaMo.schedules);
            for (int c = 0; c < cinemaMo.schedules.size(); c++) {
                // Example: 5 schedules with maxCount 3 add items for indexes 0 to 2, then a single
                // "more" item at index 3, and stop, giving 4 items in all. With 3 or fewer
                // schedules, no "more" item appears.
                if (c >= maxCount) {
                    adapter.addItem(
                        new FastSelectScheduleMoreItem(cinemaMo, null, day, isExistCardSchedule,
                            listener));
                    break;
                }
                FastSelectScheduleItem scheduleItem = new FastSelectScheduleItem(cinemaMo,
                    cinemaMo.schedules.get(c), false, isExistCardSchedule, listener);
                adapter.addItem(scheduleItem);
            }
        }
        adapter.notifyDataSetChanged();
        // This returns to the first item, so a rebuilt list always opens at its start.
        getLayoutManager().scrollToPosition(0);

    }





    public void updateSelectId(String scheduleId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, scheduleId});
            return;
        }
        // Only schedule items are fetched; the "more" item is left as it is.
        List<FastSelectScheduleItem> items = adapter.getItemsOfType(FastSelectScheduleItem.class);
        for (FastSelectScheduleItem item : items) {
            item.setSelectedScheduleId(scheduleId);
            item.remove();
        }
    }

    private boolean hasCardDiscount(List<FastSelectScheduleVO> schedules) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, schedules});
        }
        // Null or empty input returns false; otherwise the first schedule with a non-empty
        // cardDiscountTag ends the scan with true.
        if (!CollectionUtils.isEmpty(schedules)) {
            for (FastSelectScheduleVO schedule : schedules) {
                if (schedule.scheduleTagVO != null &&
                    !TextUtils.isEmpty(schedule.scheduleTagVO.cardDiscountTag)) {
                    return true;
                }
            }

        }
        return false;
    }

    public void notifyDataSetChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // This refreshes all items in place without rebuilding the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * This works like the capped overload above, but passes selectedScheduleId as the item's third
     * constructor argument and sets isPresale on each schedule item.
     */
    public void addFastSelectSchedule(PageCinameMo cinemaMo, int maxCount, Boolean selectedScheduleId,
                                      boolean isPresale, int day, RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, cinemaMo, maxCount, selectedScheduleId, isPresale, day, listener});
            return;
        }
        adapter.removeItemsOfType(FastSelectScheduleItem.class, true);
        adapter.removeItemsOfType(FastSelectScheduleMoreItem.class, true);
        if (!CollectionUtils.isEmpty(cinemaMo.schedules)) {
            boolean isExistCardSchedule = hasCardDiscount(cinemaMo.schedules);
            for (int c = 0; c < cinemaMo.schedules.size(); c++) {
                if (c >= maxCount) {
                    adapter.addItem(
                            new FastSelectScheduleMoreItem(cinemaMo, null, day, isExistCardSchedule,
                                    listener));
                    break;
                }
                FastSelectScheduleItem scheduleItem = new FastSelectScheduleItem(cinemaMo,
                        cinemaMo.schedules.get(c), selectedScheduleId, isExistCardSchedule, listener);
                scheduleItem.setPresale(isPresale);
                adapter.addItem(scheduleItem);
            }
        }
        adapter.notifyDataSetChanged();
        getLayoutManager().scrollToPosition(0);

    }

    public void addFastSelectSchedule(PageCinameMo cinemaMo, int maxCount,
        boolean isPresale, int day, RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, cinemaMo, maxCount, isPresale, day, listener});
            return;
        }
        // The literal false is boxed into the Boolean selectedScheduleId parameter of the
        // six-argument overload.
        addFastSelectSchedule(cinemaMo, maxCount, false, isPresale, day, listener);
    }
}
