/*
 * Holds an Activity together with a capturable flag; the two-argument constructor sets both, and
 * the empty one leaves them null and false.
 */
package cn.ixtanix.commonbusiness.screenshot;

import android.app.Activity;

public class SimpleActivityRecord {
    private boolean capturable;
    private Activity activity;

    public SimpleActivityRecord() {
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isCapturable() {
        return capturable;
    }

    public SimpleActivityRecord(boolean capturable, Activity activity) {
        this.capturable = capturable;
        this.activity = activity;
    }
}
