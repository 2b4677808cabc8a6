/*
 * Renders vector-style path data into a Drawable, scaled to its bounds. If PathCache already holds
 * data for the resource id, the constructor uses it at once. Otherwise it starts a PathParseTask
 * thread, which parses, caches and posts the result to a Handler on the constructing thread; the
 * first result is stored, and the view and drawable are invalidated. Detaching the view drops
 * pending deliveries. Until data arrives, draw paints nothing and the intrinsic size is -1.
 */
package com.taobao.movie.seat.path;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import com.taobao.movie.seat.model.SeatPathData;
import com.taobao.movie.seat.model.PathData;

/**
 * Draws a SeatPathData. Cached data is used at once; otherwise it is parsed on a new thread and
 * delivered to the constructing thread's looper.
 */
@SuppressWarnings("unused")
public class PathDrawable extends Drawable {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created only when the data was not cached; it stays null otherwise.
     */
    private Handler handler;

    protected Paint paint;

    // 除写在资源文件中的width和height，一般这个尺寸应该与原本的矢量图一致
    protected int intrinsicWidth = -1;
    protected int intrinsicHeight = -1;

    protected SeatPathData pathData;
    protected int alpha;
    protected float scale;

    /**
     * The constructing thread must have a Looper, because Looper.myLooper() is the delivery target
     * for the parse result.
     */
    public PathDrawable(@NonNull Context context, @RawRes int id, @NonNull View view) {
        context.getApplicationContext();

        paint = new Paint();
        paint.setAntiAlias(true);

        pathData = PathCache.getInstance().getData(id);
        // Cache hit: no listener, handler or thread is set up.
        if (pathData != null) {
            return;
        }

        final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Pending result messages are discarded, so this drawable stays empty; the task
                // has still filled PathCache for later drawables.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        };
        // A null view just skips listener registration here and the view invalidation on delivery.
        if (view != null) {
            view.addOnAttachStateChangeListener(attachListener);
        }

        handler = new Handler(Looper.myLooper(), message -> {
            boolean handled = false;
            switch (message.what) {
                case 1:
                    // Only the first result is accepted; a later message finds pathData set, and
                    // the callback returns false.
                    if (pathData == null) {
                        pathData = (SeatPathData) message.obj;
                        if (view != null) {
                            view.removeOnAttachStateChangeListener(attachListener);
                            view.postInvalidateOnAnimation();
                        }
                        invalidateSelf();
                        // Any other queued messages are cleared, since the data is now final.
                        handler.removeCallbacksAndMessages(null);
                        handled = true;
                    }
                    break;
            }
            return handled;
        });

        // Each uncached drawable starts its own thread, so two drawables made for the same id
        // before the first parse finishes both parse it.
        new Thread(new PathParseTask(handler, context, id)).start();
    }

    /**
     * The shared paint is restyled for every path: it always fills with fillColor, then strokes
     * the same outline only when strokeWidth is positive.
     */
    protected void drawPath(@NonNull PathData vectorPath, @NonNull Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, vectorPath, canvas});
            return;
        }
        if (vectorPath.path == null) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(vectorPath.fillColor);
        canvas.drawPath(vectorPath.path, paint);

        if (vectorPath.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(vectorPath.strokeWidth);
            paint.setColor(vectorPath.strokeColor);
            canvas.drawPath(vectorPath.path, paint);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas});
            return;
        }
        Rect bounds = getBounds();
        ISurgeon boundsSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(boundsSurgeon, "4")) {
            boundsSurgeon.surgeon$dispatch("4", new Object[]{this, bounds, canvas});
        }

        // Nothing is drawn for empty bounds or while the data is still loading.
        if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) > 0
                && com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds) > 0
                && pathData != null) {
            // save and restore keep the translate and scale from leaking into later drawing on the
            // same canvas.
            canvas.save();

            canvas.translate(bounds.left, bounds.top);
            // Path coordinates are in viewport units; for example, 200x100 bounds with a 100x50
            // intrinsic size give scale factors of 2 and 2, so the image fills the bounds.
            canvas.scale((float) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) / getIntrinsicWidth(),
                    (float) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds) / getIntrinsicHeight());
            List<PathData> paths = pathData.paths;
            if (paths != null) {
                for (PathData path : paths) {
                    if (path == null) {
                        continue;
                    }
                    drawPath(path, canvas);
                }
            }
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, i});
            return;
        }
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, colorFilter});
            return;
        }
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // An explicit intrinsicWidth wins; otherwise the viewport width of the loaded data is
        // used, or -1 while loading.
        return intrinsicWidth == -1 ? (pathData != null ? pathData.viewportWidth : -1) : intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return intrinsicHeight == -1 ? (pathData != null ? pathData.viewportHeight : -1) : intrinsicHeight;
    }
}
