/*
 * Shows the title of an OrderGroupComponent as a single header line in the order info layout.
 * createView keeps the title view, and bindData writes the component's title into it each time the
 * holder is bound.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

/**
 * 订单标题展示UI.
 * <ul>
 * <li> 此类持有订单标题显示UI {@link #titleView}.</li>
 * </ul>
 */
public class OrderGroupViewHolder extends PurchaseViewHolder {

    protected TextView titleView;

    public OrderGroupViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        titleView = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The cast ties this holder to OrderGroupComponent; any other component type throws
        // ClassCastException.
        OrderGroupComponent component = (OrderGroupComponent) this.component;
        titleView.setText(component.getTitle());
    }
}
