package cn.ixtanix.uikit.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog that measures how long it was shown: when it is dismissed, the listener set with
 * setDismissListener gets the time in ms between show and dismiss.
 */
public class TDialog extends AppCompatDialog {

    /** Told, on dismiss, how long the dialog was shown (ms). */
    public interface OnDialogShowTimeListener {
        void exposureTime(long time);
    }

    private long showAt;
    private OnDialogShowTimeListener showTimeListener;

    public TDialog(Context context) {
        super(context);
        init();
    }

    public TDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showAt = SystemClock.elapsedRealtime();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showTimeListener != null && showAt > 0) {
                    showTimeListener.exposureTime(SystemClock.elapsedRealtime() - showAt);
                }
            }
        });
    }

    public void setDismissListener(OnDialogShowTimeListener listener) {
        this.showTimeListener = listener;
    }
}
