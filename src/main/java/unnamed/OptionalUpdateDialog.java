/*
 * Optional-update variant of UpdateDialogBase; it offers confirm and decline buttons, each built
 * by this class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

public class OptionalUpdateDialog extends UpdateDialogBase {

    public OptionalUpdateDialog(BaseActivity context, UpdateInfo info, boolean showToastOnFinish) {
        super(context, info, showToastOnFinish);
    }

    @Override
    public void scheduleShow() {
        Exist.b(Exist.a() ? 1 : 0);
        // Shown if the user started the check, or if this version is not the stored ignored one.
        // Example: with "2.1" ignored and info.version "2.1", an automatic check shows nothing.
        if(showToastOnFinish || !UpdateHelper.isIgnoredVersion(info.version)){
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper builds the dialog on the UI thread, after a 500 ms delay.
            handler.postDelayed(new OptionalUpdateDelayTask(this), 500l);
        }
    }

    protected android.content.DialogInterface.OnClickListener createConfirmListener() {
        Exist.b(Exist.a() ? 1 : 0);
        return new OptionalUpdateConfirmListener(this);
    }

    protected android.content.DialogInterface.OnClickListener createCancelListener() {
        Exist.b(Exist.a() ? 1 : 0);
        return new OptionalUpdateCancelListener(this);
    }

}
