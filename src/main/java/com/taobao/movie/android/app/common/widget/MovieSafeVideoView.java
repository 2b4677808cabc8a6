/*
 * Guards a VideoView's prepared callback against IllegalStateException by swapping in its private
 * framework objects through reflection. Construction reads VideoView's private surface callback
 * and replaces it on the holder with a delegating callback. After each surface creation, resume or
 * new URI, postOpenVideo reads the private player and prepared listener. It then sets a wrapper on
 * the player that probes the player before delegating. If the probe or the listener throws
 * IllegalStateException, the wrapper drops that callback and calls LogBuffer.flush instead.
 */
package com.taobao.movie.android.app.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.Logger4;
import unnamed.TrackLogger;

/**
 * Each method here, and in each nested or anonymous class, first reads its own class's
 * $surgeonFlag. When InstrumentAPI.support accepts the index string, the receiver and arguments go
 * to surgeon$dispatch and the body is skipped. Index strings are scoped per class, so "1" in a
 * listener below is unrelated to "1" here.
 */
public class MovieSafeVideoView extends VideoView {
    private static transient ISurgeon $surgeonFlag;
    private final static String TAG = "MovieSafeVideoView";

    public MovieSafeVideoView(Context context) {
        super(context);
        init2();
    }

    public MovieSafeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    public MovieSafeVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init2();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MovieSafeVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init2();
    }

    /**
     * Returns false without calling super, so this view never consumes touches and VideoView's own
     * touch handling does not run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, ev});
        }
        return false;
    }

    /**
     * Reads a field declared on VideoView itself, not on this subclass, by name. Returns null when
     * the field is absent, cannot be read or holds a value not assignable to clazz.
     */
    private <T> T getPrivateVar(String key, Class<T> clazz) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (T) surgeon.surgeon$dispatch("6", new Object[]{this, key, clazz});
        }

        try {
            Field mediaPlayerField = VideoView.class.getDeclaredField(key);
            mediaPlayerField.setAccessible(true);
            Object mediaPlayer = mediaPlayerField.get(this);
            // Turns access checking back on once the value has been read.
            mediaPlayerField.setAccessible(false);
            return clazz.cast(mediaPlayer);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassCastException e) {
        }
        return null;
    }

    private void init2() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        Logger4.log(TAG, "init2");
        // If the field cannot be read, the view keeps VideoView's original surface behaviour and
        // postOpenVideo is never triggered from surface events.
        final SurfaceHolder.Callback originalCallback = getPrivateVar("mSHCallback", SurfaceHolder.Callback.class);
        if (originalCallback == null) {
            return;
        }
        // Forwards every surface event to the original callback unchanged, adding only a log line
        // and, on creation, a postOpenVideo call.
        SurfaceHolder.Callback newCallback = new SurfaceHolder.Callback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, surfaceHolder});
                    return;
                }

                Logger4.log(TAG, "surfaceCreated");
                originalCallback.surfaceCreated(surfaceHolder);
                // Runs after the original callback, so the player and listener that postOpenVideo
                // reads reflect whatever that callback just set up.
                postOpenVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, surfaceHolder, i, i1, i2});
                    return;
                }

                Logger4.log(TAG, "surfaceChanged");
                originalCallback.surfaceChanged(surfaceHolder, i, i1, i2);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, surfaceHolder});
                    return;
                }

                Logger4.log(TAG, "surfaceDestroyed");
                originalCallback.surfaceDestroyed(surfaceHolder);
            }
        };

        // Removing the original before adding the wrapper keeps each surface event from reaching
        // the original twice.
        getHolder().removeCallback(originalCallback);
        getHolder().addCallback(newCallback);
        Logger4.log(TAG, "init2 addCallback");
    }

    protected void postOpenVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        Logger4.log(TAG, "postOpenVideo");
        // Both values are read fresh on each call. If either is null, for example before any
        // player exists, nothing is changed.
        final MediaPlayer mMediaPlayer = getPrivateVar("mMediaPlayer", MediaPlayer.class);
        final MediaPlayer.OnPreparedListener preparedListener = getPrivateVar("mPreparedListener", MediaPlayer.OnPreparedListener.class);
        if(preparedListener != null && mMediaPlayer != null) {
            // Only the player's listener is replaced, while VideoView's mPreparedListener field
            // keeps the original. Repeated calls therefore wrap the original again rather than
            // nesting wrappers.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPrepared(MediaPlayer mp) {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, mp});
                        return;
                    }

                    try {
                        // A probe call on the player, so that an IllegalStateException at this
                        // point skips the original listener. One thrown by the listener itself is
                        // caught the same way.
                        mp.getVideoWidth();
                        preparedListener.onPrepared(mp);
                    } catch (IllegalStateException e) {
                        LogBuffer.flush();
                    }
                }
            });
            Logger4.log(TAG, "postOpenVideo setOnPreparedListener");
        }
    }

    @Override
    public void resume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        Logger4.log(TAG, "resume");
        // super.resume runs first, and the listener is hooked again afterwards on whatever player
        // it leaves behind.
        super.resume();
        postOpenVideo();
    }

    @Override
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, uri, headers});
            return;
        }

        Logger4.log(TAG, "setVideoURI");
        // The URI is applied by VideoView first; the hook is then applied to the player that
        // exists after that call.
        super.setVideoURI(uri, headers);
        postOpenVideo();
    }

    /**
     * Holds a static text buffer that flush reports as a video play error.
     */
    public static class LogBuffer {
        private static transient ISurgeon $surgeonFlag;

        private static StringBuffer buffer;

        public static void flush() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[0]);
                return;
            }

            // A null or empty buffer reports nothing. Otherwise its text is sent once and replaced
            // by a fresh empty buffer, so the same text is not reported twice.
            if (buffer == null)
                return;
            if (buffer.length() > 0) {
                TrackLogger.trackVideoPlayError(buffer.toString());
                buffer = new StringBuffer();
            }
        }
    }
}
