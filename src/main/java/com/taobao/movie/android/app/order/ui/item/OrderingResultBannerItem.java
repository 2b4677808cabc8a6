/*
 * Order-result banner: reuses BannerItem's binding, but first installs an OrderResultAdapter and
 * removes the divider and the backgrounds. The adapter is replaced only when the current one is of
 * a different type, so a holder bound before keeps its existing OrderResultAdapter. The
 * $surgeonFlag hook, when it supports key 1, replaces the whole bind.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.commonui.widget.banner.OrderResultAdapter;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.trade.R;

public class OrderingResultBannerItem extends BannerItem {
    private static transient ISurgeon $surgeonFlag;

    public OrderingResultBannerItem(QueryAdvertiseInfo bannerData, RecyclerExtDataItem.OnItemEventListener eventListener, float whRatio) {
        super(bannerData, eventListener, whRatio);
    }

    @Override
    public void onBindViewHolder(BannerItem.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "1"))
        {
            surgeon.surgeon$dispatch("1", new Object[] { this, holder });
            return;
        }
        // instanceof is false for a null adapter too, so a banner with no adapter also gets a new
        // one.
        if (!(holder.banner.getAdapter() instanceof OrderResultAdapter)) {
            holder.banner.setAdapter(new OrderResultAdapter());
        }
        holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
        holder.banner.setBackground(null);
        holder.itemView.findViewById(R.id.bread).setBackground(null);
        // Runs last, after the adapter swap and the style changes above.
        super.onBindViewHolder(holder);
    }
}
