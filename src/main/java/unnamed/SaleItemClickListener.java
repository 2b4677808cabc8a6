/*
 * Click handler for a sale row. It shows the balance warning for the row's popup, passing the
 * popup's activity, its balance and the map of current per-item selected counts.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class SaleItemClickListener implements View.OnClickListener {
    final SalePopupWindow.SaleItem item;

    SaleItemClickListener(SalePopupWindow.SaleItem saleItem) {
        item = saleItem;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        SaleItemUtils.showBalanceWarning(item.owner.activity, item.owner.balance, item.owner.selectedCounts);
    }
}
