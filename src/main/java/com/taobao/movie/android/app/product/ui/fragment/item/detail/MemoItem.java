/*
 * Renders a memo row with a title and a body. getView inflates product_detail_memo_item,
 * ViewHolder finds memo_title and memo_body once, and onBindViewHolder copies MemoData's two
 * strings into them. Unlike the header row, neither view is ever hidden, so a null value leaves
 * its TextView showing empty text.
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

public class MemoItem extends RecyclerDataItem<MemoItem.ViewHolder, MemoItem.MemoData> {

    private static transient ISurgeon $surgeonFlag;

    public MemoItem(MemoItem.MemoData memoData) {
        super((MemoData) memoData);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        // Surgeon id "2" replaces the inflation below with the dispatched result.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        // A fresh view is inflated on each call, and convertView is ignored.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_memo_item, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Text is set unconditionally on every bind, so each bind overwrites whatever an earlier
        // bind left.
        ViewHolder.getTitle(holder).setText(MemoData.getTitle(this.data));
        ViewHolder.getMemo(holder).setText(MemoData.getMemoBody(this.data));
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView title;

        private TextView memo;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.memo_title);
            memo = view.findViewById(R.id.memo_body);
        }

        static TextView getMemo(ViewHolder holder) {
            return holder.memo;
        }

        static TextView getTitle(ViewHolder holder) {
            return holder.title;
        }
    }

    public static class MemoData {

        /**
         * Arguments are stored as given, without null or empty checks. title is shown in
         * memo_title and memoBody in memo_body.
         */
        public MemoData(String title, String memoBody) {
            this.title = title;
            this.memoBody = memoBody;
        }

        private String title;
        private String memoBody;

        static String getMemoBody(MemoData memoData) {
            return memoData.memoBody;
        }

        static String getTitle(MemoData memoData) {
            return memoData.title;
        }

    }
}
