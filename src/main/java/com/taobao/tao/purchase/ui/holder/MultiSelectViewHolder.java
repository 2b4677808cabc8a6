/*
 * Shows a MultiSelectComponent as a title row with its current display text, using the select
 * layout. createView keeps both text views, and bindData fills them.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

/**
 * 多选对话框开启组件UI.
 */
@ScanEvent
public class MultiSelectViewHolder extends PurchaseViewHolder {

    /**
     * Row root. It carries the showMultiSelectDialog event name and is returned by createView.
     */
    @BindEvent("showMultiSelectDialog")
    public View selectLayout;
    protected TextView descView;
    protected TextView titleView;

    public MultiSelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        selectLayout = View.inflate(context, R.layout.purchase_select, null);
        titleView = selectLayout.findViewById(R.id.tv_title);
        descView = selectLayout.findViewById(R.id.tv_desc);
        return selectLayout;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MultiSelectComponent component = (MultiSelectComponent) this.component;
        String method = component.getDisplayText();
        // Only a null display text is replaced with 未选择; an empty one is shown as empty.
        if (method == null) {
            method = "未选择";
        }
        titleView.setText(component.getTitle());
        descView.setText(method);
    }
}
