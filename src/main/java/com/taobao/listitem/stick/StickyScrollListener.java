/*
 * Keeps a separate header view pinned over a RecyclerView that shows the section header of the row
 * at the list's top. On each scroll that is not purely horizontal, onScrolled calls
 * updateStickyHeader. That method asks the adapter which row is at the top, binds the owning
 * header's data into the pinned view and shows or hides it. It then shifts the pinned view upward
 * as the next header approaches, so the incoming header appears to push the old one off.
 */
package com.taobao.listitem.stick;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

/**
 * Stick header scroll listener
 */
public class StickyScrollListener extends RecyclerView.OnScrollListener {
    // set by the hotfix framework to redirect method calls
    private static transient ISurgeon $surgeonFlag;
    /**
     * Wraps the pinned view so the adapter can bind header rows into it like an ordinary list row.
     */
    private final CustomRecyclerViewHolder stickyViewHolder;
    /**
     * Index of the header last bound into the pinned view, which lets the section branch skip
     * rebinding while the section is unchanged.
     */
    private int lastStickyPosition = RecyclerView.NO_POSITION;
    private final StickyListRecyclerAdapter adapter;

    public StickyScrollListener(View stickyView, StickyListRecyclerAdapter adapter) {
        stickyViewHolder = new CustomRecyclerViewHolder<>(stickyView);
        this.adapter = adapter;
        // Starts hidden, and the first update that finds a header shows it.
        stickyView.setVisibility(View.GONE);
    }

    public void updateStickyHeader(RecyclerView recyclerView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView});
            return;
        }
        // Probes the point halfway across the pinned view's width and one pixel down, which is the
        // row at the list's top edge.
        View view = recyclerView.findChildViewUnder(stickyViewHolder.itemView.getMeasuredWidth() / 2, 1);
        int position = recyclerView.getChildAdapterPosition(view);
        if(view != null && position  >= 0) {
            // A header row at the very top is rebound on every call, unlike the section case
            // below.
            if(adapter.isStickyType(position)) {
                adapter.onBindViewHolder(stickyViewHolder, position);
                lastStickyPosition = position;
                stickyViewHolder.itemView.setVisibility(View.VISIBLE);
                Logger4.log("onScrolled", "lastStickyPosition:" + lastStickyPosition + ",position:" + position);
            } else {
                int sectionStickyPosition = adapter.getSectionStickyPosition(position);
                // Rebinding only on change avoids redrawing the pinned view each scroll frame; a
                // negative result means no header precedes the top row, so the pinned view is
                // hidden.
                if(sectionStickyPosition >= 0 && sectionStickyPosition != lastStickyPosition) {
                    adapter.onBindViewHolder(stickyViewHolder, sectionStickyPosition);
                    stickyViewHolder.itemView.setVisibility(View.VISIBLE);
                    lastStickyPosition = sectionStickyPosition;
                } else if(sectionStickyPosition < 0) {
                    stickyViewHolder.itemView.setVisibility(View.GONE);
                }
                Logger4.log("onScrolled", StringBuilderUtil2.createBuilder("lastStickyPosition:").append(lastStickyPosition).append(",sectionStickyPosition:").append(sectionStickyPosition).toString());
            }
        }

        //find listItem top height
        view = recyclerView.findChildViewUnder(stickyViewHolder.itemView.getMeasuredWidth() / 2, stickyViewHolder.itemView.getMeasuredHeight() + 1);
        // Probes just below the pinned view to see whether the next header is about to reach it.
        position = recyclerView.getChildAdapterPosition(view);
        if(position >= 0 && adapter.isStickyType(position)) {
            // The offset is the overlap between the pinned view and the incoming header, for
            // example a height of 100 and a next-header top of 60 gives -40, lifting the pinned
            // view by 40.
            int dy = view.getTop() - stickyViewHolder.itemView.getMeasuredHeight();
            if(view.getTop() > 0) {
                ViewCompat.setTranslationY(stickyViewHolder.itemView,  dy);
            } else {
                ViewCompat.setTranslationY(stickyViewHolder.itemView, 0);
            }
        } else {
            ViewCompat.setTranslationY(stickyViewHolder.itemView, 0);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Pure horizontal scrolls cannot change the top row, so they are skipped, while a 0,0
        // call, which RecyclerView sends after a layout pass, still refreshes the header.
        if (dy == 0 && dx != 0) return;
        updateStickyHeader(recyclerView);
    }

    /**
     * Contract the two adapters implement: a header test plus a lookup of the header owning a row,
     * returning -1 when there is none.
     */
    public interface StickyHeaderAdapter {

        boolean isStickyType(int position);

        int getSectionStickyPosition(int position);

    }
}
