/*
 * Header row for a PresaleCodeSelectorPopup. On click, it commits the pending selection by
 * replacing selectedSet with a clone of tempSelectedSet, then runs the base header click. Later
 * edits to tempSelectedSet do not alter the committed set.
 */
package unnamed;

import android.view.View;

import java.util.BitSet;

import pnf.this_.object.does.not.Exist;

class SaleSelectorItem extends PaymentToolPopupWindow.HeaderItem2 {
    final PresaleCodeSelectorPopup owner;

    SaleSelectorItem(PresaleCodeSelectorPopup popup, CharSequence[] sequences, int i, boolean z) {
        popup.super(sequences, i, z);
        owner = popup;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        owner.selectedSet = (BitSet) owner.tempSelectedSet.clone();
        super.onClick(view);
    }
}
