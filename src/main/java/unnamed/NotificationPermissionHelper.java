package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Prompts the user once to turn on app notifications, and builds and checks an intent that opens
 * the notification settings. showNotificationPermissionDialog reads a stored marker and the system
 * notification state. If the marker is empty and notifications are off, showGuideDialog writes the
 * marker and shows a PicturePermissionDialog whose confirm button is a
 * NotificationPermissionClickListener. isNotificationEnabled asks NotificationManager on API 24
 * and above and reads AppOpsManager through reflection below that. Each method first lets the
 * static ISurgeon hook handle its call by id.
 */
public class NotificationPermissionHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 未提示过且未开启通知时展示消息通知引导弹框，始终返回 false
     */
    public static boolean showNotificationPermissionDialog(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{activity});
        }
        ISurgeon surgeon1 = $surgeonFlag;
        boolean needShowDown;
        // Hook id "5" can decide whether the dialog is needed.
        if (InstrumentAPI.support(surgeon1, "5")) {
            needShowDown = (Boolean) surgeon1.surgeon$dispatch("5", new Object[]{activity});
        } else {
            // The marker defaults to an empty string. Any non-empty value, such as the one
            // showGuideDialog writes, suppresses the dialog on every later call.
            String permissionStr = AppEntry.getAbGroups().getString("key_wish_notification_tip", "");
            //是否已开启通知
            needShowDown = TextUtils.isEmpty(permissionStr) && !isNotificationEnabled(activity);
        }
        if (needShowDown) {
            //展示弹框
            showGuideDialog(activity);
        }
        return false;
    }

    /**
     * 引导消息通知弹框
     */
    private static void showGuideDialog(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{activity});
            return;
        }
        // The marker is written before the dialog appears, so it counts as shown even if showing
        // fails or the user picks the cancel button.
        AppEntry.getAbGroups().putString("key_wish_notification_tip", "showed");
        PicturePermissionDialog picturePermissionDialog = new PicturePermissionDialog(activity);
        picturePermissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION);
        picturePermissionDialog.setTipContent(getSpanString());
        picturePermissionDialog.setTitleText("开启消息提醒");
        picturePermissionDialog.setCancelButton("下次再说", null);
        picturePermissionDialog.setConfirmButton("去开启", new NotificationPermissionClickListener(activity));
        // The tracking event is sent just before the dialog is shown.
        UtTracker.INSTANCE.spmEventBuilder().withPage("live").withSpm("wish", "openmessage").build().send();
        picturePermissionDialog.show();
    }

    private static CharSequence getSpanString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (CharSequence) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String content = "开启消息提醒可以更快收到许愿和官宣结果哦~";
        spannable.append(content);
        // Colours characters 12 to 18, "许愿和官宣结果"; the end index 19 is exclusive, so "哦" keeps the
        // default colour. Editing content means moving these indices, because a range past the
        // text length makes setSpan throw.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2869")), 12, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static boolean isNotificationEnabled(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        boolean result = false;
        // NotificationManager.areNotificationsEnabled exists from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            result = notificationManager.areNotificationsEnabled();
        } else {
            // 低版本通过反射检查通知权限
            try {
                Class<?> appOpsClass = null;
                AppOpsManager appOpsMng = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                appOpsClass = Class.forName(AppOpsManager.class.getName());

                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // OP_POST_NOTIFICATION is a static field, so the argument passed to get below is
                // ignored.
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled, and every other mode is treated as
                // disabled.
                result = ((Integer) checkOpNoThrowMethod.invoke(appOpsMng, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Intent buildNotificationSettingsIntent(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Intent) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        Intent intent = new Intent();

        // Both branches use the same action. API 26+ passes the package in
        // Settings.EXTRA_APP_PACKAGE, while older versions use the "app_package" and "app_uid"
        // extras. A null context yields an intent with only the action set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (context != null) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
        }else{
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (context != null) {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
        }

        return intent;
    }

    public static boolean canResolveIntent(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{intent});
        }
        ComponentName componentName = null;
        // Any exception, including a null intent, is caught, leaves componentName null and so
        // makes the result false.
        try {
            componentName = intent.resolveActivity(AppEntry.getDispatcher().getApplication().getPackageManager());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return componentName != null;
    }

}
