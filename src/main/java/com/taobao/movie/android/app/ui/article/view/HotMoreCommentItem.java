/*
 * Shows a single "more comments" text row whose text is the item's data. Binding sets that text
 * and attaches a click listener built from this item. It then reports event 18 with the row view
 * to the item's event listener.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

public class HotMoreCommentItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView moreTxt;

        /**
         * Static accessor for the private text view, used by the outer item during binding.
         */
        static TextView getMoreText(ViewHolder viewHolder) {
            return viewHolder.moreTxt;
        }

        public ViewHolder(View view) {
            super(view);
            this.moreTxt = (TextView) findViewById(R.id.content_txt);
        }
    }

    public HotMoreCommentItem(String text, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(text);
        // eventListener is the parent's field. onBindViewHolder calls it without a null check, so
        // a null listener fails at bind time.
        this.eventListener = onItemEventListener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.hot_more_comment_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ViewHolder.getMoreText(holder).setText((CharSequence) this.data);
        ViewHolder.getMoreText(holder).setOnClickListener(new HotMoreCommentClickListener(this));
        // Sent on every bind, so the listener can receive event 18 several times for the same item
        // as rows are recycled.
        this.eventListener.onEvent(18, holder.itemView, null);
    }
}
