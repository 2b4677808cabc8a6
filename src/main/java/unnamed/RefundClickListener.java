/*
 * Click handler that forwards a refund item tap to the refund info's listener as onApplyClick, and
 * does nothing when the listener is null.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.RefundItem;

public class RefundClickListener implements View.OnClickListener {
    final RefundItem item;

    public RefundClickListener(RefundItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (RefundItem.RefundInfo.getListener((RefundItem.RefundInfo) RefundItem.getItemModel(item)) != null) {
            RefundItem.RefundInfo.getListener((RefundItem.RefundInfo) RefundItem.getItemData(item)).onApplyClick(view);
        }
    }
}
