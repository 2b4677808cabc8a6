/*
 * Keeps a separate overlay view pinned at the top of a RecyclerView, showing the header of the
 * section currently under it. On each scroll, updateStickyHeader probes the list at two points
 * along the overlay: just below its top edge to pick which header to bind, and just below its
 * bottom edge to push the overlay up as the next header arrives. The adapter supplies which
 * positions are headers, each position's section header, and the items that bind themselves into
 * the shared holder. lastStickyPosition carries the last bound header between calls so the same
 * header is not rebound.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerItem;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomepageArticleDiscoverTitleItem;

import unnamed.HomeLog;

@Deprecated
public class HomePageStickyScrollListener extends RecyclerView.OnScrollListener {
    public static transient volatile IpChange $ipChange;

    private StickyListAdapter adapter;
    /**
     * Wraps the overlay view given to the constructor; every header item binds into this one
     * holder.
     */
    private CustomRecyclerViewHolder holder;
    /**
     * Starts at 0, so a header at position 0 first reached through the section lookup is not
     * rebound by the section branch.
     */
    private int lastStickyPosition;

    public HomePageStickyScrollListener(View stickyView, StickyListAdapter adapter) {
        this.holder = new CustomRecyclerViewHolder(stickyView);
        this.adapter = adapter;
    }

    public interface StickyHeaderAdapter {
        boolean isStickyType(int position);
        int getSectionStickyPosition(int position);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When $ipChange is set, the call is handed to it and none of the local logic runs.
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onScrolled.(Landroid/support/v7/widget/RecyclerView;II)V",
                    new Object[]{this, recyclerView, new Integer(dx), new Integer(dy)});
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Purely horizontal scrolls cannot change which header is at the top, so the update is
        // skipped.
        if (dy == 0 && dx != 0) {
            return;
        }
        updateStickyHeader(recyclerView);
    }

    public void updateStickyHeader(RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Landroid/support/v7/widget/RecyclerView;)V", new Object[]{this, recyclerView});
            return;
        }
        // 1、找到当前屏幕下面的第一个view
        View stickView = recyclerView.findChildViewUnder(holder.itemView.getMeasuredWidth() / 2,
                holder.itemView.getTop()+1);
        // The probe point is the horizontal centre of the overlay, one pixel below its top edge.
        int position = recyclerView.getChildAdapterPosition(stickView);
        // Continues only when a child lies under the probe and has a non-negative adapter
        // position.
        if (stickView != null && position >= 0) {
            if (adapter.isStickyType(position)) {
                adapter.getItem(position).onBindViewHolder(holder);
                lastStickyPosition = position;
                holder.itemView.setVisibility(View.VISIBLE);

                HomeLog.log("onScrolled","lastStickyPosition:"+lastStickyPosition+",position:"+position);
            } else {
                // A negative section position means this row has no header, so the overlay is
                // hidden instead of showing a stale one.
                int sectionPosition = adapter.getSectionStickyPosition(position);
                if (sectionPosition >= 0) {
                    // Rebinding happens only when the section changes, except
                    // HomepageArticleDiscoverTitleItem, which is rebound on every scroll.
                    if (sectionPosition != lastStickyPosition) {
                        adapter.getItem(sectionPosition).onBindViewHolder(holder);
                        lastStickyPosition = sectionPosition;
                    } else {
                        RecyclerItem item = adapter.getItem(sectionPosition);
                        if (item instanceof HomepageArticleDiscoverTitleItem) {
                            item.onBindViewHolder(holder);
                        }
                    }
                    holder.itemView.setVisibility(View.VISIBLE);
                } else if (sectionPosition < 0) {
                    holder.itemView.setVisibility(View.INVISIBLE);
                }
                HomeLog.log("onScrolled","lastStickyPosition:"+lastStickyPosition+",sectionStickyPosition:"+sectionPosition);
            }
        }
        // 2、找到最顶部的第二个view
        View stickView1 = recyclerView.findChildViewUnder(holder.itemView.getMeasuredWidth() / 2,
                holder.itemView.getTop()+holder.itemView.getMeasuredHeight()+1);
        // The second probe is one pixel below the overlay's bottom edge, where the next header
        // would overlap it.
        int position1 = recyclerView.getChildAdapterPosition(stickView1);
        if (position1>= 0&&adapter.isStickyType(position1)) {
            // Example: overlay height 100 and next header top at 60 give -40, sliding the overlay
            // up so the incoming header appears to push it off.
            int difference = (stickView1.getTop()) - ((holder.itemView).getMeasuredHeight());
            if (stickView1.getTop() > 0) {
                ViewCompat.setTranslationY(holder.itemView, difference);
            }else{
                ViewCompat.setTranslationY(holder.itemView, 0);
            }
        }else{
            // With no header under the bottom probe, any earlier push-up offset is cleared.
            ViewCompat.setTranslationY(holder.itemView, 0);
        }
    }


}
