/*
 * Wraps one recycler row view and looks up its item child once, at construction, keeping it as a
 * LinearLayout.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class EntranceItem$ViewHolder extends CustomRecyclerViewHolder {
    public LinearLayout entranceItem;

    public EntranceItem$ViewHolder(View view) {
        super(view);
        // Null if the view has no item child; throws ClassCastException if that child is not a
        // LinearLayout.
        this.entranceItem = (LinearLayout) view.findViewById(R.id.item);
    }
}
