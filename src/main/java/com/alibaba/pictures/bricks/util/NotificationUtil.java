/*
 * Decides whether to show a one-time dialog urging the user to turn on notifications, and supplies
 * the settings intent that the dialog's confirm button uses. showNotificationTipIfDisabled reads a
 * local key-value flag and calls checkNotificationEnabled. When the tip is due, it stores the flag
 * and builds a PicturePermissionDialog with the colored text from getNotificationTipText and a
 * NotificationSettingsClickListener. It then sends an exposure event and shows the dialog. That
 * listener later calls createNotificationSettingsIntent and canResolveIntent. Each method can be
 * replaced by the $surgeonFlag hook under its own key.
 */
package com.alibaba.pictures.bricks.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {
    private static transient ISurgeon $surgeonFlag;

    public static Intent createNotificationSettingsIntent(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Intent) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        Intent intent = new Intent();
        // Both branches use the same action and differ only in their extras: Android O and later
        // pass the package under the platform extra key, while older releases use app_package and
        // app_uid. A null context yields an intent with the action but no extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (context != null) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            }
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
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
        try {
            // Resolved against the application's package manager rather than a caller's context;
            // any exception is logged and reported as false.
            componentName = intent.resolveActivity(Cornerstone.getAppInfoProxy().getApplication().getPackageManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return componentName != null;
    }

    /**
     * 通知未开启且未提示过时显示通知栏引导弹窗，始终返回 false
     */
    public static boolean showNotificationTipIfDisabled(final Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{activity});
        }
        boolean showTip = false;
        // Key "5" can replace the whole should-show decision, and key "7" below can replace the
        // whole show step, each independently.
        ISurgeon tipSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(tipSurgeon, "5")) {
            showTip = (Boolean) tipSurgeon.surgeon$dispatch("5", new Object[]{activity});
        } else if (TextUtils.isEmpty(Cornerstone.getLocalKVProxy().getString("key_wish_notification_tip", ""))
                && !checkNotificationEnabled(activity)) {
            // Reached only when no tip flag is stored and notifications are off. The flag check
            // comes first, so once the flag is set checkNotificationEnabled is no longer called.
            showTip = true;
        }
        if (showTip) {
            ISurgeon dialogSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(dialogSurgeon, "7")) {
                dialogSurgeon.surgeon$dispatch("7", new Object[]{activity});
            } else {
                // The flag is written before the dialog appears, so the tip is shown once even if
                // the user dismisses it; clearing key_wish_notification_tip brings it back.
                Cornerstone.getLocalKVProxy().putString("key_wish_notification_tip", "showed");

                PicturePermissionDialog dialog = new PicturePermissionDialog(activity);
                dialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION);
                dialog.setTipContent(getNotificationTipText());
                dialog.setTitleText("开启消息提醒");
                dialog.setCancelButton("下次再说", null);
                dialog.setConfirmButton("去开启", new NotificationSettingsClickListener(activity));
                DogCat.INSTANCE.exposeEventBuilder(null).setExposePageName("live")
                        .setSpm("wish", "openmessage")
                        .send();
                dialog.show();
            }
        }
        // Returns false on every path except the dispatched one, whether or not a dialog was
        // shown.
        return false;
    }


    /**
     * 检查通知栏是否已开启
     */
    private static boolean checkNotificationEnabled(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        NotificationManager mNotifyMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android N the manager answers directly; below that, the op check goes through
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return mNotifyMan.areNotificationsEnabled();
        } else {
            try {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class<?> appOpsClass = null;

                // 低版本通过反射调用 checkOpNoThrow 查询通知权限
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any reflection failure falls through to false, which counts as disabled and lets the tip
        // be shown.
        return false;
    }

    private static CharSequence getNotificationTipText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (CharSequence) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("开启消息提醒可以更快收到许愿和官宣结果哦~");
        // Offsets 12 to 19, end exclusive, color the seven characters 许愿和官宣结果 in #FF2869; editing
        // the sentence means recomputing these offsets.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2869")), 12, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
