/*
 * Price popup row showing an ItemDetailMo's title and priceDesc side by side, with the title width
 * sized so both fill a total of DensityUtil4.dp2px(190) or dp2px(140) pixels, chosen by the wide
 * flag fixed at construction. getPopupWidth computes that same total for a mode passed by the
 * caller.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.order.model.ItemDetailMo;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;

public class PricePopupItem extends RecyclerExtDataItem {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView titleTxt;
        public TextView priceTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.title_txt);
            priceTxt = itemView.findViewById(R.id.price_txt);
        }
    }

    public PricePopupItem(ItemDetailMo data, boolean wide) {
        super(data);
        this.wide = wide;
    }

    @Override
    public int getLayoutId() {
        return R.layout.price_popup_item;
    }

    /**
     * Chooses the 190 versus 140 total used in onBindViewHolder; set only by the constructor.
     */
    private boolean wide = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        PricePopupItem.ViewHolder viewHolder = (PricePopupItem.ViewHolder) holder;
        ViewGroup.LayoutParams lp = viewHolder.titleTxt.getLayoutParams();
        ViewGroup.LayoutParams pricelp = viewHolder.priceTxt.getLayoutParams();
        // Title width is the total minus the price view's layout width: with wide false and a
        // price width of 60 px, the title gets dp2px(140) - 60.
        lp.width = (int) DensityUtil4.dp2px(wide ? 190 : 140) - pricelp.width;
        viewHolder.titleTxt.setLayoutParams(lp);
        // An empty title or priceDesc clears the view's text.
        if (!TextUtils.isEmpty(((ItemDetailMo) data).title)) {
            viewHolder.titleTxt.setText(((ItemDetailMo) data).title);
        } else {
            viewHolder.titleTxt.setText("");
        }
        if (!TextUtils.isEmpty(((ItemDetailMo) data).priceDesc)) {
            viewHolder.priceTxt.setText(((ItemDetailMo) data).priceDesc);
        } else {
            viewHolder.priceTxt.setText("");
        }
    }

    /**
     * Uses its own argument rather than the wide field, so the result depends only on wideMode.
     */
    public float getPopupWidth(boolean wideMode) {
        return DensityUtil4.dp2px(wideMode ? 190 : 140);

    }
}
