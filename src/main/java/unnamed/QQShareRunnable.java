/*
 * A Runnable that calls one of two static QQShareActivity actions on the held activity. Mode 0
 * runs the share action and any other mode runs the delayed action, and the mode is fixed per
 * instance.
 */
package unnamed;

import com.alibaba.pictures.share.qqshare.QQShareActivity;

public final class QQShareRunnable implements Runnable {
    public final int mode;
    public final QQShareActivity activity;

    public QQShareRunnable(QQShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                QQShareActivity.runShareAction(this.activity);
                return;
            }
            default: {
                QQShareActivity.runDelayedAction(this.activity);
            }
        }
    }
}
