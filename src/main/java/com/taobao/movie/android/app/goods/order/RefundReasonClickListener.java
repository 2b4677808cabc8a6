/*
 * Debounced click handler for a reason row's icon. It passes the row's reason data to the row's
 * OnReasonSelectedListener.
 */
package com.taobao.movie.android.app.goods.order;

import android.view.View;

import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

public class RefundReasonClickListener extends DebounceClickListener {

    final RefundReasonItem item;

    RefundReasonClickListener(RefundReasonItem item) {
        this.item = item;
    }

    @Override
    public void onClicked(View view) {
        // The listener is non-null here because RefundReasonItem attaches this handler only when
        // it has a listener. data is the IReasonInfo given to that item's constructor.
        RefundReasonItem.getReasonListener(item).onReasonSelected((SaleRefundDetail.IReasonInfo) item.data);
    }
}
