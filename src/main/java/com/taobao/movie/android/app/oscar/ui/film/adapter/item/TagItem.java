/*
 * Single-text list item that writes the DataHolder's string into the wanted_film_num view of its
 * layout on each bind. The layout must contain that view, because the lookup result is used
 * without a null check.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class TagItem extends ComboItem<TagItem.DataHolder> {

    /**
     * Wraps text fixed at construction; nothing in this item changes it later.
     */
    public static class DataHolder {
        private String text;

        public DataHolder(String s) {
            this.text = s;
        }
    }

    public TagItem(DataHolder data) {
        super(data);
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        TextView textView = (TextView) viewHolder.findViewById(R.id.wanted_film_num);
        textView.setText(data.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_wanted_num_item;
    }

}
