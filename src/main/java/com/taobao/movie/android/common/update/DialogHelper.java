/*
 * Shows and dismisses one dialog at a time for an activity. The dialog is either a non-cancelable
 * update prompt listing the release notes, version and package size, or a horizontal progress
 * dialog that setProgress2 updates. Each show method first calls dismissDialog and then builds the
 * new dialog on the UI thread. The dialog field therefore ends up holding the most recently shown
 * dialog. Nothing is shown once the activity is finishing.
 */
package com.taobao.movie.android.common.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.MovieDialog;

import java.text.DecimalFormat;

public class DialogHelper {

    private Activity activity;
    /**
     * This is the single tracked dialog. It is replaced by each show call and cleared only after a
     * real dismissal.
     */
    private Dialog dialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showUpdateDialog(final CharSequence title, final UpdateInfo updateInfo, final CharSequence positiveText,
                                 final DialogInterface.OnClickListener positiveListener, final CharSequence negativeText,
                                 final DialogInterface.OnClickListener negativeListener) {
        final Boolean canceledOnTouchOutside = false;
        // runOnUiThread runs or queues the dismissal before the show runnable, so the old dialog
        // is handled before the field is replaced.
        dismissDialog();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity can start finishing between posting and running, so the dialog is
                // not built in that case.
                if (!isActivityAlive()) {
                    return;
                }
                MovieDialog.Builder builder = new MovieDialog.Builder(getActivity());
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setCustomView(buildContentView(updateInfo));
                if (positiveText != null) {
                    builder.setPositiveButton(positiveText, positiveListener);
                }
                if (negativeText != null) {
                    builder.setNegativeButton(negativeText, negativeListener);
                }
                // builder.show() displays the dialog and returns it. Back-key and outside-touch
                // cancellation are then turned off, so the user has to pick one of the supplied
                // buttons.
                setDialog(builder.show());
                getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
                getDialog().setCancelable(false);
            }
        });
    }

    /**
     * Inflates the layout with no parent. The description shows info parsed as HTML, or a fixed
     * fallback text when info is null or empty. The version line is the label, then the version,
     * then the optional size suffix.
     */
    private View buildContentView(UpdateInfo updateInfo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.movie_dialog_update, null);
        TextView desc = view.findViewById(R.id.desc);
        desc.setText(TextUtils.isEmpty(updateInfo.info) ? "有新版本可以更新啦" : Html.fromHtml(updateInfo.info));
        TextView version = view.findViewById(R.id.version);
        StringBuilder stringBuilder = new StringBuilder("版本号：");
        stringBuilder.append(updateInfo.version);
        stringBuilder.append(getSize(updateInfo.size));
        version.setText(stringBuilder.toString());
        return view;
    }

    /**
     * A size of zero or less gives an empty suffix. Any other size is wrapped in parentheses, e.g.
     * 1572864 gives " (1.5M)".
     */
    private String getSize(long size) {
        if (size <= 0) {
            return "";
        }
        return new StringBuilder(" (").append(getSizeWithUnit(size)).append(")").toString();
    }

    private String getSizeWithUnit(long size) {
        // Bytes are divided by 1024 twice and printed with at most one decimal. For example,
        // 5242880 gives "5M", and 1600000 (about 1.526) gives "1.5M".
        float fSize = (float) size / 1024 / 1024;
        return new DecimalFormat("0.#").format(fSize) + "M";
    }

    public void dismissDialog() {
        // a dialog that exists but is already hidden needs no dismissal
        if (dialog != null && !dialog.isShowing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These checks are repeated on the UI thread because the dialog may have changed
                // or been hidden since posting. Nothing is dismissed while the activity is
                // finishing, and the field is cleared only after dismiss() runs.
                if (getDialog() != null && getDialog().isShowing() && !getActivity().isFinishing()) {
                    getDialog().dismiss();
                    setDialog(null);
                }
            }
        });
    }

    public void showProgressDialog(final CharSequence title) {
        dismissDialog();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive()) {
                    return;
                }
                // setMax(100) makes the bar treat progress values as percentages from 0 to 100.
                setDialog(new ProgressDialog(getActivity()));
                ((ProgressDialog) getDialog()).setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setTitle("提示");
                ((ProgressDialog) getDialog()).setMax(100);
                getDialog().show();
            }
        });
    }

    /**
     * Sets both the message text and the bar to the given value. When the current dialog is not a
     * progress dialog (none, or an update prompt), it dismisses what is showing instead. Unlike
     * the show and dismiss paths, this runs on the caller's thread.
     */
    public void setProgress2(int progress) {
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setMessage(progress + "");
            ((ProgressDialog) dialog).setProgress(progress);
        } else {
            dismissDialog();
        }
    }

    /**
     * False when no activity was supplied or when it is finishing.
     */
    private boolean isActivityAlive() {
        return !(activity == null || activity.isFinishing());
    }

    private Activity getActivity() {
        return activity;
    }

    private Dialog getDialog() {
        return dialog;
    }

    private void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

}
