/*
 * Refresh hook for a SalePopupWindow. It first recomputes the price header from the current
 * selections, then tells the popup's adapter that all rows changed so they rebind.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RefreshListenerImpl implements SalePopupWindow.RefreshListener {
    final SalePopupWindow owner;

    RefreshListenerImpl(SalePopupWindow popup) {
        owner = popup;
    }

    @Override
    public void onRefresh() {
        Exist.b(Exist.a() ? 1 : 0);
        owner.refreshPriceHeader();
        owner.adapter.notifyDataSetChanged();
    }
}
