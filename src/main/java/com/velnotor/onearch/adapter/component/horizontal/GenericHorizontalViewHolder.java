/*
 * On each bind, runs the subclass style hook and reuses or creates the component's inner adapter.
 * It fills that adapter with a copy of the component's items and attaches it to the holder's list.
 * On a later posted pass, it hands the on-screen child holders to showComponents. Subclasses
 * customise the row through setStyle, showComponents and the itemDecoration field.
 */
package com.velnotor.onearch.adapter.component.horizontal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.onearch.adapter.R;
import com.velnotor.onearch.adapter.view.BaseViewHolder;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.adapter.VBaseAdapter;
import com.youku.arch.v3.adapter.VBaseHolder;
import com.youku.arch.v3.adapter.VDefaultAdapter;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.render.GenericRenderConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of a horizontal component: a horizontal list (R.id.horizontal_container) showing the
 * items of the bound item's component through the component's inner adapter (made on first bind
 * from the component's items).
 */
public class GenericHorizontalViewHolder extends BaseViewHolder<Object> {

    @NonNull
    protected final RecyclerView recyclerView;
    @Nullable
    protected RecyclerView.ItemDecoration itemDecoration;

    public GenericHorizontalViewHolder(@NonNull View itemView) {
        super(itemView);
        // The layout must contain R.id.horizontal_container; otherwise the next line fails on a
        // null list.
        recyclerView = itemView.findViewById(R.id.horizontal_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Keeps the horizontal list out of nested scrolling with the outer list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    /**
     * Only stores the decoration; nothing here adds it to the list.
     */
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void bindData(IItem<ItemValue> item) {
        super.bindData(item);
        if (item == null) {
            return;
        }
        // setStyle runs even when the item has no component.
        setStyle(item);
        IComponent<ComponentValue> component = item.getComponent();
        if (component == null) {
            return;
        }
        // The adapter is kept on the component, so it outlives holder recycling. A holder rebound
        // to another component switches to that component's adapter.
        VBaseAdapter innerAdapter = component.getInnerAdapter();
        if (innerAdapter == null) {
            innerAdapter = new VDefaultAdapter(item.getPageContext());
            component.setInnerAdapter(innerAdapter);
        }
        // A copy, so later changes to the component's item list do not reach the adapter until the
        // next bind.
        innerAdapter.setData(new ArrayList<>(component.getItems()));
        if (recyclerView.getAdapter() != innerAdapter) {
            // Passing false keeps the existing child views for reuse instead of removing and
            // recycling them. When the adapter is already attached, a data-changed notice is
            // enough.
            recyclerView.swapAdapter(innerAdapter, false);
        } else {
            innerAdapter.notifyDataSetChanged();
        }
        // Posted so the on-screen children are collected after the list has had a chance to lay
        // out the new data.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                showComponents(getShownHolders());
            }
        });
    }

    /**
     * How the list looks for this item (background, gaps); nothing here.
     */
    public void setStyle(IItem<ItemValue> item) {
    }

    /**
     * Called after a bind with the holders of the list that are on screen.
     */
    public void showComponents(@NonNull List<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>> viewHolders) {
    }

    @SuppressWarnings("unchecked")
    private List<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>> getShownHolders() {
        List<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>> holders = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Only children whose holder is a VBaseHolder are passed on; others are skipped.
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof VBaseHolder) {
                holders.add((VBaseHolder<IItem<ItemValue>, GenericRenderConfig>) holder);
            }
        }
        return holders;
    }
}
