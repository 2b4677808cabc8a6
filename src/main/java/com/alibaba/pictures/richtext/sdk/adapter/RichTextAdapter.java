/*
 * Holds the current ViewData list for one section of a vlayout DelegateAdapter and turns each item
 * into a bound view holder. The constructor fills a map of creators keyed by the view type each
 * one reports, and onCreateViewHolder resolves holders through that map. updateItems swaps in a
 * new list and has DiffUtil, through DiffCallBackImpl and AdapterListUpdateWithLog, send
 * fine-grained notifications; an empty or null list clears instead. getItemCount, getItemViewType
 * and onBindViewHolder all read that same list by position.
 */
package com.alibaba.pictures.richtext.sdk.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.pictures.richtext.sdk.func.IOutView;
import com.alibaba.pictures.richtext.sdk.viewholder.BaseViewHolder;
import com.alibaba.pictures.richtext.sdk.viewholder.EmptyViewHolder;
import com.alibaba.pictures.richtext.sdk.viewholder.VhCreatorImage;
import com.alibaba.pictures.richtext.sdk.viewholder.VhCreatorShapeTitle;
import com.alibaba.pictures.richtext.sdk.viewholder.VhCreatorText;
import com.alibaba.pictures.richtext.sdk.viewholder.ViewHolderCreator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils2;
import unnamed.ExpandFoldAdapter2;
import unnamed.ExpandFoldItemFactory;
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData;

/**
 * A vlayout sub-adapter that picks a ViewHolderCreator by each item's view type and lays items out with
 * optional side margins.
 */
public class RichTextAdapter extends DelegateAdapter.Adapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until the first non-empty update; afterwards it is the caller's list itself, so a later
     * empty update clears that same list in place.
     */
    private List<ViewData> items;
    private final int margin;
    private final IOutView outView;
    /**
     * Keyed by getViewType(); a creator whose type is already present replaces the earlier one.
     */
    private final Map<Integer, ViewHolderCreator> viewHolderCreators = new HashMap<>();

    public RichTextAdapter(IOutView outView, int margin) {
        this.margin = margin;
        this.outView = outView;
        // These five are registered first; a later addCreator call with the same view type
        // overrides one of them.
        addCreator(new VhCreatorShapeTitle());
        addCreator(new VhCreatorImage());
        addCreator(new VhCreatorText());
        addCreator(new ExpandFoldItemFactory());
        addCreator(new ExpandFoldAdapter2());
    }

    /**
     * Shared by the adapter and both diff helpers; writes with Log.e under the tag
     * RichTextAdapter, and only when AppEnvironment.info.debugable() is true.
     */
    public static void logDebug(String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{message});
        } else if (AppEnvironment.info.debugable()) {
            Log.e("RichTextAdapter", message);
        }
    }

    public void addCreator(ViewHolderCreator viewHolderCreator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, viewHolderCreator});
        } else {
            // put overwrites, so if two creators report the same view type, the last one
            // registered wins.
            this.viewHolderCreators.put(Integer.valueOf(viewHolderCreator.getViewType()), viewHolderCreator);
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void updateItems(List<ViewData> newItems) {
        // Read before items is reassigned, because DiffCallBackImpl needs the previous list to
        // compare against.
        List<ViewData> oldItems = this.items;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, newItems});
            return;
        }
        int oldSize = CollectionUtils2.sizeOf(this.items);
        int newSize = CollectionUtils2.sizeOf(newItems);
        logDebug("Adapter update ing : old size = " + oldSize + ", new size = " + newSize);
        // Example: with 5 old items and a new size of 0, the held list is emptied in place and
        // everything is redrawn without a diff; items keeps pointing at that now-empty list.
        if (CollectionUtils2.isEmpty(newItems)) {
            List<ViewData> current = this.items;
            if (current != null) {
                current.clear();
            }
            notifyDataSetChanged();
        } else {
            // Assigned before the diff is dispatched, so getItemCount and binding already see the
            // new list when the notify calls reach RecyclerView.
            this.items = newItems;
            long currentTimeMillis = System.currentTimeMillis();
            // Runs on the calling thread; for example, a null old list and 3 new items yield a
            // single insert of 3 at position 0.
            DiffUtil.calculateDiff(new DiffCallBackImpl(oldItems, newItems)).dispatchUpdatesTo(new AdapterListUpdateWithLog(this));
            logDebug("Adapter update end cost = " + (System.currentTimeMillis() - currentTimeMillis) + " ms , new size = " + newSize);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Integer) surgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
        }
        // A null list counts as 0 items.
        List<ViewData> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(position)})).intValue();
        }
        ViewData item = CollectionUtils2.getOrNull(this.items, position);
        if (item != null) {
            // The item's view type must match a registered creator's
            // getViewType to get a real holder.
            return item.viewType;
        }
        // fallback view type when no item exists at this position
        return 8011;
    }

    @Override // com.alibaba.android.vlayout.DelegateAdapter.Adapter
    public LayoutHelper onCreateLayoutHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (LayoutHelper) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // A margin of 0 or less leaves the helper's default margins; a positive value such as 16
        // sets both the left and right margins to 16.
        int horizontalMargin = this.margin;
        if (horizontalMargin > 0) {
            helper.setMarginLeft(horizontalMargin);
            helper.setMarginRight(this.margin);
        }
        return helper;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (BaseViewHolder) surgeon.surgeon$dispatch("7", new Object[]{this, viewGroup, Integer.valueOf(viewType)});
        }
        // Any view type without a registered creator gets an EmptyViewHolder built with the same
        // outView.
        ViewHolderCreator viewHolderCreator = this.viewHolderCreators.get(Integer.valueOf(viewType));
        return viewHolderCreator != null ? viewHolderCreator.createViewHolder(this.outView, viewGroup, viewType) : new EmptyViewHolder(this.outView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast runs before the hook check, so on both paths every holder this adapter receives
        // must be a BaseViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, baseViewHolder, Integer.valueOf(position)});
            return;
        }
        ViewData item = CollectionUtils2.getOrNull(this.items, position);
        // When there is no item at this position, the holder is left as it was and is not bound.
        if (item != null) {
            baseViewHolder.bind(item, position);
        }
    }
}
