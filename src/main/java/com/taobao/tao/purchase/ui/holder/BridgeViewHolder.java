/*
 * Shows a BridgeComponent as a title and description row using the shared select layout.
 * createView inflates the row and keeps both text views, and bindData copies the component's title
 * and description into them on each bind.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

@ScanEvent
public class BridgeViewHolder extends PurchaseViewHolder {

    /**
     * Root of the row. It carries the establishBridge event name and is returned by createView.
     */
    @BindEvent("establishBridge")
    public View bridgeLayout;
    protected TextView titleView;
    protected TextView descView;

    public BridgeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        bridgeLayout = View.inflate(context, R.layout.purchase_select, null);
        titleView = bridgeLayout.findViewById(R.id.tv_title);
        descView = bridgeLayout.findViewById(R.id.tv_desc);
        return bridgeLayout;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The holder's component is cast, so binding any other component type throws
        // ClassCastException.
        BridgeComponent component = (BridgeComponent) this.component;
        titleView.setText(component.getTitle());

        String desc = component.getDesc();
        descView.setText(desc);
    }
}
