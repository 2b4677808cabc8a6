/*
 * Header row for the coupon picker whose click first copies the working coupon selection into the
 * committed one and then runs the inherited header click handling.
 */
package unnamed;

import android.view.View;

import java.util.BitSet;

import pnf.this_.object.does.not.Exist;

class CouponHeaderItem extends PaymentToolPopupWindow.HeaderItem2
{

    final CouponSelectorPopup popup;

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Commit the pending selection before the header handles the click
        popup.selectedSet = (BitSet)popup.tempSelectedSet.clone();
        super.onClick(view);
    }

    CouponHeaderItem(CouponSelectorPopup popupWindow, CharSequence acharsequence[], int i, boolean flag)
    {
        popupWindow.super(acharsequence, i, flag);
        popup = popupWindow;
    }
}
