/*
 * Shows one comment tag string as a list row, writing the string given at construction into the
 * title view of the tag layout whenever the row is bound.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class FilmCommentTagItem extends ComboItem<String> {

    public FilmCommentTagItem(String data) {
        super(data);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        // Relies on the layout from getLayoutId containing a TextView with this id.
        TextView titleView = (TextView) holder.findViewById(R.id.film_comment_flag_item_title);
        titleView.setText(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_comment_tag_item;
    }
}
