/*
 * Holds an activity and a callback so a calendar permission dialog can be shown later when the
 * runnable is run, with mode choosing which plugin shows it.
 */
package unnamed;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public final class DeferredCallRunnable implements Runnable {
    public final int mode;

    public final Activity activity;

    public final WVCallBackContext callback;

    public DeferredCallRunnable(Activity activity, WVCallBackContext callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only mode 0 goes to CalendarReminderPlugin; any other value, not just 1, goes to
        // PermissionPlugin.
        switch (this.mode) {
            case 0:
                CalendarReminderPlugin.showCalendarPermissionDialog(this.activity, this.callback);
                break;
            default:
                PermissionPlugin.showCalendarPermissionDialog(this.activity, this.callback);
                break;
        }
    }
}
