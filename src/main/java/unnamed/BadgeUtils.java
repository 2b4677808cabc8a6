/*
 * Static helpers around the BadgeManager singleton, which each call fetches with the app runtime
 * context: binding a BadgeView to a widget id and registering it, unregistering it, acknowledging
 * all messages of a widget, and installing the app's badge style on a view.
 */
package unnamed;

import android.content.Context;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;

public class BadgeUtils {
    public static void registerBadge(BadgeView badgeView, String widgetId) {
        // A null view or an empty id does nothing, so a view is never registered without an id.
        if (badgeView == null || StringUtils.isEmpty(widgetId)) {
            return;
        }
        // The id is set first, so the view already carries it when the manager receives it.
        badgeView.setWidgetId(widgetId);
        BadgeManager.getInstance(AppRuntime.getInstance().getContext()).registerBadgeView(badgeView);
    }

    public static void unregisterBadge(BadgeView badgeView) {
        if (badgeView == null) {
            return;
        }
        BadgeManager.getInstance(AppRuntime.getInstance().getContext()).unRegisterBadgeView(badgeView);
    }

    public static void clearBadgeMessages(String widgetId) {
        BadgeManager badgeManager = BadgeManager.getInstance(AppRuntime.getInstance().getContext());
        WidgetInfo wi = badgeManager.getWidgetInfoByWidgetId(widgetId);
        // Acks only when the widget is known and has at least one message.
        if (wi != null && wi.getMsgCount() > 0) {
            badgeManager.setBadgeDataTransfer(new AckMtopTransfer());
            badgeManager.ackAll(widgetId);
        }
    }

    public static void applyBadgeStyle(BadgeView badgeView) {
        if (badgeView == null) {
            return;
        }
        Context context = badgeView.getContext();
        // Without a context there are no resources to load drawables from, so the current style is
        // kept.
        if (context == null) {
            return;
        }
        badgeView.setStyleDelegate(new BadgeStyleDelegate2(context));
    }

}
