package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;


import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

/**
 * A static row of the cinema list whose data is the layout it shows (CinemasBaseFragment adds one
 * after the last cinema, e.g. the "no more" footer of the Hong Kong/Macao list). It is a class of
 * its own so the list can remove these rows apart from other blank rows.
 */
public class CinemaPageListBlankItem extends RecyclerExtDataItem<CinemaPageListBlankItem.ViewHolder, Integer> {

    public CinemaPageListBlankItem(int layoutId) {
        super(Integer.valueOf(layoutId));
    }

    @Override
    public int getLayoutId() {
        return data;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // The layout is static: nothing to bind.
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
