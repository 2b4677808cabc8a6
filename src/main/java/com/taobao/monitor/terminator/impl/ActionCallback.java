/*
 * Turns input events reported by ActionAnalyzer into records on the owner's current StageModel. A
 * touch-down records its X and Y and also updates the page position tracker. A key event records
 * the key name. A valid action restarts the owner's startTime clock.
 */
package com.taobao.monitor.terminator.impl;

import android.annotation.TargetApi;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.taobao.monitor.terminator.sysevent.ActionAnalyzer;

import java.util.HashMap;

import unnamed.AdUtils2;
import unnamed.PooledRecord;
import unnamed.UrlPosition;

class ActionCallback implements ActionAnalyzer.Callback {
    final StageEyeImpl owner;
    private final UrlPosition touchTracker;

    ActionCallback(StageEyeImpl owner) {
        this.owner = owner;
        // currentPage is read once, at construction. If the owner's currentPage changes later,
        // this callback keeps updating the old tracker.
        this.touchTracker = owner.currentPage;
    }

    @Override
    public void onDownAction(MotionEvent event) {
        if (this.touchTracker != null) {
            this.touchTracker.setPosition(event.getX(), event.getY());
        }

        // The model is read from the owner on every event, so events go to whichever model is
        // current. While that model is null, events are dropped.
        if (this.owner.model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("X", event.getX());
            params.put("Y", event.getY());
            PooledRecord element = AdUtils2.createElement("APP_INFO", "Touch", "STAGE", params);
            this.owner.model.addStageElement(element);
        }

    }

    /**
     * KeyEvent.keyCodeToString was added in API level 12.
     */
    @TargetApi(12)
    @Override
    public void onKeyAction(KeyEvent keyEvent) {
        if (this.owner.model != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("key", KeyEvent.keyCodeToString(keyEvent.getKeyCode()));
            PooledRecord element = AdUtils2.createElement("APP_INFO", "Key", "STAGE", extras);
            this.owner.model.addStageElement(element);
        }

    }

    @Override
    public void onValidAction() {
        // uptimeMillis does not advance during deep sleep.
        this.owner.startTime = SystemClock.uptimeMillis();
    }
}
