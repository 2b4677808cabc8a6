/*
 * Base dialog that keeps its context, plus the Activity when that context is one, and lets a
 * ResponsiveDialogAction redraw the dialog when a responsiveLayout_dialog event arrives on the
 * default EventBus. It registers on the bus in onCreate and onStart and unregisters at the start
 * of dismiss, so a dialog that is only hidden stays registered. On each event the width is
 * recomputed by getDialogWidth and handed to the action. Each method except the constructor and
 * onStart first passes the call to $surgeonFlag when InstrumentAPI.support accepts its key,
 * skipping its own body.
 */
package com.alibaba.pictures.bricks.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.LogUtil;
import com.youku.kubus.Event;
import com.youku.kubus.EventBus;
import com.youku.kubus.Subscribe;

import unnamed.DisplayHelper;

public class TBaseDialog extends Dialog {

    // Hot-patch hook: when set, calls are routed to the installed patch
    private static transient ISurgeon $surgeonFlag;

    public Context context;
    /**
     * Null unless the constructor received an Activity, in which case dismiss skips its lifecycle
     * check.
     */
    public Activity activity;
    /**
     * Null until setResponsiveAction is called. Without it, events are only logged.
     */
    private ResponsiveDialogAction responsiveAction;

    public TBaseDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public int getDialogWidth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        ISurgeon surgeon1 = $surgeonFlag;
        // The base width is a patch's answer for key 7 when one is installed, otherwise 351
        // converted by DisplayHelper.dpToPxInt. For example, key 7 answering 900 makes
        // calcDialogWidth receive 900 with the same activity and context.
        int defaultWidth = InstrumentAPI.support(surgeon1, "7")
                ? ((Integer) surgeon1.surgeon$dispatch("7", new Object[]{this})).intValue()
                : DisplayHelper.INSTANCE.dpToPxInt(351.0F);
        return DialogConstantUtil.INSTANCE.calcDialogWidth(activity, context, defaultWidth);
    }

    public void setResponsiveAction(ResponsiveDialogAction action) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, action});
            return;
        }
        this.responsiveAction = action;
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Unregistering comes before the lifecycle check, so even when the early return below
        // skips super.dismiss, the dialog stops receiving events.
        EventBus.getDefault().unregister(TBaseDialog.this);
        if (activity != null) {
            // Dismissing while the Activity is finishing or destroyed is skipped entirely.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // The isShowing check avoids dismissing a dialog that was never shown or is already gone.
        if (context != null && isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs once, so a dialog shown again after dismiss registers here; a repeat
        // register is ignored.
        EventBus.getDefault().register(this);
    }

    @Subscribe(eventType = "responsiveLayout_dialog")
    public void onEventMainThread(Event event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, event});
            return;
        }
        if (event == null) {
            return;
        }
        // The type is checked again even though the subscription names the same type.
        if ("responsiveLayout_dialog".equals(event.type)) {
            LogUtil.e("PicBaseDialogScreen", "onEventMainThread");
            if (responsiveAction != null) {
                // Width is recomputed for every event, so each layout change reaches reloadUI with
                // the current value.
                responsiveAction.reloadUI(getDialogWidth());
            }
        }
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.show();
    }

    /**
     * Callback given the value of getDialogWidth each time a responsive layout event arrives.
     */
    public interface ResponsiveDialogAction {
        void reloadUI(int dialogWidth);
    }
}
