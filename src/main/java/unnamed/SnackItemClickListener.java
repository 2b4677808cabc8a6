/*
 * Forwards a click to one of two static MySnackItem handlers, passing the stored item and the
 * clicked view. Type 0 routes to onUnpayClick, and any other type routes to onCancelPayClick.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.product.item.MySnackItem;

public final class SnackItemClickListener implements View.OnClickListener {
    public final MySnackItem item;
    public final int type;

    public SnackItemClickListener(MySnackItem mySnackItem, int i) {
        this.type = i;
        this.item = mySnackItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MySnackItem.onUnpayClick(this.item, view);
                return;
            default:
                MySnackItem.onCancelPayClick(this.item, view);
                return;
        }
    }
}
