/*
 * Declares what an Activity hands to its helper: lifecycle callbacks, touch and long-press events,
 * the intent received through onNewIntent, and the Fc switch. The alert, progress and toast
 * operations come from MovieActivityResponsible.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Properties;

public interface ActivityHelperWrapper extends MovieActivityResponsible {

    /**
     * Takes an intent the activity is about to launch, so the helper can change its extras first.
     */
    void beforeStartActivity(Intent intent);

    Intent getNewIntent();

    /**
     * 是否启用Fc广播关闭页面及from参数透传
     *
     * @return true 表示启用
     */
    boolean isEnableFc();

    void onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    /**
     * The no-argument onPause is expected to map to this overload with sectionEnd false.
     */
    void onPause(boolean sectionEnd);

    void onResume(Properties pageProperties);

    void onResume(Properties pageProperties, boolean isOutPage);

    void setEnableFc(boolean containerEnable);

    void finish();

    void onUserLeaveHint();

    /**
     * Clears the intent that getNewIntent returns.
     */
    void cleaNewIntent();

    void onWindowFocusChanged(boolean hasFocus);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    boolean dispatchTouchEvent(MotionEvent event);
    boolean onKeyLongPress(int keyCode, KeyEvent event);

}
