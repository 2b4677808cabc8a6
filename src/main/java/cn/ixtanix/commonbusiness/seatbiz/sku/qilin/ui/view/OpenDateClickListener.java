/*
 * Click listener for the open-date button that forwards every click to the owning date view's
 * onOpenDateClick.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.view.View;

public class OpenDateClickListener implements View.OnClickListener {
    final NcovSkuSimpleDateView dateView;

    OpenDateClickListener(NcovSkuSimpleDateView simpleDateView) {
        this.dateView = simpleDateView;
    }

    @Override
    public void onClick(View v) {
        dateView.onOpenDateClick();
    }
}
