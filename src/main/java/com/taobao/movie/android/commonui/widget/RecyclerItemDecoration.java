/*
 * Draws a thin horizontal divider under each visible RecyclerView item and reserves room for it
 * through item offsets. Two position sets steer drawing. Items in needNotDrawPositions get no
 * line, items in noPaddingPositions get a full-width line, and all others get a line inset by the
 * left and right paddings. Both onDraw and onDrawOver call drawVertical, which reads the sets on
 * every pass, so setter changes show at the next redraw. Every public method first offers the call
 * to the static surgeon flag and runs its own body only when InstrumentAPI.support declines that
 * method's id.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by all instances; when InstrumentAPI.support accepts a method's string id, this and
     * the arguments go to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The values setLineType acts on; any other value leaves linePaint's current path effect in
     * place.
     */
    public static final int DOTTED_LINE = 0;
    public static final int SOLID_LINE = 1;
    private int color;
    private int height;
    /**
     * Holds positions as reported by RecyclerView.getChildPosition; since these are sets, adding a
     * position twice or removing an absent one changes nothing.
     */
    private Set<Integer> needNotDrawPositions = new HashSet<Integer>();
    private Set<Integer> noPaddingPositions = new HashSet<Integer>();
    private int linePaddingLeft;
    private int linePaddingRight;
    private Paint linePaint;
    private Paint paddingPaint;

    public RecyclerItemDecoration(Context context) {
        this.color = context.getResources().getColor(R.color.color_tpp_primary_divider);
        this.height = context.getResources().getDimensionPixelSize(R.dimen.space_line_height);
        this.linePaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.decoration_padding);
        this.linePaddingRight = context.getResources().getDimensionPixelSize(R.dimen.decoration_padding);
        // The stroke width stays at Paint's default of 0, which Android draws as a one-pixel
        // hairline.
        this.linePaint = new Paint();
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.color);
        // The copy is taken before setLineType adds the dash effect, so paddingPaint stays solid
        // and differs only in being white.
        this.paddingPaint = new Paint(this.linePaint);
        this.paddingPaint.setColor(context.getResources().getColor(R.color.white));
        setLineType(DOTTED_LINE);
    }

    public void setNeedNotDraw(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, position});
        } else {
            this.needNotDrawPositions.add(position);
        }
    }

    public void setNeedDraw(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, position});
        } else {
            this.needNotDrawPositions.remove(position);
        }
    }

    public void clearNeedNotDraw() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            this.needNotDrawPositions.clear();
        }
    }

    public void setNoPadding(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, position});
        } else {
            this.noPaddingPositions.add(position);
        }
    }

    public void clearNoPadding() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            this.noPaddingPositions.clear();
        }
    }

    public void setLinePaddingLeft(int linePaddingLeft2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, linePaddingLeft2});
            return;
        }
        this.linePaddingLeft = linePaddingLeft2;
    }

    /**
     * Shortens the line at the right edge; unlike the left inset, this stretch is not painted at
     * all.
     */
    public void setLinePaddingRight(int linePaddingRight2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, linePaddingRight2});
            return;
        }
        this.linePaddingRight = linePaddingRight2;
    }

    public void setLineType(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, type});
        } else if (DOTTED_LINE == type) {
            // Dashes of 3 px with 3 px gaps, starting 1 px into the pattern, so the first visible
            // dash is 2 px long.
            this.linePaint.setPathEffect(new DashPathEffect(new float[]{3.0f, 3.0f}, 1.0f));
        } else if (SOLID_LINE == type) {
            this.linePaint.setPathEffect(null);
        }
    }

    public int getColor() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this})).intValue() : this.color;
    }

    /**
     * Only linePaint takes the new color; paddingPaint stays white, so padded items still show a
     * white left inset.
     */
    public void setColor(int color2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, color2});
            return;
        }
        this.color = color2;
        this.linePaint.setColor(color2);
    }

    public int getHeight() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "11") ? ((Integer) surgeon.surgeon$dispatch("11", new Object[]{this})).intValue() : this.height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, c, parent, state});
            return;
        }
        drawVertical(c, parent);
    }

    /**
     * Draws the same dividers again after the item views, so they also show over item content that
     * reaches into the gap.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, c, parent, state});
            return;
        }
        drawVertical(c, parent);
    }

    /**
     * Walks only the attached child views and draws a path for each at the child's bottom plus its
     * bottom margin, the top edge of the gap reserved by getItemOffsets. With a 1080 px wide list
     * and both paddings at 30, a padded item gets a white segment from x=0 to 30 and a divider
     * from 30 to 1050. An item in noPaddingPositions gets one divider from 0 to 1080.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, c, parent});
            return;
        }
        int left = this.linePaddingLeft;
        int right = parent.getWidth();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildPosition(child);
            if (!this.needNotDrawPositions.contains(Integer.valueOf(childPosition))) {
                // The cast requires children to carry RecyclerView.LayoutParams.
                int bottom = ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + child.getBottom();
                Path path = new Path();
                if (this.noPaddingPositions.contains(Integer.valueOf(childPosition))) {
                    path.moveTo(0.0f, (float) bottom);
                    path.lineTo((float) right, (float) bottom);
                    c.drawPath(path, this.linePaint);
                } else {
                    // the left padding is painted in the background color, the rest with the line paint
                    path.moveTo(0.0f, (float) bottom);
                    path.lineTo((float) left, (float) bottom);
                    c.drawPath(path, this.paddingPaint);
                    // Clearing the path keeps the second drawPath from repainting the white
                    // segment with the line paint.
                    path.reset();
                    path.moveTo((float) left, (float) bottom);
                    path.lineTo((float) (right - this.linePaddingRight), (float) bottom);
                    c.drawPath(path, this.linePaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, outRect, view, parent, state});
        } else {
            // Only the bottom offset is set, so every item, including the last, gets height pixels
            // of empty space below it.
            outRect.set(0, 0, 0, this.height);
        }
    }
}
