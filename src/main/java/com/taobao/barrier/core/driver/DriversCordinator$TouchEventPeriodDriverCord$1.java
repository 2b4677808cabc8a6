/*
 * A Dexposed hook that runs after the hooked method returns. When that method's first argument is
 * a MotionEvent with action 1 (ACTION_UP), it walks the activity drivers held by the wrapped
 * touch-event driver's manager. Any Throwable raised along the way is caught.
 */
package com.taobao.barrier.core.driver;

import android.view.MotionEvent;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.barrier.core.BarrierManager;

import unnamed.TaskDriverManager;

public class DriversCordinator$TouchEventPeriodDriverCord$1 extends XC_MethodHook {
    final TaskDriverManager.TouchEventDriver driver;

    public DriversCordinator$TouchEventPeriodDriverCord$1(TaskDriverManager.TouchEventDriver touchEventDriver) {
        super();
        this.driver = touchEventDriver;
    }

    @Override
    protected void afterHookedMethod(XC_MethodHook.MethodHookParam param) {
        try {
            // The cast assumes args[0] is a MotionEvent; a ClassCastException or a missing
            // argument is absorbed by the catch below.
            if (((MotionEvent) param.args[0]).getAction() == 1) {
                for (Object activityDriver : TaskDriverManager.getActivityDrivers(this.driver.manager).values()) {
                }
            }
        } catch (Throwable t) {
            String str = BarrierManager.TAG;
        }
    }
}
