/*
 * UI-thread task that resets the owner's layout, schedules a delayed progress-dialog dismissal and
 * shows a toast whose icon depends on the status text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class ShowToastTask implements Runnable {
    final BraletroWindow owner;
    final String status;
    final String message;

    ShowToastTask(BraletroWindow instance, String str, String str2) {
        this.owner = instance;
        this.status = str;
        this.message = str2;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.resetLayout();
        View view = BraletroWindow.getActivity(this.owner).findViewById(ResourceLookup.getViewId("braletro_layout"));
        if (view != null) {
            // The loading dialog is dismissed 2000 ms later, but only when the braletro_layout view
            // exists in the activity.
            view.postDelayed(new DelayedRefreshTask(this), 2000);
        }
        // A status containing "succ" gets the ok icon, one containing "fail" the fail icon, and a
        // null, empty or other status a plain toast; "succ" is tested first, so "succ_fail" shows
        // the ok icon.
        if (TextUtils.isEmpty(this.status) || !this.status.contains("succ")) {
            if (!TextUtils.isEmpty(this.status) && this.status.contains("fail")) {
                StartupHelper.showToast(BraletroWindow.getActivity(this.owner), ResourceLookup.getDrawableId("mini_icon_fail"), this.message);
            } else {
                StartupHelper.showToast(BraletroWindow.getActivity(this.owner), this.message);
            }
            return;
        }
        StartupHelper.showToast(BraletroWindow.getActivity(this.owner), ResourceLookup.getDrawableId("mini_icon_ok"), this.message);
    }
}
