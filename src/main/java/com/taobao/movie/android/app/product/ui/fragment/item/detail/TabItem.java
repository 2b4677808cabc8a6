/*
 * Renders a row with a left and a right label and makes the whole row clickable. getView inflates
 * product_detail_tab_item, and ViewHolder finds left_text and right_text once. onBindViewHolder
 * sets both labels from TabData and puts a TabClickListener on the holder's itemView. That
 * listener forwards taps to the clickListener passed to the constructor, read through
 * getClickListener.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class TabItem extends RecyclerDataItem<TabItem.ViewHolder, TabItem.TabData> {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Target of row taps; it may be null, and then taps are ignored.
     */
    private View.OnClickListener clickListener;

    public TabItem(TabItem.TabData tabData, View.OnClickListener clickListener) {
        super((TabData) tabData);
        this.clickListener = clickListener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_tab_item, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Labels are set on every bind and never hidden, so a null label shows as empty text.
        ViewHolder.getLeftText(holder).setText(TabData.getLeftLabel(this.data));
        ViewHolder.getRightText(holder).setText(TabData.getRightLabel(this.data));
        // The listener goes on the row's root view, so a tap anywhere on the row counts, and each
        // bind replaces the previous listener.
        holder.itemView.setOnClickListener(new TabClickListener(this));
    }

    static View.OnClickListener getClickListener(TabItem item) {
        return item.clickListener;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView leftText;

        private TextView rightText;

        public ViewHolder(View view) {
            super(view);
            leftText = view.findViewById(R.id.left_text);
            rightText = view.findViewById(R.id.right_text);
        }

        static TextView getLeftText(ViewHolder holder) {
            return holder.leftText;
        }

        static TextView getRightText(ViewHolder holder) {
            return holder.rightText;
        }

    }

    public static class TabData {

        private String leftLabel;

        private String rightLabel;

        /**
         * The left and right labels are stored unchecked, in that order.
         */
        public TabData(String leftLabel, String rightLabel) {
            this.leftLabel = leftLabel;
            this.rightLabel = rightLabel;
        }

        static String getRightLabel(TabData tabData) {
            return tabData.rightLabel;
        }

        static String getLeftLabel(TabData tabData) {
            return tabData.leftLabel;
        }
    }
}
