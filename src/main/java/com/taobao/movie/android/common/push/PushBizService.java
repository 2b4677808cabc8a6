/*
 * Decides whether to ask the user to turn on notifications, shows that prompt, and reads and
 * writes the app's own push switch. showNotifySettingGuide calls shouldShowNotifyGuide, which
 * combines three checks: a 30-day cooldown stored in MovieCacheSet under
 * "notifySettingGuideLastShowtime", a per-channel switch from PushChannelConfigCenter, and whether
 * the "PUSH_ON" flag and system notification permission are both on. Showing the dialog writes the
 * cooldown timestamp. The confirm button can call enablePush, which sets "PUSH_ON" and enables
 * PushAgent. Every method first asks the $surgeonFlag hook whether it supports that method's key;
 * if it does, the call is handed to the hook and the body is skipped.
 */
package com.taobao.movie.android.common.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.pictures.accs.PushAgent;
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.utils.AuthorityUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.ClickCatFactory;

public class PushBizService {
    /**
     * Shared hook consulted at the top of each method with that method's own string key ("1" to
     * "8"); when InstrumentAPI.support says yes, the hook's result replaces the body's.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns true only when no prompt is needed. It returns false when the dialog was shown, and
     * also when it could not be shown: the context is not a live Activity, or an exception was
     * caught.
     */
    public static boolean showNotifySettingGuide(Context context, SysNotifySettingCheckScene sysNotifySettingCheckScene) {
        String string3;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{context, sysNotifySettingCheckScene})).booleanValue();
        }
        // A null scene becomes NORMAL so that shouldShowNotifyGuide, getValue and the scene
        // comparisons below have a value to work on.
        if (sysNotifySettingCheckScene == null) {
            sysNotifySettingCheckScene = SysNotifySettingCheckScene.NORMAL;
        }
        if (!shouldShowNotifyGuide(sysNotifySettingCheckScene)) {
            return true;
        }
        // The dialog needs a valid Activity; any other context falls through to return false, and
        // no cooldown timestamp is written.
        if (context instanceof Activity && UiUtils.isActivityValid((Activity) context)) {
            try {
                // Title text. It stays empty, so no title is set, except for REPLY and
                // NEW_FILM_COMMENT.
                String str = "";
                if (sysNotifySettingCheckScene == SysNotifySettingCheckScene.WANTED) {
                    string3 = ResHelper.getString3(R.string.sys_notify_setting_guide_tip_wanted);
                } else if (sysNotifySettingCheckScene == SysNotifySettingCheckScene.REPLY) {
                    str = ResHelper.getString3(R.string.comment_reply_success);
                    string3 = ResHelper.getString3(R.string.sys_notify_setting_guide_tip_reply);
                } else if (sysNotifySettingCheckScene != SysNotifySettingCheckScene.NEW_FILM_COMMENT) {
                    string3 = ResHelper.getString3(R.string.sys_notify_setting_guide_tip_normal);
                } else {
                    str = ResHelper.getString3(R.string.new_comment_success);
                    string3 = ResHelper.getString3(R.string.sys_notify_setting_guide_tip_reply);
                }
                // The scene's value as text, captured by both button listeners and sent as the
                // "scene" tracking argument.
                final String valueOf = String.valueOf(sysNotifySettingCheckScene.getValue());
                PicturePermissionDialog picturePermissionDialog = new PicturePermissionDialog(context);
                if (!str.isEmpty()) {
                    picturePermissionDialog.setTitleText(str);
                }
                picturePermissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION);
                picturePermissionDialog.setTipContent(string3);
                picturePermissionDialog.setCanceledOnTouchOutside(true);
                // Cancel button: records the click with type "0", then dismisses without touching
                // any push setting.
                picturePermissionDialog.setCancelButton("以后再说", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ISurgeon innerSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(innerSurgeon, "1")) {
                            ClickCatFactory.create(DogCat.INSTANCE, "OpenNoticeClick", "popup.dopennotice").addArgs("type", "0", "scene", valueOf).send();
                            dialogInterface.dismiss();
                            return;
                        }
                        innerSurgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                    }
                });
                // Confirm button: flips the app flag on only if it is off, records type "1", and
                // opens system settings only if system notifications are off. The two checks are
                // independent, so a user who has only the app flag off is never sent to settings.
                picturePermissionDialog.setConfirmButton("打开通知", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ISurgeon innerSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(innerSurgeon, "1")) {
                            if (!PushBizService.isPushActive()) {
                                PushBizService.enablePush();
                            }
                            ClickCatFactory.create(DogCat.INSTANCE, "OpenNoticeClick", "popup.dopennotice").addArgs("type", "1", "scene", valueOf).send();
                            if (!AuthorityUtil.isNotificationEnabled(context)) {
                                AuthorityUtil.openNotificationSettings(context);
                            }
                            dialogInterface.dismiss();
                            return;
                        }
                        innerSurgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                    }
                });
                picturePermissionDialog.show();
                // The exposure event is sent only when the dialog has a container view to attach
                // it to.
                if (picturePermissionDialog.getContainer() != null) {
                    DogCat.INSTANCE.exposeView(picturePermissionDialog.getContainer()).controlName("OpenNoticeExpose").spm("popup.dopennotice").expose();
                }
                // Stamped only after show() returns, which starts the cooldown in
                // shouldShowNotifyGuide; if anything above throws, no stamp is written and the
                // guide can be offered again on the next call.
                MovieCacheSet.getInstance().putLong("notifySettingGuideLastShowtime", System.currentTimeMillis());
            } catch (Exception e) {
                LogUtil.logError("LogUtil", e.toString());
            }
        }
        return false;
    }

    /**
     * Persists the app-level flag first, then enables PushAgent with the application context.
     */
    public static void enablePush() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[0]);
            return;
        }
        LogUtil.logDebug("PushBizService", "enablePush");
        ISurgeon pushOnSurgeon = $surgeonFlag;
        // The flag write has its own key "8", so the hook can take over just that write while
        // PushAgent.enable below still runs.
        if (InstrumentAPI.support(pushOnSurgeon, "8")) {
            pushOnSurgeon.surgeon$dispatch("8", new Object[]{Boolean.TRUE});
        } else {
            MovieCacheSet.getInstance().putBoolean("PUSH_ON", true);
        }
        PushAgent.enable(Cornerstone.INSTANCE.getApplication());
    }

    /**
     * True only when both the app flag and system notification permission are on. Both values are
     * read before combining so the debug log always shows the pair.
     */
    public static boolean isPushAndSysNotifyActive(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            boolean isPushOn = isPushOn();
            boolean a = AuthorityUtil.isNotificationEnabled(context);
            LogUtil.logDebug("PushBizService", "isAPPAndSysNotifyActive: accs=" + isPushOn + ",isSysNotifyEnable" + a);
            return isPushOn && a;
        }
        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{context})).booleanValue();
    }

    /**
     * Reports only the app-level flag and ignores the system permission.
     */
    public static boolean isPushActive() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            boolean isPushOn = isPushOn();
            LogUtil.logDebug("PushBizService", "isActive: " + isPushOn);
            return isPushOn;
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[0])).booleanValue();
    }

    public static boolean isPushOn() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // Defaults to true, so a user who never changed the setting counts as on, and the
            // guide then depends on the system permission alone.
            return MovieCacheSet.getInstance().getBoolean("PUSH_ON", true);
        }
        return ((Boolean) surgeon.surgeon$dispatch("7", new Object[0])).booleanValue();
    }

    /**
     * True only when the cooldown has passed (or the scene is ORDER_PAGE), push and system
     * notifications are not both active, and the scene's channel is enabled. The scene must be
     * non-null once the cooldown check passes, because getNotifyChannel is called on it. Example:
     * last shown 10 days ago gives 864,000,000 ms, which is less than 2,592,000,000, so the result
     * is false for any scene but ORDER_PAGE. With no stored time the default 0 makes the gap the
     * whole current epoch time, so the check passes.
     */
    public static boolean shouldShowNotifyGuide(SysNotifySettingCheckScene sysNotifySettingCheckScene) {
        boolean isSubChannelEnable;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{sysNotifySettingCheckScene})).booleanValue();
        }
        // the guide is shown at most once every 30 days, except on the order page
        if (System.currentTimeMillis() - MovieCacheSet.getInstance().getLong("notifySettingGuideLastShowtime", 0L) < 2592000000L && sysNotifySettingCheckScene != SysNotifySettingCheckScene.ORDER_PAGE) {
            return false;
        }
        NotifyChannel notifyChannel = sysNotifySettingCheckScene.getNotifyChannel();
        // A scene with no channel is not gated by any per-channel switch.
        if (notifyChannel != null) {
            isSubChannelEnable = PushChannelConfigCenter.INSTANCE.isSubChannelEnable(notifyChannel);
        } else {
            isSubChannelEnable = true;
        }
        return !isPushAndSysNotifyActive(Cornerstone.INSTANCE.getApplication()) && isSubChannelEnable;
    }
}
