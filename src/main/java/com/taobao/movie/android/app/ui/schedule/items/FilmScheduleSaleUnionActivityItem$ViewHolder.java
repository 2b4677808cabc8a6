/*
 * Recycler view holder that finds the union card view once, when the row view is wrapped, and
 * keeps it in a field.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.schedule.activityitem.UnionCardItemView;
import com.taobao.movie.android.trade.R;

public class FilmScheduleSaleUnionActivityItem$ViewHolder extends CustomRecyclerViewHolder {
    private UnionCardItemView unionCardItemView;

    public FilmScheduleSaleUnionActivityItem$ViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null if itemView's tree lacks union_card_item; a view of another type
        // there makes this cast throw ClassCastException.
        unionCardItemView = (UnionCardItemView) itemView.findViewById(R.id.union_card_item);
    }
}
