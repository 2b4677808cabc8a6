/*
 * Confirm header row of a SalePopupWindow. On click, it hands the popup's selectedCounts map to
 * the SelectFinishListener when one is set, then runs the base header click handling.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class SelectorConfirmItem extends PaymentToolPopupWindow.HeaderItem2 {
    final SalePopupWindow owner;

    SelectorConfirmItem(SalePopupWindow popup, CharSequence[] sequences, int i, boolean z) {
        popup.super(sequences, i, z);
        owner = popup;
    }

    @Override
    public void onClick(final View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (owner.selectListener != null) {
            // The map itself is passed, not a copy, so the listener sees the same object the sale
            // rows edit.
            owner.selectListener.onSelectFinished(owner.selectedCounts);
        }
        super.onClick(view);
    }
}
