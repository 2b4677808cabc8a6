/*
 * Touch listener that finishes the ScreenFloatActivity it was built with on any touch and consumes
 * the event; each call first asks InstrumentAPI whether a dispatch handler supports id "1".
 */
package cn.ixtanix.commonbusiness.screenshot;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ScreenFloatDismissTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final ScreenFloatActivity activity;

    ScreenFloatDismissTouchListener(ScreenFloatActivity screenFloatActivity) {
        this.activity = screenFloatActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When a handler is registered, its returned value is cast to Boolean and becomes the
        // result, and finish is skipped.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v, event});
        }
        this.activity.finish();
        return true;
    }
}
