/*
 * Shows the title of an InvalidGroupComponent as a single text line, using the same order info
 * layout as the order group header. createView keeps the title view, and bindData sets its text.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InvalidGroupComponent;

/**
 * 订单中无效商品分组标签UI.
 */
public class InvalidGroupViewHolder extends PurchaseViewHolder {

    protected TextView titleView;

    public InvalidGroupViewHolder(Context context) {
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
        // The cast throws ClassCastException if the holder is bound to any other component type.
        InvalidGroupComponent component = (InvalidGroupComponent) this.component;
        titleView.setText(component.getTitle());
    }
}
