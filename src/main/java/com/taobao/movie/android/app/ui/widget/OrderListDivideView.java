/*
 * Draws a vertical dashed line along the left edge of the view. The line's colour comes from the
 * DivideView styleable attribute, or from the default divider colour when that attribute is
 * absent. The constructors read the colour, then init() sets a 3 dp segment length and builds the
 * paint. onDraw steps down the view's height drawing segments, and setColor and setHeight change
 * colour and segment length afterwards.
 */
package com.taobao.movie.android.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;

public class OrderListDivideView extends View {
    private int height;
    private Paint paint;
    private int color;

    public OrderListDivideView(Context context) {
        this(context, null);
    }

    public OrderListDivideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderListDivideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute array is recycled as soon as the colour is read, because nothing else is
        // taken from it.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.DivideView);
        color = t.getColor(R.styleable.DivideView_divide_color,
                             ResourceUtils.getColor(R.color.color_tpp_primary_divider));
        t.recycle();
        init();
    }

    private void init() {
        height = DensityUtil.dpToPx(3.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A colour of 0 is replaced by the default divider colour, so a zero from attributes ends
        // up as the divider colour.
        paint.setColor(color == 0 ? ResourceUtils.getColor(R.color.color_tpp_primary_divider) : color);
        paint.setStrokeWidth(1.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            // dashed vertical line: segments of `height`, separated by gaps of `height`
            int y = 0;
            while (y < getHeight()) {
                // Each pass advances by twice the segment length: with a 3 px segment on a 10 px
                // tall view, segments start at y = 0 and y = 6, and the loop stops at y = 12.
                canvas.drawLine(0, y, 0, y + height, paint);
                y += height * 2;
            }

        }
    }

    public void setColor(int color) {
        this.color = color;
        // Same zero-to-default rule as init(), so callers may pass 0 to get the default colour
        // back.
        paint.setColor(color == 0 ? ResourceUtils.getColor(R.color.color_tpp_primary_divider) : color);
    }

    /**
     * Sets the segment length, not the view height; there is no invalidate here, so the change
     * shows on the next draw.
     */
    public void setHeight(int height) {
        this.height = height;
    }
}
