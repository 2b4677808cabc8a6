/*
 * Binds each item through the base adapter, then puts superslim LayoutManager layout params on the
 * item's view. A StickyItem takes its header position from its own position field and, when
 * sticky, gets extra values. Every other row gets the position of the nearest sticky StickyItem
 * above it, which findHeaderPosition finds by scanning items backward.
 */
package com.taobao.movie.combolist.recyclerview.sticky;

import android.content.Context;
import android.view.View;

import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.RecyclerViewHolder;
import com.tonicartos.superslim.LayoutManager;
import com.tonicartos.superslim.LinearSLM;

public class StickyListAdapter extends RecyclerAdapter {
    public StickyListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            final View itemView = holder.itemView;
            // Derived from the view's current params; a recycled view arrives with params left
            // over from an earlier bind.
            LayoutManager.LayoutParams lp = LayoutManager.LayoutParams.b(itemView.getLayoutParams());

            if (items.get(position) instanceof StickyItem) {
                final StickyItem headerItem = (StickyItem) items.get(position);
                // Only sticky StickyItem entries get these three values; a non-sticky StickyItem
                // keeps whatever lp already held for them.
                if(headerItem.sticky){
                    lp.b = 17;
                    lp.f = true;
                    lp.e = true;
                }
                // Uses the item's own position field, not the adapter position, as the header
                // position.
                lp.a(headerItem.position);
                lp.a = headerItem.sticky;

            } else {
                final int headerPosition = findHeaderPosition(position);
                lp.a(headerPosition);
                lp.a = false;
            }

            lp.b(LinearSLM.a);

            itemView.setLayoutParams(lp);
        }
    }

    /**
     * 找到当前position所对应的HeaderItem的位置
     *
     * @param position 当前item位置
     * @return headerPosition
     */
    public int findHeaderPosition(int position){
        // Stays 0 when no sticky StickyItem comes before the position, as for row 0. For items
        // [sticky header with position 0, a, b, sticky header with position 3, c], position 4
        // scans back to index 3 and returns 3, while non-sticky StickyItem entries are passed
        // over.
        int headerPosition = 0;
        for(int i = position-1; i >= 0; i--){
            Item item = items.get(i);
            if(item instanceof StickyItem && ((StickyItem) item).sticky){
                headerPosition = ((StickyItem) item).position;
                break;
            }
        }
        return headerPosition;
    }
}
