/*
 * Divider decoration for the address list, built on the shared DividerItemDecoration.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.taobao.movie.android.app.order.ui.fragment.OrderingAddressFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

public class AddressDividerDecoration extends DividerItemDecoration {
    final OrderingAddressFragment fragment;

    public AddressDividerDecoration(OrderingAddressFragment of, Context context) {
        super(context);
        fragment = of;
    }

    /**
     * Returns false for every position, so no row's divider line gets left padding.
     */
    @Override
    public boolean needDrawLinePaddingLeft(RecyclerView parent, int position) {
        return false;
    }
}
