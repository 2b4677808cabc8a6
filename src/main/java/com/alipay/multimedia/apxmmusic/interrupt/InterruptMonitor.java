/*
 * Keeps one process-wide monitor that pauses and resumes playback around alarms and phone calls.
 * AlarmReceiver, the inline phone receiver and PhoneCallListener all pass code 1 (begin) or 2
 * (end) to switchThread. switchThread ignores a repeat of the stored playFlag, then asks
 * handlePlay to pause or resume the CountController. Only when that acted does it post
 * InterruptRunnable toward the main thread, which calls the listener. Receivers exist only between
 * startMonitor and cancelMonitor, and nothing is paused until setCountController has supplied a
 * controller.
 */
package com.alipay.multimedia.apxmmusic.interrupt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.multimedia.apxmmusic.APMusicPlayerService;
import com.alipay.multimedia.apxmmusic.CountController;
import com.alipay.multimedia.common.logging.MLog;
import com.alipay.multimedia.excache.UrlSelector;
import com.alipay.multimedia.utils.AppUtils;
import com.alipay.multimedia.utils.HttpdUtils;

/**
 * Audio monitor of Interrupt Event
 * 
 */
public class InterruptMonitor implements IInterruptMonitor
{
    private static final String   TAG                 = "InterruptMonitor";

    /**
     * Gets onBegin and onEnd. It may stay null, and then begin() and end() only log.
     */
    private APMusicPlayerService.IAudioInterruptListener mAudioInterruptListener;
    /**
     * Does the actual pause and resume. While it is null, handlePlay rejects every event, so no
     * callback is posted.
     */
    private CountController       mCountController;

    /**
     * 广播时钟的Intent
     */
    private static final String[] ACTIONS_ALARM       = { "com.android.deskclock.ALARM_ALERT",
            "com.android.alarmclock.ALARM_ALERT",
            "com.lge.clock.alarmclock.ALARM_ALERT",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT",
            "com.sonyericsson.alarm.ALARM_ALERT",
            "com.htc.android.worldclock.ALARM_ALERT",
            "com.htc.worldclock.ALARM_ALERT",
            "com.lenovomobile.deskclock.ALARM_ALERT",
            "com.cn.google.AlertClock.ALARM_ALERT",
            "com.htc.android.worldclock.intent.action.ALARM_ALERT", //htc
            "com.lenovo.deskclock.ALARM_ALERT", //lenovo
            "com.oppo.alarmclock.alarmclock.ALARM_ALERT",//oppo
            "com.zdworks.android.zdclock.ACTION_ALARM_ALERT",
    };
    private static final String[] ACTIONS_ALARM_DONE  = { "com.android.deskclock.ALARM_DONE",
            "com.android.alarmclock.ALARM_DONE",
            "com.lge.clock.alarmclock.ALARM_DONE",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_DONE",
            "com.sonyericsson.alarm.ALARM_DONE",
            "com.htc.android.worldclock.ALARM_DONE",
            "com.htc.worldclock.ALARM_DONE",
            "com.lenovomobile.deskclock.ALARM_DONE",
            "com.cn.google.AlertClock.ALARM_DONE",
            "com.htc.android.worldclock.intent.action.ALARM_DONE", //htc
            "com.lenovo.deskclock.ALARM_DONE", //lenovo
            "com.oppo.alarmclock.alarmclock.ALARM_DONE",//oppo
            "com.android.alarmclock.alarm_killed",
            "alarm_killed",
            "com.cn.google.AlertClock.cancel_yuyin",
    };
    private static final String   ACTION_REMINDER     = "android.intent.action.EVENT_REMINDER";
    private BroadcastReceiver     mPhoneReceiver      = null;
    private BroadcastReceiver     mAlarmReceiver      = null;
    TelephonyManager              mTelMgr             = null;
    PhoneStateListener            phoneStateListener;
    /**
     * 是否已经监控
     */
    private volatile boolean      hasMonitor          = false;
    /**
     * 静态播放标示
     */
    volatile int                  playFlag            = -1;

    /**
     * This one runnable is posted for every accepted event. It reads playFlag when it runs, so it
     * reports the latest stored code, not the one passed to switchThread when it was posted.
     */
    private Runnable              interRun            = new InterruptRunnable(this);

    /**
     * Set false when a begin arrives with nothing playing, so the matching end skips resume. That
     * end then resets it to true.
     */
    private volatile boolean      hasPlaying          = true;

    /**
     * 会关闭播放时使用
     */
    private static final int      BEGIN_INTERRUPT     = 1;
    /**
     * 恢复播放时使用
     */
    private static final int      END_INTERRUPT       = 2;

    /**
     * Holder class: the instance is built on the first getInstance call, and JVM class
     * initialization makes that single construction thread-safe.
     */
    private static class InnerClass {
        private static InterruptMonitor mMointer = new InterruptMonitor();
    }

    /**
     * Private, so getInstance is the only way to get the monitor. Construction registers no
     * receivers.
     */
    private InterruptMonitor()
    {
        createPhoneList();
    }

    final void begin()
    {
        MLog.d(TAG, ">>begin call");
        if (mAudioInterruptListener != null)
            mAudioInterruptListener.onBegin();
    }

    /**
     * 适用于2.2以及以下版本
     */
    private void createPhoneList()
    {
        // Runs inline on the main looper and is handed off otherwise, so phoneStateListener may
        // still be null right after the constructor returns.
        switchMain(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                    phoneStateListener = new PhoneCallListener(InterruptMonitor.this);
                }
            }
        });
    }

    final void end()
    {
        MLog.d(TAG, ">>end call");
        if (mAudioInterruptListener != null)
            mAudioInterruptListener.onEnd();
    }

    public static InterruptMonitor getInstance()
    {
        return InnerClass.mMointer;
    }

    /**
     * @param type
     * @return 是否处理
     */
    private boolean handlePlay(int type)
    {
        if (mCountController == null) {
            MLog.d(TAG, "handlePlay mController == null");
            return false;
        }
        // Example: an alarm starts while nothing plays, so hasPlaying becomes false and false is
        // returned. When the alarm ends, the next branch resets hasPlaying and also returns false,
        // so playback is not resumed and no callback fires.
        if (BEGIN_INTERRUPT == type && mCountController != null && mCountController.existPlaying() == false) {
            // 在中断刚开始指的时候，既然已经没有直播在播放，那么也就没必要中断，恢复了
            MLog.d(TAG, "handlePlay not play");
            hasPlaying = false;
            return false;
        } else if (hasPlaying == false && END_INTERRUPT == type) {
            MLog.d(TAG, " needn't to resume");
            hasPlaying = true;
            return false;
        }
        switch (type) {
        case BEGIN_INTERRUPT:
            MLog.d(TAG, "handlePlay pause");
            mCountController.pause();
            break;
        case END_INTERRUPT:
            MLog.d(TAG, "handlePlay resume");
            mCountController.resume();
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * One filter covers the reminder action and every alarm start and done action. The receiver is
     * registered on the application object and stays until cancelMonitor unregisters it.
     */
    private void startBroadcastMonitor()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REMINDER);
        for (String str : ACTIONS_ALARM) {
            filter.addAction(str);
        }
        for (String str : ACTIONS_ALARM_DONE) {
            filter.addAction(str);
        }
        mAlarmReceiver = new AlarmReceiver(this);
        AppUtils.getApplication().registerReceiver(mAlarmReceiver, filter);
    }

    private void startPhoneCallMonitor()
    {
        IntentFilter filter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        mPhoneReceiver = new BroadcastReceiver()
        {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                MLog.d(TAG, "onReceive action=" + action);
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // At ECLAIR_MR1 and below, this receiver does nothing; createPhoneList builds
                // PhoneCallListener for those levels.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                    // Phone-state broadcasts are ignored below HONEYCOMB_MR1, so only
                    // outgoing-call intents are read there.
                    if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                            && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                        return;
                    }
                    String state = intent
                            .getStringExtra(TelephonyManager.EXTRA_STATE);
                    // RINGING or OFFHOOK begins the interrupt, and IDLE ends it. An answered call
                    // sends RINGING and then OFFHOOK, and switchThread drops the second because
                    // playFlag is already 1.
                    if (state != null) {
                        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                                || TelephonyManager.EXTRA_STATE_OFFHOOK
                                        .equals(state)) {
                            switchThread(BEGIN_INTERRUPT);
                        } else if (TelephonyManager.EXTRA_STATE_IDLE
                                .equals(state)) {
                            switchThread(END_INTERRUPT);
                        }
                    }
                }
            }
        };
        AppUtils.getApplication().registerReceiver(mPhoneReceiver, filter);
    }

    /**
     * Runs the task inline when already on the main looper and otherwise hands it to UrlSelector's
     * postMainThread. A null task is ignored.
     */
    private void switchMain(Runnable run)
    {
        if (run == null) {
            return;
        }

        if (HttpdUtils.isInMainLooper()) {
            run.run();
        } else {
            UrlSelector.getIns().postMainThread(run);
        }
    }

    final void switchThread(final int type) {
        MLog.d(TAG, "SwitchThread  oldType = " + playFlag + ",type=" + type + ", "
                + (type == 1 ? "interrupt" : "resume"));
        //相同的状态不需要重复处理
        if (playFlag == type) {
            return;
        }
        // playFlag is stored before handlePlay runs, so a begin that handlePlay rejects still
        // counts as the current state, and a repeated begin stays ignored. The initial -1 lets the
        // first event of either kind through.
        this.playFlag = type;
        if (!handlePlay(type)) {
            MLog.d(TAG, " handlePlay finished,but needn't callback");
            return;
        }
        // Example: ALARM_ALERT during playback moves playFlag from -1 to 1. handlePlay pauses and
        // returns true, and interRun later calls begin(), which calls onBegin.
        switchMain(interRun);
    }

    /**
     * 停止监控电话,监控时钟,闹铃的广播
     */
    @Override
    public synchronized void cancelMonitor()
    {
        // Clearing hasMonitor under the lock lets a later startMonitor register new receivers. Any
        // exception from unregistering is swallowed.
        if (hasMonitor) {
            hasMonitor = false;

            try {
                AppUtils.getApplication().unregisterReceiver(mAlarmReceiver);
                AppUtils.getApplication().unregisterReceiver(mPhoneReceiver);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void setAudioInterruptListener(APMusicPlayerService.IAudioInterruptListener listener)
    {
        this.mAudioInterruptListener = listener;
    }

    @Override
    public void setCountController(CountController controller)
    {
        // Can be set before or after startMonitor. An event that arrives while it is null is still
        // recorded in playFlag but pauses nothing.
        this.mCountController = controller;
    }

    /**
     * 开始监控电话,监控时钟,闹铃的广播
     */
    @Override
    public synchronized void startMonitor()
    {
        if (!hasMonitor) {
            hasMonitor = true;
            startBroadcastMonitor();
            startPhoneCallMonitor();
        }
    }

}
