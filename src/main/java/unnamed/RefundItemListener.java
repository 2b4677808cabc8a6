/*
 * Connects the refund row on the ticket detail screen to the fragment: the apply button calls the
 * fragment's access$100 helper, and the description link opens the refund rights URL held in the
 * ticket detail.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.TicketDetailFragment;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.RefundItem;

public class RefundItemListener implements RefundItem.RefundActionListener {

    final TicketDetailFragment fragment;
    public RefundItemListener(TicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApplyClick(View view) {
        TicketDetailFragment.access$100(fragment);
    }

    @Override
    public void onDescClick(View view) {
            // ticketDetailMo and its refundDetail must be non-null by the time this is tapped.
            MovieNavigator.handleUrlWithFlag(fragment.getActivity(), fragment.ticketDetailMo.refundDetail.refundUserRightUrl
                    , false);
    }
}
