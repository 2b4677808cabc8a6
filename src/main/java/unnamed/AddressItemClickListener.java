/*
 * When an address row is clicked, reads the row's item data through AddressItem.getItemData, casts
 * it to AddressMo and hands it to the fragment's returnAddressResult; the item data must be an
 * AddressMo or the cast throws.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.fragment.OrderingAddressFragment;
import com.taobao.movie.android.integration.order.model.AddressMo;

public class AddressItemClickListener implements View.OnClickListener {
    final OrderingAddressFragment.AddressItem listener;

    public AddressItemClickListener(OrderingAddressFragment.AddressItem listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.returnAddressResult((AddressMo) OrderingAddressFragment.AddressItem.getItemData(listener));
    }
}
