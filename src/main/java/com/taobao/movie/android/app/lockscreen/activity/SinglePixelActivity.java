/*
 * Shows a one-pixel window in the top-left corner and loops the raw resource R.raw.silent on a
 * background thread until the screen turns on. When the SCREEN_ON broadcast arrives, it starts
 * LockScreenService and finishes; onDestroy then unregisters the receiver and stops and releases
 * the player. The MediaPlayer is static and shared by all instances, and every create, start, stop
 * and release happens under the SinglePixelActivity class lock, so a new instance replaces the
 * previous player and never runs alongside it. Each method first routes through $surgeonFlag when
 * InstrumentAPI.support reports a handler.
 */
package com.taobao.movie.android.app.lockscreen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.lockscreen.service.LockScreenService;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.IntentFilters;

@Deprecated
public class SinglePixelActivity extends AppCompatActivity {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "SinglePixelActivity";
    /**
     * Only touched inside synchronized (SinglePixelActivity.class) blocks, apart from the
     * setLooping read right after creation.
     */
    private static MediaPlayer mMediaPlayer;
    /**
     * Registered in onCreate and unregistered in onDestroy; it must be non-null there, or
     * unregisterReceiver fails.
     */
    private SreenBroadcastReceiver mScreenReceiver;
    private String level;
    private SoonTicket soonTicket;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Only screen-on events are delivered to the receiver.
        IntentFilter intentFilter = IntentFilters.createActionFilter("android.intent.action.SCREEN_ON");
        this.mScreenReceiver = new SreenBroadcastReceiver();
        registerReceiver(this.mScreenReceiver, intentFilter);
        synchronized (SinglePixelActivity.class) {
            // Releases a player left by an earlier instance so two never exist at once.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            // MediaPlayer.create returns null when creation fails, so later steps check for null.
            mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        }
        MediaPlayer mediaPlayer = mMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        // shrink the window to a single pixel in the top-left corner
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 0;
            attributes.y = 0;
            attributes.height = 1;
            attributes.width = 1;
            window.setAttributes(attributes);
        }
        // Playback starts on a separate thread; startPlayMusic takes the class lock, so it waits
        // until any create or release in progress has finished.
        new Thread(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                } else {
                    SinglePixelActivity.this.startPlayMusic();
                }
            }
        }).start();
    }

    /**
     * Does nothing if the player is null, for example when creation failed or stopPlayMusic
     * already ran.
     */
    private void startPlayMusic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            synchronized (SinglePixelActivity.class) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        }
    }

    /**
     * Stops, releases and clears the shared player, so a later start or stop becomes a no-op until
     * the next onCreate.
     */
    private void stopPlayMusic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            synchronized (SinglePixelActivity.class) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The receiver is removed before the player is released, so a late screen-on event cannot
        // restart the service after teardown.
        unregisterReceiver(this.mScreenReceiver);
        this.mScreenReceiver = null;
        stopPlayMusic();
        super.onDestroy();
    }

    /**
     * Inner, non-static receiver, so it can finish the activity instance that registered it.
     */
    public class SreenBroadcastReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                // Uses the application context, so the service start does not depend on this
                // activity, which finishes right after.
                LockScreenService.startLockScreenService(MovieAppInfo.getInstance().getApplication(), null);
                SinglePixelActivity.this.finish();
            }
        }
    }
}
