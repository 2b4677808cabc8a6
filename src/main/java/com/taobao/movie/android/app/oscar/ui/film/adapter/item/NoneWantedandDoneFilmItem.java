/*
 * A recycler list row that shows one line of text: createView inflates the layout, the holder
 * finds the note TextView, and bindView writes the data holder's text into it.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class NoneWantedandDoneFilmItem extends RecyclerDataItem<NoneWantedandDoneFilmItem.ViewHolder, NoneWantedandDoneFilmItem.DataHolder> {

    public static class DataHolder {
        private String text;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView wantedFilmNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind reuses this reference instead of searching
            // the view tree again.
            wantedFilmNum = (TextView) itemView.findViewById(R.id.none_film_note);
        }
    }

    @Override
    public void bindView(final ViewHolder holder) {
        holder.wantedFilmNum.setText(data.text);
    }

    @Override
    public View createView(View hostView, ViewGroup parent) {
        // With a null root the view is returned unattached, and the layout's root parameters are
        // not resolved against parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_frag_list_wanted_none_film_item, null);
    }

    protected NoneWantedandDoneFilmItem() {
        super(null);
    }
}
