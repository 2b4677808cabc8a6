/*
 * Renders a CascadeComponent as a white row with a title and a checkbox. createView builds the row
 * and styles the checkbox once. bindData copies the title and checked state from the component,
 * then sets the checkbox's input flags from the component status.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

/**
 * 级联勾选 UI.
 */
@ScanEvent
public class CascadeViewHolder extends PurchaseViewHolder {
    /**
     * The row and the checkbox both carry the same checkCascade event name.
     */
    @BindEvent("checkCascade")
    public View cascadeLayout;
    @BindEvent("checkCascade")
    public CheckBox checkBox;
    protected TextView titleView;

    public CascadeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        cascadeLayout = View.inflate(context, R.layout.purchase_checkbox, null);
        titleView = cascadeLayout.findViewById(R.id.tv_title);
        checkBox = cascadeLayout.findViewById(R.id.cb_check);

        // The white background is set in code, and the checkbox uses the purchase checkbox
        // drawable in place of the default button.
        cascadeLayout.setBackgroundColor(Color.WHITE);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        return cascadeLayout;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        CascadeComponent component = (CascadeComponent) this.component;
        titleView.setText(component.getTitle());
        // The checked state comes straight from the component on each bind, which overwrites any
        // local toggle left on a reused view.
        checkBox.setChecked(component.isChecked());

        // The disabled state is applied here and cleared otherwise. The row keeps its binding;
        // just the checkbox stops taking input.
        if (component.getStatus() == ComponentStatus.DISABLE) {
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
        } else {
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        }
    }
}
