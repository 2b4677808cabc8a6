/*
 * Dialog item listener that dials the number the user picked, using the activity and number array
 * of the parent click listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.CinemaItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;

class CinemaPhoneDialogListener implements DialogInterface.OnClickListener {
    final CinemaPhoneClickListener parent;

    CinemaPhoneDialogListener(CinemaPhoneClickListener par) {
        this.parent = par;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row index, so it lines up with the array that was given to setItems.
        MovieNavigator.dial(CinemaItem.getActivity(parent.item), parent.phoneNumbers[which]);
    }
}
