/*
 * Shows its string as the text of a tappable row and hands taps to the listener the caller
 * supplied. onBindView casts the root item view to TextView, so the layout's root must be a
 * TextView.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class MoreItem extends ComboItem<String> {
    private View.OnClickListener clickListener;

    public MoreItem(String data, View.OnClickListener click) {
        super(data);
        clickListener = click;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ((TextView) holder.itemView).setText(data);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_more;
    }
}
