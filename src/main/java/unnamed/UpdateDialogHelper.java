/*
 * Helper that shows an update prompt or progress dialog for one activity, posting each show and
 * dismiss onto that activity's UI thread as a task given this helper. Each show first calls
 * dismiss, so a new dialog replaces the old one. createContentView builds the prompt body from an
 * UpdateInfo.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;

import java.text.DecimalFormat;

public class UpdateDialogHelper {




    Activity    activity;
    AlertDialog dialog;


    public UpdateDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(CharSequence title, UpdateInfo updateInfo, CharSequence positiveText,
            DialogInterface.OnClickListener positiveListener, CharSequence negativeText,
            DialogInterface.OnClickListener negativeListener) {
        showDialogWithFlag(title, updateInfo, positiveText, positiveListener, negativeText,
                negativeListener, false);
    }

    public void showDialogWithFlag(CharSequence title, UpdateInfo updateInfo, CharSequence positiveText,
            DialogInterface.OnClickListener positiveListener, CharSequence negativeText,
            DialogInterface.OnClickListener negativeListener, Boolean flag) {
        dismiss();
        activity.runOnUiThread(new ShowUpdateDialogTask(this, title, updateInfo, positiveText,
                positiveListener, negativeText, negativeListener, flag));
    }

    // 安装包大小，以 M 为单位
    private String formatSize(long size) {
        // The size is divided by 1024 twice and printed with at most one decimal; for example,
        // 1572864 gives " (1.5M)" and 5242880 gives " (5M)". Zero or negative sizes add nothing.
        return size <= 0L ? "" : " (" + new DecimalFormat("0.#").format(size / 1024.0F / 1024.0F) + "M)";
    }

    /**
     * Non-empty info is rendered as HTML; otherwise a fixed default message is shown.
     */
    View createContentView(UpdateInfo updateInfo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.movie_dialog_update, null);
        ((TextView) view.findViewById(R.id.desc))
                .setText(!TextUtils.isEmpty(updateInfo.info) ? Html.fromHtml(updateInfo.info)
                : "有新版本可以更新啦");
        String versionText = "版本号：" + updateInfo.version + formatSize(updateInfo.size);
        ((TextView) view.findViewById(R.id.version)).setText(versionText);
        return view;
    }

    final boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    public void showMessage(CharSequence title) {
        dismiss();
        activity.runOnUiThread(new ShowProgressDialogTask(this));
    }

    /**
     * Progress is shown both as the message text and as the bar value. If the current dialog is
     * not a ProgressDialog, it is dismissed instead.
     */
    public void setProgress2(int progress) {
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setMessage("" + progress);
            ((ProgressDialog) dialog).setProgress(progress);
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        // Returns early only when a dialog exists but is not showing; a null dialog still posts
        // the dismiss task.
        if (dialog != null && !dialog.isShowing()) {
            return;
        }
        activity.runOnUiThread(new DismissDialogTask(this));
    }
}
