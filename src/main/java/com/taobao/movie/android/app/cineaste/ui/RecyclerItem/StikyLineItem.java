/*
 * Sticky list item that binds nothing and only inflates the divider-line layout; its text,
 * position and sticky flag are simply handed to the StickyItem constructor.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class StikyLineItem extends StickyItem<String> {

    public StikyLineItem(String data, int pos, boolean isSticky) {
        super(data, pos, isSticky);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        // Static divider line; nothing to bind
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_line;
    }
}
