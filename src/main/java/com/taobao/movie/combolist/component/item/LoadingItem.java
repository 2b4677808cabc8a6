/*
 * Row that only inflates a loading layout; it has no data to draw, so it passes an empty string as
 * data and binds nothing.
 */
package com.taobao.movie.combolist.component.item;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class LoadingItem extends ComboItem<String> {

    public LoadingItem() {
        super("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.comlist_item_loading;
    }

    @Override
    protected void onBindView(ComboViewHolder vh) {
        //nothing
    }

}
