/*
 * Abstract base for popups that choose items of one kind, either presale codes or coupons as given
 * by type, with the selection held as bits. The constructor keeps the caller's BitSet, a cloned
 * working copy and fixed colors. Every dismiss, whatever the cause, reports type and bitSet to the
 * listener.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.widget.PopupWindow;

import com.taobao.movie.android.trade.R;

import java.util.BitSet;

public abstract class OrderingSelectorBasePopupWindow extends OrderingBasePopupWindow {

    public static final int SELECTOR_TYPE_PRESALECODE = 0;
    public static final int SELECTOR_TYPE_COUPON = 1;

    public interface ItemSelectFinishedListener {
        public void onSelectFinished(int type, BitSet selectedState);
    }

    protected BitSet bitSet;
    protected BitSet bitSetOp;
    protected int type;
    protected int colorSelectYes;
    protected int colorSelectNo;
    protected ItemSelectFinishedListener listener;
    protected String expiredDateString;

    public OrderingSelectorBasePopupWindow(Activity context, PopupWindow.OnDismissListener dismissListener, int type, final BitSet bitSet, ItemSelectFinishedListener listener) {
        super(context, dismissListener);
        this.type = type;
        this.bitSet = bitSet;
        // The clone gives a separate copy, so bits set in bitSetOp do not change bitSet. A null
        // bitSet throws here.
        this.bitSetOp = (BitSet) bitSet.clone();
        this.listener = listener;

        needDivider = false;

        colorSelectYes = context.getResources().getColor(R.color.tpp_primary_red);
        colorSelectNo = context.getResources().getColor(R.color.common_divider_color);
        expiredDateString = context.getResources().getString(R.string.ordering_selector_expire_date);
    }

    @Override
    public void dismiss() {
        // The listener receives bitSet, not the bitSetOp copy, and only after the window has been
        // dismissed.
        super.dismiss();
        if (listener != null) {
            listener.onSelectFinished(type, bitSet);
        }
    }
}
