/*
 * A cinema row for search results. It is built in normal list mode with 0L as the fourth base
 * argument, and it remembers the query keyword. After the base binding runs, it calls markCinema
 * with the item's cinema and that keyword.
 */
package com.taobao.movie.android.app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.ui.cinema.view.CinemaItem;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public class SearchResultCinemaItem extends CinemaItem {

    private String keyword;

    public SearchResultCinemaItem(CinemaMo cinema, String keyword, int pos, CinemaListChildClickListener childClickListener) {
        super(cinema, pos, ICinemaListView.CinemaListMode.NORMAL_LIST, 0L, childClickListener);
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The holder is cast without a check, so this item must only be bound to a
        // CinemaInfoViewHolder; any other holder throws ClassCastException.
        super.onBindViewHolder(holder);
        ((CinemaInfoViewHolder) holder).markCinema((CinemaMo) data, keyword);
    }

}
