package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Liveness checks for activities, fragments and contexts (an activity is alive until it finishes
 * or is destroyed; a fragment while it is added to a live activity), and null-tolerant visibility
 * setters for views.
 */
public class ActivityUtils {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isAlive(fragment.getActivity());
    }

    public static boolean isActive(Activity activity) {
        return isAlive(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return isAlive(activity);
    }

    public static boolean isFragmentValid(Fragment fragment) {
        return isAlive(fragment);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return isAlive(fragment);
    }

    public static boolean isFragmentActive(Fragment fragment) {
        return isAlive(fragment);
    }

    public static boolean a(Fragment fragment) {
        return isAlive(fragment);
    }

    /** A context is valid when it is not null and, if it is an activity, that activity is alive. */
    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            return isAlive((Activity) context);
        }
        return context != null;
    }

    public static boolean isContextValid(Context context) {
        return isValid(context);
    }

    /** Keeps the activity on the app's activity stack so that it can be finished with the rest. */
    public static void addActivity(Activity activity) {
        ActivityStackManager2.getInstance().push(activity);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void setViewsVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            setVisibility(view, visibility);
        }
    }

    public static void setVisibilities(int visibility, View... views) {
        setViewsVisibility(visibility, views);
    }
}
