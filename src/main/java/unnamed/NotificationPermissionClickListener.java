package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.pictures.bricks.util.toast.BricksToastUtil;
import com.alibaba.pictures.ut.DogCat;

/**
 * "去开启" button of NotificationPermissionHelper's guide dialog: opens the app's notification
 * settings from the activity that showed the dialog, or shows a toast when no page can open them.
 */
public class NotificationPermissionClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    NotificationPermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Application application = AppEntry.getDispatcher().getApplication();
        try {
            DogCat.INSTANCE.clickEventBuilder().setPageName("live").setSpm("wish", "openmessage").enable(true).send();
            Intent intent = NotificationPermissionHelper.buildNotificationSettingsIntent(this.activity);
            if (NotificationPermissionHelper.canResolveIntent(intent)) {
                this.activity.startActivity(intent);
            } else {
                BricksToastUtil.showToast(application, null, "请前往应用权限管理，为APP开启通知权限~");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BricksToastUtil.showToast(application, null, "请前往应用权限管理，为APP开启通知权限~");
        }
    }
}
