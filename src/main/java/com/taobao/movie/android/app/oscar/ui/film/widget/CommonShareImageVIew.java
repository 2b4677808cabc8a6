/*
 * Wraps the image view's drawing so that an exception thrown while drawing is logged instead of
 * crashing the app. Each failure reports a tag built from a prefix for the exception kind, the
 * resumed activity's simple class name and this view's simple class name.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.StringBuilderUtil2;
import unnamed.TrackLogger;

public class CommonShareImageVIew extends SimpleDraweeView {
    
    public CommonShareImageVIew(Context context) {
        super(context);
    }
    
    public CommonShareImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommonShareImageVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static transient ISurgeon $surgeonFlag;

    /**
     * Unless the hook takes over, delegates drawing to the superclass and swallows any exception,
     * so the frame is simply left undrawn.
     */
    protected void onDraw(Canvas canvas) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, canvas});
            return;
        }
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // The tag stays empty when no activity is resumed; otherwise, with a resumed
            // MainActivity it becomes "1_MainActivity_CommonShareImageVIew".
            String s = "";
            Activity act = MovieAppInfo.getInstance().getResumedActivity();
            if (act != null) {
                s = StringBuilderUtil2.createBuilder("1_").append(act.getClass().getSimpleName())
                        .append("_").append(getClass().getSimpleName()).toString();
            }
            TrackLogger.trackBitmapRecycled(s);
        } catch (Exception e) {
            // The same tag with prefix "2_" marks exceptions that are not RuntimeExceptions, so
            // the two kinds can be told apart in the log.
            String s = "";
            Activity act = MovieAppInfo.getInstance().getResumedActivity();
            if (act != null) {
                s = StringBuilderUtil2.createBuilder("2_").append(act.getClass().getSimpleName())
                        .append("_").append(getClass().getSimpleName()).toString();
            }
            TrackLogger.trackBitmapRecycled(s);
        }
    }
}
