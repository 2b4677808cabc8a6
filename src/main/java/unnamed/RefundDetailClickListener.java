/*
 * Click handler that forwards a tap on the refund description to the refund info's listener as
 * onDescClick, and does nothing when the listener is null.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.RefundItem;

public class RefundDetailClickListener implements View.OnClickListener {
    final RefundItem item;

    public RefundDetailClickListener(RefundItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (RefundItem.RefundInfo.getListener((RefundItem.RefundInfo) RefundItem.getItemSource(item)) != null) {
            RefundItem.RefundInfo.getListener((RefundItem.RefundInfo) RefundItem.getItemValue(item)).onDescClick(view);
        }
    }
}
