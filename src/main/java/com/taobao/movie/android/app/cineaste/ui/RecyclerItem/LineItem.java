/*
 * Shows a fixed divider layout with no data to bind; the constructor passes an empty string as the
 * item's data and onBindView does nothing.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class LineItem extends ComboItem<String> {
    public LineItem() {
        super("");
    }


    @Override
    public int getLayoutId() {
        return R.layout.line;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {

    }
}
