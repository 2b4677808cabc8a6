/*
 * Spacer row in a recycler list: it inflates perform_list_blank_item and binds nothing from its
 * String data. As in the other items, each override first asks InstrumentAPI whether the static
 * surgeon flag supports its key ("2" for getView, "1" for binding). If it does, the dispatched
 * call takes over.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class PerformBlankItem extends RecyclerDataItem<PerformBlankItem.ViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    public PerformBlankItem(String data) {
        super(data);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        // Passing the parent with attachToRoot false applies the layout's own size attributes
        // while leaving it to the recycler to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.perform_list_blank_item,
                parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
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
