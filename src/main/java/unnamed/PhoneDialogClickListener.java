/*
 * Dials the number picked from the cinema phone dialog. whichButton is the tapped item's index,
 * which lines up with phones because the same array filled the dialog.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;

class PhoneDialogClickListener implements DialogInterface.OnClickListener {
    final CinemaDetailItemClickListener parentListener;
    final String[] phones;

    PhoneDialogClickListener(CinemaDetailItemClickListener itemClickListener, String[] strArr) {
        parentListener = itemClickListener;
        phones = strArr;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        MovieNavigator.dial(parentListener.activity, phones[whichButton]);
    }
}
