/*
 * Binds the coming-soon header and its horizontal list. It sets the title, tags and wires the
 * count label and the arrow to one click listener, and shows a count label with no number. It then
 * rebuilds the adapter from showList, followed by a trailing more item.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.SoonShowModuleVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class HomepageSoonShowContainerItem extends HomepageShowContainerBaseItem<SoonShowModuleVO> {
    public HomepageSoonShowContainerItem(SoonShowModuleVO show, RecyclerExtDataItem.OnItemEventListener listener) {
        super(show, listener);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        holder.title.setText(data.title);
        UTFacade.setSpm(holder.count, "soonshow.top-allitem");
        // Both views get the same spm, so a click on either is tagged the same way.
        UTFacade.setSpm(holder.arrow, "soonshow.top-allitem");

        holder.count.setOnClickListener(clickListener);
        holder.arrow.setOnClickListener(clickListener);

        // Unlike the now-showing item, no number is shown; the label is always just "全部".
        holder.count.setText("全部");
        // Clearing first means a recycled holder never keeps items from its previous binding;
        // showList must be non-null.
        holder.videoExpressAdapter.clearItems();
        for (ShowMo show : this.data.showList) {
            holder.videoExpressAdapter.addItem(new HomepageSoonShowItem(show, eventListener));
        }
        // The more item receives the size of showList, while the now-showing item passes its
        // separate showCount.
        holder.videoExpressAdapter.addItem(new HomepageSoonShowMoreItem(this.data.showList.size(), eventListener));
        holder.videoExpressAdapter.notifyDataSetChanged();
    }

    /**
     * Created once per item and shared by the count label and the arrow.
     */
    View.OnClickListener clickListener = new HomepageSoonShowContainerItem$1(this);
}
