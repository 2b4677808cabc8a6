/*
 * Base for controllers that keep a page name and drive the shared PermissionManager singleton.
 * Subclasses bind themselves to an activity through setupWith, while clearAndDismiss and finishAll
 * tear down the manager's pending requests and its weakly held activity. Each concrete method
 * first asks InstrumentAPI whether the static ISurgeon flag accepts that method's key, and if so
 * hands the call to surgeon$dispatch and skips its own body.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractActivityController {
    /**
     * Each concrete method checks this flag with its own key ("3", "5", "6", "7"). In getPageName,
     * the value returned by surgeon$dispatch is cast to String.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String pageName;

    @Nullable
    protected final String getPageName() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return this.pageName;
    }

    /**
     * The local body ignores contextKey and stores only pageName, so passing null clears the
     * stored name.
     */
    public final void setPageName(@Nullable String contextKey, @Nullable String pageName) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, contextKey, pageName});
        } else {
            this.pageName = pageName;
        }
    }

    public abstract void setupWith(@NotNull FragmentActivity fragmentActivity, @NotNull HashSet<String> hashSet);

    public final void clearAndDismiss() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Pending requests are dropped before handleCancel runs. The activity passed is null when
        // the manager holds no reference or the activity has been collected.
        PermissionManager.Companion companion = PermissionManager.Companion;
        companion.getInstance().getPendingRequests().clear();
        WeakReference<Activity> activityRef = companion.getInstance().getActivityRef();
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        PermissionManager.handleCancel(activity);
    }

    /**
     * Unlike clearAndDismiss, this finishes the activity if it is still referenced, then clears
     * pending requests, then releases the singleton. An absent or collected activity is just
     * skipped.
     */
    public final void finishAll() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        PermissionManager.Companion companion = PermissionManager.Companion;
        WeakReference<Activity> activityRef = companion.getInstance().getActivityRef();
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
        companion.getInstance().getPendingRequests().clear();
        companion.getInstance().release();
    }
}
