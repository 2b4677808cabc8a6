/*
 * Waits for a resume broadcast on behalf of an open-URL event, then tells the event it resumed and
 * runs the action described by the params captured at construction.
 */
package com.alipay.android.app.flybird.ui.event.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;
import com.pnf.dex2jar0;

import unnamed.LogUtils;
import unnamed.OpenUrlEvent;

public class OpenUrlEvent$2 extends BroadcastReceiver {
    final OpenUrlEvent event;
    final JSONObject params;

    public OpenUrlEvent$2(OpenUrlEvent event, JSONObject params) {
        this.event = event;
        this.params = params;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        LogUtils.record(15, "OpenUrlEvent", "mBraletroOnResumeEventReceiver onReceive:" + intent.getAction());
        OpenUrlEvent.onResumeReceived(this.event, context);
        // A new action type is parsed from the same params on each delivery, so repeated
        // broadcasts replay the same action after the resume notice.
        FlybirdActionType braletroActionType = new FlybirdActionType();
        braletroActionType.parse(this.params);
        OpenUrlEvent.handleAction(this.event, braletroActionType);
    }
}
