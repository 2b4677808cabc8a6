/*
 * Shows a group-buy code on a product detail list. createView inflates the row layout, ViewHolder
 * caches its title and ticket code view, and bindView fills them from the DataHolder, whose status
 * decides the invalid flag.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.util.List;

public class GroupbuyItem extends RecyclerDataItem<GroupbuyItem.ViewHolder, GroupbuyItem.DataHolder> {
    protected GroupbuyItem() {
        super(null);
    }

    @Override
    public void bindView(ViewHolder holder) {
        // The invalid flag is worked out once from the full status, then passed to TicketCodeView
        // with the item codes and group-buy code.
        boolean isInvalid = ProductUtil.isInvalidStatus(data.fullStatus);
        holder.title.setText("请前往影院柜台出示下方团购码换票");
        holder.ticketCodeView.updateTicketCode(isInvalid, true, data.itemCodes, data.groupbuyCode, null);
    }

    @Override
    public View createView(View view, ViewGroup parent) {
        // The passed-in view is ignored, so a fresh row is inflated each call. With a null parent,
        // the inflater applies no layout params from the root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_groupbuy_item, null);
        return v;
    }

    /**
     * The outer item reads these private fields directly, which Java allows for nested classes.
     */
    public static class DataHolder {
        private List<ItemCode> itemCodes;
        private String groupbuyCode;
        private ProductFullStatus fullStatus;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView title;
        private TicketCodeView ticketCodeView;
        public ViewHolder(View view) {
            super(view);
            // Both ids must be present in the inflated layout, or these fields stay null.
            title = (TextView) view.findViewById(R.id.title);
            ticketCodeView = (TicketCodeView) view.findViewById(R.id.ticket_code);
        }
    }
}
