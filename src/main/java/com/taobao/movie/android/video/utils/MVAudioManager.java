/*
 * Provides one process-wide helper for music-stream audio focus and volume-change notification.
 * setAudioFocus and abandonAudioFocus request or drop focus, and focus changes from the system are
 * forwarded to registered listeners as a boolean. Adding a volume listener registers this object
 * as a ContentObserver on Settings.System if it is not already registered. Each settings change
 * submits checkVolumeChange to a single-thread executor; when the music volume differs from
 * lastVolume, that method posts message 1 to a handler on the main looper. Removing the last
 * volume listener unregisters the observer.
 */
package com.taobao.movie.android.video.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApplicationHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class MVAudioManager extends ContentObserver implements AudioManager.OnAudioFocusChangeListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled lazily by getAudioManager; stays null while context is null.
     */
    private AudioManager audioManager;
    private Context context;
    private List<OnAudioFocusChangeListener> focusListeners;
    private Handler handler;
    /**
     * -1 means no volume has been recorded yet, so the first reading is stored without signalling
     * a change.
     */
    private int lastVolume = -1;
    private boolean observerRegistered;
    private List<OnVolumeChange> volumeListeners;
    /**
     * Runs volume checks one at a time, in submission order, off the thread that delivers
     * onChange.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private MVAudioManager() {
        super(new Handler());
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.context = ApplicationHolder.getApplication();
        AudioManager audioManager = getAudioManager();
        this.audioManager = audioManager;
        if (audioManager != null) {
            // Stream 3 is AudioManager.STREAM_MUSIC. Seeding lastVolume here lets the first real
            // change be detected.
            this.lastVolume = audioManager.getStreamVolume(3);
        }
        this.handler = new AudioVolumeHandler(this, Looper.getMainLooper());
    }

    /**
     * This is the constructor SingletonHolder calls, with a null marker; its body matches the
     * private constructor. new Handler() binds to the calling thread's Looper, so the thread that
     * first calls getInstance needs one.
     */
    MVAudioManager(DefaultConstructorMarker marker) {
        super(new Handler());
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.context = ApplicationHolder.getApplication();
        AudioManager audioManager = getAudioManager();
        this.audioManager = audioManager;
        if (audioManager != null) {
            this.lastVolume = audioManager.getStreamVolume(3);
        }
        this.handler = new AudioVolumeHandler(this, Looper.getMainLooper());
    }

    /**
     * Compares the current music volume with lastVolume and stores it either way; only a real
     * difference counts. For example, lastVolume 5 and a current volume of 7 store 7 and send
     * message 1, while a stored -1 or an unchanged volume only stores the reading.
     */
    public static void checkVolumeChange(MVAudioManager mVAudioManager) {
        boolean z;
        Objects.requireNonNull(mVAudioManager);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            z = ((Boolean) surgeon.surgeon$dispatch("13", new Object[]{mVAudioManager})).booleanValue();
        } else {
            AudioManager audioManager = mVAudioManager.audioManager;
            if (audioManager != null) {
                int streamVolume = audioManager.getStreamVolume(3);
                int i = mVAudioManager.lastVolume;
                if (i == -1 || streamVolume == i) {
                    mVAudioManager.lastVolume = streamVolume;
                    z = false;
                } else {
                    mVAudioManager.lastVolume = streamVolume;
                    z = true;
                }
            } else {
                z = false;
            }
        }
        if (z) {
            // The handler was built on the main looper, so message 1 is handled on the main thread
            // even though this runs on the executor.
            mVAudioManager.handler.sendEmptyMessage(1);
        }
    }

    /**
     * Returns the instance from SingletonHolder unless a dispatched handler supplies one.
     */
    public static MVAudioManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MVAudioManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return SingletonHolder.getInstance();
    }

    public void abandonAudioFocus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
        } else {
            setAudioFocus(false);
        }
    }

    public AudioManager getAudioManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (AudioManager)surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        if (this.audioManager == null) {
            if (this.context == null) {
                return null;
            }
            // "audio" is the value of Context.AUDIO_SERVICE.
            this.audioManager = (AudioManager) this.context.getSystemService("audio");
        }
        return this.audioManager;
    }

    public void addOnAudioFocusChangeListener(OnAudioFocusChangeListener onAudioFocusChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, onAudioFocusChangeListener});
            return;
        }
        if (this.focusListeners == null) {
            this.focusListeners = new LinkedList();
        }
        // Adding the same listener twice keeps one entry. A null listener can be stored; dispatch
        // skips it.
        if (!this.focusListeners.contains(onAudioFocusChangeListener)) {
            this.focusListeners.add(onAudioFocusChangeListener);
        }
    }

    public void addOnVolumeChangeListener(OnVolumeChange onVolumeChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, onVolumeChange});
            return;
        }
        // The observer is registered once. With notifyForDescendants set to true, any System
        // setting change triggers onChange, not only volume changes.
        if (!this.observerRegistered) {
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "24")) {
                surgeon2.surgeon$dispatch("24", new Object[]{this});
            } else if (this.context != null) {
                this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
                this.observerRegistered = true;
            }
        }
        if (this.volumeListeners == null) {
            this.volumeListeners = new LinkedList();
        }
        if (!this.volumeListeners.contains(onVolumeChange)) {
            this.volumeListeners.add(onVolumeChange);
        }
    }

    public void setAudioFocus(boolean hasAudioFocus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, Boolean.valueOf(hasAudioFocus)});
            return;
        }
        try {
            if (getAudioManager() == null) {
                return;
            }
            if (hasAudioFocus) {
                // Requests AUDIOFOCUS_GAIN (1) on STREAM_MUSIC (3), with this object as the focus
                // callback. Any exception from the AudioManager is printed and swallowed.
                this.audioManager.requestAudioFocus(this, 3, 1);
            } else {
                this.audioManager.abandonAudioFocus(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeOnAudioFocusChangeListener(OnAudioFocusChangeListener onAudioFocusChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, onAudioFocusChangeListener});
            return;
        }
        List<OnAudioFocusChangeListener> list = this.focusListeners;
        if (list != null) {
            list.remove(onAudioFocusChangeListener);
        }
    }

    public void removeOnVolumeChangeListener(OnVolumeChange onVolumeChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, onVolumeChange});
            return;
        }
        List<OnVolumeChange> list = this.volumeListeners;
        if (list != null) {
            list.remove(onVolumeChange);
            // Unregisters the observer only when the list becomes empty, and clears the flag so
            // the next add registers again.
            if (this.volumeListeners.isEmpty()) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "25")) {
                    surgeon2.surgeon$dispatch("25", new Object[]{this});
                } else if (this.context != null) {
                    this.context.getContentResolver().unregisterContentObserver(this);
                    this.observerRegistered = false;
                }
            }
        }
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public void onAudioFocusChange(int focusChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(focusChange)});
            return;
        }
        // Listeners get true only when focusChange equals -1; every other value, gains and
        // transient losses included, passes false.
        boolean hasAudioFocus = focusChange == -1;
        List<OnAudioFocusChangeListener> list = this.focusListeners;
        if (list != null) {
            for (OnAudioFocusChangeListener onAudioFocusChangeListener : list) {
                if (onAudioFocusChangeListener != null) {
                    onAudioFocusChangeListener.onAudioFocusChange(hasAudioFocus);
                }
            }
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(selfChange)});
            return;
        }
        super.onChange(selfChange);
        // The check is handed to the executor, so onChange itself does not query AudioManager.
        this.executor.submit(() -> checkVolumeChange(this));
    }

    /**
     * Static accessor that gives package code the current volume listener list, which may be null.
     */
    static List getVolumeListeners(MVAudioManager mVAudioManager) {
        return mVAudioManager.volumeListeners;
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(boolean hasAudioFocus);
    }

    public interface OnVolumeChange {
        void onVolumeChange();
    }

    /**
     * Marker annotations with no members and SOURCE retention, so they do not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FLAG {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialised, which happens on the first getInstance
         * call; class initialisation guarantees this runs once.
         */
        private static final MVAudioManager INSTANCE = new MVAudioManager(null);

        static MVAudioManager getInstance() {
            return INSTANCE;
        }
    }

}
