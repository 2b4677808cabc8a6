/*
 * Watches the touch and key events that the window callback proxy passes on, to tell whether the
 * user scrolled the page. Key-down events and every touch-down are forwarded to the callback; a
 * down below the status bar plus the top valid zone also starts tracking and reports a valid
 * action. Moves are then measured on the Y axis from that down point, and once one reaches the
 * threshold the moved flag stays true for the life of this instance, which isMoving reports to
 * StageEyeImpl.
 */
package com.taobao.monitor.terminator.sysevent;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import unnamed.AppContext;
import unnamed.DisplayUtils;

/**
 * 有效的点击区域： 所有区域，排除掉statusbar和顶部精确高度内
 */
public class ActionAnalyzer implements WindowCallbackProxy.OnTouchAndKeyEventListener {
    private final Callback callback;
    private boolean moved = false;               //是否移动
    private boolean tracking = false;            //是否去追踪事件的移动
    private float downY;            //down时保存的Y位置
    private int moveDistance = 0;
    private static final int statusBarHeight;           //状态栏高度
    private static final int validZoneHeight;           //有效点击高度
    private static final int moveThreshold;         //点击过程中最大允许移动的阈值，也是满足触发条件的移动距离，这里采用Y轴的移动距离

    static {
        int height;
        try {
            Class<?> clz = Class.forName("com.android.internal.R$dimen");
            Object obj = clz.newInstance();
            Field field = clz.getField("status_bar_height");
            int temp = Integer.parseInt(field.get(obj).toString());
            height = AppContext.get().getApplication().getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
            height = DisplayUtils.dp(24.0F);
        }
        statusBarHeight = height;
        validZoneHeight = DisplayUtils.dp(48.0F);
        moveThreshold = DisplayUtils.dp(20.0F);
    }

    public ActionAnalyzer(Callback callback) {
        this.callback = callback;
    }

    public boolean isMoving() {
        return moved;
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        if (callback != null) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                callback.onKeyAction(keyEvent);
            }
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                if (callback != null) {
                    callback.onDownAction(event);
                    // Example: with a 72 px status bar and a 144 px zone, a down at y 200 is
                    // reported only through onDownAction, while a down at y 300 starts tracking.
                    boolean inValidZone = event.getY() > (validZoneHeight + statusBarHeight);
                    if (inValidZone) {
                        downY = event.getY();
                        moveDistance = 0;
                        tracking = true;
                        callback.onValidAction();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                if (tracking && !moved) {
                    // Each move measures its absolute distance from the down point. E.g. moves at
                    // 10 and 15 px below the down give 15, which stays under a 20 dp threshold of
                    // 20 px.
                    moveDistance = (int) Math.abs(event.getY() - downY);
                    // Once set, moved is never cleared in this class, so a single scroll marks the
                    // whole page as moving.
                    if (moveDistance >= moveThreshold) {
                        moved = true;
                    }
                }
                break;
            // Up, cancel and any action with pointer-index bits set end tracking without clearing
            // moved.
            default:
                tracking = false;
                break;
        }
    }

    public interface Callback {
        void onKeyAction(KeyEvent event);

        void onDownAction(MotionEvent event);

        void onValidAction();
    }
}
