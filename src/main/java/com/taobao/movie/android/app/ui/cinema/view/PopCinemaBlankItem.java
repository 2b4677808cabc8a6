/*
 * Reuses CinemaBlankItem but inflates pop_cinema_list_blank_item in place of the base class's
 * view.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class PopCinemaBlankItem extends CinemaBlankItem {
    private static transient ISurgeon $surgeonFlag;

    public PopCinemaBlankItem(String item) {
        super(item);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, convertView, parent});
        }
        // convertView is never reused. Each call inflates a new view sized by the parent's layout
        // params but not attached to the parent, which leaves attachment to the caller.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return inflater.inflate(R.layout.pop_cinema_list_blank_item, parent, false);
    }
}
