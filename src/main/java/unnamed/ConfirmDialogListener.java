/*
 * Dialog button handler for the ticket detail screen; it ignores which button was pressed and
 * calls the fragment's access$200 helper.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.product.ui.fragment.TicketDetailFragment;

public class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener{

    final TicketDetailFragment fragment;

    public ConfirmDialogListener(TicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog,int which) {
        TicketDetailFragment.access$200(fragment);
    }
}
