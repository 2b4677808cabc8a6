/*
 * Scroll listener that copies each horizontal scroll offset into the date view's scrollX, which
 * bindDates adds to its restore position.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import cn.ixtanix.uikit.view.DefHorScrollView;

public class DateScrollListener implements DefHorScrollView.OnScrollListener {

    final NcovSkuSimpleDateView dateView;

    DateScrollListener(NcovSkuSimpleDateView simpleDateView) {
        this.dateView = simpleDateView;
    }

    @Override
    public void onScroll(int scrollX) {
        dateView.scrollX = scrollX;
    }
}
