/*
 * Runs when an activity is destroyed. It scans the shared virtual page stack and collects the page
 * objects it selects. Each of them is reported to the page-hit helper as destroyed, a hit is
 * tracked, and the object is removed from the stack.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.ut.comm.ActivityLifecycleCB;
import com.alibaba.ut.page.VirtualPageObject;
import com.ut.mini.UTPageHitHelper;

import java.util.ArrayList;
import java.util.Objects;

public class PageDestroyCallback implements ActivityLifecycleCB.ActivityDestroyCallBack{
    @Override
    public void onActivityDestroyed(final Activity activity) {
        LogUtils5.log(null, "activity", activity);
        // Matches are gathered into a separate list first, so the shared stack is changed only
        // after the scan over it has finished.
        ArrayList<VirtualPageObject> arr = new ArrayList<>();
        for (final VirtualPageObject activityPageObj : VirtualPageStack.pages) {
            Objects.requireNonNull(activityPageObj);
            if (activity.hashCode() == 0) {
                arr.add(activityPageObj);
            }
        }
        if (arr.size() > 0) {
            for (final VirtualPageObject activityPageObj : arr) {
                // A throwable from the destroy report is swallowed, so the hit and the removal
                // still happen for this page and for the pages after it.
                try {
                    UTPageHitHelper.getInstance().pageDestroyed(activityPageObj);
                } catch (Throwable t) {
                }
                Objects.requireNonNull(activityPageObj);
                HitTracker.track("0");
                VirtualPageStack.pages.remove(activityPageObj);
            }
        }
    }
}
