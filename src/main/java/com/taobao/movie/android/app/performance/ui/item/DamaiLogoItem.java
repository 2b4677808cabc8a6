/*
 * List row that inflates the damai_logo layout and binds nothing from the String it carries. Both
 * overrides first ask InstrumentAPI whether the static surgeon flag supports their key ("2" for
 * getView, "1" for binding). If it does, the call is handed over, and for getView its result is
 * returned instead.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class DamaiLogoItem extends RecyclerExtDataItem<DamaiLogoItem.ViewHolder,
        String>{
    private static transient ISurgeon $surgeonFlag;

    public DamaiLogoItem(String data) {
        super(data);
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, view, viewGroup});
        }
        // Inflated with no parent, so the root comes back unattached and its XML layout_
        // attributes have no parent to be resolved against.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.damai_logo,null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Apart from the surgeon hand-off there is nothing to bind.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
