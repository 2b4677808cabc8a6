/*
 * Shows a labeled choice row. The inflated root doubles as selectView, which is annotated with the
 * showSingleSelectDialog event name. bindData puts the component's e() text in the title and the
 * chosen option's b() text in the description.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

@ScanEvent
public class SelectViewHolder extends PurchaseViewHolder {
    
    protected TextView titleView;
    protected TextView descView;

    @BindEvent(value = "showSingleSelectDialog")
    public View selectView;
    
    public SelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The whole inflated row, not a child view, is stored in the annotated field.
        selectView = View.inflate(context, R.layout.purchase_select, null);
        titleView = (TextView) selectView.findViewById(R.id.tv_title);
        descView = (TextView) selectView.findViewById(R.id.tv_desc);
        return selectView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        SelectComponent selectComponent = (SelectComponent) component;
        SelectOption selectedOption = (SelectOption) selectComponent.c();
        // With no selected option the description reads "未选择", meaning "not selected".
        String desc = selectedOption != null ? selectedOption.b():"未选择";
        titleView.setText(selectComponent.e());
        descView.setText(desc);
    }

}
