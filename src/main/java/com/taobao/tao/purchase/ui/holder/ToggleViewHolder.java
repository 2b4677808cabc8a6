/*
 * Shows a title with a checkbox, where both the whole row and the checkbox carry the checkToggle
 * event name. createView keeps the inflated root and its children, and bindData copies the title,
 * checked state and status from the ToggleComponent. NORMAL makes the row and checkbox clickable
 * and the checkbox enabled; DISABLE turns all three off.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;

@ScanEvent
public class ToggleViewHolder extends PurchaseViewHolder {

    @BindEvent(value = "checkToggle")
    public View rootView;
    @BindEvent(value = "checkToggle")
    public CheckBox checkBox;
    protected TextView titleView;

    public ToggleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_checkbox, null);
        titleView = rootView.findViewById(R.id.tv_title);
        checkBox = rootView.findViewById(R.id.cb_check);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ToggleComponent toggleComponent = (ToggleComponent) component;
        titleView.setText(toggleComponent.getTitle());
        checkBox.setChecked(toggleComponent.isChecked());
        ComponentStatus status = toggleComponent.getStatus();
        if (status == ComponentStatus.NORMAL) {
            rootView.setClickable(true);
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        } else {
            if (status == ComponentStatus.DISABLE) {
                rootView.setClickable(false);
                checkBox.setClickable(false);
                checkBox.setEnabled(false);
            }
        }
    }

}
