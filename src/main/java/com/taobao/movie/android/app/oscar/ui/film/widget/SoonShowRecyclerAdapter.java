/*
 * Maps a list of combolist Items onto a RecyclerView for the upcoming-films list and answers the
 * sticky-header queries that UpcomingStickyScrollListener makes. getItemViewType gives each item
 * class a view type and records the position it was asked about. onCreateViewHolder then builds or
 * reuses a holder for the item at that recorded position, so the two calls share currentPosition.
 * Section headers are the UpcomingStickItem entries, found by scanning backward. Each method first
 * hands off to the surgeon hook when the hook supports that method's id.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.SoonShowBillboardItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStickItem;
import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.RecyclerViewHolder;

import unnamed.BaseCouponItem;
import unnamed.Logger4;
import unnamed.SoonShowGuideItem;

public class SoonShowRecyclerAdapter extends RecyclerAdapter implements
        UpcomingStickyScrollListener.StickyHeaderAdapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 当前响应的position
     */
    private int currentPosition;

    /**
     * Instantiates a new Recycler adapter.
     *
     * @param context the context
     */
    public SoonShowRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RecyclerViewHolder.ViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this, parent, viewType});
        }
        // onCreateViewHolder receives only a view type, so the item is taken from the position
        // recorded by the latest getItemViewType call.
        Item item = items.get(currentPosition);
        //复用item上已经创建的ViewHolder
        if (item instanceof SoonShowGuideItem || item instanceof SoonShowBillboardItem) {
            // Guide and billboard items keep their RecyclerViewHolder on the item itself. When one
            // already has a built ViewHolder, that holder is returned as is and no new view is
            // made.
            BaseCouponItem baseItem = (BaseCouponItem) item;
            if (baseItem.viewHolder != null && ((RecyclerViewHolder) baseItem.viewHolder).getViewHolder() != null) {
                return ((RecyclerViewHolder) ((BaseCouponItem) item).viewHolder).getViewHolder();
            }
        }
        // Otherwise a fresh holder is built for the item and tagged with the view type. The item
        // gets its new itemView through onViewCreated before the inner ViewHolder goes back to
        // RecyclerView.
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(parent.getContext(), parent, item);
        recyclerViewHolder.viewType = viewType;
        item.onViewCreated(recyclerViewHolder.itemView);
        return recyclerViewHolder.getViewHolder();
    }


    @Override
    public int getItemViewType(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this, position});
        }
        // Recorded for the onCreateViewHolder call that follows.
        currentPosition = position;
        Object item = items.get(position);
        ISurgeon typeSurgeon = $surgeonFlag;
        int viewType;
        if (InstrumentAPI.support(typeSurgeon, "3")) {
            viewType = (Integer) typeSurgeon.surgeon$dispatch("3", new Object[]{this, item});
        } else {
            //每个item类对应一个viewType
            viewType = itemTypes.indexOf(item.getClass());
            // View types are indexes into itemTypes, and a class is added the first time it is
            // seen. For items of classes A, B, A the types come out as 0, 1, 0.
            if (viewType == -1) {
                itemTypes.add(item.getClass());
                viewType = itemTypes.size() - 1;
            }
        }
        return viewType;
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerViewHolder.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        // Only the surgeon hook does anything here; without it, detaching a holder has no effect.
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, holder});
        }
    }

    @Override
    public int getSectionStickyPosition(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this, position});
        }
        // Walks backward from position, inclusive, to the nearest UpcomingStickItem. With headers
        // at 0 and 5, position 7 gives 5 and position 5 gives 5. A position out of range returns
        // -1 without scanning.
        if (position >= 0 && position < getItemCount()) {
            long a = System.currentTimeMillis();
            for (int i = position; i >= 0; i--) {
                if (isStickyType(i)) {
                    return i;
                }
            }
            // Reached only when no header lies at or above position; the scan time in milliseconds
            // is logged before -1 is returned.
            String leftTime = String.valueOf(System.currentTimeMillis() - a);
            Logger4.log("getSectionStickyPosition", leftTime);
        }
        return -1;
    }

    @Override
    public boolean isStickyType(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, position});
        }
        // A position out of range counts as not sticky, so the scroll listener can probe any
        // position.
        if (position >= 0 && position < items.size()) {
            Item item = items.get(position);
            return item instanceof UpcomingStickItem;
        }
        return false;
    }

}
