/*
 * Click handler that makes any view it is attached to act like the back key for the address
 * activity it holds.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.activity.OrderingAddressActivity;

public class AddressBackClickListener implements View.OnClickListener {
    final OrderingAddressActivity activity;

    public AddressBackClickListener(OrderingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
