/*
 * Routes each activity-created event by name to at most one of two listener callbacks, based on
 * membership in three name lists read from StringListRegistry. A secondary-list name is ignored; a
 * primary-list name gets onBaseActivityCreated, otherwise a tertiary-list name gets
 * onWebActivityCreated. Each name triggers a callback at most once per instance.
 */
package me.ele.altriax.launcher.bootstrap.ele.strategy;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringListRegistry;

public class ActivityCreatedStrategy implements Strategy {

    private ActivityCreatedListener listener;
    /**
     * Names already handled; a name is added even with no listener set, so an event that arrives
     * before setListener is not replayed later.
     */
    private List<String>dispatchedActivities=new ArrayList<String>(  );

    public void setListener(@NonNull ActivityCreatedListener listener) {
        this.listener = listener;
    }

    @Override public void activity(@NonNull Activity activity, @NonNull String activityName,
        @NonNull Bundle savedInstanceState) {

        if (StringListRegistry.getSecondaryList().contains(activityName)) {
            return;
        }

        if (StringListRegistry.getPrimaryList().contains(activityName)&&
                !dispatchedActivities.contains(activityName)) {

            if (listener != null) {
                listener.onBaseActivityCreated(activity);
            }

            dispatchedActivities.add(activityName);
        }

        // A name on both the primary and tertiary lists was just added above, so this check fails
        // for it and only the base callback fires.
        if (StringListRegistry.getTertiaryList().contains(activityName)&&
                !dispatchedActivities.contains(activityName)) {

            if (listener != null) {
                listener.onWebActivityCreated(activity);
            }

            dispatchedActivities.add(activityName);

        }

    }

    public interface ActivityCreatedListener {

        void onBaseActivityCreated(@NonNull Activity activity);

        void onWebActivityCreated(@NonNull Activity activity);
    }

}
