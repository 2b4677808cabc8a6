/*
 * Sticky-list item that only inflates an empty line layout and does nothing on bind, so it serves
 * as a blank spacer whose view type and stickiness come from the caller.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class StikyEmptyItem extends StickyItem<String> {

    public StikyEmptyItem(String data, int viewType, boolean sticky) {
        super(data, viewType, sticky);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_line_empty;
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {

    }

}
