/*
 * Dialog button handler that dismisses the dialog, posts a CouponChangedEvent on the default
 * EventBus, navigates from the owner's activity to the myfcode action and then finishes that
 * activity, in that order.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scheme.MovieNavigator;

import de.greenrobot.event.EventBus;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final CouponBindListener owner;

    ExitDialogClickListener(CouponBindListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventBus.getDefault().post(new CouponChangedEvent());
        MovieNavigator.gotoMovieAction(owner.activity, "myfcode", null);
        owner.activity.finish();
    }
}
