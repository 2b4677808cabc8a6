/*
 * Dialog button handler that asks access$500 to unlock all seats held under the fragment's
 * access$800 value, then finishes the hosting activity. It passes no callback, so nothing waits
 * for the unlock result before the activity closes.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import pnf.this_.object.does.not.Exist;

public class UnlockAndExitClickListener implements DialogInterface.OnClickListener {
    final SelectSeatFragment fragment;

    public UnlockAndExitClickListener(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        SelectSeatFragment.access$500(fragment).unlockAllSeats(hashCode(), SelectSeatFragment.access$800(fragment), null);
        fragment.getBaseActivity().finish();
    }
}
