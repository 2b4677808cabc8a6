/*
 * Forwards a tap on a purchase row to that row's checkbox. It shows the checkbox as pressed and
 * then performs its click, so the checkbox's own click handling runs as if it had been tapped
 * directly.
 */
package cn.ixtanix.ultron.view.adapter;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PurchaseCheckBoxClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final DmBuyerViewAdapter.PurchaseViewHolder purchaseHolder;

    PurchaseCheckBoxClickListener(DmBuyerViewAdapter adapter, DmBuyerViewAdapter.PurchaseViewHolder purchaseHolder2) {
        this.purchaseHolder = purchaseHolder2;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // setPressed gives the pressed visual state, which performClick alone does not set.
        this.purchaseHolder.mCheckBox.setPressed(true);
        this.purchaseHolder.mCheckBox.performClick();
    }
}
