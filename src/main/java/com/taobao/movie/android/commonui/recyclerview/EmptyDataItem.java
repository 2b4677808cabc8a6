/*
 * A list row for an empty state that inflates a layout holding a hint text and a button, then
 * fills them from an EmptyData object stored as the item's data. The list framework gets the view
 * from getView and later calls onBindViewHolder, which casts the holder and passes it to bindData.
 * Each text view is shown only when its string is non-empty and set to GONE otherwise.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.component.R;

public class EmptyDataItem extends RecyclerDataItem {

    /**
     * Values read by bindData. Both strings may be null or empty to hide their view, and a
     * backgroundColorRes of zero or less leaves the row's background alone.
     */
    public static class EmptyData {
        public String hint;
        public String buttonText;
        private int backgroundColorRes;
        private View.OnClickListener buttonListener;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView hintTv;
        public Button btn;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            hintTv = itemView.findViewById(R.id.item_empty_hint);
            btn = itemView.findViewById(R.id.item_empty_btn);
        }
    }

    /**
     * Passes null to the base constructor, but bindData reads the inherited data as EmptyData, so
     * an EmptyData must be in place before the row is bound.
     */
    protected EmptyDataItem() {
        super(null);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_emptydata, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindData((ViewHolder) holder);
    }

    public void bindData(ViewHolder holder) {
        if (!TextUtils.isEmpty(((EmptyData) data).hint)) {
            holder.hintTv.setText(((EmptyData) data).hint);
            holder.hintTv.setVisibility(View.VISIBLE);
        } else {
            holder.hintTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(((EmptyData) data).buttonText)) {
            holder.btn.setText(((EmptyData) data).buttonText);
            holder.btn.setVisibility(View.VISIBLE);
            // The listener is attached only when the button is visible, so a hidden button keeps
            // whatever listener it had before.
            holder.btn.setOnClickListener(((EmptyData) data).buttonListener);
        } else {
            holder.btn.setVisibility(View.GONE);
        }

        // With zero, no color is set and the view keeps the background it already has.
        if (((EmptyData) data).backgroundColorRes > 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(((EmptyData) data).backgroundColorRes));
        }
    }
}
