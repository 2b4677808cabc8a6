/*
 * View click listener that sends each click, with the clicked view, to the stored fragment's
 * primary or secondary click handler.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.NcovSkuFragment;

public final class NcovSkuClickListener implements View.OnClickListener {
    public final int kind;
    public final NcovSkuFragment fragment;

    public NcovSkuClickListener(NcovSkuFragment ncovSkuFragment, int i) {
        this.kind = i;
        this.fragment = ncovSkuFragment;
    }

    public final void onClick(View view) {
        // Only kind 0 reaches onPrimaryClick, and any other value goes to onSecondaryClick.
        switch (this.kind) {
            case 0:
                NcovSkuFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                NcovSkuFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
