/*
 * When run, shows an alert with no title telling the user that notification permission is off,
 * with one acknowledge button that dismisses it.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.MainActivity;

public class NotificationPermissionDialogTask implements Runnable {
    final MainActivity activity;

    public NotificationPermissionDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.alert("", "通知栏权限被关闭，有可能导致某些功能无法使用，请到设置中打开~", "我知道了", new DismissDialogListener(
                this), null, null);
    }
}
