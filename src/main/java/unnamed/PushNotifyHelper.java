/*
 * Decides whether to prompt the user to turn on notifications, and shows that prompt.
 * showNotifySettingGuide asks shouldShowGuide, which enforces a 30-day gap stored under
 * notifySettingGuideLastShowtime (waived for ORDER_PAGE). It then skips scenes whose sub-channel
 * is disabled, or where isAppAndSysNotifyActive finds both the PUSH_ON flag and system
 * notifications on. The confirm button sets the flag through enablePush and opens system settings
 * when needed. Each public method first defers to an installed ISurgeon patch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.pictures.accs.PushAgent;
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.push.NotifyChannel;
import com.taobao.movie.android.common.push.PushChannelConfigCenter;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.utils.MovieCacheSet;

public class PushNotifyHelper {
    /**
     * Shared by every static method here; each one checks its own ids (1, 2, 3, 5, 6, 7, 8)
     * against it before running its body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns true only when no guide is needed. Once a guide is needed it returns false even if
     * no dialog appears, such as for a non-Activity context or a dead Activity.
     */
    public static boolean showNotifySettingGuide(final Context context, SysNotifySettingCheckScene scene) {
        String content;
        String title;
        final String sceneValue;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{context, scene})).booleanValue();
        }
        // Null becomes NORMAL, so neither shouldShowGuide nor the switch below sees null.
        if (scene == null) {
            scene = SysNotifySettingCheckScene.NORMAL;
        }
        if (!shouldShowGuide(scene)) {
            return true;
        }
        // Contexts that cannot host the dialog skip it without saving the show time, so the 30-day
        // gap does not start and a later call can prompt again.
        if ((context instanceof Activity) && UiUtils.isActivityAlive((Activity) context)) {
            try {
                int i = R.string.sys_notify_setting_guide_tip_normal;
                // REPLY and NEW_FILM_COMMENT get a success title over the reply tip, and WANTED
                // gets only its own tip. Every other scene, ORDER_PAGE included, uses the normal
                // tip with no title.
                switch (scene) {
                    case WANTED:
                        int wantedResId = R.string.sys_notify_setting_guide_tip_wanted;
                        title = "";
                        content = ResourceUtils.getString(wantedResId);
                        break;
                    case REPLY:
                        title = ResourceUtils.getString(R.string.comment_reply_success);
                        content = ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_reply);
                        break;
                    case NEW_FILM_COMMENT:
                        title = ResourceUtils.getString(R.string.new_comment_success);
                        content = ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_reply);
                        break;
                    default:
                        content = ResourceUtils.getString(i);
                        title = "";
                        break;
                }
                // Captured once as a string for both buttons' click events.
                sceneValue = String.valueOf(scene.getValue());
                PicturePermissionDialog dialog = new PicturePermissionDialog(context);
                if (!title.isEmpty()) {
                    dialog.setTitleText(title);
                }
                dialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION);
                dialog.setTipContent(content);
                dialog.setCanceledOnTouchOutside(true);
                // Dismissing with this button logs type 0 and changes no settings.
                dialog.setCancelButton("以后再说", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon listenerSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(listenerSurgeon, "1")) {
                            listenerSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "OpenNoticeClick", "popup.dopennotice").addArgs("type", "0", "scene", sceneValue).send();
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButton("打开通知", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon listenerSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(listenerSurgeon, "1")) {
                            listenerSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        // Sets the app flag only when it is off, then logs type 1 before possibly
                        // leaving for system settings.
                        if (!PushNotifyHelper.isActive()) {
                            PushNotifyHelper.enablePush();
                        }
                        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "OpenNoticeClick", "popup.dopennotice").addArgs("type", "1", "scene", sceneValue).send();
                        // The app flag alone does not satisfy isAppAndSysNotifyActive, so system
                        // settings open whenever the OS still has notifications off.
                        if (!PermissionUtils.isNotificationEnabled(context)) {
                            PermissionUtils.openNotificationSettings(context);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if (dialog.getContainer() != null) {
                    UtTracker.INSTANCE.expose(dialog.getContainer()).setControlName("OpenNoticeExpose").setSpm("popup.dopennotice").commit();
                }
                // Saved after show() to start the 30-day suppression. If any step above throws,
                // the catch skips this write and the guide may appear on the next call.
                MovieCacheSet.getDefault().putLong("notifySettingGuideLastShowtime", System.currentTimeMillis());
            } catch (Exception e) {
                Logger.e("rn1", e.toString());
            }
        }
        return false;
    }

    public static void enablePush() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[0]);
            return;
        }
        Logger.debug("es2", "enablePush");
        // Patch id 8 may take over storing the flag; otherwise PUSH_ON is written as true. The
        // push agent is enabled in both cases.
        ISurgeon pushSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(pushSurgeon, "8")) {
            pushSurgeon.surgeon$dispatch("8", new Object[]{true});
        } else {
            MovieCacheSet.getDefault().putBoolean("PUSH_ON", true);
        }
        PushAgent.enable(AppEntry.INSTANCE.getApplication());
    }

    public static boolean isAppAndSysNotifyActive(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{context})).booleanValue();
        }
        boolean isPushOnRet = isPushOn();
        boolean isSysNotifyEnable = PermissionUtils.isNotificationEnabled(context);
        Logger.debug("es2", "isAPPAndSysNotifyActive: accs=" + isPushOnRet + ",isSysNotifyEnable" + isSysNotifyEnable);
        return isPushOnRet && isSysNotifyEnable;
    }

    public static boolean isActive() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[0])).booleanValue();
        }
        boolean isPushOnRet = isPushOn();
        Logger.debug("es2", "isActive: " + isPushOnRet);
        return isPushOnRet;
    }

    public static boolean isPushOn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[0])).booleanValue();
        }
        // PUSH_ON defaults to true, so it reads as on until something stores false.
        return MovieCacheSet.getDefault().getBoolean("PUSH_ON", true);
    }

    public static boolean shouldShowGuide(SysNotifySettingCheckScene scene) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{scene})).booleanValue();
        }
        // A missing time reads as 0, so the first check clears the gap. 2592000000 ms is 30 ×
        // 86400000, so a guide shown 29 days ago still blocks every scene except ORDER_PAGE.
        long lastShowtime = MovieCacheSet.getDefault().getLong("notifySettingGuideLastShowtime", 0);
        // shown at most once every 30 days, except on the order page
        if (System.currentTimeMillis() - lastShowtime < 2592000000L && scene != SysNotifySettingCheckScene.ORDER_PAGE) {
            return false;
        }
        // A scene with no notify channel counts as enabled; a scene whose sub-channel the config
        // center reports as disabled never gets the guide.
        NotifyChannel subChannel = scene.getNotifyChannel();
        boolean isSubChannelEnable = true;
        if (subChannel != null) {
            isSubChannelEnable = PushChannelConfigCenter.INSTANCE.isSubChannelEnable(subChannel);
        }
        // The guide is needed only when the app flag or the system permission is off.
        if (isAppAndSysNotifyActive(AppEntry.INSTANCE.getApplication()) || !isSubChannelEnable) {
            return false;
        }
        return true;
    }
}
