/*
 * Sets or clears the count badge on the app's launcher icon, choosing the method by device
 * manufacturer. On Xiaomi a notification with id 100 is posted with the count handed to a_2.b, and
 * clearing cancels that id. On HONOR the count goes to the launcher's badge content provider, with
 * a Huawei URI as the fallback. Other devices pass the count to a_2.a, and 0 is used to clear.
 * Both public methods return early when MovieAppInfo has no application, and they rethrow any
 * other failure unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.movie.android.component.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.a_2;

/**
 * 处理app桌面图标小圆点
 *
 */
public class AppBadgeHelper {

    /**
     * 显示角标消息
     */
    public static void showBadgeNotification(int number, String title, String content, Intent intent) {
        // Any Throwable escaping the branches below is rethrown unchanged, so checked exceptions
        // reach the caller without being declared.
        try {
            if (MovieAppInfo.getInstance().getApplication() == null) {
                return;
            }
            String manufacturer = Build.getMANUFACTURER(); //硬件制造商
            // The match ignores case but otherwise needs the exact string.
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                try {
                    NotificationManager notificationManager = (NotificationManager) MovieAppInfo.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification.Builder builder = new Notification.Builder(MovieAppInfo.getInstance().getApplication())
                            .setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(R.drawable.movie_icon);
                    //点击消息
                    PendingIntent activity = PendingIntent.getActivity(MovieAppInfo.getInstance().getApplication(), 0, intent, PendingIntentFlags.withFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                    builder.setContentIntent(activity);
                    // 适配Android O的Notification通道
                    String channelName = "消息推送";
                    String channelId = "tpp_notification_universal";
                    // From Android O onward a notification must name a channel to be shown.
                    // Creating a channel that already exists does not change it.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                        builder.setChannelId(channelId);
                    }
                    Notification n = builder.build();
                    MovieAppInfo.getInstance().getApplication();
                    a_2.b(n, number);
                    // Id 100 must match the id that clearBadge cancels, or clearing would leave
                    // this notification and its badge behind.
                    notificationManager.notify(100, n);
                } catch (Exception e) {
                    // A failure is only printed, and no badge is set for this call.
                    e.printStackTrace();
                }
            } else if (manufacturer.equalsIgnoreCase("HONOR")) {
                setHonorBadge(MovieAppInfo.getInstance().getApplication(), number);
            } else {
                Application application = MovieAppInfo.getInstance().getApplication();
                int badgeFlag = a_2.d;
                try {
                    // A ShortcutBadgeException is swallowed, so a launcher without badge support
                    // simply keeps its current icon.
                    a_2.a(application, number);
                } catch (ShortcutBadgeException e) {
                }
            }
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }

    /**
     * Sends the package, the launcher activity's class name and the count to the launcher's badge
     * provider. It returns silently when there is no context or no launch intent.
     */
    private static void setHonorBadge(Context context, int count) {
        if (context == null) {
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        ComponentName componentName = launchIntent.getComponent();
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putString("class", componentName.getClassName());
        bundle.putInt("badgenumber", count);
        // honor badge uri
        Uri uri = Uri.parse("content://com.hihonor.android.launcher.settings/badge/");
        // determine whether the uri of honor is none
        String result = context.getContentResolver().getType(uri);
        if (TextUtils.isEmpty(result)) {
            // uri of honor is none , we have to change to the uri of huawei
            uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
        }
        // An exception from this provider call is not caught here. It reaches the public caller's
        // outer catch and is rethrown.
        context.getContentResolver().call(uri, "change_badge", null, bundle);

    }

    /**
     * 清除桌面角标
     */
    public static void clearBadge() {
        try {
            if (MovieAppInfo.getInstance().getApplication() == null) {
                return;
            }
            String manufacturer = Build.getMANUFACTURER(); //硬件制造商
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                NotificationManager mNotificationManager = (NotificationManager) MovieAppInfo.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancelling notification 100 from showBadgeNotification is what removes the
                // Xiaomi badge.
                mNotificationManager.cancel(100);
            } else if (manufacturer.equalsIgnoreCase("HONOR")) {
                // A count of 0 sent through the same provider call clears the HONOR badge.
                setHonorBadge(MovieAppInfo.getInstance().getApplication(), 0);
            } else {
                Application application = MovieAppInfo.getInstance().getApplication();
                int badgeFlag = a_2.d;
                try {
                    a_2.a(application, 0);
                } catch (ShortcutBadgeException e) {
                }
            }
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. T is
        // inferred at the call sites, which frees them from declaring it. The RuntimeException
        // return type lets callers write throw so the compiler sees the branch end.
        throw (T) thrown;
    }


}
