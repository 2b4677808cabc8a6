/*
 * Shows a DatePickerComponent as a title row with its selected date, reusing the select layout.
 * createView keeps the title and description views, and bindData fills them.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

/**
 * 日期选择对话框开启组件UI.
 */
@ScanEvent
public class DatePickerViewHolder extends PurchaseViewHolder {

    /**
     * Row root. It carries the showDatePickerDialog event name and is returned by createView.
     */
    @BindEvent("showDatePickerDialog")
    public View pickerLayout;
    protected TextView descView;
    protected TextView titleView;

    public DatePickerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        pickerLayout = View.inflate(context, R.layout.purchase_select, null);
        titleView = pickerLayout.findViewById(R.id.tv_title);
        descView = pickerLayout.findViewById(R.id.tv_desc);
        return pickerLayout;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        DatePickerComponent component = (DatePickerComponent) this.component;
        String date = component.getSelectedDate();
        // With no date chosen, the row shows the fixed 未选择 placeholder. An empty string is shown
        // as is, since only null is replaced.
        if (date == null) {
            date = "未选择";
        }
        titleView.setText(component.getTitle());
        descView.setText(date);
    }
}
