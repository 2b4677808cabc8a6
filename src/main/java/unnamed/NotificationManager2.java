/*
 * Wraps TaobaoRegister calls for push notifications, using the application, app key and ttid held
 * by MovieSdk. Setup sets a fixed icon, with sound on and vibration off. bindPush and unbindPush
 * attach or detach push, and two helpers report a message as dismissed or clicked by its id.
 */
package unnamed;

import android.content.Context;

import com.taobao.agoo.TaobaoRegister;
import com.taobao.movie.android.R;

public class NotificationManager2 {
    public static void configureNotification() {
        TaobaoRegister.setNotificationIcon(MovieSdk.getInstance().getApplication(), R.drawable.movie_icon);
        TaobaoRegister.setNotificationSound(MovieSdk.getInstance().getApplication(), true);
        TaobaoRegister.setNotificationVibrate(MovieSdk.getInstance().getApplication(), false);
    }

    public static void bindPush() {
        // Checks the setting again, so any caller of bindPush is blocked while push is off;
        // unbindPush has no such check and always runs.
        if (PushSettings.isPushEnabled()) {
            TaobaoRegister.bindAgoo(MovieSdk.getInstance().getApplication(), MovieSdk.getInstance().getAppKey(),
                    MovieSdk.getInstance().getTtid(), null);
        }
    }

    public static void unbindPush() {
        TaobaoRegister.unBindAgoo(MovieSdk.getInstance().getApplication(), MovieSdk.getInstance().getAppKey(),
                MovieSdk.getInstance().getTtid(), null);
    }

    public static void dismissNotification(Context context, String appKey, String messageId) {
        TaobaoRegister.dismissMessage(context, appKey, messageId);
    }

    public static void onNotificationClick(Context context, String appKey, String messageId) {
        TaobaoRegister.clickMessage(context, appKey, messageId);
    }
}
