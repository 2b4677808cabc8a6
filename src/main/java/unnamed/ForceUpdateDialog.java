/*
 * Forced-update variant of UpdateDialogBase. scheduleShow always posts ForceUpdateDelayTask to the
 * main looper after 500 ms, while the optional variant checks the ignored version first. The
 * confirm button gets ForceUpdateClickListener, and download progress goes to the helper's
 * setProgress2.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

public class ForceUpdateDialog extends UpdateDialogBase {

    public ForceUpdateDialog(BaseActivity context, UpdateInfo info, boolean showToastOnFinish) {
        super(context, info, showToastOnFinish);
    }

    @Override
    public void scheduleShow() {
        Exist.b(Exist.a() ? 1 : 0);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ForceUpdateDelayTask(this), 500l);
    }

    protected android.content.DialogInterface.OnClickListener createConfirmListener() {
        Exist.b(Exist.a() ? 1 : 0);
        return new ForceUpdateClickListener(this);
    }

    @Override
    public void onDownloadProgress(int progress) {
        Exist.b(Exist.a() ? 1 : 0);
        dialogHelper.setProgress2(progress);
    }
}
