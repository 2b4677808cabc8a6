/*
 * PhoneStateListener that maps call-state callbacks onto the owning monitor's interrupt codes:
 * IDLE ends an interrupt (2) and RINGING begins one (1).
 */
package com.alipay.multimedia.apxmmusic.interrupt;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alipay.multimedia.common.logging.MLog;

class PhoneCallListener extends PhoneStateListener
{
    InterruptMonitor owner;

    PhoneCallListener(InterruptMonitor owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        MLog.d("InterruptMonitor", "onCallStateChanged, state = " + state + ", phoneNumber = " + incomingNumber);
        // 1: 开始中断, 2: 结束中断
        switch (state) {
            // OFFHOOK has no case, so an outgoing call started from idle changes nothing here, and
            // any other state also falls through.
            case TelephonyManager.CALL_STATE_IDLE:
                owner.switchThread(2);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                owner.switchThread(1);
                break;
        }
    }
}
