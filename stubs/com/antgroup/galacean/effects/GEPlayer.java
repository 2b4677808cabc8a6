// Stand-in for the animation-effects player SDK (com.antgroup.galacean.effects): a plain view with no scene renderer; it goes through its states (loaded, playing, paused, complete) on its own clock (a handler on the main looper) and reports them to the callbacks it is given.
package com.antgroup.galacean.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import java.util.Map;

public class GEPlayer extends FrameLayout {
    /** How long one play of a scene lasts on the stand-in's clock. */
    static final long PLAY_MILLIS = 2000L;

    private static final int IDLE = 0;
    private static final int LOADED = 1;
    private static final int PLAYING = 2;
    private static final int PAUSED = 3;
    private static final int COMPLETE = 4;
    private static final int DESTROYED = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final a_2 params;
    private int state = IDLE;
    private Callback playCallback;
    private long remainingMillis;
    private long startedAt;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING) {
                return;
            }
            state = COMPLETE;
            Callback c = playCallback;
            playCallback = null;
            if (c != null) {
                c.onResult(true, null);
            }
        }
    };

    public GEPlayer(Context context, a_2 params) {
        super(context);
        this.params = params;
    }

    /** Default player parameters. */
    public static a_2 a() {
        return new a_2();
    }

    public void loadScene(final Callback callback) {
        final String url = params != null ? params.a : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state == DESTROYED) {
                    return;
                }
                boolean ok = url != null && !url.isEmpty();
                if (ok) {
                    state = LOADED;
                }
                if (callback != null) {
                    callback.onResult(ok, ok ? null : "no scene url");
                }
            }
        });
    }

    public void play(int index, Callback callback) {
        play(index, 0, -1, callback);
    }

    public void play(int index, int start, int end, final Callback callback) {
        if (state == IDLE || state == DESTROYED) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(false, "scene not loaded");
                    }
                }
            });
            return;
        }
        main.removeCallbacks(complete);
        playCallback = callback;
        state = PLAYING;
        remainingMillis = PLAY_MILLIS;
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(complete, remainingMillis);
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        main.removeCallbacks(complete);
        remainingMillis = Math.max(0L, remainingMillis - (SystemClock.uptimeMillis() - startedAt));
        state = PAUSED;
    }

    public void resume() {
        if (state != PAUSED) {
            return;
        }
        state = PLAYING;
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(complete, remainingMillis);
    }

    public void stop() {
        if (state == DESTROYED) {
            return;
        }
        main.removeCallbacks(complete);
        playCallback = null;
        state = state == IDLE ? IDLE : LOADED;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        playCallback = null;
        state = DESTROYED;
    }

    public interface Callback {
        void onResult(boolean success, String errorMsg);
    }

    /** Player parameters: a = scene url, b = downgrade bitmap, c = text variables, d = image variables. */
    public static class a_2 {
        public String a;
        public Bitmap b;
        public Map<String, String> c;
        public Map<String, Bitmap> d;
    }
}
