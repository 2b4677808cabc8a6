/*
 * Empty-state row that shows its String data as a message. getView inflates perform_blank_item,
 * the ViewHolder looks up the content TextView once, and onBindViewHolder writes data into it on
 * every bind. A surgeon flag that supports key "2" or "1" takes over the matching call.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class PerformEmptyItem extends RecyclerExtDataItem<PerformEmptyItem.ViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    public PerformEmptyItem(String data) {
        super(data);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // list.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.perform_blank_item, null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        holder.textView.setText(data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{

        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once here so each bind only sets text; findViewById yields null if the
            // layout has no view with id content.
            textView = itemView.findViewById(R.id.content);
        }
    }
}
