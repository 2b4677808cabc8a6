package unnamed;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;

/**
 * Red-dot badges of the profile and tab entries (through {@link TrackerUtil} and the
 * {@link BadgeManager}).
 */
public final class TabBadgeHelper {

    private TabBadgeHelper() {
    }

    public static void initBadgeView(AbsBadgeView view) {
        TrackerUtil.initBadge(view);
    }

    public static void bindBadge(AbsBadgeView view, String widgetId) {
        TrackerUtil.bindBadge(view, widgetId);
    }

    /** Stops the view from showing a badge. */
    public static void unbindBadge(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        BadgeManager.getInstance(view.getContext()).unRegisterBadgeView(view);
    }

    /** Clears the badge of this widget once the user has opened it. */
    public static void clearBadge(String widgetId) {
        TrackerUtil.clearBadge(widgetId);
    }

    public static void markTabBadge(String widgetId) {
        TrackerUtil.clearBadge(widgetId);
    }
}
