/*
 * Binds a settings list row whose switch turns push notifications on or off. onBind seeds the
 * switch from PushBizService's current state and replaces its touch handling, so that only a
 * finger-up event runs clickPushSwitch. Turning on enables push at once and, on KitKat or later
 * when an app-op check fails, offers a dialog that opens the system app-details screen. Turning
 * off waits for the user to confirm a dialog before disabling push and unchecking the switch.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.common.update.UpdateCheckPushUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.AuthorityUtil;
import com.taobao.movie.appinfo.util.LogUtil;

public class SettingNotifyItem extends RecyclerView.ViewHolder {

    /**
     * Its checked state mirrors whether push is active, and only code changes it, because the
     * touch listener consumes every event.
     */
    CompoundButton pushSwitch;
    BaseActivity baseActivity;

    public SettingNotifyItem(View itemView, BaseActivity ctx) {
        super(itemView);
        baseActivity = ctx;

        pushSwitch = (CompoundButton) itemView.findViewById(R.id.ckbox_push_switch);
    }

    public void onBind() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean enable = PushBizService.isPushActive();
        pushSwitch.setChecked(enable);
        pushSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);

                if (MotionEvent.ACTION_UP == event.getAction()) {//Only when user's finger is up
                    clickPushSwitch();
                }
                // Returning true consumes every touch, including down and move, so the button
                // never toggles itself and only clickPushSwitch sets its state.
                return true;
            }
        });
    }

    final void clickPushSwitch() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The state is read before any change, so an unchecked switch means the user is turning
        // push on.
        if (!pushSwitch.isChecked()) {
            //开启
            PushBizService.enablePush();
            pushSwitch.setChecked(true);
            // The app-op check needs API 19, so below that no reminder is shown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !AuthorityUtil.isAppOpAllowed(baseActivity, 11)) {
                baseActivity.alert(null, UpdateCheckPushUtil.pushReminderMessage, baseActivity.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                                try {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Points the details screen at a fixed package name rather
                                    // than the running package.
                                    intent.setData(Uri.fromParts("package", "com.taobao.movie.android", null));
                                    baseActivity.startActivity(intent);
                                }catch (Throwable e){
                                    // A failure to start the settings screen is only logged, so
                                    // the dialog closes without crashing.
                                    LogUtil.e("clickPushSwitch" , "start ACTION_APPLICATION_DETAILS_SETTINGS error");
                                }
                            }
                        }, baseActivity.getString(R.string.cancel), null);
            }
        } else {
            //关闭
            if (null != baseActivity) {
                // Disabling waits for the confirm button; cancel has a null listener, so the
                // switch stays checked.
                baseActivity.alert(null, baseActivity.getString(R.string.push_des),
                        baseActivity.getString(R.string.confirm), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                                PushBizService.disablePush();
                                pushSwitch.setChecked(false);
                            }
                        }, baseActivity.getString(R.string.cancel), null);
            }
        }
    }
}
