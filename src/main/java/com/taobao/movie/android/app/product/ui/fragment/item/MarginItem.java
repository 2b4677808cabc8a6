/*
 * A list entry that inflates the common_margin_item layout and never reads the data given to its
 * constructor.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class MarginItem extends ComboItem<Object> {
    public MarginItem(Object data) {
        super(data);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_margin_item;
    }

}
