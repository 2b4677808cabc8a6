/*
 * Shows an animated GIF from a raw resource by decoding it into a Movie and drawing its frames
 * itself while playing, and falls back to normal ImageView drawing otherwise. The resource comes
 * from android:src in XML or from setImageResource. onMeasure builds a fit-center matrix for the
 * current size, and onDraw keeps invalidating while playing, so each frame is picked from the
 * elapsed uptime.
 */
package com.taobao.avplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import com.pnf.dex2jar;

public class GifImageView extends ImageView {

    private Movie movie;
    private long startTime;
    private Matrix matrix;

    private boolean playing = false;

    public GifImageView(Context context) {
        super(context);
        // A software layer makes the Movie frames draw on a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Reads the resource id from android:src; it is 0 when the attribute is absent, and then
        // no movie is loaded.
        loadMovie(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0));
    }

    @Override
    public void setImageResource(int resId) {
        // The static image is still set on the ImageView and is shown whenever the movie is not
        // playing.
        super.setImageResource(resId);
        loadMovie(resId);
    }

    private void loadMovie(int resId) {
        // An id of 0 keeps whatever movie was loaded before.
        if (resId != 0) {
            InputStream is = getContext().getApplicationContext().getResources().openRawResource(resId);
            try {
                movie = Movie.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void play() {
        // Redraws so that onDraw switches to animated frames; stop does the reverse.
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (movie != null && playing) {
            final int saveCount = canvas.save();
            // The matrix is skipped until onMeasure has built it, or when it is the identity.
            if (matrix != null && !matrix.isIdentity()) {
                canvas.concat(matrix);
            }
            drawMovieFrame(canvas);
            // Requesting another draw from inside onDraw keeps the animation advancing frame by
            // frame until stop is called.
            invalidate();
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (movie != null) {
            updateMatrix();
        }
    }

    private void updateMatrix() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (movie == null) {
            return;
        }
        int movieWidth = movie.width();
        int movieHeight = movie.height();
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        matrix = new Matrix();
        // Fit-center example: a 100x50 movie in 300x300 of space gives scale min(3, 6) = 3, a
        // 300x150 picture, startX 0, and startY (300 - 150) * 0.5 + 0.5 = 75.5, truncated to 75,
        // before the padding is added.
        float scale = Math.min((float) availableWidth / movieWidth, (float) availableHeight / movieHeight);
        matrix.setScale(scale, scale);
        int startX = (int) ((availableWidth - movieWidth * scale) * 0.5f + 0.5f);
        int startY = (int) ((availableHeight - movieHeight * scale) * 0.5f + 0.5f);
        matrix.postTranslate(startX + getPaddingLeft(), startY + getPaddingTop());
    }

    private boolean drawMovieFrame(Canvas canvas) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        long now = SystemClock.uptimeMillis();
        // A start time of 0 marks the first frame of a loop.
        if (startTime == 0) {
            startTime = now;
        }

        int duration = movie.duration();
        // A duration of 0 is treated as one second, so the modulo below never divides by zero.
        if (duration == 0) {
            duration = 1000;
        }
        // Position inside the loop: with a duration of 800 and 1000 ms elapsed, the frame at 200
        // ms is drawn.
        int relTime = (int) ((now - startTime) % duration);
        movie.setTime(relTime);
        movie.draw(canvas, 0, 0);
        // Once a full loop has elapsed, the start time is cleared and true is returned, so the
        // next draw begins again at time 0.
        if (now - startTime >= duration) {
            startTime = 0;
            return true;
        }
        return false;
    }
}
