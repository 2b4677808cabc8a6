/*
 * Renders a section title row whose data is just the title string, set on a single TextView on
 * each bind.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class FilmTypeTitleItem extends RecyclerExtDataItem<FilmTypeTitleItem.ViewHolder, String> {

    /**
     * The listener argument is not passed on; the item is created with a null listener.
     */
    public FilmTypeTitleItem(String title, RecyclerExtDataItem.OnItemEventListener listener) {
        super(title, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_type_title_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused across binds.
            title = itemView.findViewById(R.id.title);
        }
    }
}
