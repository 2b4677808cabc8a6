/*
 * Shows a quantity with edit, increase and decrease controls. createView keeps the three views,
 * and bindData writes the component's c() value as text and turns the controls on or off from its
 * p() status. The three views carry the editQuantity, increaseQuantity and decreaseQuantity event
 * names in their BindEvent annotations.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

@ScanEvent
public class QuantityViewHolder extends PurchaseViewHolder {

    @BindEvent(value = "editQuantity")
    public TextView editText;
    @BindEvent(value = "increaseQuantity")
    public ImageView increaseButton;
    @BindEvent(value = "decreaseQuantity")
    public ImageView decreaseButton;
    
    public QuantityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View base = View.inflate(context, R.layout.purchase_quantity, null);
        editText = (TextView)base.findViewById(R.id.tv_num);
        increaseButton = (ImageView)base.findViewById(R.id.iv_increase);
        decreaseButton = (ImageView)base.findViewById(R.id.iv_decrease);
        return base;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        QuantityComponent quantityComponent = (QuantityComponent) component;
        // Concatenating with "" turns the value into its text form; for example 2 becomes "2".
        editText.setText("" + quantityComponent.c());
        
        ComponentStatus status = quantityComponent.p();
        if(status == ComponentStatus.NORMAL) {
            setControlsEnabled(true);
        } else {
            if(status == ComponentStatus.DISABLE) {
                setControlsEnabled(false);
            }
        }
    }

    /**
     * Only clickable and focusable change; the enabled state is untouched, so the controls keep
     * their normal look while they ignore taps.
     */
    private void setControlsEnabled(boolean flag) {
        editText.setClickable(flag);
        editText.setFocusable(flag);
        increaseButton.setClickable(flag);
        increaseButton.setFocusable(flag);
        decreaseButton.setClickable(flag);
        decreaseButton.setFocusable(flag);
    }

}
