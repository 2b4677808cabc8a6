/*
 * Binds the now-showing header and its horizontal list. It sets the title, wires the count label
 * and the arrow to one click listener, and shows the total count. It then rebuilds the adapter
 * from showList, followed by a trailing more item.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

/**
 * 首页正在热映item
 */
public class HomepageShowContainerItem extends HomepageShowContainerBaseItem<ShowModuleVO> {

    public HomepageShowContainerItem(ShowModuleVO data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        holder.title.setText(data.title);
        // Only the count label gets an spm tag here; the arrow shares the click listener but gets
        // no tag.
        UTFacade.setSpm(holder.count, "nowshowing.top-allitem");
        holder.count.setOnClickListener(clickListener);
        holder.arrow.setOnClickListener(clickListener);
        // Example: showCount 12 gives "全部12部"; zero or a negative count gives just "全部".
        if (data.showCount > 0) {
            holder.count.setText("全部" + data.showCount + "部");
        } else
            holder.count.setText("全部");

        // Clearing first means a recycled holder never keeps items from its previous binding.
        holder.videoExpressAdapter.clearItems();
        // showList must be non-null; an empty list still leaves the single more item.
        for (int i = 0; i < this.data.showList.size(); ++i) {
            holder.videoExpressAdapter.addItem(new HomepageShowItem(this.data.showList.get(i), eventListener));
        }
        // The more item receives showCount, the total, rather than the number of shows listed.
        holder.videoExpressAdapter.addItem(new HomepageShowMoreItem(this.data.showCount, eventListener));
        holder.videoExpressAdapter.notifyDataSetChanged();
    }

    /**
     * Created once per item and shared by the count label and the arrow.
     */
    View.OnClickListener clickListener = new HomepageShowContainerItem$1(this);
}
