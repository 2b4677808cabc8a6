/*
 * Service that keeps one upcoming ticket, with its member level and deadline, and shows it in
 * LockScreenActivity when the screen turns off or on. Callers start it through
 * startLockScreenService with a bundle, onStartCommand stores the ticket fields, and the receiver
 * registered in onCreate sends each screen event through onScreenEvent to showLockScreen or
 * checkTicket. When the remote "lockscreenservice" flag is on, a shared looping MediaPlayer is
 * created once and started, and screen-off opens SinglePixelActivity instead of the lock screen.
 * Once the deadline passes, either path stops the service, and onDestroy then ends the whole
 * process.
 */
package com.taobao.movie.android.app.lockscreen.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Process;

import androidx.annotation.Nullable;

import com.taobao.movie.android.app.lockscreen.activity.LockScreenActivity;
import com.taobao.movie.android.app.lockscreen.activity.SinglePixelActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.Serializable;

import unnamed.AppEntry;
import unnamed.IntentFilters;
import unnamed.Logger4;
import com.taobao.movie.android.app.settings.ui.LockScreenSettingActivity;

@Deprecated
public class LockScreenService extends Service {

    /**
     * Set only in onStartCommand from a SoonTicket extra; while it is null, showLockScreen and
     * checkTicket do nothing.
     */
    private SoonTicket ticket;
    private String memberLevel;
    /**
     * Epoch millis; if the start intent has no deadline extra it becomes 0, and the next show
     * attempt stops the service because the current time is already past it.
     */
    private long deadline;
    private volatile BroadcastReceiver screenReceiver = null;
    /**
     * Static, so one player is shared across service instances in the process; onCreate builds it
     * only when it is null, and onDestroy clears it.
     */
    private static MediaPlayer silentPlayer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 亮灭屏展示锁屏界面
         */
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onScreenEvent(LockScreenService.this, intent);
            }
        };

        IntentFilter filter = IntentFilters.createActionFilter(Intent.ACTION_SCREEN_OFF);
        // Screen-on handling and the player are set up together only when the flag is on and no
        // player exists yet; otherwise this instance listens for screen-off only.
        if (isLockScreenEnabled() && silentPlayer == null) {
            filter.addAction(Intent.ACTION_SCREEN_ON);
            silentPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
            silentPlayer.setLooping(true);
        }
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        /**
         * 对于8.0，启动foreground
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = MovieAppInfo.getInstance().getApplication();
            Notification notification = null;
            String channelId = "tppLockService";
            CharSequence name = "tpp_notification_007";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new Notification.Builder(context, channelId).build();
            }
            if (notification != null) {
                try {
                    // An exception here is only printed, and the method goes on to read the ticket
                    // extras.
                    startForeground(1, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A null intent, as on a sticky restart, leaves the stored ticket fields unchanged.
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("KEY_TICKET_MO");
            // The fields change only when the extra is a SoonTicket, so other starts keep the
            // earlier ticket, level and deadline.
            if (serializableExtra instanceof SoonTicket) {
                ticket = (SoonTicket) serializableExtra;
                memberLevel = intent.getStringExtra("KEY_MEMBER_LEVEL");
                deadline = intent.getLongExtra("KEY_TICKET_DEADLINE", 0);
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // If the screen is already off, no screen-off broadcast will come for this ticket,
                // so the lock screen is shown at once.
                if (!powerManager.isScreenOn()) {
                    showLockScreen();
                }
            }
        }

        // Each start spawns a thread that starts the shared player, but only if one exists.
        if (isLockScreenEnabled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    playSilentAudio(LockScreenService.this);
                }
            }).start();
        }
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    /**
     * Opens LockScreenActivity only after three checks pass: the user's lock screen setting is on,
     * a ticket is stored, and the deadline is not yet past; a passed deadline stops the service,
     * which then kills the process through onDestroy.
     */
    void showLockScreen() {
        Logger4.log("lst", "showLockScreen");
        if (!LockScreenSettingActivity.isLockScreenOn()) {
            return;
        }

        if (ticket == null) {
            return;
        }

        if (System.currentTimeMillis() > deadline) {
            stopSelf();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, LockScreenActivity.class);
        intent.putExtra("KEY_TICKET_MO", ticket);
        intent.putExtra("KEY_MEMBER_LEVEL", memberLevel);
        // NEW_TASK is needed to start an activity from a service context, CLEAR_TOP clears
        // anything above an existing instance in the task, and the activity stays out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lock screen is asked to close before the receiver and player are torn down.
        LockScreenActivity.requestFinish(this);
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        // The shared player is stopped and cleared only if the flag still reads on at this point.
        if (isLockScreenEnabled() && silentPlayer != null) {
            silentPlayer.stop();
            silentPlayer = null;
        }
        // Ends the app process right after cleanup, so all state in it, including the static
        // player, is lost.
        Process.killProcess(Process.myPid());
    }

    /**
     * 播放静音音频
     *
     * @param ins
     */
    private static void playSilentAudio(LockScreenService ins) {
        if (silentPlayer != null) {
            silentPlayer.start();
        }
    }

    /**
     * Shared handler for the screen receiver: screen-off goes to checkTicket when the flag is on
     * and a player exists, otherwise to showLockScreen, and screen-on always goes to
     * showLockScreen.
     */
    private static void onScreenEvent(LockScreenService ins, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (ins.isLockScreenEnabled() && silentPlayer != null) {
                ins.checkTicket();
            } else {
                ins.showLockScreen();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ins.showLockScreen();
        }
    }

    /**
     * Uses the same setting, ticket and deadline checks as showLockScreen, but opens
     * SinglePixelActivity and passes no ticket extras.
     */
    private void checkTicket() {
        if (LockScreenSettingActivity.isLockScreenOn() && ticket != null) {
            if (System.currentTimeMillis() > deadline) {
                stopSelf();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, SinglePixelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    private boolean isLockScreenEnabled() {
        // The flag is read again on every call, so it can differ between onCreate, onStartCommand
        // and onDestroy.
        return AppEntry.getConfig().isExpected("lockscreenservice", "true", false);
    }

    /**
     * The bundle must carry a SoonTicket under KEY_TICKET_MO for onStartCommand to store anything;
     * on API 26+ a failed foreground start is only printed.
     */
    public static void startLockScreenService(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, LockScreenService.class);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            context.startService(intent);
        }
    }


}
