/*
 * Click handler that dials a cinema phone number: with exactly one number it dials at once, and
 * with several it shows a chooser dialog whose selection is handled by CinemaPhoneDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.CinemaItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class CinemaPhoneClickListener implements View.OnClickListener {
    final CinemaItem item;
    final String[] phoneNumbers;

    public CinemaPhoneClickListener(CinemaItem item, String[] phoneNumbers) {
        this.item = item;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a host activity or with an empty number array, because both
        // dialing and the dialog need them.
        if (CinemaItem.getActivity(item) == null || phoneNumbers.length == 0) {
            return;
        }
        if (phoneNumbers.length == 1) {
            MovieNavigator.dial(CinemaItem.getActivity(item), phoneNumbers[0]);
        } else {
            new AlertDialog.Builder(CinemaItem.getActivity(item))
                    .setItems(phoneNumbers, new CinemaPhoneDialogListener(this))
                    .show();
        }
    }
}
