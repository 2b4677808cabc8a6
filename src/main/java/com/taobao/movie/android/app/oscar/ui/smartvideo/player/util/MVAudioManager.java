/*
 * Tracks the music-stream volume and audio focus for the player and forwards changes to registered
 * listeners. Volume tracking works through this object being a ContentObserver on the system
 * settings URI. Adding the first volume listener registers the observer, and removing the last one
 * unregisters it. Each onChange compares the current STREAM_MUSIC volume with lastVolume and
 * notifies listeners only on a real difference. Focus is requested or abandoned through
 * setAudioFocus, and the system calls back onAudioFocusChange, which is reduced to a single "lost"
 * flag for focus listeners.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import java.util.LinkedList;
import java.util.List;

public class MVAudioManager extends ContentObserver implements AudioManager.OnAudioFocusChangeListener {
    private Context context;
    private AudioManager audioManager;
    private int lastVolume = -1;
    private List<OnAudioFocusChangeListener> focusListeners;
    private List<OnVolumeChange> volumeChangeListeners;
    private boolean observerRegistered;


    /**
     * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one; onChange callbacks are delivered there.
     */
    public MVAudioManager(Context context) {
        this(new Handler(), context);
    }

    public MVAudioManager(Handler handler, Context context) {
        super(handler);
        this.context = context;
        initVolume();
    }

    /**
     * Seeds lastVolume at construction so the first settings change can be compared against a real
     * value instead of the -1 sentinel.
     */
    private void initVolume() {
        audioManager = getAudioManager();
        if (audioManager != null) {
            lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The observer fires for any change under Settings.System, not only volume, so
        // volumeChanged() filters out unrelated setting changes.
        if (volumeChangeListeners != null && volumeChanged()) {
            for (OnVolumeChange listener : volumeChangeListeners) {
                if (listener != null) {
                    listener.onVolumeChange();
                }
            }
        }
    }

    /**
     * Always stores the current volume, but returns true only when a previous value existed and
     * differs. For example, lastVolume 5 and current 7 returns true and stores 7; a second call
     * that still reads 7 returns false. With lastVolume -1 the first read only primes the value.
     */
    private boolean volumeChanged() {
        if (audioManager != null) {
            int startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (lastVolume != -1 && startVolume != lastVolume) {
                lastVolume = startVolume;
                return true;
            } else {
                lastVolume = startVolume;
            }
        }
        return false;
    }


    /**
     * Any exception from the AudioManager is printed and swallowed, so callers get no signal that
     * the request failed.
     */
    public void setAudioFocus(boolean acquireFocus) {
        try {
            if (getAudioManager() != null) {
                if (acquireFocus) {
                    // The audioManager field is used here because the getAudioManager() check
                    // above has just filled it lazily.
                    audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily fetches the system AUDIO_SERVICE and caches it; returns null only while no context is
     * available.
     */
    public AudioManager getAudioManager() {
        if (audioManager == null) {
            if (context == null) {
                return null;
            }
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only permanent AUDIOFOCUS_LOSS counts as a pause; transient losses, ducking and gains
        // are all reported as false.
        boolean isPause = focusChange == AudioManager.AUDIOFOCUS_LOSS;
        if (focusListeners != null) {
            for (OnAudioFocusChangeListener listener : focusListeners) {
                if (listener != null) {
                    listener.onAudioFocusChanged(isPause);
                }
            }
        }
    }

    /**
     * Listeners are deduplicated by equals(), so adding the same one twice still notifies it once.
     */
    public void addAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        if (focusListeners == null) {
            focusListeners = new LinkedList<>();
        }
        if (!focusListeners.contains(listener)) {
            focusListeners.add(listener);
        }
    }

    public void removeAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        if (focusListeners != null) {
            focusListeners.remove(listener);
        }
    }

    /**
     * The observer is registered before the list is touched and only when not already registered;
     * after the last listener is removed, the next add registers it again.
     */
    public void addVolumeChangeListener(OnVolumeChange listener) {
        if (!observerRegistered) {
            registerVolumeObserver();
        }
        if (volumeChangeListeners == null) {
            volumeChangeListeners = new LinkedList<>();
        }
        if (!volumeChangeListeners.contains(listener)) {
            volumeChangeListeners.add(listener);
        }
    }

    /**
     * Emptying the list unregisters the observer, so no settings callbacks arrive while nobody
     * listens.
     */
    public void removeVolumeChangeListener(OnVolumeChange listener) {
        if (volumeChangeListeners != null) {
            volumeChangeListeners.remove(listener);
            if (volumeChangeListeners.isEmpty()) {
                unregisterVolumeObserver();
            }
        }
    }

    private void registerVolumeObserver() {
        if (context != null) {
            // The true argument also delivers changes for descendant URIs of Settings.System.
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
            observerRegistered = true;
        }
    }

    private void unregisterVolumeObserver() {
        if (context != null) {
            context.getContentResolver().unregisterContentObserver(this);
            observerRegistered = false;
        }
    }

    public interface OnVolumeChange {
        void onVolumeChange();
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChanged(boolean focusLost);
    }
}
