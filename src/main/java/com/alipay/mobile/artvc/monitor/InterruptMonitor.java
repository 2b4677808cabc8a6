/*
 * Reports phone-call interruptions to one APInterruptListener. startMonitor registers a broadcast
 * receiver for outgoing-call and phone-state-changed intents. The first such broadcast fetches the
 * TelephonyManager and attaches phoneStateListener. From then on, call-state changes, not
 * broadcasts, drive the listener: off-hook becomes ITRP_TYPE_PHONE_ON and idle becomes
 * ITRP_TYPE_PHONE_OFF. Call states before that first broadcast are not seen. stopMonitor clears
 * the listener, unregisters the receiver and detaches phoneStateListener, so a restarted monitor
 * needs setListener again.
 */
package com.alipay.mobile.artvc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 * 来电挂断时的事件
 */
public class InterruptMonitor implements Monitor{

    /**
     * Codes passed to APInterruptListener.onInterrupt; the phone-state path only ever sends
     * ITRP_TYPE_PHONE_ON (0) and ITRP_TYPE_PHONE_OFF (1).
     */
    public static final int ITRP_TYPE_PHONE_ON  = 0;
    public static final int ITRP_TYPE_PHONE_OFF = 1;
    public static final int ITRP_TYPE_ALARM     = 2;
    public static final int ITRP_TYPE_REMINDER  = 3;
    /**
     * Set inside the phone receiver on its first broadcast. It stays null if no broadcast arrived,
     * in which case stopMonitor has no listener to detach.
     */
    TelephonyManager        mTelMgr             = null;
    /**
     * Read on every callback and dropped when null, so events arriving before setListener or after
     * stopMonitor are ignored.
     */
    APInterruptListener     mListener           = null;
    private static final String TAG      = "InterruptMonitor";

    private boolean         debug               = true;
    private BroadcastReceiver       phoneReceiver       = null;
    private BroadcastReceiver       mReceiver           = null;
    private static final String     ACTION_REMINDER     = "android.intent.action.EVENT_REMINDER";
    private static final String[]   ACTIONS_ALARM       =   {
                                                            "com.android.deskclock.ALARM_ALERT",
                                                            "com.android.alarmclock.ALARM_ALERT",
                                                            "com.lge.clock.alarmclock.ALARM_ALERT",
                                                            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT",
                                                            "com.sonyericsson.alarm.ALARM_ALERT",
                                                            "com.htc.android.worldclock.ALARM_ALERT",
                                                            "com.htc.worldclock.ALARM_ALERT",
                                                            "com.lenovomobile.deskclock.ALARM_ALERT",
                                                            "com.cn.google.AlertClock.ALARM_ALERT",
                                                            "com.htc.android.worldclock.intent.action.ALARM_ALERT",
                                                            "com.lenovo.deskclock.ALARM_ALERT",
                                                            "com.oppo.alarmclock.alarmclock.ALARM_ALERT",
                                                            "com.zdworks.android.zdclock.ACTION_ALARM_ALERT",
                                                            };

    /**
     * 中断事件监听接口
     */
    public interface APInterruptListener{
        /**
         * Receives one of the ITRP_TYPE_ codes; called on whatever thread delivers the telephony
         * or broadcast callback.
         */
        void onInterrupt(int itrpType);
    }

    private void startBroadcastMonitor() {
        if (mReceiver == null && debug) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_REMINDER);
            for (String action : ACTIONS_ALARM) {
                intentFilter.addAction(action);
            }

            mReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent aIntent) {
                    if (mListener != null) {
                        Log.D(TAG, "onReceive action="+aIntent.getAction());
                        if (aIntent.getAction().endsWith("ALARM_ALERT")) {
                            mListener.onInterrupt(ITRP_TYPE_ALARM);
                        } else if (ACTION_REMINDER.equalsIgnoreCase(aIntent.getAction())) {
                            mListener.onInterrupt(ITRP_TYPE_REMINDER);
                        }
                    }
                }
            };
            ContextUtility.getContext().registerReceiver(mReceiver, intentFilter);
        }
    }

    /**
     * Kept as one shared instance so that the same object passed to listen with LISTEN_CALL_STATE
     * can later be passed with LISTEN_NONE to detach it.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener(){

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Log.I(TAG, "onCallStateChanged, state = " + state  + ", phoneNumber = " +incomingNumber);
            if (mListener != null) {
                // Ringing is not reported. Example: an incoming call rings (nothing), is answered
                // (PHONE_ON, 0), then hung up (PHONE_OFF, 1).
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    mListener.onInterrupt(ITRP_TYPE_PHONE_OFF);
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mListener.onInterrupt(ITRP_TYPE_PHONE_ON);
                }
            }
        }
    };

    private void startPhoneCallMonitor() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // A new receiver, with its own isListen flag starting false, is created on each
        // startMonitor call.
        phoneReceiver = new BroadcastReceiver() {

            boolean isListen = false;
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.I(TAG, "phone call onReceive, action = " + intent.getAction());
                // The flag makes the listen call happen once per receiver. If getSystemService
                // returns null the flag stays false and the next broadcast retries.
                if (!isListen)
                {
                    if (context != null) {
                        mTelMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (mTelMgr != null) {
                            mTelMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                            isListen = true;
                        }
                    } else {
                        Log.E(TAG, "onReceive failed with context = null");
                    }
                }
            }
        };
        // Registered on the app context from ContextUtility; stopMonitor unregisters through the
        // same accessor, which must return the same context.
        ContextUtility.getContext().registerReceiver(phoneReceiver, intentFilter);
    }

    private void stopBroadcastMonitor(){
        if (debug && mReceiver != null) {
            Context context = ContextUtility.getContext();
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public void setListener(APInterruptListener aListener){
        mListener = aListener;
    }

    @Override
    public void startMonitor() {
        Log.I(TAG, "startMonitor");
        startPhoneCallMonitor();
    }

    @Override
    public void stopMonitor() {
        // Clearing the listener first means any callback that races with teardown is dropped
        // rather than delivered.
        if (mListener != null) {
            mListener = null;
        }

        if (phoneReceiver != null) {
            ContextUtility.getContext().unregisterReceiver(phoneReceiver);
            phoneReceiver = null;
        }

        // mTelMgr is not reset, so each later stopMonitor call detaches phoneStateListener again,
        // which is harmless.
        if (mTelMgr != null) {
            mTelMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
