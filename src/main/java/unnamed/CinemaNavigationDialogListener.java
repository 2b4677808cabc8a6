/*
 * Dialog click listener that takes the index of the chosen item and passes the string at that
 * index of addresses, with the activity, to MovieNavigator.dial.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailAmapActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import pnf.this_.object.does.not.Exist;

public class CinemaNavigationDialogListener implements DialogInterface.OnClickListener {
    final CinemaDetailAmapActivity activity;
    /**
     * Must be in the same order as the dialog's items, because which indexes straight into it.
     */
    final String[] addresses;

    public CinemaNavigationDialogListener(CinemaDetailAmapActivity activity, String[] addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        MovieNavigator.dial(this.activity, this.addresses[which]);
    }
}
