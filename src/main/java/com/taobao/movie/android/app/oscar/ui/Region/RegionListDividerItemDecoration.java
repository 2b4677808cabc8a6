/*
 * Divider decoration for the region list whose lines start 8dp, converted to pixels, from the left
 * edge.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.core.v2.ItemAdapter;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

import unnamed.DensityUtil4;

public class RegionListDividerItemDecoration extends DividerItemDecoration {
    public RegionListDividerItemDecoration(Context context) {
        super(context);
        this.setLinePaddingLeft((int)DensityUtil4.dp2px(8.0F));
    }

    // only draw dividers below region entries
    @Override
    public boolean needDraw(RecyclerView view, int position) {
        boolean draw;
        // The position is a child index. It is mapped to an adapter position, and that row's view
        // type is compared with the one the ItemAdapter assigns to RegionItem; any other adapter
        // draws nothing.
        if (view.getAdapter() instanceof ItemAdapter) {
            draw = view.getAdapter().getItemViewType(view.getChildAdapterPosition(view.getChildAt(position))) == ((ItemAdapter)view.getAdapter()).getViewType(RegionItem.class);
        } else {
            draw = false;
        }

        return draw;
    }
}
