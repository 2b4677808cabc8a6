/*
 * Shows a prompt asking the user to turn on notifications, using the title, body, scene and origin
 * captured at construction, and handles its two bottom buttons. run() builds the dialog, attaches
 * the button listener and, for checks coming from home, a result callback. It then shows the
 * dialog under a scene-based tag, logs an exposure and stores the show time. Button clicks go
 * through onBottomActionClick to handleBottomActionClick, which dismisses the dialog, may enable
 * push and open system settings, sends a click event and marks the home push check done.
 */
package com.taobao.movie.android.common.push;

import android.app.Activity;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.update.UpdateCheckPushHelper;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.utils.AuthorityUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.NotifyDialogActionListener;
import unnamed.StringConcat;
import unnamed.UtTrackHelper;

public class PushBizService$1 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final String finalDialogTitle;
    final SysNotifySettingCheckScene finalCheckScene;
    final String finalTipContent;
    final Activity context;
    final boolean isFromHome;

    PushBizService$1(String dialogTitle, SysNotifySettingCheckScene checkScene, String tipContent,
                                  Activity activity, boolean fromHome) {
        this.finalDialogTitle = dialogTitle;
        this.finalCheckScene = checkScene;
        this.finalTipContent = tipContent;
        this.context = activity;
        this.isFromHome = fromHome;
    }

    // action 1: later, action 2: open notifications
    private static void handleBottomActionClick(MoTipAlertDialog dialog, Activity activity, String scene, boolean fromHome,
                                                int action, Object data) {
        // Any action other than 1 or 2 skips both branches but is still tracked below with type
        // "0".
        if (action == 1) {
            dialog.dismissAllowingStateLoss();
        }
        if (action == 2) {
            // Push is enabled in the app only when inactive; the system settings screen opens only
            // if notifications are also disabled at the OS level.
            if (!PushBizService.isPushActive()) {
                PushBizService.enablePush();
            }
            dialog.dismissAllowingStateLoss();
            if (!AuthorityUtil.isNotificationEnabled(activity)) {
                AuthorityUtil.openNotificationSetting(activity);
            }
        }
        UtTrackHelper.click(DogCat.INSTANCE, "OpenNoticeClick", "popup.dopennotice")
                .addProperties("type", action == 1 ? "1" : "0", "scene", scene).send();
        // This marks the check done from the click path; run() also marks it through the dialog
        // callback.
        if (fromHome) {
            UpdateCheckPushHelper.Companion.getInstance().setPushCheckDone(Boolean.TRUE);
        }
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon flag supports "1", the call is handed to it and none of the dialog code
        // below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        MoTipAlertDialog moTipAlertDialog = new MoTipAlertDialog();
        // The title must be non-null; an empty title leaves the dialog's own title unchanged.
        if (!this.finalDialogTitle.isEmpty()) {
            moTipAlertDialog.setTitle(this.finalDialogTitle);
        }
        // The scene value is turned into text once, e.g. 3 becomes "3". That text is sent with
        // click events, and the same value makes the show tag "SysNotifyDialog3".
        final String scene = String.valueOf(this.finalCheckScene.getValue());
        moTipAlertDialog.setBodyContent(this.finalTipContent);
        moTipAlertDialog.setFirstActionBtnInfo("以后再说", ResHelper.getColor(R.color.color_tpp_primary_text_gray_66), 17, false);
        moTipAlertDialog.setSecondActionBtnInfo("打开通知", ResHelper.getColor(R.color.color_tpp_primary_btn_blue), 17, true);
        moTipAlertDialog.setCanceledOnTouchOutside(true);
        final MoTipAlertDialog moTipAlertDialog2 = moTipAlertDialog;
        moTipAlertDialog.setOnBottomActionBtnClickListener(new NotifyDialogActionListener(moTipAlertDialog2,
                this.context, scene, this.isFromHome));
        if (this.isFromHome) {
            moTipAlertDialog.setCallback((resultCode, data) -> {
                UpdateCheckPushHelper.Companion.getInstance().setPushCheckDone(Boolean.TRUE);
                return null;
            });
        }

        moTipAlertDialog.show(this.context, StringConcat.preToPost("SysNotifyDialog").append(this.finalCheckScene.getValue()).toString());
        // The exposure event is sent only when the dialog has a view after show().
        if (moTipAlertDialog.getView() != null) {
            DogCat.INSTANCE.exposeView(moTipAlertDialog.getView()).controlName("OpenNoticeExpose").spm("popup.dopennotice").exposure();
        }
        // The time is stored in milliseconds since the epoch.
        MovieCacheSet.getInstance().putLong("notifySettingGuideLastShowtime", System.currentTimeMillis());
    }

    public static void onBottomActionClick(MoTipAlertDialog dialog, Activity activity, String scene, boolean fromHome,
                                           int action, Object data) {
        // The data argument is passed along but not read by the handler.
        handleBottomActionClick(dialog, activity, scene, fromHome, action, data);
    }
}
