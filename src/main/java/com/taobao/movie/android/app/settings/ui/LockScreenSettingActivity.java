/*
 * Settings screen for a single persisted on/off flag stored in MovieCacheSet under LOCKSCREEN_ON.
 * The static isLockScreenOn and setLockScreenOn methods read and write that flag. onCreate styles
 * the status bar, inflates the layout, then runs initToolbar, initView and bindView in order. The
 * order matters because bindView uses the views that initView looks up. The switch's touch
 * handling is taken over so that every flip goes through clickSwitch, which stores the new value
 * and reports it.
 */
package com.taobao.movie.android.app.settings.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import unnamed.ImmersionStatusBar;

@Deprecated
public class LockScreenSettingActivity extends BaseToolBarActivity {

    public static final String LOCKSCREEN_ON = "LOCKSCREEN_ON";

    private CompoundButton lockscreenSwitch;
    private TextView tipsTextView;
    private MToolBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both status bar calls run before super.onCreate and setContentView.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lockscreen_setting_activity);
        setUTPageName("Page_MVLockScreenSetting");
        initToolbar();
        initView();
        bindView();
    }

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    private void initView() {
        lockscreenSwitch = findViewById(R.id.lockscreen_switch);
        tipsTextView = findViewById(R.id.lockscreen_tips);
        ImageView mImage = findViewById(R.id.lockscreen_image);
        String url
                = "https://cdn.example/imgextra/i1/O1CN01louecp1MLUIBEZrtZ_!"
                + "!6000000001418-2-tps-578-1028.png";
        CommonImageProloadUtil.loadImageSrc(mImage, url);
    }

    private void bindView() {
        // The switch starts from the stored flag, which is false if nothing has been saved yet.
        lockscreenSwitch.setChecked(LockScreenSettingActivity.isLockScreenOn());
        // Every touch event is consumed, so the switch never toggles on its own. The only change
        // happens in clickSwitch on ACTION_UP, which keeps the stored flag and the displayed state
        // in step.
        lockscreenSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    clickSwitch();
                }
                return true;
            }
        });

        // If the config value is missing or empty, the tips text from the layout is kept.
        String stringTips = ConfigUtil.getConfigCenterString("lockscreenTips");
        if (!TextUtils.isEmpty(stringTips)) {
            tipsTextView.setText(stringTips);
        }

        // UT 上报开关的位置，以及按钮的选中状态
        onUTButtonClick("LockScreenSwitch", "checked", lockscreenSwitch.isChecked() ? "1" : "0");
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setTitle("锁屏取票提醒");
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setLineVisable(true);
    }

    private void clickSwitch() {
        // The switch's current checked state decides the new value. The flag is written before the
        // switch is updated, and the click report afterwards reads the new state.
        if (!lockscreenSwitch.isChecked()) {
            setLockScreenOn(true);
            lockscreenSwitch.setChecked(true);

        } else {
            setLockScreenOn(false);
            lockscreenSwitch.setChecked(false);

        }
        // UT 上报开关的位置，以及按钮的选中状态
        onUTButtonClick("LockScreenSwitchClick", "checked", lockscreenSwitch.isChecked() ? "1" : "0");
    }

    public static boolean isLockScreenOn() {
        return MovieCacheSet.getDefault().getBoolean(LOCKSCREEN_ON, false);
    }

    public static void setLockScreenOn(boolean on) {
        MovieCacheSet.getDefault().putBoolean(LOCKSCREEN_ON, on);
    }
}
