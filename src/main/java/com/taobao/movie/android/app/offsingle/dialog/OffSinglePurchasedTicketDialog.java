/*
 * A popup dialog on PopupBaseDialog with a String model. Callers obtain it through the static
 * factory, and the dialog gives the base class its layout and close-button ids. Binding a model
 * makes layoutView clickable, and a tap on the root_layout view dismisses the dialog. Each method
 * first asks InstrumentAPI whether its key is supported by the $surgeonFlag handler; if so, it
 * returns that handler's result and skips its own body.
 */
package com.taobao.movie.android.app.offsingle.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;

public class OffSinglePurchasedTicketDialog extends PopupBaseDialog<String> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The constructor is private, so new instances come only from of().
     */
    private OffSinglePurchasedTicketDialog(BaseActivity context) {
        super(context);
    }

    public  static OffSinglePurchasedTicketDialog of(BaseActivity context){
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (OffSinglePurchasedTicketDialog)$surgeonFlag.surgeon$dispatch("1", new Object[]{context});
        }
        return new OffSinglePurchasedTicketDialog(context);
    }
    @Override
    public int getCloseButtonId() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return R.id.close_arrow;
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return R.layout.dialog_purchased_ticked_layout;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // The base handler runs first. The dismiss step after it applies only when the clicked
        // view has the root_layout id.
        super.onClick(v);
        if (v.getId() == R.id.root_layout) {
            dismiss();
        }
    }

    @Override
    public void bindView(@NonNull String typeModel) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, typeModel});
            return;
        }
        super.bindView(typeModel);
        // After the base binding, this dialog is set as the click listener on layoutView, which
        // routes taps there into onClick.
        layoutView.setOnClickListener(this);
    }
}
