/*
 * Clips a RecyclerView's drawing to a rounded rectangle that matches its bounds as measured at the
 * first layout. The constructor registers a layout listener that builds rect and path from the
 * measured size and the four radius fields, then removes itself. onDraw only applies that stored
 * clip and relies on the listener having run. Because the path is built only once, the radius
 * setters change the outline only when they are called before that first layout pass.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

    private static transient ISurgeon $surgeonFlag;
    public static final String TAG = "RecyclerViewCornerRadius";
    private int bottomLeftRadius = 0;
    private int bottomRightRadius = 0;
    private Path path;
    private RectF rect;
    private int topLeftRadius = 0;
    private int topRightRadius = 0;

    public RecyclerViewCornerRadius(final RecyclerView recyclerView) {
        // The size is read in the listener because the list has no measured width or height until
        // layout has happened.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onGlobalLayout() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                RecyclerViewCornerRadius.this.rect = new RectF(0.0f, 0.0f, (float)recyclerView.getMeasuredWidth(), (float)recyclerView.getMeasuredHeight());
                RecyclerViewCornerRadius.this.path = new Path();
                RecyclerViewCornerRadius.this.path.reset();
                // Radii go in as x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. For a 1080 by 600 measurement after setCornerRadius(24), the path
                // is the full rectangle with all eight values at 24 px.
                RecyclerViewCornerRadius.this.path.addRoundRect(RecyclerViewCornerRadius.this.rect, new float[]{RecyclerViewCornerRadius.this.topLeftRadius, RecyclerViewCornerRadius.this.topLeftRadius, RecyclerViewCornerRadius.this.topRightRadius, RecyclerViewCornerRadius.this.topRightRadius, RecyclerViewCornerRadius.this.bottomRightRadius, RecyclerViewCornerRadius.this.bottomRightRadius, RecyclerViewCornerRadius.this.bottomLeftRadius, RecyclerViewCornerRadius.this.bottomLeftRadius}, Path.Direction.CCW);
                // Removing the listener makes this a one-time build; later size or radius changes
                // do not rebuild the path.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            }
        });
    }

    /**
     * Only stores the radius in pixels for all four corners; the layout listener reads it later.
     */
    public void setCornerRadius(int radius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, radius});
            return;
        }
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        this.bottomLeftRadius = radius;
    }

    public void setCornerRadius(int topLeftRadius2, int topRightRadius2, int bottomRightRadius2, int bottomLeftRadius2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, topLeftRadius2, topRightRadius2, bottomRightRadius2, bottomLeftRadius2});
            return;
        }
        this.topLeftRadius = topLeftRadius2;
        this.topRightRadius = topRightRadius2;
        this.bottomRightRadius = bottomRightRadius2;
        this.bottomLeftRadius = bottomLeftRadius2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, c, parent, state});
            return;
        }
        // No save or restore surrounds the clip, so it stays on the canvas for whatever draws
        // later in the same pass.
        c.clipRect(this.rect);
        // From API 28, clipPath accepts only intersect or difference ops, so there the path is
        // intersected with the rectangle. Older versions use REPLACE, which drops the rectangle
        // clip and keeps only the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            c.clipPath(this.path);
        } else {
            c.clipPath(this.path, Region.Op.REPLACE);
        }
    }

}
