/*
 * Routes a dialog button press to one of two static handlers, picked by the constructor that built
 * the listener. The (String, boolean) form sets kind 1 and calls
 * UpdateCheckPushHelper.onLaterClicked. The (boolean, UserAction) form sets kind 0 and calls
 * MovieUIConfirm.onConfirmClick. Each handler receives the stored argument cast back to its
 * original type, the flag, the dialog and the pressed button.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.home.MovieUIConfirm;
import com.taobao.movie.android.common.update.UpdateCheckPushHelper;
import com.taobao.update.adapter.UserAction;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object argument;
    public final boolean flag;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default: {
                UpdateCheckPushHelper.onLaterClicked((String)this.argument, this.flag, dialogInterface, which);
                return;
            }
            case 0: {
                MovieUIConfirm.onConfirmClick(this.flag, (UserAction)this.argument, dialogInterface, which);
                return;
            }
        }
    }

    public ConfirmClickListener(String argument, boolean flag) {
        this.kind = 1;
        this.argument = argument;
        this.flag = flag;
    }

    public ConfirmClickListener(boolean flag, UserAction userAction) {
        this.kind = 0;
        this.flag = flag;
        this.argument = userAction;
    }
}
