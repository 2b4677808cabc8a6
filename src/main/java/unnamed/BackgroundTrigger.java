/*
 * Responds to the app moving between foreground and background by giving every EventType its
 * matching statistics interval. The constructor passes the instance to UTServerAppStatusTrigger.d,
 * and the interface callbacks onForeground and onBackground both lead into one private method. The
 * single INSTANCE is built when the class is initialized.
 */
package unnamed;

import com.alibaba.analytics.utils.Logger;
import com.alibaba.analytics.utils.UTServerAppStatusTrigger;
import com.alibaba.appmonitor.event.EventType;

public class BackgroundTrigger implements UTServerAppStatusTrigger.UTServerAppStatusChangeCallback {
    private BackgroundTrigger (){
        UTServerAppStatusTrigger.d(this);
    }

    /**
     * On foreground, a_2.f().l() is called before the loop. On background, a_2.i() is called only
     * after every type has been given its background interval.
     */
    private void onAppVisibilityChanged(boolean isAppOnForeground) {
        Logger.f("BackgroundTrigger", "isAppOnForeground", isAppOnForeground);
        if (isAppOnForeground) {
            com.alibaba.appmonitor.sample.a_2.f().l();
            // 应用切换到前台时，切换事件统计触发间隔
            for (EventType type : EventType.values()) {
                com.alibaba.appmonitor.delegate.a_2.h(type, type.getForegroundStatisticsInterval());
            }
        } else {
            // 应用切换到后台时，切换事件统计触发间隔
            for (EventType type : EventType.values()) {
                com.alibaba.appmonitor.delegate.a_2.h(type, type.getBackgroundStatisticsInterval());
            }
            com.alibaba.appmonitor.delegate.a_2.i();
        }
    }

    @Override
    public void onBackground() {
        onAppVisibilityChanged(false);
    }

    @Override
    public void onForeground() {
        onAppVisibilityChanged(true);
    }

    private static BackgroundTrigger INSTANCE = new BackgroundTrigger();

    public static final int STATE_NONE = 0;
}
