/*
 * Click handler that ignores the click, used for the too-many-locks alert before ordering, where
 * no callback follows.
 */
package unnamed;

import android.content.DialogInterface;

class NoopListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;

    NoopListener(SeatOrderChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
