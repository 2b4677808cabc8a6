/*
 * Asks for confirmation before an unpaid order is closed: a click shows a PullUpDialog whose
 * action is a CloseOrderClickListener, which reaches the ticket detail fragment through this
 * listener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.TicketDetailFragment;
import com.taobao.movie.android.commonui.widget.PullUpDialog;

public class CancelOrderClickListener implements android.view.View.OnClickListener {

    final TicketDetailFragment fragment;
    public CancelOrderClickListener(TicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
            new PullUpDialog(fragment.getBaseActivity(), null, null
                    , new CloseOrderClickListener(this), null, null).show();
    }
}
