/*
 * Dialog button listener that finishes the owning NoAppDialogActivity for whichever button is
 * pressed, so answering the prompt also closes that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scheme.NoAppDialogActivity;

public class NoAppDialogFinisher implements DialogInterface.OnClickListener {
    final NoAppDialogActivity activity;

    public NoAppDialogFinisher(NoAppDialogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
