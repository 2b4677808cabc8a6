/*
 * Caches the title text view of an empty-state list row, looked up once at construction so later
 * binding skips the search.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class SmartVideoEmptyItem$ViewHolder extends CustomRecyclerViewHolder {
    public TextView title;

    public SmartVideoEmptyItem$ViewHolder(View view) {
        super(view);
        // The cast expects a TextView here; findViewById returns null when the id is absent.
        this.title = (TextView) view.findViewById(R.id.oscar_video_list_empty_title);
    }
}
