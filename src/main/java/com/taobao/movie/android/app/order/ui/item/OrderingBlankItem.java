/*
 * Supplies a blank row for the ordering list: it names the layout to inflate and, on bind, paints
 * the row's root view white. Each overridable method first asks the static hook object whether it
 * supports the method's key. If it does, the call is handed to that object and the local body is
 * skipped.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

public class OrderingBlankItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public OrderingBlankItem(String str, boolean z) {
        super(str);
    }

    public static class OrderingBlankItemHolder extends CustomRecyclerViewHolder {
        public View rootView;

        public OrderingBlankItemHolder(View view) {
            super(view);
            // The layout must contain a view with id rootview; otherwise rootView is null and
            // binding fails.
            this.rootView = view.findViewById(R.id.rootview);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_blank_item_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // The adapter must have created an OrderingBlankItemHolder for this item, or the cast
        // throws ClassCastException.
        OrderingBlankItemHolder orderingBlankItemHolder = (OrderingBlankItemHolder) viewHolder;
        orderingBlankItemHolder.rootView.setBackgroundColor(ResHelper.getColor(R.color.white));
    }
}
