/*
 * Turns incoming-call ringing into integer interrupt codes for one APInterruptListener, and does
 * the same for alarm and calendar-reminder broadcasts when the debug flag is on. startMonitor
 * attaches a PhoneStateListener to the TelephonyManager. It also registers a BroadcastReceiver on
 * the application context, but only if debug is true and no receiver exists yet. stopMonitor
 * detaches both and drops the interrupt listener, so setListener has to run again after a stop
 * before a restart can deliver anything.
 */
package com.alipay.mobile.artvccore.biz.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

/**
 * 监听电话和闹钟广播信息
 *
 */
public class InterruptMonitor implements Monitor {
    
    private static final String TAG             = "InterruptMonitor";
    
    /** 中断类型:电话 */
    public  static final int    ITRP_TYPE_PHONE = 0;
    
    /** 中断类型：alarm */
    public  static final int    ITRP_TYPE_ALARM = 1;
    
    /** 中断类型:日程提醒 */
    public  static final int    ITRP_TYPE_REMINDER = 2;
    
    /** 提醒广播 */
    private static final String ACTION_REMINDER = "android.intent.action.EVENT_REMINDER";
    
    /** 闹钟广播集合 */
    private static final String[] ACTIONS_ALARM = new String[] {
        "com.android.deskclock.ALARM_ALERT", // 标准
        "com.android.alarmclock.ALARM_ALERT",// 标准
        "com.lge.clock.alarmclock.ALARM_ALERT", // LG
        "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT", // 三星
        "com.sonyericsson.alarm.ALARM_ALERT", // 索爱
        "com.htc.android.worldclock.ALARM_ALERT", // 宏达
        "com.htc.worldclock.ALARM_ALERT", // 宏达
        "com.lenovomobile.deskclock.ALARM_ALERT", // 联想
        "com.cn.google.AlertClock.ALARM_ALERT",
        "com.htc.android.worldclock.intent.action.ALARM_ALERT", // htc

        "com.lenovo.deskclock.ALARM_ALERT",// 联想

        "com.oppo.alarmclock.alarmclock.ALARM_ALERT", // oppo
        "com.zdworks.android.zdclock.ACTION_ALARM_ALERT",
    };
    
    /** Android系统电话管理服务 */
    private TelephonyManager mTelMgr                      = null;
    
    /** 中断回调接口 */
    APInterruptListener      mListener                    = null;
    
    /**
     * 是否开启闹钟、提醒广播监听，默认关闭
     */
    private boolean          debug                        = false;
    
    /** 广播事件接收者 */
    private BroadcastReceiver mReceiver;
    
    /** 电话状态监听者 */
    private PhoneStateListener mPhoneListener;
    
    /** 开启电话监听 */
    private void startPhoneCallMonitor() {
        if (null == mTelMgr) {
            mTelMgr = (TelephonyManager) ContextUtils.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        }
        
        // Detaching the listener left from an earlier start keeps repeated startMonitor calls from
        // stacking listeners and reporting one ring several times.
        if (null != mPhoneListener) {
            mTelMgr.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        mTelMgr.listen(mPhoneListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only the change to ringing is reported; offhook and idle states are ignored, and
                // the incoming number is never used.
                if (TelephonyManager.CALL_STATE_RINGING == state) {
                    if (mListener != null) {
                        mListener.onInterrupt(ITRP_TYPE_PHONE); // 来电通知
                    }
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }
    
    /** 开启闹钟、提醒广播监听 */
    private void startBroadcastMonitor() {
        // While debug is false, nothing is registered here and only phone calls are reported; the
        // null check keeps a second start from registering the receiver twice.
        if (null == mReceiver && debug) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_REMINDER); // 提醒
            for (String action : ACTIONS_ALARM) {
                filter.addAction(action); // 闹钟
            }
            
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (mListener != null) {
                        Log.D(TAG, "onReceive action=" + intent.getAction());
                        // Every ACTIONS_ALARM entry ends with this suffix, including the one
                        // ending in ACTION_ALARM_ALERT, so a new alarm action must keep it to be
                        // reported; the reminder action lacks it and falls through to the next
                        // branch.
                        if (intent.getAction().endsWith("ALARM_ALERT")) {
                            mListener.onInterrupt(ITRP_TYPE_ALARM);
                        }
                        else if (ACTION_REMINDER.equalsIgnoreCase(intent.getAction())) {
                            mListener.onInterrupt(ITRP_TYPE_REMINDER);
                        }
                    }
                }
            };
            
            ContextUtils.getApplicationContext().registerReceiver(mReceiver, filter);
        }
    }
    
    /** 停止闹钟和提醒广播监听 */
    private void stopBroadcastMonitor() {
        // Checking mReceiver avoids unregistering a receiver that was never registered, which the
        // platform rejects with an exception; nulling it lets a later start register again.
        if (debug && null != mReceiver) {
            ContextUtils.getApplicationContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
    
    public void setListener(APInterruptListener mListener) {
        this.mListener = mListener;
    }
    
    @Override
    public void startMonitor() {
        startPhoneCallMonitor();  // 开启电话监听
        startBroadcastMonitor(); // 开启广播监听
    }
    
    @Override
    public void stopMonitor() {
        // Once this is cleared, callbacks arriving later find no listener and report nothing.
        if (mListener != null) {
            mListener = null;
        }
        
        // LISTEN_NONE detaches the call listener; nulling it keeps a later start from detaching it
        // again.
        if (null != mTelMgr && null != mPhoneListener) {
            mTelMgr.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }
        
        stopBroadcastMonitor();
    }
    
    /**
     * 中断监听器接口
     *
     */
    public interface APInterruptListener {
        /**
         * Receives ITRP_TYPE_PHONE, ITRP_TYPE_ALARM or ITRP_TYPE_REMINDER.
         */
        void onInterrupt(int interruptType);
    }
    
    
}
