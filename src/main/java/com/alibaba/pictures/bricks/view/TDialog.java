package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * A TBaseDialog that reports when it is shown, how long it was shown (to the
 * OnDialogShowTimeListener, on dismiss) and when the screen width changes.
 */
public class TDialog extends TBaseDialog {

    /** Told, on dismiss, how long the dialog was shown (ms). */
    public interface OnDialogShowTimeListener {
        void exposureTime(long time);
    }

    /** Told each time the dialog is shown. */
    public interface OnShownListener {
        void onShown();
    }

    /** Told when a responsive-layout event changes the screen. */
    public interface OnScreenChangedListener {
        void onScreenChanged();
    }

    private long showAt;
    private OnDialogShowTimeListener showTimeListener;
    private OnShownListener shownListener;
    private DialogInterface.OnDismissListener dismissListener;
    private int mode;

    public TDialog(@NonNull Context context, int theme) {
        super(context, theme);
        super.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showAt = SystemClock.elapsedRealtime();
                if (shownListener != null) {
                    shownListener.onShown();
                }
            }
        });
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showTimeListener != null && showAt > 0) {
                    showTimeListener.exposureTime(SystemClock.elapsedRealtime() - showAt);
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /** The display mode its creator gives the dialog (4 for a centred popup picture). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDismissListener(OnDialogShowTimeListener listener) {
        this.showTimeListener = listener;
    }

    public void setOnShownListener(OnShownListener listener) {
        this.shownListener = listener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnScreenChangedListener(final OnScreenChangedListener listener) {
        setResponsiveAction(listener == null ? null : new ResponsiveDialogAction() {
            @Override
            public void reloadUI(int dialogWidth) {
                listener.onScreenChanged();
            }
        });
    }

    /** The width of the screen the dialog is on, in px. */
    public int getScreenWidth() {
        Context c = activity != null ? activity : getContext();
        return c.getResources().getDisplayMetrics().widthPixels;
    }
}
