/*
 * Dials the number the user picks in the phone chooser dialog: which is the tapped item's index
 * into the array the dialog was built from, dialed through the parent's header activity.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;

class PhoneDialogClickListener2 implements DialogInterface.OnClickListener {
    final PhoneClickListener parent;
    final String[] phones;

    PhoneDialogClickListener2(final PhoneClickListener parent, final String[] phones) {
        this.parent = parent;
        this.phones = phones;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieNavigator.dial(parent.header.activity, phones[which]);
    }
}
