/*
 * Renders one BogoItemVO into a name, a description and a select area. Each render reports the
 * item view to the listener with event 32. A click on the select area later sends event 31 with
 * null. The description colour depends on itemStatus, and fields are updated only when the new
 * value is present.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;

/**
 * 选权益的BOGO holder
 */
public class OrderingBogoItemHolder extends CustomRecyclerViewHolder {

    public OrderingBogoItemHolder(View itemView) {
        super(itemView);
        // The fields are declared at the end of the class but are filled here, once per holder.
        name = itemView.findViewById(R.id.block_bogo_select_name);
        discount = itemView.findViewById(R.id.bogo_desc);
        selectView = itemView.findViewById(R.id.block_bogo_select_area);
        arrow = itemView.findViewById(R.id.block_bogo_select_arrow);
    }

    public void renderData(BogoItemVO data, OrderEvent eventListener) {
        if (null == data) {
            return;
        }

        if (null != eventListener) {
            // This fires on every render, not just the first, and passes the whole item view.
            eventListener.onEvent(32, itemView);
        }

        // An empty title leaves the name view with whatever text it already holds.
        if (!TextUtils.isEmpty(data.title)) {
            name.setText(data.title);
        }

        // Status 1 and status 2 each select a gray. Any other value, null included, leaves the
        // current colour as it is.
        if (data.itemStatus != null && data.itemStatus == 1) {
            discount.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
        } else if (data.itemStatus != null && data.itemStatus == 2) {
            discount.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_1));
        }

        if (!TextUtils.isEmpty(data.description)) {
            discount.setText(data.description);
        }

        // Each render replaces the previous listener. The listener re-checks the captured
        // eventListener when clicked, so a null listener makes the click do nothing.
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != eventListener) {
                    eventListener.onEvent(31, null);
                }
            }
        });

    }

    public TextView name;
    public TextView discount;
    public View selectView;
    public View arrow;
}
