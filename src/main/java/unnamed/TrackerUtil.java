package unnamed;

import android.content.Context;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;

import java.util.Map;

/**
 * Red-dot badges: binding a badge view to its widget id in the {@link BadgeManager}, recording
 * that a badge was seen, and clearing a widget's badge once the user has opened what it points
 * to. Calls by widget id need the badge manager to exist already (it is created with the first
 * badge view); before that they do nothing.
 */
public final class TrackerUtil {

    private static Map<String, String> pageExtra;

    private TrackerUtil() {
    }

    private static BadgeManager manager(Context context) {
        Context c = context != null ? context : UtTracker.context;
        return c == null ? null : BadgeManager.getInstance(c);
    }

    // ---- badge views

    /** Lets the badge manager drive the view. */
    public static void initBadge(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        BadgeManager m = manager(view.getContext());
        if (m != null) {
            view.setBadgeController(m);
        }
    }

    public static void setupBadge(AbsBadgeView view) {
        initBadge(view);
    }

    public static void prepareBadge(AbsBadgeView view) {
        initBadge(view);
    }

    public static void trackBadgeView(AbsBadgeView view) {
        initBadge(view);
    }

    /** Shows the badge of this widget in the view. */
    public static void bindBadge(AbsBadgeView view, String widgetId) {
        if (view == null) {
            return;
        }
        view.setWidgetId(widgetId);
        BadgeManager m = manager(view.getContext());
        if (m != null) {
            m.registerBadgeView(view);
        }
    }

    public static void setBadgeTag(AbsBadgeView view, String widgetId) {
        bindBadge(view, widgetId);
    }

    public static void b(AbsBadgeView view, String widgetId) {
        bindBadge(view, widgetId);
    }

    /** Records that the badge was shown. */
    public static void trackBadgeShow(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        UtTracker.instance.exposure(view).setEventName("BadgeShow").put("widgetId", view.getWidgetId()).send();
    }

    public static void onBadgeShown(AbsBadgeView view) {
        trackBadgeShow(view);
    }

    /** Clears the badge the user has just opened. */
    public static void trackBadgeClear(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        BadgeManager m = manager(view.getContext());
        if (m != null) {
            m.ackClick(view);
        }
    }

    public static void onBadgeCleared(AbsBadgeView view) {
        trackBadgeClear(view);
    }

    // ---- by widget id

    public static void clearBadge(String widgetId) {
        BadgeManager m = manager(null);
        if (m != null) {
            m.ackClick(widgetId);
        }
    }

    public static void track(String widgetId) {
        clearBadge(widgetId);
    }

    /** Redraws the badges after a change of user. */
    public static void update(String widgetId) {
        BadgeManager m = manager(null);
        if (m != null) {
            m.refreshAllBadgeView();
        }
    }

    /** Extra properties of the current page; null clears them. */
    public static void setPageExtra(Map<String, String> extra) {
        pageExtra = extra;
    }
}
