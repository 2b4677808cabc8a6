/*
 * Click handler for the order button of an outer SkuBottomBarView: it reads the view's sku state
 * and either resets the bar or restyles it, with pageType and buyStatus deciding which.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderButtonClickListener extends SafeTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final /* synthetic */ SkuBottomBarView outer;

    OrderButtonClickListener(SkuBottomBarView skuBottomBarView) {
        this.outer = skuBottomBarView;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        if (SkuBottomBarView.getSku(this.outer).pageType == 1) {
            this.outer.resetState();
            return;
        }
        // On page type 2, buyStatus 3 restyles with true, 2 resets, and anything else restyles
        // with false, both restyles passing isSelectRecordTicket; page types other than 1 and 2
        // leave the view unchanged.
        if (SkuBottomBarView.getSku(this.outer).pageType == 2) {
            if (SkuBottomBarView.getSku(this.outer).buyStatus == 3) {
                this.outer.applyStyle(true, SkuBottomBarView.getSku(this.outer).isSelectRecordTicket);
            } else if (SkuBottomBarView.getSku(this.outer).buyStatus == 2) {
                this.outer.resetState();
            } else {
                this.outer.applyStyle(false, SkuBottomBarView.getSku(this.outer).isSelectRecordTicket);
            }
        }
    }
}
