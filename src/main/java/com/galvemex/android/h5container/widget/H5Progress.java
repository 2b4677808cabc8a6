/*
 * A horizontal progress bar on a 0 to 100 scale that tells an optional notifier when progress
 * leaves zero and when it reaches the maximum. hideAndResetProgress puts it back to zero, so the
 * next load can raise the begin event again.
 */
package com.galvemex.android.h5container.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The thin load-progress bar under the title bar; the notifier hears when it begins and when it reaches its end. */
public class H5Progress extends ProgressBar {
    public interface ProgressNotifier {
        void onProgressBegin();

        void onProgressEnd();
    }

    private ProgressNotifier notifier;

    public H5Progress(Context context) {
        this(context, null);
    }

    public H5Progress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setNotifier(ProgressNotifier progressNotifier) {
        notifier = progressNotifier;
    }

    public void showProgress() {
        setVisibility(VISIBLE);
    }

    public void hideProgress() {
        setVisibility(GONE);
    }

    public void hideAndResetProgress() {
        hideProgress();
        setProgress(0);
    }

    public void updateProgress(int progress) {
        // The old value is read before setProgress, so begin fires only on a step up from 0: 0
        // then 30 fires, 30 then 60 does not.
        if (getProgress() == 0 && progress > 0 && notifier != null) {
            notifier.onProgressBegin();
        }
        setProgress(progress);
        // The input is compared rather than the stored value, so each update of 100 or more fires
        // end again.
        if (progress >= getMax() && notifier != null) {
            notifier.onProgressEnd();
        }
    }
}
